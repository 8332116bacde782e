/*
 * Butter Knife binding for My_TgActivity. The constructor looks up the RecyclerView and the
 * refresh layout by id and stores them in the activity's fields, and unbind() sets those fields
 * back to null.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class My_TgActivity_ViewBinding<T extends My_TgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public My_TgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    // This lookup is required: a missing or mistyped smar_refush view makes binding fail with an
    // exception naming the field.
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    // Dropping the target reference marks the binding as cleared, which the null check above
    // relies on.
    this.target = null;
  }
}
