/*
 * Fetches two sets of invitation data through the model and hands each result back to the view,
 * keeping no state of its own. Both requests follow the same path: the presenter passes the
 * context to AgentModel with an anonymous HttpCallBack. The model performs the call, and the
 * callback routes a DataBean to a view method named after the request, or routes the exception to
 * onError.
 */
package com.belridor.huhushop.league.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.GetInviteMerchantBean;
import com.belridor.huhushop.bean.GetInviteMerchantSBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.AgetContract;
import com.belridor.huhushop.league.model.AgentModel;
import com.altador.framework.mvp.base.BasePresenter;

/**
 *代理
 */

public class AgetPresenter extends BasePresenter<AgetContract.AgetContractView,AgentModel> implements AgetContract.AgetContractPresenter {
    @Override
    public void getInviteAgent(Context context) {
        getModel()

                .getInviteAgent(context,new HttpCallBack<GetInviteMerchantBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(GetInviteMerchantBean.DataBean dataBean) {
                        // The agent result and the merchant result use different bean types,
                        // GetInviteMerchantBean.DataBean here and GetInviteMerchantSBean.DataBean
                        // below, so the view needs a separate callback for each.
                        getView().getInviteAgent(dataBean);
                    }
                });
    }

    @Override
    public void getInviteMerchant(Context context) {
        getModel()

                .getInviteMerchant(context,new HttpCallBack<GetInviteMerchantSBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(GetInviteMerchantSBean.DataBean dataBean) {
                        getView().getInviteMerchant(dataBean);
                    }
                });
    }
}
