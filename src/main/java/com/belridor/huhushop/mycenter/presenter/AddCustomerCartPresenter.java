/*
 * Submits a card request made of card id, card type and default flag through AddCustomerCartModel.
 * It reports back to the add-bank view with the same loading, error and success routing as the
 * other presenters in this package.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.AddCustomerCartContract;
import com.belridor.huhushop.mycenter.model.AddCustomerCartModel;
import com.altador.framework.mvp.base.BasePresenter;

public class AddCustomerCartPresenter extends BasePresenter<AddCustomerCartContract.AddBankView, AddCustomerCartModel> implements AddCustomerCartContract.AddCustomerCartPresenter {
    @Override
    public void getAddCustomerCart(Context context, int cardId, int cardType, int isDefault) {

        getView().onLoading();

        // The reply is parsed as a BanckNameBean, the same bean type the bank-name lookup uses,
        // and handed unchanged to showAddCustomerCart, while the three int arguments pass through
        // unchecked.
        getModel().getAddCustomerCart(context, cardId, cardType, isDefault, new HttpCallBack<BanckNameBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BanckNameBean bean) {
                getView().showAddCustomerCart(bean);
            }
        });
    }
}
