/*
 * Shows one product's detail page for a merchant, with a bottom cart bar and a pop-up basket
 * dialog. Loading runs as a chain. initData asks for the merchant info, and its callback builds
 * the list and header (initUi) before requesting the goods detail and the cart. The goods-detail
 * callback then requests same-category goods for the 3-column grid. Cart results land in
 * listBeans, allPrice and cartId and are mirrored to both the bar and the dialog's copies of its
 * views. Checkout is enabled only when allPrice reaches mMinAmount. Cart changes are broadcast as
 * ShopCarChangEvnet, and onEvent answers by fetching the cart again.
 */
package com.belridor.huhushop.home.view.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.BuyShopDialogAdapter;
import com.belridor.huhushop.adapter.ShopInfoAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopInfoResultBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.contract.ShopInfoContract;
import com.belridor.huhushop.home.presenter.ShopInfoPresenter;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.belridor.huhushop.utils.AnimationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.bannerview.BannerAdapter;
import com.altador.framework.bannerview.BannerView;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter callbacks from ShopInfoContract.ShopInfoView drive the screen. Pull-to-refresh re-runs
 * the same request chain as initData. Load-more is switched off in initView, so onLoadMore is left
 * empty.
 */
public class ShopInfoActivity extends BaseHHSActivity<ShopInfoPresenter> implements OnRefreshListener, OnLoadMoreListener, ShopInfoContract.ShopInfoView {


    /**
     * Every network request here goes through this injected presenter, and its results come back
     * through the ShopInfoView callbacks below.
     */
    @InjectPresenter
    ShopInfoPresenter mShopInfoPresenter;
    @BindView(R.id.wer_list)
    WrapRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    private BannerView mBannerView;
    /**
     * Banner images of the current goods, filled in showShopInfo and read live by the
     * BannerAdapter built in initUi; it is cleared before each reload so images are not appended
     * twice.
     */
    List<ShopInfoResultBean.GoodsInfoBean.ImageBean> mBannerData = new ArrayList<>();
    /**
     * Same-category goods for the grid, shared by reference with mShopInfoAdapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<ShopBean.GoodsListBean> mData = new ArrayList<>();
    List<ShopEntity> mBuyShopDialogData = new ArrayList<>();
    /**
     * Current cart lines, shared with the dialog adapter and handed to CommitOrderActivity at
     * checkout; kept as the same ArrayList instance so the adapter and the cast at checkout stay
     * valid.
     */
    private List<AddCustomerCartBean.DataBean.DetailListBean> listBeans = new ArrayList<>();
    @BindView(R.id.tv_is_buy_shop)
    TextView tvIsBuyShop;
    @BindView(R.id.tv_qison_price)
    TextView tvQisonPrice;
    @BindView(R.id.iv_shop_basket)
    ImageView ivShopBasket;
    /**
     * Null until the basket is first opened; each opening builds a new dialog.
     */
    private AlertDialog alertDialog;
    ShopInfoAdapter mShopInfoAdapter;
    private TextView mHead_shop_name;
    private TextView mHead_price;
    private TextView mHeng_price;
    private TextView tv_head_add_shopcaar;
    private BuyShopDialogAdapter mDailogadapter;
    /**
     * Dialog copies of the bar's total and checkout views, null until showBuyShopDialog runs,
     * which is why every cart update null-checks them before mirroring the bar.
     */
    private TextView dilog_tv_is_buy_shop;
    private TextView dialog_tv_qison_price;
    private ShopInfoResultBean mShopInfoResultBean;
    /**
     * Filled in parseIntent from the launching bundle; mMinAmount is the order total needed to
     * enable checkout.
     */
    private int mShopStoreId;
    private int mShopId;
    private double mMinAmount;
    private String isSale;
    /**
     * Merchant info from showShopStoreInfo, read at checkout for its open flag and passed to the
     * grid adapter and to the next detail page.
     */
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;
    /**
     * Set only when getCustomerCart returns cart lines; used for checkout and for clearing the
     * cart.
     */
    private int cartId;
    /**
     * Pay amount of the last non-empty cart result, compared against mMinAmount.
     */
    private double allPrice;

