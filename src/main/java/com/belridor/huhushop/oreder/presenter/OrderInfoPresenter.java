/*
 * Drives the order-detail view: it loads one order by id, cancels it, or runs 确认收货. Each does so
 * by forwarding the id to the model and reporting the callback result to the view. A failed cancel
 * goes to the view's own cancelOrderonFail. Failures of the detail load and of 确认收货 go through
 * onError.
 */
package com.belridor.huhushop.oreder.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.OrdeInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.oreder.contract.OrderInfoContract;
import com.belridor.huhushop.oreder.model.OrderInfoModel;
import com.altador.framework.mvp.base.BasePresenter;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.OrderInfoView, OrderInfoModel> implements OrderInfoContract.OrderInfoPresenter {
    /**
     * Loads the order detail without calling onLoading first, and the OrdeInfoBean goes to
     * showOrderInfoResult unchanged.
     */
    @Override
    public void getOrdeInfo(Context context, String id) {
        getModel().getOrdeInfo(context, id, new HttpCallBack<OrdeInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(OrdeInfoBean data) {
                getView().showOrderInfoResult(data);
            }
        });
    }

    /**
     * Unlike OrderPresenter.cancelOrder, this version shows loading before the request. On success
     * the CommonBean reply is dropped and only the fact of success reaches the view.
     */
    @Override
    public void cancelOrder(Context context, String id) {
        getView().onLoading();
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
        // Loading is shown here; on failure the error is passed to the view through onError.
        getView().onLoading();
        getModel().确认收货(context, id, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean data) {
                // The CommonBean reply is not passed on, so the view learns only that the request
                // succeeded.
                getView().确认收货成功();
            }
        });
    }
}
