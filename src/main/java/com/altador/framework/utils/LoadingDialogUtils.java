/*
 * Keeps at most one modal progress dialog, always attached to the screen that AppManagerUtil
 * reports as current. show dismisses a dialog left on another screen before making a new one.
 * dismiss tolerates an owner that is already gone and always forgets the dialog.
 */
package com.altador.framework.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One small "loading" dialog over the current screen (AppManagerUtil.currentActivity()); it does
 * nothing when there is no screen.
 */
public class LoadingDialogUtils {

    private static final LoadingDialogUtils sInstance = new LoadingDialogUtils();

    /**
     * This is null whenever no dialog is being tracked.
     */
    private ProgressDialog mDialog;

    private LoadingDialogUtils() {
    }

    public static LoadingDialogUtils getInstance() {
        return sInstance;
    }

    public void show() {
        Activity activity = AppManagerUtil.instance().currentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog already showing over this same screen is kept, so repeated show calls stack no
        // dialogs.
        if (mDialog != null && mDialog.isShowing() && mDialog.getOwnerActivity() == activity) {
            return;
        }
        // A dialog still tied to another screen is closed before a new one is made.
        dismiss();
        mDialog = new ProgressDialog(activity);
        // The owner is recorded so dismiss can check whether that screen still exists.
        mDialog.setOwnerActivity(activity);
        mDialog.setMessage("加载中...");
        // Touching outside does not close the dialog; only dismiss or the back key does.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog == null) {
            return;
        }
        Activity owner = mDialog.getOwnerActivity();
        // a dialog whose screen is already destroyed has no window left to remove
        if (mDialog.isShowing() && owner != null && !owner.isDestroyed()) {
            mDialog.dismiss();
        }
        // The reference is cleared even when no dismiss call was made, so the next show always
        // starts fresh.
        mDialog = null;
    }
}
