/*
 * Looks up CjQHbActivity's views by id, stores them in its fields, and clears the same fields on
 * unbind. It covers radio buttons, a RecyclerView, layouts, text and edit fields and a SwitchView.
 * No click listeners are set, so unbind only nulls fields. Every lookup is required, so a layout
 * that lacks any of these ids, or holds a different view type under one, fails during
 * construction.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.SwitchView;

public class CjQHbActivity_ViewBinding<T extends CjQHbActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is what makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Fields are assigned in the order listed. If a lookup throws, the fields assigned before it
   * stay set on the activity.
   */
  @UiThread
  public CjQHbActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_person = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rb_person'", RadioButton.class);
    // The field is named werList while the layout id is wer_list. The quoted text names the field
    // and is used only in error messages.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.fl_ok = Utils.findRequiredViewAsType(source, R.id.fl_ok, "field 'fl_ok'", FrameLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_nl_show = Utils.findRequiredViewAsType(source, R.id.ll_nl_show, "field 'll_nl_show'", LinearLayout.class);
    target.ly_time_start = Utils.findRequiredViewAsType(source, R.id.ly_time_start, "field 'ly_time_start'", LinearLayout.class);
    target.ly_location = Utils.findRequiredViewAsType(source, R.id.ly_location, "field 'ly_location'", LinearLayout.class);
    target.tv_money_count = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tv_money_count'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_red_count = Utils.findRequiredViewAsType(source, R.id.et_red_count, "field 'et_red_count'", EditText.class);
    // The type check uses the app's SwitchView, so the view in the layout must be that class or a
    // subclass of it.
    target.sv_isopen = Utils.findRequiredViewAsType(source, R.id.sv_isopen, "field 'sv_isopen'", SwitchView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_shop_href = Utils.findRequiredViewAsType(source, R.id.et_shop_href, "field 'et_shop_href'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ly_sex_age = Utils.findRequiredViewAsType(source, R.id.ly_sex_age, "field 'ly_sex_age'", LinearLayout.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_charge_to = Utils.findRequiredViewAsType(source, R.id.tv_charge_to, "field 'tv_charge_to'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before checking it, then nulls each field and finally the target
    // itself.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so a new binding needs a matching null
    // assignment in this list.
    target.rb1 = null;
    target.rb2 = null;
    target.rb_all = null;
    target.rb_person = null;
    target.werList = null;
    target.fl_ok = null;
    target.tv_index = null;
    target.ll_nl_show = null;
    target.ly_time_start = null;
    target.ly_location = null;
    target.tv_money_count = null;
    target.tv_location = null;
    target.et_red_count = null;
    target.sv_isopen = null;
    target.tv_time_end = null;
    target.tv_time_start = null;
    target.et_shop_name = null;
    target.et_shop_href = null;
    target.et_name = null;
    target.et_content = null;
    target.ly_sex_age = null;
    target.tv_age = null;
    target.tv_charge = null;
    target.tv_charge_to = null;

    // Clearing target last makes any later unbind call throw.
    this.target = null;
  }
}
