/*
 * Runs a goods search inside one store. Keywords go to the presenter one page at a time, and the
 * results pile up in mResultDatas for the result list. Past keywords are kept in a local GreenDao
 * table and shown as a flow of tags. A bottom cart bar (basket icon, total label, checkout button)
 * and an optional cart dialog are redrawn from the cart data the presenter sends back through
 * getCustomerCart, showGetAddCustomerCart and delCustomerCart. listBeans holds the cart lines and
 * is shared by the result adapter, the dialog adapter and the checkout bundle. The store ID and
 * store details that parseIntent sets are read by initView and by every cart and search call.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.BuyShopDialogAdapter;
import com.belridor.huhushop.adapter.FlowAdapter;
import com.belridor.huhushop.adapter.SeachShopResultAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.SeachHistoryShop;
import com.belridor.huhushop.bean.ShopBean;
import com.belridor.huhushop.bean.ShopEntity;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.greendao.GreenDaoManager;
import com.belridor.huhushop.greendao.SeachHistoryShopDao;
import com.belridor.huhushop.home.contract.SeachShopContract;
import com.belridor.huhushop.home.presenter.SeachShopPresenter;
import com.belridor.huhushop.oreder.view.activity.CommitOrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.recycleview.flowlayout.FlowLayoutManager;
import com.altador.framework.recycleview.flowlayout.SpaceItemDecoration;
import com.altador.framework.utils.GeneralUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view, and as the refresh and load-more listener for the result list.
 */
