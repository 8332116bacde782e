/*
 * Watches a RecyclerView and, each time scrolling settles, reports one of three positions to the
 * listener given at construction. Top is checked before bottom. The in-between case also says
 * whether the first or last item is on screen.
 */
package com.belridor.huhushop.core.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Tells when a RecyclerView's scrolling stops at the top, at the bottom, or somewhere between.
 */
public class RecycleViewScrollHelper extends RecyclerView.OnScrollListener {

    private final OnScrollPositionChangedListener mListener;

    public RecycleViewScrollHelper(OnScrollPositionChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * Added as a scroll listener, so the view's setOnScrollListener does not replace it.
     */
    public void attachToRecycleView(RecyclerView recyclerView) {
        // Each call adds another registration, so attach once per view or the callbacks repeat.
        recyclerView.addOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || mListener == null) {
            return;
        }
        boolean atTop = !recyclerView.canScrollVertically(-1);
        boolean atBottom = !recyclerView.canScrollVertically(1);
        // A list shorter than the view cannot scroll either way, so both flags are true and only
        // onScrollToTop fires.
        if (atTop) {
            mListener.onScrollToTop();
        } else if (atBottom) {
            mListener.onScrollToBottom();
        } else {
            boolean topVisible = false;
            boolean bottomVisible = false;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linear = (LinearLayoutManager) layoutManager;
                topVisible = linear.findFirstVisibleItemPosition() == 0;
                // With 20 items and position 19 as the last visible, bottomVisible is true even if
                // that item is only partly shown. Other layout managers leave both flags false.
                bottomVisible = linear.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
            }
            mListener.onScrollToUnknown(topVisible, bottomVisible);
        }
    }

    public interface OnScrollPositionChangedListener {
        void onScrollToTop();

        void onScrollToBottom();

        void onScrollToUnknown(boolean isTopViewVisible, boolean isBottomViewVisible);
    }
}
