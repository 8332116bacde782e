/*
 * Declares the interfaces for cancelling a red envelope by its int id. The view method has the
 * same name as the request but takes the framework's BaseResult rather than an app-specific bean.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.base.BaseResult;
import com.altador.framework.mvp.base.BaseView;

public class CustomerContract {

    public interface CustomerContractModel {
        void customerCancelRedenvelope(Context mContext, int redEnvelopeId, HttpCallBack httpCallBack);
    }
    public interface CustomerContractView extends BaseView {
        void customerCancelRedenvelope(BaseResult bean);
    }

    public interface CustomerContractPresenter {
        void customerCancelRedenvelope(Context mContext, int  redEnvelopeId);
    }

}
