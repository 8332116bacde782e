/*
 * Butter Knife binding for BankVerifyCodeActivity. It assigns the phone label, code input,
 * verification button and next button fields from source. The two buttons get debouncing listeners
 * that forward to onViewClicked and are kept as plain Views. unbind clears all four fields,
 * detaches both listeners, and can run only once.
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

public class BankVerifyCodeActivity_ViewBinding<T extends BankVerifyCodeActivity> implements Unbinder {
  protected T target;

  private View btnVerificationView;

  private View tvNextView;

  @UiThread
  public BankVerifyCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Plain fields are bound first with type checks; a missing id or a wrong type throws at bind
    // time.
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.etIputCode = Utils.findRequiredViewAsType(source, R.id.et_iput_code, "field 'etIputCode'", EditText.class);
    View view;
    // Found once and cast to VerificationButton for the field; the same object is kept below as a
    // plain View for unbind.
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", VerificationButton.class);
    btnVerificationView = view;
    // The debouncing listener merges rapid repeated taps, so one tap starts one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // Forwards to the same onViewClicked, which tells the two buttons apart by view id.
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
    // target is set to null at the end of this method, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_user_phone = null;
    target.etIputCode = null;
    target.btnVerification = null;
    target.tvNext = null;

    // Listeners are detached before the references are dropped, so neither button keeps pointing
    // at the activity.
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
