/*
 * Defines a wallet query that needs only a Context. The model answers through an HttpCallBack, and
 * the view receives a MoneyPackgeBean in showMoneyPackgeResult.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class MyMoneyPageContract {

    public interface MyMoneyPageModel {
        void getCustomerWallet(Context mContext, HttpCallBack httpCallBack);
    }

    public interface MyMoneyPageView extends BaseView {
        void showMoneyPackgeResult(MoneyPackgeBean bean);
    }

    public interface MyMoneyPagePresenter {
        void getCustomerWallet(Context mContext);
    }


}
