/*
 * Binds red-envelope detail rows with the shop name, total amount, expiry time, received/maximum
 * count, the fixed caption 发布时间 and the logo, then a label for the envelope type.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.TianTzBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class My_HbAdapter extends CommonRecyclerAdapter<TianTzBean.DataBean.DetailListBean>{

    public My_HbAdapter(Context context, List<TianTzBean.DataBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);

    }
    @Override
    protected void convert(ViewHolder holder, int position, TianTzBean.DataBean.DetailListBean data) {
        holder.setText(R.id.tv_name, data.getMerchantName())//发布信息的商店名字
                .setText(R.id.tv_dm, "￥"+data.getGrossAmount())//红包总弹
                .setText(R.id.tv_sj, data.getEffectiveTime())////红包过期的时间
                .setText(R.id.tv_gs, data.getReceiveCount()+"/"+data.getMaxQuality())////红包领取个数
                .setText(R.id.tv_fb,"发布时间")//发布时间
                .setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(data.getLogoUrl()));
        // Only types 1, 9, 101, 102 and 103 set tv_ck. For other types a recycled row keeps its
        // previous label.
        if (data.getRedenvelopeType()==1){
            holder.setText(R.id.tv_ck,"新手红包");
        }else if (data.getRedenvelopeType()==9){
            holder.setText(R.id.tv_ck,"现金红包");
        }else if (data.getRedenvelopeType()==101){
            holder.setText(R.id.tv_ck,"天天赚");
        }else if (data.getRedenvelopeType()==102){
            holder.setText(R.id.tv_ck,"抢红包");
        }else if (data.getRedenvelopeType()==103){
            holder.setText(R.id.tv_ck,"摇一摇");
        }
    }
}
