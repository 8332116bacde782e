/*
 * Binds each promotion income entry to a row of three text views: the transaction text, the
 * formatted transaction time and the amount.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.EarningsListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.TimeUtil;

import java.util.List;

/**
 * Promotion income entries: description, time and amount, as in the bill list.
 */
public class TuiGuangAdater extends CommonRecyclerAdapter<EarningsListBean.DetailListBean> {

    public TuiGuangAdater(Context context, List<EarningsListBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, EarningsListBean.DetailListBean item) {
        // Concatenating with an empty string turns the amount into text whatever its type. No sign
        // is added, unlike the withdrawal rows.
        holder.setText(R.id.tv_name, item.getTransactionContent())
                .setText(R.id.tv_time, TimeUtil.getTime(item.getTransactionTime()))
                .setText(R.id.tv_money, "" + item.getAmount());
    }
}
