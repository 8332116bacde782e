/*
 * Shows a centered confirm dialog with a phone number; confirming opens the dialer for that
 * number, and both buttons close the dialog. One shared instance serves the app, and each call
 * builds a fresh dialog on the current activity.
 */
package com.belridor.huhushop.utils;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.belridor.huhushop.R;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.GeneralUtil;
import com.altador.framework.utils.ScreenUtils;

public class CallDialog {
    private static CallDialog mInstance = new CallDialog();
    /**
     * Holds only the most recently built dialog, so dismiss() reaches just that one.
     */
    private AlertDialog alertDialog;

    public static CallDialog getInstance() {
        return mInstance;
    }

    public void showCallPhone(final String phone) {
        // Width is 80% of the screen width, e.g. 864 px on a 1080 px screen; height wraps its
        // content.
        alertDialog = new AlertDialog.Builder(AppManagerUtil.instance().currentActivity())
                .setContentView(R.layout.comonte_dailog_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(AppManagerUtil.instance().currentActivity()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();

        alertDialog.setText(R.id.tv_content, phone);
        alertDialog.setOnClickLisenter(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnClickLisenter(R.id.tv_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GeneralUtil.showTelePhoneDial(AppManagerUtil.instance().currentActivity(), phone);
                alertDialog.dismiss();
            }
        });
        alertDialog.show();

    }

    /**
     * Does nothing if showCallPhone has never run.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    private CallDialog() {
    }
}
