/*
 * Binds one goods line per row inside an order card, showing at most three lines in full. Rows 0
 * to 2 show name plus quantity, row 3 shows an ellipsis instead, and later rows are hidden, so a
 * six-item order shows three lines and "...".
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.OrderFragmentBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class OrderAdaterInerAdapter extends CommonRecyclerAdapter<OrderFragmentBean.OrderListBean.OrderDetailListBean> {

    public OrderAdaterInerAdapter(Context context, List<OrderFragmentBean.OrderListBean.OrderDetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, OrderFragmentBean.OrderListBean.OrderDetailListBean item) {
        // For goods "Tea" with quantity 2 the text is "Tea  x2", with two spaces before the x.
        holder.setText(R.id.tv_shop,item.getGoodsName() + "  x" + item.getQuantity());
        if (position ==3){
            holder.setText(R.id.tv_shop,"...");
        }
        if (position >3){
            holder.setViewVisibility(R.id.tv_shop,View.GONE);
        }
    }

}
