/*
 * Shows one merchant's storefront: its header details, a category list that switches between
 * per-category product fragments, a favorite toggle, and a cart bar with a pop-up cart dialog.
 * Loading is chained: initData asks the presenter for store info, and showShopStoreInfo then
 * requests the categories and the cart once mShopStoreInfo and mMinAmount are set, because both
 * later callbacks read those values. Cart responses go through update, which copies the cart into
 * listdata and allPrice and into the labels on both the bar and the dialog. The checkout label's
 * text also decides whether CommitOrderActivity may open.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.BuyShopDialogAdapter;
import com.belridor.huhushop.adapter.TypeListAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.AddFavoriteBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.IsFavoriteBean;
import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopInfoBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.core.utils.FragmentManagerHelper;
import com.belridor.huhushop.event.LoginEvnet;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.contract.ShopStoreContract;
import com.belridor.huhushop.home.presenter.ShopStorePresenter;
import com.belridor.huhushop.home.view.fragment.ShopListFragment;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.belridor.huhushop.utils.CallDialog;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//店铺
public class ShopStoreActivity extends BaseHHSActivity<ShopStorePresenter> implements ShopStoreContract.ShopStoreView {
    @BindView(R.id.iv_bank)
    ImageView ivBank;
    @BindView(R.id.fl_contanier)
    FrameLayout flContanier;
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;
    @InjectPresenter
    ShopStorePresenter mShopStorePresenter;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_enshrine)
    ImageView ivEnshrine;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_seach)
    ImageView ivSeach;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_shop_store_name)
    TextView tvShopStoreName;
    @BindView(R.id.tv_shop_store_address)
    TextView tvShopStoreAddress;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.recycle_type_list)
    RecyclerView recycleTypeList;
    @BindView(R.id.iv_shop_basket)
    ImageView ivShopBasket;
    @BindView(R.id.tv_is_buy_shop)
    TextView tvIsBuyShop;
    @BindView(R.id.tv_qison_price)
    TextView tvQisonPrice;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    /**
     * Merchant id from the intent, or -1 when it is absent; checkIsFavorite skips its request for
     * -1.
     */
    private int ShopStoreID;
    private TypeListAdapter mTypeListAdapter;
    private List<ShopInfoBean.CategoryListBean> mTypeData = new ArrayList<>();
    private FragmentManager mSupportFragmentManager;
    private FragmentManagerHelper mFragmentManagerHelper;
     private ShopListFragment shopListFragment;
    private ShopStoreInfoBean.MerchantInfoBean mShopStoreInfo;
    /**
     * Category to open first; Integer.MIN_VALUE means none was passed, and showShopInfo then falls
     * back to the first category.
     */
    private int shopTypeId;
    /**
     * Set only in getCustomerCart; used to clear the cart and passed on to checkout.
     */
    private int cartId;

    /**
     * Server-side favorite state: it decides whether a tap on the star adds or deletes, and
     * mFavoriteId is the id that delete needs.
     */
    private boolean mIsIsFavorite;
    private int mFavoriteId;

    @Override
    protected void parseIntent(Bundle data) {
        ShopStoreID = data.getInt("商户ID", -1);
        shopTypeId = data.getInt("商品类别ID", Integer.MIN_VALUE);
    }

    @Override
    protected void intTitle() {
    }

    @Override
    protected void initView() {
        mSupportFragmentManager = getSupportFragmentManager();
        // Product fragments go into fl_contanier; both item clicks and showShopInfo use this
        // helper to add and switch them.
        mFragmentManagerHelper = new FragmentManagerHelper(mSupportFragmentManager, R.id.fl_contanier);
        recycleTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTypeListAdapter = new TypeListAdapter(this, mTypeData, R.layout.itme_type_shop);
        mTypeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mTypeListAdapter.chekPostion(position);
                int shopTypeId = mTypeData.get(position).getCategoryId();
               // Each category's fragment is tagged with its id as text (category 7 gives tag
               // "7"), so a second tap on a category finds and reuses that fragment instead of
               // adding another.
               shopListFragment = (ShopListFragment) mSupportFragmentManager
                        .findFragmentByTag(shopTypeId + "");
                if (shopListFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("商品类别ID", shopTypeId);
                    bundle.putInt("商户ID", ShopStoreID);
                    bundle.putDouble("起送价",mMinAmount);
                    bundle.putSerializable("商店详情", mShopStoreInfo);
                  shopListFragment = new ShopListFragment();
                    shopListFragment.setArguments(bundle);
                    mFragmentManagerHelper.add(shopListFragment, shopTypeId + "");
                }
                mFragmentManagerHelper.switchFragment(shopListFragment);
            }
        });
        recycleTypeList.setAdapter(mTypeListAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only store info is requested here; categories and the cart follow from
        // showShopStoreInfo. The location comes from the application's stored latitude and
        // longitude.
        mShopStorePresenter.getShopStoreInfo(this, ShopStoreID,
                HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude);
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_shopstore;
    }

    @Override
    public void onError(Exception error) {
        showToast(error.getMessage());
    }

    /**
     * One handler serves the header icons and the cart bar; the dialog's checkout label also ends
     * up here by passing tvQisonPrice.
     */
    @OnClick({R.id.iv_bank, R.id.iv_enshrine, R.id.iv_seach, R.id.iv_share, R.id.iv_shop_basket, R.id.tv_is_buy_shop, R.id.tv_qison_price,R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank:
                finish();
                break;
            case R.id.iv_enshrine:
                // Without a login the tap opens LoginActivity instead; the LoginEvnet branch of
                // onEvent later reads the favorite state again.
                if (PreferencesUtil.getInstance().isLogin() ){
                    if (mIsIsFavorite){
                        mShopStorePresenter.delFavorite(this,mFavoriteId);
                    }else {
                        mShopStorePresenter.addFavorite(this,ShopStoreID);
                    }
                }else {
                    startActivity(LoginActivity.class,null);
                }

                break;
            case R.id.iv_share:
                break;
            case R.id.iv_seach:
                Bundle bundle = new Bundle();
                bundle.putInt("商户ID", ShopStoreID);
                bundle.putSerializable("商店详情", mShopStoreInfo);
                startActivity(SeachShopActivity.class, bundle);
                break;
            case R.id.iv_phone:
                // The phone number comes from store info, so the tap does nothing until that has
                // loaded.
                if (mShopStoreInfo!=null)
                CallDialog.getInstance().showCallPhone(mShopStoreInfo.getContactTel());
                break;
            case R.id.iv_shop_basket:
            case R.id.tv_is_buy_shop:
                // The basket and the label both open the cart dialog, but not while the label
                // shows the empty-cart text that showView sets.
                if ("未选购商品".equals(tvIsBuyShop.getText().toString().trim()))
                    return;
                showBuyShopDialog(allPrice);
                break;
            case R.id.tv_qison_price:
                // Checkout needs the label to read "去结算", which update sets only when allPrice
                // reaches mMinAmount; once the dialog exists, its label must read the same.
                if (dialog_tv_qison_price != null &&
                        !"去结算".equals(dialog_tv_qison_price.getText().toString())) {
                    return;
                }
                if (!"去结算".equals(tvQisonPrice.getText().toString())) {
                    return;
                }
                // A store whose getIsOpen is anything but 1 blocks checkout with a toast.
                if (mShopStoreInfo.getIsOpen()!=1){
                    showToast("店铺打烊");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("商户ID", ShopStoreID);
                bundle1.putInt("cartId",cartId);
                // The current cart lines go to CommitOrderActivity as a parcelable list, together
                // with the merchant id and the cart id.
                bundle1.putParcelableArrayList("用于结算的商品集合",(ArrayList) listdata);
                   startActivity(CommitOrderActivity.class, bundle1);
                break;
        }
    }

    /**
     * Resets the bar, and the dialog labels if the dialog was ever built, to the empty-cart look:
     * plain basket icon and a grey price button.
     */
    public void showView() {
        ivShopBasket.setImageResource(R.mipmap.shop_basket);
        tvIsBuyShop.setText("未选购商品");
        tvQisonPrice.setText("¥" + mMinAmount + "起送");
        tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
        if (dilog_tv_is_buy_shop != null) {
            dilog_tv_is_buy_shop.setText("未选购商品");
        }
        if (dialog_tv_qison_price != null) {
            dialog_tv_qison_price.setText("¥0.0" + "起送");
            dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }
    }

    /**
     * A null detail list means the cart is empty. Otherwise listdata is refilled in place rather
     * than reassigned, which keeps the same list object that showBuyShopDialog gave the dialog
     * adapter, and the adapter is then notified.
     */
    public void update(AddCustomerCartBean.DataBean data) {
        if (data.getDetailList() == null) {
            showView();
        } else {
            listdata.clear();
            listdata.addAll(data.getDetailList());
            if (mDailogadapter != null) {
                mDailogadapter.notifyDataSetChanged();
            }
            ivShopBasket.setImageResource(R.mipmap.baskt_y);
            allPrice = data.getPayAmount();
            // Example: with mMinAmount 20.0, a payAmount of 25.0 turns both buttons into the
            // enabled "去结算" state, while 15.0 keeps them grey and disabled, showing "¥20.0起送".
            if (allPrice >= mMinAmount) {
                tvQisonPrice.setText("去结算");
                tvQisonPrice.setEnabled(true);
                tvQisonPrice.setBackgroundResource(R.color.main);
                if (dialog_tv_qison_price != null) {
                    dialog_tv_qison_price.setText("去结算");
                    dialog_tv_qison_price.setEnabled(true);
                    dialog_tv_qison_price.setBackgroundResource(R.color.main);
                }
            } else {
                tvQisonPrice.setText("¥" + mMinAmount + "起送");
                tvQisonPrice.setEnabled(false);
                tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
                if (dialog_tv_qison_price != null) {
                    dialog_tv_qison_price.setText("¥" + mMinAmount + "起送");
                    dialog_tv_qison_price.setEnabled(false);
                    dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
                }
            }
            tvIsBuyShop.setText("¥" + allPrice);
            if (dilog_tv_is_buy_shop != null) {
                dilog_tv_is_buy_shop.setText("¥" + allPrice);
            }
        }

    }


    @Override
    public void delCustomerCart(CommonBean data) {
        // The change event is posted whatever the result, so listeners read the cart again; the
        // code "1000" counts as success.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        if (data.code.equals("1000")) {
            listdata.clear();
            showView();
            mDailogadapter.notifyDataSetChanged();
        } else {
            showToast(data.msg);
        }
    }

    @Override
    public void showGetAddCustomerCart(AddCustomerCartBean.DataBean data) {
        // Called after an add or remove in the dialog. A null detail list means the last item is
        // gone, so the list is cleared and the dialog closed.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        if (data.getDetailList() != null) {
            update(data);
        } else {
            listdata.clear();
            if (alertDialog != null)
                alertDialog.dismiss();
        }
    }

    @Override
    public void getCustomerCart(AddCustomerCartBean.DataBean data) {
        if (data.getDetailList() != null) {
            // This is the only place cartId is set, so clearing the cart and checking out rely on
            // this fetch having returned.
            cartId = data.getCartId();
            update(data);
        } else {
            listdata.clear();
            ivShopBasket.setImageResource(R.mipmap.shop_basket);
            tvIsBuyShop.setText("未选购商品");
            if (dilog_tv_is_buy_shop != null) {
                dilog_tv_is_buy_shop.setText("未选购商品");
            }
            showView();
        }
    }

    @Override
    public void showShopInfo(ShopInfoBean data) {
        // mTypeData is refilled in place because the type adapter was built on this same list.
        mTypeData.clear();
        List<ShopInfoBean.CategoryListBean> categoryList = data.getCategoryList();
        if (categoryList != null) {
            mTypeData.addAll(categoryList);
            mTypeListAdapter.notifyDataSetChanged();
            if (categoryList.size() > 0) {
                int shopTypeId = 0;
                // When the intent named no category, the first category opens and is remembered.
                if (this.shopTypeId == Integer.MIN_VALUE) {
                    shopTypeId = categoryList.get(0).getCategoryId();
                    this.shopTypeId = shopTypeId;
                } else {
                    shopTypeId = this.shopTypeId;
                    // Every row whose id matches is scrolled to and highlighted. If none matches,
                    // no row is highlighted, but the fragment for that id is still looked up or
                    // created below.
                    for (int i=0;i<mTypeData.size();i++){
                        if (mTypeData.get(i).getCategoryId()==shopTypeId){
                            recycleTypeList.smoothScrollToPosition(i);
                            mTypeListAdapter.chekPostion(i);
                        }
                    }
                }
                shopListFragment = (ShopListFragment) mSupportFragmentManager
                        .findFragmentByTag(shopTypeId + "");
                if (shopListFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("商品类别ID", shopTypeId);
                    bundle.putInt("商户ID", ShopStoreID);
                    // mShopStoreInfo is assigned before getShopTypes is requested, so it is set by
                    // the time this runs.
                    bundle.putDouble("起送价",mShopStoreInfo.getMinAmount());
                    bundle.putSerializable("商店详情", mShopStoreInfo);
                    shopListFragment = new ShopListFragment();
                    shopListFragment.setArguments(bundle);
                    mFragmentManagerHelper.add(shopListFragment, shopTypeId + "");
                }
                mFragmentManagerHelper.switchFragment(shopListFragment);
            }
        }
    }

    @Override
    public void showShopStoreInfo(ShopStoreInfoBean data) {
        mShopStoreInfo = data.getMerchantInfo();
        checkIsFavorite();
        initUi(mShopStoreInfo);
        // These two requests are made after initUi, so mMinAmount and mShopStoreInfo hold values
        // before their callbacks use them.
        mShopStorePresenter.getShopTypes(this, ShopStoreID);
        mShopStorePresenter.getCustomerCart(this, ShopStoreID);
    }

    /**
     * Minimum order amount, copied from store info in initUi; it stays 0 until then.
     */
    private double mMinAmount;

    @Override
    public void showIsFavoriteResult(IsFavoriteBean data) {
        mIsIsFavorite = data.isIsFavorite();
        mFavoriteId = data.getFavoriteId();
        if (mIsIsFavorite){
        ivEnshrine.setImageResource(R.mipmap.shoucang_y);
        }else {
        ivEnshrine.setImageResource(R.mipmap.shoucang_n);
        }
    }

    @Override
    public void addFavoriteSuccess(AddFavoriteBean data) {
        // The new favorite id is kept so that the next tap can delete this favorite.
        mFavoriteId = data.getFavoriteId();
        mIsIsFavorite = true;
        ivEnshrine.setImageResource(R.mipmap.shoucang_y);
    }

    @Override
    public void delFavoriteSuccess() {
        mIsIsFavorite = false;
        ivEnshrine.setImageResource(R.mipmap.shoucang_n);
    }

    private void initUi(ShopStoreInfoBean.MerchantInfoBean mShopStoreInfoBean) {
        tvShopStoreName.setText(mShopStoreInfoBean.getMerchantName());
        tvShopStoreAddress.setText(mShopStoreInfoBean.getAddress());
        String distanceStr = "";
        try {
            // The distance is parsed as whole metres. A value that fails to parse leaves
            // distanceStr empty, and the label then shows only its prefix.
            long distance = Long.valueOf(mShopStoreInfoBean.distance);
            if (distance < 1000) {
                distanceStr = distance + "m";
            } else {
                // Kilometres are truncated, not rounded: 1999 gives "1km", while 999 gives "999m".
                distanceStr = (int) (distance * 1.0 / 1000) + "km";
            }
        } catch (Exception e) {
        }
        tvKm.setText("距离：" + distanceStr);
        GlideImageUtils.loadImag(this, mShopStoreInfoBean.getLogoUrl(), ivShopHead);
        mMinAmount=mShopStoreInfoBean.getMinAmount();
    }

    private TextView dilog_tv_is_buy_shop;
    private AlertDialog alertDialog;
    private TextView dialog_tv_qison_price;
    private BuyShopDialogAdapter mDailogadapter;
    List<ShopEntity> mBuyShopDialogData = new ArrayList<>();

    /**
     * Builds a new bottom dialog on each call and keeps its labels in fields, so that update and
     * showView keep them in step with the bar. The price argument is shown as the dialog's total.
     */
    private void showBuyShopDialog(double price) {
        alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_buyshop_nmber_layout)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setFullWidth()
                .create();
        RecyclerView dialogReCycleView = alertDialog.getView(R.id.recy_shop_list);
        TextView dialog_tv_is_buy_shop = alertDialog.getView(R.id.tv_is_buy_shop);
        ImageView dialog_iv_shop_basket = alertDialog.getView(R.id.iv_shop_basket);
        dialog_tv_qison_price = alertDialog.getView(R.id.tv_qison_price);

        dialog_tv_is_buy_shop.setText("¥" + price);
        // Uses the same threshold as update: at or above mMinAmount, the dialog's checkout label
        // is enabled and the basket icon turns filled.
        if (allPrice >= Double.valueOf(mMinAmount)) {//去支付
            dialog_tv_qison_price.setText("去结算");
            dialog_tv_qison_price.setEnabled(true);
            dialog_tv_qison_price.setBackgroundResource(R.color.main);
            dialog_iv_shop_basket.setImageResource(R.mipmap.baskt_y);
        } else {
            dialog_tv_qison_price.setText("¥" + mMinAmount + "起送");
            dialog_tv_qison_price.setEnabled(false);
            dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }
        dialogReCycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Bound to listdata, so refills made in update appear here after notifyDataSetChanged.
        mDailogadapter = new BuyShopDialogAdapter(this, listdata, R.layout.dialog_buyshop_itme);
        mDailogadapter.setViewClickLisenter(new BuyShopDialogAdapter.ItemViewClickLisenter() {
            @Override//增加
            public void add(int detailId, int num) {
                // Add and remove both send the detail id and count to the same presenter call; the
                // reply arrives in showGetAddCustomerCart.
                mShopStorePresenter.getAddCustomerCart(ShopStoreActivity.this, detailId, num, ShopStoreID);

            }

            @Override//减少
            public void remove(int detailId, int num) {
                mShopStorePresenter.getAddCustomerCart(ShopStoreActivity.this, detailId, num, ShopStoreID);
            }
        });
        dialogReCycleView.setAdapter(mDailogadapter);
        alertDialog.getView(R.id.tv_clear_shopcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole cart by cartId, and delCustomerCart handles the reply.
                mShopStorePresenter.delCustomerCart(ShopStoreActivity.this, cartId);
                alertDialog.dismiss();
            }
        });

        dilog_tv_is_buy_shop = alertDialog.getView(R.id.tv_is_buy_shop);
        dialog_tv_qison_price = alertDialog.getView(R.id.tv_qison_price);
        dialog_tv_qison_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bar's own label so that the checkout checks in onViewClicked run
                // unchanged.
                onViewClicked(tvQisonPrice);
            }
        });
        alertDialog.getView(R.id.iv_shop_basket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the basket inside the dialog only closes it.
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private double allPrice;
    /**
     * Cart lines from the latest cart response; the dialog adapter and checkout both read this
     * list.
     */
    List<AddCustomerCartBean.DataBean.DetailListBean> listdata = new ArrayList<>();

    @Override
    public void onLoading() {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        if (baseEvent instanceof ShopCarChangEvnet) {
            // A cart change reloads the cart, which comes back through getCustomerCart and update.
            mShopStorePresenter.getCustomerCart(this, ShopStoreID);
        }
        if (baseEvent instanceof LoginEvnet){
            checkIsFavorite();
        }

    }

    private void checkIsFavorite() {
        // Asked only when the user is logged in and a merchant id was passed; the answer arrives
        // in showIsFavoriteResult.
        if (PreferencesUtil.getInstance().isLogin()&&ShopStoreID!=-1){
            mShopStorePresenter.isFavorite(this,ShopStoreID);
        }
    }
}
