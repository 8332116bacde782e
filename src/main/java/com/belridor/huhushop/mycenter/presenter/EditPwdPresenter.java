/*
 * Changes the login password by sending the old and the new password through EditPwdModel, without
 * showing a loading state.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.EditPwdContract;
import com.belridor.huhushop.mycenter.model.EditPwdModel;
import com.altador.framework.mvp.base.BasePresenter;

public class EditPwdPresenter extends BasePresenter<EditPwdContract.EditPwdView, EditPwdModel> implements EditPwdContract.EditPwdPresenter {

    @Override
    public void changLoginPwd(Context context, String oldPwd, String newPwd) {

        getModel().changLoginPwd(context, oldPwd, newPwd, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                // The CommonBean reply is ignored: reaching onSuccess is itself the signal, so the
                // view gets changePwdSuccess with no data, while failures go to onError.
                getView().changePwdSuccess();
            }
        });
    }
}
