/*
 * Shows a dialog that lists bitmaps in a horizontal RecyclerView with a store name and price,
 * through one shared instance. codelist holds one 0/1 toggle per bitmap and is reset to all zeros
 * on every show. Tapping an item flips its entry and rotates the tapped image. The confirm button
 * joins the toggles into a digit string and hands it to the registered OnDialogClickListener.
 * shuaxin and dismiss act on the adapter and dialog from the latest show.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.DaoLiAdapter;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.recycleview.adapter.OnItemClickListener;
import com.altador.framework.utils.AppManagerUtil;

import java.util.ArrayList;
import java.util.List;

public class HbDialog {
    private static HbDialog mInstance = new HbDialog();
    private AlertDialog alertDialog;
    private Context context;
    private List<String> list = new ArrayList<>();
    private boolean code = true;
    private String verifyCode;
     boolean flag = true;

    private DaoLiAdapter adapter;
    RecyclerView rv_dl;
    private List<Integer> codelist = new ArrayList<>();


    public static HbDialog getInstance() {
        return mInstance;
    }

    /**
     * The list parameter hides the field of the same name, so the adapter receives the bitmaps
     * passed here.
     */
    public void showHbDialog(List<Bitmap> list,double price,String storename){

        alertDialog = new  AlertDialog.Builder(AppManagerUtil.instance().currentActivity())
                .setContentView(R.layout.bg_daoli_dialog)
                .setGravity(Gravity.CENTER)
                .create();
        alertDialog.setText(R.id.tv_title,storename);
        // price is concatenated as a double, so 8 shows as 8.0 followed by the unit text.
        alertDialog.setText(R.id.tv_texts,price+"元");
        rv_dl = alertDialog.findViewById(R.id.rv_dl);
        rv_dl.setLayoutManager(new LinearLayoutManager(AppManagerUtil.instance().currentActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new DaoLiAdapter(AppManagerUtil.instance().currentActivity(),list,R.layout.item_daoli);
        rv_dl.setAdapter(adapter);

        adapter.setmItemOnClickListener(new DaoLiAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClickListener(View view, int position) {
                        // The clicked view must be an ImageView, or this cast throws
                        // ClassCastException.
                        ImageView codestatus = (ImageView) view;

                // A toggle at 1 goes back to 0 with rotation 360, and one at 0 goes to 1 with
                // rotation 180; flag records whether the last tap left its item at 0.
                if (codelist.get(position).equals(1)) {
                        codestatus.setRotation(360);
                    codelist.set(position,0);
                        flag = true;
                } else if (codelist.get(position).equals(0)) {
                        codestatus.setRotation(180);
                    codelist.set(position,1);
                        flag = false;
                }

                }


        });
        // Refilling codelist before show gives one entry per bitmap, so codelist.get(position) in
        // the click handler stays in range; an empty list leaves codelist empty.
        codelist.clear();
        for (int i=0;i<list.size();i++){
            codelist.add(0);
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
                                           @Override
                                           public void onItemClick(int position) {

                                           }
                                       });


        alertDialog.setOnClickLisenter(R.id.btn_shiyong, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  ab = "";
                // Without a registered listener the button does nothing. With three items where
                // only the second was tapped once, ab is "010".
                if (onDialogClickListener != null){
                    for ( int c1 :codelist){
                         ab = ab +c1;

                    }

                    onDialogClickListener.onSureClickListener(ab);

                }
            }
        });

        adapter.notifyDataSetChanged();


        alertDialog.show();
    }
    public void dismiss(){
        if (alertDialog != null){
            alertDialog.dismiss();
        }

    }
    public void shuaxin() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    private OnDialogClickListener onDialogClickListener;
    /**
     * The listener stays on the shared instance across shows until it is replaced.
     */
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }


    public interface OnDialogClickListener {
        void onSureClickListener(String txt);
    }
}
