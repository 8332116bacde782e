/*
 * Relays wallet and charge-order actions between ChuangJianView and ChuangJianModel: submitting a
 * charge order, settling it with a payment method, loading the wallet, and listing account detail
 * entries. Each method passes its arguments straight to the model with an HttpCallBack typed to
 * the expected response. The callback sends failures to the view's onError and hands the received
 * data to the view method of the same name. None of these methods shows a loading state first, and
 * nothing is kept between calls.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.home.model.ChuangJianModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class ChuangJianPresenter extends BasePresenter<ChuangJianContract.ChuangJianView
        , ChuangJianModel> implements ChuangJianContract.ChuangJianPresenter {


    /**
     * cash is an int and the three account strings are passed on exactly as given. Nothing here
     * checks which of them is filled in or empty.
     */
    @Override
    public void submitCustomerChargeOrder(Context context, int cash, String wechatAccount, String alipayAcount, String bankCardAcount) {
        getModel().submitCustomerChargeOrder(context, cash, wechatAccount, alipayAcount, bankCardAcount, new HttpCallBack<SubmitCustomerBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(SubmitCustomerBean.DataBean data) {
                getView().submitCustomerChargeOrder(data);
            }
        });
    }

    /**
     * Takes an order id and a payWay code and forwards both. The whole SettleCustomerBean, rather
     * than an inner data object, is handed to the view.
     */
    @Override
    public void settleCustomerChargeOrder(Context context, int orderId, int payWay) {
        getModel().settleCustomerChargeOrder(context, orderId, payWay, new HttpCallBack<SettleCustomerBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(SettleCustomerBean data) {
                getView().settleCustomerChargeOrder(data);
            }
        });

    }


    @Override
    public void newgetCustomerWallet(Context context) {

        getModel().newgetCustomerWallet(context,new HttpCallBack<GetNewQianBao.DataBean>(){
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(GetNewQianBao.DataBean data) {
                 getView().newgetCustomerWallet(data);
            }
        });
    }

    /**
     * Filters by the start and end time strings and by chargingOrderType, paged by pageIndex and
     * pageNumber. All values pass through untouched, so nothing in this presenter checks the time
     * format or the page range.
     */
    @Override
    public void getCustomerAccountDetailList(Context context, String startTime, String endTime, int chargingOrderType, int pageIndex, int pageNumber) {
        getModel().getCustomerAccountDetailList(context,startTime,endTime,chargingOrderType,pageIndex,pageNumber, new HttpCallBack<MyHbSyBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(MyHbSyBean.DataBean data) {
                getView().getCustomerAccountDetailList(data);
            }
        });

    }
}
