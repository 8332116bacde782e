/*
 * Builds a title bar from a layout and places it above the activity's existing content view. The
 * constructor inflates the bar and at once rearranges android.R.id.content, so it must run after
 * setContentView. Later lookups go through viewById, which caches the views it finds by id.
 */
package com.altador.framework.navigationbar;

import android.app.Activity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar inflated from a layout and put at the top of the activity's content: the content
 * view is moved into a vertical LinearLayout below the bar, so the screen stays under it.
 */
public class BaseNavigtionBar {

    protected final Activity mActivity;
    private final View mNavigationView;
    /**
     * Lookups cached by id, so repeated calls for the same view skip findViewById.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    protected BaseNavigtionBar(Activity activity, int layoutId) {
        this.mActivity = activity;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Inflated against the content view for its layout params, but not attached there.
        mNavigationView = LayoutInflater.from(activity).inflate(layoutId, content, false);
        attachToContent(content);
    }

    private void attachToContent(ViewGroup content) {
        LinearLayout wrapper = new LinearLayout(mActivity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.addView(mNavigationView);
        // Only the first child is moved; it gets height 0 and weight 1 so it fills the space the
        // bar leaves. Without a child the wrapper holds only the bar.
        if (content.getChildCount() > 0) {
            View screen = content.getChildAt(0);
            content.removeView(screen);
            wrapper.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        // index 0: views the base activity puts over the content stay above it
        content.addView(wrapper, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getNavigationView() {
        return mNavigationView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T viewById(int id) {
        View view = mViews.get(id);
        // A missing id stores null, so that id is searched again on the next call.
        if (view == null) {
            view = mNavigationView.findViewById(id);
            mViews.put(id, view);
        }
        return (T) view;
    }

    public void setText(int viewId, String text) {
        // The view must be a TextView; any other type fails with a ClassCastException here.
        TextView textView = viewById(viewId);
        textView.setText(text);
    }
}
