/*
 * Binds EnshrineActivity's list and refresh layout: the constructor looks both views up by id and
 * assigns them to the activity's fields, and unbind clears them again.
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

public class EnshrineActivity_ViewBinding<T extends EnshrineActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EnshrineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.werList = null;
    target.smarRefush = null;
  }
}
