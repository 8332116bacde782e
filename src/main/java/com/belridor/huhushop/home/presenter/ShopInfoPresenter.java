/*
 * Forwards shop details, the getWantShopList page and the cart requests from the shop info screen
 * to ShopInfoModel, and routes each answer to a matching view method. Every method pairs one model
 * call with a fresh HttpCallBack: onSuccess hands the bean to the view, and onFail hands the
 * exception to onError. Only the two quantity lookups and the cart add and delete show the loading
 * state first. Shop details, the shop list and the cart read do not. The presenter keeps no
 * fields, so it places no order on these calls.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopInfoResultBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.home.contract.ShopInfoContract;
import com.belridor.huhushop.home.model.ShopInfoModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class ShopInfoPresenter extends BasePresenter<ShopInfoContract.ShopInfoView, ShopInfoModel> implements
        ShopInfoContract.ShopInfoPresenter {

    @Override
    public void getShopStoreInfo(Context context, int shopId) {
        // The int shopId goes straight to the model, and the ShopStoreInfoBean comes back through
        // showShopStoreInfo.
        getModel().getShopStoreInfo(context, shopId, new HttpCallBack<ShopStoreInfoBean>
                () {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopStoreInfoBean bean) {
                getView().showShopStoreInfo(bean);
            }
        });
    }

    @Override
    public void getShopInfo(Context context, int shopId) {
        // This follows the same pattern as the store info call, but the ShopInfoResultBean goes to
        // showShopInfo. Because the two answers arrive through separate view methods, the view can
        // handle them in whichever order they return.
        getModel().getShopInfo(context, shopId, new HttpCallBack<ShopInfoResultBean>
                () {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopInfoResultBean bean) {
                getView().showShopInfo(bean);
            }
        });
    }

    @Override
    public void getWantShopList(Context context, int shopId, int shopTypeId, int pageIndex, int pageSize) {
        // shopId, shopTypeId, pageIndex and pageSize reach the model unchanged. The whole ShopBean
        // page goes to showWantShopList, so appending to or replacing earlier pages is up to the
        // view.
        getModel().getWantShopList(context, shopId, shopTypeId, pageIndex, pageSize, new HttpCallBack<ShopBean>
                () {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopBean bean) {
                getView().showWantShopList(bean);
            }

        });
    }

    @Override
    public void getCartDetailGoodsQuantity(Context context, int shopid, int goodsid) {
        // Loading is shown before asking for the cart quantity of one goods item in one shop.
        getView().onLoading();
        getModel().getCartDetailGoodsQuantity(context, shopid, goodsid, new HttpCallBack<GetCartDetailGoodsQuantity>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(GetCartDetailGoodsQuantity getCartDetailGoodsQuantity) {
                getView().getCartDetailGoodsQuantity(getCartDetailGoodsQuantity);
            }

        });
    }

    @Override
    public void getCartDetailGoodsQuantitys(Context context, int shopid, int goodsid) {
        getView().onLoading();
        // Both quantity lookups return GetCartDetailGoodsQuantity. This one calls a separate model
        // method and reports to getCartDetailGoodsQuantitys, so the view can tell which lookup an
        // answer belongs to.
        getModel().getCartDetailGoodsQuantitys(context, shopid, goodsid, new HttpCallBack<GetCartDetailGoodsQuantity>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }
            @Override
            public void onSuccess(GetCartDetailGoodsQuantity getCartDetailGoodsQuantity) {
                getView().getCartDetailGoodsQuantitys(getCartDetailGoodsQuantity);
            }

        });
    }

    @Override
    public void delCustomerCart(Context context, int goodid) {
        getView().onLoading();
        // The goods id alone selects what to remove, and the CommonBean reply is passed to the
        // view unchanged.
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
        // No onLoading here, unlike the add and delete calls. The view receives only
        // getCustomerCart or onError for this read.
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
        // shopId, goodsId and quantity are forwarded as given. The quantity is not checked here,
        // so zero or negative values pass through to the model.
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
