/*
 * Handles three profile operations for one view. The image upload uses HttpUploadCallBack<String>.
 * It forwards progress to uploadProoce and parses the raw JSON reply itself: it reads
 * head.statusCode and head.resultMessage, and for "1000" it maps the data field to UploadFileBean
 * with Gson. Any other status, or any exception while parsing, goes to the same onError, which
 * logs and calls uploadImageError. changeUserInfo tags its result with the caller's type before
 * handing it on, and getUserInfo passes the fetched UserInfoBean to getUserInfoResult.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;
import android.util.Log;

import com.belridor.huhushop.bean.ChangeInfoBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.UserInfoContract;
import com.belridor.huhushop.mycenter.model.UserInfoModel;
import com.google.gson.Gson;
import com.altador.framework.http.upload.HttpUploadCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.io.File;

import org.json.JSONObject;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.UserInfoView, UserInfoModel> implements UserInfoContract.UserInfoPresenter {
    @Override
    public void uplodeImag(Context context, File file, String requestData) {
        // uploadpre reaches the view before the model starts, so it comes before any progress
        // callback.
        getView().uploadpre();
        getModel().uplodeImag(context, file, requestData, new HttpUploadCallBack<String>() {
            @Override
            public void onError(Exception e) {
                Log.e("onResponse: ","Exception");
                getView().uploadImageError(e);

            }


            @Override
            public void onResponse(long progress, long totle) {

                // Raw byte counts are passed as received. The view works out any ratio, for
                // example 512 of 2048 is a quarter.
                getView().uploadProoce(progress, totle);
                Log.e("onResponse: ","党情"+progress);

            }

            @Override
            public void onSuccess(String response) {


                try {
                    // The reply arrives as a plain string, so the head/data envelope is unpacked
                    // by hand here rather than by HttpCallBack.
                    JSONObject json = new JSONObject(response);

                    // A missing head key throws JSONException, and a head that is not an object
                    // throws ClassCastException. The catch below handles both.
                    JSONObject head = (JSONObject) json.get("head");

                    String statusCode = head.getString("statusCode");

                    String resultMessage = head.getString("resultMessage");

                    // Only the exact string "1000" leads to the data parse. Any other value, for
                    // example "2000", turns resultMessage into an exception sent to onError.
                    if ("1000".equals(statusCode)) {

                        String data = json.getString("data");
                        // A missing data key throws from getString, and malformed data makes Gson
                        // throw. Both land in the catch.
                        UploadFileBean uploadFileBean = new Gson().fromJson(data, UploadFileBean.class);
                        getView().uploadImageSuccess(uploadFileBean);

                    } else {

                        onError(new Exception(resultMessage));
                    }
                } catch (Exception e) {

                    // Exceptions thrown by uploadImageSuccess are caught here too, so every
                    // failure in this method reaches the view through one uploadImageError call.
                    onError(e);
                }
            }
        });
    }

    @Override
    public void changeUserInfo(Context context, String nickName, int sex, int age, String headImgUrl, String requestData, String type) {


        getModel().changeUserInfo(context, nickName, sex, age, headImgUrl, requestData, new HttpCallBack<ChangeInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(ChangeInfoBean resultInfo) {
                // type is never sent to the model. It is set on the result so the view can tell
                // which changeUserInfo call this response belongs to.
                resultInfo.setType(type);
                getView().changeInfoResult(resultInfo);

            }
        });
    }

    @Override
    public void getUserInfo(Context context) {
        getModel().getUserInfo(context, new HttpCallBack<UserInfoBean>() {
            @Override
            protected void onFail(Exception e) {

            }

            @Override
            public void onSuccess(UserInfoBean resultInfo) {
                getView().getUserInfoResult(resultInfo);

            }
        });
    }
}
