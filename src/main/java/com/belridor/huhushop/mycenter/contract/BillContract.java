/*
 * Describes a bill list query filtered by search text, a token, and start and end dates given as
 * int values. The view is handed one BillListBean per response.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BillListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class BillContract {

    public interface BillModel {
        /**
         * The dates are plain ints, so their unit and format are set by the implementing code and
         * the server, not by this interface.
         */
        void getBillList(Context mContext, String searchText, String token, int startDate, int endDate, HttpCallBack httpCallBack);
    }
    public interface BillView extends BaseView {
        void showBillList(BillListBean bean);
    }

    public interface BillPresenter {
        void getBillList(Context mContext, String searchText, String token, int startDate, int endDate);
    }


}
