/*
 * Pages through red-envelope records in a date range, one page per call, and hands each reply to
 * the callback.
 */
package com.belridor.huhushop.mycenter.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.RedPageListContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.mvp.base.BaseModel;

public class RedPageListModel extends BaseModel implements RedPageListContract.RedPageListModel {
    /**
     * Uses the same parameters in the same order as the bill, withdrawal and income list requests
     * in this package. Dates and paging values go through unchanged, so their format and the first
     * page number are set by the caller.
     */
    @Override
    public void getPackgeList(Context context, String startDate, String endDate, int pageIndex, int pageNumber, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/getCustomerRedenvelopeList")
                .addParam("startDate",startDate)
                .addParam("endDate",endDate)
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .execute(callBack);
    }
}
