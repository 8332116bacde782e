/*
 * Covers resetting the login password in two steps: first an SMS code is requested for a phone,
 * then resetLoginPwd sends that code with the new password, its confirmation and the mobile
 * number. Unlike most views here, this one declares its own onFail(Exception).
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class FrogetPwdContract {

    public interface FrogetPwdModel {
        void getSmsCode(Context mContext, String phone, HttpCallBack httpCallBack);
        void resetLoginPwd(Context mContext,String smsCode , String loginPwd, String confirmLoginPwd, String mobile, HttpCallBack callBack);
    }

    public interface FrogetPwdView extends BaseView {
        void showReGetVerifyCode();
        void verifyCodeResult(VerifyCodeBean bean);
        void resetLoginPwdSuccess();
        void onFail(Exception e);
    }

    public interface FrogetPwdPresenter {
        void getSmsCode(Context mContext, String phone);
        void resetLoginPwd(Context mContext,String smsCode , String loginPwd, String confirmLoginPwd, String mobile);
    }



}
