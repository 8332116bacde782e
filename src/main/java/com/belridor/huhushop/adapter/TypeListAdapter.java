/*
 * Binds shop categories to rows and highlights one of them. chekPostion changes the chosen
 * position and rebinds every row, and convert colours each row's text and background by whether it
 * is the chosen row.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ShopInfoBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

/**
 * The goods categories down the side of a shop; the chosen one is highlighted.
 */
public class TypeListAdapter extends CommonRecyclerAdapter<ShopInfoBean.CategoryListBean> {

    /**
     * Starts at 0, so the first category is highlighted before any choice is made.
     */
    private int mCheckedPosition = 0;

    public TypeListAdapter(Context context, List<ShopInfoBean.CategoryListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Marks the category at position as the chosen one.
     */
    public void chekPostion(int position) {
        mCheckedPosition = position;
        // Rebinding all rows is what clears the highlight from the previously chosen row.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, int position, ShopInfoBean.CategoryListBean item) {
        boolean checked = position == mCheckedPosition;
        holder.setText(R.id.tv_name, item.getCategoryName());
        TextView name = holder.getView(R.id.tv_name);
        // Both colours are set on every bind, so a recycled row never keeps the highlight of the
        // row it showed before.
        name.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.views_accent : R.color.views_text_dark));
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                checked ? R.color.views_white : R.color.views_light_gray));
    }
}
