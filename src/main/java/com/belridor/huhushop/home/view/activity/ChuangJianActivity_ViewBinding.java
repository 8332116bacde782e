/*
 * Fills ChuangJianActivity's pager and its two radio-button fields from the layout and clears them
 * again in unbind. No click handlers are attached here.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.NoScrollViewPager;

public class ChuangJianActivity_ViewBinding<T extends ChuangJianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChuangJianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.main_viewpage = Utils.findRequiredViewAsType(source, R.id.main_viewpage, "field 'main_viewpage'", NoScrollViewPager.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_viewpage = null;
    target.rb1 = null;
    target.rb2 = null;

    this.target = null;
  }
}
