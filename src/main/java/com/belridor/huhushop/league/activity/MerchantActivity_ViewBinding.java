/*
 * Fills MerchantActivity's werList, tv_count and tv_money from the given root view, and clears
 * them again on unbind. Each lookup is required, so a missing id or a wrong view type makes the
 * constructor throw.
 */
package com.belridor.huhushop.league.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class MerchantActivity_ViewBinding<T extends MerchantActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MerchantActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.werList = null;
    target.tv_count = null;
    target.tv_money = null;

    this.target = null;
  }
}
