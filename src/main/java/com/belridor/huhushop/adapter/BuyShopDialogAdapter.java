/*
 * Shows cart line items in a dialog list, each with its name, a "¥" price and a ShopCarView
 * quantity stepper set to the item's current quantity. Before the stepper acts, an interceptor
 * checks the saved login state; when logged out it opens LoginActivity and blocks the change.
 * Accepted quantity changes go, together with the goods id, to an ItemViewClickLisenter registered
 * through setViewClickLisenter, so the hosting screen performs the real cart update.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.mycenter.presenter.AddCustomerCartPresenter;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.widget.ShopCarView;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;
import com.altador.framework.utils.PreferencesUtil;

import java.util.List;

public class BuyShopDialogAdapter extends CommonRecyclerAdapter<AddCustomerCartBean.DataBean.DetailListBean> {


    /**
     * Refers to the same list that was passed to the constructor.
     */
    private List<AddCustomerCartBean.DataBean.DetailListBean> mShopStore;
    //item点击回调接口
    public ItemViewClickLisenter mItemViewClickLisenter;

    public BuyShopDialogAdapter(Context context, List<AddCustomerCartBean.DataBean.DetailListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.context = context;
        mShopStore = datas;
    }

    private Context context;
    /**
     * index and indexs are reset to the item's quantity on every bind and overwritten by the
     * stepper callbacks; as adapter-wide fields they hold whichever row was bound or changed last,
     * not a value per row.
     */
    private int index;
    private int  indexs;

    @InjectPresenter
    AddCustomerCartPresenter addCustomerCartPresenter;

    @Override
    protected void convert(ViewHolder holder, int position, AddCustomerCartBean.DataBean.DetailListBean shopEntity) {
         index=shopEntity.getGoodsQuantity();
         indexs=shopEntity.getGoodsQuantity();
        holder.setText(R.id.tv_shop_name, shopEntity.getGoodsName())
                .setText(R.id.tv_price,"¥"+shopEntity.getPayAmount());
                ShopCarView shop_car_view = holder.getView(R.id.shop_car_view);
                shop_car_view.setNumber(shopEntity.getGoodsQuantity());
                // Returning true blocks the stepper: when not logged in this starts LoginActivity
                // and returns !login, which is true; when logged in it returns false and the
                // change goes ahead.
                shop_car_view.setInterceptor(new ShopCarView.Interceptor() {
                    @Override
                    public boolean isInterceptor() {
                        boolean login = PreferencesUtil.getInstance().isLogin();
                        if (login==false){
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            Bundle bundle = new Bundle();
                            // The bundle key and the intent extra key are plain strings, so any
                            // screen reading this intent has to use exactly the same strings.
                            bundle.putString("打开登录界面的类型","TOKEN_过期");
                            intent.putExtra("跳转Activity传递的bundleKey",bundle);
                            mContext.startActivity(intent);
                        }
                        return !login;


                    }
                });
        shop_car_view.setOnShopCarViewClickLisenter(new ShopCarView.OnShopCarViewClickLisenter() {
            @Override
            public void add(int shoppingCount) {
                // The listener is optional; without one, a change only updates the field and
                // nothing is sent out.
                index = shoppingCount;
                if (mItemViewClickLisenter != null) {
                    //接口回调  ，在这个回调里面实现的方法  给Activity重写
                    mItemViewClickLisenter.add(shopEntity.getGoodsId(), shoppingCount);
                }

            }
            @Override
            public void remove(int shoppingCounts) {
                indexs = shoppingCounts;

                if (mItemViewClickLisenter !=null){
                    int s= shopEntity.getGoodsQuantity();

                    // The second argument is the new count from the stepper, even though the
                    // interface calls it position.
                    mItemViewClickLisenter.remove(shopEntity.getGoodsId(), shoppingCounts);
                }
            }

        });
    }



    //接口回调 设置点击

    public interface ItemViewClickLisenter {
        /**
         * The first argument is the goods id and the second is the stepper's new quantity.
         */
        void add(int goodIds, int position);

        void remove(int goodIds, int position);
    }


    /**
     * The callbacks read this field at tap time, so a listener set after rows are bound still
     * receives their changes.
     */
    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        this.mItemViewClickLisenter = itemViewClickLisenter;
    }


}
