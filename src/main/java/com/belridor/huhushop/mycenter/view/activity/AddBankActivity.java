/*
 * Collects a bank card number. As the user types, the input is formatted with spaces, and a clear
 * icon shows whenever the field holds text. The next button strips the spaces and asks the
 * presenter which bank the card belongs to. When the presenter answers through showBanckName, the
 * card number, bank name and card type are passed in a Bundle to VerifyBankActivity.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.BanckNameBean;
import com.belridor.huhushop.mycenter.contract.AddBankContract;
import com.belridor.huhushop.mycenter.presenter.AddBankPresenter;
import com.altador.framework.ioc.CheEdit;
import com.altador.framework.ioc.ControlBtnIsEnable;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.utils.GeneralUtil;

public class AddBankActivity extends BaseHHSActivity<AddBankPresenter> implements AddBankContract.AddBankView {

    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_next)
    @ControlBtnIsEnable
    TextView tvNext;
    @BindView(R.id.et_iput_bank_id)
    @CheEdit
    EditText etIputBankId;
    /**
     * Injected by the framework; this activity calls it only from the next button.
     */
    @InjectPresenter
    AddBankPresenter mAddBankPresenter;

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("添加银行卡")
                .build();
    }

    @Override
    protected void initView() {
        //输入时按卡号格式添加空格
        GeneralUtil.bankcardAddSpace(etIputBankId);

        //监听输入框
        etIputBankId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hides the clear icon on an empty field, including after the clear icon itself
                // empties it; any text at all, even a single space, shows the icon.
                if (s.length() == 0) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {
        // Shows the exception's message as a toast; no retry is offered.
        showToast(e.getMessage());
    }

    @OnClick({R.id.iv_clear, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting empty text fires onTextChanged, which then hides this icon.
                etIputBankId.setText("");
                break;
            case R.id.tv_next:
                String bankId = etIputBankId.getText().toString();
                // Removes the display spaces so the presenter gets the bare number, e.g. "6222
                // 0000 1111" becomes "622200001111".
                bankId = GeneralUtil.removeAllSpace(bankId);
                mAddBankPresenter.getBanckName(this, bankId);
                break;
        }
    }


    @Override
    public int getlayoutId() {
        return R.layout.activity_addbank;
    }

    @Override
    public void showBanckName(BanckNameBean banckNameBean) {
        // The keys are literal strings, so the receiving activity must read exactly the same ones.
        Bundle b = new Bundle();
        b.putString("银行卡卡号", banckNameBean.getCardNo());
        b.putString("银行卡卡名称", banckNameBean.getBankName());
        // Card type is stored as an int, so it has to be read back with getInt rather than
        // getString.
        b.putInt("银行卡类型", banckNameBean.getCardType());
        startActivity(VerifyBankActivity.class, b);
    }
}
