/*
 * Binds ShopStoreActivity's layout views to the activity's fields through ButterKnife, and sends
 * clicks from eight of them to its single onViewClicked handler. The constructor finds each view
 * by resource id inside the source view and casts it to the field's type. For a clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind reverses this
 * by nulling the activity's fields and detaching each listener. It can run only once per binding,
 * because a second call finds target null and throws.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class ShopStoreActivity_ViewBinding<T extends ShopStoreActivity> implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null as its last step, which
   * marks the binding as released.
   */
  protected T target;

  /**
   * This and the seven similar private fields keep the clickable views, so unbind can still remove
   * their listeners after the activity's own references are nulled.
   */
  private View viewIvBank;

  private View viewIvSeach;

  private View viewIvEnshrine;

  private View viewIvShare;

  private View viewTvIsBuyShop;

  private View viewTvQisonPrice;

  private View viewIvShopBasket;

  private View viewIvPhone;

  @UiThread
  public ShopStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bank, "field 'ivBank' and method 'onViewClicked'");
    target.ivBank = Utils.castView(view, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    viewIvBank = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind sets the listener to null. All eight listeners pass the clicked view, so
    // onViewClicked must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seach, "field 'ivSeach' and method 'onViewClicked'");
    target.ivSeach = Utils.castView(view, R.id.iv_seach, "field 'ivSeach'", ImageView.class);
    viewIvSeach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enshrine, "field 'ivEnshrine' and method 'onViewClicked'");
    target.ivEnshrine = Utils.castView(view, R.id.iv_enshrine, "field 'ivEnshrine'", ImageView.class);
    viewIvEnshrine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast in one call and need no private field, since
    // unbind has no listener to remove from them.
    target.llNavigation = Utils.findRequiredViewAsType(source, R.id.ll_navigation, "field 'llNavigation'", LinearLayout.class);
    target.tvShopStoreName = Utils.findRequiredViewAsType(source, R.id.tv_shop_store_name, "field 'tvShopStoreName'", TextView.class);
    target.tvShopStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_store_address, "field 'tvShopStoreAddress'", TextView.class);
    target.tvKm = Utils.findRequiredViewAsType(source, R.id.tv_km, "field 'tvKm'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivShopHead = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
    target.recycleTypeList = Utils.findRequiredViewAsType(source, R.id.recycle_type_list, "field 'recycleTypeList'", RecyclerView.class);
    target.flContanier = Utils.findRequiredViewAsType(source, R.id.fl_contanier, "field 'flContanier'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_is_buy_shop, "field 'tvIsBuyShop' and method 'onViewClicked'");
    target.tvIsBuyShop = Utils.castView(view, R.id.tv_is_buy_shop, "field 'tvIsBuyShop'", TextView.class);
    viewTvIsBuyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qison_price, "field 'tvQisonPrice' and method 'onViewClicked'");
    target.tvQisonPrice = Utils.castView(view, R.id.tv_qison_price, "field 'tvQisonPrice'", TextView.class);
    viewTvQisonPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_basket, "field 'ivShopBasket' and method 'onViewClicked'");
    target.ivShopBasket = Utils.castView(view, R.id.iv_shop_basket, "field 'ivShopBasket'", ImageView.class);
    viewIvShopBasket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity field is named iv_phone, while the private field follows the viewIvPhone
    // pattern used by the others.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onViewClicked'");
    target.iv_phone = Utils.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, since the first one ends by setting this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBank = null;
    target.ivSeach = null;
    target.ivEnshrine = null;
    target.ivShare = null;
    target.llNavigation = null;
    target.tvShopStoreName = null;
    target.tvShopStoreAddress = null;
    target.tvKm = null;
    target.rlHead = null;
    target.ivShopHead = null;
    target.recycleTypeList = null;
    target.flContanier = null;
    target.tvIsBuyShop = null;
    target.tvQisonPrice = null;
    target.ivShopBasket = null;
    target.iv_phone = null;

    // Listeners are removed through the private fields because the activity's fields were nulled
    // above. Each private field is nulled only after its listener is cleared.
    viewIvBank.setOnClickListener(null);
    viewIvBank = null;
    viewIvSeach.setOnClickListener(null);
    viewIvSeach = null;
    viewIvEnshrine.setOnClickListener(null);
    viewIvEnshrine = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvIsBuyShop.setOnClickListener(null);
    viewTvIsBuyShop = null;
    viewTvQisonPrice.setOnClickListener(null);
    viewTvQisonPrice = null;
    viewIvShopBasket.setOnClickListener(null);
    viewIvShopBasket = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;

    // Clearing target makes any later unbind call throw instead of touching views that were
    // already released.
    this.target = null;
  }
}
