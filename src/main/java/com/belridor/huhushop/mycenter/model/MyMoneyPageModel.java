/*
 * Fetches the customer wallet in a single request with no parameters. The Context selects the
 * HttpUtils instance, and the caller's HttpCallBack gets the raw reply.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.MyMoneyPageContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class MyMoneyPageModel extends BaseModel implements MyMoneyPageContract.MyMoneyPageModel {
    /**
     * Nothing is cached, so each call queries the wallet again.
     */
    @Override
    public void getCustomerWallet(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/getCustomerWallet")
                .execute(callBack);
    }
}
