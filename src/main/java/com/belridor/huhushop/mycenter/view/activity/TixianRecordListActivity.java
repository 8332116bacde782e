/*
 * Lists records for the past year with pull-to-refresh and paged load-more, and opens a detail
 * screen when a row is tapped. initView fixes a date window from one year ago to today and builds
 * the adapter over mData. initData asks the presenter for page mPage, of size mPageNuber, within
 * that window. The presenter answers through showList, which appends the page to mData, or through
 * onError, which stops the refresh animations and shows the error page. Refresh clears mData and
 * restarts at page 0, while load-more advances the page and appends.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.TixianRecordAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.TixianListBean;
import com.belridor.huhushop.mycenter.contract.TixianRecordListContract;
import com.belridor.huhushop.mycenter.presenter.TixianRecordListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TixianRecordListActivity extends BaseHHSActivity<TixianRecordListPresenter> implements OnRefreshListener, OnLoadMoreListener, TixianRecordListContract.TixianRecordListView {
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;

    @InjectPresenter
    TixianRecordListPresenter mTixianRecordListPresenter;
    /**
     * Shared by the adapter and the click handler, so it is changed in place rather than replaced.
     * Tap positions index into this same list.
     */
    private List<TixianListBean.DetailListBean> mData = new ArrayList<>();
    private TixianRecordAdapter mTixianRecordAdapter;
    private Calendar mCalendar;
    private String mStartTime;
    private String mEndTime;
    /**
     * Zero-based page index. It starts at 0 by default and is reset to 0 on refresh.
     */
    private int mPage;
    /**
     * Page size sent with every request.
     */
    private int mPageNuber = 20;

    @Override
    public int getlayoutId() {
        return R.layout.activity_tixianrecordlist;
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // smarRefush is nulled when the bindings are cleared, so a late error must not touch it.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("提现记录").build();
    }

    @Override
    protected void initView() {
        // Both bounds use the DATE_FORMAT_DATE pattern. If the screen opens on some day, mEndTime
        // is that day and mStartTime is the same day one year earlier. The window is set once here
        // and is not recomputed on refresh.
        mCalendar = Calendar.getInstance();
        mEndTime = TimeUtil.DATE_FORMAT_DATE.format(new Date());
        // Calendar.getInstance starts at the current time, so subtracting one year gives the start
        // bound.
        mCalendar.add(Calendar.YEAR, -1);
        mStartTime = TimeUtil.DATE_FORMAT_DATE.format(mCalendar.getTime());

        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mTixianRecordAdapter = new TixianRecordAdapter(this, mData, R.layout.item_bill_layout);
        mTixianRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The key must match the one TixianRecordInfoActivity reads in parseIntent.
                bundle.putSerializable("提现详情", (Serializable) mData.get(position));
                startActivity(TixianRecordInfoActivity.class, bundle);
            }
        });
        werList.setAdapter(mTixianRecordAdapter);
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        // Sends the current mPage, so callers set the page before calling this.
        mTixianRecordListPresenter.getTixianRecordList(this, mStartTime, mEndTime, mPage, mPageNuber);
    }

    @Override
    protected void netErroRefresh() {
        // Retries with the page index left as it was.
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The old rows are removed and the screen is updated before the request, so page 0
        // replaces them instead of being appended after them.
        mData.clear();
        mTixianRecordAdapter.notifyDataSetChanged();
        mPage = 0;
        initData(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request. For example, after pages 0 and 1 of 20 rows, mData holds
        // 40 rows, and this asks for page 2 to bring it to at most 60.
        mPage++;
        initData(null);
    }

    @Override
    public void showList(TixianListBean tixianListBean) {
        isNetRequestOk();
        // Results are always appended, so refresh depends on the earlier clear to avoid duplicate
        // rows.
        mData.addAll(tixianListBean.getDetailList());
        werList.isShowEmptyPage();
        mTixianRecordAdapter.notifyDataSetChanged();
        // The refresh layout can be null here once the bindings are cleared, so a response that
        // arrives late skips finishing the animations.
        if (smarRefush != null) {
            smarRefush.finishRefresh();
            smarRefush.finishLoadMore();
        }
    }
}
