/*
 * Wires MapActivity's views and click handling to a given root view. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. Each of the four
 * clickable views gets its own debouncing listener that forwards to onViewClicked. References to
 * those four views are kept so unbind can detach their listeners. unbind then clears every bound
 * field, each listener and finally the target.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.belridor.huhushop.R;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

/**
 * The type parameter lets the same binding fill the fields of any MapActivity subclass.
 */
public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_select_city view so unbind can remove its listener. The next three fields do the
   * same for tv_seach, tv_cancle and tv_restart_loaction2.
   */
  private View view2131231431;

  private View view2131231428;

  private View view2131231289;

  private View view2131231426;

  @UiThread
  public MapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not found under source. A
    // layout missing any of these views therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view2131231431 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_seach, "field 'tvSeach' and method 'onViewClicked'");
    target.tvSeach = Utils.castView(view, R.id.tv_seach, "field 'tvSeach'", TextView.class);
    view2131231428 = view;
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
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2' and method 'onViewClicked'");
    target.tvRestartLoaction2 = Utils.castView(view, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sidesearchview = Utils.findRequiredViewAsType(source, R.id.sidesearchview, "field 'sidesearchview'", SidebarSearchView.class);
    target.llSelectCityRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_city_root, "field 'llSelectCityRoot'", LinearLayout.class);
    target.iv_location_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_location_icon2, "field 'iv_location_icon2'", ImageView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.iv_center = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'iv_center'", ImageView.class);
    target.tv_infowindow = Utils.findRequiredViewAsType(source, R.id.tv_infowindow, "field 'tv_infowindow'", TextView.class);
    target.werView = Utils.findRequiredViewAsType(source, R.id.wer_view, "field 'werView'", WrapEmptyRecyclerView.class);
    target.llMapRootview = Utils.findRequiredViewAsType(source, R.id.ll_map_rootview, "field 'llMapRootview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call to unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSelectCity = null;
    target.iv_select = null;
    target.tvSeach = null;
    target.tvCancle = null;
    target.tvCityName = null;
    target.tvRestartLoaction2 = null;
    target.sidesearchview = null;
    target.llSelectCityRoot = null;
    target.iv_location_icon2 = null;
    target.mapView = null;
    target.iv_center = null;
    target.tv_infowindow = null;
    target.werView = null;
    target.llMapRootview = null;

    // Listeners are removed through the stored view references, because the target's fields are
    // already null at this point.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;

    this.target = null;
  }
}
