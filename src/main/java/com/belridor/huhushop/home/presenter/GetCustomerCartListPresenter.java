/*
 * Loads the customer's cart list and deletes single cart entries through GetCustomerCartListModel.
 * Each result is passed to the matching method on the view: getCustomerCartList for the list, and
 * delCustomerCart for the delete outcome. Only the delete flow switches the view into its loading
 * state and reports errors.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.home.contract.GetCustomerCartListContract;
import com.belridor.huhushop.home.model.GetCustomerCartListModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class GetCustomerCartListPresenter extends BasePresenter<GetCustomerCartListContract.GetCustomerCartListView
        , GetCustomerCartListModel> implements GetCustomerCartListContract.GetCustomerCartListPresenter {

    @Override
    public void getCustomerCartList(Context context, int customerId, int shopType) {

        getModel().getCustomerCartList(context, customerId, shopType, new HttpCallBack<GetCustomerCartListBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
            }

            @Override
            public void onSuccess(GetCustomerCartListBean.DataBean data) {
                getView().getCustomerCartList(data);
            }
        });
    }

    /**
     * Shows the loading state before the request, then delivers either onError or the CommonBean
     * returned by the delete. The list is not reloaded here, so refreshing after a removal is left
     * to the view.
     */
    @Override
    public void delCustomerCart(Context context, int customerCartParamId) {
         getView().onLoading();
         getModel().delCustomerCart(context, customerCartParamId, new HttpCallBack<CommonBean>() {
             @Override
             protected void onFail(Exception e) {
                 getView().onError(e);
             }

             @Override
             public void onSuccess(CommonBean successBean) {
                 getView().delCustomerCart(successBean);
             }
         });
    }
}
