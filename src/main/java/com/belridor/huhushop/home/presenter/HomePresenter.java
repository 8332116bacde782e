/*
 * Feeds the home screen: user info, location-based banners, two store lists, today's income and
 * the cart count. Each method asks HomeModel for one response and hands the received bean to a
 * dedicated view method, and failures go to onError. Some calls first put the view into its
 * loading state and others do not. The view must therefore cope with results that arrive with or
 * without a prior onLoading.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BannerBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.bean.TodayIncomeBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.home.contract.HomeContract;
import com.belridor.huhushop.home.model.HomeModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeContract.HomeView, HomeModel> implements HomeContract.HomePresenter {

    /**
     * Calls onLoading before the request, so the view's loading state always comes before either
     * getUserInfoResult or onError.
     */
    @Override
    public void getUserInfo(Context context) {
        getView().onLoading();
        getModel().getUserInfo(context, new HttpCallBack<UserInfoBean>() {

            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                getView().getUserInfoResult(bean);
            }
        });
    }

    @Override
    public void getBannerList(Context context,double latitude, double longitude) {
        getModel().getBannerList(context,latitude,longitude , new HttpCallBack<BannerBean>() {
            @Override
            protected void onFail(Exception ex) {
            }

            @Override
            public void onSuccess(BannerBean data) {
                getView().showBanner(data);
            }
        });
    }
    /**
     * Both store list methods take the same coordinates, paging values and sort fields. They
     * differ only in the model call and in the view method that receives the list. The sortField
     * and sortType strings pass through unchanged.
     */
    @Override
    public void getShopStoreList(Context context, double latitude, double longitude,int pageIndex,int pageNumber,String sortField,String sortType) {

        getModel().getShopStoreList(context,latitude,longitude,pageIndex,pageNumber,sortField,sortType,new HttpCallBack<ShopStoreListBane>(){

            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShopStoreListBane shopStoreListBane) {
                getView().showShopStoreList(shopStoreListBane);

            }
        });
    }

    /**
     * Results go to showOutShopStoreList rather than showShopStoreList, so the two lists always
     * arrive at different view methods.
     */
    @Override
    public void getOutShopStoreList(Context context, double latitude, double longitude, int pageIndex, int pageNumber, String sortField, String sortType) {
        getModel().getOutShopStoreList(context,latitude,longitude,pageIndex,pageNumber,sortField,sortType,new HttpCallBack<ShopStoreListBane>(){

            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShopStoreListBane shopStoreListBane) {
                getView().showOutShopStoreList(shopStoreListBane);

            }
        });
    }

    /**
     * Like getUserInfo, this shows loading first and then delivers either the TodayIncomeBean or
     * the error.
     */
    @Override
    public void getCustomerTodayIncome(Context context) {
        getView().onLoading();
        getModel().getCustomerTodayIncome(context, new HttpCallBack<TodayIncomeBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(TodayIncomeBean bean) {
                getView().getCustomerTodayIncome(bean);
            }
        });
    }


    /**
     * The count arrives as a GetCartDetailGoodsQuantity bean and is passed to the view unchanged,
     * after the loading state has been shown.
     */
    @Override
    public void getCustomerCartCount(Context context) {
        getView().onLoading();
        getModel().getCustomerCartCount(context, new HttpCallBack<GetCartDetailGoodsQuantity>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(GetCartDetailGoodsQuantity bean) {
                getView().getCustomerCartCount(bean);
            }
        });
    }
}
