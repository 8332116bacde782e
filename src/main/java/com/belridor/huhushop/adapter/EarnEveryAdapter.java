/*
 * Binds reward entries: the access count, end time, title and a picture loaded by URL, plus a
 * claim label whose text and background colour depend on the receive status.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class EarnEveryAdapter extends CommonRecyclerAdapter<TianTzBean.DataBean.DetailListBean> {
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;

    public EarnEveryAdapter(Context context, List<TianTzBean.DataBean.DetailListBean> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    protected void convert(ViewHolder holder, int position, TianTzBean.DataBean.DetailListBean
            detailListBean) {
        // The label is looked up directly because its text and its background are both changed
        // below, depending on status.
        TextView tv_yaoqing=holder.itemView.findViewById(R.id.tv_yaoqing);
        // The access count goes into tv_time as text by joining it to an empty string.
        holder.setText(R.id.tv_time,""+detailListBean.getAccessCount()).setText(R.id.tv_endtime,
                detailListBean.getEndTime())
                .setText(R.id.tv_name,detailListBean.getTitleContent())
                .setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(detailListBean.getPicUrl()));
        // Status 1 shows the claimed text on the R.color.yao background, and any other value,
        // including 0, shows the go-claim text on red; both branches set text and colour, so
        // recycled rows never keep the previous row's style.
        if (detailListBean.getReceiveStatus()==1){
            tv_yaoqing.setText("已领取");
            tv_yaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.yao));

        }else {
            tv_yaoqing.setText("去领取");
            tv_yaoqing.setBackgroundColor(mContext.getResources().getColor(R.color.red));

        }
    }

}
