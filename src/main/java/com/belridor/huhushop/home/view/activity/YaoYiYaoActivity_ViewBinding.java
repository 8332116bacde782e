/*
 * Fills the activity's list and refresh-layout fields from the inflated view, and clears them
 * again on unbind. The constructor looks up each view by id and type and throws if one is missing
 * or has the wrong type. unbind nulls both fields and the stored target, so a second call throws
 * IllegalStateException.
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

public class YaoYiYaoActivity_ViewBinding<T extends YaoYiYaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoYiYaoActivity_ViewBinding(T target, View source) {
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
    target.smarRefush = null;

    this.target = null;
  }
}
