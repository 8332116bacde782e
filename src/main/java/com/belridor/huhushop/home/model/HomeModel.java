/*
 * Supplies the home screen's data requests: main page content for a location, the cart count,
 * today's income, the customer record, and two merchant lists. Every method builds one HttpUtils
 * request, passes the outcome only to the caller's HttpCallBack, and keeps no state between calls.
 * The two merchant list methods send identical parameters and differ only in the endpoint they
 * call, so parameter changes have to be made in both to keep them alike.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.HomeContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class HomeModel extends BaseModel implements HomeContract.HomeModel {
    @Override
    public void getBannerList(Context context,  double latitude, double longitude,HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getMainpage")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .execute(callBack);
    }

    @Override
    public void getCustomerCartCount(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/cart/common/getCustomerCartCount")
                .execute(callBack);
    }

    @Override
    public void getCustomerTodayIncome(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/getCustomerTodayIncome")
                .execute(callBack);
    }

    @Override
    public void getUserInfo(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getCustomer")
                .execute(callBack);
    }

    @Override
    public void getShopStoreList(Context context, double latitude, double longitude, int pageIndex, int pageNumber, String cityCode, String cityName, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/merchant/common/getMerchantList")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .addParam("cityCode",cityCode)
                .addParam("cityName",cityName)
                .execute(callBack);
    }

    @Override
    public void getOutShopStoreList(Context context, double latitude, double longitude, int pageIndex, int pageNumber, String cityCode, String cityName, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/merchant/common/getOutMerchantList")
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .addParam("cityCode",cityCode)
                .addParam("cityName",cityName)
                .execute(callBack);
    }
}
