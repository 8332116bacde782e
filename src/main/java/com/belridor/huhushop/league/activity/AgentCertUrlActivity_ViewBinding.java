/*
 * Butter Knife binding for AgentCertUrlActivity. The constructor finds the certificate image and
 * the back text in the root view and assigns them to the activity, throwing if either is missing
 * or has another type. unbind clears both fields and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.belridor.huhushop.league.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;

public class AgentCertUrlActivity_ViewBinding<T extends AgentCertUrlActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AgentCertUrlActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.img_sqs = Utils.findRequiredViewAsType(source, R.id.img_sqs, "field 'img_sqs'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.img_sqs = null;
        target.tv_back = null;

        this.target = null;
    }
}
