/*
 * Connects CommitOrderActivity's bound fields to views found in source and sends tv_next clicks to
 * target.onClick; unbind nulls those fields, detaches the click listener and works only once.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.altador.framework.recycleview.WrapRecyclerView;

public class CommitOrderActivity_ViewBinding<T extends CommitOrderActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  @UiThread
  public CommitOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has another type, naming the
    // field in the message.
    target.wrap_reclyce = Utils.findRequiredViewAsType(source, R.id.wrap_reclyce, "field 'wrap_reclyce'", WrapRecyclerView.class);
    target.tv_youhui_price = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tv_youhui_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a fast
    // double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wrap_reclyce = null;
    target.tv_youhui_price = null;
    target.tv_all_price = null;
    target.tv_next = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
