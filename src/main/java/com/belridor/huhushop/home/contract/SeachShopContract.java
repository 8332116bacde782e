/*
 * Declares interfaces for a shop search screen that also reads, adds to and deletes from a store's
 * cart. Model calls take the presenter's arguments plus an HttpCallBack. Results come back as
 * ShopBean, AddCustomerCartBean.DataBean or CommonBean.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class SeachShopContract {
    public interface SeachShopView extends BaseView {

        void showShopList(ShopBean shopBean);

        void getCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void showGetAddCustomerCart(AddCustomerCartBean.DataBean dataBean);

        void delCustomerCart(CommonBean commonBean);


    }


    public interface SeachShopModel {

        /**
         * cid is a String here, while ShopListContract takes an int categoryid; keyword, page and
         * pagesize complete the query.
         */
        void searchShop(Context context, String cid, String keyword, int page, int pagesize, HttpCallBack httpCallBack);

        void getCustomerCart(Context context, int shopid, HttpCallBack httpCallBack);


        /**
         * isopen and buyscore are passed as ints. The result reaches the view through
         * showGetAddCustomerCart, not getCustomerCart, though both carry the same DataBean type.
         */
        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore, HttpCallBack httpCallBack);


        void delCustomerCart(Context context, int carid, HttpCallBack httpCallBack);//删除发现订单


    }


    public interface SeachShopPresenter {

        void searchShop(Context context, String cid, String keyword, int page, int pagesize);

        void getCustomerCart(Context context, int shopid);//查询店铺的购物车

        void getAddCustomerCart(Context context, int shopid, int isopen, int buyscore);//加入购物车

        void delCustomerCart(Context context, int carid);//删除发现订单
    }
}
