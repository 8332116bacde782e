/*
 * Declares the presenter, model and view for the order list: a paged list filtered by status,
 * cancelling an order, and 确认收货. The model methods take the presenter's arguments plus an
 * HttpCallBack, and OrderModel turns each one into a single request.
 */
package com.belridor.huhushop.oreder.contract;

import android.content.Context;

import com.belridor.huhushop.bean.OrderFragmentBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class OrderContract {

    public interface OrderPresenter {
        /**
         * OrderModel sends orderStatus, pageIndex and pageNumber unchanged and does no paging
         * arithmetic of its own.
         */
        void getOrdeList(Context context,int orderStatus, int pageIndex,int pageNumber);
        void cancelOrder(Context context,String orderId);
        void 确认收货(Context context,String orderId);
    }

    public interface OrderModel {
        void getOrdeList(Context context,int orderStatus, int pageIndex,int pageNumber, HttpCallBack httpCallBack);
        void cancelOrder(Context context,String orderId, HttpCallBack httpCallBack);
        void 确认收货(Context context,String orderId, HttpCallBack httpCallBack);
    }

    public interface OrderView extends BaseView {
        void showOrdeList(OrderFragmentBean orderListBean);
        void 确认收货成功();
        void cancelOrderSuccess();
        /**
         * A failed cancel gets its own callback with the exception, while 确认收货 has only a success
         * callback in this view.
         */
        void cancelOrderonFail(Exception e);
    }
}
