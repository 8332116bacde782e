/*
 * Binds one goods line inside a merchant's cart row: image, name, quantity prefixed with "x" and
 * payable amount prefixed with "¥", all taken straight from the detail bean without formatting.
 * ShopCarAdater uses it as the nested list inside each cart row.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class ShopCarInerAdater extends CommonRecyclerAdapter<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> {

    public ShopCarInerAdater(Context context, List<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int i, GetCustomerCartListBean.DataBean.CartListBean.DetailListBean bean) {
        // For example, quantity 3 and pay amount 12.5 show as "x3" and "¥12.5".
        holder.setImageByUrl(R.id.iv_shop, new GlideImageLoader(bean.getLogoUrl()))
                .setText(R.id.tv_shop_name, bean.getGoodsName())
                .setText(R.id.tv_buy_numbre,"x"+bean.getGoodsQuantity())
                .setText(R.id.tv_price,"¥"+bean.getPayAmount());
    }
}
