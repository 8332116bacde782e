/*
 * Loads sorted pages of shops and handles cart reads and adds for the shop list screen through
 * ShopListModel. Each callback forwards the bean to one view method on success and the exception
 * to onError on failure. Only adding to the cart sets the loading state first.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.home.contract.ShopListContract;
import com.belridor.huhushop.home.model.ShopListModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class ShopListPresenter extends BasePresenter<ShopListContract.ShopListView, ShopListModel> implements
        ShopListContract.ShopListPresenter {
    @Override
    public void getShopList(Context context, int sortType, int pageIndex, int pageSize, int shopTypeId) {
        // sortType, pageIndex, pageSize and shopTypeId reach the model in the order they arrive.
        // No paging state is kept here, so the caller must supply the next pageIndex itself. Each
        // ShopBean page goes whole to showShopList.
        getModel().getShopList(context, sortType, pageIndex, pageSize, shopTypeId, new HttpCallBack<ShopBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopBean bean) {
                getView().showShopList(bean);
            }
        });
    }

    @Override
    public void getCustomerCart(Context context, int userId) {
        // The cart is read by userId without a loading state, so the view sees only
        // getCustomerCart or onError.
        getModel().getCustomerCart(context, userId, new HttpCallBack<AddCustomerCartBean.DataBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(AddCustomerCartBean.DataBean bean) {
                getView().getCustomerCart(bean);
            }
        });
    }

    @Override
    public void getAddCustomerCart(Context context, int shopId, int goodsId, int quantity) {
        // Each add is preceded by onLoading. It is then followed by exactly one of
        // showGetAddCustomerCart or onError, depending on which callback the model invokes.
        getView().onLoading();
        getModel().getAddCustomerCart(context, shopId, goodsId, quantity, new HttpCallBack<AddCustomerCartBean.DataBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(AddCustomerCartBean.DataBean bean) {
                getView().showGetAddCustomerCart(bean);
            }
        });
    }
}
