/*
 * Shows two envelope lists in a ViewPager with a TabLayout on top, one page per fragment. The tabs
 * and fragments arrays are parallel: index i gives both the page and its title, so the two arrays
 * must keep the same length and order.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.home.view.fragment.My_FaSongFragment;
import com.belridor.huhushop.home.view.fragment.My_ShouFragment;
import com.altador.framework.navigationbar.DefaultNavigationBar;

/**
 * 红包记录: the envelopes received and the envelopes sent, one tab each.
 */
public class MyHb_JlActivity extends BaseHHSActivity {

    private final String[] tabs = {"我领取的", "我发出的"};
    /**
     * Created once with the activity; the adapter hands out these same instances.
     */
    private final Fragment[] fragments = {new My_ShouFragment(), new My_FaSongFragment()};

    @Override
    public int getlayoutId() {
        return R.layout.my_hb_jldh;
    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("红包记录").build();
    }

    @Override
    protected void initView() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                // The count comes from fragments while the titles index tabs, so a longer
                // fragments array would fail in getPageTitle.
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        ((TabLayout) findViewById(R.id.tlscreen)).setupWithViewPager(viewPager);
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

    }
}
