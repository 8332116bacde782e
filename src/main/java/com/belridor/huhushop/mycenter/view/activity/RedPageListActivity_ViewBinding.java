/*
 * Fills RedPageListActivity's list and refresh-layout fields from the inflated view, and clears
 * them again in unbind.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

public class RedPageListActivity_ViewBinding<T extends RedPageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RedPageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
