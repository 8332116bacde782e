/*
 * A view binder that finds the list and the refresh layout in the inflated root and assigns them
 * to My_YuYueFragment's fields, then sets those fields back to null on unbind.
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

public class My_YuYueFragment_ViewBinding<T extends My_YuYueFragment> implements Unbinder {
  protected T target;

  @UiThread
  public My_YuYueFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that message.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its error and reply handlers check
    // for.
    target.werList = null;
    target.smarRefush = null;
  }
}
