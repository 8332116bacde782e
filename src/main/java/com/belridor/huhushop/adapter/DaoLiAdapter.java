/*
 * Shows each Bitmap in an ImageView and reports a tap on it, with the row position, to the
 * ItemOnClickListener set through setmItemOnClickListener.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.belridor.huhushop.R;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class DaoLiAdapter extends CommonRecyclerAdapter<Bitmap> {
    public DaoLiAdapter(Context context, List<Bitmap> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, final int position, Bitmap s) {
        ImageView imageView = holder.itemView.findViewById(R.id.img_dl);
        imageView.setImageBitmap(s);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expects the listener to be set before any tap, since the field is read when the
                // click happens.
                mItemOnClickListener.itemOnClickListener(view, position);

            }
        });
    }
    public interface ItemOnClickListener {
        void itemOnClickListener(View view, int position);
    }



    private DaoLiAdapter.ItemOnClickListener mItemOnClickListener;
    public void setmItemOnClickListener(DaoLiAdapter.ItemOnClickListener mItemOnClickListener){
        this.mItemOnClickListener = mItemOnClickListener;
    }
}
