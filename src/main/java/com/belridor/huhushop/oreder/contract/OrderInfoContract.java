/*
 * Declares the presenter, model and view for a single order's detail screen. Cancel and 确认收货
 * repeat those in OrderContract, and OrderInfoModel sends them to the same URLs as OrderModel, so
 * both screens act on an order identically.
 */
package com.belridor.huhushop.oreder.contract;

import android.content.Context;

import com.belridor.huhushop.bean.OrdeInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class OrderInfoContract {

    public interface OrderInfoPresenter {
        /**
         * orderId is a String and goes out unchanged as the orderId parameter.
         */
        void getOrdeInfo(Context context,String orderId);
        void cancelOrder(Context context,String orderId);
        void 确认收货(Context context,String orderId);
    }

    public interface OrderInfoModel {
        void getOrdeInfo(Context context,String orderId, HttpCallBack httpCallBack);
        void cancelOrder(Context context,String orderId, HttpCallBack httpCallBack);
        void 确认收货(Context context,String orderId, HttpCallBack httpCallBack);
    }

    public interface OrderInfoView extends BaseView {
        void showOrderInfoResult(OrdeInfoBean orderInfoBean);
        void cancelOrderSuccess();
        void cancelOrderonFail(Exception e);
        void 确认收货成功();
    }
}
