/*
 * Connects VerifyBankActivity's ten view fields to views found by id under a source view. Clicks
 * on the forget-password text and the next button are sent to the activity's onViewClicked. The
 * region label is bound here, but its click listener is set by the activity in initView. unbind
 * clears the ten fields, removes the two listeners and drops the target, and a second call throws.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class VerifyBankActivity_ViewBinding<T extends VerifyBankActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are saved so unbind can remove their listeners after it has cleared
   * the target's fields.
   */
  private View viewTvForgetPwd;

  private View viewTvNext;

  @UiThread
  public VerifyBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from the layout or
    // the view has the wrong type, so the layout must contain every one of these views.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankId = Utils.findRequiredViewAsType(source, R.id.tv_bank_id, "field 'tvBankId'", TextView.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.etInputCarid = Utils.findRequiredViewAsType(source, R.id.et_input_carid, "field 'etInputCarid'", EditText.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.et_input_pwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'et_input_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onViewClicked'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_khh_dz = Utils.findRequiredViewAsType(source, R.id.et_khh_dz, "field 'et_khh_dz'", EditText.class);
    target.tv_select_address = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tv_select_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // onViewClicked switches on the view id: forget-password opens EditPayPwdActivity and next
    // runs bindBank.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBankName = null;
    target.tvBankId = null;
    target.etInputName = null;
    target.etInputCarid = null;
    target.etInputPhone = null;
    target.et_input_pwd = null;
    target.tv_forget_pwd = null;
    target.et_khh_dz = null;
    target.tv_select_address = null;
    target.tvNext = null;

    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    // The target is cleared last, which makes any later unbind call fail the guard above.
    this.target = null;
  }
}
