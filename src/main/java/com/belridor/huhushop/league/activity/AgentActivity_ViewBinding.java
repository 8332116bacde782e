/*
 * Butter Knife binding for AgentActivity. The constructor finds the list and the two text views in
 * the given root view and assigns them to the activity's fields; it fails if a required view is
 * missing or has another type. unbind sets those fields and the stored target to null, and a
 * second unbind throws IllegalStateException because the target is already cleared.
 */
package com.belridor.huhushop.league.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

/**
 * 代理
 */
public class AgentActivity_ViewBinding<T extends AgentActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AgentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.werList = null;
        target.tv_count = null;
        target.tv_money = null;

        this.target = null;
    }
}
