/*
 * Serves the shop store screen by passing store details, shop types, favorite status and cart
 * actions to ShopStoreModel, then sending each answer back to the view. Every method creates its
 * own HttpCallBack. Success goes to a dedicated view method, and failure goes to onError, except
 * for the favorite check, whose onFail is empty. Loading is shown only before cart delete and cart
 * add.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.AddFavoriteBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.IsFavoriteBean;
import com.belridor.huhushop.bean.ShopInfoBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.home.contract.ShopStoreContract;
import com.belridor.huhushop.home.model.ShopStoreModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class ShopStorePresenter extends BasePresenter<ShopStoreContract.ShopStoreView, ShopStoreModel> implements
        ShopStoreContract.ShopStorePresenter {
    @Override
    public void getShopStoreInfo(Context context, int shopId, double lat, double lng) {
        // This overload also sends lat and lng. Its result lands in the same showShopStoreInfo as
        // the shopId-only overload, so the view cannot tell which request produced a given bean.
        getModel().getShopStoreInfo(context, shopId, lat, lng, new HttpCallBack<ShopStoreInfoBean>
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
    public void getShopStoreInfo(Context context, int shopId) {
        // Differs from the overload above only in sending no coordinates; the success and failure
        // paths are identical.
        getModel().getShopStoreInfo(context, shopId, new HttpCallBack<ShopStoreInfoBean>() {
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
    public void getShopTypes(Context context, int shopId) {
        // The model answers with a ShopInfoBean, which reaches the view through showShopInfo.
        getModel().getShopTypes(context, shopId, new HttpCallBack<ShopInfoBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopInfoBean bean) {
                getView().showShopInfo(bean);
            }
        });
    }

    @Override
    public void delCustomerCart(Context context, int goodid) {
        // Loading is shown before the removal, and the CommonBean reply from the model is then
        // passed through as it is.
        getView().onLoading();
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

    /*
        是否收藏
     */
    @Override
    public void isFavorite(Context context, int shopId) {
        // The IsFavoriteBean is passed whole to showIsFavoriteResult, so the view reads the
        // favorite status out of it itself.
        getModel().isFavorite(context, shopId, new HttpCallBack<IsFavoriteBean>() {
            @Override
            public void onSuccess(IsFavoriteBean bean) {
                getView().showIsFavoriteResult(bean);
            }

            // With this body empty, a failed check makes no call on the view: neither a result nor
            // onError is delivered.
            @Override
            protected void onFail(Exception ex) {

            }
        });
    }

    /*
        添加收藏
     */
    @Override
    public void addFavorite(Context context, int shopId) {
        // The AddFavoriteBean reply from the model goes unchanged to addFavoriteSuccess, and a
        // failure goes to onError.
        getModel().addFavorite(context, shopId, new HttpCallBack<AddFavoriteBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(AddFavoriteBean bean) {
                getView().addFavoriteSuccess(bean);
            }
        });
    }

    /*
        移除收藏
     */
    @Override
    public void delFavorite(Context context, int shopId) {
        getModel().delFavorite(context, shopId, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            // The CommonBean is not passed on. delFavoriteSuccess takes no argument, so the view
            // learns only that the removal call succeeded.
            @Override
            public void onSuccess(CommonBean bean) {
                getView().delFavoriteSuccess();
            }
        });
    }

    @Override
    public void getCustomerCart(Context context, int userId) {
        // The cart is read by userId with no loading state. The DataBean goes straight to
        // getCustomerCart.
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
        // shopId, goodsId and quantity are forwarded unchecked. The reply reaches
        // showGetAddCustomerCart, or the error reaches onError, after the loading state set just
        // above.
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
