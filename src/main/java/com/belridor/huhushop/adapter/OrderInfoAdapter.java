/*
 * Binds each goods line of an order detail screen: a product image loaded by URL through the
 * framework's Glide loader, the goods name, the quantity and the unit price.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.OrdeInfoBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class OrderInfoAdapter extends CommonRecyclerAdapter<OrdeInfoBean.OrderDetailListBean> {

    public OrderInfoAdapter(Context context, List<OrdeInfoBean.OrderDetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, OrdeInfoBean.OrderDetailListBean item) {
        String standard = "";
        if (!TextUtils.isEmpty(item.getGoodsSpec())) {
            standard = "/" + item.getGoodsSpec();
        }
        // Each setter returns the holder, so the four bindings chain; quantity 3 and price 12.5
        // render as "x3" and "¥12.5".
        holder.setImageByUrl(R.id.iv_shop,new GlideImageLoader(item.getLogoUrl()))
                .setText(R.id.tv_shop_name,item.getGoodsName())
                .setText(R.id.tv_shop_number,"x"+item.getQuantity())
                .setText(R.id.tv_sell_price,"¥"+item.getPrice());
    }
}
