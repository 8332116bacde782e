/*
 * Declares the view, model and presenter interfaces for creating and editing a delivery address.
 * Each presenter method takes the same fields as the matching model method, minus the
 * HttpCallBack. The view gets a success signal with no arguments for each of the two operations.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class AddAddressContract {


    public interface AddAddressView extends BaseView {
        void addAddressSuccess();

        void editAddressSuccess();
    }

    public interface AddAddressModel {

        void addDeliveryAddress(Context context, String area, String code, String areadetail, int sex, String phone, double getuseraddrhuidu, double getuseraddrjingdu, String name, int id, String dizhicode, HttpCallBack httpCallBack);

        /**
         * Edit differs from add only by the leading addressId, which picks the stored address;
         * every other field keeps the same order as in addDeliveryAddress.
         */
        void editDeliveryAddress(Context context, int addressId, String area, String code, String areadetail, int sex, String phone, double getuseraddrhuidu, double getuseraddrjingdu, String name, int id, String dizhicode, HttpCallBack httpCallBack);
    }

    public interface AddAddressPresenter {

        void addDeliveryAddress(Context context, String area, String code, String areadetail, int sex, String phone, double getuseraddrhuidu, double getuseraddrjingdu, String name, int id, String dizhicode);

        void editDeliveryAddress(Context context, int addressId, String area, String code, String areadetail, int sex, String phone, double getuseraddrhuidu, double getuseraddrjingdu, String name, int id, String dizhicode);

    }
}
