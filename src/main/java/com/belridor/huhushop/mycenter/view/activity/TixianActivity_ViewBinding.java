/*
 * Wires the views of a TixianActivity layout into the activity's fields and routes clicks on two
 * of them to its onViewClicked. The constructor looks up each view by id in the given root and
 * fails if one is missing or has the wrong type. It keeps the two clickable views so that unbind
 * can detach their listeners later. unbind can run only once: it clears the target at its end, so
 * a second call throws.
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

public class TixianActivity_ViewBinding<T extends TixianActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the listener set on the tv_replace_bank view.
   */
  private View view2131231424;

  /**
   * Kept so that unbind can clear the listener set on the tv_next view.
   */
  private View view2131231384;

  @UiThread
  public TixianActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBankIcon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'ivBankIcon'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    view2131231424 = Utils.findRequiredView(source, R.id.tv_replace_bank, "field 'tvReplaceBank' and method 'onViewClicked'");
    target.tvReplaceBank = Utils.castView(view2131231424, R.id.tv_replace_bank, "field 'tvReplaceBank'", TextView.class);
    // Both clickable views call the same onViewClicked with the clicked view, so that method has
    // to tell the replace-bank and next views apart itself.
    view2131231424.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    view2131231384 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view2131231384, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231384.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and touching the fields again would be a second
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBankIcon = null;
    target.tvBankName = null;
    target.tvReplaceBank = null;
    target.tvMoney = null;
    target.tvNext = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;

    this.target = null;
  }
}
