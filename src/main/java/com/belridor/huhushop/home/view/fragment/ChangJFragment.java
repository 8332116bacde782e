/*
 * Home-page fragment that offers three entries, each opening its own red-envelope activity.
 * initView attaches a click listener to each of the three bound layouts, and each listener starts
 * its screen with a null bundle. No data is loaded, because initData is empty. An error shows the
 * base fragment's error page, and netErroRefresh only calls initData.
 */
package com.belridor.huhushop.home.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.home.presenter.HomePresenter;
import com.belridor.huhushop.home.view.activity.CjQHbActivity;
import com.belridor.huhushop.home.view.activity.CjTtzHbActivity;
import com.belridor.huhushop.home.view.activity.CjYHbActivity;

/**
 * 首页-》常见Fragment
 */
public class ChangJFragment extends BaseHHSFragment<HomePresenter> {
    /**
     * Bound by ChangJFragment_ViewBinding before initView runs, which sets its click listener.
     */
    @BindView(R.id.ll_ttz)
     LinearLayout ll_ttz;
    @BindView(R.id.ll_qhb)
     LinearLayout ll_qhb;
    @BindView(R.id.ll_yhb)
     LinearLayout ll_yhb;

    @Override
    protected void initView(ViewGroup root) {
        ll_ttz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A null bundle means the target activity gets no extras.
                ChangJFragment.this.startActivity(CjTtzHbActivity.class, null);
            }
        });
        ll_qhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ChangJFragment.this.startActivity(CjQHbActivity.class, null);
            }
        });
        ll_yhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ChangJFragment.this.startActivity(CjYHbActivity.class, null);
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
    protected void netErroRefresh() {
        // initData has no body, so this call does no work in this class.
        initData(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cj;
    }

    @Override
    protected void intTitle() {

    }

    @Override
    public void onError(Exception e) {
        // The error page comes from the base fragment; this class never hides it again.
        showErroPage();
    }
}
