/*
 * Lists red envelope transactions, one row per entry, with its description, the time formatted by
 * TimeUtil.getTime and the amount.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.RedPackgeListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.TimeUtil;

import java.util.List;

public class RedPageAdater extends CommonRecyclerAdapter<RedPackgeListBean.RedPackgeList> {


    public RedPageAdater(Context context, List<RedPackgeListBean.RedPackgeList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, RedPackgeListBean.RedPackgeList item) {
        // Fields are read directly, and appending "" turns the amount into the text for tv_money.
        holder.setText(R.id.tv_name,item.transactionContent)
                .setText(R.id.tv_time, TimeUtil.getTime(item.transactionTime))
                .setText(R.id.tv_money,item.amount+"");
    }
}
