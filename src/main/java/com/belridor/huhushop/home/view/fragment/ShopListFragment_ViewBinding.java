/*
 * A view binder that finds the goods list and the refresh layout in the inflated root and assigns
 * them to ShopListFragment's fields, then sets those fields back to null on unbind.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

public class ShopListFragment_ViewBinding<T extends ShopListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name is used in that message.
    target.werecycl = Utils.findRequiredViewAsType(source, R.id.werecycl, "field 'werecycl'", WrapEmptyRecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its reply handlers check
    // smartRefresh first.
    target.werecycl = null;
    target.smartRefresh = null;
  }
}
