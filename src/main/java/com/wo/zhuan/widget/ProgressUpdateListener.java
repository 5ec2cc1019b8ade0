/*
 * Feeds each animated value into HProgressBarLoading.progress and asks for a redraw.
 */
package com.wo.zhuan.widget;

import android.animation.ValueAnimator;

class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final HProgressBarLoading owner;

    ProgressUpdateListener(HProgressBarLoading hProgressBarLoading) {
        owner = hProgressBarLoading;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, e.g. from ofInt, or this cast throws.
        owner.progress = (Integer) animation.getAnimatedValue();
        owner.postInvalidate();
    }
}
