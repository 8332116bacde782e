/*
 * Backs an SMS-code login. getSmsCode asks the model to send a code for the phone and hands the
 * VerifyCodeBean to verifyCodeResult. login submits phone, code, recommend and wxCode and passes
 * the returned UserInfoBean to loginSuccess. This presenter keeps no state between the two calls,
 * so it does not enforce that a code was requested before login.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.VerificationLoginContract;
import com.belridor.huhushop.mycenter.model.VerificationLoginModel;
import com.altador.framework.mvp.base.BasePresenter;

public class VerificationLoginPresenter extends BasePresenter<VerificationLoginContract.VerificationLoginView, VerificationLoginModel> implements VerificationLoginContract.VerificationLoginPresenter {
    @Override
    public void getSmsCode(Context context, String phone) {

        getModel().getSmsCode(context, phone, new HttpCallBack<VerifyCodeBean>() {
            @Override
            protected void onFail(Exception e) {
                // A failed code request calls showReGetVerifyCode instead of onError, and the
                // exception itself is not passed to the view.
                getView().showReGetVerifyCode();

            }

            @Override
            public void onSuccess(VerifyCodeBean resultInfo) {
                getView().verifyCodeResult(resultInfo);

            }
        });
    }

    @Override
    public void login(Context context, String phone, String smsCode, String recommend, int wxCode) {
        // Only login sets the loading state, not the code request. Both outcomes below report back
        // to the view.
        getView().onLoading();
        getModel().login(context, phone, smsCode, recommend, wxCode, new HttpCallBack<UserInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(UserInfoBean resultInfo) {
                getView().loginSuccess(resultInfo);

            }
        });
    }
}
