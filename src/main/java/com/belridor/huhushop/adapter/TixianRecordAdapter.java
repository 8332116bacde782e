/*
 * Binds each withdrawal record to a row of three text views, filling them in one chained setText
 * call.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.TixianListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.TimeUtil;

import java.util.List;

/**
 * Withdrawal records: bank and status, request time, amount.
 */
public class TixianRecordAdapter extends CommonRecyclerAdapter<TixianListBean.DetailListBean> {

    public TixianRecordAdapter(Context context, List<TixianListBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, TixianListBean.DetailListBean item) {
        // The title joins the bank name and status: bank X with status Y gives 提现-X(Y). The amount
        // gets a leading minus, so 100 shows as -100.
        holder.setText(R.id.tv_name, "提现-" + item.getBankName() + "(" + item.getStatusDesc() + ")")
                .setText(R.id.tv_time, TimeUtil.getTime(item.getCreateTime()))
                .setText(R.id.tv_money, "-" + item.getWithdrawAmount());
    }
}
