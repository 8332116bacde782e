/*
 * Model layer for the agent contract: each method builds a request with no parameters to a fixed
 * backend path and passes the caller's callback to execute, so results arrive through that
 * callback rather than as a return value.
 */
package com.belridor.huhushop.league.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.AgetContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class AgentModel extends BaseModel implements AgetContract.AgetContractModel{
    @Override
    public void getInviteAgent(Context context, HttpCallBack httpCallBack) {
    HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/account/common/getInviteAgent").execute(httpCallBack);
    }

    @Override
    public void getInviteMerchant(Context context, HttpCallBack httpCallBack) {
        // Follows the same pattern as getInviteAgent, but uses the merchant service path instead
        // of the account path.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/merchant/common/getInviteMerchant").execute(httpCallBack);

    }
}
