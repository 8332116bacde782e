/*
 * Binds FrogetPwdActivity's six views by id into its fields. It gives the verification and submit
 * views debouncing click listeners that forward to onViewClicked. Those two views are kept in
 * fields so unbind can detach their listeners as well as null the activity's fields.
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
import com.altador.framework.widget.VerificationButton;

public class FrogetPwdActivity_ViewBinding<T extends FrogetPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the verification button's click listener.
   */
  private View view2131230807;

  /**
   * Kept so unbind can remove the submit view's click listener.
   */
  private View view2131231422;

  @UiThread
  public FrogetPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etInputphone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputphone'", EditText.class);
    target.tvChina86 = Utils.findRequiredViewAsType(source, R.id.tv_china86, "field 'tvChina86'", TextView.class);
    target.etInputcode = Utils.findRequiredViewAsType(source, R.id.et_inputcode, "field 'etInputcode'", EditText.class);
    // Looked up once and then cast, so the same View instance becomes both the field value and the
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", VerificationButton.class);
    view2131230807 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap triggers one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputpwd = Utils.findRequiredViewAsType(source, R.id.et_inputpwd, "field 'etInputpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputphone = null;
    target.tvChina86 = null;
    target.etInputcode = null;
    target.btnVerification = null;
    target.etInputpwd = null;
    target.tvRegister = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
