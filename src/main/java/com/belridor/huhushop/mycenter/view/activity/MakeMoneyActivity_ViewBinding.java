/*
 * Connects MakeMoneyActivity to its layout: it fills the web view and progress bar fields and
 * routes taps on both images to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class MakeMoneyActivity_ViewBinding<T extends MakeMoneyActivity> implements Unbinder {
  protected T target;

  private View iv01View;

  private View iv02View;

  @UiThread
  public MakeMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes this lookup throw, so the layout must contain every id
    // used here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_01, "method 'onViewClicked'");
    iv01View = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts only one
    // InvitationActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_02, "method 'onViewClicked'");
    iv02View = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.pg1 = null;

    // Removing the listeners stops these views from keeping a reference to the activity once the
    // binding is released.
    iv01View.setOnClickListener(null);
    iv01View = null;
    iv02View.setOnClickListener(null);
    iv02View = null;

    this.target = null;
  }
}
