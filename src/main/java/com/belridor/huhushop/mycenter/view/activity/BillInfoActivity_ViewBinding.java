/*
 * Binds the ten TextView fields of BillInfoActivity to the views with matching ids in the given
 * layout, and releases them on unbind. Each lookup requires the view to exist and to be a
 * TextView; if it does not, the quoted field name appears in the error. unbind nulls every field
 * and then the target reference, so the activity no longer holds the views and a second call is
 * detected.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class BillInfoActivity_ViewBinding<T extends BillInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BillInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvZhifuType = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_type, "field 'tvZhifuType'", TextView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.tvCrateTime = Utils.findRequiredViewAsType(source, R.id.tv_crate_time, "field 'tvCrateTime'", TextView.class);
    target.tvHuhuId = Utils.findRequiredViewAsType(source, R.id.tv_huhu_id, "field 'tvHuhuId'", TextView.class);
    target.tvLiushuiId = Utils.findRequiredViewAsType(source, R.id.tv_liushui_id, "field 'tvLiushuiId'", TextView.class);
    target.tvApplinTime = Utils.findRequiredViewAsType(source, R.id.tv_applin_time, "field 'tvApplinTime'", TextView.class);
    target.tvChuliTime = Utils.findRequiredViewAsType(source, R.id.tv_chuli_time, "field 'tvChuliTime'", TextView.class);
    target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and throwing here makes a double unbind visible
    // instead of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvMoney = null;
    target.tvZhifuType = null;
    target.tvTypeValue = null;
    target.tvCrateTime = null;
    target.tvHuhuId = null;
    target.tvLiushuiId = null;
    target.tvApplinTime = null;
    target.tvChuliTime = null;
    target.tvSuccessTime = null;

    this.target = null;
  }
}
