/*
 * Shows a user's delivery addresses as swipe-to-reveal rows, each wrapping a SideslipView whose
 * menu holds delete and edit actions. Every bound SideslipView is tagged with its position and
 * kept in mViews, which the open listener and closeAll walk, so opening one menu closes the
 * others. Row, edit and delete taps go out through ItemViewClickLisenter as a fixed Chinese label
 * plus the position, and the caller tells actions apart by that string.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.widget.SideslipView;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReceiverAddressAdapter extends CommonRecyclerAdapter<ReceiverAddrListBean.ConsigneeListBean> {

    public ReceiverAddressAdapter(Context context, List<ReceiverAddrListBean.ConsigneeListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    /**
     * Every SideslipView bound so far; read by the open listener, the row tap, closeAll and
     * getmViews.
     */
    private List<SideslipView> mViews = new ArrayList<>();
    @Override
    protected void convert(ViewHolder holder, final int position, ReceiverAddrListBean.ConsigneeListBean item) {

        // Entries of type 1 form a group whose header flag and separator appear only on the entry
        // marked isFrist. All other entries hide both, which also clears them on reused views.
        if (item.type ==1){
            if (item.isFrist){
                holder.setViewVisibility(R.id.tv_type_flag, View.VISIBLE);
                holder.setViewVisibility(R.id.view_fengge, View.VISIBLE);
            }else{
                holder.setViewVisibility(R.id.tv_type_flag, View.GONE);
                holder.setViewVisibility(R.id.view_fengge, View.GONE);
            }
        }else{
            holder.setViewVisibility(R.id.tv_type_flag, View.GONE);
            holder.setViewVisibility(R.id.view_fengge, View.GONE);
        }


        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_adrress = (TextView) holder.getView(R.id.tv_adrress);
        TextView tv_name_and_phone = (TextView) holder.getView(R.id.tv_name_and_phone);

        // Type 1 entries are drawn in light grey (#ffcccccc), while other entries use dark #333333
        // for name and address.
        if (item.type ==1){
            tv_name.setTextColor(Color.parseColor("#ffcccccc"));
            tv_adrress.setTextColor(Color.parseColor("#ffcccccc"));
            tv_name_and_phone.setTextColor(Color.parseColor("#ffcccccc"));
        }else{
            tv_name.setTextColor(Color.parseColor("#333333"));
            tv_adrress.setTextColor(Color.parseColor("#333333"));
        }


        // A consignee sex of 1 adds "(男)" after the name and any other value adds "(女)", each
        // followed by two spaces before the phone number.
        String sex = "(女)  ";
        if (item.getConsigneeSex() ==1){
            sex = "(男)  ";
        }
        // tv_name carries the address detail and tv_adrress the address joined directly with the
        // house number, e.g. "Main St" and "5" give "Main St5".
        holder.setText(R.id.tv_name,item.getAddressDetail())
                .setText(R.id.tv_adrress,item.getAddress() +item.getHouseNumber()+"")
                .setText(R.id.tv_name_and_phone,item.getConsigneeName()+sex+item.getConsigneeTele());
        SideslipView view = (SideslipView) holder.getView(R.id.sideslip_view);
        // The tag records which position this menu belongs to, so the open listener can skip it.
        view.setTag(position);
        mViews.add(view);
        view.setOpenMenuListenr(new SideslipView.OpenMenuListenr() {
            @Override
            public void onOpen() {
                // Opening this row's menu closes every other tracked menu, matched by the position
                // stored in its tag.
                for (SideslipView v : mViews) {
                    int p = (int)v.getTag();
                    if (p == position) {
                        continue;
                    }
                    v.closeMenu();
                }
            }
        });
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open = false;
                for (SideslipView item : mViews) {
                    if (item.isOpen()) {
                        open = true;
                        item.closeMenu();
                    }
                }
                if (mViewClickLisenter != null && !open) {
                    mViewClickLisenter.viewClick(position);
                }
            }
        });
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemViewClickLisenter != null) {
                    // The caller tells delete from edit by this label string.
                    mItemViewClickLisenter.viewClick("删除地址", position);
                }
            }
        });
        holder.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.viewClick("修改地址",position);
                }
            }
        });
        // Row taps send the label 地址条目点击 with the position to the labelled listener.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemViewClickLisenter != null) {
                    mItemViewClickLisenter.viewClick("地址条目点击",position);
                }
            }
        });
    }


    public ViewClickLisenter mViewClickLisenter;
    public ItemViewClickLisenter mItemViewClickLisenter;

    /**
     * The two overloads differ only by listener type: this one takes a position-only listener, the
     * other a labelled one.
     */
    public void setViewClickLisenter(ViewClickLisenter viewClickLisenter) {
        mViewClickLisenter = viewClickLisenter;
    }

    public void setViewClickLisenter(ItemViewClickLisenter itemViewClickLisenter) {
        mItemViewClickLisenter = itemViewClickLisenter;
    }

    public interface ViewClickLisenter {
        void viewClick(int position);
    }

    public interface ItemViewClickLisenter {
        void viewClick(String content,int position);
    }

    /**
     * Closes every menu recorded in mViews, whether open or not.
     */
    public void closeAll() {
        for (SideslipView item : mViews) {
            item.closeMenu();
        }
    }

    public List<SideslipView> getmViews(){
        return mViews;
    }
}
