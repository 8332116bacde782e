/*
 * Binds the two views EarnEveryDayActivity uses, the list and its refresh layout, by id under the
 * source view, throwing if either is missing or of the wrong class. unbind nulls both fields once;
 * a second call throws IllegalStateException.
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

public class EarnEveryDayActivity_ViewBinding<T extends EarnEveryDayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EarnEveryDayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    // After unbind, smarRefush is null; the activity's null checks before finishing the spinners
    // cover replies that arrive then.
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.smarRefush = null;

    // Nulled after the fields so a repeat unbind is rejected.
    this.target = null;
  }
}
