/*
 * Butter Knife binding for AddBankActivity. It assigns the card input, clear icon and next button
 * fields from source. The clear icon and next button also get listeners that forward to
 * onViewClicked. unbind clears the fields and detaches the listeners, and can run only once.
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

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  protected T target;

  private View ivClearView;

  private View tvNextView;

  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The input has no click handler, so it is bound directly as a typed field.
    target.etIputBankId = Utils.findRequiredViewAsType(source, R.id.et_iput_bank_id, "field 'etIputBankId'", EditText.class);
    View view;
    // Views that need both a field and a click handler are found once, cast for the field, and
    // kept as plain Views so unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener merges rapid repeated taps into one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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

    target.etIputBankId = null;
    target.ivClear = null;
    target.tvNext = null;

    // Listeners are detached before the references are dropped, so the views stop pointing at the
    // activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
