/*
 * Declares interfaces for the receiver address screen: listing addresses by coordinates, deleting
 * one by id, and paged in and out address lists. Presenter methods repeat the model arguments
 * without the HttpCallBack.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ReceiverAddressContract {
    public interface ReceiverAddressView extends BaseView {
        void showReceiverAddr(ReceiverAddrListBean bean);

        void deleteAddressSuccess();

        void showInAddressList(ReceiverAddrListBean bean);

        void showOutAddressList(ReceiverAddrListBean bean);
    }

    /**
     * model
     */
    public interface ReceiverAddressModel {
        void getReceiverAddressList(Context context, double latitude, double longitude, HttpCallBack callBack);

        void deleteAddress(Context context, int addressId, HttpCallBack callBack);

        /**
         * Takes the two coordinates plus a page number; the presenter calls the same doubles huidu
         * and jingdu, in the same order. Its results reach the view through showOutAddressList,
         * and those of getInAddress through showInAddressList.
         */
        void getOutAddress(Context context, double getuseraddrhuidu, double getuseraddrjingdu, int page, HttpCallBack callBack);

        void getInAddress(Context context, double getuseraddrhuidu, double getuseraddrjingdu, int page, HttpCallBack callBack);
    }

    public interface ReceiverAddressPresenter {
        void getReceiverAddressList(Context context, double latitude, double longitude);

        void deleteAddress(Context context, int addressId);

        void getOutAddress(Context context, double huidu, double jingdu, int page);

        void getInAddress(Context context,  double huidu, double  jingdu, int page);
    }
}
