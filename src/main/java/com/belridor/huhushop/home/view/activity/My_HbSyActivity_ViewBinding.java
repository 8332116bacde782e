/*
 * Butter Knife binding that fills the activity's werList and smarRefush fields from the inflated
 * view and clears them again in unbind().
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

public class My_HbSyActivity_ViewBinding<T extends My_HbSyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public My_HbSyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing silently, because the first call cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
