/*
 * Combines the bank name lookup from AddBankContract with the ApplyBankRequestData application
 * from SettingBankPwdContract. Here the application has two view methods: failure passes an
 * Exception and success a CommonBean. The name lookup still delivers a BanckNameBean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ApplyBankRequestData;
import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class VerifyBankContract {

    public interface VerifyBankModel {
        void getBanckName(Context mContext, String bankCardNo, HttpCallBack httpCallBack);

        void applyBankCar(Context mContext, ApplyBankRequestData apiBean, HttpCallBack httpCallBack);
    }

    public interface VerifyBankView extends BaseView {
        void showBanckName(BanckNameBean bean);

        void applyBankCarFail(Exception e);

        void applyBankSuccess(CommonBean commonBean);
    }

    public interface VerifyBankPresenter {
        void getBanckName(Context mContext, String bankCardNo);

        void applyBankCar(Context mContext, ApplyBankRequestData apiBean);
    }


}
