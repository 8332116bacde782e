/*
 * Shows a titled screen with two fragment pages in a NoScrollViewPager and two radio buttons that
 * choose between them. initView builds both fragments once and hands them to a state pager
 * adapter. Every change in the radio group goes through setRadioButton, which checks the button
 * and moves the pager to the matching page.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.home.presenter.SeachShopPresenter;
import com.belridor.huhushop.home.view.fragment.ChangJFragment;
import com.belridor.huhushop.home.view.fragment.MyCj_Fragment;
import com.belridor.huhushop.utils.NoScrollViewPager;
import com.altador.framework.navigationbar.DefaultNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ChuangJianActivity extends BaseHHSActivity<SeachShopPresenter> {

    /**
     * The order of this list is the pager order: index 0 is ChangJFragment and index 1 is
     * MyCj_Fragment.
     */
    private List<Fragment> viewList;
    @BindView(R.id.main_viewpage)
    NoScrollViewPager main_viewpage;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    private MyCj_Fragment mMyCenterFragment;
    private ChangJFragment leagueFragment;


    @Override
    protected void parseIntent(Bundle bundle) {

    }
    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).
                setTitle("广告发布").
                build();
    }
    @Override
    public int getlayoutId() {
        return R.layout.fragment_popular;
    }

    @Override
    protected void initData(Bundle bundle) {


    }

    @Override
    protected void initView() {
        viewList=new ArrayList<>();
        leagueFragment=new ChangJFragment();
        viewList.add(leagueFragment);
        mMyCenterFragment=new MyCj_Fragment();
        viewList.add(mMyCenterFragment);
        main_viewpage.setAdapter(new MainAdpter( getSupportFragmentManager()));
        // With two pages, a limit of 1 keeps the neighbouring page alive, so both fragments stay
        // attached.
        main_viewpage.setOffscreenPageLimit(1);
        // The group is looked up directly here; it is not a bound field.
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setRadioButton(i);
            }
        }) ;
        // Checking rb1 fires the group listener, which calls setRadioButton again. There
        // setChecked does nothing on an already-checked button, so the pager moves to page 0
        // without looping.
        setRadioButton(R.id.rb1);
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
    /**
     * Only rb1 and rb2 move the pager; any other id is checked but leaves the page as it is. The
     * id must belong to a RadioButton, or the cast fails.
     */
    private void setRadioButton(int i) {
        ((RadioButton)findViewById(i)).setChecked(true);
        switch (i) {
            case R.id.rb1:
                main_viewpage.setCurrentItem(0) ;
                break;
            case R.id.rb2:
                main_viewpage.setCurrentItem(1) ;
                break;
            default:
                break ;
        }

    }
    /**
     * Serves the fragments already built in viewList rather than creating new ones, so positions
     * run from 0 to viewList's size minus one.
     */
    private class MainAdpter extends FragmentStatePagerAdapter {

        public MainAdpter(FragmentManager fm) {
            super(fm);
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
