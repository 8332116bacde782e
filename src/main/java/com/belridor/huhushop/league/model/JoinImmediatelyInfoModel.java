/*
 * Model for the join-immediately contract. It gathers seven backend calls for customer, agent,
 * earnings, invite and wallet data. Each method builds a request with HttpUtils for the given
 * context and passes the caller's callback to execute. Nothing is returned and no state is held,
 * so the order of calls and any combining of results is up to the caller.
 */
package com.belridor.huhushop.league.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class JoinImmediatelyInfoModel extends BaseModel implements JoinImmediatelyContract.JoinImmediatelyContractModel {
    @Override
    public void getUserInfo(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/customer/common/getCustomer").execute(httpCallBack);
    }

    @Override
    public void getAgentInfo(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/customer/common/getAgentInfo").execute(httpCallBack);
    }

    @Override
    public void inviteCustomerAgent(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/customer/common/inviteCustomerAgent").execute(httpCallBack);
    }


    @Override
    public void getEarnings(Context context, HttpCallBack httpCallBack) {
        // The method name and the server path differ here: getEarnings reads the account service's
        // getCustomerIncome path, which matters when matching client calls to server logs.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/account/common/getCustomerIncome").execute(httpCallBack);

    }

    @Override
    public void 邀请商户(Context context, HttpCallBack httpCallBack) {
        // Sends no merchant details, only the context-bound request to the customerInviteMerchant
        // path, with the outcome delivered to httpCallBack.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/customer/common/customerInviteMerchant").execute(httpCallBack);

    }

    @Override
    public void getAgentUrl(Context context, HttpCallBack httpCallBack) {
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/customer/common/getAgentUrl").execute(httpCallBack);
    }

    @Override
    public void newgetCustomerWallet(Context context, String customerId, HttpCallBack httpCallBack) {
        // This is the only call in this class that sends a parameter, and the only one on a v2
        // path. customerId is added as-is, with no null or empty check before sending.
        HttpUtils.with(context).url("https://app.shop-backend.example:8022/api/account/common/v2/getCustomerWallet").addParam("customerId",customerId).execute(httpCallBack);
    }
}
