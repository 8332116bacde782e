/*
 * Connects MyCenterFragment to its inflated layout. The constructor finds each required view by id
 * in the source view, casts it and stores it in the fragment's field. For eleven of these views it
 * also installs a debouncing click listener that forwards to onViewClicked. Each clickable view is
 * kept in a private field so that unbind can later remove its listener. unbind nulls all nineteen
 * fragment view fields, clears the listeners and drops the target; calling it again throws
 * IllegalStateException.
 */
package com.belridor.huhushop.mycenter.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCenterFragment_ViewBinding<T extends MyCenterFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These private fields hold only the views that received click listeners, so unbind can remove
   * them. Views bound without a listener are not kept here.
   */
  private View view2131230948;

  private View view2131230984;

  private View view2131230820;

  private View view2131231417;

  private View view2131231321;

  private View view2131231366;

  private View view2131231046;

  private View view2131231047;

  private View view2131231044;

  private View view2131231037;

  private View view2131231040;

  @UiThread
  public MyCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This one local is reused by every clickable block. Each block finds the view, casts it into
    // the fragment field, keeps it in its private field and then sets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bell, "field 'ivBell' and method 'onViewClicked'");
    target.ivBell = Utils.castView(view, R.id.iv_bell, "field 'ivBell'", ImageView.class);
    view2131230948 = view;
    // The library's debouncing listener lets rapid repeat taps through only once before it calls
    // doClick, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view is routed to the same onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info' and method 'onViewClicked'");
    target.ll_user_info = Utils.castView(view, R.id.ll_user_info, "field 'll_user_info'", LinearLayout.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no private reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress' and method 'onViewClicked'");
    target.tvReceiverAddress = Utils.castView(view, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enshrine, "field 'tvEnshrine' and method 'onViewClicked'");
    target.tvEnshrine = Utils.castView(view, R.id.tv_enshrine, "field 'tvEnshrine'", TextView.class);
    view2131231321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kufu, "field 'tvKufu' and method 'onViewClicked'");
    target.tvKufu = Utils.castView(view, R.id.tv_kufu, "field 'tvKufu'", TextView.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment writes the wallet balances into these three text views once a wallet reply with
    // code "1000" arrives.
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_todayRebate = Utils.findRequiredViewAsType(source, R.id.tv_todayRebate, "field 'tv_todayRebate'", TextView.class);
    target.tv_historyAmount = Utils.findRequiredViewAsType(source, R.id.tv_historyAmount, "field 'tv_historyAmount'", TextView.class);
    target.img_yqhy = Utils.findRequiredViewAsType(source, R.id.img_yqhy, "field 'img_yqhy'", ImageView.class);
    target.img_yqhys = Utils.findRequiredViewAsType(source, R.id.img_yqhys, "field 'img_yqhys'", ImageView.class);
    target.img_tgb = Utils.findRequiredViewAsType(source, R.id.img_tgb, "field 'img_tgb'", ImageView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_info'", TextView.class);
    // ll_yqhb and ll_yqkd both forward to onViewClicked, which passes a different invitation type
    // to InvitationActivity for each.
    view = Utils.findRequiredView(source, R.id.ll_yqhb, "field 'll_yqhb' and method 'onViewClicked'");
    target.ll_yqhb = Utils.castView(view, R.id.ll_yqhb, "field 'll_yqhb'", LinearLayout.class);
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yqkd, "field 'll_yqkd' and method 'onViewClicked'");
    target.ll_yqkd = Utils.castView(view, R.id.ll_yqkd, "field 'll_yqkd'", LinearLayout.class);
    view2131231047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wdqb, "field 'll_wdqb' and method 'onViewClicked'");
    target.ll_wdqb = Utils.castView(view, R.id.ll_wdqb, "field 'll_wdqb'", LinearLayout.class);
    view2131231044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tgg, "field 'll_tgg' and method 'onViewClicked'");
    target.ll_tgg = Utils.castView(view, R.id.ll_tgg, "field 'll_tgg'", LinearLayout.class);
    view2131231037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners
   * below are not cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target field serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment fields means the fragment stops pointing at views from a layout that is
    // being torn down.
    target.ivBell = null;
    target.ivSetting = null;
    target.ll_user_info = null;
    target.civHead = null;
    target.tvUserName = null;
    target.tvReceiverAddress = null;
    target.tvEnshrine = null;
    target.tvKufu = null;
    target.tv_balance = null;
    target.tv_todayRebate = null;
    target.tv_historyAmount = null;
    target.img_yqhy = null;
    target.img_yqhys = null;
    target.img_tgb = null;
    target.tv_info = null;
    target.ll_yqhb = null;
    target.ll_yqkd = null;
    target.ll_wdqb = null;
    target.ll_tgg = null;

    // Each listener is removed before its stored view reference is dropped. The listeners capture
    // target, so clearing them also removes the link from the views back to the fragment.
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231321.setOnClickListener(null);
    view2131231321 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231044.setOnClickListener(null);
    view2131231044 = null;
    view2131231037.setOnClickListener(null);
    view2131231037 = null;

    // Clearing target last makes any further unbind call fail at the check above.
    this.target = null;
  }
}
