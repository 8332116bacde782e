/*
 * Runs the shop home screen: a header (banner carousel, marquee notices, shortcut tiles, today's
 * income) above one list holding two merchant blocks, an in-range block fetched in one request and
 * then an out-of-range block fetched page by page. Each reload goes through initData, which asks
 * HomePresenter for cart count, income, banners and the in-range list. showShopStoreList then
 * requests the out-of-range page mPage, so the second block is always fetched after the first has
 * been written into mData. mData and the boundary mShopStoerSize are shared by the adapter, the
 * scroll listener and both list callbacks. Without a latitude in HuHuApplication, location
 * permission is requested instead, and a LocationEvnet arriving in onEvent reloads the screen.
 */
package com.belridor.huhushop.home.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bumptech.glide.Glide;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.HomeAdapter;
import com.belridor.huhushop.adapter.MarqueeAdapter;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.BannerBean;
import com.belridor.huhushop.bean.GetCartDetailGoodsQuantity;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.bean.TodayIncomeBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.event.SelectPointEvent;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.contract.HomeContract;
import com.belridor.huhushop.home.presenter.HomePresenter;
import com.belridor.huhushop.home.presenter.MyShouYiActivity;
import com.belridor.huhushop.home.view.activity.ChuangJianActivity;
import com.belridor.huhushop.home.view.activity.EarnEveryDayActivity;
import com.belridor.huhushop.home.view.activity.New_TuigActivity;
import com.belridor.huhushop.home.view.activity.QHBActivity;
import com.belridor.huhushop.home.view.activity.SelectAddressActivity;
import com.belridor.huhushop.home.view.activity.ShopCarActivity;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.home.view.activity.YaoYiYaoActivity;
import com.belridor.huhushop.mycenter.view.activity.AgreementActivity;
import com.belridor.huhushop.mycenter.view.activity.LoginActivity;
import com.belridor.huhushop.widget.WrapContentLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altador.framework.bannerview.BannerAdapter;
import com.altador.framework.bannerview.BannerView;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.WrapRecyclerView;
import com.altador.framework.recycleview.adapter.MultiTypeSupport;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.PreferencesUtil;
import com.altador.framework.widget.marqueeview.MarqueeView;
import com.altador.framework.widget.marqueeview.base.MultiItemTypeAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the SmartRefreshLayout refresh and load-more listener, so
 * pull-down and pull-up gestures land in onRefresh and onLoadMore below.
 */
public class HomeFragment extends BaseHHSFragment<HomePresenter> implements HomeContract.HomeView, OnRefreshListener, OnLoadMoreListener {

    @InjectPresenter
    HomePresenter mHomePresenter;

    @BindView(R.id.iv_out_shop_store)
    ImageView iv_out_shop_store;

    @BindView(R.id.smar_refush)
    SmartRefreshLayout smar_refush;

