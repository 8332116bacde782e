/*
 * Binds the nine view fields of EarnEveryXiangQingActivity from the inflated layout by id, and
 * nulls them again on unbind.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class EarnEveryXiangQingActivity_ViewBinding<T extends EarnEveryXiangQingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EarnEveryXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from the layout or has
    // another view type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_hongbao, "field 'webView'", WebView.class);
    target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
    target.tv_jubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tv_jubao'", TextView.class);
    target.tv_lingqu = Utils.findRequiredViewAsType(source, R.id.tv_lingqu, "field 'tv_lingqu'", TextView.class);
    target.tv_fenx = Utils.findRequiredViewAsType(source, R.id.tv_fenx, "field 'tv_fenx'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_guanggao = Utils.findRequiredViewAsType(source, R.id.tv_guanggao, "field 'tv_guanggao'", TextView.class);
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.ll_dp = Utils.findRequiredViewAsType(source, R.id.ll_dp, "field 'll_dp'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.tv_renshu = null;
    target.tv_jubao = null;
    target.tv_lingqu = null;
    target.tv_fenx = null;
    target.tv_name = null;
    target.tv_guanggao = null;
    target.iv_shop_head = null;
    target.ll_dp = null;

    // Dropping the reference lets the activity be collected and marks this binding as used up.
    this.target = null;
  }
}
