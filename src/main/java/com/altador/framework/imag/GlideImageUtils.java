/*
 * Loads the url into the ImageView asynchronously through Glide, scoped to the given context.
 */
package com.altador.framework.imag;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading with Glide.
 */
public class GlideImageUtils {

    public static void loadImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
