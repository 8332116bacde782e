/*
 * Backs the order list. It pages orders by type through the model and handles cancel and 确认收货 for
 * a single order by id, passing each callback result to the view. Cancel failures go to
 * cancelOrderonFail and every other failure goes to onError.
 */
package com.belridor.huhushop.oreder.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.OrderFragmentBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.OrderContract;
import com.belridor.huhushop.oreder.model.OrderModel;
import com.altador.framework.mvp.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderContract.OrderView, OrderModel> implements OrderContract.OrderPresenter {
    /**
     * type, page and pageSize pass through untouched, so page numbering follows whatever the model
     * expects. Each page arrives as one OrderFragmentBean for showOrdeList.
     */
    @Override
    public void getOrdeList(Context context, int type, int page, int pageSize) {
        getModel().getOrdeList(context, type, page, pageSize, new HttpCallBack<OrderFragmentBean>() {

            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(OrderFragmentBean data) {
                getView().showOrdeList(data);
            }
        });
    }

    /**
     * Cancels without calling onLoading, unlike OrderInfoPresenter.cancelOrder. On success the
     * CommonBean is dropped and only cancelOrderSuccess is signalled.
     */
    @Override
    public void cancelOrder(Context context, String id) {
        getModel().cancelOrder(context, id, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().cancelOrderonFail(e);
            }

            @Override
            public void onSuccess(CommonBean data) {
                getView().cancelOrderSuccess();
            }
        });
    }

    @Override
    public void 确认收货(Context context, String id) {
        // Loading is shown; a failed request is reported to the view through onError.
        getView().onLoading();
        getModel().确认收货(context, id, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean data) {
                // The CommonBean reply is discarded, so the view is only told that the request
                // succeeded.
                getView().确认收货成功();
            }
        });
    }

}
