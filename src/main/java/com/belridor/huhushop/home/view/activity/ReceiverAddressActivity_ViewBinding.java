/*
 * Wires ReceiverAddressActivity's two view fields to the views with matching ids in source, and
 * unbind sets them and the stored target back to null.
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

public class ReceiverAddressActivity_ViewBinding<T extends ReceiverAddressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReceiverAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking either id fails here rather than later.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
