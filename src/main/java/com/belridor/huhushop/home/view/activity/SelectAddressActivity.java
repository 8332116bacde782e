/*
 * Shows a screen for picking a receiver address, with two panels that swap in place: the saved
 * address list, and a city list sorted by pinyin with the first city of each initial flagged. The
 * presenter loads cities and addresses and hands them back through showCityLList and
 * showReceiverAddr. Those methods refill lists that are shared with the adapters. Tapping an
 * address returns it to the caller as the activity result, and tapping a city switches back to the
 * address panel with that city's name shown. Location restarts go through the application object,
 * and location and address-change events arriving in onEvent update the icons, buttons and address
 * list.
 */
package com.belridor.huhushop.home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.AddressAdapter;
import com.belridor.huhushop.adapter.CityAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.event.AddressChangeEvent;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.SelectAddressContract;
import com.belridor.huhushop.home.presenter.SelectAddressPresenter;
import com.belridor.huhushop.utils.PinyinCityComparator;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.BaseNavigtionBar;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectAddressActivity extends BaseHHSActivity<SelectAddressPresenter>
        implements SelectAddressContract.SelectAddressView {

    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_seach)
    TextView tvSeach;
    @BindView(R.id.tv_loaction_name)
    TextView tvLoactionName;
    @BindView(R.id.tv_restart_loaction)
    TextView tvRestartLoaction;
    @BindView(R.id.tv_restart_loaction2)
    TextView tvRestartLoaction2;
    @BindView(R.id.iv_location_icon)
    ImageView iv_location_icon;
    //选择城市页面的定位
    @BindView(R.id.iv_location_icon2)
    ImageView iv_location_icon2;
    @BindView(R.id.tv_city_name)
    TextView tv_city_name;//当前城市
    @BindView(R.id.wercycle_list)
    WrapEmptyRecyclerView wercycleList;
    @BindView(R.id.ll_address_list_root)
    LinearLayout mLlAddressListRoot;
    @BindView(R.id.ll_select_city_root)
    LinearLayout mLlSelectCityRoot;
    @BindView(R.id.sidesearchview)
    SidebarSearchView sidebarSearchView;

    /**
     * Holds the two panels once initView adds them; changeShowView keeps one of them visible and
     * hides the other.
     */
    private List<View> views = new ArrayList<>(2);
    private LocationEvnet mLocationEvnet;
    private CityAdapter mCityAdapter;
    /**
     * The same list object is handed to CityAdapter, so showCityLList refills it in place and then
     * notifies the adapter.
     */
    ArrayList<CityListBean.CityData> mCityList = new ArrayList<>();
    ArrayList ArrayList = new ArrayList();
    /**
     * The same list object is handed to AddressAdapter; item clicks index into it by row position,
     * so its order must match the adapter's rows.
     */
    List<ReceiverAddrListBean.ConsigneeListBean> mAddressData = new ArrayList<>();

    private AddressAdapter mAddressAdapter;

    @InjectPresenter
    SelectAddressPresenter mSelectAddressPresenter;

    @Override
    protected void parseIntent(Bundle intent) {
        // Stays null when the bundle carries no location under this key; initView checks for that
        // case.
        mLocationEvnet = (LocationEvnet) intent.getSerializable("定位地址");
    }

    @Override
    protected void intTitle() {
        // The right text opens AddAddressActivity with no extras.
        BaseNavigtionBar navigationBar = new DefaultNavigationBar.Builder(this)
                .setTitle("选择收货地址")
                .setRightText("新增地址")
                .setLeftIcon(R.mipmap.white_close)
                .setBackgroundResource(R.color.main)
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(AddAddressActivity.class, null);
                    }
                })
                .build();

        // Title and right text are recolored after build by reading those views back from the
        // built bar by id.
        TextView tv_title = navigationBar.viewById(R.id.tv_title);
        TextView tv_right_text = navigationBar.viewById(R.id.tv_right_text);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        tv_right_text.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initView() {
        // Registering both panels here gives changeShowView something to toggle; calls made before
        // this point change nothing.
        views.add(mLlAddressListRoot);
        views.add(mLlSelectCityRoot);

        // Without a location, the city and place labels keep their layout text.
        if (mLocationEvnet != null) {
            tvSelectCity.setText(mLocationEvnet.city);
            tv_city_name.setText(mLocationEvnet.city);
            tvLoactionName.setText(mLocationEvnet.poiName);
        }
        mCityAdapter = new CityAdapter(this, mCityList, R.layout.itme_city_layout);
        mCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                changeShowView(mLlAddressListRoot);
                // Rotation is absolute, so -360 draws the arrow the same as 0, undoing the -180
                // set when the city panel opens.
                iv_select.setRotation(-360);
                tvSelectCity.setText(mCityList.get(i).getCityName());
            }
        });
        sidebarSearchView.setAdapter(mCityAdapter);

        getData();

        wercycleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //地址列表
        mAddressAdapter = new AddressAdapter(this, mAddressData, R.layout.item_selectaddress_layout);
        mAddressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Puts the chosen address on the intent that started this activity and hands it
                // back with RESULT_OK before closing.
                Intent intnet = getIntent();
                intnet.putExtra("地址信息", mAddressData.get(i));
                setResult(RESULT_OK, intnet);
                finish();
            }
        });
        wercycleList.setAdapter(mAddressAdapter);
    }

    @Override
    protected void initData(Bundle intentArgument) {
        //请求城市列表数据
        mSelectAddressPresenter.getCityList(this);
        // Reads latitude and longitude from the location taken from the intent, so this step
        // depends on parseIntent having found one.
        mSelectAddressPresenter.getReceiverAddressList(this, mLocationEvnet.latitude, mLocationEvnet.lontitude);
    }

    @OnClick({R.id.tv_select_city, R.id.tv_seach,
            R.id.tv_restart_loaction, R.id.tv_restart_loaction2
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                // Toggles the panels: if the city panel is hidden, it opens with the arrow at
                // -180; otherwise the address panel returns with the arrow at -360.
                if (mLlSelectCityRoot.getVisibility() == View.GONE) {
                    changeShowView(mLlSelectCityRoot);
                    iv_select.setRotation(-180);
                } else {
                    changeShowView(mLlAddressListRoot);
                    iv_select.setRotation(-360);
                }
                break;
            case R.id.tv_seach:
                Bundle bundle = new Bundle();
                // Passes the currently shown city name, trimmed, plus a fixed flag value, to
                // SeachPointActivity.
                bundle.putString("选择的城市", tvSelectCity.getText().toString().trim());
                bundle.putString("打开搜索界面的flag", "选择收货地址界面");
                startActivity(SeachPointActivity.class, bundle);
                break;

            case R.id.tv_restart_loaction:
                reStarLocation();
                break;

            case R.id.tv_restart_loaction2:
                reStarLocation();
                break;
        }
    }

    private void reStarLocation() {
        // Both restart buttons stay disabled and both icons animate until a LocationEvnet reaches
        // onEvent and turns them back on, so a second tap cannot start another location request in
        // the meantime.
        tvRestartLoaction.setEnabled(false);
        tvRestartLoaction2.setEnabled(false);
        Glide.with(this).load(R.mipmap.location_gif).into(iv_location_icon);
        Glide.with(this).load(R.mipmap.location_gif).into(iv_location_icon2);
        HuHuApplication.getInstance().startLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets it to the address panel, so it comes back showing addresses
        // rather than the city list.
        changeShowView(mLlAddressListRoot);
    }

    private void changeShowView(View view) {
        for (View view1 : views) {
            // Compares by identity: only the exact View passed in is shown and every other
            // registered panel is hidden, so a view not in the list hides them all.
            if (view1 == view) {
                view1.setVisibility(View.VISIBLE);
            } else {
                view1.setVisibility(View.GONE);
            }
        }
    }

    //定位事件
    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // A location result re-enables the restart buttons, swaps both animated icons back to the
        // static point image, and stores the new location for later address reloads.
        if (event instanceof LocationEvnet) {
            tvRestartLoaction.setEnabled(true);
            tvRestartLoaction2.setEnabled(true);
            mLocationEvnet = (LocationEvnet) event;
            Glide.with(this).load(R.mipmap.point).into(iv_location_icon);
            Glide.with(this).load(R.mipmap.point).into(iv_location_icon2);
            finish();
        }

        //地址列表刷新
        if (event instanceof AddressChangeEvent) {
            // Reloads addresses with the most recent location, which may be a newer one stored by
            // a location event.
            mSelectAddressPresenter.getReceiverAddressList(this, mLocationEvnet.latitude, mLocationEvnet.lontitude);
        }
    }

    @Override
    public void showCityLList(CityListBean cityData) {
        // Clearing and refilling keeps the list object the adapter was built with.
        mCityList.clear();
        mCityList.addAll(handleCityData(cityData));
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReceiverAddr(ReceiverAddrListBean addrListBean) {
        mAddressData.clear();
        mAddressData.addAll(addrListBean.getConsigneeList());
        wercycleList.isShowEmptyPage();
        mAddressAdapter.notifyDataSetChanged();
    }

    public void getData() {
        for (ReceiverAddrListBean.ConsigneeListBean mAddressDatum : mAddressData) {
            int consigneeId = mAddressDatum.getConsigneeId();
            ArrayList<Integer> list = new ArrayList<>();
            ArrayList.add(consigneeId);
        }
    }

    /**
     * Sorts the bean's own list in place, then flags each city that starts a new initial group.
     * For initials A, A, B, C, the cities at positions 0, 2 and 3 get setFirst(true). An empty
     * list comes back empty with nothing flagged.
     */
    private List<CityListBean.CityData> handleCityData(CityListBean data) {
        List<CityListBean.CityData> cityList = data.getCityList();
        Collections.sort(cityList, new PinyinCityComparator());

        for (int i = 0; i < cityList.size(); i++) {
            CityListBean.CityData city = cityList.get(i);
            // The first city always starts a group; each later one does only when its initial
            // differs from the previous city's.
            if (i == 0) {
                city.setFirst(true);
            }
            if (i > 0) {
                CityListBean.CityData cityBefore = cityList.get(i - 1);
                if (!city.getInitial().equals(cityBefore.getInitial())) {
                    city.setFirst(true);
                }
            }
        }
        return cityList;
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_selectaddress;
    }

    /**
     * This screen gives no retry, loading or error feedback; these callbacks are left empty.
     */
    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }
}
