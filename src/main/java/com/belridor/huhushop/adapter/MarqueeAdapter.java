/*
 * Supplies the scrolling notice bar with one view per notice, showing only the notice's content
 * text.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.BannerBean;
import com.altador.framework.widget.marqueeview.base.CommonAdapter;
import com.altador.framework.widget.marqueeview.base.ViewHolder;

import java.util.List;

/**
 * class:顶部滚动公告的适配器
 * package: com.belridor.huhushop.adapter
 */

public class MarqueeAdapter extends CommonAdapter<BannerBean.NoticeListBean> {
    public MarqueeAdapter(Context context, int layoutId, List<BannerBean.NoticeListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Called once per notice with the holder for its layout, and it sets only the tv_text view.
     */
    @Override
    protected void convert(ViewHolder holder, BannerBean.NoticeListBean data, int position) {
        holder.setText(R.id.tv_text, data.getNoticeContent());
    }
}
