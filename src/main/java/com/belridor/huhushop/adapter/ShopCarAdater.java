/*
 * Renders the cart grouped by merchant: each row shows the store logo, store name and payable
 * total, plus a nested ShopCarInerAdater that lists the goods in that cart. Comparing the payable
 * amount with the merchant's minimum order shows either a shortfall message with a button back to
 * the store, or a button to the order screen. All navigation casts the context to ShopCarActivity,
 * so the adapter has to be created with that activity. Deleting a cart is only reported, with the
 * cart ID, through ItemViewClickLisenter.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.home.view.activity.ShopCarActivity;
import com.belridor.huhushop.home.view.activity.ShopInfoActivity;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class ShopCarAdater extends CommonRecyclerAdapter<GetCustomerCartListBean.DataBean.CartListBean> {

    /**
     * Receives delete taps; while it is null, tapping delete does nothing.
     */
    public ItemViewClickLisenter mItemViewClickLisenter;

    public ShopCarAdater(Context context, List<GetCustomerCartListBean.DataBean.CartListBean> data, int layoutId) {
        super(context, data, layoutId);
    }


    @Override
    protected void convert(ViewHolder holder, int i, GetCustomerCartListBean.DataBean.CartListBean shopCarBean) {
                // A new layout manager and inner adapter are built on every bind, since each
                // merchant row carries its own goods list.
                RecyclerView recy_shop_list = (RecyclerView) holder.getView(R.id.recy_shop_list);
                recy_shop_list.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
                ShopCarInerAdater shopCarInerAdater = new ShopCarInerAdater(mContext, shopCarBean.getDetailList(), R.layout.item_shopcar_iner_shop);
                // Tapping a goods line opens ShopInfoActivity with the merchant ID, that goods' ID
                // and the minimum order amount; both IDs are turned into strings and parsed back
                // to int before going into the bundle.
                shopCarInerAdater.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("商户ID", Integer.valueOf(shopCarBean.getMerchantId() + ""));
                        bundle.putInt("商品ID", Integer.valueOf(shopCarBean.getDetailList().get(position).getGoodsId() + ""));
                        bundle.putDouble("起送价", shopCarBean.getMinAmount());
                        ((ShopCarActivity)mContext).startActivity(ShopInfoActivity.class,bundle);
                    }
                });
                recy_shop_list.setAdapter(shopCarInerAdater);
                double payAmount = shopCarBean.getPayAmount();
                // diff is the amount still missing to reach the minimum order; a positive value
                // means the cart is below it.
                double diff = shopCarBean.getMinAmount() - payAmount;

        // Both buttons are hidden first so that exactly one is made visible by the check below,
        // whatever this holder showed before.
        holder.setViewVisibility(R.id.tv_goto_shopstoreactive,View.GONE);
        holder.setViewVisibility(R.id.tv_goto_buy,View.GONE);
        String spreadText = "";
        // Rounds the shortfall half-up to two decimals for the message. For example, a minimum of
        // 30 and a payable amount of 18.25 give diff 11.75, shown as "还差11.75元起送".
        double doubleValue = new BigDecimal(diff).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // A positive shortfall sets the message and shows the store button; zero or negative
        // leaves the message empty and shows the buy button.
        if (diff > 0) {
            spreadText = "还差"+doubleValue+"元起送";
            holder.setViewVisibility(R.id.tv_goto_shopstoreactive,View.VISIBLE);
        }else{
            holder.setViewVisibility(R.id.tv_goto_buy,View.VISIBLE);

        }

        // The total is shown as the raw double converted to text, without the rounding applied to
        // the shortfall.
        holder.setImageByUrl(R.id.iv_shop_store, new GlideImageLoader(shopCarBean.getLogoUrl()))
                .setText(R.id.tv_shop_store_name, shopCarBean.getMerchantName())
                .setText(R.id.tv_price_spread,spreadText)
                .setText(R.id.tv_all_price,payAmount+"");

                holder.getView(R.id.tv_goto_shopstoreactive).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("商户ID", Integer.parseInt(shopCarBean.getMerchantId()+""));
                        ((ShopCarActivity)mContext).startActivity(ShopStoreActivity.class,bundle);

                    }
                });
                // Passes the merchant ID, cart ID and the cart's goods list to
                // CommitOrderActivity; putParcelableArrayList requires getDetailList to return an
                // ArrayList of Parcelable items.
                holder.getView(R.id.tv_goto_buy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("商户ID", Integer.parseInt(shopCarBean.getMerchantId()+""));
                        bundle.putInt("cartId", shopCarBean.getCartId());
                        bundle.putParcelableArrayList("购物车", shopCarBean.getDetailList());
                        ((ShopCarActivity)mContext).startActivity(CommitOrderActivity.class,bundle);
                    }
                });

                // No deletion happens here; the cart ID is handed to the listener, and removing
                // the cart and refreshing the list is left to it.
                holder.getView(R.id.iv_delet).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemViewClickLisenter != null) {
                            mItemViewClickLisenter.remove(shopCarBean.getCartId());
                        }
                    }
                });
    }

    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        mItemViewClickLisenter = itemViewClickLisenter;
    }

    /**
     * id is the cart ID of the merchant row whose delete icon was tapped.
     */
    public interface ItemViewClickLisenter {
        void remove(int id);
    }


}
