/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener:
 * receives the chosen index of each list when the options picker is confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
