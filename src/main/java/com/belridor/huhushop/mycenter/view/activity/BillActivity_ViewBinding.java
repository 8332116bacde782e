/*
 * Connects BillActivity's werList and smarRefush fields to their views in the given layout, and
 * clears them again on unbind. Each lookup requires the view to exist with the stated type, and
 * unbind nulls both fields and then its own target, so a second unbind throws
 * IllegalStateException.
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

public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
