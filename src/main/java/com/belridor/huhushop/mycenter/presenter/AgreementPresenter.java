/*
 * Fetches the agreement content through AgreementModel and passes the parsed AgreementBean to the
 * view's showSuccess, or the exception to onError.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AgreementBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AgreementContract;
import com.belridor.huhushop.mycenter.model.AgreementModel;
import com.altador.framework.mvp.base.BasePresenter;

public class AgreementPresenter extends BasePresenter<AgreementContract.AgreementView, AgreementModel> implements AgreementContract.AgreementPresenter {
    @Override
    public void agreement(Context context) {
        // Unlike most presenters here, no onLoading call comes before the request, so the view
        // shows no busy state while it runs.
        getModel().agreement(context, new HttpCallBack<AgreementBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(AgreementBean bean) {
                getView().showSuccess(bean);
            }
        });
    }
}
