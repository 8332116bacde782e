/*
 * Groups four invitation-related requests. Three call fixed endpoints with no parameters, while
 * invitation fetches whatever url the caller passes. Every reply goes to the supplied
 * HttpCallBack.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.InvitationContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class InvitationModel extends BaseModel implements InvitationContract.InvitationModel {
    /**
     * The url is used as given and no parameters are added, so the caller owns its full content. A
     * null or malformed url is not checked here.
     */
    @Override
    public void invitation(Context context, String url, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url(url)
                .execute(callBack);
    }

    /**
     * Request with no parameters; it differs from 邀请用户 only in the endpoint.
     */
    @Override
    public void 邀请商户(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/customerInviteMerchant")
                .execute(callBack);
    }

    @Override
    public void 邀请用户(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/customerInviteCustomer")
                .execute(callBack);
    }

    /**
     * Builds the same request as MakeMoneyModel's method of the same name.
     */
    @Override
    public void 用户我要赚钱链接(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getEarnMoneyUrl")
                .execute(callBack);
    }
}
