/*
 * Fetches one page of records for the view. The date range and paging values pass unchanged to the
 * model. The callback sends the parsed TixianListBean to showList, or the exception to onError.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.TixianListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.TixianRecordListContract;
import com.belridor.huhushop.mycenter.model.TixianRecordListViewModel;
import com.altador.framework.mvp.base.BasePresenter;

public class TixianRecordListPresenter extends BasePresenter<TixianRecordListContract.TixianRecordListView, TixianRecordListViewModel> implements TixianRecordListContract.TixianRecordListPresenter {

    @Override
    public void getTixianRecordList(Context context, String startTime, String endTime, int pageNumber, int pageSize) {


        // pageNumber and pageSize are not checked here. Whatever the caller supplies, such as zero
        // or a negative page, reaches the model as is.
        getModel().getTixianRecordList(context, startTime, endTime, pageNumber, pageSize, new HttpCallBack<TixianListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(TixianListBean resultInfo) {
                getView().showList(resultInfo);
            }
        });
    }
}
