/*
 * Loads the activity_jia layout and closes itself straight away in initView; none of its other
 * hooks do anything.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;

public class JiaActivity extends BaseHHSActivity {
    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void initView() {


        // finish is called while the screen is still being set up, so the activity ends right
        // after it starts.
        finish();
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    protected void intTitle() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_jia;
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

    private void gotoweixin() {

    }

}
