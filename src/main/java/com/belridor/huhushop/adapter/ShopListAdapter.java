/*
 * Binds a store's goods into RecyclerView rows, each with a promotion badge, prices, an off-sale
 * state and a ShopCarView stepper seeded from the cart list passed to the constructor. Stepper
 * taps first run a login check that opens LoginActivity when the user is logged out; accepted
 * changes are stored in shared fields and forwarded with the goods ID to the
 * ItemViewClickLisenter. chekPostion stores a position and rebinds all rows. The cart and goods
 * lists are held by reference, so changes the caller makes to them show on the next bind.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.content.Intent;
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

public class ShopListAdapter extends CommonRecyclerAdapter<ShopBean.GoodsListBean> {
    public ItemViewClickLisenter mItemViewClickLisenter;
    /**
     * index and indexs are shared by all rows: both take the matched cart quantity during binding,
     * and the latest add or remove count is stored in index or indexs respectively before it is
     * forwarded.
     */
    private  int index;
    private int indexs;
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;
    List<ShopBean.GoodsListBean> goodsListBeans;
    /**
     * Cart detail entries scanned on every bind to seed stepper counts; must not be null.
     */
    List<AddCustomerCartBean.DataBean.DetailListBean> DataBeans;
    private int chekIndex = 0;
    private Context context;

    /**
     * Stores the given position and calls notifyDataSetChanged so every visible row is rebound.
     */
    public void chekPostion(int index) {
        this.chekIndex=index;
        notifyDataSetChanged();
    }

    /**
     * The cart list comes before the layout ID and the goods list comes last; only the goods list
     * is handed to the base adapter as row data.
     */
    public ShopListAdapter(Context context, List<AddCustomerCartBean.DataBean.DetailListBean> DataBeans, int layoutId, ShopStoreInfoBean.MerchantInfoBean store, List<ShopBean.GoodsListBean> goodsListBeans) {
        super(context, goodsListBeans, layoutId);
        this.mShopStore = store;
        this.DataBeans = DataBeans;
        this.goodsListBeans = goodsListBeans;
        this.context = context;
    }



    @Override
    protected void convert(ViewHolder holder, int i, ShopBean.GoodsListBean data) {
        TextView tv_biaozhi = (TextView) holder.getView(R.id.tv_biaozhi);
        TextView tv_xiajia = (TextView) holder.getView(R.id.tv_xiajia);
        ImageView iv_shop = (ImageView) holder.getView(R.id.iv_shop);
        ShopCarView shopCar = (ShopCarView) holder.getView(R.id.shop_car);
        tv_biaozhi.setTextColor(mContext.getResources().getColor(R.color.white));
        // Values 1 to 4 each set a badge label and mipmap background; any other value clears the
        // text and makes the background transparent.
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
        final TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        // Any non-zero isPromotion shows the promotion price in the main slot and the regular
        // price struck through; zero shows the regular price in the main slot. For example, price
        // 10 and promotion price 8 give "¥8" and a struck "¥10".
        if (data.getIsPromotion() != 0) {
            tv_promote_price.setText("¥" + data.getPromotionPrice());
            tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_price.setText("¥" + data.getPrice());
        } else {
            tv_promote_price.setText("¥" + data.getPrice());
        }
        // An isSale of "0" shows the off-shelf label, hides the stepper and sets the image alpha
        // to 100 of 255, about 39% opaque; any other value restores full alpha 255. getIsSale must
        // not return null here.
        if (data.getIsSale().equals("0")) {
            holder.setImageByUrl(R.id.iv_shop, new GlideImageLoader(data.getLogoUrl()))
                    .setText(R.id.tv_shop_name, data.getGoodsName());
            tv_xiajia.setVisibility(View.VISIBLE);
            iv_shop.setAlpha(100);
            shopCar.setVisibility(View.GONE);
        } else {
            holder.setImageByUrl(R.id.iv_shop, new GlideImageLoader(data.getLogoUrl()))
                    .setText(R.id.tv_shop_name, data.getGoodsName());
            tv_xiajia.setVisibility(View.GONE);
            iv_shop.setAlpha(255);
            shopCar.setVisibility(View.VISIBLE);
        }
        // The count starts from buyUmber; an empty cart list resets it to 0, and otherwise a cart
        // entry with the same goods ID and a positive quantity replaces it. For example, buyUmber
        // 1 and a matching entry of 4 give 4.
        shopCar.setNumber(data.buyUmber);
        if (DataBeans.size() <= 0) {
            shopCar.setNumber(0);
        } else {
        for (AddCustomerCartBean.DataBean.DetailListBean goodsListBean : DataBeans) {
            System.out.print("remove: "+ goodsListBean.getGoodsQuantity()+" = "+ goodsListBean.getGoodsId());
            if (data.getGoodsId()==goodsListBean.getGoodsId()){
                    if (goodsListBean.getGoodsQuantity()>0){
                        index = goodsListBean.getGoodsQuantity();
                        indexs = goodsListBean.getGoodsQuantity();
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
                if (!isLoen){
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("打开登录界面的类型", "TOKEN_过期");
                    intent.putExtra("跳转Activity传递的bundleKey",bundle);
                    mContext.startActivity(intent);
                }
                return !isLoen;
            }
        });
        // Each callback captures this row's goods, so the ID sent with the new count belongs to
        // the tapped row even though index and indexs are shared.
        shopCar.setOnShopCarViewClickLisenter(new ShopCarView.OnShopCarViewClickLisenter() {
            @Override
            public void add(int number) {
                System.out.print(index);
                index = number;
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.add(data.getGoodsId(), index);

                }
            }

            @Override
            public void remove(int number) {
                indexs = number;
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.remove(data.getGoodsId(), indexs);
                }
            }
        });

    }


    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        mItemViewClickLisenter = itemViewClickLisenter;
    }

    /**
     * GoodsQuantity and number are the stepper's count after the change, paired with the goods ID.
     */
    public interface ItemViewClickLisenter {
        void add(int id, int GoodsQuantity);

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
