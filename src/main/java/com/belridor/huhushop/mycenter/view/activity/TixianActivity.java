/*
 * Withdrawal screen. parseIntent reads the available balance and account number from the intent
 * and fills the amount box with the balance minus 2. initData asks TixianPresenter for the
 * account's bank cards, and showBankListResult keeps the first one. Tapping next opens a bottom
 * password dialog in withdraw mode, and a completed entry runs requestTixian's checks before the
 * presenter call. Tapping replace asks for confirmation and then opens the same dialog in unbind
 * mode. Presenter callbacks open TuiGuangActivity after a withdrawal or AddBankActivity after an
 * unbind.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.BankListBean;
import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.mycenter.contract.TixianContract;
import com.belridor.huhushop.mycenter.presenter.TixianPresenter;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.ScreenUtils;
import com.altador.framework.widget.PayPsdInputView;

import java.math.BigDecimal;
import java.util.List;

/**
 * 提现
 */

public class TixianActivity extends BaseHHSActivity<TixianPresenter> implements TixianContract.TixianView{

    /**
     * Injected by the framework, and every network request on this screen goes through it.
     */
    @InjectPresenter
    TixianPresenter mTixianPresenter;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_replace_bank)
    TextView tvReplaceBank;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    /**
     * Available balance kept as the raw intent string; parseIntent and requestTixian both convert
     * it with Double.valueOf.
     */
    private String 提现金额;
    private String 账户编号;
    /**
     * Set only from the first card in the bank-list result. It stays null when that list is empty,
     * and then withdrawing or unbinding stops with a toast.
     */
    private BankListBean.BankcardListBean mBankCarInfo;
    private String 提现金额temp;
    /**
     * Pre-filled amount that stays 0.0 when the balance is 2 or less.
     */
    private double tx;

    @Override
    protected void netErroRefresh() {
        // A retry after a network error repeats the bank-list request.
        initData(null);
    }


    @Override
    public int getlayoutId() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar
                .Builder(this)
                .setTitle("提现")
                .build();
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        提现金额 = bundle.getString("提现金额");
        账户编号 = bundle.getString("账户编号");
        // Example: a balance of "10.50" gives 10.50 minus 2 = 8.5 through BigDecimal, shown as
        // "8.5". A balance of "2" skips this step, and the box shows "0.0".
        if(Double.valueOf(提现金额) >2){
            tx = BigDecimal.valueOf(Double.valueOf(提现金额)).subtract(BigDecimal.valueOf(2)).doubleValue();
        }
        tvMoney.setText("" + tx);
        if(TextUtils.isEmpty(提现金额)){

        }

    }


    @Override
    protected void initView() {
    }

    @Override
    @ShowLoadPage
    protected void initData(Bundle bundle) {
        // The presenter returns the card list through showBankListResult. onError shows the error
        // page.
        mTixianPresenter.getBankList(this,账户编号);
    }

    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception e) {
        showErroPage();
    }

    @OnClick({R.id.tv_next, R.id.tv_replace_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                showInputPwdDialog("提现");


                break;
            case R.id.tv_replace_bank:
                changeBankDilog();
                break;
        }
    }

    private void changeBankDilog() {

         // The dialog is 80% of the screen width, for example 864 px on a 1080 px screen, and its
         // height wraps its content.
         AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), RelativeLayout.LayoutParams.WRAP_CONTENT)
                .create();

        TextView tvOk = (TextView) alertDialog.getView(R.id.tv_ok);
        TextView tvCancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        TextView tvMsg = (TextView) alertDialog.getView(R.id.tv_msg);
        tvOk.setText("确认");
        tvCancle.setText("取消");
        tvMsg.setText("你要绑定其他银行卡吗");

        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Confirming leads into the password dialog in unbind mode, so the card is only
                // unbound after a full password entry.
                showInputPwdDialog("解绑卡");
                alertDialog.dismiss();
            }
        });
        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * 输入交易密码对话框
     */
    private void showInputPwdDialog(String type) {
        // Both flows share this dialog, and type decides which request the completed password
        // triggers.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setFullWidth()
                .setContentView(R.layout.dialog_iputpwd_layout)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        GeneralUtil.hideSoftInputFromWindow(tvNext);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .create();

        PayPsdInputView pay = (PayPsdInputView) alertDialog.getView(R.id.input_pwd);

        alertDialog.getView(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                alertDialog.dismiss();

            }
        });
        // Calls HideSoftKeyBoardDialog when the dialog is dismissed.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface p0) {
                HideSoftKeyBoardDialog(TixianActivity.this);
            }
        });

        alertDialog.getView(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // Closes the dialog before opening EditPayPwdActivity, so the password sheet is
                // not left behind it.
                alertDialog.dismiss();
                startActivity(EditPayPwdActivity.class, null);
            }
        });

        PayPsdInputView settingView = (PayPsdInputView) alertDialog.getView(R.id.input_pwd);
        settingView.setOnSettingListener(new PayPsdInputView.OnSettingListener() {
            @Override
            public void onOneInputComplet(String pwd) {
                // The first complete entry acts at once, with no confirming entry. The dialog
                // closes after the matching request is sent.
                if("解绑卡".equals(type)){
                    unApplayBank(pwd);
                }
                if("提现".equals(type)){
                    requestTixian(pwd);
                }
                alertDialog.dismiss();
            }

            @Override
            public void onEqual(String pwd) {
                Log.e("onOneInputComplet: ", "onEqual");
            }

            @Override
            public void onError(int cout) {
                Log.e("onOneInputComplet: ", "onError");
            }
        });


        alertDialog.show();
        // Called after show(), so the password widget is already in a visible window when the
        // keyboard is requested.
        GeneralUtil.showSoftInputFromWindow(pay);
    }

    /**
     * 解绑卡
     */
    private void unApplayBank(String s) {
        // With no card loaded there is no bind id to send, so the user only sees a toast.
        if(mBankCarInfo!=null){
            mTixianPresenter.unApplayBank(this,mBankCarInfo.getBindId(),s);
        }else{
            showToast("没有绑卡");
        }

    }

    private void requestTixian(String s) {
        double sj=0;
        // Reads the amount as typed, which may differ from the pre-filled value if the user edited
        // it.
        提现金额temp = tvMoney.getText().toString().trim();
        // Empty or non-numeric text makes Double.valueOf throw, which ends the request with a
        // format toast.
        try {
            sj = Double.valueOf(提现金额temp);
        } catch (Exception e) {
            showToast("填写金额格式错误");
            return;
        }

        // The checks run in this order and stop at the first failure. Example: with a balance of
        // "10.50", an input of "8.5" passes all of them, "11" fails as above the balance and "0"
        // fails as not positive. A balance of "1.5" fails here before the amount is compared.
        if(!TextUtils.isEmpty(提现金额)&&Double.valueOf(提现金额)<2){
            showToast("可提现金额必须大于2.00元");
            return ;
        }



        if(!TextUtils.isEmpty(提现金额)&&sj>Double.valueOf(提现金额)){
            showToast("超出了可提现余额");
            return ;
        }

         if(sj<=0){
            showToast("提现金额不能低于0元");
            return;
        }
        if(mBankCarInfo==null){
            showToast("未绑卡");
            return ;
        }
        // The amount is sent as a string built from the double, so 8.5 becomes "8.5".
        mTixianPresenter.requestTixian(this,账户编号,mBankCarInfo.getBindId(),sj+"",s);

    }

    /**
     * 显示银行卡信息
     */
    @Override
    public void showBankListResult(BankListBean bankListBean) {
        isNetRequestOk();
        List<BankListBean.BankcardListBean> bankcardList = bankListBean.getBankcardList();
        // A null or empty list leaves mBankCarInfo unchanged. Otherwise only the first card is
        // used and its name is shown.
        if (bankcardList == null || bankcardList.isEmpty()) {
            return;
        }
        mBankCarInfo = bankcardList.get(0);
        tvBankName.setText(mBankCarInfo.getBankName());

    }

    @Override
    public void showTixianFail(Exception e) {
        showToast("提现失败!");
    }

    @Override
    public void showTixianSuccess(CommonBean commonBean) {
        // Code "1000" counts as success, and any other code shows the server's message. Open
        // TuiGuangActivity instances are closed before a new one starts, so that screen loads
        // afresh.
        if(commonBean.code.equals("1000")){
            AppManagerUtil.instance().finishActivity(TuiGuangActivity.class);
            startActivity(TuiGuangActivity.class,null);
            finish();
        }else{
            showToast(commonBean.msg);
        }

    }

    @Override
    public void showunApplayBankFail(Exception e) {
        showToast("网络异常");
    }

    @Override
    public void showunApplayBankSuccess(CommonBean commonBean) {
        // After unbinding, the user is sent to add a new card and this screen closes.
        startActivity(AddBankActivity.class,null);
        finish();
    }

    /**
     * Toggles the soft keyboard through InputMethodManager, and any exception thrown, for example
     * by a missing service, is ignored.
     */
    public static void HideSoftKeyBoardDialog(Activity activity) {

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        } catch (Exception e) {

        }

    }

}
