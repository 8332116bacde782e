/*
 * Serves a bank card form. getBanckName sends requestData to the model and shows the returned
 * BanckNameBean. applyBankCar submits an ApplyBankRequestData. Each request gets its own
 * HttpCallBack, and its outcome is routed to matching view methods. No state is shared between the
 * two calls, so the view decides their order.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.VerifyBankContract;
import com.belridor.huhushop.mycenter.model.VerifyBankModel;
import com.altador.framework.mvp.base.BasePresenter;

public class VerifyBankPresenter extends BasePresenter<VerifyBankContract.VerifyBankView, VerifyBankModel> implements VerifyBankContract.VerifyBankPresenter {
    @Override
    public void getBanckName(Context context, String requestData) {

        // Lookup failures use the shared onError, while application failures below use
        // applyBankCarFail, so the view can tell the two apart.
        getModel().getBanckName(context, requestData, new HttpCallBack<BanckNameBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BanckNameBean resultInfo) {
                getView().showBanckName(resultInfo);
            }
        });

    }

    @Override
    public void applyBankCar(Context context, ApplyBankRequestData requestData) {
        // Only the application sets a loading state first. applyBankCarFail and applyBankSuccess
        // both follow it.
        getView().onLoading();
        getModel().applyBankCar(context, requestData, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().applyBankCarFail(e);

            }

            @Override
            public void onSuccess(CommonBean resultInfo) {
                // The CommonBean is passed on here, whereas the applyBankCar in
                // SettingBankPwdPresenter drops it.
                getView().applyBankSuccess(resultInfo);

            }
        });

    }
}
