/*
 * Shows promotion earnings: today's income and the withdrawable total from one presenter call,
 * plus a paged, date-filtered list of earning records in a pull-to-refresh recycler view. initData
 * asks the presenter for both, and the results come back through showEarnings and
 * showtEarningsList, which fill the header and append to mData, the list the adapter renders.
 * Refresh, load-more, the time-range dialog and network-error retry all drive getEarningsList;
 * every path except load-more first clears mData and resets mPage. The withdraw button is gated by
 * flags and the amount stored by showEarnings, and the top-right menu popup dims the window with
 * an overlay view added to the decor view.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.TuiGuangAdater;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.EarningsListBean;
import com.belridor.huhushop.mycenter.contract.TuiGuangContract;
import com.belridor.huhushop.mycenter.presenter.TuiGuangPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.utils.ScreenUtils;
import com.altador.framework.utils.TimeUtil;
import com.altador.framework.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TuiGuangActivity extends BaseHHSActivity<TuiGuangPresenter> implements
        TuiGuangContract.TuiGuangView, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.smar_refush)
    SmartRefreshLayout smar_refush;

    @BindView(R.id.tv_make_money)
    TextView tvMakeMoney;

    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.tv_tixian)
    TextView tvTixian;

    @BindView(R.id.tv_chang_time)
    TextView tvChangTime;

    @BindView(R.id.wer_list)
    WrapEmptyRecyclerView werList;


    @InjectPresenter
    TuiGuangPresenter mTuiGuangPresenter;

    private CustomPopupWindow customPopupWindow;
    private ViewGroup mDecorView;
    private View mGrayView;

    private List<EarningsListBean.DetailListBean> mData = new ArrayList<>();

    private TuiGuangAdater mTuiGuangAdater;

    /**
     * Set only in showEarnings, so it stays false until that result arrives and a withdraw tap
     * before then shows the set-password hint.
     */
    private boolean mHasPayPasswd;//是否已设置支付密码

    /**
     * Zero-based page index sent with each list request; reset to 0 whenever mData is cleared and
     * raised by one per load-more.
     */
    private int mPage = 0;

    /**
     * Page size passed with every list request.
     */
    private int mPageNuber = 20;

    /**
     * True when the last earnings result listed at least one bank card; together with a pay
     * password it unlocks the withdraw screen.
     */
    private boolean mApplayBanck = false;

    /**
     * Withdrawable amount from the last earnings result, required to be above zero before
     * withdrawing and passed on as a string.
     */
    private double 提现金额; //提现金额
    /**
     * Account id from the earnings result, passed to the withdraw screen under a key spelled like
     * this field.
     */
    private String 账户编号;

    /**
     * Reused calendar; each range choice resets it to now before subtracting, so earlier choices
     * do not stack up.
     */
    private Calendar mCalendar;

    /**
     * Assigned only in initView, so it stays at the day the screen was built.
     */
    private String mEndTime;

    /**
     * Start date of the chosen range; null until a range is picked, so refresh and load-more
     * before that send null as the start.
     */
    private String mStarTime;

    /**
     * Retry after a network error: clears the list and page so the reload starts at page 0, then
     * re-runs initData, which sends empty start and end dates rather than the chosen range.
     */
    @Override
    protected void netErroRefresh() {
        mData.clear();
        mPage = 0;
        initData(null);
    }

    @Override
    protected void intTitle() {
        // The navigation bar's right icon is the anchor that opens the menu popup below itself.
        View menuView = new DefaultNavigationBar.Builder(TuiGuangActivity.this)
                .setTitle("推广收益").setRightIcon(R.mipmap.open_meu).build().viewById(R.id.iv_right_icon);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping the block while the popup shows keeps a second tap from stacking
                // another overlay.
                if (!customPopupWindow.isShowing()) {
                    customPopupWindow.showAsLaction(menuView,-100, 12, Gravity.BOTTOM);
                    // dim the screen behind the popup
                    mDecorView = (ViewGroup) getWindow().getDecorView();
                    // A fresh overlay is made on each open, and every removal targets the latest
                    // one held in mGrayView.
                    mGrayView = new View(TuiGuangActivity.this);
                    mGrayView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            customPopupWindow.dismiss();
                            mDecorView.removeView(mGrayView);
                        }
                    });
                    mGrayView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    // ARGB colour: alpha 0x66 is about 40% opaque, so the activity stays visible
                    // but dimmed.
                    mGrayView.setBackgroundColor(Color.parseColor("#66222222"));
                    // The popup lives in its own window, so this overlay in the activity's decor
                    // view sits under the popup and dims only the activity.
                    mDecorView.addView(mGrayView);

                }

            }
        });
    }

    @Override
    protected void initView() {
        mCalendar = Calendar.getInstance();
        mEndTime = TimeUtil.DATE_FORMAT_DATE.format(new Date());

        smar_refush.setOnRefreshListener(this);
        smar_refush.setOnLoadMoreListener(this);
        // Must run before the first menu tap, since the icon's click handler reads
        // customPopupWindow.
        initPopWindow();

        werList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on mData itself, so later clears and appends show up after
        // notifyDataSetChanged.
        mTuiGuangAdater = new TuiGuangAdater(TuiGuangActivity.this, mData, R.layout.item_bill_layout);
        werList.setAdapter(mTuiGuangAdater);
    }

    private void initPopWindow() {
        customPopupWindow = new CustomPopupWindow.Builder(TuiGuangActivity.this)
                .setContentView(R.layout.popwindow_tuiguang_layout)
                .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutSideCancel(true)
                .builder();

        // Each menu item closes the popup and removes the overlay before opening its screen.
        customPopupWindow.getItemView(R.id.tv_tixian_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
                mDecorView.removeView(mGrayView);
                startActivity(TixianRecordListActivity.class, null);
            }
        });
        customPopupWindow.getItemView(R.id.promotion_rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopupWindow.dismiss();
                mDecorView.removeView(mGrayView);
                startActivity(TuiGuanGuizeActivity.class, null);
            }
        });
        // However the popup closes, the gray overlay goes with it.
        customPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mDecorView.removeView(mGrayView);
            }
        });
    }

    @Override
    protected void parseIntent(Bundle intent) {

    }

    /**
     * Requests the header totals and a list page with empty start and end dates, using the current
     * mPage, which is 0 on first load.
     */
    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        mTuiGuangPresenter.getEarnings(TuiGuangActivity.this);
        getEarningsList("","");
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_tuiguang;
    }

    @Override
    public void onLoading() {

    }

    /**
     * Stops both indicators, since either a refresh or a load-more could be in flight, then shows
     * the error page.
     */
    @Override
    public void onError(Exception e) {
        if (smar_refush != null) {
            smar_refush.finishLoadMore();
            smar_refush.finishRefresh();
        }
        showErroPage();
    }

    @OnClick({R.id.tv_chang_time, R.id.tv_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks in order: no pay password gives the password hint; no bank card gives the
            // card hint; amount 0 gives a toast; otherwise, with an amount of 12.5, the withdraw
            // screen gets "12.5".
            case R.id.tv_tixian:
                if (!mHasPayPasswd) {
                    showHihtPayDialog();
                    return;
                }
                // The return above means the password flag is already true here, so only the bank
                // card flag decides.
                if (mApplayBanck&&mHasPayPasswd) {
                    if(提现金额<=0){
                        showToast("余额不足不可以提现");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("账户编号", 账户编号);
                    // Concatenation uses Double's text form, so 100 becomes "100.0".
                    bundle.putString("提现金额", 提现金额 + "");
                    startActivity(TixianActivity.class, bundle);
                } else {
                    showHihtDialog();
                }
                break;
            case R.id.tv_chang_time:
                showChangTimeDialog();
                break;
        }
    }

    /**
     * Centred dialog at 80% of screen width asking for a pay password; its confirm button opens
     * SettingBankPwdActivity.
     */
    private void showHihtPayDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(TuiGuangActivity.this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        TextView okButton = alertDialog.getView(R.id.tv_ok);
        TextView cancleButton = alertDialog.getView(R.id.tv_cancle);
        TextView tvMsg = alertDialog.getView(R.id.tv_msg);
        okButton.setText("去设置");
        cancleButton.setText("暂不设置");
        tvMsg.setText("需要设置提现密码");
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SettingBankPwdActivity.class, null);
                alertDialog.dismiss();
            }
        });
        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Full-width dialog at the bottom; picking a range applies it and closes the dialog at once,
     * with no separate confirm.
     */
    private void showChangTimeDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(TuiGuangActivity.this)
                .setContentView(R.layout.dialog_chagetime_layout)
                .setGravity(Gravity.BOTTOM)
                .setFullWidth().create();
        RadioGroup radioGroup = (RadioGroup) alertDialog.getView(R.id.rg_chage_time);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Date mDate = null;
                // Each case counts back from now: the week option subtracts 7 days, the others 1
                // or 3 months, where Calendar clamps the day, so from the 31st one month back
                // lands on the last day of the shorter month.
                mCalendar.setTime(new Date());
                switch (checkedId) {
                    case R.id.rb_week:
                        tvChangTime.setText("近一周");
                        mCalendar.add(Calendar.DAY_OF_MONTH, -7);
                        mDate = mCalendar.getTime();
                        break;
                    case R.id.rb_2_month:
                        tvChangTime.setText("近一个月");
                        mCalendar.add(Calendar.MONTH, -1);
                        mDate = mCalendar.getTime();
                        break;
                    case R.id.rb_3_month:
                        tvChangTime.setText("近三个月");
                        mCalendar.add(Calendar.MONTH, -3);
                        mDate = mCalendar.getTime();
                        break;
                }
                // The start uses the same format as mEndTime; clearing the list and resetting the
                // page make the new range load from page 0.
                mStarTime = TimeUtil.DATE_FORMAT_DATE.format(mDate);
                mData.clear();
                mPage=0;
                getEarningsList(mStarTime, mEndTime);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Centred dialog at 80% of screen width prompting to add a bank card; its confirm button opens
     * AddBankActivity.
     */
    private void showHihtDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(TuiGuangActivity.this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddBankActivity.class, null);
                alertDialog.dismiss();
            }
        });
        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void showEarnings(EarningBean mEarningBean) {
        isNetRequestOk();
        // A hasPayPasswd of 0 means no password; any other value counts as set.
        if (mEarningBean.getHasPayPasswd() == 0) {
            mHasPayPasswd = false;
        } else {
            mHasPayPasswd = true;
        }

        // A null card list is treated like an empty one: no card bound.
        if (mEarningBean.getBankcardList() == null || mEarningBean.getBankcardList().isEmpty()) {
            mApplayBanck = false;
        } else {
            mApplayBanck = true;
        }
        账户编号 = mEarningBean.getAccountId()+"";
        提现金额 = mEarningBean.getWithdrawAmount();
        tvMakeMoney.setText(mEarningBean.getTodayIncome() + "");
        tvAllMoney.setText("总金额 "+提现金额+"元");
    }

    /**
     * Appends instead of replacing, so every caller that wants a fresh list clears mData before
     * requesting.
     */
    @Override
    public void showtEarningsList(EarningsListBean mEarningsListBean) {
        mData.addAll(mEarningsListBean.getDetailList());
        // Re-checks the empty state after the append so an empty result still shows the empty
        // page.
        werList.isShowEmptyPage();
        mTuiGuangAdater.notifyDataSetChanged();
        if (smar_refush != null) {
            smar_refush.finishRefresh();
            smar_refush.finishLoadMore();
        }
    }

    /**
     * Every request carries the current mPage and the fixed page size of 20.
     */
    private void getEarningsList(String startTime, String endTime) {
        mTuiGuangPresenter.getEarningsList(TuiGuangActivity.this, startTime, endTime, mPage, mPageNuber);
    }


    /**
     * Clears the rows and notifies at once so stale entries vanish before the reply, then reloads
     * page 0 of the current range.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mData.clear();
        mTuiGuangAdater.notifyDataSetChanged();
        mPage = 0;
        getEarningsList(mStarTime, mEndTime);
    }

    /**
     * Raises the page before asking, so after page 0 the next request is for page 1 of the same
     * range.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage = mPage + 1;
        getEarningsList(mStarTime, mEndTime);
    }
}
