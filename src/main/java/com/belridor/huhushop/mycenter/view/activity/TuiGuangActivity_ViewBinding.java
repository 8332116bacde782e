/*
 * Links TuiGuangActivity's annotated fields to views found inside the given source view, and sends
 * clicks on the withdraw and time-range views to onViewClicked. The constructor fills every field
 * and fails if a required view is missing or of the wrong type. unbind nulls the fields and
 * detaches both click listeners, and it can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

public class TuiGuangActivity_ViewBinding<T extends TuiGuangActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the withdraw view after the target's field is
   * cleared.
   */
  private View viewTixian;

  private View viewChangTime;

  @UiThread
  public TuiGuangActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.smar_refush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smar_refush'", SmartRefreshLayout.class);
    target.tvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'tvMakeMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onViewClicked'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    viewTixian = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chang_time, "field 'tvChangTime' and method 'onViewClicked'");
    target.tvChangTime = Utils.castView(view, R.id.tv_chang_time, "field 'tvChangTime'", TextView.class);
    viewChangTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smar_refush = null;
    target.tvMakeMoney = null;
    target.tvAllMoney = null;
    target.tvTixian = null;
    target.tvChangTime = null;
    target.werList = null;

    viewTixian.setOnClickListener(null);
    viewTixian = null;
    viewChangTime.setOnClickListener(null);
    viewChangTime = null;

    this.target = null;
  }
}
