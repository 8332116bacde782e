/*
 * Overrides only the navigation title and the value returned by accountType, 3, of
 * My_HbSyActivity; the rest of this list screen comes from that superclass.
 */
package com.belridor.huhushop.home.view.activity;

import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * Paged list of ad income entries (account type 3), laid out like the red-envelope income list.
 */
public class My_GgSyActivity extends My_HbSyActivity {

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this)
                .setTitle("广告收益明细")
                .build();
    }

    @Override
    protected int accountType() {
        return 3;
    }
}
