/*
 * Defines a lookup of one bill's details by its workFlowNo string. The model reports through an
 * HttpCallBack, and the view receives a BillInfoBean through showBillInfoResult.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.BillInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class BillInfoContract {

    public interface BillInfoModel {
        void getBillInfo(Context mContext, String workFlowNo, HttpCallBack httpCallBack);
    }
    public interface BillInfoView extends BaseView {
        void showBillInfoResult(BillInfoBean bean);
    }

    public interface BillInfoPresenter {
        void getBillInfo(Context mContext, String workFlowNo);
    }


}
