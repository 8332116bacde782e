/*
 * Pages through the user's red packets from the past year into a pull-to-refresh list. Refresh
 * resets to page 0 and clears mData, load-more moves to the next page, and both call initData,
 * which asks the presenter for one page in a date range that ends today. showRedPackgeList appends
 * results to the list the adapter shares, and onError ends both loading states and shows the error
 * page.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.RedPageAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.RedPackgeListBean;
import com.belridor.huhushop.mycenter.contract.RedPageListContract;
import com.belridor.huhushop.mycenter.presenter.RedPageListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RedPageListActivity extends BaseHHSActivity<RedPageListPresenter> implements OnRefreshListener, OnLoadMoreListener, RedPageListContract.RedPageListView {
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @InjectPresenter
    RedPageListPresenter mRedPageListPresenter;
    /**
     * The adapter is built on this same list, so changes here appear after notifyDataSetChanged
     * without passing a new list.
     */
    private List<RedPackgeListBean.RedPackgeList> mData = new ArrayList<RedPackgeListBean.RedPackgeList>();
    /**
     * Page index starting at 0; refresh and error retry set it back to 0.
     */
    private int mPage = 0;
    /**
     * Page size sent with each request.
     */
    private int mPageNumber = 20;
    private RedPageAdater mRedPageAdater;

    @Override
    protected void netErroRefresh() {
        // Retry starts over from the first page; without the clear, the appended results would
        // duplicate old rows.
        mPage = 0;
        mData.clear();
        initData(null);
    }

    @Override
    protected void intTitle() {
        DefaultNavigationBar mainNavigationBar = new DefaultNavigationBar.Builder(this)
                .setTitle("我的红包").build();
    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRedPageAdater = new RedPageAdater(this, mData, R.layout.item_bill_layout);
        werList.setAdapter(mRedPageAdater);

    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {

        // Calendar steps back exactly one calendar year from now to give the start of the range.
        long startTime = SystemClock.currentThreadTimeMillis();
        //  开始时间
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date());
        //  取一年前
        calendar1.add(Calendar.YEAR, -1);
        Date date = calendar1.getTime();

        //  结束时间
        String endTime = TimeUtil.DATE_FORMAT_DATE.format(new Date());

        String startTime1 = TimeUtil.DATE_FORMAT_DATE.format(date);
        // Both dates use the same day-only format, so the range runs from a year ago to today, and
        // mPage picks which slice of it comes back.
        mRedPageListPresenter.getPackgeList(this, startTime1, endTime, mPage, mPageNumber);

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onError(Exception e) {
        // The views may already be unbound when a late error arrives, so they are checked before
        // finishing the loading states.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_redpagelist;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        mData.clear();
        // Notifying right away empties the visible list before the new first page arrives, instead
        // of leaving stale rows on screen.
        mRedPageAdater.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page counter moves forward before the request, so this call fetches the page after
        // the last one shown.
        mPage++;
        initData(null);
    }

    @Override
    public void onLoading() {

    }

    /**
     * Appends to mData, so a refresh depends on the earlier clear. The null checks cover a result
     * arriving after unbind. Both loading states are ended because either gesture may have started
     * this request.
     */
    @Override
    public void showRedPackgeList(RedPackgeListBean bean) {
        isNetRequestOk();
        mData.addAll(bean.detailList);
        mRedPageAdater.notifyDataSetChanged();
        if (null != werList) {
            werList.isShowEmptyPage();
        }
        if (null != smarRefush) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
    }
}
