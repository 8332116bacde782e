/*
 * Connects QHBActivity's RecyclerView and SmartRefreshLayout fields to the views with the matching
 * ids, failing if either is missing or of another type. unbind sets both fields and target to
 * null, and a second call throws because target is then already null.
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

public class QHBActivity_ViewBinding<T extends QHBActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QHBActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    // QHBActivity's onError and receiveRedenvelopeList check smarRefush for null, so a response
    // arriving after this point skips the indicator calls.
    target.smarRefush = null;

    this.target = null;
  }
}
