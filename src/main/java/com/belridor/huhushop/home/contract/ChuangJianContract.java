/*
 * Declares the view, model and presenter interfaces for an account screen that lists account
 * detail records, reads the wallet, submits a charge order and then settles it. Each presenter
 * method mirrors a model method without the HttpCallBack. Each view method is named after the
 * request whose result it receives.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ChuangJianContract {

    public interface ChuangJianView extends BaseView {
        /**
         * Receives only the DataBean of the detail list, while the view's
         * settleCustomerChargeOrder receives the whole SettleCustomerBean.
         */
        void getCustomerAccountDetailList(MyHbSyBean.DataBean dataBean);


        void newgetCustomerWallet(GetNewQianBao.DataBean dataBean);


        void submitCustomerChargeOrder(SubmitCustomerBean.DataBean dataBean);//提交订单

        void settleCustomerChargeOrder(SettleCustomerBean settleCustomerBean);//充值结算


    }


    public interface ChuangJianModel {

        /**
         * startTime and endTime are passed as strings, page and pageSize select the slice, and
         * type is an extra int filter.
         */
        void getCustomerAccountDetailList(Context context, String startTime, String endTime, int page, int pageSize, int type, HttpCallBack httpCallBack);


        void newgetCustomerWallet(Context context, HttpCallBack httpCallBack);


        void submitCustomerChargeOrder(Context context, int chargetype, String orderids, String money, String paypwd, HttpCallBack httpCallBack);//提交订单


        /**
         * Settlement identifies the order by an int orderid, whereas submitCustomerChargeOrder
         * takes orderids as a single String together with money and paypwd.
         */
        void settleCustomerChargeOrder(Context context, int zhifutype, int orderid, HttpCallBack httpCallBack);//充值结算


    }


    public interface ChuangJianPresenter {


        void getCustomerAccountDetailList(Context context, String startTime, String endTime, int page, int pageSize, int type);


        void newgetCustomerWallet(Context context);


        void submitCustomerChargeOrder(Context context, int chargetype, String orderids, String money, String paypwd);//提交订单


        void settleCustomerChargeOrder(Context context, int zhifutype, int orderid);//充值结算


    }
}
