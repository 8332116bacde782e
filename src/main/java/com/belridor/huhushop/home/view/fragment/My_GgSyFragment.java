/*
 * Shows the rebate income passed in through the fragment arguments above a paged list of account
 * detail rows, and gates a withdrawal button on wallet state. initData asks the presenter for one
 * page of detail rows and then for the wallet. The presenter answers through the ChuangJianView
 * callbacks: getCustomerAccountDetailList appends rows to the list shared with the adapter, and
 * newgetCustomerWallet stores the account id, pay-password flag and bank-card flag.
 * Pull-to-refresh resets the page and list, load-more advances the page, and both rerun initData,
 * so the wallet is fetched again each time. The withdrawal click reads whatever flags the last
 * wallet response set.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.My_HbSyAdapter;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.home.presenter.ChuangJianPresenter;
import com.belridor.huhushop.mycenter.view.activity.AddBankActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingBankPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class My_GgSyFragment extends BaseHHSFragment<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView, OnRefreshListener, OnLoadMoreListener {

    private My_HbSyAdapter adapter;
    @InjectPresenter
    ChuangJianPresenter redenvelopeListPresenter;
    /**
     * Set once from the "rebateIncome" argument in initView; no callback here changes it, so the
     * label and the withdrawal amount keep that value.
     */
    double income;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * The adapter holds this same list, so rows change only through addAll or clear here followed
     * by notifyDataSetChanged.
     */
    private List<MyHbSyBean.DataBean.DetailListBean> list;
    @BindView(R.id.tv_jrhbsy)
    TextView tv_jrhbsy;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    /**
     * Zero-based page index sent with each detail request; onRefresh resets it to 0 and onLoadMore
     * adds 1.
     */
    private int mPage = 0;
    private int mPageSize = 5;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rr_title)
    RelativeLayout rr_title;
    /**
     * Stays 0 until a wallet response with code "1000" arrives; it is passed as a string to
     * TixianActivity.
     */
    private int incomeAccountId;
    /**
     * Both flags are false until the wallet response sets them, so a tap before that response
     * shows the pay-password dialog.
     */
    private boolean mHasPayPasswd;
    private boolean mApplayBanck = false;
    double totalIncome;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tgsy;
    }

    @Override
    protected void intTitle() {
    }


    @Override
    protected void initView(ViewGroup view) {
        list = new ArrayList<>();
        // Needs an arguments Bundle that holds "rebateIncome" as a Double; the cast unboxes it, so
        // a missing key fails here.
        income = (double) getArguments().get("rebateIncome");
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new My_HbSyAdapter(getActivity(), list, R.layout.item_hb_syjilu);
        werList.setAdapter(adapter);
        // Concatenation uses Java's double formatting, so 3 shows as "3.0" and 12.5 as "12.5".
        tv_jrhbsy.setText(income + "");

        rr_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class,null);

            }
        });

        btn_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order and stop at the first failure: pay password, then
                // bank card, then amount. With neither a password nor a card, only the
                // pay-password dialog appears.
                if (!mHasPayPasswd) {
                    showHihtPayDialog();
                    return;
                }
                if (!mApplayBanck) {
                    showHihtDialog();
                    return;
                }
                // A withdrawal needs at least 2. For example, 1.5 shows the toast, while 2.0 opens
                // TixianActivity with the account id and the amount as strings.
                if (income < 2) {
                    showToast("余额不足");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("账户编号", incomeAccountId + "");
                    bundle.putString("提现金额", income + "");
                    startActivity(TixianActivity.class, bundle);
                }

            }
        });
    }


    @Override
    public void settleCustomerChargeOrder(SettleCustomerBean settleCustomerBean) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests detail type 3, page mPage, mPageSize rows per page, with the two string filters
        // left empty; each answer comes back through its own callback.
        redenvelopeListPresenter.getCustomerAccountDetailList(getActivity(),"","",3, mPage, mPageSize);
        redenvelopeListPresenter.newgetCustomerWallet(getActivity());
    }


    @Override
    public void submitCustomerChargeOrder(SubmitCustomerBean.DataBean dataBean) {

    }

    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean dataBean) {
        // Any code other than "1000" goes to onError, which stops the spinners.
        if (dataBean.code.equals("1000")) {
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }

            // Rows are appended, not replaced, so pages build up until onRefresh clears the list.
            // After a refresh and two load-mores, pages 0, 1 and 2 of 5 rows give up to 15 rows.
            list.addAll(dataBean.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void netErroRefresh() {
        // Retrying reruns both requests with the current mPage, not page 0.
        initData(null);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception exception) {
        // smarRefush is nulled when the view binding is cleared, so a response that arrives after
        // that skips the spinner calls.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // From page 0, one load-more requests page 1 with 5 rows and appends it below the first
        // page.
        mPage = mPage + 1;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPage = 0;
        // Clearing before the request means old rows vanish at once and the page-0 response starts
        // a fresh list.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {
        if (dataBean.code.equals("1000")) {
            incomeAccountId = dataBean.getIncomeAccountId();
            // A positive promotion balance fills the banner text. Zero or less hides the rr_title
            // banner, and this method never shows it again.
            if (dataBean.getPromotionBalance() > 0) {
                tv_count.setText(" 累计收益" + dataBean.getPromotionBalance() + "元，炫耀一下");
            } else {
                rr_title.setVisibility(View.GONE);
            }

            // Any nonzero hasPayPasswd counts as a password being set.
            if (dataBean.getHasPayPasswd() == 0) {
                mHasPayPasswd = false;
            } else {
                mHasPayPasswd = true;
            }

            // A null or empty card list both mean no bank card.
            if (dataBean.getBankcardList() == null || dataBean.getBankcardList().isEmpty()) {
                mApplayBanck = false;
            } else {
                mApplayBanck = true;
            }
        }
    }

    /**
     * Builds a centred dialog from dialog_hiht_layout that is 80% of the screen wide (1080 px
     * gives 864). It replaces all three texts; confirming opens SettingBankPwdActivity and
     * dismisses the dialog.
     */
    private void showHihtPayDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog alertDialog = builder.setContentView(R.layout.dialog_hiht_layout).setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT)
                .create();
        TextView tv_ok = (TextView) alertDialog.getView(R.id.tv_ok);
        TextView tv_cancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        TextView tv_msg = (TextView) alertDialog.getView(R.id.tv_msg);
        tv_ok.setText("去设置");
        tv_cancle.setText("暂不设置");
        tv_msg.setText("需要设置提现密码");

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
     * Uses the same layout and size but keeps the layout's own texts; confirming opens
     * AddBankActivity, and either button dismisses the dialog.
     */
    private void showHihtDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final AlertDialog alertDialog = builder.setContentView(R.layout.dialog_hiht_layout).setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(getActivity()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT)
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


}
