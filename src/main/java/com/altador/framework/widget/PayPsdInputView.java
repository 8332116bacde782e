/*
 * Turns an EditText into a six-box numeric password field and runs a set-and-confirm flow over it.
 * Input is limited to six digits, and onDraw draws it as boxes and dots instead of text. A
 * TextWatcher catches the sixth digit, empties the field and hands the whole entry to
 * onInputComplete. That method compares the entry with the stored first entry and reports the
 * outcome through the OnSettingListener. The stored entry and the mismatch count live in the view
 * for its whole life.
 */
package com.altador.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import com.belridor.huhushop.R;

/**
 * Six-digit payment password input drawn as six boxes with a dot per typed digit.
 * The first complete entry goes to onOneInputComplet and the boxes clear for a confirmation
 * entry; the confirmation goes to onEqual when it matches the first, else to onError with the
 * number of mismatches so far (and clears again).
 */
public class PayPsdInputView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private OnSettingListener mSettingListener;
    /**
     * Null until the first complete entry. Nothing in this class clears it, so every later entry
     * is compared against it.
     */
    private String mFirstPassword;
    /**
     * Counts mismatches over the life of the view and is passed to onError after each increment,
     * so the first mismatch reports 1.
     */
    private int mErrorCount;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps the text at six characters, so the watcher's length-6 branch fires once per entry.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(ContextCompat.getColor(context, R.color.views_white));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(dp(1));
        mBoxPaint.setColor(ContextCompat.getColor(context, R.color.views_line));
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(ContextCompat.getColor(context, R.color.views_text_dark));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == PASSWORD_LENGTH) {
                    // Read before clearing, because clear() empties this same Editable. Clearing
                    // runs the watcher again with length 0, which does nothing.
                    String password = s.toString();
                    s.clear();
                    // Called after the clear, so the listener sees empty boxes and the user can
                    // type the next entry at once.
                    onInputComplete(password);
                }
            }
        });
    }

    private void onInputComplete(String password) {
        if (mFirstPassword == null) {
            mFirstPassword = password;
            if (mSettingListener != null) {
                mSettingListener.onOneInputComplet(password);
            }
        } else if (mFirstPassword.equals(password)) {
            if (mSettingListener != null) {
                mSettingListener.onEqual(password);
            }
        } else {
            mErrorCount++;
            if (mSettingListener != null) {
                mSettingListener.onError(mErrorCount);
            }
        }
    }

    public void setOnSettingListener(OnSettingListener settingListener) {
        this.mSettingListener = settingListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applies only when the parent does not fix the height. For example, a measured width of
        // 360 px gives a height of 60 px, which makes six boxes of 60 × 60.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // square boxes
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth() / PASSWORD_LENGTH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything is inset by half the stroke width so the outer border is not clipped at the
        // view's edges. super.onDraw is never called, so the EditText's own text never appears.
        float half = mBoxPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - 2 * half) / PASSWORD_LENGTH;
        float height = getHeight() - 2 * half;
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(mRect, mBoxPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, half, x, half + height, mBoxPaint);
        }
        int typed = getText().length();
        // Example: a width of 361 px, a height of 61 px and a 1 px stroke give half = 0.5,
        // boxWidth = 60, height = 60 and a dot radius of 7.5. The dots are centred at x = 30.5,
        // 90.5 and so on.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < typed; i++) {
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, half + height / 2, radius, mDotPaint);
        }
    }

    private float dp(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnSettingListener {
        /** the first complete entry */
        void onOneInputComplet(String pwd);

        /** the confirmation matches the first entry */
        void onEqual(String pwd);

        /** the confirmation differs; count mismatches so far */
        void onError(int count);
    }

    public interface onPasswordListener {
        void inputFinished(String inputPsd);

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);
    }
}
