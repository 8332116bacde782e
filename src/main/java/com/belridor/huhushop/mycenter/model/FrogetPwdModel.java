/*
 * Covers a forgotten-login-password flow. getSmsCode requests a code for a mobile number, and
 * resetLoginPwd submits the new password with that code. The class holds no state, so the caller
 * keeps verifyCode and verifyId between the two calls.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.FrogetPwdContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class FrogetPwdModel extends BaseModel implements FrogetPwdContract.FrogetPwdModel {
    /**
     * Same request shape as the other getSmsCode methods in this package, with one mobile
     * parameter.
     */
    @Override
    public void getSmsCode(Context context, String phoneNum, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/sms/common/getSmsCode")
                .addParam("mobile",phoneNum)
                .execute(callBack);
    }

    /**
     * The signature order (verifyCode, newPasswd, verifyId, mobile) differs from the order in
     * which the request is built, so positional callers must follow the signature. Only newPasswd
     * is hashed with SHA-256.
     */
    @Override
    public void resetLoginPwd(Context context, String verifyCode, String newPasswd,  String verifyId,String mobile, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/resetLoginPasswd")
                .addParam("newPasswd", SHA256Util.getSHA256StrJava(newPasswd))
                .addParam("verifyCode",verifyCode)
                .addParam("verifyId",verifyId)
                .addParam("mobile",mobile)
                .execute(callBack);
    }
}
