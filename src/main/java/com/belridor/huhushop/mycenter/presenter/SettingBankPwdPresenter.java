/*
 * Sends a bank card application from the view to the model and reports the outcome back to the
 * view. The view is put into its loading state first. The model's callback then calls either
 * onError or applyBankSuccess. Both view and model come from BasePresenter and must be attached
 * before applyBankCar runs.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.SettingBankPwdContract;
import com.belridor.huhushop.mycenter.model.SettingBankPwdModel;
import com.altador.framework.mvp.base.BasePresenter;

public class SettingBankPwdPresenter extends BasePresenter<SettingBankPwdContract.SettingBankPwdView, SettingBankPwdModel> implements SettingBankPwdContract.SettingBankPwdPresenter {
    @Override
    public void applyBankCar(Context context, ApplyBankRequestData requestData) {
        getView().onLoading();
        getModel().applyBankCar(context, requestData, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);

            }

            @Override
            public void onSuccess(CommonBean resultInfo) {
                // The CommonBean result is not passed on, so the view only learns that the request
                // succeeded.
                getView().applyBankSuccess();

            }
        });
    }
}
