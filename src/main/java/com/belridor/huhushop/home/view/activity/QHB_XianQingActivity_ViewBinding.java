/*
 * Connects the views of the red envelope details screen to the activity's fields and later
 * disconnects them. The constructor finds each required view by id in the source view, casts it to
 * the field's type and stores it in the target; ButterKnife's findRequiredViewAsType throws if a
 * view is missing. unbind nulls those same fields and then drops the target, so the binding can be
 * cleared only once.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.belridor.huhushop.utils.BannerViewTest;

public class QHB_XianQingActivity_ViewBinding <T extends QHB_XianQingActivity>  implements Unbinder {
    /**
     * Kept from construction until unbind sets it to null; unbind uses that null to detect a
     * repeat call.
     */
    protected T target;

    @UiThread
    public QHB_XianQingActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each id matches its field name except banner_view, which goes to mBannerView, and
        // btn_lingqu, which goes to tv_lingqu. The quoted text names the field in the error raised
        // for a missing view.
        target.tv_qiangrs = Utils.findRequiredViewAsType(source, R.id.tv_qiangrs, "field 'tv_qiangrs'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_msgcontent = Utils.findRequiredViewAsType(source, R.id.tv_msgcontent, "field 'tv_msgcontent'", TextView.class);
        target.tv_jubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tv_jubao'", TextView.class);
        target.tv_fenx = Utils.findRequiredViewAsType(source, R.id.tv_fenx, "field 'tv_fenx'", TextView.class);
        target.iv_qiang = Utils.findRequiredViewAsType(source, R.id.iv_qiang, "field 'iv_qiang'", ImageView.class);
        target.ll_url = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'll_url'", LinearLayout.class);
        target.tv_guanggao = Utils.findRequiredViewAsType(source, R.id.tv_guanggao, "field 'tv_guanggao'", Button.class);
        target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerViewTest.class);
        target.tv_lingqu = Utils.findRequiredViewAsType(source, R.id.btn_lingqu, "field 'tv_lingqu'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_qiangrs = null;
        target.tv_name = null;
        target.tv_title = null;
        target.tv_msgcontent = null;
        target.tv_jubao = null;
        target.tv_fenx = null;
        target.iv_qiang = null;
        target.ll_url = null;
        target.tv_guanggao = null;
        target.iv_shop_head = null;
        target.mBannerView = null;
        target.tv_lingqu = null;

        // Clearing the reference last lets the activity be released and marks this binding as
        // used.
        this.target = null;
    }
}
