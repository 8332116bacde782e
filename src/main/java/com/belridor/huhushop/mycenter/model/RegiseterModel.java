/*
 * Runs registration in two calls. getSmsCode sends a code to the number, and regiseter then
 * submits the number, the hashed password, the code, verifyId and an invite code. Nothing is kept
 * here between the calls, so the caller carries the code fields from one call to the next.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.RegiseterContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class RegiseterModel extends BaseModel implements RegiseterContract.RegiseterModel {
    /**
     * Identical in shape to the other getSmsCode methods in this package.
     */
    @Override
    public void getSmsCode(Context context, String phoneNum, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/sms/common/getSmsCode")
                .addParam("mobile",phoneNum)
                .execute(callBack);
    }

    /**
     * loginPasswd is hashed with SHA-256 before sending. inviteCode and verifyId are forwarded as
     * given, and nothing here checks whether they are present.
     */
    @Override
    public void regiseter(Context context, String phoneNum, String verifyCode, String loginPasswd, String inviteCode, String verifyId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/regist")
                .addParam("mobile",phoneNum)
                .addParam("loginPasswd", SHA256Util.getSHA256StrJava(loginPasswd))
                .addParam("verifyCode",verifyCode)
                .addParam("verifyId",verifyId)
                .addParam("inviteCode",inviteCode)
                .execute(callBack);
    }
}
