/*
 * Shows a countdown dialog on the current activity until a given start time, through one shared
 * instance. The remaining time is the start time minus the present, both at whole-second
 * precision, and a CountDownTimer rewrites the countdown text every second. When the timer ends it
 * closes the dialog and posts an AddressChangeEvent on the default EventBus. dismiss cancels the
 * timer before closing the dialog, so no further ticks arrive.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;

import com.belridor.huhushop.R;
import com.belridor.huhushop.event.AddressChangeEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.utils.AppManagerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class Dialog_Yhb {
    private static Dialog_Yhb mInstance = new Dialog_Yhb();
    private AlertDialog alertDialog;
    private CountDownTimer timer;
   String  times = "";
   long djs = 0;
    long diff = 0;
    String ts;

    public static Dialog_Yhb getInstance() {
        return mInstance;
    }

    /**
     * Builds and shows the countdown dialog on the passed context, with the layout's default texts.
     */
    public void showHbDialog(Context context){
        alertDialog = new  AlertDialog.Builder(context)
                .setContentView(R.layout.dilog_yiyhb)
                .setGravity(Gravity.CENTER)
                .create();
        alertDialog.show();
    }

    public void showHbDialog(String titles,String startTime, double minj,int peo){
        alertDialog = new  AlertDialog.Builder(AppManagerUtil.instance().currentActivity())
                .setContentView(R.layout.dilog_yiyhb)
                .setGravity(Gravity.CENTER)
                .create();
        alertDialog.setText(R.id.tv_title,titles);
        alertDialog.setText(R.id.tv_textss,"红包总额"+minj+"元"+peo+"人已参与");


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date  date1 =new Date(System.currentTimeMillis());
        String time1 = formatter.format(date1);



        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // Formatting now and parsing it back drops the milliseconds: at 750 ms past a second,
            // with startTime 90 s later on the clock, diff is 90000 rather than 89250.
            Date  time = df1.parse(time1);
            System.out.print("当前时间"+time);
            // startTime must match yyyy-MM-dd HH:mm:ss; on a ParseException the catch only prints
            // it, and the timer below runs with the diff left from the previous call, 0 on the
            // first.
            Date  dates = df1.parse(startTime);
            System.out.print("开始时间"+dates);
            diff = dates.getTime() - time.getTime();
            System.out.print("两时间差"+diff);
            DateUtils timedate = new DateUtils();
            String ste = timedate.getDateToStringMiao(diff);
            System.out.print("时间差戳转换时间"+ste);


        } catch (ParseException e) {
            e.printStackTrace();
        }
            // Android's CountDownTimer calls onFinish at once when the duration is zero or
            // negative, which happens for a start time already past.
            timer = new CountDownTimer(diff,1000) {

                @Override
                public void onTick(long l) {
                    DateUtils timedate = new DateUtils();
                    ts = timedate.formatDuring(l);
                    times =  ts;

                    alertDialog.setText(R.id.tv_texts,times);
                }

                @Override
                public void onFinish() {
                    dismiss();
                    EventBus.getDefault().post(new AddressChangeEvent());
                }
            };
            timer.start();

        alertDialog.show();
    }

    public void dismiss(){
        if (alertDialog != null){
            if (timer != null){
                timer.cancel();
            }

            alertDialog.dismiss();
        }

    }
}
