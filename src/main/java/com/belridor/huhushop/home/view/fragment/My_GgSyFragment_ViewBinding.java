/*
 * Connects My_GgSyFragment's six view fields to views inside the inflated source and clears them
 * again. The constructor looks up each id and casts it to the field's type; Butterknife's
 * findRequiredViewAsType throws when a view is missing or has another type. unbind nulls the same
 * fields and drops the target.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class My_GgSyFragment_ViewBinding<T extends My_GgSyFragment> implements Unbinder {
  protected T target;

  @UiThread
  public My_GgSyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id is absent.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
    target.tv_jrhbsy = Utils.findRequiredViewAsType(source, R.id.tv_jrhbsy, "field 'tv_jrhbsy'", TextView.class);
    target.btn_tx = Utils.findRequiredViewAsType(source, R.id.btn_tx, "field 'btn_tx'", Button.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.rr_title = Utils.findRequiredViewAsType(source, R.id.rr_title, "field 'rr_title'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null, unbind cannot run a second time; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Because these fields become null here, the fragment checks smarRefush for null in its
    // callbacks.
    target.werList = null;
    target.smarRefush = null;
    target.tv_jrhbsy = null;
    target.btn_tx = null;
    target.tv_count = null;
    target.rr_title = null;

    this.target = null;
  }
}
