/*
 * Shows a full-width bottom sheet of five report reasons, keeps the chosen reason's label, and
 * hands it to a registered callback when the confirm view is tapped. One shared instance is used;
 * each showHbDialog call builds a new dialog on the current activity and replaces the stored one.
 * Row taps update both the visible marker and the data field, which the confirm listener reads at
 * the moment of the tap. A callback must be registered with setItemClickCallBack before the user
 * confirms, or the tap does nothing.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.utils.AppManagerUtil;
import com.altador.framework.utils.ScreenUtils;

public class Dialog_FanWei {
    private static Dialog_FanWei mInstance = new Dialog_FanWei();
    private AlertDialog alertDialog;
    private Context context;

    public static Dialog_FanWei getInstance() {
        return mInstance;
    }

    /**
     * Delegates to the no-argument version, which takes its activity from AppManagerUtil.
     */
    public void showHbDialog(final Context context) {
        showHbDialog();
    }


    /**
     * Label of the selected reason, read by the confirm listener when it is tapped, not when the
     * dialog opens.
     */
    String data;

    public void showHbDialog() {
        // A width factor of 1 makes the sheet span the full screen width; height wraps the
        // content.
        alertDialog = new AlertDialog.Builder(AppManagerUtil.instance().currentActivity())
                .setContentView(R.layout.dilog_jubao)
                .setGravity(Gravity.BOTTOM)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(AppManagerUtil.instance().currentActivity()) * 1), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        // Views are looked up on the newly created dialog, so these ids must exist in dilog_jubao.
        claimButton = alertDialog.findViewById(R.id.tv_lingqu);
        RelativeLayout rl_1 = alertDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = alertDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = alertDialog.findViewById(R.id.rl_3);
        RelativeLayout rl_4 = alertDialog.findViewById(R.id.rl_4);
        RelativeLayout rl_5 = alertDialog.findViewById(R.id.rl_5);
        TextView tv_goto_plaform = alertDialog.findViewById(R.id.tv_goto_plaform);
        alertDialog.show();
        // Tapping tv_goto_plaform only closes the dialog and reports nothing.
        tv_goto_plaform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Confirm does not close the dialog; it only reports the current label.
        claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickCallBack != null) {
                    itemClickCallBack.onItemClick(data);
                }

            }
        });
        // Resets the selection to the first reason on every show, so confirming without tapping a
        // row reports that label even if an earlier dialog chose another.
        data = "政治敏感";
        // Each row handler makes its own marker (tv1–tv5) visible, hides the other four and stores
        // its label; the five handlers differ only in index and label.
        rl_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv1 = alertDialog.findViewById(R.id.tv1);
                tv1.setVisibility(View.VISIBLE);
                TextView tv2 = alertDialog.findViewById(R.id.tv2);
                TextView tv3 = alertDialog.findViewById(R.id.tv3);
                TextView tv4 = alertDialog.findViewById(R.id.tv4);
                TextView tv5 = alertDialog.findViewById(R.id.tv5);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                data = "政治敏感";
            }
        });
        rl_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv2 = alertDialog.findViewById(R.id.tv2);
                tv2.setVisibility(View.VISIBLE);
                TextView tv1 = alertDialog.findViewById(R.id.tv1);
                TextView tv3 = alertDialog.findViewById(R.id.tv3);
                TextView tv4 = alertDialog.findViewById(R.id.tv4);
                TextView tv5 = alertDialog.findViewById(R.id.tv5);
                tv1.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                data = "违法";

            }
        });
        rl_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv3 = alertDialog.findViewById(R.id.tv3);
                tv3.setVisibility(View.VISIBLE);
                TextView tv2 = alertDialog.findViewById(R.id.tv2);
                TextView tv1 = alertDialog.findViewById(R.id.tv1);
                TextView tv4 = alertDialog.findViewById(R.id.tv4);
                TextView tv5 = alertDialog.findViewById(R.id.tv5);
                tv2.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                data = "木马病毒";
            }
        });
        rl_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv4 = alertDialog.findViewById(R.id.tv4);
                tv4.setVisibility(View.VISIBLE);
                TextView tv2 = alertDialog.findViewById(R.id.tv2);
                TextView tv1 = alertDialog.findViewById(R.id.tv1);
                TextView tv3 = alertDialog.findViewById(R.id.tv3);
                TextView tv5 = alertDialog.findViewById(R.id.tv5);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                tv5.setVisibility(View.GONE);
                data = "侵犯未成年权益";
            }
        });
        rl_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv5 = alertDialog.findViewById(R.id.tv5);
                tv5.setVisibility(View.VISIBLE);
                TextView tv2 = alertDialog.findViewById(R.id.tv2);
                TextView tv1 = alertDialog.findViewById(R.id.tv1);
                TextView tv3 = alertDialog.findViewById(R.id.tv3);
                TextView tv4 = alertDialog.findViewById(R.id.tv4);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                data = "其他";
            }
        });
    }

    /**
     * Closes only the most recent dialog; does nothing before the first show.
     */
    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Receives the selected reason label when the confirm view is tapped.
     */
    public interface ItemClickCallBack {
        void onItemClick(String item_data);
    }

    /**
     * A single listener: setting a new one replaces the old, and null makes confirm do nothing.
     */
    private ItemClickCallBack itemClickCallBack;

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    TextView rankingText;
    /**
     * Reassigned to the confirm view (tv_lingqu) by each showHbDialog call.
     */
    Button claimButton;
}
