/*
 * Binds SelectAddressActivity's views into its fields with ButterKnife. Taps on four views go to
 * target.onViewClicked through debouncing listeners, and those four views are kept so unbind can
 * detach them. The constructor requires every view to exist in source with the expected class.
 * unbind, allowed only once, nulls the activity's fields and then removes the listeners.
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

import com.belridor.huhushop.R;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;
import com.altador.framework.widget.sidebarsearchview.SidebarSearchView;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity>
    implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to refuse a second call.
   */
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; views without
   * listeners live only in the activity's fields.
   */
  private View view2131231431;

  private View view2131231428;

  private View view2131231425;

  private View view2131231426;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once and cast, so one View object serves both the field and
    // its listener; a missing id or wrong class throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity' and method 'onViewClicked'");
    target.tvSelectCity = Utils.castView(view, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    view2131231431 = view;
    // All four listeners call the same onViewClicked, which picks its case by view id; the
    // debouncing base class drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvLoactionName = Utils.findRequiredViewAsType(source, R.id.tv_loaction_name, "field 'tvLoactionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_restart_loaction, "field 'tvRestartLoaction' and method 'onViewClicked'");
    target.tvRestartLoaction = Utils.castView(view, R.id.tv_restart_loaction, "field 'tvRestartLoaction'", TextView.class);
    view2131231425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2' and method 'onViewClicked'");
    target.tvRestartLoaction2 = Utils.castView(view, R.id.tv_restart_loaction2, "field 'tvRestartLoaction2'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned, with no listener, and each one must still exist with
    // the given class or binding throws here.
    target.iv_location_icon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'iv_location_icon'", ImageView.class);
    target.iv_location_icon2 = Utils.findRequiredViewAsType(source, R.id.iv_location_icon2, "field 'iv_location_icon2'", ImageView.class);
    target.tv_city_name = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tv_city_name'", TextView.class);
    target.wercycleList = Utils.findRequiredViewAsType(source, R.id.wercycle_list, "field 'wercycleList'", WrapEmptyRecyclerView.class);
    target.mLlAddressListRoot = Utils.findRequiredViewAsType(source, R.id.ll_address_list_root, "field 'mLlAddressListRoot'", LinearLayout.class);
    target.mLlSelectCityRoot = Utils.findRequiredViewAsType(source, R.id.ll_select_city_root, "field 'mLlSelectCityRoot'", LinearLayout.class);
    target.sidebarSearchView = Utils.findRequiredViewAsType(source, R.id.sidesearchview, "field 'sidebarSearchView'", SidebarSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing later on the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvSelectCity = null;
    target.iv_select = null;
    target.tvSeach = null;
    target.tvLoactionName = null;
    target.tvRestartLoaction = null;
    target.tvRestartLoaction2 = null;
    target.iv_location_icon = null;
    target.iv_location_icon2 = null;
    target.tv_city_name = null;
    target.wercycleList = null;
    target.mLlAddressListRoot = null;
    target.mLlSelectCityRoot = null;
    target.sidebarSearchView = null;

    // Removing the listeners drops the anonymous classes that hold target, so these views stop
    // keeping the activity reachable.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131231428.setOnClickListener(null);
    view2131231428 = null;
    view2131231425.setOnClickListener(null);
    view2131231425 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;

    // Nulled last so the guard above catches any later call.
    this.target = null;
  }
}
