/*
 * Lets the user pick a delivery address on a Baidu map. The map is centred on the location held by
 * HuHuApplication, if there is one. Each time the user finishes moving the map, the presenter is
 * asked for points of interest near the new centre, and they come back through seachResult into
 * the list under the map. A pinyin-sorted city list shares the screen with the map, and
 * changeShowView shows one of these two panels and hides the other. Tapping a nearby point either
 * returns it to the caller at once or, when the launch extra "id" is "1", opens a three-column
 * picker whose middle choice is returned with the point.
 */
package com.belridor.huhushop.home.view.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.CityAdapter;
import com.belridor.huhushop.adapter.MapPoiInfoAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.CityListBean;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.MapContract;
import com.belridor.huhushop.home.presenter.MapPresenter;
import com.belridor.huhushop.utils.MyAnimatorListener;
import com.belridor.huhushop.utils.PinyinCityComparator;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地图定位界面（城市定位，点位浏览）
 */
public class MapActivity extends BaseHHSActivity<MapPresenter> implements MapContract.MapView {
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_seach)
    TextView tvSeach;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.tv_restart_loaction2)
    TextView tvRestartLoaction2;
    @BindView(R.id.sidesearchview)
    SidebarSearchView sidesearchview;
    @BindView(R.id.ll_select_city_root)
    LinearLayout llSelectCityRoot;
    @BindView(R.id.iv_location_icon2)
    ImageView iv_location_icon2;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.tv_infowindow)
    TextView tv_infowindow;
    @BindView(R.id.wer_view)
    WrapEmptyRecyclerView werView;
    @BindView(R.id.ll_map_rootview)
    LinearLayout llMapRootview;
    private BaiduMap mBaiduMap;
    private UiSettings uiSettings;
    private MapPoiInfoAdapter mMapPoiInfoAdapter;
    private static final int OPEN_SEACHPOINTACTIVITY_REQUEST_CODE = 0x10;
    /**
     * Holds the two panels that changeShowView switches between. initView adds the city list first
     * and the map second.
     */
    private List<View> views = new ArrayList<>(2);
    /**
     * Holds the nearby points shown in werView. seachResult replaces the contents in place, and
     * item clicks read the tapped entry from here by position.
     */
    private List<PoiInfo> mPoiInfoData = new ArrayList<>();
    /**
     * Holds the cities in pinyin order. showCityLList fills it, and the city item click reads it
     * by position.
     */
    ArrayList<CityListBean.CityData> mCityList = new ArrayList<>();
    private CityAdapter mCityAdapter;
    /**
     * Read from HuHuApplication in initView and may be null. When it is null, the map is not
     * centred, no marker is added and no nearby search starts from initView.
     */
    private LocationEvnet mLocationEvnet;
    /**
     * A second request code that onActivityResult accepts. A result for it is handled exactly like
     * a search result.
     */
    private static final int OPEN =1;
    //无联动
    private OptionsPickerView pvNoLinkOptions;
    /**
     * Together with the next two lists, these are the columns for pvNoLinkOptions. getNoLinkData
     * fills them before the picker is built, and only the selected text of the clothes column is
     * sent back.
     */
    private ArrayList<String> food = new ArrayList<>();
    private ArrayList<String> clothes = new ArrayList<>();
    private ArrayList<String> computer = new ArrayList<>();
    /**
     * Set from getIntent() when a point is tapped with id "1". The picker's select listener later
     * adds the chosen option to this same intent and returns it.
     */
    Intent intent;
    /**
     * From the launch extras. Null or empty returns a tapped point directly, "1" sends the tap
     * through the picker, and any other value ignores the tap.
     */
    private String id;
    Bundle bundle;

    @InjectPresenter
    MapPresenter mMapPresenter;

    @Override
    protected void parseIntent(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("选择收货地址")
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void initView() {
        // Both panels must be registered here, or changeShowView could not hide the panel that is
        // not passed to it.
        views.add(llSelectCityRoot);
        views.add(llMapRootview);
        mLocationEvnet = HuHuApplication.getmCurrentLocation();
        if (mLocationEvnet != null) {
            tvSelectCity.setText(mLocationEvnet.city);
            tvCityName.setText(mLocationEvnet.city);
        }
        mCityAdapter = new CityAdapter(this, mCityList, R.layout.itme_city_layout);
        // Choosing a city switches back to the map panel and resets the arrow to the -360 degree
        // resting angle also used by onViewClicked. It then shows the city name in the selector
        // label.
        mCityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                changeShowView(llMapRootview);
                iv_select.setRotation(-360);
                tvSelectCity.setText(mCityList.get(position).getCityName());
            }
        });
        sidesearchview.setAdapter(mCityAdapter);
        werView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mMapPoiInfoAdapter = new MapPoiInfoAdapter(this,mPoiInfoData,R.layout.item_map_poiinfo_layout);
        mMapPoiInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
               // With no id, the tapped point goes back to the caller under the key "返回地图界面地址" and
               // the screen closes.
               if (id==null||id.isEmpty()){
                Intent intent = getIntent();
                intent.putExtra("返回地图界面地址",mPoiInfoData.get(position));
                setResult(RESULT_OK,intent);
                finish();
            }else {
                   if (id.equals("1")){
                       // The point is put into the caller's intent now. setResult and finish wait
                       // for the picker's select listener, which adds the chosen option to the
                       // same intent.
                       if (pvNoLinkOptions != null) {
                           pvNoLinkOptions.show();
                           bundle = new Bundle();
                           intent = getIntent();
                           PoiInfo poiInfo = mPoiInfoData.get(position);
                           intent.putExtra("返回地图界面地址",poiInfo);

                       }
                   }
                }
            }
        });

        werView.setAdapter(mMapPoiInfoAdapter);
        // onEvent calls initView again after every new location, so this guard stops the map and
        // its UI settings from being fetched a second time.
        if (mBaiduMap == null) {
            mBaiduMap = mapView.getMap();
            uiSettings = mBaiduMap.getUiSettings();
            uiSettings.setZoomGesturesEnabled(true);
        }
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // The centre pin rises 20 pixels over 200 ms, and the end listener brings it back
                // down over another 200 ms.
                ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv_center, "translationY", 0, -20);
                animator1.addListener(new MyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_center, "translationY", -20, 0);
                        animator.setDuration(200);
                        animator.start();
                    }
                });
                animator1.setDuration(200);
                animator1.start();
                // mapStatus.target is the geographic centre after the move. The presenter's
                // results come back through seachResult.
                mMapPresenter.getNearAddressList(mapStatus.target);
            }
        });
        // Without a stored location the map keeps its default view. The nearby list is then filled
        // only after a map move, a search result or a relocation.
        if (mLocationEvnet != null) {
            LatLng latLng = new LatLng(mLocationEvnet.latitude, mLocationEvnet.lontitude);
            tvSelectCity.setText(mLocationEvnet.city);
            //初始化地图位置和标记
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .target(latLng).zoom(16).build()));
            mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.point_location)));
            mMapPresenter.getNearAddressList(latLng);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getNoLinkData runs first so the three column lists are filled before
        // initNoLinkOptionsPicker builds the picker from them.
        mMapPresenter.getCityList(this);
        getNoLinkData();
        initNoLinkOptionsPicker();
    }


    /**
     * 不联动的多级选项
     */
    private void initNoLinkOptionsPicker() {
        pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "food:" + food.get(options1)
                        + "\nclothes:" + clothes.get(option2)
                        + "\ncomputer:" + computer.get(options3);
                // Only the middle column's text is returned, under "str", in the intent prepared
                // by the point click, and the screen then closes.
                String s = (String) clothes.get(option2);
                intent.putExtra("str",s);
                setResult(RESULT_OK,intent);
                finish();
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        // The three columns are independent, so any combination of indices from 0 to 4 can be
        // chosen.
        pvNoLinkOptions.setNPicker(food, clothes, computer);
        // The picker opens on index 0, 1, 1. Confirming without scrolling therefore returns
        // clothes[1], which is "500".
        pvNoLinkOptions.setSelectOptions(0, 1, 1);
    }

    /**
     * 刷新附近地址列表
     * @param list
     */
    @Override
    public void seachResult(List<PoiInfo> list) {
        // The first result's name becomes the info text. With an empty result the list is cleared,
        // but the label keeps its previous text.
        mapViewAddInfowindow();
        mPoiInfoData.clear();
        mPoiInfoData.addAll(list);
        mMapPoiInfoAdapter.notifyDataSetChanged();
        if (mPoiInfoData.size() > 0) {
            PoiInfo info = mPoiInfoData.get(0);
            tv_infowindow.setText(info.name);
        }
    }

    @Override
    public void showCityLList(CityListBean data) {
        mCityList.clear();
        // handleCityData sorts the bean's own list and flags the head of each group before the
        // adapter is refreshed.
        mCityList.addAll(handleCityData(data));//排序
        mCityAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.tv_select_city, R.id.tv_seach, R.id.tv_cancle, R.id.tv_restart_loaction2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_city:
                // The selector toggles. If the city panel is hidden, it is shown and the arrow
                // turns to -180 degrees. Otherwise the map returns and the arrow goes to -360.
                if (llSelectCityRoot.getVisibility()==View.GONE) {
                    changeShowView(llSelectCityRoot);
                    iv_select.setRotation(-180);
                }else {
                    changeShowView(llMapRootview);
                    iv_select.setRotation(-360);
                }
                break;
            case R.id.tv_seach:
                // Passes the trimmed city label and a flag naming this screen as the opener. The
                // pick comes back in onActivityResult under OPEN_SEACHPOINTACTIVITY_REQUEST_CODE.
                Bundle bundle = new Bundle();
                bundle.putString("打开搜索界面的flag","地图界面");
                bundle.putString("选择的城市",tvSelectCity.getText().toString().trim());
                startActivityForResult(SeachPointActivity.class, bundle, OPEN_SEACHPOINTACTIVITY_REQUEST_CODE);
                break;
            case R.id.tv_cancle:
                break;
            case R.id.tv_restart_loaction2:
                reStarLocation();
                break;
        }
    }

    /**
     * The relocate button stays disabled and shows the animated icon until onEvent receives a
     * LocationEvnet, which restores both.
     */
    private void reStarLocation() {
        tvRestartLoaction2.setEnabled(false);
        Glide.with(this).load(R.mipmap.location_gif).into(iv_location_icon2);
        HuHuApplication.getInstance().startLocation();
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        // A new location re-runs initView, so the labels, map centre, marker and nearby list all
        // follow it.
        if (event instanceof LocationEvnet) {
            tvRestartLoaction2.setEnabled(true);
            Glide.with(this).load(R.mipmap.point).into(iv_location_icon2);
            initView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen resets it to the map panel, so coming back never shows the city list.
        changeShowView(llMapRootview);
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets mapView to null, so this check avoids calling onDestroy on a cleared field.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void netErroRefresh() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read a SuggestionResult.SuggestionInfo under the same key, recentre
        // on its pt at zoom 16 and reload nearby points. Cancelled results and other codes are
        // ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == OPEN_SEACHPOINTACTIVITY_REQUEST_CODE) {

                SuggestionResult.SuggestionInfo suggestionInfo = data.getParcelableExtra("返回地图界面地址");
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(suggestionInfo.pt).zoom(16).build()));
                mMapPresenter.getNearAddressList(suggestionInfo.pt);
            }
            if (requestCode == OPEN) {
                SuggestionResult.SuggestionInfo suggestionInfo = data.getParcelableExtra("返回地图界面地址");
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                        .target(suggestionInfo.pt).zoom(16).build()));
                mMapPresenter.getNearAddressList(suggestionInfo.pt);
            }
        }
    }

    /**
     * Makes the given panel visible and sets every other registered panel to GONE. Passing a view
     * that is not in views hides them all.
     */
    private void changeShowView(View view) {
        for (View v : views) {
            if (v == view) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    private void mapViewAddInfowindow() {
    }

    /**
     * Sorts the cities with PinyinCityComparator, then marks the first city and every city whose
     * initial differs from the previous one. For example, initials A, A, B mark indices 0 and 2.
     * The bean's own list is sorted in place and returned.
     */
    private List<CityListBean.CityData> handleCityData(CityListBean data) {

        List<CityListBean.CityData> cityList = data.getCityList();
        Collections.sort(cityList, new PinyinCityComparator());
        for (int index = 0; index < cityList.size(); index++) {
            CityListBean.CityData cityData = cityList.get(index);
            if (index == 0) {
                cityData.setFirst(true);
            }
            if (index > 0) {
                CityListBean.CityData prevCityData = cityList.get(index - 1);
                if (!cityData.getInitial().equals(prevCityData.getInitial())) {
                    cityData.setFirst(true);
                }
            }
        }
        return cityList;
    }

    /**
     * Each call appends five entries to each column, giving picker indices 0 to 4. initData is its
     * only caller.
     */
    private void getNoLinkData() {
        food.add("");
        food.add("");
        food.add("");
        food.add("");
        food.add("");

        clothes.add("不限");
        clothes.add("500");
        clothes.add("3公里内");
        clothes.add("10公里内");
        clothes.add("20公里内");

        computer.add("");
        computer.add("");
        computer.add("");
        computer.add("");
        computer.add("");
    }
}
