/*
 * Declares the three roles of the main screen's MVP setup. The view receives a VersionBean through
 * onVersion, the presenter exposes getVersion, and the model performs the request and reports to
 * an HttpCallBack.
 */
package com.belridor.huhushop;

import android.content.Context;

import com.belridor.huhushop.bean.VersionBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class MainContract {
    interface MainView extends BaseView {
        void onVersion(VersionBean versionBean);
    }

    interface MainPresenter {
        void getNavigationIcon();

        void getVersion(Context context);
    }

    interface MainModel {
        void getNavigationIcon();

        void getVersion(Context context,HttpCallBack back);

    }
}
