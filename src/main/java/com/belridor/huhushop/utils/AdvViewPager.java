/*
 * A ViewPager that asks its parent to stop intercepting touch events whenever it handles one.
 */
package com.belridor.huhushop.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AdvViewPager extends ViewPager {

    public AdvViewPager(Context context,AttributeSet attrs){
        super(context,attrs);


    }
    public AdvViewPager(Context context) {
        super(context);


    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    //此方法决定垂直滑动冲突问题
    public boolean onTouchEvent(MotionEvent ev) {
        // Runs before super, so the parent leaves the rest of the gesture to the pager.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
