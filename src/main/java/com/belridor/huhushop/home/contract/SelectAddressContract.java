/*
 * Declares interfaces for an address picker that loads the saved receiver addresses near given
 * coordinates and the city list. Presenter methods drop the model's HttpCallBack; results arrive
 * at showReceiverAddr and showCityLList.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class SelectAddressContract {


    public interface SelectAddressView extends BaseView {
        void showReceiverAddr(ReceiverAddrListBean bean);

        void showCityLList(CityListBean cityListBean);


    }


    public interface SelectAddressModel {
        /**
         * Coordinates are passed in the same getuseraddrhuidu, getuseraddrjingdu order as in the
         * presenter method.
         */
        void getReceiverAddressList(Context context, double getuseraddrhuidu, double getuseraddrjingdu, HttpCallBack callBack);

        void getCityList(Context context, HttpCallBack httpCallBack);

    }


    public interface SelectAddressPresenter {

        void getReceiverAddressList(Context context, double getuseraddrhuidu, double getuseraddrjingdu);

        void getCityList(Context context);
    }
}
