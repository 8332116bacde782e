/*
 * Shows four tabs over a swipeable pager, keeps the two in step, and restyles the tab labels as
 * the selection changes. initView builds four child fragments in tab order, then runs initTabs,
 * initObser and initPager in that order before it installs the fragment adapter. The tab labels
 * are created here as TextView custom views so that selected and unSelected can recolour them. The
 * final adapter serves the fragments held in viewList, and the pager and tab strip forward page
 * and tab changes to each other.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.home.presenter.SeachShopPresenter;
import com.belridor.huhushop.utils.AdvViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyCj_Fragment extends BaseHHSFragment<SeachShopPresenter> {

    /**
     * Tab titles; the length of this array sets how many tabs and placeholder pages are made, and
     * its order must match the fragments added to viewList.
     */
    private String tabs[] = {"预约中", "进行中", "已结束", "已取消"};
    @BindView(R.id.tlscreen)
    TabLayout tlscreen;
    @BindView(R.id.viewpager)
    AdvViewPager main_viewpage;
    //定义集合
    private List<String> tabslistl;
    /**
     * Position i here is the page shown under tab i, so the order of the adds in initView matters.
     */
    private List<Fragment> viewList;
    private My_YuYueFragment my_yuYueFragment;
    private My_JinXingFragment my_jinXingFragment;
    private My_JieShuFragment my_jieShuFragment;
    private My_QuXiaoFragment my_quXiaoFragment;
    @Override
    protected void initView(ViewGroup parent) {
        tabslistl=new ArrayList<String>();
        tabslistl.add("test");
        tabslistl.add("test1");
        tabslistl.add("test2");
        tabslistl.add("test3");
        viewList=new ArrayList<Fragment>();
        my_yuYueFragment=new My_YuYueFragment();
        viewList.add(my_yuYueFragment);
        my_jinXingFragment=new My_JinXingFragment();
        viewList.add(my_jinXingFragment);
        my_jieShuFragment=new My_JieShuFragment();
        viewList.add(my_jieShuFragment);
        my_quXiaoFragment=new My_QuXiaoFragment();
        viewList.add(my_quXiaoFragment);
    // initTabs runs before initObser, so when the first tab is selected on being added, no
    // listener is registered yet; initTabs styles that tab by hand instead.
    initTabs();
        initObser();
        initPager();
        // This adapter replaces the one set in initPager, but the listeners that initPager added
        // stay in place. With four pages, an offscreen limit of 3 keeps every page alive, because
        // the current page plus three on either side covers indices 0 to 3.
        main_viewpage.setAdapter(new MainAdpter(getChildFragmentManager()));
        //ViewPager预加载几个页面
        main_viewpage.setOffscreenPageLimit(3);
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        for (int i = 0; i < tabs.length; i++) {
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setText(tabs[i]);
            // Only index 0 starts red, matching the tab that the strip selects first.
            if (i == 0) {
                selected(textView);
            } else {
                unSelected(textView);
            }
            tlscreen.addTab(tlscreen.newTab().setCustomView(textView));
        }
    }
    /**
     * 初始化内容viewpager
     */
    private void initPager() {
        List<View> mViews = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < tabs.length; i++) {
            View inflate = mInflater.inflate(R.layout.layout_result, main_viewpage, false);
            mViews.add(inflate);
        }
        SearchResultAdapter pagerAdapter = new SearchResultAdapter(mViews);
        main_viewpage.setAdapter(pagerAdapter);
        // Page swipes move the tab indicator and tab taps move the pager, so either side can drive
        // the other.
        main_viewpage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tlscreen));
        tlscreen.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(main_viewpage));
        main_viewpage.setCurrentItem(0);
    }
    /**
     * 设置tabview的选中事件
     */
    private void initObser() {
        tlscreen.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast holds because initTabs gave every tab a TextView as its custom view.
                TextView view = (TextView) tab.getCustomView();
                selected(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                unSelected(view);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    /**
     * 还原标签的初始状态
     */
    private void unSelected(TextView tab) {
        if (tab != null) {
            // Both states use 14sp, so only the colour marks the selected tab.
            tab.setTextColor(getResources().getColor(R.color.color_69696a));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
    /**
     * 设置标签状态变化
     */
    private void selected(TextView tab) {
        if (tab != null) {
            tab.setTextColor(getResources().getColor(R.color.red));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
    }
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_fahb;
    }

    @Override
    protected void netErroRefresh() {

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

    /**
     * Returns the same fragment instances from viewList each time instead of creating new ones;
     * the count follows viewList, which holds four.
     */
    private class MainAdpter extends FragmentStatePagerAdapter {
        public MainAdpter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return viewList.get(position);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }
    }
}
