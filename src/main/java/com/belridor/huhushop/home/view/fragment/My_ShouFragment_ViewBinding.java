/*
 * A view binder that looks up the refresh layout and the list inside the inflated root and stores
 * them in My_ShouFragment's fields, then sets those fields back to null on unbind.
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

public class My_ShouFragment_ViewBinding<T extends My_ShouFragment> implements Unbinder {
  protected T target;

  @UiThread
  public My_ShouFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name goes into that message.
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its callbacks check smarRefush
    // first.
    target.smarRefush = null;
    target.werList = null;
  }
}
