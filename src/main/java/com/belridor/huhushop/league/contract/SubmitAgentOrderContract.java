/*
 * Declares the roles for placing an agent order and paying for it. submitAgentOrder answers with
 * an OrderInfoAgentBean.DataBean. Both payment calls take an orderId with a description and total
 * fee, and both answer with a PayBean, one from WeChat Pay and one from Alipay.
 */
package com.belridor.huhushop.league.contract;

import android.content.Context;

import com.belridor.huhushop.bean.OrderInfoAgentBean;
import com.belridor.huhushop.bean.PayBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;
import com.altador.framework.mvp.base.BaseView;

public class SubmitAgentOrderContract extends BasePresenter {
    public SubmitAgentOrderContract() {
    }

    public interface SubmitAgentOrderContractModel {

        void submitAgentOrder(Context context, String customerName, String mobile, String provinceName, String
                cityName,
                              String countyName, String inviteCode, String orderNote, HttpCallBack httpCallBack);

        /**
         * tradeType is sent only on the WeChat Pay call; the Alipay call takes the other three
         * fields without it.
         */
        void agentWxpayPrepay(Context context, String orderId, String payDesc, String totalFee, String tradeType,
                              HttpCallBack httpCallBack);

        void getAliPayInfo(Context context, String orderId, String payDesc, String totalFee, HttpCallBack httpCallBack);

    }

    public interface SubmitAgentOrderContractPresenter {
        /**
         * The address is given as three separate names, province, city and county, rather than as
         * one field.
         */
        void submitAgentOrder(Context context, String customerName, String mobile, String provinceName, String
                cityName,
                              String countyName, String inviteCode, String orderNote);

        void agentWxpayPrepay(Context context, String orderId, String payDesc, String totalFee, String tradeType);

        void getAliPayInfo(Context context, String orderId, String payDesc, String totalFee);

    }

    public interface SubmitAgentOrderContractView extends BaseView {
        void submitAgentOrder(OrderInfoAgentBean.DataBean dataBean);
        // WeChat Pay prepay result
        void agentWxpayPrepay(PayBean payBean);
        // Alipay order info result
        void showPayInfo(PayBean showPayInfo);

    }

}
