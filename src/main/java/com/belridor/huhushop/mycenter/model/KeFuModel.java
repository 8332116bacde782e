/*
 * Posts a feedback message and reads the message list page by page. The two methods share no
 * state, and the list is fetched fresh on every call.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.KeFuContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class KeFuModel extends BaseModel implements KeFuContract.KeFuModel {
    /**
     * messageContent is sent as given, and empty or very long text is not rejected here.
     */
    @Override
    public void commitFeedback(Context context, String messageContent, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/addMessage")
                .addParam("messageContent",messageContent)
                .execute(callBack);
    }

    /**
     * Fetches one page per call, and pageIndex and pageNumber pass through unchanged.
     */
    @Override
    public void getMessageList(Context context, int pageIndex, int pageNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/plat/common/getMessageList")
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callBack);
    }
}
