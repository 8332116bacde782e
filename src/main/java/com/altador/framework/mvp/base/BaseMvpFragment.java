/*
 * Runs the activity base's set-up sequence inside onCreateView, but returns a FrameLayout wrapping
 * the inflated layout so the loading and error pages can be laid over it. Each call of
 * onCreateView builds a new frame and LoadPageHelper, replaces the presenters and calls intTitle,
 * initView and initData again. EventBus registration lasts from the first onCreateView to
 * onDestroy, and presenters are detached both before re-creation and in onDestroy.
 */
package com.altador.framework.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.altador.framework.base.BaseEvent;
import com.altador.framework.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment version of BaseMvpActivity. The inflated layout is kept in mRootView; it sits in a
 * frame that also holds the loading and error pages.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {

    /**
     * Same key as the activity base, so an activity started from here finds its bundle in
     * parseIntent.
     */
    private static final String BUNDLE_KEY = "跳转Activity传递的bundleKey";

    protected ViewGroup mRootView;

    private final List<BasePresenter> mPresenters = new ArrayList<>();
    private LoadPageHelper mLoadPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again while the fragment is still registered, and EventBus rejects
        // a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Inflated with the container only for its layout params and not attached; the frame below
        // becomes the fragment's real view.
        mRootView = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        FrameLayout page = new FrameLayout(inflater.getContext());
        // The frame takes over the layout's params so it sizes in the container as the layout
        // would have, while the layout fills the frame.
        if (mRootView.getLayoutParams() != null) {
            page.setLayoutParams(mRootView.getLayoutParams());
        }
        page.addView(mRootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A new helper is made for each created view; its retry listener works as in the activity
        // base.
        mLoadPage = new LoadPageHelper(page, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoadPageHelper.initDataShowsLoadPage(BaseMvpFragment.this.getClass())) {
                    mLoadPage.showLoading();
                } else {
                    mLoadPage.showContent();
                }
                netErroRefresh();
            }
        });

        registerButterKnife();
        // a view created again (e.g. in a ViewPager) gets fresh presenters
        detachPresenters();
        P presenter = craterPresenter();
        if (presenter != null) {
            presenter.attach(this);
            mPresenters.add(presenter);
        }
        PresenterInjector.inject(this, BaseMvpFragment.class, mPresenters);
        intTitle();
        initView(mRootView);
        if (LoadPageHelper.initDataShowsLoadPage(getClass())) {
            mLoadPage.showLoading();
        }
        initData(savedInstanceState);
        // The frame, not mRootView, is the fragment's view, so overlays added to it sit above the
        // content.
        return page;
    }

    public abstract int getLayoutId();

    protected abstract void initView(ViewGroup rootView);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void intTitle();

    /**
     * Called when the user taps the error page shown by showErroPage().
     */
    protected abstract void netErroRefresh();

    public abstract void onLoading();

    public abstract void onError(Exception e);

    protected abstract P craterPresenter();

    protected abstract void registerButterKnife();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        startActivity(bundleIntent(clazz, bundle));
    }

    public void startActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        startActivityForResult(bundleIntent(clazz, bundle), requestCode);
    }

    private Intent bundleIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtra(BUNDLE_KEY, bundle);
        }
        return intent;
    }

    public void showToast(String msg) {
        // getActivity() is null while the fragment is not attached, and the toast is then dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showErroPage() {
        // Before onCreateView has run there is no helper, and the call does nothing.
        if (mLoadPage != null) {
            mLoadPage.showError();
        }
    }

    public void isNetRequestOk() {
        if (mLoadPage != null) {
            mLoadPage.showContent();
        }
    }

    private void detachPresenters() {
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        mPresenters.clear();
    }

    public Object getParam(String key, Object defaultValue) {
        return PreferencesUtil.getInstance().getParam(key, defaultValue);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, presenter callbacks reach the no-op view rather than the destroyed fragment.
        detachPresenters();
        EventBus.getDefault().unregister(this);
    }
}
