/*
 * Shows the user's receiver addresses in a pull-to-refresh list and lets them add, edit, delete
 * or, in one mode, pick one. parseIntent reads a mode flag. When it equals the order-submission
 * value, initData asks the presenter for in-range addresses using the passed latitude, longitude
 * and delivery distance, and showInAddressList then chains a request for out-of-range ones; both
 * lists are appended to mData through editAddressBean. In the other mode a single request uses the
 * application's current location, and showReceiverAddr replaces the list. mData is shared with the
 * adapter, so every reload changes it in place and then notifies. Reloads come from
 * pull-to-refresh, error retry, a successful delete and AddressChangeEvent.
 */
package com.belridor.huhushop.home.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.HuHuApplication;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.ReceiverAddressAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.event.AddressChangeEvent;
import com.belridor.huhushop.event.LocationEvnet;
import com.belridor.huhushop.home.contract.ReceiverAddressContract;
import com.belridor.huhushop.home.presenter.ReceiverAddressPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.BaseNavigtionBar;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ReceiverAddressActivity extends BaseHHSActivity<ReceiverAddressPresenter> implements ReceiverAddressContract.ReceiverAddressView, OnRefreshListener {
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    private BaseNavigtionBar navigation;
    List<ReceiverAddrListBean.ConsigneeListBean> mData = new ArrayList<>();
    private ReceiverAddressAdapter mReceiverAddressAdapter;
    /**
     * Mode flag from the launching bundle. Every mode check compares it to the same literal with
     * the literal on the left, so a missing (null) flag selects the plain list mode.
     */
    private String openFlag;
    @InjectPresenter
    ReceiverAddressPresenter mReceiverAddressPresenter;
    /**
     * 提交订单界面传入的经纬度
     */
    private double mLatitude;
    /**
     * This field, mLatitude and mDeliveryDistance are filled only in the order-submission mode and
     * are read only in that mode.
     */
    private double mLongitude;
    private int mDeliveryDistance;

    @Override
    protected void netErroRefresh() {
        initData(null);
    }

    @Override
    protected void parseIntent(Bundle intent) {
        openFlag = intent.getString("看起收货地址界面flag");
        if ("提交订单界面开启的".equals(openFlag)) {
            mLatitude = intent.getDouble("纬度");
            mLongitude = intent.getDouble("经度");
            // getDouble and getInt return 0 when a key is absent, so a caller that omits one sends
            // 0 to the presenter.
            mDeliveryDistance = intent.getInt("配送距离");
        }
    }

    @Override
    protected void intTitle() {
        navigation = new DefaultNavigationBar.Builder(this)
                //右侧文字和背景色
                .setRightText("新增地址")
                .setBackgroundResource(R.color.red)
                .setLeftIcon(R.mipmap.white_banck)
                //右侧文字点击事件
                .setRightClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null bundle opens the add screen empty; the edit action below passes
                        // the selected bean instead.
                        startActivity(AddAddressActivity.class, null);
                    }
                })
                .build();
        if ("提交订单界面开启的".equals(openFlag)){
            navigation.setText(R.id.tv_title, "选择收货地址");
        }else {
            navigation.setText(R.id.tv_title, "收货地址");
        }
        // Both the title and the right-hand text are recoloured white after build so they show on
        // the red bar.
        TextView viewById = (TextView) navigation.viewById(R.id.tv_title);
        TextView viewById1 = (TextView) navigation.viewById(R.id.tv_right_text);
        viewById.setTextColor(Color.WHITE);
        viewById1.setTextColor(Color.WHITE);
    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        // Load-more is switched off, so only pull-to-refresh triggers a reload.
        smarRefush.setEnableLoadMore(false);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given mData itself. That is why later code changes mData and then calls
        // notifyDataSetChanged rather than handing over a new list.
        mReceiverAddressAdapter = new ReceiverAddressAdapter(this, mData, R.layout.item_receiveraddress_layout);
        mReceiverAddressAdapter.setViewClickLisenter(new ReceiverAddressAdapter.ItemViewClickLisenter() {
            @Override
            public void viewClick(String action, int position) {
                switch (action) {
                    case "删除地址":
                        // The list is not edited here; deleteAddressSuccess reloads it from the
                        // presenter.
                        deleteAddress(mData.get(position).getConsigneeId());
                        break;
                    case "修改地址":
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("修改地址", mData.get(position));
                        startActivity(AddAddressActivity.class, bundle);
                        break;
                    case "地址条目点击":
                        /**
                         * 地址条目点击
                         * 只有提交订单页面开启当前页面时  才能选择地址
                         */
                        if ("提交订单界面开启的".equals(openFlag)) {
                            ReceiverAddrListBean.ConsigneeListBean address = mData.get(position);
                            //地址为配送范围外地址 不让选择
                            if (address.type == 1) {
                                return;
                            }
                            // The launching intent is reused as the result, so its extras go back
                            // to the caller together with the chosen address.
                            Intent receiverAddress = getIntent();
                            receiverAddress.putExtra("用户选择的收货地址", address);
                            setResult(RESULT_OK, receiverAddress);
                            finish();
                        }
                        break;
                }
            }
        });
        werList.setAdapter(mReceiverAddressAdapter);
    }

    private void deleteAddress(int consigneid) {
        mReceiverAddressPresenter.deleteAddress(this, consigneid);
    }

    @ShowLoadPage
    @Override
    protected void initData(Bundle intent) {
        if ("提交订单界面开启的".equals(openFlag)) {
            // Clearing first matters because this mode builds the list from two appends; without
            // it a reload would duplicate every entry.
            mData.clear();
            mReceiverAddressAdapter.notifyDataSetChanged();
            mReceiverAddressPresenter.getInAddress(this, mLatitude, mLongitude, mDeliveryDistance);
        } else {
            /**
             * 再次进入页面数据重新获取的情况下  判断是否有定位
             */
            LocationEvnet currentLocation = HuHuApplication.getmCurrentLocation();
            // With no known location, no request is made. The list keeps its old contents and any
            // refresh spinner is finished.
            if (null!=currentLocation){
                mReceiverAddressPresenter.getReceiverAddressList(this,currentLocation.latitude,currentLocation.lontitude);
            } else if (smarRefush != null) {
                smarRefush.finishRefresh();
            }
        }
    }

    @Override
    public void onError(Exception e) {
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        // Replaces the content with the error page, whose retry goes through netErroRefresh back
        // into initData.
        showErroPage();
    }

    @Override
    public void onLoading() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mReceiverAddressAdapter) {
            // closeAll is also run before a refresh, so the adapter is reset whenever the page
            // pauses or reloads.
            mReceiverAddressAdapter.closeAll();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mReceiverAddressAdapter != null) {
            mReceiverAddressAdapter.closeAll();
            mReceiverAddressAdapter.getmViews().clear();
        }
        initData(null);
    }

    @Override
    public void showReceiverAddr(ReceiverAddrListBean receiverAddrListBean) {
        isNetRequestOk();
        // Plain mode replaces the whole list with one response.
        mData.clear();
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        mData.addAll(receiverAddrListBean.getConsigneeList());
        werList.isShowEmptyPage();
        mReceiverAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAddressSuccess() {
        initData(null);
    }

    /**
     * 配送范围内地址
     * @param receiverAddrListBean
     */
    @Override
    public void showInAddressList(ReceiverAddrListBean receiverAddrListBean) {
        // The out-of-range request starts only after in-range results arrive and uses the same
        // coordinates and distance. Stopping the spinner and notifying the adapter are left to
        // showOutAddressList.
        mReceiverAddressPresenter.getOutAddress(this, mLatitude, mLongitude, mDeliveryDistance);
        editAddressBean(receiverAddrListBean.getConsigneeList(), 0);
    }

    /**
     * 配送范围外地址
     * @param receiverAddrListBean
     */
    @Override
    public void showOutAddressList(ReceiverAddrListBean receiverAddrListBean) {
        editAddressBean(receiverAddrListBean.getConsigneeList(), 1);
        mReceiverAddressAdapter.notifyDataSetChanged();
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        isNetRequestOk();
    }

    /**
     * Stamps each bean with the given type, marks the first one with isFrist, then appends the
     * list to mData. For example, 3 in-range then 2 out-of-range addresses give mData the types
     * 0,0,0,1,1, with isFrist set at indices 0 and 3. An empty list adds nothing.
     */
    private void editAddressBean(List<ReceiverAddrListBean.ConsigneeListBean> data, int type) {
        for (int i = 0; i < data.size(); i++) {

            ReceiverAddrListBean.ConsigneeListBean consigneeListBean = data.get(i);
            consigneeListBean.type = type;
            if (i == 0) {
                consigneeListBean.isFrist = true;
            }
        }
        mData.addAll(data);
    }

    @Override
    public void onEvent(BaseEvent event) {
        // Other events are ignored.
        if (event instanceof AddressChangeEvent) {
            initData(null);
        }
    }

    @Override
    public int getlayoutId() {
        return R.layout.receiveraddress;
    }
}
