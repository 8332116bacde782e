/*
 * Connects the add-address and edit-address form to AddAddressModel. Each method forwards every
 * form field to the model together with a callback that maps the outcome back onto the view.
 * Failures are reported through onError, and success is reported through a dedicated view method
 * that carries no payload. The presenter keeps no state of its own; the model and view come from
 * BasePresenter's getModel and getView.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.home.contract.AddAddressContract;
import com.belridor.huhushop.home.model.AddAddressModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.base.BasePresenter;

public class AddAddressPresenter extends BasePresenter<AddAddressContract.AddAddressView, AddAddressModel>
        implements AddAddressContract.AddAddressPresenter {


    /**
     * Only the success signal is forwarded. The BaseResult body is ignored, so the view learns
     * nothing from the response beyond the fact that it succeeded.
     */
    @Override
    public void addDeliveryAddress(Context context, String name, String phone, String address, int type, String houseNumber, double latitude, double longitude, String place, int addressTypes, String remarkcy) {
        getModel().addDeliveryAddress(context, name, phone, address, type, houseNumber, latitude, longitude, place, addressTypes, remarkcy, new HttpCallBack<BaseResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                getView().addAddressSuccess();
            }
        });
    }

    /**
     * Same as the add flow but with deliveryAddressId placed before the form fields. The response
     * is typed as CommonBean, and its contents are also discarded before editAddressSuccess is
     * called.
     */
    @Override
    public void editDeliveryAddress(Context context, int deliveryAddressId, String name, String phone, String address, int type, String houseNumber, double latitude, double longitude, String place, int addressTypes,String remarkcy) {
        getModel().editDeliveryAddress(context,deliveryAddressId, name, phone, address, type, houseNumber, latitude, longitude, place, addressTypes,remarkcy, new HttpCallBack<CommonBean>() {

            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean baseResult) {
                getView().editAddressSuccess();
            }
        });
    }
}
