/*
 * Connects VerificationLoginActivity's view fields to views found by id under a source view, and
 * sends clicks on four of them (the clear icon, the verification button, the login text and the
 * bottom text) to the activity's one onViewClicked handler. The constructor looks up each required
 * view and casts it to its field's type. It keeps each clickable view in a private field so that
 * unbind can later remove its listener. unbind clears the activity's fields, removes the listeners
 * and drops the target, so calling it a second time throws.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.altador.framework.widget.VerificationButton;

public class VerificationLoginActivity_ViewBinding<T extends VerificationLoginActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind call is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are also kept here, apart from the target's fields, so unbind can still
   * reach them to remove listeners after it has nulled those fields.
   */
  private View viewIvClear;

  private View viewBtnVerification;

  private View viewTvLogin;

  private View viewTvBottom;

  @UiThread
  public VerificationLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field if the id is missing
    // from the layout or the view has another type.
    target.etInputphone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputphone'", EditText.class);
    // The local view variable is reused for each clickable view: the view is found, cast into its
    // field, saved, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // All four listeners forward to the same onViewClicked, so that method has to tell the clicked
    // view apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChina86 = Utils.findRequiredViewAsType(source, R.id.tv_china86, "field 'tvChina86'", TextView.class);
    target.etInputpwd = Utils.findRequiredViewAsType(source, R.id.et_inputpwd, "field 'etInputpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
    target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", VerificationButton.class);
    viewBtnVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    viewTvBottom = view;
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
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputphone = null;
    target.ivClear = null;
    target.tvChina86 = null;
    target.etInputpwd = null;
    target.btnVerification = null;
    target.tvLogin = null;
    target.tvBottom = null;

    // Listeners are removed through the saved references, because the target's matching fields
    // were already cleared above.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewBtnVerification.setOnClickListener(null);
    viewBtnVerification = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvBottom.setOnClickListener(null);
    viewTvBottom = null;

    this.target = null;
  }
}
