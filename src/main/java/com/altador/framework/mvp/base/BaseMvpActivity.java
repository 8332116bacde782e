/*
 * Gives every screen a fixed start-up sequence and shared helpers. onCreate registers the activity
 * with AppManagerUtil and EventBus, sets the layout, lets the subclass bind its views and attaches
 * the craterPresenter result plus any injected presenters. Then it calls parseIntent, intTitle,
 * initView and initData in that order. Screens whose initData carries @ShowLoadPage are covered by
 * the loading page before initData starts and clear it later through isNetRequestOk or
 * showErroPage. onDestroy undoes both registrations and detaches every presenter, which makes
 * their getView fall back to a no-op view.
 */
package com.altador.framework.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.altador.framework.base.BaseEvent;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.PreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: lays out the page, injects the @InjectPresenter fields, runs the set-up
 * hooks in order, receives EventBus events in onEvent and keeps AppManagerUtil's activity stack.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Extra under which startActivity(Class, Bundle) passes its bundle to the next screen.
     */
    private static final String BUNDLE_KEY = "跳转Activity传递的bundleKey";

    /**
     * Holds the craterPresenter result and every injected presenter, so onDestroy can detach all
     * of them.
     */
    private final List<BasePresenter> mPresenters = new ArrayList<>();
    private LoadPageHelper mLoadPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerUtil.instance().addActivity(this);
        EventBus.getDefault().register(this);
        // The layout is set before registerButterKnife, so the subclass binding can find its
        // views.
        setContentView(getlayoutId());
        registerButterKnife();
        P presenter = craterPresenter();
        if (presenter != null) {
            presenter.attach(this);
            mPresenters.add(presenter);
        }
        // Injection runs after the explicit presenter is added, and every presenter is attached
        // before parseIntent or initView can use it.
        PresenterInjector.inject(this, BaseMvpActivity.class, mPresenters);
        // Screens read their extras without a null check, also when started with a null bundle.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_KEY);
        parseIntent(bundle == null ? new Bundle() : bundle);
        intTitle();
        initView();
        // The overlay goes up before initData, so a request started there runs under the loading
        // page.
        if (LoadPageHelper.initDataShowsLoadPage(getClass())) {
            getLoadPage().showLoading();
        }
        initData(savedInstanceState);
    }

    public abstract int getlayoutId();

    protected abstract void parseIntent(Bundle bundle);

    protected abstract void intTitle();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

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

    /**
     * A null bundle adds no extra; the receiving screen's onCreate then passes an empty Bundle to
     * parseIntent.
     */
    private Intent bundleIntent(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtra(BUNDLE_KEY, bundle);
        }
        return intent;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Covers the page with the error view; a tap on it reloads through netErroRefresh().
     */
    public void showErroPage() {
        getLoadPage().showError();
    }

    /**
     * The request succeeded: removes the loading or error view and shows the content.
     */
    public void isNetRequestOk() {
        getLoadPage().showContent();
    }

    public Object getParam(String key, Object defaultValue) {
        return PreferencesUtil.getInstance().getParam(key, defaultValue);
    }

    public void saveParam(String key, Object value) {
        PreferencesUtil.getInstance().saveParam(key, value);
    }

    /**
     * Created on first use; the overlays are added to the android.R.id.content frame after the
     * layout, so they cover it.
     */
    private LoadPageHelper getLoadPage() {
        if (mLoadPage == null) {
            FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
            mLoadPage = new LoadPageHelper(content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry shows the loading page again only for @ShowLoadPage screens, otherwise
                    // it just removes the error page; in both cases the screen then reloads.
                    if (LoadPageHelper.initDataShowsLoadPage(BaseMvpActivity.this.getClass())) {
                        mLoadPage.showLoading();
                    } else {
                        mLoadPage.showContent();
                    }
                    netErroRefresh();
                }
            });
        }
        return mLoadPage;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears each presenter's view reference, so late callbacks reach the no-op view
        // instead of this destroyed activity.
        for (BasePresenter presenter : mPresenters) {
            presenter.detach();
        }
        mPresenters.clear();
        EventBus.getDefault().unregister(this);
        AppManagerUtil.instance().removeActivity(this);
    }
}
