/*
 * Paged order list under four status tabs. Every reload goes through onRefresh, which resets the
 * page, clears the list and calls initData. onLoadMore advances the page and calls initData again,
 * and showOrdeList appends each page it receives. mStatus, mPage and mPageSize together form each
 * request. A tab change, the fragment being shown again, or an OrderStatusChangeEvnet all restart
 * from page 0 on the current tab. Row buttons reach ViewClick with their label, which selects
 * cancel, confirm receipt or the urge toast; the two server actions post the event on success.
 */
package com.belridor.huhushop.oreder.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.OrderAdater;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.OrderFragmentBean;
import com.belridor.huhushop.event.OrderStatusChangeEvnet;
import com.belridor.huhushop.oreder.contract.OrderContract;
import com.belridor.huhushop.oreder.presenter.OrderPresenter;
import com.belridor.huhushop.oreder.view.activity.OrderInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单: the customer's orders by status, paged; a row opens OrderInfoActivity.
 */
public class OrderFragment extends BaseHHSFragment<OrderPresenter> implements OrderContract.OrderView, OnRefreshListener, OnLoadMoreListener, OrderAdater.ItmeViewClick {

    /**
     * Tab titles and the orderStatus each one asks for; 0 is every status, 7 every cancelled one.
     */
    private static final String[] TABS = {"全部", "待支付", "已完成", "已取消"};
    /**
     * STATUS[i] is the status for TABS[i], so the two arrays must keep the same length and order.
     */
    private static final int[] STATUS = {0, 1, 6, 7};

    @InjectPresenter
    OrderPresenter mOrderPresenter;
    private SmartRefreshLayout smarRefush;
    private WrapEmptyRecyclerView werList;
    private List<OrderFragmentBean.OrderListBean> list = new ArrayList<>();
    private OrderAdater adapter;
    /**
     * Current filter, set from STATUS by the tab listener; it starts at 0 to match the first tab.
     */
    private int mStatus = 0;
    /**
     * Zero-based page index: onRefresh resets it to 0, and onLoadMore increments it before
     * requesting.
     */
    private int mPage = 0;
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView(ViewGroup rootView) {
        TabLayout tabs = rootView.findViewById(R.id.tab_order_status);
        for (String tab : TABS) {
            tabs.addTab(tabs.newTab().setText(tab));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting 已取消 (position 3) sets mStatus to 7 and reloads from page 0.
                mStatus = STATUS[tab.getPosition()];
                onRefresh(smarRefush);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        smarRefush = rootView.findViewById(R.id.smar_refush);
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList = rootView.findViewById(R.id.wer_list);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // OrderAdater casts its context to MainActivity for the pay and rebuy buttons.
        adapter = new OrderAdater(getActivity(), list, R.layout.item_orderframent_layout);
        adapter.setItmeViewClick(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // Reads the id from list at the tapped position, so list must be exactly what the
                // adapter shows.
                bundle.putString("订单Id", list.get(position).getOrderId() + "");
                startActivity(OrderInfoActivity.class, bundle);
            }
        });
        werList.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests one page for the current tab; the result arrives in showOrdeList or onError.
        mOrderPresenter.getOrdeList(getActivity(), mStatus, mPage, mPageSize);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads every time the fragment is shown again after being hidden, so changes made on
        // other screens appear.
        if (!hidden) {
            onRefresh(smarRefush);
        }
    }

    @Override
    public void showOrdeList(OrderFragmentBean orderListBean) {
        isNetRequestOk();
        // Both are finished because this one callback serves pull-to-refresh, load-more and tab
        // reloads alike.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        // Appends rather than replaces. Paging relies on onRefresh having cleared the list before
        // page 0 is requested.
        list.addAll(orderListBean.getOrderList());
        adapter.notifyDataSetChanged();
        werList.isShowEmptyPage();
    }

    @Override
    public void ViewClick(int position, String OrderStatus) {
        // The label text, not a code, picks the action, so it must match exactly what OrderAdater
        // passes; any other label does nothing.
        String orderId = list.get(position).getOrderId() + "";
        if ("取消订单".equals(OrderStatus)) {
            mOrderPresenter.cancelOrder(getActivity(), orderId);
        } else if ("我要催单".equals(OrderStatus)) {
            showToast("催单成功");
        } else if ("确认收货".equals(OrderStatus)) {
            mOrderPresenter.确认收货(getActivity(), orderId);
        }
    }

    @Override
    public void 确认收货成功() {
        showToast("成功收货");
        // onEvent below reloads this list when it receives this event.
        EventBus.getDefault().post(new OrderStatusChangeEvnet());
    }

    @Override
    public void cancelOrderSuccess() {
        EventBus.getDefault().post(new OrderStatusChangeEvnet());
    }

    @Override
    public void cancelOrderonFail(Exception e) {
        showToast("取消订单失败");
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        // Only OrderStatusChangeEvnet triggers a reload; other events are left to the base class.
        if (baseEvent instanceof OrderStatusChangeEvnet) {
            onRefresh(smarRefush);
        }
    }

    @Override
    protected void netErroRefresh() {
        // Retries with the current status and page unchanged.
        initData(null);
    }

    @Override
    public void onError(Exception e) {
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: after page 0, pulling up requests page 1 with 10 rows, and showOrdeList adds
        // them after the existing rows.
        mPage++;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing and notifying before the request keeps rows from the previous tab or page from
        // showing while the new page loads.
        mPage = 0;
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }
}
