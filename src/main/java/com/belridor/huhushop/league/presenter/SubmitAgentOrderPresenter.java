/*
 * Submits an agent order and requests payment data through either the agentWxpayPrepay or the
 * getAliPayInfo request, all via SubmitAgentOrderModel. Each method forwards its arguments
 * unchanged. Its callback then hands the result bean to a matching view method, or hands the
 * exception to onError. The presenter holds no order state, so the order number and amount used
 * for payment must come from the caller.
 */
package com.belridor.huhushop.league.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.OrderInfoAgentBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.SubmitAgentOrderContract;
import com.belridor.huhushop.league.model.SubmitAgentOrderModel;
import com.altador.framework.mvp.base.BasePresenter;

/**
 *商户加盟插敌
 */

public class SubmitAgentOrderPresenter extends BasePresenter<SubmitAgentOrderContract.SubmitAgentOrderContractView,SubmitAgentOrderModel> implements SubmitAgentOrderContract.SubmitAgentOrderContractPresenter {
    @Override
    public void submitAgentOrder(Context context, String id, String customerName, String customerPhone, String shopAddress, String identityNo, String parentBrokerPromoCode, String shopSGMPic) {
        getModel()

                .submitAgentOrder(context,id, customerName, customerPhone, shopAddress, identityNo, parentBrokerPromoCode, shopSGMPic,new HttpCallBack<OrderInfoAgentBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(OrderInfoAgentBean.DataBean dataBean) {
                        getView().submitAgentOrder(dataBean);
                    }
                });
    }

    @Override
    public void agentWxpayPrepay(Context context,  String orderNumber, String subject, String totalFee, String spbillCreateIp) {
        // totalFee, and price below, are strings passed through as given; this presenter does no
        // formatting or checking of amounts.
        getModel()
                .agentWxpayPrepay(context, orderNumber, subject, totalFee, spbillCreateIp,new HttpCallBack<PayBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(PayBean payBean) {
                        // Both payment requests return a PayBean, but it reaches the view through
                        // different methods, agentWxpayPrepay and showPayInfo, so the view knows
                        // which payment path produced it.
                        getView().agentWxpayPrepay(payBean);
                    }
                });
    }

    @Override
    public void getAliPayInfo(Context context,  String orderno, String product, String price) {
        getModel()

                .getAliPayInfo(context,orderno, product, price,new HttpCallBack<PayBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(PayBean payBean) {
                        getView().showPayInfo(payBean);
                    }
                });
    }


}
