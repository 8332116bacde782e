/*
 * Declares a bank card application that sends one ApplyBankRequestData object instead of separate
 * fields. applyBankSuccess takes no argument, so nothing from the response body reaches the view
 * through it.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class SettingBankPwdContract {

    public interface SettingBankPwdModel {
        void applyBankCar(Context mContext, ApplyBankRequestData apiBean, HttpCallBack httpCallBack);
    }

    public interface SettingBankPwdView extends BaseView {
        void applyBankSuccess();
    }

    public interface SettingBankPwdPresenter {
        void applyBankCar(Context mContext, ApplyBankRequestData data);
    }


}
