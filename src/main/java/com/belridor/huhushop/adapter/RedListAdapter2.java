/*
 * Binds red envelope entries into list cards showing title, total amount, balance, envelope count,
 * how many remain, the active period, a logo and a short type flag. The remaining count is derived
 * as the maximum count minus the received count. The logo falls back to the app icon when the
 * entry has no pictures.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.TianTzBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class RedListAdapter2 extends CommonRecyclerAdapter<TianTzBean.DataBean.DetailListBean> {
    public RedListAdapter2(Context context, List<TianTzBean.DataBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, TianTzBean.DataBean.DetailListBean item) {
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
        TextView tv_jine = (TextView) holder.getView(R.id.tv_jine);
        TextView tv_yue = (TextView) holder.getView(R.id.tv_yue);
        TextView tv_gushu = (TextView) holder.getView(R.id.tv_gushu);
        TextView tv_shengyu = (TextView) holder.getView(R.id.tv_shengyu);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_flag = (TextView) holder.getView(R.id.tv_flag);
        tv_name.setText(item.getTitleContent());
        tv_jine.setText("总金额"+item.getGrossAmount());
        tv_yue.setText("余额"+item.getBalance());
        tv_gushu.setText("红包"+item.getMaxQuality()+"个");
        // Remaining envelopes are the maximum minus those received: 10 and 3 give "剩余7个".
        tv_shengyu.setText("剩余"+(item.getMaxQuality()-item.getReceiveCount())+"个");
        // The period reads as the start and end strings joined by " - ".
        tv_title.setText(item.getStartTime()+" - "+item.getEndTime());


        // Only the first picture is used. With an empty list the bundled huhu_icon is set instead,
        // which also replaces a logo left over from a reused row.
        if (item.getPicList().size()>0){
            holder.setImageByUrl(R.id.iv_logo,new GlideImageLoader(item.getPicList().get(0)));
        }else{
            iv_logo.setImageResource(R.mipmap.huhu_icon);
        }

        // The flag is first reset to its layout defaults. Types 101 to 103 set the text, a white
        // text colour and a background. Types 1 and 2 set only the text. Other types keep the
        // defaults.
        tv_flag.setText("");
        // Resetting is needed because rows are reused: without it a type 1 entry would keep the
        // colours of a type 101 row bound to the same view earlier.
        tv_flag.setTextColor(mContext.getResources().getColor(R.color.white));
        tv_flag.setBackgroundColor(mContext.getResources().getColor(R.color.main));
        if (item.getRedenvelopeType() ==101){
            tv_flag.setText("赚");
            tv_flag.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_flag.setBackgroundColor(mContext.getResources().getColor(R.color.zhuan));
        }else if(item.getRedenvelopeType() ==102){
            tv_flag.setText("抢");
            tv_flag.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_flag.setBackgroundColor(mContext.getResources().getColor(R.color.qiang));
        }else if(item.getRedenvelopeType() ==103){
            tv_flag.setText("摇");
            tv_flag.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_flag.setBackgroundColor(mContext.getResources().getColor(R.color.yao));
        }else if(item.getRedenvelopeType() ==1){
            tv_flag.setText("新");
        }else if(item.getRedenvelopeType() ==2){
            tv_flag.setText("现");
        }
    }
}
