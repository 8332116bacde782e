/*
 * Looks up the recycler view and refresh layout of SystmeMsgActivity by id, stores them in its
 * fields and nulls them on unbind. It sets no listeners, because the activity wires its own
 * refresh callbacks.
 */
package com.belridor.huhushop.mycenter.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapEmptyRecyclerView;

/**
 * 系统通知
 */

public class SystmeMsgActivity_ViewBinding<T extends SystmeMsgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SystmeMsgActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the requested type, so a layout
        // mismatch fails at bind time.
        target.werList = Utils.findRequiredViewAsType(source, R.id.wer_list, "field 'werList'", WrapEmptyRecyclerView.class);
        target.smarRefush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smarRefush'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.werList = null;
        target.smarRefush = null;

        this.target = null;
    }
}
