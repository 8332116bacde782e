/*
 * Shows one image fitted in full screen, then switches the ImageView to matrix mode on the first
 * zoom. Every touch goes first to the ScaleGestureDetector, which scales the shared mMatrix around
 * the pinch focus. The touch listener uses the same matrix to pan with one finger, but only while
 * zoomed. mScale tracks the total zoom relative to the fitted image. Reaching 1 again returns to
 * FIT_CENTER, which discards any pan.
 */
package com.altador.framework.imag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.belridor.huhushop.R;

/**
 * Shows one image full screen; pinch to zoom, drag to move. The url comes in the bundle extra
 * "跳转Activity传递的bundleKey" under "图片url地址——key".
 */
public class ImageScaleActivity extends Activity {

    /**
     * Zoom is limited to between the fitted size and five times it.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private ImageView mImageView;
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;
    private float mLastX;
    private float mLastY;
    private ScaleGestureDetector mScaleDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framework_activity_image_scale);
        mImageView = (ImageView) findViewById(R.id.iv_scale_image);
        Bundle bundle = getIntent().getBundleExtra("跳转Activity传递的bundleKey");
        // Without the bundle the url is null and Glide gets nothing to load.
        String url = bundle == null ? null : bundle.getString("图片url地址——key");
        GlideImageUtils.loadImag(this, url, mImageView);

        mScaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                // The factor is recomputed so the matrix never passes the limits: with mScale 4
                // and a pinch factor 1.5, 6 is clamped to 5 and the factor applied is 5 / 4 =
                // 1.25.
                factor = newScale / mScale;
                mScale = newScale;
                if (mScale == MIN_SCALE) {
                    // back to the fitted, centred image
                    mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return true;
                }
                useMatrix();
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                mImageView.setImageMatrix(mMatrix);
                return true;
            }
        });
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                // The detector must see every event, including the ones handled below, to track
                // pinches.
                mScaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Dragging is skipped during a pinch, with several fingers, or at fitted
                        // size, where there is nothing to move.
                        if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1 && mScale > MIN_SCALE) {
                            useMatrix();
                            mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                            mImageView.setImageMatrix(mMatrix);
                        }
                        // Updated on every move, even a skipped one, so the next drag does not
                        // jump by a stale distance.
                        mLastX = event.getX();
                        mLastY = event.getY();
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // keep dragging from the finger that stays
                        int index = event.getActionIndex() == 0 ? 1 : 0;
                        mLastX = event.getX(index);
                        mLastY = event.getY(index);
                        break;
                }
                // Returning true keeps the rest of the gesture coming to this listener.
                return true;
            }
        });
    }

    /**
     * Switches from the fitted display to matrix display, starting from the fitted matrix.
     */
    private void useMatrix() {
        if (mImageView.getScaleType() != ImageView.ScaleType.MATRIX) {
            // Starting from the fitted matrix keeps the image where it is on screen at the moment
            // of the switch.
            mMatrix.set(mImageView.getImageMatrix());
            mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        }
    }
}
