/*
 * Pairs an earnings summary request, which needs only a Context, with an earnings list filtered by
 * token and month and paged by page and rows. The summary arrives as an EarningBean and the list
 * as an EarningsListBean, each through its own view method.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.EarningsListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class TuiGuangContract {

    public interface TuiGuangModel {
        void getEarnings(Context mContext, HttpCallBack httpCallBack);
        void getEarningsList(Context mContext, String token, String month, int page,int rows, HttpCallBack httpCallBack);
    }
    public interface TuiGuangView extends BaseView {
        void showEarnings(EarningBean bean);
        void showtEarningsList(EarningsListBean bean);
    }

    public interface TuiGuangPresenter {
        void getEarnings(Context mContext);
        void getEarningsList(Context mContext, String token, String month, int page,int rows);
    }


}
