/*
 * Covers registration in two steps: getSmsCode for a phone, then regiseter with that code, the
 * password and its confirmation, the mobile number and a channel id. Success yields a
 * UserInfoBean, and the view also declares onFail(Exception) and showReGetVerifyCode.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class RegiseterContract {

    public interface RegiseterModel {
        void  getSmsCode(Context mContext, String phone, HttpCallBack httpCallBack);
        void regiseter(Context mContext, String smsCode , String loginPwd, String confirmLoginPwd, String mobile, String channelId, HttpCallBack callBack);
    }

    public interface RegiseterView extends BaseView {
        void showReGetVerifyCode();
        void verifyCodeResult(VerifyCodeBean bean);
        void registerSuccess(UserInfoBean bean);
        void onFail(Exception e);
    }

    public interface RegiseterPresenter {
        void getSmsCode(Context mContext, String phone);
        void regiseter(Context mContext, String smsCode , String loginPwd, String confirmLoginPwd, String mobile, String channelId);
    }



}
