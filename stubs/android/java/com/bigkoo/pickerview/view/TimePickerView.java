/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView: wheels for year,
 * month, day, hour, minute and second (each shown or not, as setType says), starting at the
 * current time; 确定 hands the chosen Date to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener mSelectListener;
    private final OnTimeSelectChangeListener mChangeListener;
    private final NumberPicker mYear;
    private final NumberPicker mMonth;
    private final NumberPicker mDay;
    private final NumberPicker mHour;
    private final NumberPicker mMinute;
    private final NumberPicker mSecond;

    /**
     * @param type which of year, month, day, hour, minute, second to show (null shows all)
     */
    public TimePickerView(Context context, boolean[] type, boolean isDialog,
                          OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener) {
        super(context, null, 0, 0, 0, isDialog);
        mSelectListener = selectListener;
        mChangeListener = changeListener;
        mYear = addWheel();
        mMonth = addWheel();
        mDay = addWheel();
        mHour = addWheel();
        mMinute = addWheel();
        mSecond = addWheel();

        Calendar now = Calendar.getInstance();
        setTexts(mYear, numbers(START_YEAR, END_YEAR, "年"), now.get(Calendar.YEAR) - START_YEAR);
        setTexts(mMonth, numbers(1, 12, "月"), now.get(Calendar.MONTH));
        setTexts(mDay, numbers(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), "日"), now.get(Calendar.DAY_OF_MONTH) - 1);
        setTexts(mHour, numbers(0, 23, "时"), now.get(Calendar.HOUR_OF_DAY));
        setTexts(mMinute, numbers(0, 59, "分"), now.get(Calendar.MINUTE));
        setTexts(mSecond, numbers(0, 59, "秒"), now.get(Calendar.SECOND));

        NumberPicker[] wheels = {mYear, mMonth, mDay, mHour, mMinute, mSecond};
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == mYear || picker == mMonth) {
                    fitDays();
                }
                if (mChangeListener != null) {
                    mChangeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setOnValueChangedListener(onChange);
            // A null type leaves all six wheels visible here, whereas the library's default type
            // shows only year, month and day.
            if (type != null && i < type.length && !type[i]) {
                wheels[i].setVisibility(View.GONE);
            }
        }
    }

    private static String[] numbers(int from, int to, String unit) {
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (from + i) + unit;
        }
        return texts;
    }

    /**
     * Gives the day wheel as many days as the chosen month has.
     */
    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getValue(), mMonth.getValue(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (mDay.getMaxValue() + 1 != days) {
            setTexts(mDay, numbers(1, days, "日"), mDay.getValue());
        }
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getValue(), mMonth.getValue(), mDay.getValue() + 1,
                mHour.getValue(), mMinute.getValue(), mSecond.getValue());
        return calendar.getTime();
    }

    @Override
    protected void onSubmit() {
        if (mSelectListener != null) {
            // Passes null as the View argument, whereas the library passes the view that was
            // clicked to confirm.
            mSelectListener.onTimeSelect(getTime(), null);
        }
    }
}
