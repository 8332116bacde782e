/*
 * Binds each hot-selling goods item to a recycled row: convert fills a promotion badge, the goods
 * image and name, and the price. The badge comes from promotionType and the final price text comes
 * from isPromotion, so the two can disagree; the price check runs last and decides what is shown.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

/**
 * 呼呼身边热销商品的适配
 */

public class HomeShopAdapter extends CommonRecyclerAdapter<ShopStoreListBane.MerchantListBean.GoodsListBean> {

    public HomeShopAdapter(Context mContext, List<ShopStoreListBane.MerchantListBean.GoodsListBean> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, ShopStoreListBane.MerchantListBean.GoodsListBean data) {
        TextView tv_biaozhi = holder.getView(R.id.tv_biaozhi);//商品标志
        TextView shop_price = holder.getView(R.id.shop_price);//商品价格
        // Views are recycled, so the colour is reset on every bind; background and text are set
        // for types 1 to 4 and cleared for any other type.
        tv_biaozhi.setTextColor(mContext.getResources().getColor(R.color.white));
        // Each known promotion type pairs a label with its badge image. Any other value empties
        // the text and passes 0 to remove the background, so a recycled row keeps no old badge.
        switch (data.promotionType) {
            case 1:
                tv_biaozhi.setText("新手专享");
                tv_biaozhi.setBackgroundResource(R.mipmap.tuijian_icon);
                break;
            case 2:
                tv_biaozhi.setText("特价");
                tv_biaozhi.setBackgroundResource(R.mipmap.teijia);
                shop_price.setText("¥" + data.getPromotionPrice());
                break;
            case 3:
                tv_biaozhi.setText("每日限购");
                tv_biaozhi.setBackgroundResource(R.mipmap.xiangou);
                break;
            case 4:
                tv_biaozhi.setText("限购");
                tv_biaozhi.setBackgroundResource(R.mipmap.xiangous);
                break;
            default:
                tv_biaozhi.setText("");
                tv_biaozhi.setBackgroundResource(0);
                break;
        }

        holder.setImageByUrl(R.id.iv_shopgood, new GlideImageLoader(data.logoUrl))//商品名称
                .setText(R.id.tv_shop_name, data.getGoodsName());

        // This runs after the switch, so it overrides the price that case 2 wrote. With
        // isPromotion 0 and type 2 the row still shows the regular price, while any non-zero flag,
        // e.g. 1 with promotion price 9.9, shows ¥9.9.
        if (data.getIsPromotion()!=0) {
            shop_price.setText("¥" + data.getPromotionPrice());
        } else {
            shop_price.setText("¥" + data.getPrice());
        }
    }
}
