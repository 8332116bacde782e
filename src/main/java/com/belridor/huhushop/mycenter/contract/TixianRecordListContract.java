/*
 * Defines a withdrawal record list query, filtered by a month string and a token and paged by page
 * and rows. The model interface is named TixianRecordListViewModel, and results reach the view as
 * a TixianListBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.TixianListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class TixianRecordListContract {

    public interface TixianRecordListViewModel {
        void  getTixianRecordList(Context mContext,  String month, String token,int page, int rows,HttpCallBack httpCallBack);
    }

    public interface TixianRecordListView extends BaseView {
        void showList(TixianListBean bean);
    }

    public interface TixianRecordListPresenter {
        void getTixianRecordList(Context mContext,  String month, String token,int page, int rows);
    }



}
