/*
 * Declares the home screen's view, model and presenter interfaces: banners and two store lists
 * fetched by coordinates, plus user info, cart count and today's income. Location-based model
 * calls take latitude, then longitude. The store lists also take a sort type, a page, a sid and a
 * shop name. Presenter methods match the model ones, minus the callback.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BannerBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.bean.TodayIncomeBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class HomeContract {

    /**
     * view
     */
    public interface HomeView extends BaseView {
        void showBanner(BannerBean bannerBean);

        void showShopStoreList(ShopStoreListBane bean);

        void getUserInfoResult(UserInfoBean bean);

        void showOutShopStoreList(ShopStoreListBane bean);

        void getCustomerCartCount(GetCartDetailGoodsQuantity bean);

        void getCustomerTodayIncome(TodayIncomeBean bean);
    }

    /**
     * model
     */
    public interface HomeModel {
        void getBannerList(Context context, double latitude, double longitude, HttpCallBack callBack);

        /**
         * The model takes sid before shopname, but HomePresenter.getShopStoreList takes shopname
         * before sid, so forwarding code must swap the two. Both are Strings, so a wrong order
         * still compiles.
         */
        void getShopStoreList(Context context, double latitude, double longitude, int sortType, int page, String sid, String shopname, HttpCallBack callBack);

        /**
         * Uses the same argument order as getShopStoreList and has the same sid/shopname swap
         * against the presenter. Its results go to showOutShopStoreList instead of
         * showShopStoreList.
         */
        void getOutShopStoreList(Context context, double latitude, double longitude, int sortType, int page, String sid, String shopname, HttpCallBack callBack);

        void getUserInfo(Context context, HttpCallBack callBack);

        void getCustomerCartCount(Context context, HttpCallBack callBack);

        void getCustomerTodayIncome(Context context, HttpCallBack callBack);
    }

    public interface HomePresenter {
        void getBannerList(Context context, double latitude, double longitude);

        void getShopStoreList(Context context, double latitude, double longitude, int sortType, int page, String shopname, String sid);

        void getOutShopStoreList(Context context, double latitude, double longitude, int sortType, int page, String shopname, String sid);

        void getUserInfo(Context context);

        void getCustomerCartCount(Context context);

        void getCustomerTodayIncome(Context context);
    }
}
