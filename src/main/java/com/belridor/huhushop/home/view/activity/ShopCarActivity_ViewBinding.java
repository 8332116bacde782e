/*
 * Binds ShopCarActivity's werList and smarRefush fields to views found in a layout, and clears
 * them again. The constructor looks up each view by id and type. unbind then nulls both fields and
 * the stored target, so a second call throws IllegalStateException.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

public class ShopCarActivity_ViewBinding<T extends ShopCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field if the id is missing or the view has another
    // type.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    // Dropping the target is what makes the guard above reject a repeated unbind.
    this.target = null;
  }
}
