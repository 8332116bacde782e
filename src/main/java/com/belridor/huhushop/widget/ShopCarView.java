/*
 * Inflates the stepper layout into this LinearLayout and keeps the count in mNumber. setNumber
 * clamps the count at 0 and mirrors it into the text and into the visibility of minus and count.
 * Plus and minus clicks follow the same order: check the interceptor, change the count through
 * setNumber, then report the new count to the listener. Calling setNumber from outside updates the
 * display without notifying the listener.
 */
package com.belridor.huhushop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belridor.huhushop.R;

/**
 * Quantity stepper of a goods row: [-] count [+]. The minus button and the count hide at 0.
 * Each click first asks the Interceptor (true blocks it), then reports the new count.
 */
public class ShopCarView extends LinearLayout {

    private final TextView mRemoveView;
    private final TextView mNumberView;
    private int mNumber;
    private Interceptor mInterceptor;
    private OnShopCarViewClickLisenter mLisenter;

    public ShopCarView(Context context) {
        this(context, null);
    }

    public ShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.framework_shop_car_view, this, true);
        mRemoveView = (TextView) findViewById(R.id.tv_shop_car_remove);
        mNumberView = (TextView) findViewById(R.id.tv_shop_car_number);
        TextView addView = (TextView) findViewById(R.id.tv_shop_car_add);
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIntercepted()) {
                    return;
                }
                setNumber(mNumber + 1);
                if (mLisenter != null) {
                    mLisenter.add(mNumber);
                }
            }
        });
        mRemoveView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus at 0 returns before the interceptor is asked, so it is never consulted for
                // a step that cannot happen.
                if (mNumber <= 0 || isIntercepted()) {
                    return;
                }
                // Example: at count 1, minus calls setNumber(0), which hides minus and the count,
                // then reports remove(0).
                setNumber(mNumber - 1);
                if (mLisenter != null) {
                    mLisenter.remove(mNumber);
                }
            }
        });
        // Starts at 0, so at first only the plus button is visible.
        setNumber(0);
    }

    private boolean isIntercepted() {
        return mInterceptor != null && mInterceptor.isInterceptor();
    }

    public void setNumber(int number) {
        // Negative input is stored as 0; setNumber(-3) leaves the count at 0 and hides minus and
        // count.
        mNumber = Math.max(0, number);
        mNumberView.setText(String.valueOf(mNumber));
        // GONE rather than INVISIBLE, so the hidden views take up no space in the row.
        int visibility = mNumber > 0 ? VISIBLE : GONE;
        mRemoveView.setVisibility(visibility);
        mNumberView.setVisibility(visibility);
    }

    public void setInterceptor(Interceptor interceptor) {
        this.mInterceptor = interceptor;
    }

    public void setOnShopCarViewClickLisenter(OnShopCarViewClickLisenter lisenter) {
        this.mLisenter = lisenter;
    }

    /**
     * Asked before every change; returning true blocks it.
     */
    public interface Interceptor {
        boolean isInterceptor();
    }

    public interface OnShopCarViewClickLisenter {
        /**
         * Receives the count after the increment has been applied.
         */
        void add(int newCount);

        void remove(int newCount);
    }
}
