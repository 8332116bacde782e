/*
 * Wallet screen that shows three balances and gates the two withdraw buttons. The presenter's
 * wallet request runs in initData and again in onRestart. A reply with code "1000" caches the
 * balances, account ids, pay-password flag and bank-card flag that the click handlers read. A
 * withdraw tap checks, in order, that a pay password is set, that a bank card exists and that the
 * balance is at least 2, and only then opens TixianActivity. The three detail buttons open the
 * list screens, and the two private methods build the prompt dialogs.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.bean.SettleCustomerBean;
import com.belridor.huhushop.bean.SubmitCustomerBean;
import com.belridor.huhushop.home.contract.ChuangJianContract;
import com.belridor.huhushop.home.presenter.ChuangJianPresenter;
import com.belridor.huhushop.mycenter.view.activity.AddBankActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingBankPwdActivity;
import com.belridor.huhushop.mycenter.view.activity.TixianActivity;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.ScreenUtils;

public class New_MyQianBaoActivity extends BaseHHSActivity<ChuangJianPresenter> implements ChuangJianContract.ChuangJianView{


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ls_money)
    TextView tv_ls_money;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.tv_dm)
    TextView tv_dm;
    @BindView(R.id.tv_ck1)
    TextView tv_ck1;
    @BindView(R.id.tv_ck2)
    TextView tv_ck2;
    @BindView(R.id.tv_ck3)
    TextView tv_ck3;
    @BindView(R.id.tv_red_money)
    TextView tv_red_money;
    @BindView(R.id.img_shou)
    ImageView img_shou;
    @InjectPresenter
    ChuangJianPresenter redenvelopeListPresenter;
    /**
     * Cached from the last successful wallet reply and 0 until then. promotionBalance is only
     * displayed here; neither withdraw button offers it.
     */
    private double redenvelopeBalance,incomeBalance,promotionBalance;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    /**
     * Account ids passed to TixianActivity together with the matching balance.
     */
    private int redenvelopeAccountId,incomeAccountId;
    /**
     * Both flags start false, so a withdraw tap before the first wallet reply opens the
     * pay-password prompt.
     */
    private boolean mHasPayPasswd;
    private boolean mApplayBanck = false;

    @Override
    protected void intTitle() {
        DefaultNavigationBar bar = new DefaultNavigationBar.Builder(this)
                .setTitle("我的钱包")
                .setBackgroundResource(R.color.white)
                .setLeftIcon(R.mipmap.back)
                .build();
        TextView tv_title = (TextView) bar.viewById(R.id.tv_title);
        tv_title.setTextColor(getResources().getColor(R.color.text_color_main));
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {
        tv_red_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MyCz_Activity with no extras.
                startActivity(MyCz_Activity.class,null);
            }
        });

        tv_dm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: the pay-password prompt comes before the bank-card prompt, so a
                // user lacking both is sent to set the password first.
                if (!mHasPayPasswd) {
                    showHihtPayDialog();
                    return;
                }

                if (!mApplayBanck) {
                    showHihtDialog();
                    return;
                }

                // Example: a balance of 1.99 shows the low-balance toast, while exactly 2.0 passes
                // and is sent as the string "2.0", which is the full balance rather than an amount
                // the user chose.
                if (redenvelopeBalance < 2) {
                    showToast("余额不足");
                } else {
                    Bundle bundle = new Bundle();
                    // Both values are sent as strings built by concatenation, so the receiving
                    // screen gets them as text under these keys.
                    bundle.putString("账户编号", redenvelopeAccountId+"");
                    bundle.putString("提现金额", redenvelopeBalance+"");
                    startActivity(TixianActivity.class,bundle);
                }
            }
        });

        // Same gate as tv_dm, but applied to the income account and incomeBalance.
        tv_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mHasPayPasswd) {
                    showHihtPayDialog();
                    return;
                }

                if (!mApplayBanck) {
                    showHihtDialog();
                    return;
                }

                if (incomeBalance < 2) {
                    showToast("余额不足");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("账户编号", incomeAccountId+"");
                    bundle.putString("提现金额", incomeBalance+"");
                    startActivity(TixianActivity.class,bundle);
                }
            }
        });

        // Each detail button opens its list screen with no extras; My_HbSyActivity asks for
        // account type 2 and My_TgActivity for type 1.
        tv_ck1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(My_HbSyActivity.class,null);
            }
        });
        tv_ck2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(My_TgActivity.class,null);
            }
        });

        tv_ck3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(My_GgSyActivity.class,null);
            }
        });

        img_shou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("充值的广告账户余额只能用于发广告，不能提现和购物使用");
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the wallet request whose reply arrives in newgetCustomerWallet.
        redenvelopeListPresenter.newgetCustomerWallet(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the user returns from another screen, so a newly set pay password, an
        // added bank card or a withdrawal shows up in the flags and balances before the next tap.
        redenvelopeListPresenter.newgetCustomerWallet(this);
    }

    @Override
    public void getCustomerAccountDetailList(MyHbSyBean.DataBean dataBean) {

    }

    @Override
    public void settleCustomerChargeOrder(SettleCustomerBean data) {

    }

    @Override
    public void submitCustomerChargeOrder(SubmitCustomerBean.DataBean data) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean data) {
        // Other codes change nothing, so the previous balances and flags stay in force.
        if (data.code.equals("1000")) {
            redenvelopeBalance=data.getRedenvelopeBalance();
            incomeBalance=data.getIncomeBalance();
            promotionBalance=data.getPromotionBalance();
            // The double is concatenated as it is: 12.5 shows ￥12.5 and 3 shows ￥3.0, with no
            // rounding to two places.
            tv_name.setText("￥"+redenvelopeBalance);
            tv_ls_money.setText("￥"+incomeBalance);
            tv_red.setText("￥"+promotionBalance);
            redenvelopeAccountId=data.getRedenvelopeAccountId();
            incomeAccountId=data.getIncomeAccountId();
            // Any non-zero value counts as having a pay password.
            if (data.getHasPayPasswd() == 0) {
                mHasPayPasswd = false;
            } else {
                mHasPayPasswd = true;
            }

            // A null card list and an empty one both mean no bank card.
            if (data.getBankcardList()!=null&&!data.getBankcardList().isEmpty()){
                mApplayBanck=true;
            }else {
                mApplayBanck=false;
            }
        }
    }

    @Override
    protected void netErroRefresh() {

    }

    /**
     * Failures change nothing here, leaving the last loaded values on screen and in the flags.
     */
    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.my_newqb;
    }

    private void showHihtPayDialog() {
        // Centred dialog at 80% of the screen width with wrapped height; for example, a width of
        // 1080 gives 864.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        TextView tv_ok = (TextView) alertDialog.getView(R.id.tv_ok);
        TextView tv_cancle = (TextView) alertDialog.getView(R.id.tv_cancle);
        TextView tv_msg = (TextView) alertDialog.getView(R.id.tv_msg);
        // The shared dialog layout's texts are replaced for the pay-password case.
        tv_ok.setText("去设置");
        tv_cancle.setText("暂不设置");
        tv_msg.setText("需要设置提现密码");
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the password setup screen; onRestart refetches the wallet when the user
                // comes back.
                startActivity(SettingBankPwdActivity.class, null);
                alertDialog.dismiss();
            }
        });

        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Same dialog frame as showHihtPayDialog, but it keeps the layout's own texts, and confirming
     * opens AddBankActivity.
     */
    private void showHihtDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT)
                .create();
        alertDialog.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AddBankActivity.class, null);
                alertDialog.dismiss();
            }
        });

        alertDialog.getView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }
}
