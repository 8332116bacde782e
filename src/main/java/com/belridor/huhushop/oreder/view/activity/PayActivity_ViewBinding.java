/*
 * Looks up PayActivity's views by resource id, assigns them to the activity's fields, and wires
 * the click handlers that unbind later removes. The constructor stores each required view on the
 * target. For the three radio buttons and ll_next it installs a DebouncingOnClickListener that
 * forwards to onViewClicked. Those four views are also kept in fields of this class so their
 * listeners can be cleared. unbind nulls the target's fields, the listeners and the target, so a
 * second call throws.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * The activity being bound. Setting it to null in unbind is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each of these four fields holds one clickable view, kept only so unbind can remove its
   * listener. The radio group and the text views get no listener, so they have no field here.
   */
  private View view2131231117;

  private View view2131231111;

  private View view2131231115;

  private View view2131231026;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the view
    // is missing or has a different type.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_youhui_jiner = Utils.findRequiredViewAsType(source, R.id.tv_youhui_jiner, "field 'tv_youhui_jiner'", TextView.class);
    target.tvEndPayTime = Utils.findRequiredViewAsType(source, R.id.tv_end_pay_time, "field 'tvEndPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_weixinpay, "field 'rbWeixinpay' and method 'onViewClicked'");
    target.rbWeixinpay = Utils.castView(view, R.id.rb_weixinpay, "field 'rbWeixinpay'", RadioButton.class);
    view2131231117 = view;
    // The debouncing listener drops a click that comes right after another one. A fast double tap
    // therefore calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay' and method 'onViewClicked'");
    target.rbAlipay = Utils.castView(view, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    view2131231111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_red_pay, "field 'rbRedPay' and method 'onViewClicked'");
    target.rbRedPay = Utils.castView(view, R.id.rb_red_pay, "field 'rbRedPay'", RadioButton.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.tv_order_mony = Utils.findRequiredViewAsType(source, R.id.tv_order_mony, "field 'tv_order_mony'", TextView.class);
    // The next button is not stored on the activity. It only gets a click handler, so the
    // description names the method alone.
    view = Utils.findRequiredView(source, R.id.ll_next, "method 'onViewClicked'");
    view2131231026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMoney = null;
    target.tv_youhui_jiner = null;
    target.tvEndPayTime = null;
    target.rbWeixinpay = null;
    target.rbAlipay = null;
    target.rbRedPay = null;
    target.rgPay = null;
    target.tv_order_mony = null;

    // Removing each listener drops the anonymous listener that refers to the activity before the
    // view reference is released.
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231026.setOnClickListener(null);
    view2131231026 = null;

    this.target = null;
  }
}
