/*
 * Declares the MVP interfaces for one request that takes a card number, a red envelope id and a
 * pay password, all as int values. Its result reaches the view as a BanckNameBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class AddCustomerCartContract {

    public interface AddCustomerCartModel {
        /**
         * The method returns void, so the HttpCallBack is the only way its outcome comes back.
         */
        void getAddCustomerCart(Context mContet, int bankCardNo,int redenvelopeId,int payPassword,HttpCallBack httpCallBack);
    }
    public interface AddBankView extends BaseView {
        void showAddCustomerCart(BanckNameBean bean);
    }

    public interface AddCustomerCartPresenter {
        void getAddCustomerCart(Context mContet, int bankCardNo,int redenvelopeId,int payPassword);
    }


}
