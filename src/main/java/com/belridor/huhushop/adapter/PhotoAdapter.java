/*
 * Backs a picture picker grid: a list of image paths shown as thumbnails, followed by an add tile
 * while the cell limit allows. Item count and view type are both derived from the path list and
 * MAX, and taps are reported through ItemClickCallBack with a flag that tells the add tile from a
 * photo's delete icon. Callers change the list through setData, addData or removeData, and each of
 * these refreshes the whole grid.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Upper limit on grid cells; getItemCount and getItemViewType both read it.
     */
    private int MAX = 9;
    static final int TYPE_ADD = 1;
    static final int TYPE_PHOTO = 2;
    private ItemClickCallBack itemClickCallBack;
    public static interface ItemClickCallBack{
        /**
         * isAdd is true for a tap on the add tile and false for a tap on a photo's delete icon;
         * position is the adapter position captured at bind time.
         */
        void onItemClick(boolean isAdd, int position);
    }
    public int getMAX() {
        return MAX;
    }

    public void setMAX(int MAX) {
        this.MAX = MAX;
    }

    public PhotoAdapter(Context context, ArrayList<String> datas){
        this.mContext = context;
        // The caller's list is kept by reference, so addData and removeData change that same list.
        this.photoPaths = datas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public PhotoAdapter.PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType){
            case TYPE_PHOTO:
                view = inflater.inflate(R.layout.item_photo,parent,false);
                break;
            case TYPE_ADD:
                view = inflater.inflate(R.layout.item_add,parent,false);
                break;
        }
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoAdapter.PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_PHOTO){
            // Glide first shows a thumbnail at one tenth of the full size while the full image
            // loads.
            Glide.with(mContext).load(photoPaths.get(position)).thumbnail(0.1f).into(holder.ivPhoto);
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBack != null){
                        itemClickCallBack.onItemClick(false,position);
                    }
                }
            });
        }else{
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickCallBack != null){
                        itemClickCallBack.onItemClick(true, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell is reserved for the add tile, capped at MAX: with MAX 9, three paths give
        // 4 cells and nine paths give 9, leaving no room for the tile.
        int count = photoPaths.size() + 1;
        if (count > MAX){
            count = MAX;
        }
        return count;
    }

    /**
     * Formats the size of the given list over a fixed 3, e.g. two paths give "2/3".
     */
    public String setIndex(ArrayList<String> datas){
        int num = datas.size();
        return num + "/" +3;
    }

    @Override
    public int getItemViewType(int position) {
        // The cell just past the last path is the add tile; with three paths that is position 3.
        // When the list is full, getItemCount leaves that position out, so every cell is a photo.
        if (position == photoPaths.size() && position != MAX){
            return TYPE_ADD;
        }else{
            return TYPE_PHOTO;
        }
    }

    public ArrayList<String> getData(){
        return photoPaths;
    }
    public void setData(ArrayList<String> datas){
        this.photoPaths = datas;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<String> datas){
        photoPaths.addAll(datas);
        notifyDataSetChanged();
    }

    public void removeData(int pos){
        // Removes by index, e.g. the position handed to onItemClick with isAdd false.
        photoPaths.remove(pos);
        notifyDataSetChanged();
    }

    public void setItemClickCallBack(ItemClickCallBack itemClickCallBack) {
        this.itemClickCallBack = itemClickCallBack;
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivPhoto;
        private ImageView iv_delete;

        /**
         * Both views are looked up for either layout, but onBindViewHolder touches them only for
         * photo cells.
         */
        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView)itemView.findViewById(R.id.iv_photo);
            iv_delete = (ImageView)itemView.findViewById(R.id.iv_delete);
        }
    }
}
