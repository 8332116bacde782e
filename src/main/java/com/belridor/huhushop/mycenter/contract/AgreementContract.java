/*
 * Defines an agreement request with no parameters. The model reports through an HttpCallBack, the
 * presenter version needs only a Context, and the view gets an AgreementBean through showSuccess.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.AgreementBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class AgreementContract {

    public interface AgreementModel {
        void agreement(Context mContext, HttpCallBack httpCallBack);
    }

    public interface AgreementView extends BaseView {
        void showSuccess(AgreementBean bean);
    }

    public interface AgreementPresenter {
        void agreement(Context mContext);
    }


}
