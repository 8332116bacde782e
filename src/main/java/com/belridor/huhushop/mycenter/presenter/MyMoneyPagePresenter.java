/*
 * Loads the customer's wallet through MyMoneyPageModel and passes the MoneyPackgeBean to
 * showMoneyPackgeResult, or the failure to onError.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.MyMoneyPageContract;
import com.belridor.huhushop.mycenter.model.MyMoneyPageModel;
import com.altador.framework.mvp.base.BasePresenter;

public class MyMoneyPagePresenter extends BasePresenter<MyMoneyPageContract.MyMoneyPageView, MyMoneyPageModel> implements MyMoneyPageContract.MyMoneyPagePresenter {
    @Override
    public void getCustomerWallet(Context context) {
        // The call takes only the context, so which customer's wallet comes back is decided
        // outside this presenter, and no loading state is shown.
        getModel().getCustomerWallet(context, new HttpCallBack<MoneyPackgeBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(MoneyPackgeBean bean) {
                getView().showMoneyPackgeResult(bean);
            }
        });
    }
}
