/*
 * Declares a login request that takes a password, a channel number, a value that is either a
 * mobile number or an open id, and an int type. A successful login delivers a UserInfoBean to the
 * view.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class LoginContract {

    public interface LoginModel {
        void login(Context mContext, String pwd, String cahnnelNo, String mobileOrOpenId, int type, HttpCallBack httpCallBack);
    }

    public interface LoginView extends BaseView {
        void loginSuccess(UserInfoBean bean);
    }

    public interface LoginPresenter {
        void login(Context mContext, String pwd, String cahnnelNo, String mobileOrOpenId, int type);
    }


}
