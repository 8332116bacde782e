/*
 * Connects a SeachShopActivity to its inflated layout using ButterKnife. The constructor looks up
 * each required view in source and stores it in the activity's field. For six views it also
 * installs a debouncing listener that forwards every tap to target.onViewClicked, and it keeps
 * those views in private fields so unbind can detach them. Binding needs the layout already in
 * place, and unbind may run only once; a second call throws.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

public class SeachShopActivity_ViewBinding<T extends SeachShopActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each private view field like this keeps a clickable view only so unbind can remove its
   * listener.
   */
  private View view2131230945;

  private View view2131231289;

  private View view2131231353;

  private View view2131231412;

  private View view2131230988;

  private View view2131230956;

  @UiThread
  public SeachShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class, so a layout change fails here at bind time rather than leaving a null field for
    // later.
    target.shop_list_root = Utils.findRequiredViewAsType(source, R.id.shop_list_root, "field 'shop_list_root'", RelativeLayout.class);
    target.ll_history_root = Utils.findRequiredViewAsType(source, R.id.ll_history_root, "field 'll_history_root'", LinearLayout.class);
    // A clickable view is found once and then cast, so the same View object feeds both the
    // activity field and the listener; the description string only appears in the exception
    // message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230945 = view;
    // DebouncingOnClickListener drops a click on any debounced view that arrives before the
    // current click has been handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id tv_seach must be an EditText in this layout, or binding fails.
    target.etSeach = Utils.findRequiredViewAsType(source, R.id.tv_seach, "field 'etSeach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smar_refush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smar_refush'", SmartRefreshLayout.class);
    // historyRecyle is bound to wer_list, an id that does not match the field name, so renaming
    // either one means updating this lookup.
    target.historyRecyle = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'historyRecyle'", WrapEmptyRecyclerView.class);
    target.wer_shop_list = Utils.findRequiredViewAsType(source, R.id.wer_shop_list, "field 'wer_shop_list'", WrapEmptyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_is_buy_shop, "field 'tvIsBuyShop' and method 'onViewClicked'");
    target.tvIsBuyShop = Utils.castView(view, R.id.tv_is_buy_shop, "field 'tvIsBuyShop'", TextView.class);
    view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qison_price, "field 'tvQisonPrice' and method 'onViewClicked'");
    target.tvQisonPrice = Utils.castView(view, R.id.tv_qison_price, "field 'tvQisonPrice'", TextView.class);
    view2131231412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_basket, "field 'ivShopBasket' and method 'onViewClicked'");
    target.ivShopBasket = Utils.castView(view, R.id.iv_shop_basket, "field 'ivShopBasket'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_delet gets a listener but no field, so the activity reaches it only through the View
    // argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_delet, "method 'onViewClicked'");
    view2131230956 = view;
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
    // Refuses a second unbind, which would otherwise call setOnClickListener on view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.shop_list_root = null;
    target.ll_history_root = null;
    target.ivBack = null;
    target.etSeach = null;
    target.tvCancle = null;
    target.smar_refush = null;
    target.historyRecyle = null;
    target.wer_shop_list = null;
    target.tvIsBuyShop = null;
    target.tvQisonPrice = null;
    target.ivShopBasket = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131231289.setOnClickListener(null);
    view2131231289 = null;
    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;

    // Cleared last so the guard above trips on any later call.
    this.target = null;
  }
}
