/*
 * onFinishInflate takes the content and menu from the single child's first two children. onMeasure
 * sets the content width to this view's width, so the menu starts just off the right edge. Touches
 * scroll normally until the finger lifts or the gesture is cancelled. At that point the scroll
 * offset decides whether to snap open to the menu width or back to 0. mOpen records the snapped
 * state, and the listener is told only about a change from closed to open.
 */
package com.belridor.huhushop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * Swipe-to-reveal row. Its one child is a horizontal LinearLayout holding the row content
 * (stretched to this view's width) followed by the menu; swiping left past half the menu
 * width opens the menu, anything less closes it again.
 */
public class SideslipView extends HorizontalScrollView {

    private View mContentView;
    private View mMenuView;
    private boolean mOpen;
    private OpenMenuListenr mOpenMenuListenr;

    public SideslipView(Context context) {
        this(context, null);
    }

    public SideslipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must supply a ViewGroup as the first child, holding the content at index 0
        // and the menu at index 1.
        ViewGroup container = (ViewGroup) getChildAt(0);
        mContentView = container.getChildAt(0);
        mMenuView = container.getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is applied only once it is known, and the layout params are edited before
        // super.onMeasure so the child is measured with them.
        if (mContentView != null && width > 0) {
            mContentView.getLayoutParams().width = width;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // super still receives the lift, so the scroll view ends its drag before the snap
            // below begins.
            super.onTouchEvent(ev);
            // Example: with a menu 160 px wide, a release at scroll 90 opens to 160, and a release
            // at 70 closes to 0.
            if (getScrollX() > getMenuWidth() / 2) {
                openMenu();
            } else {
                closeMenu();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private int getMenuWidth() {
        return mMenuView == null ? 0 : mMenuView.getWidth();
    }

    private void openMenu() {
        smoothScrollTo(getMenuWidth(), 0);
        // The listener fires only on the transition, so snapping open again while already open
        // stays silent.
        if (!mOpen) {
            mOpen = true;
            if (mOpenMenuListenr != null) {
                mOpenMenuListenr.onOpen();
            }
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        // Public so callers can close a row from outside; closing notifies no one.
        mOpen = false;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpenMenuListenr(OpenMenuListenr openMenuListenr) {
        this.mOpenMenuListenr = openMenuListenr;
    }

    public interface OpenMenuListenr {
        void onOpen();
    }
}
