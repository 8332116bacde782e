/*
 * Adds and removes two overlay views on one parent FrameLayout and keeps at most one of them
 * shown. showLoading and showError each remove the other overlay first and build their own view
 * only when it is not already present, while showContent removes both. The static
 * initDataShowsLoadPage lets the screens decide from @ShowLoadPage whether to start and retry
 * under the loading page.
 */
package com.altador.framework.mvp.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.altador.framework.ioc.ShowLoadPage;

import java.lang.reflect.Method;

/**
 * Full-page loading and error views laid over a screen's content, for BaseMvpActivity and
 * BaseMvpFragment. A click on the error page runs the retry action.
 */
class LoadPageHelper {

    private final FrameLayout mParent;
    private final View.OnClickListener mRetry;
    /**
     * Each overlay is null while not shown and is built anew each time it is shown.
     */
    private View mLoadingView;
    private View mErrorView;

    LoadPageHelper(FrameLayout parent, View.OnClickListener retry) {
        mParent = parent;
        mRetry = retry;
    }

    void showLoading() {
        removeError();
        // A second call while loading is already shown adds nothing, so overlays never stack.
        if (mLoadingView == null) {
            FrameLayout loading = new FrameLayout(mParent.getContext());
            loading.setBackgroundColor(Color.WHITE);
            // Clickable, so taps are consumed here and do not reach the content beneath.
            loading.setClickable(true);
            ProgressBar progressBar = new ProgressBar(mParent.getContext());
            loading.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mLoadingView = loading;
            // Added last, so it is drawn above the content and any views added before it.
            mParent.addView(mLoadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    void showError() {
        removeLoading();
        if (mErrorView == null) {
            TextView error = new TextView(mParent.getContext());
            error.setBackgroundColor(Color.WHITE);
            error.setGravity(Gravity.CENTER);
            error.setTextColor(Color.parseColor("#999999"));
            error.setText("网络异常，点击重试");
            error.setOnClickListener(mRetry);
            mErrorView = error;
            mParent.addView(mErrorView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    void showContent() {
        removeLoading();
        removeError();
    }

    private void removeLoading() {
        if (mLoadingView != null) {
            mParent.removeView(mLoadingView);
            mLoadingView = null;
        }
    }

    private void removeError() {
        if (mErrorView != null) {
            mParent.removeView(mErrorView);
            mErrorView = null;
        }
    }

    /**
     * Whether the screen's own initData(Bundle) carries @ShowLoadPage.
     */
    static boolean initDataShowsLoadPage(Class<?> screen) {
        // The first class that declares initData(Bundle) decides. Example: if a subclass overrides
        // initData without the annotation, the annotated version in its superclass is never looked
        // at and the result is false.
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Method initData = c.getDeclaredMethod("initData", Bundle.class);
                return initData.isAnnotationPresent(ShowLoadPage.class);
            } catch (NoSuchMethodException e) {
                // declared further up
            }
        }
        // Reached only when no class in the chain declares initData(Bundle).
        return false;
    }
}
