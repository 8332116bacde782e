/*
 * Binds SettingActivity's views from a source View and sends their clicks to target.onViewClicked.
 * The constructor finds each required view by id, casts it into the target's field, and keeps the
 * three clickable views so unbind can remove their listeners later. unbind may run once: it nulls
 * the target's fields, drops every listener reference and then clears target.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

/**
 * 设置
 */

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's fields so unbind can still detach the listener after those
     * fields are nulled.
     */
    private View tvAccountView;
    private View llClearCachView;
    private View tvAboutView;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws with a message naming the field and method if the layout has no view with this
        // id, so a layout change that removes it fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
        target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        tvAccountView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one tap reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCach is only displayed, so it is cast straight into the field and no view reference or
        // listener is kept for it.
        target.tvCach = Utils.findRequiredViewAsType(source, R.id.tv_cach, "field 'tvCach'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_clear_cach, "field 'llClearCach' and method 'onViewClicked'");
        target.llClearCach = Utils.castView(view, R.id.ll_clear_cach, "field 'llClearCach'", LinearLayout.class);
        llClearCachView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about, "field 'tvAbout' and method 'onViewClicked'");
        target.tvAbout = Utils.castView(view, R.id.tv_about, "field 'tvAbout'", TextView.class);
        tvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvAccount = null;
        target.tvCach = null;
        target.llClearCach = null;
        target.tvAbout = null;

        tvAccountView.setOnClickListener(null);
        tvAccountView = null;
        llClearCachView.setOnClickListener(null);
        llClearCachView = null;
        tvAboutView.setOnClickListener(null);
        tvAboutView = null;

        this.target = null;
    }
}
