/*
 * Lists bill entries from the past year in a pull-to-refresh list, fetched from the presenter
 * twenty rows at a time. initData builds a date window that runs from one year ago to today and
 * requests page mPage. showBillList appends the returned rows to mData, which the adapter reads
 * directly, and onError shows the error page. Pull-to-refresh and retry reset mPage to 0 and empty
 * mData before requesting again, while load-more raises mPage so the next reply lands after the
 * rows already shown. Both reply callbacks stop the refresh and load-more animations so the layout
 * accepts further gestures.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.BillAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.BillListBean;
import com.belridor.huhushop.mycenter.contract.BillContract;
import com.belridor.huhushop.mycenter.presenter.BillPresenter;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 功能：查看账单
 */
public class BillActivity extends BaseHHSActivity<BillPresenter> implements OnRefreshListener, OnLoadMoreListener, BillContract.BillView {
    @InjectPresenter
    BillPresenter mBillPresenter;
    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * The adapter uses this list as its backing data, so rows are added or cleared here in place
     * and then announced with notifyDataSetChanged rather than handed over again.
     */
    private List<BillListBean.DetailListBean> mData = new ArrayList<>();
    private BillAdater mBillAdater;
    /**
     * mPage is the zero-based page index sent to the presenter and mPageNumber is the page size;
     * for example, after two load-more gestures the request is for page 2 with 20 rows.
     */
    private int mPage = 0, mPageNumber = 20;


    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    protected void netErroRefresh() {
        // Paging is reset the same way as in onRefresh so that a retry starts again from the first
        // page.
        mPage = 0;
        mData.clear();
        initData(null);
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("账单")
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);

        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBillAdater = new BillAdater(this, mData, R.layout.item_bill_layout);
        mBillAdater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                new Bundle().putString("账单ID", mData.get(i).getTransactionId() + "");
            }
        });
        werList.setAdapter(mBillAdater);
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        SystemClock.currentThreadTimeMillis();

        // The window is computed from the current moment: the calendar is moved back one year, so
        // a request made today covers the same day last year through today.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, -1);//日期往前推一年
        Date lastYearDate = calendar.getTime();

        // Both ends use the same date format so the presenter receives matching strings, and the
        // end comes from a fresh Date, so it is today's date.
        String endTimeFormat = TimeUtil.DATE_FORMAT_DATE.format(new Date());
        String beginTimeFormat = TimeUtil.DATE_FORMAT_DATE.format(lastYearDate);

        mBillPresenter.getBillList(this, beginTimeFormat, endTimeFormat, mPage, mPageNumber);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 0;
        mData.clear();
        // The adapter is told about the clear before the request so the old rows disappear at once
        // instead of staying on screen until the reply arrives.
        mBillAdater.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is raised before the request so that initData asks for the page after the
        // last one loaded.
        mPage++;
        initData(null);
    }

    @Override
    public void onError(Exception e) {
        showErroPage();//如果页面级没有加载过，显示网络异常界面
        // unbind nulls smarRefush, so this check keeps a reply that arrives after the views are
        // released from touching them.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
    }

    @Override
    public void showBillList(BillListBean billListBean) {
        isNetRequestOk();//如果页面级加载过，取消对话框，更新成内容界面
        // Rows are appended rather than replaced, which is how load-more pages stack up; the
        // refresh paths clear mData before they request.
        mData.addAll(billListBean.getDetailList());
        mBillAdater.notifyDataSetChanged();
        // This runs after the list has changed so the empty-page check sees the updated row count.
        werList.isShowEmptyPage();
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
    }

    @Override
    public void onLoading() {

    }
}
