/*
 * Connects SeachPointActivity's annotated fields to views found under a given root view and routes
 * clicks on four of them to its onViewClicked. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. The four clickable views are also stored here so unbind
 * can detach their listeners. unbind nulls every bound field on the activity and each stored
 * listener, and a second call throws IllegalStateException because the target is already cleared.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

/**
 * Generic over the activity type, so a subclass of SeachPointActivity can be bound by the same
 * code.
 */
public class SeachPointActivity_ViewBinding<T extends SeachPointActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove the listener set on it in the constructor.
   */
  private View view2131231431;

  private View view2131230954;

  private View view2131231289;

  private View view2131231426;

  @UiThread
  public SeachPointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view2131231431 = view;
    // The debouncing listener drops a click that arrives right after another one, sharing that
    // guard across all four clickable views, before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up and cast, so no reference to them is stored
    // here.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tvSeach = Utils.findRequiredViewAsType(source, R.id.tv_seach, "field 'tvSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.werSeachList = Utils.findRequiredViewAsType(source, R.id.wer_seach_list, "field 'werSeachList'", WrapEmptyRecyclerView.class);
    target.mLlSelectCityRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_city_root, "field 'mLlSelectCityRoot'", LinearLayout.class);
    target.sidebarSearchView = Utils.findRequiredViewAsType(source, R.id.sidesearchview, "field 'sidebarSearchView'", SidebarSearchView.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2' and method 'onViewClicked'");
    target.tvRestartLoaction2 = Utils.castView(view, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_location_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_location_icon2, "field 'iv_location_icon2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelectCity = null;
    target.iv_select = null;
    target.tvSeach = null;
    target.ivClear = null;
    target.tvCancle = null;
    target.werSeachList = null;
    target.mLlSelectCityRoot = null;
    target.sidebarSearchView = null;
    target.tv_city_name = null;
    target.tvRestartLoaction2 = null;
    target.iv_location_icon2 = null;

    // Removing the listeners stops these views from holding listeners that reference the activity.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;

    this.target = null;
  }
}
