/*
 * Loads the details of one bill by its id through BillInfoModel and shows the resulting
 * BillInfoBean, or passes the failure to onError.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.BillInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.BillInfoContract;
import com.belridor.huhushop.mycenter.model.BillInfoModel;
import com.altador.framework.mvp.base.BasePresenter;

public class BillInfoPresenter extends BasePresenter<BillInfoContract.BillInfoView, BillInfoModel> implements BillInfoContract.BillInfoPresenter {
    @Override
    public void getBillInfo(Context context, String billId) {

        // billId is forwarded as is, no loading state is shown before the request, and the view
        // receives the bean unchanged.
        getModel().getBillInfo(context, billId, new HttpCallBack<BillInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BillInfoBean bean) {

                getView().showBillInfoResult(bean);
            }
        });
    }
}
