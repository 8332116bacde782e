/*
 * Shows the renzhen_qiye layout and opens ChuangJianActivity with no extras when tv_ok is tapped.
 * Every other hook it must override is left empty, so it loads no data, sets no title and ignores
 * errors.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;

public class RenZhenActivity extends BaseHHSActivity {
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void parseIntent(Bundle intent) {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView() {
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null argument means no extras are supplied for ChuangJianActivity.
                startActivity(ChuangJianActivity.class, null);
            }
        });
    }

    @Override
    protected void initData(Bundle intent) {

    }

    @Override
    public int getlayoutId() {
        return R.layout.renzhen_qiye;
    }
}
