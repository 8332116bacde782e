/*
 * Assigns the tab strip and pager of a MyCj_Fragment layout to its fields on construction, failing
 * if either id is missing, and nulls both fields and the target on unbind.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.AdvViewPager;

public class MyCj_Fragment_ViewBinding<T extends MyCj_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCj_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tlscreen = Utils.findRequiredViewAsType(source, R.id.tlscreen, "field 'tlscreen'", TabLayout.class);
    target.main_viewpage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'main_viewpage'", AdvViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbind can run only once; a second call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlscreen = null;
    target.main_viewpage = null;

    this.target = null;
  }
}
