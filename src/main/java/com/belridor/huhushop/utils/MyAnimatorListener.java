/*
 * Adapter for Animator.AnimatorListener that makes start, cancel and repeat no-ops, so subclasses
 * only have to implement onAnimationEnd.
 */
package com.belridor.huhushop.utils;

import android.animation.Animator;

public abstract class MyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
