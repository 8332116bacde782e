/*
 * Connects RegiseterActivity to its layout: it fills the phone, code and password inputs, the
 * country-code text, the verification button and the register text. Taps on the verification
 * button and the register text both go to onViewClicked. unbind clears every field and detaches
 * both listeners, and it fails on a second call.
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

public class RegiseterActivity_ViewBinding<T extends RegiseterActivity> implements Unbinder {
  protected T target;

  private View btnVerificationView;

  private View tvRegisterView;

  @UiThread
  public RegiseterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so a layout
    // missing any of these fails at binding time.
    target.etInputphone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputphone'", EditText.class);
    target.tvChina86 = Utils.findRequiredViewAsType(source, R.id.tv_china86, "field 'tvChina86'", TextView.class);
    target.etInputcode = Utils.findRequiredViewAsType(source, R.id.et_inputcode, "field 'etInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    // The button is cast to the framework's VerificationButton, which provides the countdown and
    // waiting methods the activity calls.
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", VerificationButton.class);
    btnVerificationView = view;
    // Debouncing drops rapid repeat taps, so a double tap does not send two code or registration
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputpwd = Utils.findRequiredViewAsType(source, R.id.et_inputpwd, "field 'etInputpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    // The null target marks an earlier unbind, so calling it again throws instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputphone = null;
    target.tvChina86 = null;
    target.etInputcode = null;
    target.btnVerification = null;
    target.etInputpwd = null;
    target.tvRegister = null;

    // Detaching the listeners stops the views from keeping the activity reachable through this
    // binding.
    btnVerificationView.setOnClickListener(null);
    btnVerificationView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;

    this.target = null;
  }
}
