/*
 * Butter Knife view binding. The constructor finds tv_ok in the source view and stores it on the
 * activity, and unbind sets that field back to null.
 */
package com.belridor.huhushop.league.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

/**
 * Binds AgentShenhe_Activity's tv_ok button.
 */
public class AgentShenhe_Activity_ViewBinding<T extends AgentShenhe_Activity> implements Unbinder {
  protected T target;

  @UiThread
  public AgentShenhe_Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees target already nulled by the first call and throws, so each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_ok = null;

    this.target = null;
  }
}
