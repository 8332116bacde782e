/*
 * Holds one image url and loads it into whatever ImageView it is given, through Glide tied to that
 * view's context. The url is fixed at construction, so each loader stands for one image.
 */
package com.altador.framework.recycleview.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image url into an ImageView with Glide; handed to ViewHolder.setImageByUrl.
 */
public class GlideImageLoader {

    private final String mImageUrl;

    public GlideImageLoader(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    public void displayImage(ImageView imageView) {
        Glide.with(imageView.getContext()).load(mImageUrl).into(imageView);
    }
}
