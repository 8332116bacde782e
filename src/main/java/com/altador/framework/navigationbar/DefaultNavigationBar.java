/*
 * Configures the app's standard title bar from a Builder. build() creates the bar, which
 * immediately moves the activity's content below it, then apply copies each builder value that was
 * set onto the bar's views. Unset values, null for texts and 0 for resource ids, leave the
 * layout's own settings in place.
 */
package com.altador.framework.navigationbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.belridor.huhushop.R;

/**
 * The app's title bar (framework_navigation_bar): back icon on the left (finishes the activity),
 * title in the middle, and an optional right text or right icon.
 */
public class DefaultNavigationBar extends BaseNavigtionBar {

    /**
     * build() must run after setContentView, since the base constructor moves the existing content
     * under the bar.
     */
    private DefaultNavigationBar(Builder builder) {
        super(builder.mActivity, R.layout.framework_navigation_bar);
        apply(builder);
    }

    private void apply(Builder builder) {
        if (builder.mTitle != null) {
            setText(R.id.tv_title, builder.mTitle);
        }
        if (builder.mRightText != null) {
            setText(R.id.tv_right_text, builder.mRightText);
            // The right text view is made visible only here, when a right text is set.
            viewById(R.id.tv_right_text).setVisibility(View.VISIBLE);
        }
        if (builder.mRightIcon != 0) {
            ImageView rightIcon = viewById(R.id.iv_right_icon);
            rightIcon.setImageResource(builder.mRightIcon);
            rightIcon.setVisibility(View.VISIBLE);
        }
        // One listener serves both the right text and the right icon, whichever of them is shown.
        if (builder.mRightClick != null) {
            viewById(R.id.tv_right_text).setOnClickListener(builder.mRightClick);
            viewById(R.id.iv_right_icon).setOnClickListener(builder.mRightClick);
        }
        if (builder.mLeftIcon != 0) {
            ImageView leftIcon = viewById(R.id.iv_left_icon);
            leftIcon.setImageResource(builder.mLeftIcon);
        }
        // The back action is always installed and always finishes the activity; the builder has no
        // option to change it.
        viewById(R.id.iv_left_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
        if (builder.mBackgroundResource != 0) {
            getNavigationView().setBackgroundResource(builder.mBackgroundResource);
        }
    }

    /**
     * Collects the options; each setter returns the builder so calls can be chained before
     * build().
     */
    public static class Builder {

        private final Activity mActivity;
        private String mTitle;
        private String mRightText;
        private View.OnClickListener mRightClick;
        private int mLeftIcon;
        private int mRightIcon;
        private int mBackgroundResource;

        public Builder(Activity activity) {
            this.mActivity = activity;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public Builder setRightText(String rightText) {
            this.mRightText = rightText;
            return this;
        }

        public Builder setRightClick(View.OnClickListener rightClick) {
            this.mRightClick = rightClick;
            return this;
        }

        public Builder setLeftIcon(int leftIcon) {
            this.mLeftIcon = leftIcon;
            return this;
        }

        public Builder setRightIcon(int rightIcon) {
            this.mRightIcon = rightIcon;
            return this;
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.mBackgroundResource = backgroundResource;
            return this;
        }

        public DefaultNavigationBar build() {
            return new DefaultNavigationBar(this);
        }
    }
}
