/*
 * Fetches one page of red envelopes through RedPageListModel with the given status and orderBy
 * arguments, then shows the RedPackgeListBean.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.RedPackgeListBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.RedPageListContract;
import com.belridor.huhushop.mycenter.model.RedPageListModel;
import com.altador.framework.mvp.base.BasePresenter;

public class RedPageListPresenter extends BasePresenter<RedPageListContract.RedPageListView, RedPageListModel> implements RedPageListContract.RedPageListPresenter {

    @Override
    public void getPackgeList(Context context, String status, String orderBy, int pageIndex, int pageSize) {
        // status and orderBy are strings passed through without checks. pageIndex and pageSize
        // come from the caller, so paging state lives in the view. No loading state is shown.
        getModel().getPackgeList(context, status, orderBy, pageIndex, pageSize, new HttpCallBack<RedPackgeListBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(RedPackgeListBean bean) {
                getView().showRedPackgeList(bean);
            }
        });
    }
}
