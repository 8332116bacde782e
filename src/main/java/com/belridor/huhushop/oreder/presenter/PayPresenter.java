/*
 * Fetches payment parameters for the pay view, with separate requests for order payment, recharge,
 * red-packet payment and the wallet lookup. Each method forwards its ids and flags to the model
 * method of the same name, and success goes to a view method chosen per request. Every failure
 * except the red-packet payment's goes to onError. The paired old and new variants share one view
 * callback, so the view cannot tell which request produced a PayBean. None of the methods calls
 * onLoading.
 */
package com.belridor.huhushop.oreder.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.PayContract;
import com.belridor.huhushop.oreder.model.PayModel;
import com.altador.framework.mvp.base.BasePresenter;

public class PayPresenter extends BasePresenter<PayContract.PayView, PayModel> implements PayContract.PayPresenter {
    /**
     * shopOrderIds and isHuoFuHuiPay are passed on as strings with no parsing or validation here.
     * The PayBean goes to showPayInfo.
     */
    @Override
    public void getAliPayInfo(Context context, String id, String shopOrderIds, String isHuoFuHuiPay) {
        getModel().getAliPayInfo(context, id, shopOrderIds, isHuoFuHuiPay, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().showPayInfo(data);
            }
        });
    }

    /**
     * Recharge variant that delivers its PayBean to the view's getRechargeAlipayParameter rather
     * than showPayInfo, keeping recharge results apart from order payment results.
     */
    @Override
    public void getRechargeAlipayParameter(Context context, String id, String shopOrderIds, String isHuoFuHuiPay) {
        getModel().getRechargeAlipayParameter(context, id, shopOrderIds, isHuoFuHuiPay, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().getRechargeAlipayParameter(data);
            }
        });
    }

    /**
     * Takes the same arguments and reports to the same showPayInfo as getAliPayInfo; only the
     * model call differs.
     */
    @Override
    public void getNewAliPayInfo(Context context, String id, String shopOrderIds, String isHuoFuHuiPay) {
        getModel().getNewAliPayInfo(context, id, shopOrderIds, isHuoFuHuiPay, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().showPayInfo(data);
            }
        });
    }

    /**
     * Failures go to redPackgePayFail instead of onError. Success passes no data, because the
     * CommonBean reply is dropped.
     */
    @Override
    public void redPackgePay(Context context, String id, String shopOrderIds) {
        getModel().redPackgePay(context, id, shopOrderIds, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().redPackgePayFail(e);
            }

            @Override
            public void onSuccess(CommonBean data) {
                getView().redPackgeSuccess();
            }
        });

    }

    /**
     * Adds wxOpenId to the arguments the other pay requests take, and reports its result through
     * showWeiXinPayInfo.
     */
    @Override
    public void getWeiXinPayInfo(Context context, String id, String shopOrderIds, String isHuoFuHuiPay, String wxOpenId) {
        getModel().getWeiXinPayInfo(context, id, shopOrderIds, isHuoFuHuiPay, wxOpenId, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().showWeiXinPayInfo(data);
            }
        });

    }

    /**
     * Same wallet request as in CommitOrderPresenter, reported through this view's
     * showMoneyPackgeResult.
     */
    @Override
    public void getCustomerWallet(Context context) {
        getModel().getCustomerWallet(context, new HttpCallBack<MoneyPackgeBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(MoneyPackgeBean data) {
                getView().showMoneyPackgeResult(data);
            }
        });

    }

    /**
     * Shares showWeiXinPayInfo with getWeiXinPayInfo, so both request paths end in the same view
     * handling.
     */
    @Override
    public void getNewWeiXinPayInfo(Context context, String id, String shopOrderIds, String isHuoFuHuiPay, String wxOpenId) {
        getModel().getNewWeiXinPayInfo(context, id, shopOrderIds, isHuoFuHuiPay, wxOpenId, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().showWeiXinPayInfo(data);
            }
        });
    }

    /**
     * Recharge counterpart of the WeiXin requests, delivering its PayBean to the view's
     * getRechargeWxpayPrepay rather than showWeiXinPayInfo.
     */
    @Override
    public void getRechargeWxpayPrepay(Context context, String id, String shopOrderIds, String isHuoFuHuiPay, String wxOpenId) {
        getModel().getRechargeWxpayPrepay(context, id, shopOrderIds, isHuoFuHuiPay, wxOpenId, new HttpCallBack<PayBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(PayBean data) {
                getView().getRechargeWxpayPrepay(data);
            }
        });

    }
}
