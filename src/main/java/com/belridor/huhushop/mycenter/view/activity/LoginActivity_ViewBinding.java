/*
 * Connects LoginActivity's nine view fields to views found by id in the source. Six of them get a
 * debounced click listener that calls onViewClicked with the clicked view, so one switch on the
 * view id in the activity handles all of them. Each clickable view is also kept in a private
 * field, which unbind uses to remove its listener after nulling all nine activity fields. unbind
 * clears target last, so calling it twice throws an IllegalStateException.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these six fields holds one clickable view from the constructor so that unbind can
   * detach its listener; they are set only there.
   */
  private View view2131230954;

  private View view2131230812;

  private View view2131231329;

  private View view2131231372;

  private View view2131231485;

  private View view2131231284;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain every bound id.
    target.etInputphone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputphone'", EditText.class);
    // Views that get a listener are found once and cast, so the same instance fills both the
    // activity field and the private field.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131230954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvChina86 and the two inputs are bound without a listener.
    target.tvChina86 = Utils.findRequiredViewAsType(source, R.id.tv_china86, "field 'tvChina86'", TextView.class);
    target.etInputpwd = Utils.findRequiredViewAsType(source, R.id.et_inputpwd, "field 'etInputpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cb_look_pwd, "field 'cbLookPwd' and method 'onViewClicked'");
    // The check box also gets a click listener, but onViewClicked ignores its id; showing the
    // password relies on the checked-change listener set in initView.
    target.cbLookPwd = Utils.castView(view, R.id.cb_look_pwd, "field 'cbLookPwd'", CheckBox.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_froget_pwd, "field 'tvFrogetPwd' and method 'onViewClicked'");
    target.tvFrogetPwd = Utils.castView(view, R.id.tv_froget_pwd, "field 'tvFrogetPwd'", TextView.class);
    view2131231329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131231372 = view;
    // A click on the login button reaches the tv_login case, which validates and submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'tvVerificationLogin' and method 'onViewClicked'");
    target.tvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'tvVerificationLogin'", TextView.class);
    view2131231485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom' and method 'onViewClicked'");
    target.tvBottom = Utils.castView(view, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view2131231284 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputphone = null;
    target.ivClear = null;
    target.tvChina86 = null;
    target.etInputpwd = null;
    target.cbLookPwd = null;
    target.tvFrogetPwd = null;
    target.tvLogin = null;
    target.tvVerificationLogin = null;
    target.tvBottom = null;

    // Listeners are removed so the views no longer call into the activity.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231485.setOnClickListener(null);
    view2131231485 = null;
    view2131231284.setOnClickListener(null);
    view2131231284 = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
