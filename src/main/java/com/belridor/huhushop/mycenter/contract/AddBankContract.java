/*
 * Groups the model, view and presenter interfaces for looking up a bank's name from a card number.
 * The presenter call takes the model's arguments minus the HttpCallBack, and the view receives a
 * BanckNameBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class AddBankContract {

    public interface AddBankModel {
        void getBanckName(Context mContet, String bankCardNo,HttpCallBack httpCallBack);
    }
    public interface AddBankView extends BaseView {
        void showBanckName(BanckNameBean bean);
    }

    public interface AddBankPresenter {
        void getBanckName(Context mContet, String bankCardNo);
    }


}
