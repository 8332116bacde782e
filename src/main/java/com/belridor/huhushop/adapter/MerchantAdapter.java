/*
 * Binds merchant rows that show the name, reward price, days since entry, contact phone, rebate
 * total and logo.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.GetInviteMerchantSBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class MerchantAdapter extends CommonRecyclerAdapter<GetInviteMerchantSBean.DataBean.MerchantListBean> {
    public MerchantAdapter(Context context, List<GetInviteMerchantSBean.DataBean.MerchantListBean> merchantListBeen, int layoutId) {
        super(context, merchantListBeen, layoutId);
    }

    /**
     * All fields are set in one chain on the holder. Amounts get a ¥ prefix, and the entry value
     * is wrapped so that enterDate 12 gives "入驻12天". Values are concatenated as returned, so a
     * null from one of these getters shows as the text null.
     */
    @Override
    protected void convert(ViewHolder holder, int position, GetInviteMerchantSBean.DataBean.MerchantListBean data) {
        holder.setText(R.id.tv_shop_store_name, data.getMerchantName())
                .setText(R.id.tv_jiangli, "¥" + data.getRewardPrice())//现金抽成
                .setText(R.id.tv_tianshu, "入驻" + data.getEnterDate() + "天")//第？天入驻
                .setText(R.id.tv_phone, data.getContactTel())//联系电话
                .setText(R.id.tv_historyrebate, "¥" + data.getHistoryRebate())//已获返利总额（元）
                .setImageByUrl(R.id.iv_shop_head, new GlideImageLoader(data.getLogoUrl()));//商店头像
    }
}
