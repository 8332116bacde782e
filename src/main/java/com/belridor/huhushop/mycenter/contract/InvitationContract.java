/*
 * Declares an invitation request keyed by the inviter's phone, plus three requests with no
 * parameters named 邀请用户, 邀请商户 and 用户我要赚钱链接. The view has three result methods, taking
 * InvitationBean, ShareBean and UrlBean. This contract alone does not tie each request to one of
 * them.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.InvitationBean;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class InvitationContract {

    public interface InvitationModel {
        void invitation(Context mContext, String inviterPhone, HttpCallBack httpCallBack);
        void 邀请用户(Context mContext, HttpCallBack httpCallBack);
        void 邀请商户(Context mContext, HttpCallBack httpCallBack);
        void 用户我要赚钱链接(Context mContext, HttpCallBack httpCallBack);
    }

    public interface InvitationView extends BaseView {
        void showSuccess(InvitationBean bean);
        void sharData(ShareBean shareBean);

        /**
         * MakeMoneyContract declares the same 用户我要赚钱链接 request, and there too the result comes
         * back as a UrlBean through onSuccess.
         */
        void onSuccess(UrlBean bean);
    }

    public interface InvitationPresenter {
        void invitation(Context mContext, String inviterPhone);

        void 邀请用户(Context mContext);

        void 邀请商户(Context mContext);

        void 用户我要赚钱链接(Context mContext);
    }


}
