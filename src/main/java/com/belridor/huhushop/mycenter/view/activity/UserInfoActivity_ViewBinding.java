/*
 * Wires UserInfoActivity's annotated fields to views found by id in the source view, and for the
 * four clickable views installs a listener that forwards to onViewClicked. It keeps those four
 * views in fields so unbind can detach their listeners, and unbind nulls every bound field and the
 * target.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * The four view fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131230820;

  private View view2131231041;

  private View view2131231043;

  private View view2131231373;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view2131230820 = view;
    // A debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are only looked up and cast.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    target.tvUserPwd = Utils.findRequiredViewAsType(source, R.id.tv_user_pwd, "field 'tvUserPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_pwd, "field 'llUserPwd' and method 'onViewClicked'");
    target.llUserPwd = Utils.castView(view, R.id.ll_user_pwd, "field 'llUserPwd'", LinearLayout.class);
    view2131231043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131231373 = view;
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
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civHead = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
    target.tvUserPwd = null;
    target.llUserPwd = null;
    target.tvLogout = null;

    // Listeners are removed so the views no longer point back at the activity.
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231043.setOnClickListener(null);
    view2131231043 = null;
    view2131231373.setOnClickListener(null);
    view2131231373 = null;

    this.target = null;
  }
}
