/*
 * Passes a shop search and three cart actions from the screen to SeachShopModel, then hands each
 * answer back to the view. Each method builds its own HttpCallBack. Its onSuccess gives the parsed
 * bean to one view method, and its onFail gives the exception to onError. The view therefore hears
 * the outcome only when the model calls back. Search, cart delete and cart add first put the view
 * into its loading state, but reading the cart does not.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.home.contract.SeachShopContract;
import com.belridor.huhushop.home.model.SeachShopModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class SeachShopPresenter extends BasePresenter<SeachShopContract.SeachShopView, SeachShopModel> implements
        SeachShopContract.SeachShopPresenter {
    @Override
    public void searchShop(Context context, String key, String shopTypeCode, int page, int pagesize) {
        // onLoading comes before the model call, so the view is in its loading state before either
        // callback can run.
        getView().onLoading();
        // key, shopTypeCode, page and pagesize go to the model exactly as received. No range check
        // is made here, so a zero or negative page reaches the request unchanged.
        getModel().searchShop(context, key, shopTypeCode, page, pagesize, new HttpCallBack<ShopBean>() {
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
    public void delCustomerCart(Context context, int goodid) {
        getView().onLoading();
        // Only the goods id picks what to remove, and the CommonBean reply goes to the view as it
        // is.
        getModel().delCustomerCart(context, goodid, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                getView().delCustomerCart(bean);
            }
        });
    }

    @Override
    public void getCustomerCart(Context context, int userId) {
        // Unlike add and delete, this read skips onLoading, so the view gets getCustomerCart or
        // onError with no loading state first.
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
        getView().onLoading();
        // shopId, goodsId and quantity go to the model unchecked, so a zero or negative quantity
        // passes straight through.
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
