/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.builder.OptionsPickerBuilder: collects
 * the options picker's settings (only the setters the app calls) and builds the picker.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mSelectListener;
    private OnOptionsSelectChangeListener mChangeListener;
    private String mTitle;
    private int mDividerColor;
    private int mTextColorCenter;
    private int mTextSizeSp;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        mTitle = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        mTextColorCenter = textColorCenter;
        return this;
    }

    /**
     * Text size of the wheels, in sp.
     */
    public OptionsPickerBuilder setContentTextSize(int textSize) {
        mTextSizeSp = textSize;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        mChangeListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mTitle, mDividerColor, mTextColorCenter, mTextSizeSp,
                mSelectListener, mChangeListener);
    }
}
