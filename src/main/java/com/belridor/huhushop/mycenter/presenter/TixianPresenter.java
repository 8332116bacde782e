/*
 * Runs three model requests for one view: a bank list lookup, a request carrying a bank number, an
 * int xianjin and the trade password in plain and encrypted form, and unApplayBank by relation id.
 * Each request gets its own HttpCallBack, and its success and failure branches call matching view
 * methods. Results reach the view through getView() inside the callbacks, so the view must still
 * be attached when a response arrives.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BankListBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.TixianContract;
import com.belridor.huhushop.mycenter.model.TixianModel;
import com.altador.framework.mvp.base.BasePresenter;

public class TixianPresenter extends BasePresenter<TixianContract.TixianView, TixianModel> implements TixianContract.TixianPresenter {

    @Override
    public void getBankList(Context context, String requestData) {

        // Unlike the other two methods, this one makes no onLoading call, so the view gets no
        // loading signal for the bank list.
        getModel().getBankList(context, requestData, new HttpCallBack<BankListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BankListBean resultInfo) {
                getView().showBankListResult(resultInfo);
            }
        });
    }

    @Override
    public void requestTixian(Context context, String bankNo, int xianjin, String tradePassword, String tradePasswordEncrypt) {
        // Loading starts here. Both branches below must clear it, since this path never calls the
        // shared onError.
        getView().onLoading();
        getModel().requestTixian(context, bankNo, xianjin, tradePassword, tradePasswordEncrypt, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                // Failures go to showTixianFail rather than onError, so the view can handle this
                // request's errors separately.
                getView().showTixianFail(e);
            }

            @Override
            public void onSuccess(CommonBean resultInfo) {
                getView().showTixianSuccess(resultInfo);
            }
        });

    }

    @Override
    public void unApplayBank(Context context, int relationId, String tradePassword) {
        getView().onLoading();
        // The relation id and trade password are passed to the model unchanged, with no checks in
        // this method.
        getModel().unApplayBank(context, relationId, tradePassword, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                // As in requestTixian, errors get their own view method instead of the shared
                // onError.
                getView().showunApplayBankFail(e);
            }

            @Override
            public void onSuccess(CommonBean resultInfo) {
                getView().showunApplayBankSuccess(resultInfo);
            }
        });
    }
}
