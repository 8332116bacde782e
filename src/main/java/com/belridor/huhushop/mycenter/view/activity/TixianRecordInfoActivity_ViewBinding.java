/*
 * Looks up the nine text views of the record-detail layout by id and assigns them to the matching
 * fields of a TixianRecordInfoActivity. unbind clears those fields again. No listeners are
 * attached, so unbinding only nulls references. Each lookup throws, naming the field, if the id is
 * absent or the view is not a TextView.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class TixianRecordInfoActivity_ViewBinding<T extends TixianRecordInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TixianRecordInfoActivity_ViewBinding(T target, View source) {
    // Stored so that unbind can reach the same activity. Its null state marks that unbinding has
    // already happened.
    this.target = target;

    // The quoted field description is used only in the exception message when the lookup fails.
    target.tvBackName = Utils.findRequiredViewAsType(source, R.id.tv_back_name, "field 'tvBackName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.tvUpTime = Utils.findRequiredViewAsType(source, R.id.tv_up_time, "field 'tvUpTime'", TextView.class);
    target.tvSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_success_time, "field 'tvSuccessTime'", TextView.class);
    target.tvTixianBank = Utils.findRequiredViewAsType(source, R.id.tv_tixian_bank, "field 'tvTixianBank'", TextView.class);
    target.tvTixianId = Utils.findRequiredViewAsType(source, R.id.tv_tixian_id, "field 'tvTixianId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is single-use: a second call finds the target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBackName = null;
    target.tvMoney = null;
    target.tvStatus = null;
    target.tvJine = null;
    target.tvServiceCharge = null;
    target.tvUpTime = null;
    target.tvSuccessTime = null;
    target.tvTixianBank = null;
    target.tvTixianId = null;

    // Dropping the activity reference last lets the guard above detect repeat calls.
    this.target = null;
  }
}
