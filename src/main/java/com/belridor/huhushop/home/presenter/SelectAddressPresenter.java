/*
 * Loads the city list and the receiver address list through SelectAddressModel and passes each
 * result to the view. Neither request sets a loading state. Both callbacks leave onFail empty, so
 * a failed request makes no call on the view at all.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.home.contract.SelectAddressContract;
import com.belridor.huhushop.home.model.SelectAddressModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class SelectAddressPresenter extends BasePresenter<SelectAddressContract.SelectAddressView, SelectAddressModel> implements
        SelectAddressContract.SelectAddressPresenter {
    @Override
    public void getCityList(Context context) {
        // The whole CityListBean goes to showCityLList in a single call.
        getModel().getCityList(context, new HttpCallBack<CityListBean>() {
            @Override
            public void onSuccess(CityListBean bean) {
                getView().showCityLList(bean);
            }

            // With this body empty the view is not called, so it receives no onError when the city
            // list request fails.
            @Override
            protected void onFail(Exception ex) {

            }
        });
    }

    @Override
    public void getReceiverAddressList(Context context, double lag, double lan) {
        // lag and lan go to the model in that order with no conversion, and the whole
        // ReceiverAddrListBean is handed to the view.
        getModel().getReceiverAddressList(context, lag, lan, new HttpCallBack<ReceiverAddrListBean>() {
            @Override
            public void onSuccess(ReceiverAddrListBean bean) {
                getView().showReceiverAddr(bean);
            }

            @Override
            protected void onFail(Exception ex) {

            }
        });
    }
}
