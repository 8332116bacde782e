/*
 * Binds tv_next in EditPayPwdActivity to the tvNext field and sends its clicks to onViewClicked;
 * unbind undoes both and clears the target.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class EditPayPwdActivity_ViewBinding<T extends EditPayPwdActivity> implements Unbinder {
  protected T target;

  /**
   * This holds the clicked view so unbind can remove the listener from that same view after
   * target.tvNext has been nulled.
   */
  private View view2131231384;

  @UiThread
  public EditPayPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231384 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap does not run onViewClicked twice.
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

    target.tvNext = null;

    view2131231384.setOnClickListener(null);
    view2131231384 = null;

    this.target = null;
  }
}
