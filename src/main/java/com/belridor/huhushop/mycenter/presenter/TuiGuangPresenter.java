/*
 * Loads two sets of data for one view, each through the model with an HttpCallBack. getEarnings
 * needs only the context and passes its EarningBean to showEarnings, or the exception to onError.
 * getEarningsList forwards a date range and paging values and passes its EarningsListBean to
 * showtEarningsList.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.EarningsListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.TuiGuangContract;
import com.belridor.huhushop.mycenter.model.TuiGuangModel;
import com.altador.framework.mvp.base.BasePresenter;

public class TuiGuangPresenter extends BasePresenter<TuiGuangContract.TuiGuangView, TuiGuangModel> implements TuiGuangContract.TuiGuangPresenter {

    @Override
    public void getEarnings(Context context) {

        // No loading state is set before this request, so results reach the view only through this
        // callback.
        getModel().getEarnings(context, new HttpCallBack<EarningBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(EarningBean resultInfo) {
                getView().showEarnings(resultInfo);
            }
        });
    }

    @Override
    public void getEarningsList(Context context, String startDate, String endDate, int pageNumber, int pageSize) {

        // Dates and paging values go to the model unchanged. The view must supply a valid page,
        // since nothing here checks it.
        getModel().getEarningsList(context, startDate, endDate, pageNumber, pageSize, new HttpCallBack<EarningsListBean>() {
            @Override
            protected void onFail(Exception e) {

            }

            @Override
            public void onSuccess(EarningsListBean resultInfo) {
                getView().showtEarningsList(resultInfo);
            }
        });
    }
}
