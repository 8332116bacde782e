/*
 * Groups three requests: a withdrawal by card number, int amount, bank code and card name; a bank
 * list fetched with a token; and removal of a bank by id and token. Withdrawal and removal each
 * have a success view method taking a CommonBean and a failure method taking an Exception. The
 * bank list has a single result method.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BankListBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class TixianContract {

    public interface TixianModel {
        /**
         * amount is an int, so it cannot carry a fractional value.
         */
        void requestTixian(Context mContext, String cardNo, int amount, String bankCode, String cardName, HttpCallBack httpCallBack);
        void getBankList(Context mContext, String token, HttpCallBack httpCallBack);
        void unApplayBank(Context mContext, int bankId, String token, HttpCallBack httpCallBack);
    }
    public interface TixianView extends BaseView {
        void showTixianSuccess(CommonBean bean);
        void showTixianFail(Exception e);

        void showBankListResult(BankListBean bankListBean);

        void showunApplayBankSuccess(CommonBean bean);

        void showunApplayBankFail(Exception e);
    }

    public interface TixianPresenter {
        void requestTixian(Context mContext, String cardNo, int amount, String bankCode, String cardName);
        void getBankList(Context mContext, String token);
        void unApplayBank(Context mContext, int  bankId,String token);
    }


}
