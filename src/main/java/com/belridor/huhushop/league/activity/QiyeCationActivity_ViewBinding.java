/*
 * Connects QiyeCationActivity to its layout. It looks up the four image views and four text fields
 * from source, stores them in the activity's fields, and routes clicks on the images and on tv_ok
 * to onViewClicked. The clickable views are also kept in this object so that unbind can remove
 * their listeners and drop every reference.
 */
package com.belridor.huhushop.league.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class QiyeCationActivity_ViewBinding<T extends QiyeCationActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held only for unbind; tvOkView is the only reference to tv_ok, which has
   * no field in the activity.
   */
  private View iv1View;

  private View iv2View;

  private View iv3View;

  private View imgZpView;

  private View tvOkView;

  @UiThread
  public QiyeCationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent from
    // the layout, and castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onViewClicked'");
    target.iv_1 = Utils.castView(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
    iv1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not open the selector twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'iv_2' and method 'onViewClicked'");
    target.iv_2 = Utils.castView(view, R.id.iv_2, "field 'iv_2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_3, "field 'iv_3' and method 'onViewClicked'");
    target.iv_3 = Utils.castView(view, R.id.iv_3, "field 'iv_3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_qiye_name = Utils.findRequiredViewAsType(source, R.id.et_qiye_name, "field 'et_qiye_name'", EditText.class);
    target.et_qiye_zp = Utils.findRequiredViewAsType(source, R.id.et_qiye_zp, "field 'et_qiye_zp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_zp, "field 'img_zp' and method 'onViewClicked'");
    target.img_zp = Utils.castView(view, R.id.img_zp, "field 'img_zp'", ImageView.class);
    imgZpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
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
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.et_name = null;
    target.et_number = null;
    target.et_qiye_name = null;
    target.et_qiye_zp = null;
    target.img_zp = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which capture
    // target.
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    imgZpView.setOnClickListener(null);
    imgZpView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;

    this.target = null;
  }
}
