/*
 * Declares a red envelope list query whose parameters exactly match BillContract's bill query:
 * search text, a token, and start and end dates as int values. The view receives a
 * RedPackgeListBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.RedPackgeListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class RedPageListContract {

    public interface RedPageListModel {
        void getPackgeList(Context mContext, String searchText, String token, int startDate, int endDate, HttpCallBack httpCallBack);
    }
    public interface RedPageListView extends BaseView {
        void showRedPackgeList(RedPackgeListBean bean);
    }

    public interface RedPageListPresenter {
        void getPackgeList(Context mContext, String searchText, String token, int startDate, int endDate);
    }


}
