/*
 * Connects the registration view to its model for two steps: requesting an SMS code and submitting
 * the registration. Each method passes the view's input to the model together with an anonymous
 * HttpCallBack that forwards the outcome to the view. getView() is called only when a response
 * arrives, not when the request starts.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.bean.VerifyCodeBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.RegiseterContract;
import com.belridor.huhushop.mycenter.model.RegiseterModel;
import com.altador.framework.mvp.base.BasePresenter;

public class RegiseterPresenter extends BasePresenter<RegiseterContract.RegiseterView, RegiseterModel> implements RegiseterContract.RegiseterPresenter {
    @Override
    public void getSmsCode(Context context, String phone) {
        getModel().getSmsCode(context, phone, new HttpCallBack<VerifyCodeBean>() {
            @Override
            protected void onFail(Exception e) {
                // A failed code request asks the view to offer a fresh request, and the exception
                // itself is dropped here.
                getView().showReGetVerifyCode();
            }

            @Override
            public void onSuccess(VerifyCodeBean bean) {
                getView().verifyCodeResult(bean);
            }
        });
    }

    @Override
    public void regiseter(Context context, String phone, String password, String smsCode, String invitationCode, String nickname) {
        getModel().regiseter(context, phone, password, smsCode, invitationCode,nickname, new HttpCallBack<UserInfoBean>() {
            @Override
            protected void onFail(Exception e) {
                // Unlike a failed SMS request, a failed registration hands the exception itself to
                // the view.
                getView().onFail(e);
            }

            @Override
            public void onSuccess(UserInfoBean bean) {
                getView().registerSuccess(bean);
            }
        });
    }
}
