/*
 * Backs the pay-password screen in two steps: getSmsCode asks the model to send a code to a phone,
 * and setPayPasswd submits phone, code and both password entries. The presenter keeps no state
 * between these calls, so the caller supplies the phone again, together with the code, on the
 * second.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.BankVerifyCodeContract;
import com.belridor.huhushop.mycenter.model.BankVerifyCodeModel;
import com.altador.framework.mvp.base.BasePresenter;

public class BankVerifyCodePresenter extends BasePresenter<BankVerifyCodeContract.BankVerifyCodeView, BankVerifyCodeModel> implements BankVerifyCodeContract.BankVerifyCodePresenter {
    @Override
    public void getSmsCode(Context context, String phone) {

        getModel().getSmsCode(context, phone, new HttpCallBack<VerifyCodeBean>() {
            @Override
            protected void onFail(Exception e) {
                // A failed code request is not reported as an error: the exception is dropped and
                // the view is only told to offer a new request.
                getView().showReGetVerifyCode();
            }

            @Override
            public void onSuccess(VerifyCodeBean bean) {
                getView().verifyCodeResult(bean);
            }
        });
    }

    @Override
    public void setPayPasswd(Context context, String phone, String smsCode,
                             String payPasswd, String confirmPayPasswd) {
        // Only the password submission shows loading; the code request above runs without it.
        getView().onLoading();
        // Both password entries go to the model exactly as given, and this presenter does not
        // compare them.
        getModel().setPayPasswd(context, phone, smsCode, payPasswd, confirmPayPasswd, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                getView().setPayPasswdSuccess(bean);
            }
        });
    }
}
