/*
 * Binds the two views of SettingBankPwdActivity by id into its fields and nulls them on unbind. No
 * click listeners are set here, because the activity registers the password widget's listener
 * itself.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.altador.framework.widget.PayPsdInputView;

public class SettingBankPwdActivity_ViewBinding<T extends SettingBankPwdActivity> implements Unbinder {
    protected T target;


    @UiThread
    public SettingBankPwdActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws at bind time if the id is missing or the view is of another type.
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.payInputPwd = Utils.findRequiredViewAsType(source, R.id.pay_input_pwd, "field 'payInputPwd'", PayPsdInputView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvDes = null;
        target.payInputPwd = null;



        this.target = null;
    }
}
