/*
 * Presenter for MainActivity: getVersion asks the model for version data and on success hands the
 * VersionBean straight to the view's onVersion.
 */
package com.belridor.huhushop;

import android.content.Context;

import com.belridor.huhushop.bean.VersionBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainContract.MainView, MainModel> implements MainContract.MainPresenter {
    @Override
    public void getNavigationIcon() {

    }

    @Override
    public void getVersion(Context context) {

        getModel().getVersion(context, new HttpCallBack<VersionBean>() {
            @Override
            protected void onFail(Exception e) {

            }

            @Override
            public void onSuccess(VersionBean bean) {
                // Passes the bean unchanged; MainActivity.onVersion itself skips beans whose
                // version info is null.
                getView().onVersion(bean);
            }
        });
    }
}
