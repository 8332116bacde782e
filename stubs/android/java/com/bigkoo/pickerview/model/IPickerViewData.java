/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.model.IPickerViewData: an option item
 * that gives its own display text.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
