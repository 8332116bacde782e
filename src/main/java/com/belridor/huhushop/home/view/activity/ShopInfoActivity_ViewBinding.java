/*
 * Connects a ShopInfoActivity's views to its fields through ButterKnife's Utils. The constructor
 * finds each view in the source and casts it to the field's type. It routes clicks on the buy
 * label, the minimum-price label and the basket icon to the target's onViewClicked. The clicked
 * views are also kept in fields so that unbind can remove their listeners.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapRecyclerView;

public class ShopInfoActivity_ViewBinding<T extends ShopInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can clear this view's click listener.
   */
  private View view2131231353;

  private View view2131231412;

  private View view2131230988;

  @UiThread
  public ShopInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, when the id is missing or the view has
    // another type.
    target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapRecyclerView.class);
    target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_is_buy_shop, "field 'tvIsBuyShop' and method 'onViewClicked'");
    target.tvIsBuyShop = Utils.castView(view, R.id.tv_is_buy_shop, "field 'tvIsBuyShop'", TextView.class);
    view2131231353 = view;
    // The debouncing listener lets one click through per short window, so a double tap does not
    // call onViewClicked twice.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.werList = null;
    target.smarRefush = null;
    target.tvIsBuyShop = null;
    target.tvQisonPrice = null;
    target.ivShopBasket = null;

    view2131231353.setOnClickListener(null);
    view2131231353 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;

    this.target = null;
  }
}
