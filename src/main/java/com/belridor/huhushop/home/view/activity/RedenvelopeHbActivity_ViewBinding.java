/*
 * Wires thirty view fields of RedenvelopeHbActivity to the views with the same ids in source when
 * constructed, and unbind sets the same thirty fields and the stored target back to null. Every
 * lookup is required, so the bound layout must contain all thirty ids, each castable to its listed
 * type. The constructor and unbind must be kept in step: a field added to one but not the other is
 * either never bound or left holding a view after unbind.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.SwitchView;

public class RedenvelopeHbActivity_ViewBinding<T extends RedenvelopeHbActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RedenvelopeHbActivity_ViewBinding(T target, View source) {
    // target is kept so unbind can clear the same object later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source, naming the quoted field in
    // its message, and casts the found view to the given class.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rb_all = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rb_all'", RadioButton.class);
    target.rb_person = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rb_person'", RadioButton.class);
    // werList is bound as a plain RecyclerView, so any RecyclerView subclass at this id satisfies
    // the cast.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", RecyclerView.class);
    target.fl_ok = Utils.findRequiredViewAsType(source, R.id.fl_ok, "field 'fl_ok'", FrameLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.ll_nl_show = Utils.findRequiredViewAsType(source, R.id.ll_nl_show, "field 'll_nl_show'", LinearLayout.class);
    target.ly_time_start = Utils.findRequiredViewAsType(source, R.id.ly_time_start, "field 'ly_time_start'", LinearLayout.class);
    target.ly_location = Utils.findRequiredViewAsType(source, R.id.ly_location, "field 'ly_location'", LinearLayout.class);
    target.tv_money_count = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'tv_money_count'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_red_count = Utils.findRequiredViewAsType(source, R.id.et_red_count, "field 'et_red_count'", EditText.class);
    target.et_red_money = Utils.findRequiredViewAsType(source, R.id.et_red_money, "field 'et_red_money'", EditText.class);
    // sv_isopen is the app's own SwitchView, so the layout must use that class at this id.
    target.sv_isopen = Utils.findRequiredViewAsType(source, R.id.sv_isopen, "field 'sv_isopen'", SwitchView.class);
    target.tv_time_end = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tv_time_end'", TextView.class);
    target.tv_time_start = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tv_time_start'", TextView.class);
    target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
    target.et_shop_href = Utils.findRequiredViewAsType(source, R.id.et_shop_href, "field 'et_shop_href'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.ll_dgje = Utils.findRequiredViewAsType(source, R.id.ll_dgje, "field 'll_dgje'", LinearLayout.class);
    target.ly_sex_age = Utils.findRequiredViewAsType(source, R.id.ly_sex_age, "field 'ly_sex_age'", LinearLayout.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The field name and the id differ here: tv_sexs is bound to R.id.tv_sex, so renaming either
    // side means changing this line to match.
    target.tv_sexs = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sexs'", TextView.class);
    target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
    target.tv_charge_to = Utils.findRequiredViewAsType(source, R.id.tv_charge_to, "field 'tv_charge_to'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field set in the constructor, in the same order, so the activity drops its
    // references to the views.
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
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
    target.et_red_money = null;
    target.sv_isopen = null;
    target.tv_time_end = null;
    target.tv_time_start = null;
    target.et_shop_name = null;
    target.et_shop_href = null;
    target.et_name = null;
    target.et_content = null;
    target.ll_dgje = null;
    target.ly_sex_age = null;
    target.tv_age = null;
    target.radioGroup = null;
    target.rg = null;
    target.tv_sexs = null;
    target.tv_charge = null;
    target.tv_charge_to = null;

    // Clearing target last is what makes a second unbind fail the check above.
    this.target = null;
  }
}
