/*
 * Shows the details of one record handed over by the list screen. parseIntent reads a serialized
 * DetailListBean from the extras, and initView copies its fields into the bound text views.
 * initView therefore depends on parseIntent having filled mDetailInfor first. If the record is
 * still null, a toast is shown and the views keep their layout text. No request is made here, so
 * the loading, error and refresh callbacks are empty.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.TixianListBean;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.TimeUtil;

public class TixianRecordInfoActivity extends BaseHHSActivity {
    @BindView(R.id.tv_back_name)
    TextView tvBackName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_up_time)
    TextView tvUpTime;
    @BindView(R.id.tv_success_time)
    TextView tvSuccessTime;
    @BindView(R.id.tv_tixian_bank)
    TextView tvTixianBank;
    @BindView(R.id.tv_tixian_id)
    TextView tvTixianId;
    /**
     * Filled only by parseIntent and read only by initView.
     */
    TixianListBean.DetailListBean mDetailInfor;

    @Override
    public int getlayoutId() {
        return R.layout.activity_tixianrecordinfo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void parseIntent(Bundle bundle) {
        // The key must match the one TixianRecordListActivity uses when it starts this screen. A
        // missing key makes getSerializable return null, which initView reports.
        mDetailInfor = (TixianListBean.DetailListBean) bundle.getSerializable("提现详情");
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("账单详情").build();
    }

    @Override
    protected void initView() {
        // Guards every setText below, since each one dereferences the record.
        if (mDetailInfor == null) {
            showToast("网络异常");
            return;
        }
        tvBackName.setText(mDetailInfor.getBankName());
        // Concatenating with an empty string passes the amount as text, so setText takes the
        // CharSequence overload.
        tvMoney.setText(mDetailInfor.getWithdrawAmount() + "");
        tvStatus.setText(mDetailInfor.getStatusDesc());
        // The same amount is shown again here with a currency sign in front.
        tvJine.setText("¥" + mDetailInfor.getWithdrawAmount());
        tvServiceCharge.setText("¥" + mDetailInfor.getCommissionAmount());
        // The creation time is formatted through TimeUtil's default pattern, while the arrival
        // time below is shown as it was received.
        String upTime = TimeUtil.getTime(mDetailInfor.getCreateTime(), TimeUtil.DEFAULT_DATE_FORMAT);
        tvUpTime.setText(upTime);
        tvSuccessTime.setText(mDetailInfor.getArriveTime());
        tvTixianBank.setText(mDetailInfor.getBankName());
        tvTixianId.setText(mDetailInfor.getRealName());

    }

    @Override
    protected void netErroRefresh() {

    }
}
