/*
 * System-message list built from a SmartRefreshLayout wrapping a WrapEmptyRecyclerView. initView
 * makes this activity the listener for both pull-to-refresh and load-more, so a pull down calls
 * onRefresh and a pull up calls onLoadMore. It then sets a vertical list layout and attaches a
 * SystmeMsgAdater built over mData with one row layout per message.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.SystmeMsgAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.SystmeMsgBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */

public class SystmeMsgActivity extends BaseHHSActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    private SystmeMsgAdater mSystmeMsgAdater;
    /**
     * Created when the field is initialised, so the list handed to the adapter in initView is
     * never null; it starts empty.
     */
    private List<SystmeMsgBean> mData = new ArrayList<>();

    @Override
    public int getlayoutId() {
        return R.layout.activity_systmemsg;
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("系统消息")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {


    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initView() {
        // Both gestures are registered on this activity, which routes them to the onRefresh and
        // onLoadMore methods below.
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        // Passing false keeps items in normal top-to-bottom order rather than reversed.
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the mData list object together with the row layout used for each
        // item.
        mSystmeMsgAdater = new SystmeMsgAdater(this, mData, R.layout.item_systmemsg_layout);
        werList.setAdapter(mSystmeMsgAdater);
    }

    @Override
    protected void netErroRefresh() {

    }


    @Override
    public void onLoading() {

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void onError(Exception e) {

    }

}
