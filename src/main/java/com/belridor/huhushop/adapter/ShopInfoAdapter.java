/*
 * Lists goods with name, price and image, each with an add button. A tap checks the login state
 * through PreferencesUtil: logged-in users have the goods ID passed to the ItemViewClickLisenter,
 * and logged-out users are sent to LoginActivity through the hosting ShopInfoActivity.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.home.view.activity.ShopInfoActivity;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.PreferencesUtil;

import java.util.List;

public class ShopInfoAdapter extends CommonRecyclerAdapter<ShopBean.GoodsListBean> {
    public ItemViewClickLisenter mItemViewClickLisenter;
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;

    public ShopInfoAdapter(Context context, List<ShopBean.GoodsListBean> data, int layoutId, ShopStoreInfoBean.MerchantInfoBean store) {
        super(context, data, layoutId);
        this.mShopStore = store;

    }


    @Override
    protected void convert(ViewHolder holder, int i, final ShopBean.GoodsListBean data) {
        holder.setText(R.id.tv_shop_name, data.getGoodsName())
                .setText(R.id.tv_price, "¥" + data.getPrice())
                .setImageByUrl(R.id.iv_shop, new GlideImageLoader(data.getLogoUrl()));
        // The listener is called without a null check, so setViewClickLisenter has to be called
        // before a logged-in user can tap add.
        holder.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = PreferencesUtil.getInstance().isLogin();
                if (login) {
                    mItemViewClickLisenter.add(data.getGoodsId());
                } else {
                    // The context is cast to ShopInfoActivity to use its startActivity(Class,
                    // Bundle), so this adapter has to be created with that activity.
                    Bundle bundle = new Bundle();
                    bundle.putString("打开登录界面的类型", "TOKEN_过期");
                    ((ShopInfoActivity) mContext).startActivity(LoginActivity.class, bundle);
                }
            }
        });
    }

    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        mItemViewClickLisenter = itemViewClickLisenter;
    }

    /**
     * id is the goods ID of the row whose add button was tapped.
     */
    public interface ItemViewClickLisenter {
        void add(int id);
    }


}
