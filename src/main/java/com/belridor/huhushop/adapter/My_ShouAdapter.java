/*
 * Binds received red-envelope rows with the shop name, received amount, receive time and logo,
 * then labels the envelope type.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShouHbBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class My_ShouAdapter extends CommonRecyclerAdapter<ShouHbBean.DataBean.RedenvelopeListBean>{

    public My_ShouAdapter(Context context, List<ShouHbBean.DataBean.RedenvelopeListBean> data, int layoutId) {
        super(context, data, layoutId);

    }
    @Override
    protected void convert(ViewHolder holder, int position, ShouHbBean.DataBean.RedenvelopeListBean data) {
        // Unlike the detail adapters, no count or caption is set here. The amount gets a ￥ prefix
        // as returned, so 2.5 gives "￥2.5".
        holder.setText(R.id.tv_name, data.getMerchantName())//发布信息的商店名字
                .setText(R.id.tv_dm, "￥"+data.getReceiveAmount())//领取金额
                .setText(R.id.tv_sj, data.getReceiveTime())//领取时间
                .setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(data.getLogoUrl()));
        // Types 1, 9, 101, 102 and 103 map to fixed labels. For any other type tv_ck is not
        // touched, so a recycled row can show an earlier label.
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
