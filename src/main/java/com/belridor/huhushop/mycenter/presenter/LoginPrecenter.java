/*
 * Logs a user in through LoginModel with a phone plus password or SMS code, and passes the
 * resulting UserInfoBean to loginSuccess.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.LoginContract;
import com.belridor.huhushop.mycenter.model.LoginModel;
import com.altador.framework.mvp.base.BasePresenter;

public class LoginPrecenter extends BasePresenter<LoginContract.LoginView, LoginModel> implements LoginContract.LoginPresenter {
    @Override
    public void login(Context context, String phone, String password, String smsCode, int loginType) {
        getView().onLoading();
        // All credentials and loginType go to the model together; the presenter does not check
        // which of password and smsCode is filled in for the given loginType.
        getModel().login(context, phone, password, smsCode, loginType, new HttpCallBack<UserInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                getView().loginSuccess(bean);
            }
        });
    }
}
