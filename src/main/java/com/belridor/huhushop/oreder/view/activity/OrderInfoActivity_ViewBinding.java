/*
 * Connects the activity's WrapRecyclerView field to the view with id wrap_reclyce inside the given
 * source view, when the binding is constructed. unbind clears that field and drops the activity
 * reference, and throws if it is called a second time.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.altador.framework.recycleview.WrapRecyclerView;

public class OrderInfoActivity_ViewBinding<T extends OrderInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if no view has this id; the description string names the field
    // in that error.
    target.mWrapReclyce = Utils.findRequiredViewAsType(source, R.id.wrap_reclyce, "field 'mWrapReclyce'", WrapRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null once unbinding is done, so a second call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWrapReclyce = null;

    this.target = null;
  }
}
