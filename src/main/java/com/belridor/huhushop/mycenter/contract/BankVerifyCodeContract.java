/*
 * Declares two requests: one fetches an SMS code for a phone number, and the other sets a pay
 * password using that code plus a card number, card name and id number. Each presenter method
 * repeats the model's arguments without the HttpCallBack.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class BankVerifyCodeContract {

    public interface BankVerifyCodeModel {
        void getSmsCode(Context mContext, String phone, HttpCallBack httpCallBack);
        void setPayPasswd(Context mContext,String smsCode ,String carNo,String cardName,String idNo, HttpCallBack httpCallBack);
    }

    public interface BankVerifyCodeView extends BaseView {
        void showReGetVerifyCode();
        /**
         * verifyCodeResult carries the SMS request's response as a VerifyCodeBean, while
         * showReGetVerifyCode takes no argument.
         */
        void verifyCodeResult(VerifyCodeBean bean);
        void setPayPasswdSuccess(CommonBean bean);
    }

    public interface BankVerifyCodePresenter {
        void getSmsCode(Context mContext,String phone);
        void setPayPasswd(Context mContext,String smsCode ,String carNo,String cardName,String idNo);
    }



}
