/*
 * Binds customer-service chat messages, with the row layout chosen through the MultiTypeSupport
 * passed in. For messages of type 1, convert first hides the sending and failure icons, then shows
 * them again from the item's loading and error flags. A tap on the failure icon posts a
 * CommitMesgeEvnet carrying the row position on the default EventBus.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.MessageBaen;
import com.belridor.huhushop.event.CommitMesgeEvnet;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.MultiTypeSupport;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.TimeUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * class: 客服聊天界面底部的展示的适配器
 * package: com.belridor.huhushop.adapter
 */

public class KeFuAdapter extends CommonRecyclerAdapter<MessageBaen.MessageListBean> {

    public KeFuAdapter(Context context, List<MessageBaen.MessageListBean> list, MultiTypeSupport<MessageBaen.MessageListBean> multiTypeSupport) {
        super(context, list, multiTypeSupport);
    }

    @Override
    protected void convert(ViewHolder holder, int position, MessageBaen.MessageListBean data) {
        // The time text is filled on every bind but hidden, and it only reappears below when the
        // gap to the previous message is large enough.
        holder.setText(R.id.tv_time, TimeUtil.getTime(data.getCreateTime()));
        holder.setViewVisibility(R.id.tv_time, View.GONE);
        if (data.getMessageType() == 1) {
            holder.setViewVisibility(R.id.iv_sent_msg, View.GONE);
            holder.setViewVisibility(R.id.iv_erro_msg, View.GONE); //发送消息失败时显示图标
            holder.getView(R.id.iv_erro_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //重新发送消息
                    EventBus.getDefault().post(new CommitMesgeEvnet(position));
                }
            });
        }

        // Row 0 never shows a time. For later rows the previous item in mData is compared:
        // createTime 10000 then 12500 gives 2500, which is above 2000, so the time is shown.
        if (position > 0) {
            long lastTiem = mData.get(position - 1).getCreateTime();
            long thisTime = data.getCreateTime();
            if ((thisTime - lastTiem )> 2000) {//与上一条间隔超过两秒时显示时间戳
                holder.setViewVisibility(R.id.tv_time, View.VISIBLE);
            }
        }

        holder.setText(R.id.tv_feet_content, data.getMessageContent());

        if (data.getMessageType() == 1 && data.isLoading()) {//消息正在发送中
            ImageView loadingView = holder.getView(R.id.iv_sent_msg);
            Glide.with(mContext).load(R.mipmap.location_gif).into(loadingView);
            holder.setViewVisibility(R.id.iv_sent_msg, View.VISIBLE);
        }

        if (data.getMessageType() == 1 && data.isErro()) {
            holder.setViewVisibility(R.id.iv_erro_msg, View.VISIBLE);
        }
    }

}
