/*
 * Extends the header/footer list with an empty page that is inflated once and reused for the life
 * of the view. WrapRecyclerView.setAdapter calls onWrapAdapterCreated before it attaches each new
 * wrapper, and that hook hands the page to the wrapper. isShowEmptyPage then turns the page's
 * display on. The wrapper itself decides whether the page takes the place of the items, so the
 * page only appears while the inner adapter is empty.
 */
package com.altador.framework.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.belridor.huhushop.R;

/**
 * WrapRecyclerView that shows an empty page (framework_empty_page) in place of the items when
 * isShowEmptyPage() finds the adapter without items.
 */
public class WrapEmptyRecyclerView extends WrapRecyclerView {

    /**
     * Stays null until the first getEmptyView call, which inflates it; every later wrapper gets
     * this same instance.
     */
    private View mEmptyView;

    public WrapEmptyRecyclerView(Context context) {
        super(context);
    }

    public WrapEmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapEmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            // This view is passed as the parent only so the page's layout params resolve;
            // attachToRoot is false because the wrap adapter places the page as an item.
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.framework_empty_page, this, false);
        }
        return mEmptyView;
    }

    /**
     * A view of the empty page, e.g. R.id.tv_info (the message) or R.id.tv_goto_main.
     */
    public View getEmptyViewById(int id) {
        return getEmptyView().findViewById(id);
    }

    @Override
    void onWrapAdapterCreated(WrapRecyclerAdapter wrapAdapter) {
        wrapAdapter.setEmptyView(getEmptyView());
    }

    /**
     * Call after the data changed: shows the empty page while the adapter has no items.
     */
    public void isShowEmptyPage() {
        // There is nothing to show before setAdapter, or after setAdapter(null) has cleared the
        // wrapper.
        if (mWrapAdapter == null) {
            return;
        }
        // the "go shopping" button only shows on screens that gave it a click action
        View gotoMain = getEmptyView().findViewById(R.id.tv_goto_main);
        gotoMain.setVisibility(gotoMain.hasOnClickListeners() ? VISIBLE : GONE);
        // This only raises the flag and refreshes the whole list; if the inner adapter still has
        // items, the wrapper keeps showing them.
        mWrapAdapter.setShowEmpty(true);
    }
}
