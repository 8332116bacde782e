/*
 * Stores the last call time in a static field shared by every caller, so the one-second check
 * spans all buttons in the process.
 */
package com.belridor.huhushop.utils;

/**
 * Click debounce.
 */
public class AnimationHelper {

    private static final long MIN_CLICK_INTERVAL = 1000;
    private static long sLastClickTime;

    /**
     * True when this click comes less than a second after the previous one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - sLastClickTime < MIN_CLICK_INTERVAL;
        // Updated even for a rejected click, so taps arriving every 900 ms are all reported as
        // fast.
        sLastClickTime = now;
        return fast;
    }
}
