/*
 * Connects MainActivity's annotated fields to views in its layout and routes clicks on the four
 * tab layouts to onViewClicked. The constructor looks each view up in source by id, casts it to
 * the field's type and assigns it to target. A missing required view fails with an exception
 * naming the field. The four clickable views are also kept here so unbind can detach their
 * listeners, after which target's fields are null and a second unbind throws.
 */
package com.belridor.huhushop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can clear the click listener on this same view object.
   */
  private View view2131231020;

  private View view2131231024;

  private View view2131231022;

  private View view2131231028;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.flContanier = Utils.findRequiredViewAsType(source, R.id.fl_contanier, "field 'flContanier'", FrameLayout.class);
    target.ivHomeIcon = Utils.findRequiredViewAsType(source, R.id.iv_home_icon, "field 'ivHomeIcon'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // findRequiredView followed by castView keeps the plain View at hand, because it needs a
    // listener as well as the typed field.
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'llHome' and method 'onViewClicked'");
    target.llHome = Utils.castView(view, R.id.ll_home, "field 'llHome'", LinearLayout.class);
    view2131231020 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.iv_league_icon = Utils.findRequiredViewAsType(source, R.id.iv_league_icon, "field 'iv_league_icon'", ImageView.class);
    target.tv_league = Utils.findRequiredViewAsType(source, R.id.tv_league, "field 'tv_league'", TextView.class);
    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMycenterIcon = Utils.findRequiredViewAsType(source, R.id.iv_mycenter_icon, "field 'ivMycenterIcon'", ImageView.class);
    target.tvMycenter = Utils.findRequiredViewAsType(source, R.id.tv_mycenter, "field 'tvMycenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mycenter, "field 'll_mycenter' and method 'onViewClicked'");
    target.ll_mycenter = Utils.castView(view, R.id.ll_mycenter, "field 'll_mycenter'", LinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_league, "field 'll_league' and method 'onViewClicked'");
    target.ll_league = Utils.castView(view, R.id.ll_league, "field 'll_league'", LinearLayout.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound without a listener; MainActivity.onResume reads its children by position.
    target.ll_bottun_contian = Utils.findRequiredViewAsType(source, R.id.ll_bottun_contian, "field 'll_bottun_contian'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContanier = null;
    target.ivHomeIcon = null;
    target.tvHome = null;
    target.llHome = null;
    target.iv_league_icon = null;
    target.tv_league = null;
    target.ivOrderIcon = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.ivMycenterIcon = null;
    target.tvMycenter = null;
    target.ll_mycenter = null;
    target.ll_league = null;
    target.ll_bottun_contian = null;

    // Removing listeners stops these views from calling back into the activity after unbinding.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;

    this.target = null;
  }
}
