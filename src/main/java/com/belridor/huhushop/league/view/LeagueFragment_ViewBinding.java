/*
 * Connects LeagueFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns the nine annotated fields, and puts a debouncing click listener on eight views that
 * forwards each click to onViewClicked. The clickable views are kept in fields so that unbind can
 * detach their listeners. unbind clears the fields, removes the listeners and drops the target, so
 * it can complete only once, and a second call throws IllegalStateException.
 */
package com.belridor.huhushop.league.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class LeagueFragment_ViewBinding<T extends LeagueFragment> implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Each of these fields holds one clickable view and exists only so that unbind can remove its
     * listener and release it.
     */
    private View view2131231273;
    private View view2131231141;
    private View view2131231150;
    private View view2131231497;
    private View view2131231410;
    private View view2131231473;
    private View view2131231451;
    private View view2131231357;

    /**
     * Must run on the UI thread. A lookup fails with an exception when an id is missing from
     * source or its view has another type, and the quoted string names the field or method for
     * that message.
     */
    @UiThread
    public LeagueFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_todayRebate = Utils.findRequiredViewAsType(source, R.id.tv_todayRebate, "field 'tv_todayRebate'", TextView.class);
        target.tv_historyAmount = Utils.findRequiredViewAsType(source, R.id.tv_historyAmount, "field 'tv_historyAmount'", TextView.class);
        target.tv_invitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tv_invitecode'", TextView.class);
        target.tv_customername = Utils.findRequiredViewAsType(source, R.id.tv_customername, "field 'tv_customername'", TextView.class);
        target.tv_expiredTime = Utils.findRequiredViewAsType(source, R.id.tv_expiredTime, "field 'tv_expiredTime'", TextView.class);
        target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", de.hdodenhof.circleimageview.CircleImageView.class);
        // The local view is reused for each clickable lookup, and the field assignment right after
        // it keeps that view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_authent, "method 'onViewClicked'");
        view2131231273 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap reaches onViewClicked only once and does not start two
        // activities.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_daili, "method 'onViewClicked'");
        view2131231141 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_shanghu, "method 'onViewClicked'");
        view2131231150 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yq_daili, "method 'onViewClicked'");
        view2131231497 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_qianbao, "method 'onViewClicked'");
        view2131231410 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tuiguang_shanghu, "method 'onViewClicked'");
        view2131231473 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sqs, "method 'onViewClicked'");
        view2131231451 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jianli, "method 'onViewClicked'");
        view2131231357 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments, any fragment code that touches these fields, such as a late
        // presenter callback that sets tv_balance, sees null.
        target.webView = null;
        target.pg1 = null;
        target.tv_balance = null;
        target.tv_todayRebate = null;
        target.tv_historyAmount = null;
        target.tv_invitecode = null;
        target.tv_customername = null;
        target.tv_expiredTime = null;
        target.civ_head = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the fragment.
        view2131231273.setOnClickListener(null);
        view2131231273 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
        view2131231150.setOnClickListener(null);
        view2131231150 = null;
        view2131231497.setOnClickListener(null);
        view2131231497 = null;
        view2131231410.setOnClickListener(null);
        view2131231410 = null;
        view2131231473.setOnClickListener(null);
        view2131231473 = null;
        view2131231451.setOnClickListener(null);
        view2131231451 = null;
        view2131231357.setOnClickListener(null);
        view2131231357 = null;

        // Clearing the target last makes a later call fail the check at the top of unbind instead
        // of touching the fragment again.
        this.target = null;
    }
}
