/*
 * Renders each bill detail row as the transaction text, the transaction time formatted by
 * TimeUtil.getTime, and the amount.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.BillListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.TimeUtil;

import java.util.List;

public class BillAdater extends CommonRecyclerAdapter<BillListBean.DetailListBean> {

    public BillAdater(Context context, List<BillListBean.DetailListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    protected void convert(ViewHolder holder, int position, BillListBean.DetailListBean detailListBean) {
        // The amount becomes text by joining it to an empty string, so a numeric amount shows in
        // its default Java form, e.g. 10.0 rather than 10.
        holder.setText(R.id.tv_name,detailListBean.getTransactionContent())
                .setText(R.id.tv_time, TimeUtil.getTime(detailListBean.getTransactionTime()))
                .setText(R.id.tv_money,""+detailListBean.getAmount());
    }

}
