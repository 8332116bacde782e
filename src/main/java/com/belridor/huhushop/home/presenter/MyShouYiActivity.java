/*
 * Shows the user's income in two tabs, one per fragment, with both amounts passed in through the
 * launching bundle. parseIntent stores the two amounts, and initView wraps them in one Bundle
 * given to both fragments. initView then builds the custom tab views, attaches the
 * colour-switching listener, and links TabLayout and ViewPager both ways. The pager is first
 * filled with inflated placeholder pages and then given the fragment adapter, which is the one it
 * finally shows. The tab views are re-coloured by selected and unSelected, so the only difference
 * between states is text colour.
 */
package com.belridor.huhushop.home.presenter;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.SearchResultAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.home.view.fragment.My_GgSyFragment;
import com.belridor.huhushop.home.view.fragment.My_HbSyFragment;
import com.belridor.huhushop.utils.AdvViewPager;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人收益
 */
public class MyShouYiActivity extends BaseHHSActivity<SeachShopPresenter> {

    /**
     * Bound by the generated binding class, so it is null until binding runs and after unbind.
     */
    @BindView(R.id.tlscreen)
    TabLayout tlscreen;
    @BindView(R.id.viewpager)
    AdvViewPager main_viewpage;
    //设置数据源   头部
    private String[] tabs = {"红包收益", "推广收益"};
    private List<String> tabslistl;
    /**
     * Backing list for MainAdpter: index 0 is the red-envelope fragment and index 1 the promotion
     * fragment, matching the order of tabs.
     */
    private List<Fragment> viewList;
    /**
     * Defaults to 0.0 when the launching bundle lacks the key, because Bundle.getDouble returns
     * 0.0 for a missing key.
     */
    private double redenvelopeIncome;
    private double rebateIncome;

    private My_HbSyFragment my_shouFragment;
    private My_GgSyFragment my_faFragment;

   
    /**
     * Runs before initView, which reads the two fields set here; a key missing from the bundle
     * leaves its amount at 0.0.
     */
    @Override
    protected void parseIntent(Bundle bundle) {
        //获取红包收益数额
        redenvelopeIncome = bundle.getDouble("redenvelopeIncome");
        rebateIncome= bundle.getDouble("rebateIncome");

    }


    /**
     * The builder returns the bar, whose title view is looked up by id only so its colour can be
     * changed after build.
     */
    @Override
    protected void intTitle() {
        ((TextView) new DefaultNavigationBar
                .Builder(this).setTitle("今日收益")
                .setBackgroundResource(R.color.white)
                .setLeftIcon(R.mipmap.back)
                .build().viewById(R.id.tv_title))
                .setTextColor(getResources().getColor(R.color.text_color_main));

    }

    @Override
    protected void netErroRefresh() {

    }

    /**
     * Order matters: the fragments and their arguments exist before MainAdpter is created, and
     * initTabs must add the tabs before initObser registers the listener that keeps their colours
     * in step.
     */
    @Override
    protected void initView() {
          //红包收益
        tabslistl = new ArrayList<>();
        tabslistl.add("test");
        tabslistl.add("test1");

        viewList = new ArrayList<>();
        my_shouFragment = new My_HbSyFragment();
        viewList.add(my_shouFragment);

        //红包一个收益
        Bundle data = new Bundle();
        // The same Bundle instance goes to both fragments, so each receives both amounts and not
        // only its own.
        data.putDouble("redenvelopeIncome",redenvelopeIncome);
        data.putDouble("rebateIncome",rebateIncome);
        my_shouFragment.setArguments(data);

       //推广收益
        my_faFragment = new My_GgSyFragment();
        viewList.add(my_faFragment);
        my_faFragment.setArguments(data);

        my_shouFragment.setArguments(data);



        // Tabs are added before any selection listener exists, so the first tab's red colour is
        // set inside initTabs, not by a callback.
        initTabs();
        initObser();

        // Sets up two-way tab and pager syncing; the adapter it installs is replaced on the next
        // line, but the listeners stay.
        initPager();

        // FragmentStatePagerAdapter over viewList; this replaces the SearchResultAdapter set in
        // initPager, so the pager shows the two fragments.
        main_viewpage.setAdapter(new MainAdpter(getSupportFragmentManager()));
        // A limit of 2 keeps every page of this two-page pager alive when the other is shown.
        main_viewpage.setOffscreenPageLimit(2);
    }



    /**
     * 初始化tab选项卡
     */

    private void initTabs() {
        // One tab per entry in tabs: index 0 starts red (selected), every later one starts grey.
        for (int i = 0; i < tabs.length; i++) {

            TextView tabView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tabView.setLayoutParams(layoutParams);
            tabView.setText(tabs[i]);
            if (i == 0) {
                selected(tabView);
            } else {
                unSelected(tabView);
            }
            // The TextView is set as the tab's custom view so the listener in initObser can fetch
            // it back with getCustomView and re-colour it.
            tlscreen.addTab(tlscreen.newTab().setCustomView(tabView));
        }
    }

    /**
     * Inflates one placeholder page per tab, then links the pager and tabs so a swipe selects the
     * matching tab and a tab click scrolls the pager.
     */
    private void initPager() {
        List<View> pagers = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            View pager = LayoutInflater.from(this).inflate(R.layout.layout_result, main_viewpage, false);
            pagers.add(pager);
        }
        //设置适配器
        SearchResultAdapter adapter = new SearchResultAdapter(pagers);
        main_viewpage.setAdapter(adapter);
        //滑动监听和联动
        main_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlscreen));
        tlscreen.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(main_viewpage));
        // Page 0 matches tab 0, which initTabs already coloured as selected.
        main_viewpage.setCurrentItem(0);
    }

    /**
     * 顶部tab点击监听
     */

    private void initObser() {
        // Re-colours tab views only; page switching is handled by the
        // ViewPagerOnTabSelectedListener added in initPager.
        tlscreen.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because initTabs sets a TextView as every tab's custom view; a
                // tab without one yields null, which selected ignores.
                TextView tabView = (TextView) tab.getCustomView();
                selected(tabView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabView = (TextView) tab.getCustomView();
                unSelected(tabView);
            }

            // Reselecting a tab changes nothing, since it already has the selected colour.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 未选中与选中的状态
     */


    private void unSelected(TextView tabView) {
        // Guard for tabs that have no custom view.
        if (tabView == null)
            return;
        tabView.setTextColor(getResources().getColor(R.color.color_69696a));
        // Both states use 14sp, so switching tabs never changes the layout width, only the colour.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }

    private void selected(TextView tabView) {
        if (tabView == null)
            return;
        tabView.setTextColor(getResources().getColor(R.color.red));
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    }


    /**
     * viewpage  适配器
     */
    private class MainAdpter extends FragmentStatePagerAdapter {

        /**
         * Takes the activity's support FragmentManager, which owns the fragments the pager shows.
         */
        public MainAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from viewList rather than creating new fragments, so
            // the arguments set in initView stay with them.
            return viewList.get(position);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }
    }


    /**
     * Layout that must contain the tlscreen and viewpager ids required by the binding class.
     */
    @Override
    public int getlayoutId() {
        return R.layout.my_hb_jldh;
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
}