    @Override
    protected void netErroRefresh() {
        // Retrying after a network error restarts the whole chain from the merchant request.
        initData(null);
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        // These keys must match the ones the grid item click in initUi writes. Missing int keys
        // read as 0 and a missing double as 0.0. A missing isSale stays null, which initUi treats
        // like an item that is on sale.
        mShopStoreId = bundle.getInt("商户ID");
        mShopId = bundle.getInt("商品ID");
        mMinAmount = bundle.getDouble("起送价");
        isSale = bundle.getString("isSale");


    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("商品详情")
                .build();

    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        // Load-more is off because the similar-goods list is fetched in one request with
        // Integer.MAX_VALUE as its size.
        smarRefush.setEnableLoadMore(false);
        //设置起送价
        tvQisonPrice.setText("¥"+mMinAmount+"起送");
        if (dialog_tv_qison_price == null){
            tvQisonPrice.setText("¥"+mMinAmount+"起送");
        }
    }

    /**
     * Applies a cart result. A null detail list falls back to showView. Otherwise the lines are
     * copied into listBeans and the basket icon switches. Checkout is then enabled in the main
     * colour when allPrice >= mMinAmount, else disabled in grey with the minimum text. With a
     * minimum of 20.0, a pay amount of 25.5 enables checkout and 19.9 shows the minimum.
     */
    public void update(AddCustomerCartBean.DataBean dataBean) {
        if (dataBean.getDetailList() == null) {
            showView();
        } else {
            listBeans.clear();
            listBeans.addAll(dataBean.getDetailList());
            // The dialog adapter exists only after the basket has been opened once.
            if (mDailogadapter != null) {
                mDailogadapter.notifyDataSetChanged();
            }
            ivShopBasket.setImageResource(R.mipmap.baskt_y);
            allPrice = dataBean.getPayAmount();
            if (allPrice >=mMinAmount){
                tvQisonPrice.setText("去结算");
                tvQisonPrice.setEnabled(true);
                tvQisonPrice.setBackgroundResource(R.color.main);
                if(dialog_tv_qison_price != null){
                    dialog_tv_qison_price.setText("去结算");
                    dialog_tv_qison_price.setEnabled(true);
                    dialog_tv_qison_price.setBackgroundResource(R.color.main);
                }
            }else {
                tvQisonPrice.setText("¥"+mMinAmount+"起送");
                tvQisonPrice.setEnabled(false);
                tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
                if(dialog_tv_qison_price != null){
                    dialog_tv_qison_price.setText("¥"+mMinAmount+"起送");
                    dialog_tv_qison_price.setEnabled(false);
                    dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
                }
            }
            // Shows the total, e.g. 25.5 becomes "¥25.5", and mirrors it into the dialog when one
            // exists.
            tvIsBuyShop.setText("¥" + allPrice);
            if(dilog_tv_is_buy_shop != null){
                dilog_tv_is_buy_shop.setText("¥" + allPrice);
            }
        }
    }

    /**
     * Handles both cart states in one place. A null detail list resets the bar and dialog labels
     * to the empty-basket text and minimum. Otherwise it applies the same threshold logic as
     * update.
     */
    private void refulshBasketUI(AddCustomerCartBean.DataBean data) {
        if (data.getDetailList() == null) {
            ivShopBasket.setImageResource(R.mipmap.shop_basket);
            tvIsBuyShop.setText("未选购商品");
            tvQisonPrice.setText("¥"+mMinAmount+"起送");
            tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
            if(dilog_tv_is_buy_shop != null){
                dilog_tv_is_buy_shop.setText("未选购商品");
            }
            if (dialog_tv_qison_price != null){
                dialog_tv_qison_price.setText("¥"+mMinAmount+"起送");
                dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
            }
        }else{
            listBeans.clear();
            listBeans.addAll(data.getDetailList());
            if (mDailogadapter != null) {
                mDailogadapter.notifyDataSetChanged();
            }
            ivShopBasket.setImageResource(R.mipmap.baskt_y);
            allPrice = data.getPayAmount();
            if (allPrice >=mMinAmount){
                tvQisonPrice.setText("去结算");
                tvQisonPrice.setEnabled(true);
                tvQisonPrice.setBackgroundResource(R.color.main);
                if(dialog_tv_qison_price != null){
                    dialog_tv_qison_price.setText("去结算");
                    dialog_tv_qison_price.setEnabled(true);
                    dialog_tv_qison_price.setBackgroundResource(R.color.main);
                }
            }else {
                tvQisonPrice.setText("¥"+mMinAmount+"起送");
                tvQisonPrice.setEnabled(false);
                tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
                if(dialog_tv_qison_price != null){
                    dialog_tv_qison_price.setText("¥"+mMinAmount+"起送");
                    dialog_tv_qison_price.setEnabled(false);
                    dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
                }
            }
            tvIsBuyShop.setText("¥" + allPrice);
            if(dilog_tv_is_buy_shop != null){
                dilog_tv_is_buy_shop.setText("¥" + allPrice);
            }
        }



    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Cleared before requesting so a reload does not append to the previous results; the
        // request chain continues in showShopStoreInfo.
        mData.clear();
        mBannerData.clear();
        // The merchant is fetched first because initUi needs mShopStore to build the grid adapter.
        mShopInfoPresenter.getShopStoreInfo(this, mShopStoreId);
    }

