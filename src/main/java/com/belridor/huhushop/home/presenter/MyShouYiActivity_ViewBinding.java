/*
 * ButterKnife binding for MyShouYiActivity: the constructor finds the tab bar and pager in the
 * source view and assigns them to the activity's fields, and unbind sets both fields back to null.
 */
package com.belridor.huhushop.home.presenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.AdvViewPager;

public class MyShouYiActivity_ViewBinding<T extends MyShouYiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyShouYiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given type, so
    // the layout must contain both views.
    target.tlscreen = Utils.findRequiredViewAsType(source, R.id.tlscreen, "field 'tlscreen'", TabLayout.class);
    target.main_viewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'main_viewpage'", AdvViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlscreen = null;
    target.main_viewpage = null;

    this.target = null;
  }
}
