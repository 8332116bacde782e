/*
 * A Dialog whose only constructor is private, so the nested Builder is the only way to make one.
 * The Builder collects the layout, gravity, size, cancel behaviour and dismiss listener, and
 * create applies them in order: content first, then flags, then window attributes. After that,
 * getView caches lookups by id in mViews, and the setText and click helpers build on it.
 */
package com.altador.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belridor.huhushop.R;

/**
 * Dialog showing one layout; built with AlertDialog.Builder, its views are reached by id.
 */
public class AlertDialog extends Dialog {

    private final SparseArray<View> mViews = new SparseArray<>();

    private AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            // A miss is cached too, but get then returns null again, so a missing id is searched
            // each time.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        // The view under viewId must be a TextView.
        textView.setText(text);
    }

    public void setOnClickLisenter(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public static class Builder {

        private final Context mContext;
        private int mLayoutId;
        /**
         * Defaults: the window is centred, sized to its content and can be cancelled.
         */
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;
        private DialogInterface.OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setContentView(int layoutId) {
            this.mLayoutId = layoutId;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.mGravity = gravity;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.mWidth = width;
            this.mHeight = height;
            return this;
        }

        public Builder setFullWidth() {
            this.mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(mContext, R.style.MyDialog);
            dialog.setContentView(mLayoutId);
            dialog.setCancelable(mCancelable);
            // One flag covers both the back key and touches outside the window.
            dialog.setCanceledOnTouchOutside(mCancelable);
            if (mOnDismissListener != null) {
                dialog.setOnDismissListener(mOnDismissListener);
            }
            // Window attributes are set after setContentView, on the dialog's own window. Width
            // and height come from mWidth and mHeight, which default to WRAP_CONTENT.
            Window window = dialog.getWindow();
            window.setGravity(mGravity);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            window.setAttributes(params);
            return dialog;
        }
    }
}
