/*
 * Drives a text button through three states: disabled while a code is requested, disabled with a
 * per-second countdown, and enabled again. One Runnable posted to a main-thread Handler runs the
 * countdown. Every state change first removes any pending tick, so at most one tick is queued at a
 * time.
 */
package com.altador.framework.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * "Get SMS code" button: waite() while the code is requested, startClock(60) counts down after
 * it was sent, and reGetCode() (also at the end of the countdown) lets the user ask again.
 */
public class VerificationButton extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Reached one second after the text showed 1s. So startClock(60) shows 60s down to 1s
            // and re-enables the button after about 60 seconds, while startClock(0) re-enables it
            // at once.
            if (mSecondsLeft <= 0) {
                reGetCode();
                return;
            }
            setText(mSecondsLeft + "s后重新获取");
            mSecondsLeft--;
            mHandler.postDelayed(this, 1000);
        }
    };

    public VerificationButton(Context context) {
        super(context);
    }

    public VerificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The code is being requested: not clickable.
     */
    public void waite() {
        mHandler.removeCallbacks(mTick);
        setEnabled(false);
        setText("发送中...");
    }

    /**
     * The code was sent: count down the given seconds, then offer to get it again.
     */
    public void startClock(long seconds) {
        mHandler.removeCallbacks(mTick);
        setEnabled(false);
        mSecondsLeft = seconds;
        mTick.run();
    }

    public void reGetCode() {
        mHandler.removeCallbacks(mTick);
        setEnabled(true);
        setText("重新获取");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending tick so the countdown does not keep running on a view that is no
        // longer shown.
        mHandler.removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
