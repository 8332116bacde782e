/*
 * Builds a PopupWindow around one inflated layout. The Builder collects the context, the layout,
 * the size and the outside-touch flag, and builder() passes them to the private constructor, which
 * is the only way to create one. Callers then reach views inside the layout through getItemView
 * and show the popup against an anchor.
 */
package com.altador.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow showing one layout; built with CustomPopupWindow.Builder.
 */
public class CustomPopupWindow extends PopupWindow {

    private CustomPopupWindow(View contentView, int width, int height, boolean outSideCancel) {
        super(contentView, width, height);
        // not focusable: a touch outside dismisses the popup and still reaches the screen
        setOutsideTouchable(outSideCancel);
        // Transparent, so the popup shows nothing beyond the inflated layout itself.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public View getItemView(int viewId) {
        return getContentView().findViewById(viewId);
    }

    /**
     * Shows the popup below anchor, moved by xoff/yoff px and aligned to it by gravity.
     */
    public void showAsLaction(View anchor, int xoff, int yoff, int gravity) {
        showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public static class Builder {

        private final Context mContext;
        /**
         * Stays null until setContentView is called, and builder() passes it on as it is, so
         * setContentView must come first.
         */
        private View mContentView;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mOutSideCancel;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(int layoutId) {
            // Inflated without a parent, so the size attributes on the layout's root are not
            // applied. The popup's size comes from mWidth and mHeight instead, which are
            // WRAP_CONTENT unless set.
            this.mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
            return this;
        }

        public Builder setwidth(int width) {
            this.mWidth = width;
            return this;
        }

        public Builder setheight(int height) {
            this.mHeight = height;
            return this;
        }

        public Builder setOutSideCancel(boolean outSideCancel) {
            this.mOutSideCancel = outSideCancel;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(mContentView, mWidth, mHeight, mOutSideCancel);
        }
    }
}
