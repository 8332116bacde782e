/*
 * Screen titled for identity verification, with no presenter and no data to load; its OK button
 * only finishes the activity. AuthenticationActivity opens this screen after a successful submit
 * and finishes itself straight away, so closing this screen does not return to the form.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class AgentShenhe_Activity extends BaseHHSActivity {

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("身份认证").build();
    }

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Override
    protected void initView() {
        // The OK button is the screen's only control, and all it does is close the screen.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.shenhe;
    }


}
