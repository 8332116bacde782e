/*
 * Lists merchants with a region section title, a logo, the name, the minimum order with the
 * distance, and an open or closed badge. Rows with dataType "0" get the current-area title and all
 * others get the out-of-range title. The title is shown only on rows flagged isFirst, so it works
 * as a section header.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class EnshrineAdater extends CommonRecyclerAdapter<ShopStoreListBane.MerchantListBean> {

    public EnshrineAdater(Context context, List<ShopStoreListBane.MerchantListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, ShopStoreListBane.MerchantListBean merchantListBean) {
        // Calling equals on the literal keeps a null dataType from throwing, and such a row falls
        // to the out-of-range title.
        if ("0".equals(merchantListBean.dataType)) {
            holder.setText(R.id.tv_title,"当前区域商家");

        }else{
            holder.setText(R.id.tv_title,"其他区域商家(已超出配送范围)");
        }
        if (merchantListBean.isFirst) {
            holder.setViewVisibility(R.id.tv_title, View.VISIBLE);
        }else{
            holder.setViewVisibility(R.id.tv_title, View.GONE);
        }
        // The distance is parsed as a Double and divided by 1000 with no rounding, so "1500" shows
        // "1.5km" and "800" shows "0.8km", after the minimum order and four spaces; a non-numeric
        // distance throws NumberFormatException.
        holder.setImageByUrl(R.id.iv_shop_store,new GlideImageLoader(merchantListBean.getLogoUrl())).setText
                (R.id.tv_shop_name,merchantListBean.getMerchantName())
                .setText(R.id.tv_qison_price_km, "起送¥" + merchantListBean.getMinAmount() + "    " + Double.valueOf(merchantListBean.getDistance()) / 1000 + "km");
        // isOpen 0 shows only the closed badge and any other value shows only the open badge;
        // setting both views each time keeps recycled rows correct.
        if (merchantListBean.getIsOpen()==0){
            holder.setViewVisibility(R.id.tv_close,View.VISIBLE);
            holder.setViewVisibility(R.id.tv_open,View.GONE);
        }else {
            holder.setViewVisibility(R.id.tv_open,View.VISIBLE);
            holder.setViewVisibility(R.id.tv_close,View.GONE);
        }

    }
}
