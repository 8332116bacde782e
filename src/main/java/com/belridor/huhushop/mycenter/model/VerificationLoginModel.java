/*
 * Supports logging in with an SMS code. getSmsCode requests a code for the number, and login then
 * sends the mobile number, the hashed password, the code and verifyId. No state is kept between
 * the calls.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.VerificationLoginContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class VerificationLoginModel extends BaseModel implements VerificationLoginContract.VerificationLoginModel {
    /**
     * Builds the same request as the other getSmsCode methods in this package.
     */
    @Override
    public void getSmsCode(Context context, String phoneNum, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/sms/common/getSmsCode")
                .addParam("mobile",phoneNum)
                .execute(callBack);
    }

    /**
     * Uses the same endpoint and keys as LoginModel.login, but hashes the password with SHA-256
     * first, so a value that is already hashed would be hashed twice.
     */
    @Override
    public void login(Context context, String mobile, String loginPasswd, String verifyCode, int verifyId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/login")
                .addParam("mobile",mobile)
                .addParam("loginPasswd", SHA256Util.getSHA256StrJava(loginPasswd))
                .addParam("verifyCode",verifyCode)
                .addParam("verifyId",verifyId)
                .execute(callBack);
    }
}
