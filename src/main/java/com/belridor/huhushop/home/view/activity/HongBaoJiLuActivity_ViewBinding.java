/*
 * Binds the ten annotated views of HongBaoJiLuActivity. The constructor looks each one up by id in
 * the source view and stores it in the activity's field, cast to that field's type, and unbind
 * sets the fields back to null. Binding must run before the activity uses any of these fields, and
 * each binding can be unbound once.
 */
package com.belridor.huhushop.home.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class HongBaoJiLuActivity_ViewBinding<T extends HongBaoJiLuActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; null once unbind has run.
     */
    protected T target;

    @UiThread
    public HongBaoJiLuActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type. A layout change that drops or retypes one of
        // these views therefore fails here, at bind time.
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", ImageView.class);
        target.tv_hbjl = Utils.findRequiredViewAsType(source, R.id.tv_hbjl, "field 'tv_hbjl'", TextView.class);
        target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
        target.tv_geshu = Utils.findRequiredViewAsType(source, R.id.tv_geshu, "field 'tv_geshu'", TextView.class);
        target.tv_paiming = Utils.findRequiredViewAsType(source, R.id.tv_paiming, "field 'tv_paiming'", TextView.class);
        target.rv_geshu = Utils.findRequiredViewAsType(source, R.id.rv_geshu, "field 'rv_geshu'", RecyclerView.class);
        target.tv_goto_plaform = Utils.findRequiredViewAsType(source, R.id.tv_goto_plaform, "field 'tv_goto_plaform'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_location = null;
        target.tv_hbjl = null;
        target.iv_shop_head = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_tx = null;
        target.tv_geshu = null;
        target.tv_paiming = null;
        target.rv_geshu = null;
        target.tv_goto_plaform = null;

        // Dropping the reference releases the activity and marks this binding as cleared for the
        // check above.
        this.target = null;
    }
}
