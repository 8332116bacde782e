/*
 * Binds YaoHbXiangQingActivity's ten @BindView fields by finding each id in the source view and
 * casting it to the field's type; unbind later sets them all to null. No click listeners are
 * attached here, because the activity attaches its own in initView. A missing id or a wrong view
 * class makes the constructor throw.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class YaoHbXiangQingActivity_ViewBinding<T extends YaoHbXiangQingActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; while it is non-null, the binding counts as active.
   */
  protected T target;

  @UiThread
  public YaoHbXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", ImageView.class);
    target.tv_hbjl = Utils.findRequiredViewAsType(source, R.id.tv_hbjl, "field 'tv_hbjl'", TextView.class);
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
    target.tv_geshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tv_geshu'", TextView.class);
    target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
    target.tv_goto_plaform = Utils.findRequiredViewAsType(source, R.id.tv_goto_plaform, "field 'tv_goto_plaform'", ImageView.class);
    target.rv_geshu = Utils.findRequiredViewAsType(source, R.id.rv_geshu, "field 'rv_geshu'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, since the first one ended by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_location = null;
    target.tv_hbjl = null;
    target.iv_shop_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_tx = null;
    target.tv_geshu = null;
    target.tv_paiming = null;
    target.tv_goto_plaform = null;
    target.rv_geshu = null;

    this.target = null;
  }
}
