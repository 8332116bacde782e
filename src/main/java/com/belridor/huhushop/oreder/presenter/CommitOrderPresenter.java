/*
 * Connects the order-confirmation view to its model. Each public method passes its arguments
 * unchanged to the model method of the same name, along with an anonymous HttpCallBack that sends
 * the outcome back to the view. Every failure goes to the view's onError, and each success goes to
 * a result method specific to that request. Only the two commit methods put the view into its
 * loading state first. The presenter holds no state of its own; it reaches both sides only through
 * getModel and getView.
 */
package com.belridor.huhushop.oreder.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.OrderBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.bean.SettleOrderBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.CommitOrderContract;
import com.belridor.huhushop.oreder.model.CommitOrderModel;
import com.altador.framework.mvp.base.BasePresenter;

import java.util.ArrayList;

public class CommitOrderPresenter extends BasePresenter<CommitOrderContract.CommitOrderView, CommitOrderModel> implements CommitOrderContract.CommitOrderPresenter {
    /**
     * Fetches the wallet data and hands the MoneyPackgeBean to the view as received, with no
     * checks or changes here.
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
     * Settles a multi-item order from both the added-cart detail list and the cart-list detail
     * list. The result goes to showSettleOrderResults, the plural counterpart of the method
     * settleOrder reports to.
     */
    @Override
    public void settleOrders(Context context, long id, ArrayList<AddCustomerCartBean.DataBean.DetailListBean> dataBeans, ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> detailListBeans) {
        getModel().settleOrders(context, id, dataBeans, detailListBeans, new HttpCallBack<SettleOrderBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(SettleOrderBean data) {
                getView().showSettleOrderResults(data);
            }
        });
    }

    /**
     * Single-quantity settlement path, where a value such as 2 goes straight to the model. The
     * result is reported through showSettleOrderResult, not the plural method.
     */
    @Override
    public void settleOrder(Context context, int quantity) {
        getModel().settleOrder(context, quantity, new HttpCallBack<SettleOrderBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(SettleOrderBean data) {
                getView().showSettleOrderResult(data);
            }
        });
    }

    /**
     * Coordinates and addressType go to the model untouched and no filtering happens here, so the
     * view receives the whole ReceiverAddrListBean.
     */
    @Override
    public void getInAddress(Context context, double userLatitude, double userLongitude, int addressType) {
        getModel().getInAddress(context, userLatitude, userLongitude, addressType, new HttpCallBack<ReceiverAddrListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ReceiverAddrListBean data) {
                getView().showInAddressList(data);
            }
        });
    }

    /**
     * onLoading runs before the request is issued, so the loading state is set before either
     * callback can fire. The outcome then arrives through commitOrderSuccess or onError.
     */
    @Override
    public void commitOrder(Context context, int id, ArrayList<AddCustomerCartBean.DataBean.DetailListBean> dataBeans, ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> detailListBeans, String taste, int postage, double orderNum, String couponCustomerId) {
        getView().onLoading();
        getModel().commitOrder(context, id, dataBeans, detailListBeans, taste, postage, orderNum, couponCustomerId, new HttpCallBack<OrderBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(OrderBean data) {
                getView().commitOrderSuccess(data);
            }
        });
    }

    /**
     * Variant of commitOrder in which the cart details arrive as a single String and the address
     * as a receiverId. It shares the loading step and reports success through the same
     * commitOrderSuccess.
     */
    @Override
    public void commitOrders(Context context, String id, String shoppingCartDetailArry, int receiverId, String couponId) {
        getView().onLoading();
        getModel().commitOrders(context, id, shoppingCartDetailArry, receiverId, couponId, new HttpCallBack<OrderBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(OrderBean data) {
                getView().commitOrderSuccess(data);
            }
        });
    }


}
