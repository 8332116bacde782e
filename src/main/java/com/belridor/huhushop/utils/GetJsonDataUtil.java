/*
 * Holds two unrelated helpers. A static one shows an image in a cancelable, centred dialog 80% of
 * the screen wide, closed by its cancel icon. An instance one reads a text asset into a string.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.utils.ScreenUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public   static  void  dialog(Context context, String img){
        // The width is truncated to an int: a 1080 px screen gives 864 px. The height wraps the
        // content.
        AlertDialog   alertDialog =new  AlertDialog.Builder(context)
                .setContentView(R.layout.dialog_newshare)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(context)*0.8),ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        ImageView img_code = alertDialog.getView(R.id.iv_code);
        Glide.with(context).load(img).into(img_code);
        alertDialog.getView(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }



    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
             String line;
            // readLine strips line endings and none are added back, so the lines "{" and "}" come
            // out as "{}".
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On an IOException, such as a missing asset, the method still returns what was read
            // so far, which is empty if opening failed.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }



}
