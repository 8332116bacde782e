/*
 * Binds the list and the refresh layout of a TixianRecordListActivity by id, and unbind nulls them
 * again. Each lookup throws if its view is missing or of another type. Because unbind clears
 * smarRefush, the activity checks it for null before using it in its callbacks.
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

public class TixianRecordListActivity_ViewBinding<T extends TixianRecordListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TixianRecordListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    this.target = null;
  }
}
