/*
 * Covers login by SMS code: getSmsCode sends a code to a phone, then login submits that code with
 * the mobile number, a channel number and an int kind. The view gets the code response as a
 * VerifyCodeBean and the login result as a UserInfoBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class VerificationLoginContract {

    public interface VerificationLoginModel {
        void  getSmsCode(Context mContext, String phone, HttpCallBack httpCallBack);
        void login(Context mContext, String smsCode , String mobile, String channelNo, int kind, HttpCallBack callBack);
    }

    public interface VerificationLoginView extends BaseView {
        void showReGetVerifyCode();
        void verifyCodeResult(VerifyCodeBean bean);
        void loginSuccess(UserInfoBean bean);
    }

    public interface VerificationLoginPresenter {
        void getSmsCode(Context mContext, String phone);
        void login(Context mContext, String smsCode , String mobile, String channelNo, int kind);

    }



}
