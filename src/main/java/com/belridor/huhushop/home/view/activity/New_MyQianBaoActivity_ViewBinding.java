/*
 * Butter Knife binding for the wallet screen. The constructor resolves ten views by id and assigns
 * them to the activity's fields. unbind() nulls each of those fields and then the target, so every
 * bound field is looked up in the constructor and cleared again in unbind().
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class New_MyQianBaoActivity_ViewBinding<T extends New_MyQianBaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public New_MyQianBaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or holds a different view type, binding
    // throws with the quoted field name, so no bound field is left null once the constructor
    // returns.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_ls_money = Utils.findRequiredViewAsType(source, R.id.tv_ls_money, "field 'tv_ls_money'", TextView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.tv_dm = Utils.findRequiredViewAsType(source, R.id.tv_dm, "field 'tv_dm'", TextView.class);
    target.tv_ck1 = Utils.findRequiredViewAsType(source, R.id.tv_ck1, "field 'tv_ck1'", TextView.class);
    target.tv_ck2 = Utils.findRequiredViewAsType(source, R.id.tv_ck2, "field 'tv_ck2'", TextView.class);
    target.tv_ck3 = Utils.findRequiredViewAsType(source, R.id.tv_ck3, "field 'tv_ck3'", TextView.class);
    target.tv_red_money = Utils.findRequiredViewAsType(source, R.id.tv_red_money, "field 'tv_red_money'", TextView.class);
    // img_shou is the only ImageView; the other nine are TextViews.
    target.img_shou = Utils.findRequiredViewAsType(source, R.id.img_shou, "field 'img_shou'", ImageView.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() twice throws, because the first call clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_ls_money = null;
    target.tv_red = null;
    target.tv_dm = null;
    target.tv_ck1 = null;
    target.tv_ck2 = null;
    target.tv_ck3 = null;
    target.tv_red_money = null;
    target.img_shou = null;
    target.tv_tx = null;

    // Releasing the activity reference means this binder no longer keeps the activity reachable.
    this.target = null;
  }
}
