/*
 * Groups the invitation-related requests of one screen: an invitation keyed by phone, two share
 * requests and a link request. Each is passed to InvitationModel with its own callback. The two
 * share requests both end in sharData with a ShareBean, so the view cannot tell from the call
 * which of them produced the data.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.InvitationBean;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.InvitationContract;
import com.belridor.huhushop.mycenter.model.InvitationModel;
import com.altador.framework.mvp.base.BasePresenter;

public class InvitationPresenter extends BasePresenter<InvitationContract.InvitationView, InvitationModel> implements InvitationContract.InvitationPresenter {
    @Override
    public void invitation(Context context, String phone) {
        // No loading state comes before this request, and its InvitationBean goes straight to
        // showSuccess.
        getModel().invitation(context, phone, new HttpCallBack<InvitationBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(InvitationBean bean) {
                getView().showSuccess(bean);
            }
        });
    }

    @Override
    public void 邀请用户(Context context) {
        // This share request and the one below both show loading first and differ only in the
        // model method they call.
        getView().onLoading();
        getModel().邀请用户(context, new HttpCallBack<ShareBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShareBean bean) {
                getView().sharData(bean);
            }
        });
    }

    @Override
    public void 邀请商户(Context context) {
        getView().onLoading();
        getModel().邀请商户(context, new HttpCallBack<ShareBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShareBean bean) {
                getView().sharData(bean);

            }
        });
    }

    @Override
    public void 用户我要赚钱链接(Context context) {
        // Same request and routing as in MakeMoneyPresenter: the UrlBean goes to the view's
        // onSuccess, with no loading state shown.
        getModel().用户我要赚钱链接(context, new HttpCallBack<UrlBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(UrlBean bean) {
                getView().onSuccess(bean);

            }
        });
    }
}