    @Override
    public void onLoading() {
    }

    /**
     * The basket icon and the total open the dialog unless the total shows the empty-basket text
     * written by showView. The checkout button proceeds only when the bar label, and the dialog
     * label if the dialog exists, both show the checkout text and the merchant's open flag is 1.
     */
    @OnClick({R.id.iv_shop_basket, R.id.tv_qison_price, R.id.tv_is_buy_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_basket:
            case R.id.tv_is_buy_shop:
                if ("未选购商品".equals(tvIsBuyShop.getText().toString().trim())){
                    return;
                }
                showBuyShopDialog(allPrice);
                break;
            case R.id.tv_qison_price:
                // The dialog's checkout view forwards here with tvQisonPrice, so both labels are
                // checked whichever was tapped.
                if (dialog_tv_qison_price !=null && !"去结算".equals(dialog_tv_qison_price.getText().toString()) ){
                    return;
                }
                if (!"去结算".equals(tvQisonPrice.getText().toString())){
                    return;
                }
                // mShopStore is set in showShopStoreInfo; checkout depends on the merchant having
                // loaded.
                if (mShopStore.getIsOpen() != 1) {
                    showToast("店铺打烊");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("商户ID", mShopStoreId);
                bundle.putInt("cartId", cartId);
                // The cast holds because listBeans is created as an ArrayList and only cleared and
                // refilled afterwards.
                bundle.putParcelableArrayList("用于结算的商品集合", (ArrayList<? extends Parcelable>) listBeans);
                startActivity(CommitOrderActivity.class, bundle);
                break;
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Notifying right after clearing empties the grid at once while the chain reloads it from
        // the merchant request.
        mData.clear();
        if (mShopInfoAdapter != null) {
            mShopInfoAdapter.notifyDataSetChanged();
        }
        mBannerData.clear();
        mShopInfoPresenter.getShopStoreInfo(this, mShopStoreId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void delCustomerCart(CommonBean commonBean) {
        // The change event is posted before the result code is checked, so onEvent fetches the
        // cart again even when deletion failed.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        // "1000" is the success code. On success the local lines are emptied, the bar is reset,
        // the dialog list is refreshed and the cart is requested again.
        if (commonBean.code.equals("1000")) {
            listBeans.clear();
            showView();
            mDailogadapter.notifyDataSetChanged();
            mShopInfoPresenter.getCustomerCart(this,mShopStoreId);
        } else {
            showToast(commonBean.msg);
        }
    }

    /**
     * Resets the bar and the dialog copies to the empty-basket state. The checkout view's enabled
     * state is left as it was, but the click handler still blocks checkout because its label is
     * not the checkout text.
     */
    public void showView() {
        ivShopBasket.setImageResource(R.mipmap.shop_basket);
        tvIsBuyShop.setText("未选购商品");
        tvQisonPrice.setText("¥"+mMinAmount+"起送");
        tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
        if(dilog_tv_is_buy_shop != null){
            dilog_tv_is_buy_shop.setText("未选购商品");
        }
            if (dialog_tv_qison_price != null){
                dialog_tv_qison_price.setText("¥"+mMinAmount+"起送");
                dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }

    }

    /**
     * 展示添加购物车
     * @param addCustomerCartBean
     */
    @Override
    public void showGetAddCustomerCart(AddCustomerCartBean.DataBean addCustomerCartBean) {
        // The event carries the new cart; onEvent here reacts to it by requesting the cart again.
        EventBus.getDefault().post(new ShopCarChangEvnet(addCustomerCartBean));

        // A non-empty cart goes through update. An empty one clears the lines, resets the bar and
        // closes the open dialog, which would have nothing to show.
        if (addCustomerCartBean.getDetailList() != null) {
            update(addCustomerCartBean);
        } else {
            listBeans.clear();
            showView();
            if(alertDialog != null){
                alertDialog.dismiss();
            }
        }
    }

    /**
     * 展示商品详情
     *
     * @param shopInfoResultBean
     */
    @Override
    public void showShopInfo(ShopInfoResultBean shopInfoResultBean) {
        isNetRequestOk();
        this.mShopInfoResultBean = shopInfoResultBean;
        mHead_shop_name.setText(shopInfoResultBean.getGoodsInfo().getGoodsName());
        // A non-zero promotion flag shows the regular price struck through and the promotion price
        // as the main price; otherwise only the regular price is shown.
        if (shopInfoResultBean.getGoodsInfo().getIsPromotion() != 0) {
            mHeng_price.setText("¥" + shopInfoResultBean.getGoodsInfo().getPrice() + "");
            mHeng_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mHead_price.setText("¥" + shopInfoResultBean.getGoodsInfo().getPromotionPrice() + "");
        } else {
            mHead_price.setText("¥" + shopInfoResultBean.getGoodsInfo().getPrice() + "");
        }
        // Same-category goods are requested with 0 and Integer.MAX_VALUE as paging arguments, so
        // the grid is filled by a single answer.
        mShopInfoPresenter.getWantShopList(this, mShopStoreId, shopInfoResultBean.getGoodsInfo().getGoodsCategory(), 0, Integer.MAX_VALUE);
        mBannerData.addAll(shopInfoResultBean.getGoodsInfo().getPicList());
        // The banner adapter reads mBannerData's size live, so this notify picks up the new
        // images.
        mBannerView.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {
        // Both indicators are stopped so a failed pull-to-refresh does not keep spinning, then the
        // base class's error page is shown.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    /**
     * 展示更多类似商品
     *
     * @param shopBean
     */
    @Override
    public void showWantShopList(ShopBean shopBean) {
        if (smarRefush != null) {
            smarRefush.finishRefresh();
            smarRefush.finishLoadMore();
        }
        // Appended, not replaced; this relies on mData having been cleared before the chain
        // started.
        mData.addAll(shopBean.getGoodsList());
        mShopInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 获取商店详情
     *
     * @param shopStoreInfoBean
     */
    @Override
    public void showShopStoreInfo(ShopStoreInfoBean shopStoreInfoBean) {
        // initUi runs here rather than in initView because the grid adapter takes mShopStore. The
        // goods detail is requested after it, so the header views exist when showShopInfo fills
        // them.
        mShopStore = shopStoreInfoBean.getMerchantInfo();
        initUi();
        mShopInfoPresenter.getShopInfo(this, mShopId);
        mShopInfoPresenter.getCustomerCart(this, mShopStoreId);
    }

    /**
     * 获取购物车详情
     *
     * @param addCustomerCartBean
     */
    @Override
    public void getCustomerCart(AddCustomerCartBean.DataBean addCustomerCartBean) {

        // cartId changes only when the cart has lines; an empty result keeps the previous value.
        if (addCustomerCartBean.getDetailList() != null) {
            cartId = addCustomerCartBean.getCartId();
            update(addCustomerCartBean);
        } else {
            listBeans.clear();
            ivShopBasket.setImageResource(R.mipmap.shop_basket);
            tvIsBuyShop.setText("未选购商品");
            if(dilog_tv_is_buy_shop != null){
                dilog_tv_is_buy_shop.setText("未选购商品");
            }
            showView();
        }
    }
   /**
    * Quantity sent with the last add request; both quantity callbacks overwrite it.
    */
   int count = 0;
    @Override
    public void getCartDetailGoodsQuantity(GetCartDetailGoodsQuantity buyCount) {
        if (buyCount.code.equals("1000")) {
            if (buyCount.getCount()==0){
                System.out.print("count"+count);
                count=1;
                mShopInfoPresenter.getAddCustomerCart(this,mShopId,count,mShopStoreId);
            }else if (buyCount.getCount()>0){
                count = buyCount.getCount()+1;
                System.out.print("count"+count);
                mShopInfoPresenter.getAddCustomerCart(this,mShopId,count,mShopStoreId);

            }

        }

    }

    /**
     * Holds the goods ID from the grid's add click, read when getCartDetailGoodsQuantitys answers.
     */
    private int itemcount;
    @Override
    public void getCartDetailGoodsQuantitys(GetCartDetailGoodsQuantity buyCount) {


        if (buyCount.code.equals("1000")) {
            if (buyCount.getCount()==0){
                System.out.print("aaaaaa"+count);
                count=1;
                mShopInfoPresenter.getAddCustomerCart(this,itemcount,count,mShopStoreId);
                System.out.print("mShopId"+mShopId);
            }else if (buyCount.getCount()>0){
                count = buyCount.getCount()+1;
                System.out.print("count            "+count);
                mShopInfoPresenter.getAddCustomerCart(this,itemcount,count,mShopStoreId);
            }

        }

    }

    private void showBuyShopDialog(double payPrice) {
        // The cart is requested again so update refreshes the dialog's list and labels once the
        // answer arrives.
        mShopInfoPresenter.getCustomerCart(this, mShopStoreId);
        alertDialog = new AlertDialog
                .Builder(ShopInfoActivity.this)
                .setContentView(R.layout.dialog_buyshop_nmber_layout)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setFullWidth()
                .create();
        RecyclerView recyclerView = (RecyclerView) alertDialog.getView(R.id.recy_shop_list);
        TextView tvIsBuyShopDialog = (TextView) alertDialog.getView(R.id.tv_is_buy_shop);
        dialog_tv_qison_price = (TextView) alertDialog.getView(R.id.tv_qison_price);
        ImageView ivShopBasketDialog = (ImageView) alertDialog.getView(R.id.iv_shop_basket);
        tvIsBuyShopDialog.setText("¥" + payPrice);
        // The initial dialog labels come from allPrice, the pay amount of the last applied cart
        // result.
        if (allPrice >= Double.valueOf(mMinAmount)){
            dialog_tv_qison_price.setText("去结算");
            dialog_tv_qison_price.setEnabled(true);
            dialog_tv_qison_price.setBackgroundResource(R.color.red);
            ivShopBasketDialog.setImageResource(R.mipmap.baskt_y);
        }else{
            dialog_tv_qison_price.setText("¥"+mMinAmount+"起送");
            dialog_tv_qison_price.setEnabled(false);
            dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter shares listBeans, so update's clear, addAll and notify also refresh an open
        // dialog.
        mDailogadapter = new BuyShopDialogAdapter(this, listBeans, R.layout.dialog_buyshop_itme);
        // Both add and remove send the count supplied by the adapter as the new quantity for that
        // goods ID.
        mDailogadapter.setViewClickLisenter(new BuyShopDialogAdapter.ItemViewClickLisenter() {
            @Override
            public void add(int goodsId, int count) {
                mShopInfoPresenter.getAddCustomerCart(ShopInfoActivity.this, goodsId, count, mShopStoreId);
            }

            @Override
            public void remove(int goodsId, int count) {
                mShopInfoPresenter.getAddCustomerCart(ShopInfoActivity.this, goodsId, count, mShopStoreId);
            }
        });
        recyclerView.setAdapter(mDailogadapter);
        alertDialog.getView(R.id.tv_clear_shopcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole cart by cartId; the result arrives in delCustomerCart.
                mShopInfoPresenter.delCustomerCart(ShopInfoActivity.this, cartId);
                alertDialog.dismiss();
            }
        });
        // Stored in fields so later cart updates mirror the total and checkout state into this
        // dialog.
        dilog_tv_is_buy_shop = (TextView) alertDialog.getView(R.id.tv_is_buy_shop);
        dialog_tv_qison_price = (TextView) alertDialog.getView(R.id.tv_qison_price);
        dialog_tv_qison_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onViewClicked with the bar's checkout view, so the same label and
                // open-store checks apply.
                onViewClicked(tvQisonPrice);
            }
        });
        alertDialog.getView(R.id.iv_shop_basket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        // Any cart change event, including those this screen posts, triggers a fresh cart request.
        if (baseEvent instanceof ShopCarChangEvnet) {
            mShopInfoPresenter.getCustomerCart(this, mShopStoreId);
        }
    }

    public void initUi() {

        werList.setLayoutManager(new GridLayoutManager(ShopInfoActivity.this, 3, GridLayoutManager.VERTICAL, false));
        mShopInfoAdapter = new ShopInfoAdapter(this, mData, R.layout.itme_want_to_buy_shop,mShopStore);
        mShopInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                //防止重复点击
                if (AnimationHelper.isFastClick()) {
                    return;
                }
                // Opens the tapped goods in a new detail page with the same keys parseIntent
                // reads, then finishes this one.
                Bundle bundle = new Bundle();
                bundle.putInt("商品ID", mData.get(i).getGoodsId());
                bundle.putString("isSale", mData.get(i).getIsSale());
                bundle.putInt("商户ID",mShopStoreId);
                bundle.putDouble("起送价",mMinAmount);
                bundle.putSerializable("商店详情",mShopStore);
                startActivity(ShopInfoActivity.class, bundle);
                finish();
            }
        });

        mShopInfoAdapter.setViewClickLisenter(new ShopInfoAdapter.ItemViewClickLisenter() {
            @Override
            public void add(int goodsId) {
                //查询商品的购物车数量
                itemcount=goodsId;
                // First step of adding from the grid: ask for the current quantity, whose answer
                // arrives in getCartDetailGoodsQuantitys.
                mShopInfoPresenter.getCartDetailGoodsQuantitys(ShopInfoActivity.this, itemcount, mShopStoreId);
            }
        });
        werList.setAdapter(mShopInfoAdapter);
        // Inflated without a parent and attached as the list header at the end of this method.
        View head = LayoutInflater.from(this).inflate(R.layout.shopinfo_head_layout, null);
        mBannerView = (BannerView) head.findViewById(R.id.head_banner_view);
        mBannerView.setAdapter(new BannerAdapter() {
            @Override
            public int getCount() {
                return mBannerData.size();
            }

            @Override
            public View getView(ViewGroup parent, int position) {
                ImageView imageBanner = new ImageView(ShopInfoActivity.this);
                imageBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide
                        .with(ShopInfoActivity.this)
                        .load(mBannerData.get(position).getThumbnail())
                        .into(imageBanner);
                return imageBanner;
            }

            @Override
            public String getBannerDesc(int position) {
                return "";
            }
        });
        mBannerView.setCutDownTime(3000);
        mBannerView.startRoll();
        mHead_shop_name = (TextView) head.findViewById(R.id.tv_head_shop_name);
        mHead_price = (TextView) head.findViewById(R.id.tv_head_price);
        mHeng_price = (TextView) head.findViewById(R.id.tv_heng_price);
        //判断商品是否上架。
        tv_head_add_shopcaar = (TextView) head.findViewById(R.id.tv_head_add_shopcaar);
        // The add button is hidden only when isSale is exactly "0"; null or any other value keeps
        // it visible.
        if (isSale!=null&&isSale.equals("0")){
	        tv_head_add_shopcaar.setVisibility(View.GONE);
        }else{
	        tv_head_add_shopcaar.setVisibility(View.VISIBLE);
        }
        head.findViewById(R.id.tv_head_add_shopcaar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //判断是否登录
                if (PreferencesUtil.getInstance().isLogin()){
                    //查询商品的购物车数量
                    mShopInfoPresenter.getCartDetailGoodsQuantity(ShopInfoActivity.this,mShopId,mShopStoreId);
                }else{
                    Bundle bundle = new Bundle();
                    bundle.putString("打开登录界面的类型", "TOKEN_过期");
                    startActivity(LoginActivity.class, bundle);
                }
            }
        });
        werList.addHeaderView(head);

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_shopinfo;
    }
}
