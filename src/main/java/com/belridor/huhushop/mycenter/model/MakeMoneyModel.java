/*
 * Requests the earn-money link with one call that has no parameters, the same request that
 * InvitationModel builds under the same method name. The reply goes to the callback unread.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.MakeMoneyContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class MakeMoneyModel extends BaseModel implements MakeMoneyContract.MakeMoneyModel{
    @Override
    public void 用户我要赚钱链接(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/customer/common/getEarnMoneyUrl")
                .execute(callBack);
    }
}
