/*
 * Animator listener that reports the end of an HProgressBarLoading animation to a LoadingListener;
 * the start, cancel and repeat callbacks do nothing.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class AnimationEndListener implements Animator.AnimatorListener {
    final HProgressBarLoading owner;
    /**
     * May be null, in which case the end of the animation is ignored.
     */
    final HProgressBarLoading.LoadingListener listener;

    AnimationEndListener(HProgressBarLoading hProgressBarLoading, HProgressBarLoading.LoadingListener listener) {
        owner = hProgressBarLoading;
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A canceled animator also calls onAnimationEnd, so onLoadingDone runs after a cancel too.
        if (listener != null) {
            listener.onLoadingDone();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
