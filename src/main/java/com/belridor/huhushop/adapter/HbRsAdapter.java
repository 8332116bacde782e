/*
 * Lists reward receivers, showing the receiving mobile number, the receive time, the amount
 * followed by "元", and a logo loaded by URL.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ZqXqBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class HbRsAdapter extends CommonRecyclerAdapter<ZqXqBean.DataBean.ReceiveListInfoBean> {

    public HbRsAdapter(Context context, List<ZqXqBean.DataBean.ReceiveListInfoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, ZqXqBean.DataBean.ReceiveListInfoBean receiveListInfoBean) {
        // The view ids don't follow the fields: the mobile number goes into tv_name and the time
        // into tv_phone, so layout changes must keep this mapping.
        holder.setText(R.id.tv_name,receiveListInfoBean.getReceiveMobile())
                .setText(R.id.tv_phone,receiveListInfoBean.getReceiveTime())
                .setText(R.id.tv_money,receiveListInfoBean.getReceiveAmount()+"元")
                .setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(receiveListInfoBean.getLogoUrl()));
    }
}
