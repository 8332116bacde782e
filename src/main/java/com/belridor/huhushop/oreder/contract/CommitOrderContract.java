/*
 * Declares the three roles of the checkout screen: a presenter that screen code calls, a model
 * that takes the same arguments plus an HttpCallBack, and a view with one callback per result
 * bean. Each presenter method has a model method of the same name, so an added request needs a
 * matching pair. Settling and submitting each come in two forms: one names a cart id, and the
 * other names a merchant id and passes goods lists.
 */
package com.belridor.huhushop.oreder.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.OrderBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.bean.SettleOrderBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.util.ArrayList;

public class CommitOrderContract {

    /**
     * Every method returns void, so results can only come back later through the view. In
     * settleOrders and commitOrder, CommitOrderModel reads addCartList when it is non-null and
     * otherwise reads cartList, so a caller passes one list and may leave the other null.
     */
    public interface CommitOrderPresenter {
        void getCustomerWallet(Context context);
        void settleOrder(Context context,int cartId);
        void settleOrders(Context context, long merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList, ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList);
        void getInAddress(Context context, double latitude, double longitude, int deliveryDistance);
        void commitOrder(Context context, int merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList ,
                         ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList, String orderNote,
                         int consigneeId, double settleAmount, String redEnvelope);
        void commitOrders(Context context,String cartId,String orderNote,int consigneeId, String redEnvelope);
    }

    /**
     * Mirrors the presenter with a trailing HttpCallBack and adds getOutAddress, which
     * CommitOrderPresenter does not declare. CommitOrderModel shows the request each method sends.
     */
    public interface CommitOrderModel {
        void getCustomerWallet(Context context, HttpCallBack httpCallBack);
        void settleOrder(Context context,int cartId, HttpCallBack httpCallBack);
        void settleOrders(Context context, long merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList, ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList, HttpCallBack httpCallBack);
        void getInAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack httpCallBack);
        void getOutAddress(Context context, double latitude, double longitude, int deliveryDistance, HttpCallBack httpCallBack);
        void commitOrder(Context context, int merchantId , ArrayList<AddCustomerCartBean.DataBean.DetailListBean> addCartList,  ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartList, String orderNote, int consigneeId, double settleAmount, String redEnvelope,HttpCallBack httpCallBack);
        void commitOrders(Context context, String cartId,String orderNote,int consigneeId, String redEnvelope,HttpCallBack httpCallBack);
    }

    /**
     * showSettleOrderResult and showSettleOrderResults both take a SettleOrderBean, so the bean
     * type does not decide which one runs; the caller does.
     */
    public interface CommitOrderView extends BaseView {
        void showMoneyPackgeResult(MoneyPackgeBean settleOrderBean);
        void showSettleOrderResult(SettleOrderBean settleOrderBean);
        void showInAddressList(ReceiverAddrListBean settleOrderBean);
        void showSettleOrderResults(SettleOrderBean settleOrderBean);
        void commitOrderSuccess(OrderBean orderBean);

    }
}
