/*
 * Manages the profile. uplodeImag sends an image file, changeUserInfo posts edited fields, and
 * getUserInfo reads the profile back. The upload reports through an EngineUploadCallBack instead
 * of an HttpCallBack, so its reply is handled apart from the other two requests.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.UserInfoContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseModel;

import java.io.File;

public class UserInfoModel extends BaseModel implements UserInfoContract.UserInfoModel {
    /**
     * Finishes the builder with uplod instead of execute and hands the reply to the
     * EngineUploadCallBack. keyName is sent as filename beside the file under imageFile.
     */
    @Override
    public void uplodeImag(Context context, File file, String keyName, EngineUploadCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/file/uploadImage")
                .addParam("filename",keyName)
                .addParam("imageFile",file)
                .uplod(callBack);
    }

    /**
     * All five fields are sent on every call, whether or not the user edited them. sex and age go
     * out as ints with no range check here.
     */
    @Override
    public void changeUserInfo(Context context, String nickName, int sex, int age, String email, String logoUrl,HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/modifyCustomer")
                .addParam("nickName",nickName)
                .addParam("sex",sex)
                .addParam("age",age)
                .addParam("email",email)
                .addParam("logoUrl",logoUrl)
                .execute(callBack);
    }

    /**
     * Reads the current profile with a request that has no parameters.
     */
    @Override
    public void getUserInfo(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getCustomer")
                .execute(callBack);
    }
}
