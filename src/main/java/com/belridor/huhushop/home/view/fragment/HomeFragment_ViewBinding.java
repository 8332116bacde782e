/*
 * Binds the views of a HomeFragment layout to the fragment's fields and sends clicks on two of
 * them to the fragment. The constructor looks each view up under the source view, assigns it to
 * the target, and keeps its own references to the two clickable views. unbind nulls every field
 * the constructor set, removes those two click listeners and drops the target, so it can run only
 * once per binding.
 */
package com.belridor.huhushop.home.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belridor.huhushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.altador.framework.recycleview.WrapRecyclerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View tvLocationView;
    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This throws if the id is missing under source; the quoted text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        tvLocationView = view;
        // The debouncing listener drops clicks that arrive before the current one has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);

        View view1;
        view1 = Utils.findRequiredView(source, R.id.rl_car, "field 'rlCar' and method 'onViewClicked'");
        target.rlCar = Utils.castView(view1, R.id.rl_car, "field 'rlCar'", RelativeLayout.class);
        rlCarView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both clickable views call the same handler, so the clicked view passed in is the
                // only thing that tells the location label from the car row.
                target.onViewClicked(clicked);
            }
        });
        target.iv_seven_minutes = Utils.findRequiredViewAsType(source, R.id.iv_seven_minutes, "field 'iv_seven_minutes'", ImageView.class);
        target.iv_out_shop_store = Utils.findRequiredViewAsType(source, R.id.iv_out_shop_store, "field 'iv_out_shop_store'", ImageView.class);
        target.smar_refush = Utils.findRequiredViewAsType(source, R.id.smar_refush, "field 'smar_refush'", SmartRefreshLayout.class);
        target.wrcycleList= Utils.findRequiredViewAsType(source, R.id.wrcycle_list, "field 'wrcycleList'", WrapRecyclerView.class);
    }

    private View rlCarView;
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here instead of touching the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvLocation = null;
        target.ivCar = null;
        target.tvCarNumber = null;
        target.rlCar = null;
        target.iv_seven_minutes = null;
        target.iv_out_shop_store = null;
        target.smar_refush = null;
        target.wrcycleList = null;

        // The listener holds the target, so clearing it stops a later click from calling into a
        // fragment whose fields are now null.
        tvLocationView.setOnClickListener(null);
        tvLocationView = null;

        rlCarView.setOnClickListener(null);
        rlCarView = null;

        this.target = null;
    }
}
