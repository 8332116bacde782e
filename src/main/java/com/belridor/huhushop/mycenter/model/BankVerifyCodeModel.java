/*
 * Drives a two-step pay-password reset. getSmsCode asks the server to send a code to a mobile
 * number, and setPayPasswd then submits the new password together with that code. This class
 * stores nothing between the two calls, so the caller has to keep verifyCode and verifyId itself.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.BankVerifyCodeContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class BankVerifyCodeModel extends BaseModel implements BankVerifyCodeContract.BankVerifyCodeModel {
    /**
     * Sends the number under the key mobile, the same request that the other SMS-code models in
     * this package build.
     */
    @Override
    public void getSmsCode(Context context, String phoneNum, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/sms/common/getSmsCode")
                .addParam("mobile",phoneNum)
                .execute(callBack);
    }

    /**
     * Only newPasswd is turned into a SHA-256 string before sending. verifyCode, verifyId and
     * identityNumber travel as the plain strings the caller passed.
     */
    @Override
    public void setPayPasswd(Context context, String newPasswd, String verifyCode, String verifyId, String identityNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/resetPayPasswd")
                .addParam("newPasswd", SHA256Util.getSHA256StrJava(newPasswd))
                .addParam("verifyCode", verifyCode)
                .addParam("verifyId", verifyId)
                .addParam("identityNumber",identityNumber)
                .execute(callBack);
    }
}
