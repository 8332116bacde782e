/*
 * Binds My_QuXiaoFragment's werList and smarRefush to the views with ids wer_list and smar_refush,
 * both required and type-checked. unbind() clears both fields and drops the target.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class My_QuXiaoFragment_ViewBinding<T extends My_QuXiaoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public My_QuXiaoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is null only after unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
