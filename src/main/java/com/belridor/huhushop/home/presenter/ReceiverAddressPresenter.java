/*
 * Presenter for receiver addresses, passing each view request to ReceiverAddressModel with its
 * arguments unchanged. Every request gets its own HttpCallBack: a failure goes to the view's
 * onError, and a success goes to a view method made for that request. The presenter holds no state
 * of its own; the model and view come from BasePresenter when each call runs.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.home.contract.ReceiverAddressContract;
import com.belridor.huhushop.home.model.ReceiverAddressModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class ReceiverAddressPresenter extends BasePresenter<ReceiverAddressContract.ReceiverAddressView,ReceiverAddressModel>
        implements ReceiverAddressContract.ReceiverAddressPresenter {


    @Override
    public void getReceiverAddressList(Context context, double lat, double lng) {
        // Coordinates go in as lat then lng; the bean is handed to showReceiverAddr as received.
        getModel().getReceiverAddressList(context,lat, lng,new HttpCallBack<ReceiverAddrListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ReceiverAddrListBean bean) {
                getView().showReceiverAddr(bean);
            }
        });
    }

    @Override
    public void deleteAddress(Context context, int id){
        // The response body is not read; success alone triggers deleteAddressSuccess, so the view
        // must refresh its list itself.
        getModel().deleteAddress(context, id, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(final Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                getView().deleteAddressSuccess();
            }
        });
    }

    @Override
    public void getInAddress(Context context, double lgt, double lat, int isInMap){

        // Argument order here is longitude first, then latitude, passed to the model exactly as
        // given.
        getModel().getInAddress(context, lgt, lat, isInMap, new HttpCallBack<ReceiverAddrListBean>() {
            @Override
            protected void onFail(final Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ReceiverAddrListBean bean) {
                getView().showInAddressList(bean);
            }
        });
    }


    @Override
    public void getOutAddress(Context context, double lgt, double lat, int isInMap){
        // Same bean type as getInAddress but a different view method, so the view can tell the two
        // lists apart by which callback fires.
        getModel().getOutAddress(context, lgt, lat, isInMap, new HttpCallBack<ReceiverAddrListBean>() {
            @Override
            protected void onFail(final Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ReceiverAddrListBean bean) {
                getView().showOutAddressList(bean);
            }
        });
    }

}
