/*
 * Sends a login request that combines the mobile number, the password and the SMS verification
 * fields, and passes the reply to the callback.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.LoginContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class LoginModel extends BaseModel implements LoginContract.LoginModel {
    /**
     * Unlike VerificationLoginModel.login, this method forwards loginPasswd exactly as received
     * with no SHA-256 step, so the password reaches the server in whatever form the caller passes.
     * verifyId is an int here.
     */
    @Override
    public void login(Context context, String mobile, String loginPasswd, String verifyCode, int verifyId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/login")
                .addParam("mobile",mobile)
                .addParam("loginPasswd",loginPasswd)
                .addParam("verifyCode",verifyCode)
                .addParam("verifyId",verifyId)
                .execute(callBack);
    }
}
