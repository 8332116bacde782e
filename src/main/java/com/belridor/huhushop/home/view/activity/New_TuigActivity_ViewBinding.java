/*
 * Connects New_TuigActivity's five view fields to their layout views and clears them again. The
 * constructor looks up each id in source and casts the view to the field's type, failing if a view
 * is missing or of another type. unbind nulls the same fields and drops target, so a second call
 * throws.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class New_TuigActivity_ViewBinding<T extends New_TuigActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the marker that the bindings are
   * still live.
   */
  protected T target;

  @UiThread
  public New_TuigActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_geren = Utils.findRequiredViewAsType(source, R.id.rl_geren, "field 'rl_geren'", RelativeLayout.class);
    target.rl_gerz = Utils.findRequiredViewAsType(source, R.id.rl_gerz, "field 'rl_gerz'", RelativeLayout.class);
    target.rl_qiye = Utils.findRequiredViewAsType(source, R.id.rl_qiye, "field 'rl_qiye'", RelativeLayout.class);
    target.tv_hhxy = Utils.findRequiredViewAsType(source, R.id.tv_hhxy, "field 'tv_hhxy'", TextView.class);
    target.cb_fxk = Utils.findRequiredViewAsType(source, R.id.cb_fxk, "field 'cb_fxk'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_geren = null;
    target.rl_gerz = null;
    target.rl_qiye = null;
    target.tv_hhxy = null;
    target.cb_fxk = null;

    this.target = null;
  }
}
