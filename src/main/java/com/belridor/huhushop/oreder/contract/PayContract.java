/*
 * Declares the presenter, model and view for paying: fetching payment parameters for orders and
 * recharges, paying with orderId and an amount, and reading the wallet. Each presenter method has
 * a model method of the same name with a trailing HttpCallBack, and PayModel builds one request
 * for each. Most view callbacks receive a PayBean.
 */
package com.belridor.huhushop.oreder.contract;

import android.content.Context;

import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class PayContract {

    public interface PayPresenter {
        void getAliPayInfo(Context context,String orderId,String payDesc, String totalFee);
        void getRechargeAlipayParameter(Context context,String orderId,String payDesc, String totalFee);
        void getNewAliPayInfo(Context context,String orderId,String payDesc, String totalFee);
        void redPackgePay(Context context,String orderId,String paymentPassword);


        //微信
        void getWeiXinPayInfo(Context context,String orderId,String payDesc,String totalFee,String tradeType);
        /**
         * tradeType is an extra String carried only by these three methods; PayModel forwards it
         * as the tradeType parameter without checking it.
         */
        void getNewWeiXinPayInfo(Context context, String orderId, String payDesc, String totalFee, String tradeType);
        void getRechargeWxpayPrepay(Context context,String orderId,String payDesc,String totalFee,String tradeType);
        void getCustomerWallet(Context context);
    }

    public interface PayModel {
        void getAliPayInfo(Context context,String orderId,String payDesc, String totalFee, HttpCallBack httpCallBack);
        void getNewAliPayInfo(Context context,String orderId,String payDesc, String totalFee, HttpCallBack httpCallBack);
        void getRechargeAlipayParameter(Context context,String orderId,String payDesc, String totalFee, HttpCallBack httpCallBack);
        void redPackgePay(Context context,String orderId,String payAmount, HttpCallBack httpCallBack);
        //微信
        void getWeiXinPayInfo(Context context,String orderId,String payDesc,String totalFee,String tradeType, HttpCallBack httpCallBack);
        void getNewWeiXinPayInfo(Context context,String orderId,String payDesc,String totalFee,String tradeType, HttpCallBack httpCallBack);
        void getRechargeWxpayPrepay(Context context,String orderId,String payDesc,String totalFee,String tradeType, HttpCallBack httpCallBack);
        void getCustomerWallet(Context context, HttpCallBack httpCallBack);
    }

    /**
     * getRechargeAlipayParameter and getRechargeWxpayPrepay here are view callbacks that receive a
     * PayBean. They share names with presenter methods but send no request.
     */
    public interface PayView extends BaseView {
        void showPayInfo(PayBean payBean);
        void getRechargeAlipayParameter(PayBean payBean);
        void redPackgePayFail(Exception e);
        void redPackgeSuccess();
        void showWeiXinPayInfo(PayBean payBean);
        void getRechargeWxpayPrepay(PayBean payBean);
        void showMoneyPackgeResult(MoneyPackgeBean settleOrderBean);

    }
}
