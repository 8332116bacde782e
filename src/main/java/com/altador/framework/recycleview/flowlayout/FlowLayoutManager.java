/*
 * Places items left to right and starts a new line when the next item would pass the right
 * padding. Each line is as tall as its tallest item. mVerticalOffset holds the scroll amount, and
 * mTotalHeight holds the content height that bounds it. Every layout pass places all items and
 * then clamps the offset, and scrolling just moves the placed children.
 */
package com.altador.framework.recycleview.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and wraps to a new line when the width is used up, like text.
 * Scrolls vertically when the lines are taller than the view.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * This is the number of pixels scrolled from the top, kept in 0..max(0, mTotalHeight -
     * getHeight()).
     */
    private int mVerticalOffset;
    private int mTotalHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // All views are scrapped and every item is laid out again, including items that are off
        // screen.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mVerticalOffset = 0;
            mTotalHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // A new line starts only if the current line already holds an item, so an item wider
            // than the row gets its own line. For example, with left 0 and right 300, x 250 and
            // width 100 wrap to the next line.
            if (x + width > right && x > left) {
                // next line
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            // The current scroll is subtracted so a new layout keeps the same scroll position.
            layoutDecoratedWithMargins(child, x, y - mVerticalOffset, x + width, y + height - mVerticalOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mTotalHeight = y + lineHeight + getPaddingBottom();
        // This clamps the scroll after content shrinks. For example, with total 800 and height 600
        // the max is 200, so an offset of 300 moves children down 100 and becomes 200.
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        if (mVerticalOffset > maxOffset) {
            offsetChildrenVertical(mVerticalOffset - maxOffset);
            mVerticalOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mTotalHeight - getHeight());
        // For example, with max 200, offset 150 and dy 100, target is 200 and only 50 is consumed
        // and returned.
        int target = Math.max(0, Math.min(maxOffset, mVerticalOffset + dy));
        int consumed = target - mVerticalOffset;
        mVerticalOffset = target;
        // Children move opposite to the scroll direction by exactly the amount consumed.
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
