/*
 * Connects MyMoneyPageActivity to its layout: it fills the three text fields and sends taps on the
 * bill and red-packet texts to onViewClicked. unbind clears the fields and listeners and throws if
 * called twice.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class MyMoneyPageActivity_ViewBinding<T extends MyMoneyPageActivity> implements Unbinder {
  protected T target;

  private View tvBillView;

  private View tvRedPageView;

  @UiThread
  public MyMoneyPageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The same view serves as the tvBill field and as the click source, so it is looked up once
    // and reused.
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView and throws if it is not.
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    tvBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_page, "field 'tvRedPage' and method 'onViewClicked'");
    target.tvRedPage = Utils.castView(view, R.id.tv_red_page, "field 'tvRedPage'", TextView.class);
    tvRedPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails fast instead of
    // touching views it has already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tvBill = null;
    target.tvRedPage = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // to the activity.
    tvBillView.setOnClickListener(null);
    tvBillView = null;
    tvRedPageView.setOnClickListener(null);
    tvRedPageView = null;

    this.target = null;
  }
}
