/*
 * Drives the card-number lookup for the add-bank screen. It tells the view to show loading, asks
 * AddBankModel for the bank name, and routes the callback's outcome to either onError or
 * showBanckName.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AddBankContract;
import com.belridor.huhushop.mycenter.model.AddBankModel;
import com.altador.framework.mvp.base.BasePresenter;

public class AddBankPresenter extends BasePresenter<AddBankContract.AddBankView, AddBankModel> implements AddBankContract.AddBankPresenter {
    @Override
    public void getBanckName(Context context, String cardNo) {

        // Loading is signalled before the request starts, and the callbacks below only pass on the
        // error or the bean, so ending the loading state is left to those view methods.
        getView().onLoading();
        getModel().getBanckName(context, cardNo, new HttpCallBack<BanckNameBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BanckNameBean bean) {
                getView().showBanckName(bean);
            }
        });
    }
}
