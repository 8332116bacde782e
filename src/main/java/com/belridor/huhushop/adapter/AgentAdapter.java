/*
 * Fills each merchant list row with the customer name, mobile number, an earnings price prefixed
 * with "¥", the creation time, and a logo image that the framework's GlideImageLoader loads from
 * the merchant's URL.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.GetInviteMerchantBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class AgentAdapter extends CommonRecyclerAdapter<GetInviteMerchantBean.MerchantList> {
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;

    public AgentAdapter(Context context, List<GetInviteMerchantBean.MerchantList> datas, int layoutId) {
        super(context, datas, layoutId);

    }

    @Override
    protected void convert(ViewHolder holder, int position, GetInviteMerchantBean.MerchantList merchantList) {

        // The price is appended after "¥" as it is, with no formatting, so a value of 12.5 shows
        // as "¥12.5"; the chained setters each return the same holder.
        holder.setText(R.id.tv_name,merchantList.getCustomerName()).setText(R.id.tv_phone,
                merchantList.getMobile()).setText(R.id.tv_shouyi,"¥"+merchantList.getPrice())
                .setText(R.id.tv_time,merchantList.getCreateTime()).setImageByUrl(R.id.iv_shop_head,
                new GlideImageLoader(merchantList.getLogoUrl()));

    }

}
