/*
 * Declares the view, model and presenter interfaces for a paged cart list with deletion of single
 * entries. Presenter methods take the model's arguments without the HttpCallBack. List results
 * reach the view as the DataBean and deletions as a CommonBean.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class GetCustomerCartListContract {


    public interface GetCustomerCartListView extends BaseView {

        void getCustomerCartList(GetCustomerCartListBean.DataBean dataBean);

        void delCustomerCart(CommonBean commonBean);

    }


    public interface GetCustomerCartListModel {

        void getCustomerCartList(Context context, int page, int pagesize, HttpCallBack httpCallBack);

        /**
         * carid selects the one cart entry to delete; page and pagesize play no part here.
         */
        void delCustomerCart(Context context, int carid, HttpCallBack httpCallBack);

    }

    public interface GetCustomerCartListPresenter {

        void getCustomerCartList(Context context, int page, int pagesize);

        void delCustomerCart(Context context, int carid);

    }
}
