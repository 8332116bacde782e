/*
 * Declares interfaces for a goods detail screen: store info, goods info, a paged list filtered by
 * two area ids, and cart reads, additions, deletions and two quantity queries. Presenter methods
 * repeat the model arguments without the HttpCallBack. Ids here are ints, unlike the long ids in
 * ShopCarContract.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopInfoResultBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ShopInfoContract {

    /**
     * view
     */
    public interface ShopInfoView extends BaseView {

        void showShopStoreInfo(ShopStoreInfoBean shopStoreInfoBean);

        void showShopInfo(ShopInfoResultBean shopInfoResultBean);

        void showWantShopList(ShopBean bean);


        void getCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void showGetAddCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void getCartDetailGoodsQuantity(GetCartDetailGoodsQuantity bean);

        void delCustomerCart(CommonBean commonBean);

        void getCartDetailGoodsQuantitys(GetCartDetailGoodsQuantity bean);
    }


    public interface ShopInfoModel {
        void getShopStoreInfo(Context context, int storeId, HttpCallBack httpCallBack);

        /**
         * The model calls this id shopugoods while the presenter calls it cartIds; in both it is
         * the single int after the context.
         */
        void getShopInfo(Context context, int shopugoods, HttpCallBack httpCallBack);


        /**
         * page and pagesize pick the slice; areaone and areatwo are two int area filters passed in
         * that order.
         */
        void getWantShopList(Context context, int page, int pagesize, int areaone, int areatwo, HttpCallBack httpCallBack);


        void getCustomerCart(Context context, int shopid, HttpCallBack httpCallBack);


        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore, HttpCallBack httpCallBack);


        /**
         * getCartDetailGoodsQuantity and getCartDetailGoodsQuantitys take the same shopid and
         * isopen arguments. Each has its own view method of the same GetCartDetailGoodsQuantity
         * type, so each result must go to the view method that matches its request.
         */
        void getCartDetailGoodsQuantity(Context context, int shopid, int isopen, HttpCallBack httpCallBack);


        void delCustomerCart(Context context, int carid, HttpCallBack httpCallBack);


        void getCartDetailGoodsQuantitys(Context context, int shopid, int isopen, HttpCallBack httpCallBack);
    }

    public interface ShopInfoPresenter {
        void getShopStoreInfo(Context context, int storeId);

        void getShopInfo(Context context, int cartIds);

        void getWantShopList(Context context, int page, int pagesize, int areaone, int areatwo);


        void getCustomerCart(Context context, int shopid);


        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore);


        void getCartDetailGoodsQuantity(Context context, int shopid, int isopen);


        void delCustomerCart(Context context, int carid);


        void getCartDetailGoodsQuantitys(Context context, int shopid, int isopen);
    }
}
