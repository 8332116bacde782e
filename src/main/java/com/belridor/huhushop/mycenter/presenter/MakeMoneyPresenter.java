/*
 * Requests a single link through MakeMoneyModel and hands the UrlBean to the view's onSuccess, or
 * the exception to onError.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.UrlBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.MakeMoneyContract;
import com.belridor.huhushop.mycenter.model.MakeMoneyModel;
import com.altador.framework.mvp.base.BasePresenter;

public class MakeMoneyPresenter extends BasePresenter<MakeMoneyContract.MakeMoneyView, MakeMoneyModel> implements MakeMoneyContract.MakeMoneyPresenter {
    @Override
    public void 用户我要赚钱链接(Context context) {
        // No loading state is shown, and the bean is passed on without its contents being read.
        getModel().用户我要赚钱链接(context, new HttpCallBack<UrlBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(UrlBean bean) {
                getView().onSuccess(bean);

            }
        });
    }
}
