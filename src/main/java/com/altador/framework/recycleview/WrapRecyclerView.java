/*
 * Keeps header and footer view lists that outlive any one adapter and wraps each adapter it is
 * given in a WrapRecyclerAdapter that shares those lists. A subclass can prepare each new wrapper
 * through onWrapAdapterCreated before the wrapper is attached. The package-visible mWrapAdapter
 * lets subclasses reach the current wrapper.
 */
package com.altador.framework.recycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with header and footer views, added by wrapping the adapter it is given.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * These lists are handed to every wrapper by reference, so headers added before or after
     * setAdapter both take effect.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    WrapRecyclerAdapter mWrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            // Releasing unregisters the old wrapper's observer, so the previous inner adapter
            // stops driving a wrapper that is no longer shown.
            mWrapAdapter.release();
            mWrapAdapter = null;
        }
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapRecyclerAdapter(adapter, mHeaderViews, mFooterViews);
        // The hook runs before super.setAdapter, so the first layout already sees whatever the
        // subclass set up.
        onWrapAdapterCreated(mWrapAdapter);
        super.setAdapter(mWrapAdapter);
    }

    void onWrapAdapterCreated(WrapRecyclerAdapter wrapAdapter) {
    }

    public void addHeaderView(View view) {
        // A view already in the list is ignored, so no view is added twice.
        if (!mHeaderViews.contains(view)) {
            mHeaderViews.add(view);
            if (mWrapAdapter != null) {
                // Every later position shifts, so the whole wrapped list is refreshed.
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }

    public void addFooterView(View view) {
        if (!mFooterViews.contains(view)) {
            mFooterViews.add(view);
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    }
}
