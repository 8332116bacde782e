/*
 * Binds home-page merchant rows through a multi-type adapter and picks which views to fill by
 * dataType: "0" rows are nearby merchants with a horizontal list of goods, and "1" rows are
 * merchants outside the area with their own header style. Both kinds share the distance text, the
 * open or closed badge, and the name, minimum order and address. Tapping a goods item in a nearby
 * row opens ShopStoreActivity with the merchant id and that item's category, started through the
 * hosting MainActivity.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.MultiTypeSupport;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class HomeAdapter extends CommonRecyclerAdapter<ShopStoreListBane.MerchantListBean> {


    /**
     * Takes a MultiTypeSupport instead of a layout id, so that object chooses the layout for each
     * row.
     */
    public HomeAdapter(Context context, List<ShopStoreListBane.MerchantListBean> datas, MultiTypeSupport<ShopStoreListBane.MerchantListBean> multiTypeSupport) {
        super(context, datas, multiTypeSupport);
    }


    @Override
    protected void convert(final ViewHolder holder, int position, final ShopStoreListBane.MerchantListBean shopStoreListBane) {
        // If the distance can't be parsed, the exception is swallowed and the distance text stays
        // empty, shown as just "距离:".
        String ss = "";
        try {
            long distance = Long.valueOf(shopStoreListBane.getDistance());
            // Under 1000 the distance shows in metres; otherwise it is cut down to whole
            // kilometres, so 999 gives "999m", 1500 gives "1km" and 2999 gives "2km".
            if (distance<1000){
                ss= distance +"m";
            }else{
                ss = (int) (distance*1.0/1000)+"km";
            }
        } catch (Exception e) {
        }
        // Both badges are hidden first and then one is shown, isOpen 1 for open and anything else
        // for closed, so a recycled row never shows both.
        holder.setViewVisibility(R.id.tv_open_sell, View.GONE);
        holder.setViewVisibility(R.id.tv_close_sell, View.GONE);
        if ((shopStoreListBane.getIsOpen()==1)){
            holder.setViewVisibility(R.id.tv_open_sell, View.VISIBLE);
        }else{
            holder.setViewVisibility(R.id.tv_close_sell, View.VISIBLE);
        }
        if ("0".equals(shopStoreListBane.dataType)){
            // This marker appears only on the first nearby row.
            holder.setViewVisibility(R.id.iv_seven_minutes, shopStoreListBane.isFirst ? View.VISIBLE : View.GONE);
            holder.setImageByUrl(R.id.iv_shop_store,new GlideImageLoader(shopStoreListBane.getLogoUrl()))
                    .setText(R.id.tv_shop_store_name,shopStoreListBane.getMerchantName())
                    .setText(R.id.tv_km,"距离:"+ss)
                    .setText(R.id.tv_low_price,"起送¥"+shopStoreListBane.getMinAmount())
                    .setText(R.id.tv_shop_store_address,shopStoreListBane.getAddress());
            RecyclerView shop_recycl = holder.getView(R.id.shop_recycl);
            final List<ShopStoreListBane.MerchantListBean.GoodsListBean> goodsList = shopStoreListBane.getGoodsList();
            // Each bind of a nearby row creates a new horizontal layout manager and a new goods
            // adapter for the nested list.
            shop_recycl.setLayoutManager(new LinearLayoutManager(mContext,LinearLayout.HORIZONTAL,false));

            final HomeShopAdapter ShopAdapter = new HomeShopAdapter(mContext,goodsList, R.layout.item_home_shopstore_shop_layout);

            ShopAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int anInt) {
                   // anInt is the index into goodsList; mContext is cast to MainActivity, so this
                   // adapter has to be created with that activity as its context.
                   Bundle bundle=new  Bundle();
                    bundle.putInt("商户ID", shopStoreListBane.getMerchantId());
                    bundle.putInt("商品类别ID", goodsList.get(anInt).goodsCategory);
                    ((MainActivity)mContext).startActivity(ShopStoreActivity.class,bundle);
                }
            });
            shop_recycl.setAdapter(ShopAdapter);
        }
        // This is a separate check, not an else: a dataType other than "0" or "1", or null, fills
        // neither set of views and only sets the badges.
        if ("1".equals(shopStoreListBane.dataType)){
            // The divider and the out-of-area marker show only on the isFirst row, marking where
            // the out-of-area section begins.
            holder.setViewVisibility(R.id.view_fengge, shopStoreListBane.isFirst ? View.VISIBLE : View.GONE)
                    .setViewVisibility(R.id.iv_out_shop_store,shopStoreListBane.isFirst ? View.VISIBLE: View.GONE);
            holder.setImageByUrl(R.id.iv_shop_head,new GlideImageLoader(shopStoreListBane.getLogoUrl()))
                    .setText(R.id.tv_shop_store_name,shopStoreListBane.getMerchantName())
                    .setText(R.id.tv_km,"距离:"+ss)
                    .setText(R.id.tv_low_price,"起送¥"+shopStoreListBane.getMinAmount())
                    .setText(R.id.tv_shop_store_address,shopStoreListBane.getAddress());
        }

    }


}
