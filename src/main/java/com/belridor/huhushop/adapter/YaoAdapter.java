/*
 * Fills one list row per red envelope entry of a TianTzBean response. The framework adapter
 * inflates the row layout and calls convert for each position, which copies the entry's text
 * fields into three text views and hands its picture URL to GlideImageLoader for the image view.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.TianTzBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

/**
 * Shake red envelopes near the user: merchant name, title, start time and picture.
 */
public class YaoAdapter extends CommonRecyclerAdapter<TianTzBean.DataBean.DetailListBean> {

    /**
     * layoutId must contain the views tv_dm, tv_title, tv_time and iv_head, because convert looks
     * up each of them by id in every row.
     */
    public YaoAdapter(Context context, List<TianTzBean.DataBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, TianTzBean.DataBean.DetailListBean item) {
        holder.setText(R.id.tv_dm, item.getMerchantName())
                .setText(R.id.tv_title, item.getTitleContent())
                .setText(R.id.tv_time, item.getStartTime())
                .setImageByUrl(R.id.iv_head, new GlideImageLoader(item.getPicUrl()));
    }
}
