/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: up to three
 * wheels of options, either linked (setPicker: the second list follows the first, the third the
 * second) or independent (setNPicker); 确定 hands the chosen indexes to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener mSelectListener;
    private final OnOptionsSelectChangeListener mChangeListener;
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;

    private boolean mLinked;
    private List<List<T>> mLinked2;
    private List<List<List<T>>> mLinked3;

    public OptionsPickerView(Context context, String title, int dividerColor, int textColorCenter, int textSizeSp,
                             OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener) {
        super(context, title, dividerColor, textColorCenter, textSizeSp, false);
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinked) {
                    if (picker == mWheel1) {
                        fillLinked2(0, 0);
                    } else if (picker == mWheel2) {
                        fillLinked3(0);
                    }
                }
                if (mChangeListener != null) {
                    mChangeListener.onOptionsSelectChanged(value(mWheel1), value(mWheel2), value(mWheel3));
                }
            }
        };
        mWheel1.setOnValueChangedListener(onChange);
        mWheel2.setOnValueChangedListener(onChange);
        mWheel3.setOnValueChangedListener(onChange);
    }

    /**
     * Linked lists: options2.get(i) belongs to the i-th first option, options3.get(i).get(j) to
     * the j-th second option under it. A null list hides its wheel.
     */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mLinked = true;
        mLinked2 = options2;
        mLinked3 = options3;
        setItems(mWheel1, options1, 0);
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillLinked2(0, 0);
    }

    /**
     * Three independent lists. A null list hides its wheel.
     */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        mLinked = false;
        mLinked2 = null;
        mLinked3 = null;
        setItems(mWheel1, options1, 0);
        setItems(mWheel2, options2, 0);
        setItems(mWheel3, options3, 0);
        mWheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        mWheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Selects the given indexes (each kept within its list).
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        mWheel1.setValue(Math.max(mWheel1.getMinValue(), Math.min(option1, mWheel1.getMaxValue())));
        if (mLinked) {
            fillLinked2(option2, option3);
        } else {
            mWheel2.setValue(Math.max(mWheel2.getMinValue(), Math.min(option2, mWheel2.getMaxValue())));
            mWheel3.setValue(Math.max(mWheel3.getMinValue(), Math.min(option3, mWheel3.getMaxValue())));
        }
    }

    private void fillLinked2(int select2, int select3) {
        if (mLinked2 != null) {
            int index1 = mWheel1.getValue();
            setItems(mWheel2, index1 < mLinked2.size() ? mLinked2.get(index1) : null, select2);
        }
        fillLinked3(select3);
    }

    private void fillLinked3(int select3) {
        if (mLinked3 == null) {
            return;
        }
        int index1 = mWheel1.getValue();
        int index2 = mWheel2.getValue();
        List<List<T>> under1 = index1 < mLinked3.size() ? mLinked3.get(index1) : null;
        setItems(mWheel3, under1 != null && index2 < under1.size() ? under1.get(index2) : null, select3);
    }

    private static int value(NumberPicker wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getValue() : 0;
    }

    @Override
    protected void onSubmit() {
        if (mSelectListener != null) {
            // Passes null as the View argument, whereas the library passes the view that was
            // clicked to confirm.
            mSelectListener.onOptionsSelect(value(mWheel1), value(mWheel2), value(mWheel3), null);
        }
    }
}
