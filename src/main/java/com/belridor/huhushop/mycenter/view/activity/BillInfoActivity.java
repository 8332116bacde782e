/*
 * Shows the detail of one bill entry, identified by the id string read from the launching Bundle
 * under the key "账单ID". parseIntent stores that id, and initData passes it to the presenter.
 * showBillInfoResult fills the screen from the reply and onError shows the error page. The
 * transaction type in the reply picks the label shown next to the amount.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.BillInfoBean;
import com.belridor.huhushop.mycenter.contract.BillInfoContract;
import com.belridor.huhushop.mycenter.presenter.BillInfoPresenter;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 功能：账单详情
 */
public class BillInfoActivity extends BaseHHSActivity<BillInfoPresenter> implements BillInfoContract.BillInfoView {
    @InjectPresenter
    BillInfoPresenter mBillInfoPresenter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_zhifu_type)
    TextView tvZhifuType;
    @BindView(R.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R.id.tv_crate_time)
    TextView tvCrateTime;
    @BindView(R.id.tv_huhu_id)
    TextView tvHuhuId;
    @BindView(R.id.tv_liushui_id)
    TextView tvLiushuiId;
    @BindView(R.id.tv_applin_time)
    TextView tvApplinTime;
    @BindView(R.id.tv_chuli_time)
    TextView tvChuliTime;
    @BindView(R.id.tv_success_time)
    TextView tvSuccessTime;

    /**
     * This is set in parseIntent and read in initData; if the Bundle has no entry under that key,
     * Bundle.getString gives null and the presenter receives that null.
     */
    private String mId;

    @Override
    protected void parseIntent(Bundle intent) {
        mId = intent.getString("账单ID");
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("账单详情")
                .build();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_billinfo;
    }

    @Override
    protected void initView() {

    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle savedInstanceState) {
        mBillInfoPresenter.getBillInfo(this, mId);
    }

    @Override
    public void onError(Exception e) {
        showErroPage();//如果页面级没有加载过，显示网络异常界面
    }

    @Override
    public void onLoading() {

    }


    @Override
    public void showBillInfoResult(BillInfoBean billInfoBean) {
        isNetRequestOk();//如果页面级加载过，取消对话框，更新成内容界面
        BillInfoBean.DetailInfoBean detailInfo = billInfoBean.getDetailInfo();
        // A reply without detail info leaves the content page showing with the views unchanged.
        if (detailInfo == null)
            return;
        String nameStr = "";
        // Type codes 1 to 4 select the labels for payment, red-packet, top-up and refund amounts.
        // Any other code matches no case, so nameStr stays empty and tvName is set to blank text.
        switch (detailInfo.getTransactionType()) {
            case 1:
                nameStr = "支付金额";
                break;
            case 2:
                nameStr = "红包金额";
                break;
            case 3:
                nameStr = "充值金额";
                break;
            case 4:
                nameStr = "退款金额";
                break;
        }

        tvName.setText(nameStr);
        // Concatenating with an empty string turns the amount into text, so setText always takes
        // the CharSequence overload and never the int one that looks up a resource id.
        tvMoney.setText(detailInfo.getAmount() + "");
    }
}
