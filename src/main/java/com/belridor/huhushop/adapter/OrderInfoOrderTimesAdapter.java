/*
 * Renders an order's time steps as a vertical timeline of key and value rows. The row's place in
 * the inherited mData list decides its look: the last row ends the connector line and gets the
 * highlighted ring, while every earlier row gets the plain ring.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.OrderTimeBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class OrderInfoOrderTimesAdapter extends CommonRecyclerAdapter<OrderTimeBean> {


    public OrderInfoOrderTimesAdapter(Context context, List<OrderTimeBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, OrderTimeBean item) {
            holder.setText(R.id.tv_key,item.getKey())
                .setText(R.id.tv_value,item.getValue());
            // Only the last row hides its connector line below the ring; with four entries that is
            // position 3.
            if (position == mData.size() - 1) {
                holder.setViewVisibility(R.id.iv_line, View.GONE);
            }
            if (position == mData.size() - 1) {
                holder.setImageResource(R.id.iv_ring,R.mipmap.green_time);
            } else {
                holder.setImageResource(R.id.iv_ring,R.mipmap.ring_n_n);
            }

    }
}
