/*
 * Holds a single request with no parameters, 用户我要赚钱链接, whose result reaches the view as a UrlBean.
 * InvitationContract declares the same model and presenter method.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class MakeMoneyContract {

    public interface MakeMoneyModel {
        void 用户我要赚钱链接(Context mContext, HttpCallBack httpCallBack);
    }

    public interface MakeMoneyView extends BaseView {
        void onSuccess(UrlBean bean);
    }

    public interface MakeMoneyPresenter {
        void 用户我要赚钱链接(Context mContext) ;
    }


}
