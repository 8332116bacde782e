/*
 * Changes the login password by sending the old and the new password, both hashed, in a single
 * request.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.EditPwdContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;
import com.altador.framework.utils.SHA256Util;

public class EditPwdModel extends BaseModel implements EditPwdContract.EditPwdModel {
    /**
     * Both passwords are turned into SHA-256 strings here, so callers pass plain text. verifyCode
     * and verifyId are fixed to an empty string and 0 instead of being taken from the caller, so
     * this path never forwards an SMS code.
     */
    @Override
    public void changLoginPwd(Context context, String oldPwd, String newPwd,HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/modifyLoginPasswd")
                .addParam("oldPasswd", SHA256Util.getSHA256StrJava(oldPwd))
                .addParam("newPasswd",SHA256Util.getSHA256StrJava(newPwd))
                .addParam("verifyCode","")
                .addParam("verifyId",0)
                .execute(callBack);
    }
}
