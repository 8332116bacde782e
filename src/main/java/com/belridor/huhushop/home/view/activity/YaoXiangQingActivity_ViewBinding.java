/*
 * Links each bound view field of YaoXiangQingActivity to its view in the layout, and unbind clears
 * them again. It can unbind once only, because it drops its target after the first call.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class YaoXiangQingActivity_ViewBinding<T extends YaoXiangQingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public YaoXiangQingActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the id is absent or has another view
        // type, so the layout must contain all eleven views.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_hongbao, "field 'webView'", WebView.class);
        target.tv_renshu = Utils.findRequiredViewAsType(source, R.id.tv_renshu, "field 'tv_renshu'", TextView.class);
        target.tv_jubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tv_jubao'", TextView.class);
        target.tv_lingqu = Utils.findRequiredViewAsType(source, R.id.tv_lingqu, "field 'tv_lingqu'", TextView.class);
        target.tv_fenx = Utils.findRequiredViewAsType(source, R.id.tv_fenx, "field 'tv_fenx'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_guanggao = Utils.findRequiredViewAsType(source, R.id.tv_guanggao, "field 'tv_guanggao'", TextView.class);
        target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
        target.tv_sj = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'tv_sj'", TextView.class);
        target.img_gif = Utils.findRequiredViewAsType(source, R.id.img_gif, "field 'img_gif'", ImageView.class);
        target.ll_dp = Utils.findRequiredViewAsType(source, R.id.ll_dp, "field 'll_dp'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.webView = null;
        target.tv_renshu = null;
        target.tv_jubao = null;
        target.tv_lingqu = null;
        target.tv_fenx = null;
        target.tv_name = null;
        target.tv_guanggao = null;
        target.iv_shop_head = null;
        target.tv_sj = null;
        target.img_gif = null;
        target.ll_dp = null;

        // Dropping the target is what makes any later unbind call fail at the check above.
        this.target = null;
    }
}
