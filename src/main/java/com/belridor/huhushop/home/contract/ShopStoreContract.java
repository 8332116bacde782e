/*
 * Declares interfaces for a store page: store info, the store's goods types, cart reads, additions
 * and deletions, and adding, removing and checking a favorite. Presenter methods mirror the model
 * without the HttpCallBack. One extra getShopStoreInfo overload also takes latitude and longitude,
 * and the model has no matching signature for it.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.AddFavoriteBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.IsFavoriteBean;
import com.belridor.huhushop.bean.ShopInfoBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ShopStoreContract {


    public interface ShopStoreView extends BaseView {

        void showShopStoreInfo(ShopStoreInfoBean shopStoreInfoBean);

        void showShopInfo(ShopInfoBean infoBean);

        void getCustomerCart(AddCustomerCartBean.DataBean dataBean);


        void showGetAddCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void delCustomerCart(CommonBean commonBean);


        void delFavoriteSuccess();

        void addFavoriteSuccess(AddFavoriteBean bean);

        void showIsFavoriteResult(IsFavoriteBean bean);
    }


    public interface ShopStoreModel {
        void getShopStoreInfo(Context context, int storeId, HttpCallBack callBack);

        void getShopTypes(Context context, int storeId, HttpCallBack callBack);

        void getCustomerCart(Context context, int shopid, HttpCallBack httpCallBack);


        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore, HttpCallBack httpCallBack);

        void delCustomerCart(Context context, int carid, HttpCallBack httpCallBack);


        /**
         * addFavorite, delFavorite and isFavorite all key on storeId. Adding returns an
         * AddFavoriteBean, deleting only signals delFavoriteSuccess, and checking gives an
         * IsFavoriteBean.
         */
        void addFavorite(Context context, int storeId, HttpCallBack callBack);


        void delFavorite(Context context, int storeId, HttpCallBack callBack);


        void isFavorite(Context context, int storeId, HttpCallBack callBack);
    }

    public interface ShopStorePresenter {
        void getShopStoreInfo(Context context, int storeId);

        /**
         * Overload that adds latitude and longitude; the model's getShopStoreInfo takes only the
         * store id, so the coordinates have no model parameter to go to.
         */
        void getShopStoreInfo(Context context, int storeId, double latitude, double longitude);

        void getShopTypes(Context context, int storeId);

        void getCustomerCart(Context context, int shopid);

        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore);

        void delCustomerCart(Context context, int carid);


        void addFavorite(Context context, int storeId);


        void delFavorite(Context context, int storeId);

        void isFavorite(Context context, int storeId);
    }
}
