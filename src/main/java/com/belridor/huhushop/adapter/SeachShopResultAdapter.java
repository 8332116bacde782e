/*
 * Binds goods from a search result into RecyclerView rows, each with a promotion badge, a regular
 * and a promotional price, an off-sale overlay and a ShopCarView quantity stepper. The stepper's
 * starting count comes from the goods' own buyUmber and is then replaced by the quantity of the
 * matching goods ID in the cart list passed to the constructor. Before a stepper tap takes effect,
 * a login check runs and opens LoginActivity when the user is logged out. Stepper changes are
 * forwarded with the goods ID to the ItemViewClickLisenter set through setViewClickLisenter. The
 * cart list is held by reference, so changes the caller makes to it show on the next bind.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.widget.ShopCarView;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.PreferencesUtil;

import java.util.List;

public class SeachShopResultAdapter extends CommonRecyclerAdapter<ShopBean.GoodsListBean> {
    /**
     * Receives the stepper's add and remove events; while it is null, stepper changes are not
     * reported anywhere.
     */
    public ItemViewClickLisenter mItemViewClickLisenter;
    /**
     * Holds the quantity of the last cart entry that convert matched to a row.
     */
    private int index;
    ShopStoreInfoBean.MerchantInfoBean mShopStore;
    List<ShopBean.GoodsListBean> data;
    /**
     * Cart detail entries shared with the caller; convert scans the whole list on every bind to
     * seed the stepper counts, so it must not be null.
     */
    List<AddCustomerCartBean.DataBean.DetailListBean> DataBeans;

    public SeachShopResultAdapter(Context context, List<AddCustomerCartBean.DataBean.DetailListBean> DataBeans, List<ShopBean.GoodsListBean> data, int layoutId, ShopStoreInfoBean.MerchantInfoBean store) {
        super(context, data, layoutId);
        this.mShopStore = store;
        this.data = data;
        this.DataBeans = DataBeans;
    }

    @Override
    protected void convert(ViewHolder holder, int i, ShopBean.GoodsListBean data) {
        final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        final TextView tv_biaozhi = (TextView) holder.getView(R.id.tv_biaozhi);
        TextView tv_xiajia = (TextView) holder.getView(R.id.tv_xiajia);
        ImageView iv_shop = (ImageView) holder.getView(R.id.iv_shop);
        ShopCarView shopCar = (ShopCarView) holder.getView(R.id.shop_car);
        tv_biaozhi.setTextColor(mContext.getResources().getColor(R.color.white));
        // promotionType picks the badge: values 1 to 4 each set a label and a mipmap background,
        // and any other value clears the text and makes the background transparent so a rebound
        // row keeps no earlier badge.
        switch (data.promotionType) {
            case 1:
                tv_biaozhi.setText("新手专享");
                tv_biaozhi.setBackgroundResource(R.mipmap.tuijian_icon);
                break;
            case 2:
                tv_biaozhi.setText("特价");
                tv_biaozhi.setBackgroundResource(R.mipmap.teijia);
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
                tv_biaozhi.setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));
                break;
        }
        final TextView tv_promote_price = (TextView) holder.getView(R.id.tv_promote_price);
        // Any non-zero isPromotion shows the promotion price in the main slot and the regular
        // price struck through; zero puts the regular price in the main slot. For example, price
        // 10 with promotion price 8 shows "¥8" with a struck "¥10".
        if (data.getIsPromotion() != 0) {
            tv_price.setText("¥" + data.getPrice());
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_promote_price.setText("¥" + data.getPromotionPrice());
        } else {
            tv_promote_price.setText("¥" + data.getPrice());
        }
        holder.setImageByUrl(R.id.iv_shop, new GlideImageLoader(data.getLogoUrl()))
                .setText(R.id.tv_shop_name, data.getGoodsName());
        // An isSale of "0" marks goods as off sale: the off-shelf label shows, the image gets a
        // translucent black background and the stepper is hidden so nothing can be added. The
        // check calls equals on the returned string, so getIsSale must not return null.
        if (data.getIsSale().equals("0")) {
            tv_xiajia.setVisibility(View.VISIBLE);
            iv_shop.setBackgroundColor(Color.parseColor("#50000000"));
            shopCar.setVisibility(View.GONE);
        } else {
            holder.setImageByUrl(R.id.iv_shop, new GlideImageLoader(data.getLogoUrl()))
                    .setText(R.id.tv_shop_name, data.getGoodsName());
            tv_xiajia.setVisibility(View.GONE);
            iv_shop.setBackgroundColor(Color.TRANSPARENT);
            shopCar.setVisibility(View.VISIBLE);
        }
        // Starts from buyUmber; an empty cart list resets the count to 0, while a non-empty list
        // keeps buyUmber unless an entry with the same goods ID has a positive quantity. For
        // example, buyUmber 2 with a matching entry of quantity 5 gives 5, and with quantity 0 the
        // count stays 2.
        shopCar.setNumber(data.buyUmber);
        if (DataBeans.size() <= 0) {
            shopCar.setNumber(0);
        } else {
            for (AddCustomerCartBean.DataBean.DetailListBean goodsListBean : DataBeans) {
                System.out.print("remove: " + goodsListBean.getGoodsQuantity() + " = " + data.getGoodsId());
                if (data.getGoodsId() == goodsListBean.getGoodsId()) {
                    if (goodsListBean.getGoodsQuantity() > 0) {
                        index = goodsListBean.getGoodsQuantity();
                        shopCar.setNumber(goodsListBean.getGoodsQuantity());
                    }

                }
            }
        }
        // Runs when the stepper asks whether to intercept: when logged out it opens LoginActivity
        // with a bundle under a fixed extra key and returns true, and when logged in it returns
        // false.
        shopCar.setInterceptor(new ShopCarView.Interceptor() {
            @Override
            public boolean isInterceptor() {
                boolean isLoen = PreferencesUtil.getInstance().isLogin();
                if (!isLoen) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("打开登录界面的类型", "TOKEN_过期");
                    intent.putExtra("跳转Activity传递的bundleKey", bundle);
                    mContext.startActivity(intent);
                }
                return !isLoen;
            }
        });
        // Each row registers its own callbacks that capture that row's bound goods, so the goods
        // ID reported always belongs to the row that was tapped.
        shopCar.setOnShopCarViewClickLisenter(new ShopCarView.OnShopCarViewClickLisenter() {
            @Override
            public void add(int number) {
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.add(data.getGoodsId(), number);

                }
            }

            @Override
            public void remove(int number) {
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.remove(data.getGoodsId(), number);
                }
            }
        });
    }


    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        mItemViewClickLisenter = itemViewClickLisenter;
    }

    /**
     * id is the goods ID and number is the count the stepper reports after the change.
     */
    public interface ItemViewClickLisenter {
        void add(int id, int number);
        void remove(int id, int number);

    }


    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * only reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
