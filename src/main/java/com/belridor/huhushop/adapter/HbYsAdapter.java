/*
 * Shows a ranked list of reward receivers with the mobile number, the amount in 元, a logo, and a
 * rank badge worked out from the row position.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ZqXqBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class HbYsAdapter extends CommonRecyclerAdapter<ZqXqBean.DataBean.ReceiveListInfoBean> {

    public HbYsAdapter(Context context, List<ZqXqBean.DataBean.ReceiveListInfoBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, ZqXqBean.DataBean.ReceiveListInfoBean receiveListInfoBean) {
        holder.setText(R.id.tv_name,receiveListInfoBean.getReceiveMobile()).setText(R.id
        .tv_money,receiveListInfoBean.getReceiveAmount()+"元")
                .setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(receiveListInfoBean.getLogoUrl()));
        // A single TextView carries the rank either as a medal background image or as a number.
        TextView textView = holder.getView(R.id.iv_phb_noe);
        // Positions 0, 1 and 2 get medal backgrounds with empty text; from position 3 on, the
        // background is cleared with 0 and the text shows the 1-based rank, so position 3 shows
        // "4". Every branch sets both text and background, so recycled rows never keep an old
        // rank.
        if (position==0){
            textView.setText("");
            textView.setBackgroundResource(R.mipmap.img_one);
        }else if (position==1){
            textView.setText("");
            textView.setBackgroundResource(R.mipmap.img_two);
        }else if (position==2){
            textView.setText("");
            textView.setBackgroundResource(R.mipmap.img_san);
        }else if (position>2){
            textView.setBackgroundResource(0);
            textView.setText(""+(position+1));
        }
    }
}
