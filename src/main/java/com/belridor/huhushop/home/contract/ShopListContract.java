/*
 * Declares interfaces for a paged shop list filtered by category and area, with reads of and
 * additions to a store's cart. Presenter methods drop the model's HttpCallBack; shops come back as
 * ShopBean and cart data as AddCustomerCartBean.DataBean.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ShopListContract {


    public interface ShopListView extends BaseView {


        void showShopList(ShopBean shopBean);


        void getCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void showGetAddCustomerCart(AddCustomerCartBean.DataBean dataBean);


    }


    public interface ShopListModel {

        /**
         * categoryid and areaText are both ints, despite the latter's name; page and pagesize
         * select the slice.
         */
        void getShopList(Context context, int page, int pagesize, int categoryid, int areaText, HttpCallBack httpCallBack);


        void getCustomerCart(Context context, int shopid, HttpCallBack httpCallBack);


        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore, HttpCallBack httpCallBack);


    }


    public interface ShopListPresenter {

        void getShopList(Context context, int page, int pagesize, int categoryid, int areaText);


        void getCustomerCart(Context context, int shopid);

        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore);


    }
}
