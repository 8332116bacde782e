/*
 * Builder that starts MultiImageSelectorActivity for a result. Call create, optionally count, then
 * start, which passes the maximum as EXTRA_SELECT_COUNT under the caller's request code.
 */
package com.hc.imageselectorlib;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image picker; the chosen paths come back in onActivityResult as the string array
 * list extra "select_result" (MultiImageSelectorActivity.EXTRA_RESULT) with RESULT_OK.
 */
public class MultiImageSelector {

    /**
     * Stays 9 if count is never called. The activity raises values below 1 to 1, so count(0) or a
     * negative count gives single-pick mode.
     */
    private int mMaxCount = 9;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * How many images may be chosen.
     */
    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, mMaxCount);
        activity.startActivityForResult(intent, requestCode);
    }
}
