/*
 * Fills the fragment's three layout fields from the inflated view and clears them on unbind. Each
 * lookup requires a view with the given id and type and throws if none matches. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class ChangJFragment_ViewBinding<T extends ChangJFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChangJFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_ttz = Utils.findRequiredViewAsType(source, R.id.ll_ttz, "field 'll_ttz'", LinearLayout.class);
    target.ll_qhb = Utils.findRequiredViewAsType(source, R.id.ll_qhb, "field 'll_qhb'", LinearLayout.class);
    target.ll_yhb = Utils.findRequiredViewAsType(source, R.id.ll_yhb, "field 'll_yhb'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_ttz = null;
    target.ll_qhb = null;
    target.ll_yhb = null;

    // With target null, the check at the start of unbind rejects any later call.
    this.target = null;
  }
}