public class SeachShopActivity extends BaseHHSActivity<SeachShopPresenter> implements SeachShopContract.SeachShopView, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_seach)
    EditText etSeach;
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView historyRecyle;
    @BindView(R.id.ll_history_root)
    LinearLayout ll_history_root;
    @BindView(R.id.shop_list_root)
    RelativeLayout shop_list_root;
    @BindView(R.id.wer_shop_list)
    WrapEmptyRecyclerView wer_shop_list;
    @BindView(R.id.iv_shop_basket)
    ImageView ivShopBasket;
    @BindView(R.id.tv_is_buy_shop)
    TextView tvIsBuyShop;
    @BindView(R.id.tv_qison_price)
    TextView tvQisonPrice;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smar_refush;
    /**
     * The dialog's total and checkout labels stay null until showBuyShopDialog first builds the
     * dialog. Because of that, each cart-redraw method checks them for null before touching them.
     */
    private TextView dilog_tv_is_buy_shop;
    private TextView dialog_tv_qison_price;
    List<SeachHistoryShop> mHistoryData = new ArrayList<>();
    /**
     * The two panels that swap places, results root first and history root second. changeShowView
     * hides both before showing one.
     */
    List<View> views = new ArrayList<>(2);// 【列表root,历史root】
    private FlowAdapter mHistoryAdapter;
    private SeachShopResultAdapter mSeachShopResultAdapter;
    /**
     * Search results that build up page by page. A new search, a tapped history tag and a
     * pull-to-refresh clear it, while load-more appends to it.
     */
    List<ShopBean.GoodsListBean> mResultDatas = new ArrayList<>();
    private int ShopStoreID;
    private ShopStoreInfoBean.MerchantInfoBean mShopStore;
    private List<ShopEntity> mShopEntities;
    @InjectPresenter
    SeachShopPresenter mSeachShopPresenter;
    private BuyShopDialogAdapter mDailogadapter;
    /**
     * Cart ID from the latest cart response. The clear-cart button and the checkout bundle both
     * use it.
     */
    private int cartId;
    /**
     * The store's minimum order amount, taken from the store details in parseIntent. Each
     * checkout-enable test compares the cart total against it.
     */
    private double mMinAmount;
    private AlertDialog alertDialog;
    /**
     * The latest pay amount from a cart response. showBuyShopDialog reads it to set up the
     * dialog's labels.
     */
    private double allPrice;
    List<ShopEntity> mBuyShopDialogData = new ArrayList<>();
    /**
     * Cart lines. The same list object goes to the result adapter in initView and to the dialog
     * adapter, so it is always cleared and refilled in place and never replaced.
     */
    List<AddCustomerCartBean.DataBean.DetailListBean> listBeans = new ArrayList<>();

    @Override
    protected void netErroRefresh() {
        // Retry after a network error uses the current trimmed keyword and whatever page number is
        // set now.
        search(etSeach.getText().toString().trim());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Loads every stored keyword and replaces the in-memory list in place, so the adapter
        // built around mHistoryData sees the change. The cancel button calls this again to pick up
        // keywords added since.
        List<SeachHistoryShop> list = GreenDaoManager.getIntance().getSession().getSeachHistoryShopDao().loadAll();
        mHistoryData.clear();
        mHistoryData.addAll(list);

        mHistoryAdapter.notifyDataSetChanged();

    }

    /**
     * 加载购物车数据
     */
    private void loadShopCarData() {


        mSeachShopPresenter.getCustomerCart(this, ShopStoreID);

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        if (smar_refush != null) {
            smar_refush.finishLoadMore();
            smar_refush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    protected void initView() {

        // Fetches the cart once when the screen is set up, so the bottom bar shows the current
        // total.
        mSeachShopPresenter.getCustomerCart(this, ShopStoreID);

        // Order matters only for reading the code: results root, then history root.
        views.add(shop_list_root);
        views.add(ll_history_root);
        smar_refush.setOnRefreshListener(this);
        smar_refush.setOnLoadMoreListener(this);

        FlowLayoutManager linearLayoutManager = new FlowLayoutManager();
        // Puts a 10dp gap between history tags in the flow layout.
        historyRecyle.addItemDecoration(new SpaceItemDecoration(GeneralUtil.dip2px(this, 10)));
        historyRecyle.setLayoutManager(linearLayoutManager);
        mHistoryAdapter = new FlowAdapter(this, mHistoryData, R.layout.item_search_text);
        mHistoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tapped tag fills the box, moves the cursor to the end and runs the search
                // again. Old results are cleared first so the new page replaces them.
                String shopName = mHistoryData.get(position).getShopName();
                etSeach.setText(shopName);
                etSeach.setSelection(shopName.length());
                mResultDatas.clear();
                search(shopName);

            }
        });
        historyRecyle.setAdapter(mHistoryAdapter);
        wer_shop_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mSeachShopResultAdapter = new SeachShopResultAdapter(this, listBeans, mResultDatas, R.layout.item_shop_layout, mShopStore);
        mSeachShopResultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Passes goods ID, store ID, minimum amount, store details and sale flag to the
                // detail screen under fixed keys.
                bundle.putInt("商品ID", mResultDatas.get(position).getGoodsId());
                bundle.putInt("商户ID", ShopStoreID);
                bundle.putDouble("起送价", mShopStore.getMinAmount());
                bundle.putSerializable("商店详情", mShopStore);
                bundle.putString("isSale", mResultDatas.get(position).getIsSale());
                startActivity(ShopInfoActivity.class, bundle);

            }
        });
        mSeachShopResultAdapter.setViewClickLisenter(new SeachShopResultAdapter.ItemViewClickLisenter() {
            @Override
            public void add(int position, int number) {
                // Add and remove both go through the same presenter call with the position and
                // number the adapter supplies. The response comes back in showGetAddCustomerCart.
                mSeachShopPresenter.getAddCustomerCart(SeachShopActivity.this, position, number, ShopStoreID);
            }

            @Override
            public void remove(int position, int number) {
                mSeachShopPresenter.getAddCustomerCart(SeachShopActivity.this, position, number, ShopStoreID);
            }
        });
        wer_shop_list.setAdapter(mSeachShopResultAdapter);
        etSeach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = etSeach.getText().toString().trim();
                // Only the keyboard's search action is handled. Any other action returns false so
                // the default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty or whitespace-only keyword uses up the action without searching.
                    if (TextUtils.isEmpty(keyword)) {
                        return true;

                    }

                    mResultDatas.clear();
                    // A new keyword starts again at page 0 with an empty result list.
                    mPage = 0;

                    search(keyword);
                    // The keyword is saved only if no row with the same name exists, which keeps
                    // history free of duplicates. The tag flow does not show the new row until
                    // initData runs again.
                    List<SeachHistoryShop> list = GreenDaoManager.getIntance().getSession().getSeachHistoryShopDao().queryBuilder().where(SeachHistoryShopDao.Properties.ShopName.eq(keyword)).list();
                    if (list == null || list.isEmpty()) {
                        SeachHistoryShop seachEntity = new SeachHistoryShop();
                        seachEntity.shopName = keyword;
                        GreenDaoManager.getIntance().getSession().getSeachHistoryShopDao().insert(seachEntity);
                    }


                    return true;
                }
                return false;
            }
        });
        etSeach.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box, by typing or by setText(""), switches back to the history
                // panel. Earlier results stay in mResultDatas.
                if (TextUtils.isEmpty(s)) {
                    changeShowView(ll_history_root);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    private void search(String keyword) {
        // Sends the store ID as a string along with the current page and page size (10).
        mSeachShopPresenter.searchShop(this, ShopStoreID + "", keyword, mPage, mPageNuber);
    }

    /**
     * Resets each result's buyUmber and then copies in the buy number of the ShopEntity whose shop
     * ID matches the goods ID. For example, goods 7 with an entity (shopId 7, buyNumber 3) ends
     * with buyUmber 3, and goods with no match stay at 0.
     */
    private void refulshUI() {
        loadShopCarData();
        for (ShopBean.GoodsListBean bean : mResultDatas) {
            bean.buyUmber = 0;
            if (!mShopEntities.isEmpty()) {
                for (ShopEntity shopEntity : mShopEntities) {
                    if (shopEntity.getShopId() == bean.getGoodsId()) {
                        bean.buyUmber = shopEntity.getBuyNumber();

                    }

                }
            }
        }
        mSeachShopResultAdapter.notifyDataSetChanged();
    }

    /**
     * 切换显示view
     */
    private void changeShowView(View view) {


        // Hides every panel and then shows the requested one, so exactly one of the two is
        // visible.
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_seachshop;
    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void parseIntent(Bundle extras) {
        // Reads the store ID and store details from the extras, and keeps the minimum amount apart
        // for the cart-bar labels.
        ShopStoreID = extras.getInt("商户ID");
        mShopStore = (ShopStoreInfoBean.MerchantInfoBean) extras.getSerializable("商店详情");
        mMinAmount = mShopStore.getMinAmount();

    }

    @OnClick({R.id.iv_back, R.id.iv_delet, R.id.tv_cancle, R.id.tv_qison_price, R.id.iv_shop_basket, R.id.tv_is_buy_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:

                // Cancel reloads history, clears focus and text, shows the history panel and hides
                // the keyboard. Clearing the text also fires the watcher's switch to history.
                initData(null);
                etSeach.clearFocus();
                etSeach.setText("");


                changeShowView(ll_history_root);


                GeneralUtil.hideSoftInputFromWindow(etSeach);
                break;

            case R.id.iv_delet:
                // Wipes the stored history table and the on-screen tags together.
                GreenDaoManager.getIntance().getSession().getSeachHistoryShopDao().deleteAll();
                mHistoryData.clear();
                mHistoryAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_qison_price:

                // Checkout goes ahead only when the main button shows the checkout label, and the
                // dialog button either has not been created or shows the same label. The
                // cart-redraw methods set that label only when allPrice >= mMinAmount.
                if ((dialog_tv_qison_price == null || "去结算".equals(dialog_tv_qison_price.getText().toString())) && "去结算".equals(tvQisonPrice.getText().toString())) {
                      /* 跳转到提交订单页面*/
                    if (mShopStore.getIsOpen() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("商户ID", ShopStoreID);
                        bundle.putInt("cartId", cartId);
                        bundle.putParcelableArrayList("用于结算的商品集合", (ArrayList<? extends Parcelable>) listBeans);
                        startActivity(CommitOrderActivity.class, bundle);
                    } else {
                        showToast("店铺已打烊");

                    }
                }
                break;
            case R.id.iv_shop_basket:
            case R.id.tv_is_buy_shop:
                // Does nothing while the bar shows the empty-cart text that showView and
                // refulshBasketUI set. Otherwise it opens the cart dialog.
                if ("未选购商品".equals(tvIsBuyShop.getText().toString().trim())) {
                    return;
                }


                showBuyShopDialog();

                break;
        }
    }

    @Override
    public void showShopList(ShopBean bean) {
        // Appends the page that arrived, lets the list show its empty page if needed, switches to
        // the results panel and stops any running refresh or load-more animation.
        List<ShopBean.GoodsListBean> goodsList = bean.getGoodsList();

        mResultDatas.addAll(goodsList);
        wer_shop_list.isShowEmptyPage();
        mSeachShopResultAdapter.notifyDataSetChanged();
        changeShowView(shop_list_root);
        if (smar_refush != null) {
            smar_refush.finishLoadMore();
            smar_refush.finishRefresh();
        }
    }


    @Override
    public void getCustomerCart(AddCustomerCartBean.DataBean bean) {
        // The cart ID is stored even when the response has no detail list. A null list resets the
        // bar to the empty-cart state.
        cartId = bean.getCartId();
        if (bean.getDetailList() != null) {
            refulshBasketUI(bean);


        } else {
            listBeans.clear();
            showView();
            mSeachShopResultAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void delCustomerCart(CommonBean bean) {
        // The change event is posted before the result code is checked, so it goes out even when
        // clearing fails.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        // "1000" counts as success: the local cart lines are emptied, the bar is reset and the
        // cart is fetched again.
        if (bean.code.equals("1000")) {
            listBeans.clear();
            showView();
            mSeachShopResultAdapter.notifyDataSetChanged();
            mSeachShopPresenter.getCustomerCart(this, ShopStoreID);
        } else {
            showToast(bean.msg);
        }

    }

    @Override
    public void showGetAddCustomerCart(AddCustomerCartBean.DataBean bean) {


        // Posted after every add/remove response so other listeners can reload their cart.
        EventBus.getDefault().post(new ShopCarChangEvnet());

        // A non-null detail list redraws the bar through update. A null one means the cart is now
        // empty, so the bar is reset and the dialog closed.
        if (bean.getDetailList() != null) {

            update(bean);
        } else {
            listBeans.clear();
            showView();
            mSeachShopResultAdapter.notifyDataSetChanged();
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        }

    }

    /**
     * 初始化ui
     */
    public void showView() {
        // Empty-cart state: grey button showing the minimum amount, empty-cart text, and a fixed
        // "￥0.0" minimum on the dialog button.
        ivShopBasket.setImageResource(R.mipmap.shop_basket);
        tvIsBuyShop.setText("未选购商品");
        tvQisonPrice.setText("￥" + mMinAmount + "起送");
        tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
        if (dilog_tv_is_buy_shop != null) {
            dilog_tv_is_buy_shop.setText("未选购商品");

        }
        if ((dialog_tv_qison_price != null)) {
            dialog_tv_qison_price.setText("￥0.0起送");
            dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }
    }

    /**
     * 更新ui
     */
    public void update(AddCustomerCartBean.DataBean bean) {
        // Fills listBeans and compares the pay amount with the minimum. With mMinAmount 20.0, a
        // pay amount of 25.0 gives a red, enabled checkout button, while 15.0 gives a disabled
        // grey "￥20.0起送". Unlike refulshBasketUI, it does not notify the adapters itself.
        if (bean.getDetailList() == null) {
            showView();
        } else {
            listBeans.clear();
            listBeans.addAll(bean.getDetailList());
            ivShopBasket.setImageResource(R.mipmap.baskt_y);
            allPrice = bean.getPayAmount();
            if (allPrice >= mMinAmount) {
                tvQisonPrice.setText("去结算");
                tvQisonPrice.setEnabled(true);
                tvQisonPrice.setBackgroundResource(R.color.red);
                if ((dialog_tv_qison_price != null)) {
                    dialog_tv_qison_price.setText("去结算");
                    dialog_tv_qison_price.setEnabled(true);
                    dialog_tv_qison_price.setBackgroundResource(R.color.red);
                }

            } else {
                tvQisonPrice.setText("￥" + mMinAmount + "起送");
                tvQisonPrice.setEnabled(false);
                tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
                if ((dialog_tv_qison_price != null)) {
                    dialog_tv_qison_price.setText("￥" + mMinAmount + "起送");
                    dialog_tv_qison_price.setEnabled(false);
                    dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
                }
            }
            tvIsBuyShop.setText("￥" + allPrice);
            if (dilog_tv_is_buy_shop != null) {
                dilog_tv_is_buy_shop.setText("￥" + allPrice);

            }

        }
    }

    private int mPage = 0;
    private int mPageNuber = 10;

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh goes back to page 0 and clears the list before searching the current
        // keyword again.
        mPage = 0;
        mResultDatas.clear();
        mSeachShopResultAdapter.notifyDataSetChanged();
        search(etSeach.getText().toString().trim());
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request, and showShopList appends the returned page
        // to the list.
        mPage++;
        search(etSeach.getText().toString().trim());
    }

    /**
     * 刷新ui
     */
    private void refulshBasketUI(AddCustomerCartBean.DataBean bean) {


        // Works like update but uses the "¥" sign and the main color, and it notifies the dialog
        // and result adapters. getCustomerCart calls it, so cart reloads redraw both lists.
        if (bean.getDetailList() == null) {
            ivShopBasket.setImageResource(R.mipmap.shop_basket);
            tvIsBuyShop.setText("未选购商品");
            tvQisonPrice.setText("¥" + mMinAmount + "起送");
            tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
            if (mDailogadapter != null) {
                mDailogadapter.notifyDataSetChanged();
            }
            if (dilog_tv_is_buy_shop != null) {
                dilog_tv_is_buy_shop.setText("未选购商品");

            }
            if ((dialog_tv_qison_price != null)) {
                dialog_tv_qison_price.setText("￥" + mMinAmount + "起送");
                dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
            }
            if (mSeachShopResultAdapter != null) {
                mSeachShopResultAdapter.notifyDataSetChanged();

            }

        } else {
            listBeans.clear();
            listBeans.addAll(bean.getDetailList());
            if (mDailogadapter != null) {
                mDailogadapter.notifyDataSetChanged();
            }
            if (mSeachShopResultAdapter != null) {
                mSeachShopResultAdapter.notifyDataSetChanged();

            }
            ivShopBasket.setImageResource(R.mipmap.baskt_y);
            allPrice = bean.getPayAmount();
            if (allPrice >= mMinAmount) {
                tvQisonPrice.setText("去结算");
                tvQisonPrice.setEnabled(true);
                tvQisonPrice.setBackgroundResource(R.color.main);
                if ((dialog_tv_qison_price != null)) {
                    dialog_tv_qison_price.setText("去结算");
                    dialog_tv_qison_price.setEnabled(true);
                    dialog_tv_qison_price.setBackgroundResource(R.color.main);
                }

            } else {
                tvQisonPrice.setText("¥" + mMinAmount + "起送");
                tvQisonPrice.setEnabled(false);
                tvQisonPrice.setBackgroundResource(R.color.color_ff666666);
                if ((dialog_tv_qison_price != null)) {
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

    /**
     * 显示弹窗
     */
    private void showBuyShopDialog() {
        // Asks for a fresh cart while the dialog is built from the current listBeans. The response
        // refills the list and notifies mDailogadapter through refulshBasketUI.
        mSeachShopPresenter.getCustomerCart(this, ShopStoreID);

        alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_buyshop_nmber_layout)
                .setGravity(Gravity.BOTTOM)
                .setFullWidth().create();


        RecyclerView view = alertDialog.getView(R.id.recy_shop_list);
        view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDailogadapter = new BuyShopDialogAdapter(this, listBeans, R.layout.dialog_buyshop_itme);
        mDailogadapter.setViewClickLisenter(new BuyShopDialogAdapter.ItemViewClickLisenter() {
            @Override
            public void add(int position, int number) {

                mSeachShopPresenter.getAddCustomerCart(SeachShopActivity.this, position, number, ShopStoreID);

            }

            @Override
            public void remove(int position, int number) {
                mSeachShopPresenter.getAddCustomerCart(SeachShopActivity.this, position, number, ShopStoreID);
            }
        });
        view.setAdapter(mDailogadapter);
        alertDialog.getView(R.id.tv_clear_shopcar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the cart by cartId and closes the dialog at once. The outcome is handled
                // in delCustomerCart.
                mSeachShopPresenter.delCustomerCart(SeachShopActivity.this, cartId);
                alertDialog.dismiss();
            }
        });
        // These dialog labels are kept in fields so later cart responses update them too. They
        // stay set after the dialog is dismissed.
        dilog_tv_is_buy_shop = alertDialog.getView(R.id.tv_is_buy_shop);
        dialog_tv_qison_price = alertDialog.getView(R.id.tv_qison_price);
        // Uses the same minimum test as update. In this method the total label is filled only when
        // the minimum is reached.
        if (allPrice >= Double.valueOf(mMinAmount)) {
            dilog_tv_is_buy_shop.setText("￥" + allPrice);
            dialog_tv_qison_price.setText("去结算");
            dialog_tv_qison_price.setEnabled(true);
            dialog_tv_qison_price.setBackgroundResource(R.color.main);
        } else {
            dialog_tv_qison_price.setText("￥" + mMinAmount + "起送");
            dialog_tv_qison_price.setEnabled(false);
            dialog_tv_qison_price.setBackgroundResource(R.color.color_ff666666);
        }
        dialog_tv_qison_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the dialog's checkout tap to the main handler with the main button, so the
                // same label and open-store checks apply.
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
    public void onEvent(BaseEvent event) {
        // Any cart-change event triggers a fresh cart fetch for this store.
        if (event instanceof ShopCarChangEvnet) {
            mSeachShopPresenter.getCustomerCart(SeachShopActivity.this, ShopStoreID);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


    }
}
