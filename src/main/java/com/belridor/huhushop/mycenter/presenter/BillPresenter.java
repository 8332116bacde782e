/*
 * Fetches one page of the bill list, filtered by bill type and date, through BillModel and hands
 * the BillListBean to showBillList.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BillListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.BillContract;
import com.belridor.huhushop.mycenter.model.BillModel;
import com.altador.framework.mvp.base.BasePresenter;

public class BillPresenter extends BasePresenter<BillContract.BillView, BillModel> implements BillContract.BillPresenter {

    @Override
    public void getBillList(Context context, String billType, String date, int pageIndex, int pageSize) {
        // Paging is driven by the caller: pageIndex and pageSize pass through untouched, and no
        // loading state is shown, so choosing the next page and merging pages happen in the view.
        getModel().getBillList(context, billType, date, pageIndex, pageSize, new HttpCallBack<BillListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BillListBean bean) {
                getView().showBillList(bean);
            }
        });
    }

}
