/*
 * Implements the main contract's model, whose working call requests version data from a fixed
 * server endpoint through the framework's HTTP builder.
 */
package com.belridor.huhushop;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class MainModel extends BaseModel implements MainContract.MainModel {
    @Override
    public void getNavigationIcon() {

    }

    @Override
    public void getVersion(Context context,HttpCallBack back) {
        // Builds the request from the caller's context, adds appType 2 and systemType android as
        // parameters, and passes the result to the caller's callback.
        HttpUtils.with(context)
                .url("https://app.shop-demo.example:8022/api/plat/common/getVersion")
                .addParam("appType", 2)
                .addParam("systemType", "android")
                .execute(back);
    }
}
