/*
 * Runs the login-password reset: getSmsCode requests a code for a phone, then resetLoginPwd sends
 * phone, code and both password entries. The presenter stores nothing between the two calls, so
 * the caller supplies the phone and code again on the second.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.NoDataResult;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.FrogetPwdContract;
import com.belridor.huhushop.mycenter.model.FrogetPwdModel;
import com.altador.framework.mvp.base.BasePresenter;

public class FrogetPwdPresenter extends BasePresenter<FrogetPwdContract.FrogetPwdView, FrogetPwdModel> implements FrogetPwdContract.FrogetPwdPresenter {

    @Override
    public void getSmsCode(final Context context, String phone) {
        getModel().getSmsCode(context, phone, new HttpCallBack<VerifyCodeBean>() {
            @Override
            protected void onFail(Exception e) {
                // A failed code request drops its exception and only tells the view to offer
                // another try.
                getView().showReGetVerifyCode();
            }

            @Override
            public void onSuccess(VerifyCodeBean bean) {
                getView().verifyCodeResult(bean);
            }
        });
    }

    @Override
    public void resetLoginPwd(Context context, String phone, String smsCode,
                              String newPassword, String confirmPassword) {
        // The NoDataResult reply carries nothing the view needs, so success is reported by
        // resetLoginPwdSuccess with no arguments, and no loading state is shown.
        getModel().resetLoginPwd(context, phone, smsCode, newPassword, confirmPassword, new HttpCallBack<NoDataResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(NoDataResult result) {
                getView().resetLoginPwdSuccess();
            }
        });
    }
}
