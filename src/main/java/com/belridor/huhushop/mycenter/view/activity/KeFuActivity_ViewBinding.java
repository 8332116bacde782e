/*
 * Connects KeFuActivity's list, input and commit button fields to views in the given source and
 * routes clicks on the commit button to onViewClicked; unbind undoes this and may run only once.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class KeFuActivity_ViewBinding<T extends KeFuActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the commit button.
   */
  private View view2131230783;

  @UiThread
  public KeFuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rcyclList = Utils.findRequiredViewAsType(source, R.id.rcycl_list, "field 'rcyclList'", RecyclerView.class);
    target.etFeeback = Utils.findRequiredViewAsType(source, R.id.et_feeback, "field 'etFeeback'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_commit_feeback, "field 'btCommitFeeback' and method 'onViewClicked'");
    target.btCommitFeeback = Utils.castView(view, R.id.bt_commit_feeback, "field 'btCommitFeeback'", TextView.class);
    view2131230783 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives right after another,
    // which makes it less likely that one tap sends a message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcyclList = null;
    target.etFeeback = null;
    target.btCommitFeeback = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    this.target = null;
  }
}
