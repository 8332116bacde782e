/*
 * Shows the red-envelope income passed in through the fragment arguments above a paged list of
 * account detail rows, with a withdrawal button gated on wallet state. initData first requests the
 * wallet and then one page of detail rows of type 2. The ChuangJianView callbacks append rows to
 * the list the adapter shares and record the red-envelope account id, pay-password flag and
 * bank-card flag. Refresh and load-more change mPage and rerun initData, so every page request
 * also refetches the wallet. The withdrawal click reads the flags from the latest wallet response.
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

public class My_HbSyFragment extends BaseHHSFragment<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView, OnRefreshListener, OnLoadMoreListener {
    private My_HbSyAdapter adapter;
    @InjectPresenter
    ChuangJianPresenter redenvelopeListPresenter;
    /**
     * Read once from the "redenvelopeIncome" argument; it drives both the label and the withdrawal
     * amount, and no callback updates it.
     */
    double income;
    @BindView(R.id.wer_list)
    RecyclerView werList;
    @BindView(R.id.smar_refush)
    SmartRefreshLayout smarRefush;
    /**
     * The same list instance is given to the adapter, so changing it and calling
     * notifyDataSetChanged is how the screen updates.
     */
    private List<MyHbSyBean.DataBean.DetailListBean> list;
    @BindView(R.id.tv_jrhbsy)
    TextView tv_jrhbsy;
    @BindView(R.id.btn_tx)
    Button btn_tx;
    /**
     * Holds 0 until a wallet response with code "1000" supplies the red-envelope account id.
     */
    private int redenvelopeAccountId;
    /**
     * Zero-based page index: reset to 0 by onRefresh and increased by 1 by onLoadMore.
     */
    private int mPage = 0;
    private int mPageSize = 5;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.rr_title)
    RelativeLayout rr_title;
    /**
     * Both flags start false and are set only by newgetCustomerWallet, so early taps land on the
     * pay-password prompt.
     */
    private boolean mHasPayPasswd;
    private boolean mApplayBanck = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hbsy;
    }

    @Override
    protected void intTitle() {
    }


    @Override
    protected void initView(ViewGroup view) {
        // Needs an arguments Bundle holding "redenvelopeIncome" as a Double, since the cast
        // unboxes the stored value.
        income = (double) getArguments().get("redenvelopeIncome");
        list = new ArrayList<>();
        smarRefush.setOnRefreshListener(this);
        smarRefush.setOnLoadMoreListener(this);
        werList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new My_HbSyAdapter(getActivity(), list, R.layout.item_hb_syjilu);
        werList.setAdapter(adapter);
        // Shown with Java's double text, so 5 appears as "5.0".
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
                // Password first, then bank card, then amount; the first unmet condition shows its
                // prompt and stops the handler.
                if (!mHasPayPasswd) {
                    showHihtPayDialog();
                    return;
                }
                if (!mApplayBanck) {
                    showHihtDialog();
                    return;
                }

                // Amounts below 2 only show a toast. For example, 2.5 starts TixianActivity with
                // the account id and "2.5" as string extras.
                if (income < 2) {
                    showToast("余额不足");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("账户编号", redenvelopeAccountId + "");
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
        redenvelopeListPresenter.newgetCustomerWallet(getActivity());
        // Type 2, empty string filters, page mPage and mPageSize rows; the response is handled in
        // getCustomerAccountDetailList.
        redenvelopeListPresenter.getCustomerAccountDetailList(getActivity(),"","",2, mPage, mPageSize);

    }

    @Override
    public void submitCustomerChargeOrder(SubmitCustomerBean.DataBean dataBean) {

    }

    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean dataBean) {
        // Any code other than "1000" goes to onError, which stops the refresh and load-more spinners.
        if (dataBean.code.equals("1000")) {
            if (smarRefush != null) {
                smarRefush.finishLoadMore();
                smarRefush.finishRefresh();
            }

            // Appending lets load-more pages stack. Two load-mores after a refresh show pages 0 to
            // 2, at most 15 rows.
            list.addAll(dataBean.getDetailList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void netErroRefresh() {
        // The retry keeps the current mPage and fetches both the wallet and that page again.
        initData(null);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception exception) {
        // The view binding nulls smarRefush, so a late response skips stopping the spinners.
        if (smarRefush != null) {
            smarRefush.finishLoadMore();
            smarRefush.finishRefresh();
        }
        showErroPage();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Moving from page 1 to page 2 requests rows 11 to 15 when each page has 5 rows.
        mPage = mPage + 1;
        initData(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mPage = 0;
        // The list is emptied before the new request so the page-0 response does not stack onto
        // old rows.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(null);
    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {
        if (dataBean.code.equals("1000")) {
            redenvelopeAccountId = dataBean.getRedenvelopeAccountId();
            // A positive red-envelope history fills the banner text; otherwise the banner is
            // hidden and nothing here shows it again.
            if (dataBean.getHistoryRedenvelope() > 0) {
                tv_count.setText(" 累计收益" + dataBean.getHistoryRedenvelope() + "元，炫耀一下");
            } else {
                rr_title.setVisibility(View.GONE);
            }

            // Only 0 means no pay password; every other value sets the flag.
            if (dataBean.getHasPayPasswd() == 0) {
                mHasPayPasswd = false;
            } else {
                mHasPayPasswd = true;
            }

            // Null and empty card lists are treated alike as having no bank card.
            if (dataBean.getBankcardList() == null || dataBean.getBankcardList().isEmpty()) {
                mApplayBanck = false;
            } else {
                mApplayBanck = true;
            }
        }
    }

    /**
     * Centred dialog from dialog_hiht_layout, 80% of the screen wide. It sets its own button and
     * message texts, and confirming opens SettingBankPwdActivity before dismissing.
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
     * Same dialog shape but with the layout's default texts; the confirm button opens
     * AddBankActivity.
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
