/*
 * Shows a red-envelope result dialog on whichever activity AppManagerUtil reports as current,
 * through one shared instance. The second overload fills in the amount and wires three views to
 * navigation: the wallet screen, an envelope detail screen that receives the envelope id, and the
 * main activity. Each handler starts its target and then finishes the activity that is current at
 * click time. The instance keeps only the most recently built dialog, and that is the one dismiss
 * closes.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;
import com.belridor.huhushop.home.view.activity.YaoHbXiangQingActivity;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.utils.AppManagerUtil;

public class Dialog_Hb {
    /**
     * Eagerly created single instance; alertDialog and the view fields live on it, so every caller
     * shares them and each show overwrites them.
     */
    private static Dialog_Hb mInstance = new Dialog_Hb();
    private AlertDialog alertDialog;
    private Context context;
    TextView tx;
    TextView phb;
    Button tz;

    public static Dialog_Hb getInstance() {
        return mInstance;
    }

    /**
     * Builds and shows the red-envelope dialog on the passed context, with the layout's default texts.
     */
    public void showHbDialog(Context context){
        this.context = context;
        alertDialog = new  AlertDialog.Builder(context)
                .setContentView(R.layout.dialog_hb)
                .setGravity(Gravity.CENTER)
                .create();
        alertDialog.show();
    }

    /**
     * typr must be non-null because equals is called on it; only the value "yiy" makes the detail
     * link visible, and any other value leaves the visibility the layout gives it.
     */
    public void showHbDialog(double money,String typr,int id){
        alertDialog = new  AlertDialog.Builder(AppManagerUtil.instance().currentActivity())
                .setContentView(R.layout.dialog_hb)
                .setGravity(Gravity.CENTER)
                .create();
        // Plain string concatenation with a double, so 12.5 shows as ￥12.5 and 3 shows as ￥3.0.
        alertDialog.setText(R.id.tv_texts,"￥"+money);
          tz =  alertDialog.findViewById(R.id.btn_shiyong);
         phb = alertDialog.findViewById(R.id.tv_titles);
         tx =alertDialog.findViewById(R.id.tv_textss);
            tx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(AppManagerUtil.instance().currentActivity(),New_MyQianBaoActivity.class);
                    AppManagerUtil.instance().currentActivity().startActivity(intent);
                    // The activity that showed the dialog is finished after the wallet screen is
                    // started, so it leaves the back stack.
                    AppManagerUtil.instance().currentActivity().finish();
                }
            });
            if (typr.equals("yiy")){
                phb.setVisibility(View.VISIBLE);
            }

        phb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // id comes from the method argument, so each dialog passes the envelope id it was
                // shown with.
                bundle.putInt("redenvelopeId",id);
                System.out.print(id+"redenvelopeId");
                intent.putExtras(bundle);
                intent.setClass(AppManagerUtil.instance().currentActivity(),YaoHbXiangQingActivity.class);
                AppManagerUtil.instance().currentActivity().startActivity(intent);
                AppManagerUtil.instance().currentActivity().finish();
            }
        });
        tz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AppManagerUtil.instance().currentActivity(), MainActivity.class);
                AppManagerUtil.instance().currentActivity().startActivity(intent);
                AppManagerUtil.instance().currentActivity().finish();
            }
        });
        alertDialog.show();
    }
    public void dismiss(){
        if (alertDialog != null){
            alertDialog.dismiss();
        }

    }
}