    @BindView(R.id.iv_seven_minutes)
    ImageView iv_seven_minutes;
    @BindView(R.id.wrcycle_list)
    WrapRecyclerView wrcycleList;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.rl_car)
    RelativeLayout rlCar;
    /**
     * Page index of the out-of-range list. onRefresh resets it to 0 and onLoadMore increments it;
     * page 0 decides both the isFirst flag and whether old out-of-range rows are replaced rather
     * than appended.
     */
    private int mPage = 0;
    private HomeAdapter mHomeAdapter;
    /**
     * Backing list of the adapter, holding both blocks in order: the first mShopStoerSize entries
     * carry dataType "0", the rest "1".
     */
    private List<ShopStoreListBane.MerchantListBean> mData = new ArrayList<>();
    private List<BannerBean.RotateListBean> mBannerData = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    private MarqueeView mMarqueeView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment; any
     * message starts the marquee, and initMaqueeView posts one a second after setting the adapter.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mMarqueeView.startFlip();
        }
    };
    private LocationEvnet mLocationEvnet;

    @BindView(R.id.tv_location)
    TextView tvLocation;
    private TextView jrsy;

    @Override
    protected void intTitle() {
        // Shows the place name of the application's cached location, if any, before the first
        // reload arrives.
        mLocationEvnet = HuHuApplication.getmCurrentLocation();
        if (mLocationEvnet != null) {
            tvLocation.setText(mLocationEvnet.poiName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // autoRefresh fires onRefresh, so every resume resets paging to 0 and reloads all header
        // and list data.
        smar_refush.autoRefresh();
    }

    @Override
    protected void initView(ViewGroup mContentView) {
        smar_refush.setOnRefreshListener(this);
        smar_refush.setOnLoadMoreListener(this);

        // The manager is kept across view recreation because the scroll listener reads it to find
        // the first visible row.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        }
        wrcycleList.setLayoutManager(mLinearLayoutManager);

        mHomeAdapter = new HomeAdapter(getActivity(), mData, new MultiTypeSupport<ShopStoreListBane.MerchantListBean>() {
            @Override
            public int getLayoutId(ShopStoreListBane.MerchantListBean item, int position) {
                // Picks the row layout from the dataType stamped in showShopStoreList ("0") or
                // showOutShopStoreList ("1"); any other value yields layout id 0.
                switch (item.dataType) {
                    case "0":
                        return R.layout.item_shopstore_layout;
                    case "1":
                        return R.layout.item_outshopstore_layout;
                }
                return 0;
            }
        });
        mHomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the store page, passing the merchant id of mData at the clicked position
                // under the key ShopStoreActivity reads.
                if (mData.size() >= 0) {
                    if (mData.size() >= position) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("商户ID", mData.get(position).getMerchantId());
                        startActivity(ShopStoreActivity.class, mBundle);
                    }
                }
            }
        });
        wrcycleList.setAdapter(mHomeAdapter);

        wrcycleList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Switches the floating badges by the first visible position relative to
                // mShopStoerSize. With 3 in-range merchants: position 0 hides both, positions 1 to
                // 3 show only iv_seven_minutes, position 4 onward shows only iv_out_shop_store.
                int firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                Log.e("onScrolled: ", "当前条目位置=" + firstVisibleItemPosition);
                if (firstVisibleItemPosition == 0) {
                    iv_seven_minutes.setVisibility(View.GONE);
                    iv_out_shop_store.setVisibility(View.GONE);
                } else if ((firstVisibleItemPosition > 0) && (firstVisibleItemPosition <= mShopStoerSize)) {
                    iv_seven_minutes.setVisibility(View.VISIBLE);
                    iv_out_shop_store.setVisibility(View.GONE);
                } else if (firstVisibleItemPosition > mShopStoerSize) {
                    iv_seven_minutes.setVisibility(View.GONE);
                    iv_out_shop_store.setVisibility(View.VISIBLE);
                }
            }
        });
        // The header is inflated here rather than bound, so its child views are looked up by hand
        // into the fields declared after this method.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.home_head_layout, null);
        wrcycleList.addHeaderView(headerView);
        ttz = (LinearLayout) headerView.findViewById(R.id.ll_ttz);
        qhb = (LinearLayout) headerView.findViewById(R.id.ll_qhb);
        yyy = (LinearLayout) headerView.findViewById(R.id.ll_yyy);

        ll_ck = (LinearLayout) headerView.findViewById(R.id.ll_ck);
        jrsy = (TextView) headerView.findViewById(R.id.tv_jrsy);
        ll_fgg = (LinearLayout) headerView.findViewById(R.id.ll_fgg);
        mBannerView = (BannerView) headerView.findViewById(R.id.banner_view);
        mMarqueeView = (MarqueeView) headerView.findViewById(R.id.marqueeView);
        mMarqueeView.setGravity(Gravity.LEFT);

        // A logged-in tap only fetches user info; the screen to open is chosen later in
        // getUserInfoResult from the real-name fields.
        ll_fgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (PreferencesUtil.getInstance().isLogin()) {

                    mHomePresenter.getUserInfo(getActivity());

                } else {

                    startActivity(LoginActivity.class, null);
                }
            }
        });
        // Passes the two income parts stored by getCustomerTodayIncome; both stay 0 until that
        // callback succeeds.
        ll_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                bundle.putDouble("redenvelopeIncome", redenvelopeIncome);
                bundle.putDouble("rebateIncome", rebateIncome);
                startActivity(MyShouYiActivity.class, bundle);
            }
        });

        // The adapter reads mBannerData on every call, so showBanner only has to replace that
        // list's contents and notify the banner.
        mBannerView.setAdapter(new BannerAdapter() {
            @Override
            public int getCount() {
                return mBannerData.size();
            }

            @Override
            public View getView(ViewGroup container, int position) {
                ImageView mImageView = new ImageView(getActivity());
                ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                mImageView.setLayoutParams(mLayoutParams);
                String IMG_URL = mBannerData.get(position).getPicUrl();
                // The link parameter is read from mBannerData at tap time, so it reflects the list
                // as it stands when the user clicks.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("jb",mBannerData.get(position).getLinkParameter());

                        startActivity(AgreementActivity.class, bundle);
                    }
                });
                Glide.with(getActivity()).load(IMG_URL).into(mImageView);
                return mImageView;
            }

            @Override
            public String getBannerDesc(int position) {
                // Banners carry no caption; an empty description is returned for every page.
                return "";
            }
        });
        // Each shortcut tile checks login at click time and sends logged-out users to
        // LoginActivity instead of the feature screen.
        ttz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtil.getInstance().isLogin()) {

                    startActivity(EarnEveryDayActivity.class, null);
                } else {

                    startActivity(LoginActivity.class, null);
                }
            }
        });
        qhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtil.getInstance().isLogin()) {
                    startActivity(QHBActivity.class, null);
                } else {

                    startActivity(LoginActivity.class, null);
                }
            }
        });
        yyy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferencesUtil.getInstance().isLogin()) {
                    startActivity(YaoYiYaoActivity.class, null);
                } else {

                    startActivity(LoginActivity.class, null);
                }
            }
        });
        // Rolling starts here even while mBannerData is empty; showBanner calls startRoll again
        // once images arrive.
        mBannerView.startRoll();

    }

    private BannerView mBannerView;
    private LinearLayout ll_ck;
    private LinearLayout ll_fgg;
    private LinearLayout ttz;
    private LinearLayout qhb;
    private LinearLayout yyy;
    /**
     * Number of in-range merchants at the head of mData, set in showShopStoreList; it is the
     * boundary used by the scroll badges and the page-0 replacement.
     */
    private int mShopStoerSize;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Cart count and income need no location and are requested on every call; banners and
        // lists only when a nonzero latitude is stored.
        mHomePresenter.getCustomerCartCount(getActivity());
        mHomePresenter.getCustomerTodayIncome(getActivity());
        if (HuHuApplication.getInstance().latitude != 0) {
            mHomePresenter.getBannerList(getActivity(), HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude);
            // The in-range list is asked for as page mInShopStorePage (0) with Integer.MAX_VALUE
            // as page size, so it comes back in a single response.
            mHomePresenter.getShopStoreList(getActivity(), HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude, mInShopStorePage, Integer.MAX_VALUE,
                    HuHuApplication.getInstance().cityCode, HuHuApplication.getInstance().city);
        } else {
            // No location yet: ask for permissions, whose grant restarts location.
            requestPermission();
        }

    }

    private void loadcarSize() {


    }

    @Override
    public void onLoading() {

    }

    @Override
    protected void netErroRefresh() {
        // Retrying from the error page only reloads when a location exists; otherwise it reports
        // the location failure and stays on the error page.
        if (HuHuApplication.getInstance().latitude != 0) {
            initData(null);
        } else {
            showToast("定位失败");
            showErroPage();
        }
    }

    @Override
    public void onError(Exception error) {
        // Both load-more and refresh are finished so the indicator stops whichever gesture started
        // the failed request.
        if (smar_refush != null) {
            smar_refush.finishLoadMore();
            smar_refush.finishRefresh();
        }
        showErroPage();
    }

    private int realNameStatus;
    private int realnameFlag;
    @Override
    public void getUserInfoResult(UserInfoBean userInfoBean) {
        // Only code "1000" is handled, the success code this fragment checks for every response. A
        // nonzero realNameStatus or realnameFlag opens ChuangJianActivity; when both are 0,
        // New_TuigActivity opens.
        if (userInfoBean.code.equals("1000")) {
            realNameStatus = userInfoBean.getCustomInfo().getRealNameStatus();
            realnameFlag = userInfoBean.getCustomInfo().getRealnameFlag();
            if (realNameStatus != 0) {

                startActivity(ChuangJianActivity.class,null);
            }else {
                if (realnameFlag!=0) {
                    startActivity(ChuangJianActivity.class,null);
                }
                else {
                    startActivity(New_TuigActivity.class,null);
                }
            }
        }
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);

        // A new location updates the label and reloads everything with the application-wide
        // coordinates.
        if (baseEvent instanceof LocationEvnet) {
            mLocationEvnet = (LocationEvnet) baseEvent;
            tvLocation.setText(mLocationEvnet.poiName);
            initData(null);
        }

        if (baseEvent instanceof ShopCarChangEvnet) {
            mHomePresenter.getCustomerCartCount(getActivity());
        }

        // The picked point is written into the application-wide coordinates before initData,
        // because initData and the presenter calls read them from there; cityCode is set to "0".
        if (baseEvent instanceof SelectPointEvent) {
            SelectPointEvent mSelectPointEvent = (SelectPointEvent) baseEvent;
            SuggestionResult.SuggestionInfo mSuggestionInfo = mSelectPointEvent.suggestionInfo;
            double latitude = mSuggestionInfo.pt.latitude;
            double longitude = mSuggestionInfo.pt.longitude;
            HuHuApplication.getInstance().latitude = latitude;
            HuHuApplication.getInstance().lontitude = longitude;
            HuHuApplication.getInstance().city = mSuggestionInfo.city;
            HuHuApplication.getInstance().cityCode = "0";
            initData(null);
            tvLocation.setText(mSuggestionInfo.key);
        }
    }

    private int count;
    @OnClick({R.id.rl_car, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_car:

                // The cart opens only for logged-in users.
                if (PreferencesUtil.getInstance().isLogin()) {

                    startActivity(ShopCarActivity.class, null);
                } else {

                    startActivity(LoginActivity.class, null);
                }

                break;
            case R.id.tv_location:
                // The login screen is started without returning, so the address picker below is
                // launched as well.
                if (!PreferencesUtil.getInstance().isLogin()) {
                    startActivity(LoginActivity.class, null);
                }
                Bundle mBundle = null;
                // The current location is handed to the picker only if one is known; the result
                // comes back to onActivityResult under request code 17.
                if (mLocationEvnet != null) {
                    mBundle = new Bundle();
                    mBundle.putSerializable("定位地址", mLocationEvnet);
                }
                startActivityForResult(SelectAddressActivity.class, mBundle, OPNE_SELECTADDRESSACTIVITY_REQUSTCODE);
                break;
        }
    }

    @Override
    public void showBanner(BannerBean mBannerBean) {
        // Replaces the banner images, then restarts rolling; the marquee is rebuilt only when the
        // response carries at least one notice.
        mBannerData.clear();
        mBannerData.addAll(mBannerBean.getRotateList());
        mBannerView.notifyDataSetChanged();
        mBannerView.startRoll();

        if (mBannerBean.getNoticeList() != null && !mBannerBean.getNoticeList().isEmpty()) {
            initMaqueeView(mBannerBean.getNoticeList());
        }
    }

    private void initMaqueeView(List<BannerBean.NoticeListBean> noticeList) {
        // A new adapter is built on each banner response. Tapping a notice toggles flipping, and
        // flipping starts one second after setup through mHandler.
        MarqueeAdapter mMarqueeAdapter = new MarqueeAdapter(getActivity(), R.layout.item_text, noticeList);
        mMarqueeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mMarqueeView.isStart()) {
                    mMarqueeView.stopFilp();
                } else {
                    mMarqueeView.startFlip();
                }
            }
        });
        mMarqueeView.setAdapter(mMarqueeAdapter);
        mHandler.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    @Override
    public void showShopStoreList(ShopStoreListBane mShopStoreList) {
        // Stamps every in-range merchant as dataType "0" and flags only index 0 as first. mData is
        // then rebuilt from this block alone, dropping any out-of-range rows, and its size becomes
        // the boundary: 3 merchants give mShopStoerSize 3.
        List<ShopStoreListBane.MerchantListBean> merchantList = mShopStoreList.getMerchantList();
        for (int i = 0; i < merchantList.size(); i++) {
            ShopStoreListBane.MerchantListBean mMerchantListBean = merchantList.get(i);
            mMerchantListBean.dataType = "0";
            if (i == 0) {
                mMerchantListBean.isFirst = true;
            } else {
                mMerchantListBean.isFirst = false;
            }
        }
        mData.clear();
        mData.addAll(mShopStoreList.getMerchantList());
        mShopStoerSize = mData.size();
        mHomeAdapter.notifyDataSetChanged();
        // The out-of-range request is chained here, with PageSize 5, so it always runs after the
        // in-range block is in place.
        mHomePresenter.getOutShopStoreList(getActivity(), HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude, mPage,
                PageSize, HuHuApplication.getInstance().cityCode, HuHuApplication.getInstance().city);


    }

    @Override
    public void showOutShopStoreList(ShopStoreListBane mShopStoreList) {

        isNetRequestOk();
        List<ShopStoreListBane.MerchantListBean> merchantList = mShopStoreList.getMerchantList();
        for (int i = 0; i < merchantList.size(); i++) {
            ShopStoreListBane.MerchantListBean mMerchantListBean = merchantList.get(i);
            mMerchantListBean.dataType = "1";
            // Only the first row of page 0 is flagged first, so the out-of-range block has one
            // starting row however many pages load.
            if (i == 0 && mPage == 0) {
                mMerchantListBean.isFirst = true;
            } else {
                mMerchantListBean.isFirst = false;
            }
        }

        // Page 0 replaces the out-of-range rows after the in-range block (refreshes may overlap);
        // later pages are appended.
        if (mPage == 0) {
            // With mShopStoerSize 3 and 8 rows in mData, subList(3, 8) is cleared, leaving the 3
            // in-range rows. Math.min keeps the range valid when mData is shorter than the
            // boundary.
            mData.subList(Math.min(mShopStoerSize, mData.size()), mData.size()).clear();
        }
        // On page 0 this refills the block after the in-range rows; on later pages it appends up
        // to PageSize more rows to the end.
        mData.addAll(merchantList);
        mHomeAdapter.notifyDataSetChanged();
        if (smar_refush != null) {
            smar_refush.finishLoadMore();
            smar_refush.finishRefresh();
        }
    }

    @Override
    public void getCustomerCartCount(GetCartDetailGoodsQuantity mGetCartDetailGoodsQuantity) {
        // On a non-"1000" response count keeps its previous value, and the badge below is redrawn
        // from it.
        if (mGetCartDetailGoodsQuantity.code.equals("1000")) {
            count = mGetCartDetailGoodsQuantity.getCount();
        }

        // A count below 1 hides the badge and clears its text; otherwise it shows the number.
        if (count < 1) {
            tvCarNumber.setVisibility(View.GONE);
            tvCarNumber.setBackgroundColor(Color.parseColor("#00000000"));
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.red_runde_sharp);
            tvCarNumber.setBackgroundDrawable(drawable);
            tvCarNumber.setText("");
        } else {
            tvCarNumber.setVisibility(View.VISIBLE);
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.touming_runde_sharp);
            tvCarNumber.setBackgroundDrawable(drawable);
            tvCarNumber.setText(count + "");
        }
    }

    private double rebateIncome;
    private double redenvelopeIncome;

    @Override
    public void getCustomerTodayIncome(TodayIncomeBean mTodayIncomeBean) {
        // The two parts are stored for the income screen. A negative total is shown as "0"; on a
        // non-"1000" response the label and the stored parts stay as they were.
        if (mTodayIncomeBean.code.equals("1000")) {
            redenvelopeIncome = mTodayIncomeBean.getRedenvelopeIncome();
            rebateIncome = mTodayIncomeBean.getRebateIncome();
            if (mTodayIncomeBean.getTotalIncome() < 0) {
                jrsy.setText("0");
            } else {
                jrsy.setText(mTodayIncomeBean.getTotalIncome() + "");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 0 makes the chained out-of-range response replace the old out-of-range
        // rows instead of appending.
        mPage = 0;
        initData(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more skips the in-range request and asks only for the next out-of-range page, which
        // showOutShopStoreList appends because mPage is above 0.
        mPage++;
        mHomePresenter.getOutShopStoreList(getActivity(), HuHuApplication.getInstance().latitude, HuHuApplication.getInstance().lontitude, mPage,
                PageSize, HuHuApplication.getInstance().cityCode, HuHuApplication.getInstance().city);
    }

    /**
     * Request code shared by startActivityForResult in onViewClicked and the check in
     * onActivityResult.
     */
    private int OPNE_SELECTADDRESSACTIVITY_REQUSTCODE = 17;
    private int PageSize = 5;
    private int mInShopStorePage = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for the address picker is handled. The coordinates arrive as
        // strings, and Double.valueOf throws NumberFormatException on non-numeric text. city is
        // cleared and cityCode set to "0" before the reload.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (OPNE_SELECTADDRESSACTIVITY_REQUSTCODE == requestCode) {
                    ReceiverAddrListBean.ConsigneeListBean mConsigneeListBean =
                            data.getParcelableExtra("地址信息");
                    double latitude = Double.valueOf(mConsigneeListBean.getLatitude());
                    double longitude = Double.valueOf(mConsigneeListBean.getLongitude());
                    HuHuApplication.getInstance().latitude = latitude;
                    HuHuApplication.getInstance().lontitude = longitude;
                    HuHuApplication.getInstance().city = "";
                    HuHuApplication.getInstance().cityCode = "0";
                    initData(null);
                    tvLocation.setText(mConsigneeListBean.getAddress());
                }
            }
        }
    }

    private void requestPermission() {
        RxPermissions mRxPermissions = new RxPermissions(getActivity());
        // RxPermissions.request emits a single true only when all four permissions are granted;
        // true restarts location, and anything else only shows a toast.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    HuHuApplication.getInstance().reStartLocation();
                } else {
                    showToast("你拒绝了权限申请有些功能不能使用");
                }
            }
        });
    }

}
