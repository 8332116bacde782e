/*
 * Binds the three password EditTexts and tvNext of EditPwdActivity to their views, and sends
 * tvNext clicks through a debouncing listener to onViewClicked. unbind nulls the four fields,
 * detaches the listener through the view reference it holds separately, and clears the target; it
 * throws if called a second time.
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

public class EditPwdActivity_ViewBinding<T extends EditPwdActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the same view as tvNext so the listener can be removed after that field is nulled.
   */
  private View view2131231384;

  @UiThread
  public EditPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvOldPwd = Utils.findRequiredViewAsType(source, R.id.tv_old_pwd, "field 'tvOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    // tv_next is first looked up as a plain View because that one reference serves both the field
    // cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwd2 = null;
    target.tvNext = null;

    view2131231384.setOnClickListener(null);
    view2131231384 = null;

    this.target = null;
  }
}
