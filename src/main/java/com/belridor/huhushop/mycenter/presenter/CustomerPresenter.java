/*
 * Sends a cancel request for a red envelope through CustomerModel, showing loading first and
 * returning the framework's BaseResult to the view.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.CustomerContract;
import com.belridor.huhushop.mycenter.model.CustomerModel;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.base.BasePresenter;

public class CustomerPresenter extends BasePresenter<CustomerContract.CustomerContractView, CustomerModel> implements CustomerContract.CustomerContractPresenter {
    @Override
    public void customerCancelRedenvelope(Context context, int pageId) {
        getView().onLoading();
        // The reply is kept as a plain BaseResult rather than a parsed bean, so the view's
        // customerCancelRedenvelope receives the framework result object as is, and pageId is
        // forwarded unchanged.
        getModel().customerCancelRedenvelope(context, pageId, new HttpCallBack<BaseResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BaseResult result) {
                getView().customerCancelRedenvelope(result);
            }
        });
    }
}
