/*
 * Declares requests to fetch the user's info, change it, and upload an image file. The view
 * extends both BaseView and UploadView, so upload progress, success and error calls land on the
 * same view that receives UserInfoBean and ChangeInfoBean results. The model's upload reports
 * through an EngineUploadCallBack rather than an HttpCallBack.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ChangeInfoBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.io.File;

public class UserInfoContract {

    public interface UserInfoModel {
        void getUserInfo(Context mContext, HttpCallBack httpCallBack);
        void changeUserInfo(Context mContext, String manageOwner, int type,int kind,String name,String openTime,HttpCallBack callBack);
        void uplodeImag(Context mContext, File image,String tokenStr,EngineUploadCallBack callBack);
    }

    public interface UserInfoView extends BaseView,UploadView {
        void getUserInfoResult(UserInfoBean infoBean);
        void changeInfoResult(ChangeInfoBean changeInfoBean);
    }

    public interface UserInfoPresenter {
        void getUserInfo(Context mContext);
        void changeUserInfo(Context mContext, String manageOwner, int type,int kind,String name,String openTime,String address);
        void uplodeImag(Context mContext, File image,String url);
    }


}
