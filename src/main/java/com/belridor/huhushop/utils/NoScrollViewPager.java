/*
 * Turns off finger paging by never claiming touch events, neither intercepting them from the
 * children nor consuming them itself.
 */
package com.belridor.huhushop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only through setCurrentItem, not by swiping.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false lets every touch reach the page's children instead of being taken as a
        // drag.
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Unconsumed touches go back up to the parent, so this pager never scrolls from a swipe.
        return false;
    }
}
