/*
 * Lists the goods in an order being settled, showing each item's name, its quantity after "x", its
 * pay amount after "¥", and its logo loaded by URL.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.SettleOrderBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class CommitOrderAdapter extends CommonRecyclerAdapter<SettleOrderBean.GoodsListBean> {

    public CommitOrderAdapter(Context context, List<SettleOrderBean.GoodsListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, SettleOrderBean.GoodsListBean goodsListBean) {
        // For example, a quantity of 3 and a pay amount of 12.5 show as "x3" and "¥12.5".
        holder.setText(R.id.tv_shop_name,goodsListBean.getGoodsName()).setText(R.id
        .tv_buy_numbre,"x"+goodsListBean.getGoodsQuantity()).setText(R.id.tv_price,"¥"+goodsListBean.getPayAmount()).setImageByUrl(R.id.iv_shop,new GlideImageLoader(goodsListBean.getLogoUrl()));
    }
}
