/*
 * Covers changing the login password from an old value to a new one. changePwdSuccess takes no
 * argument, so the view learns only that the change went through.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class EditPwdContract {

    public interface EditPwdModel {
        void changLoginPwd(Context mContext,String oldPwd,String pwd, HttpCallBack httpCallBack);
    }

    public interface EditPwdView extends BaseView {
        void changePwdSuccess();
    }

    public interface EditPwdPresenter {
        void changLoginPwd(Context mContext,String oldPwd,String pwd);
    }


}
