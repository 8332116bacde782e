/*
 * Adds no behaviour to BannerView. Its two constructors only pass through, so the view can be
 * built in code or inflated from XML.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.altador.framework.bannerview.BannerView;

/**
 * The image banner of the red-envelope detail screen; it is the framework BannerView.
 */
public class BannerViewTest extends BannerView {

    public BannerViewTest(Context context) {
        super(context);
    }

    public BannerViewTest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
