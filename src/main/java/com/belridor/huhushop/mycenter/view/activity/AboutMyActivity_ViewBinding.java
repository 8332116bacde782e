/*
 * Butter Knife binding for AboutMyActivity. The constructor finds the version text view and the
 * two clickable views in source, and sends both clicks to the activity's onViewClicked; unbind
 * reverses all of this. The clickable views are kept in fields only so that unbind can detach
 * their listeners.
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

public class AboutMyActivity_ViewBinding<T extends AboutMyActivity> implements Unbinder {
  protected T target;

  private View tvGotoPlatform;

  private View llGotoWeixinGongzong;

  @UiThread
  public AboutMyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout mismatch fails at bind time.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    tvGotoPlatform = Utils.findRequiredView(source, R.id.tv_goto_plaform, "method 'onViewClicked'");
    // The debouncing listener merges rapid repeated taps into a single call.
    tvGotoPlatform.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    llGotoWeixinGongzong = Utils.findRequiredView(source, R.id.ll_goto_weixin_gongzong, "method 'onViewClicked'");
    llGotoWeixinGongzong.setOnClickListener(new DebouncingOnClickListener() {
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
    // target is set to null at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_version = null;

    tvGotoPlatform.setOnClickListener(null);
    tvGotoPlatform = null;
    llGotoWeixinGongzong.setOnClickListener(null);
    llGotoWeixinGongzong = null;

    this.target = null;
  }
}
