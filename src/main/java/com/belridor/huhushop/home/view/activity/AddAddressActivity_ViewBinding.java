/*
 * Connects AddAddressActivity's fields to the views in its layout and routes clicks on the
 * address-book, select-address and next views to onViewClicked. The constructor fills the target's
 * fields and keeps the three clickable views. unbind later detaches their listeners and clears
 * every reference, and it may run only once.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the address-book view.
   */
  private View view2131231267;

  /**
   * Kept only so that unbind can remove the click listener from the select-address view.
   */
  private View view2131231430;

  /**
   * Kept only so that unbind can remove the click listener from the next view.
   */
  private View view2131231384;

  /**
   * Each required lookup throws if its id is missing or the view has the wrong type, and the
   * quoted description goes into the error message.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_book, "field 'tvAddressBook' and method 'onViewClicked'");
    target.tvAddressBook = Utils.castView(view, R.id.tv_address_book, "field 'tvAddressBook'", TextView.class);
    view2131231267 = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputDoorplate = Utils.findRequiredViewAsType(source, R.id.et_input_doorplate, "field 'etInputDoorplate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131231384 = view;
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
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etInputName = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.rgSex = null;
    target.etInputPhone = null;
    target.tvAddressBook = null;
    target.tvSelectAddress = null;
    target.etInputDoorplate = null;
    target.tvNext = null;

    // Removing the listeners stops the views from calling back into an unbound activity.
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131231384.setOnClickListener(null);
    view2131231384 = null;

    this.target = null;
  }
}
