/*
 * Binds etIputUsername and the clear icon ivClear of EditUserNameActivity to their views, and
 * sends clear-icon clicks to onViewClicked, which empties the text box. unbind reverses this and
 * throws if it has already run.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class EditUserNameActivity_ViewBinding<T extends EditUserNameActivity> implements Unbinder {
  protected T target;

  /**
   * This keeps the clear icon's view so unbind can remove its listener after the ivClear field has
   * been nulled.
   */
  private View view2131230954;

  @UiThread
  public EditUserNameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etIputUsername = Utils.findRequiredViewAsType(source, R.id.et_iput_username, "field 'etIputUsername'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131230954 = view;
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

    target.etIputUsername = null;
    target.ivClear = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which it
    // holds through target.
    view2131230954.setOnClickListener(null);
    view2131230954 = null;

    this.target = null;
  }
}
