/*
 * On each frame of an integer height animation, sets the value as the scroll view's zoom height.
 * On the final frame it returns the view to STATE_IDLE.
 */
package com.wo.zhuan.widget;

import android.animation.ValueAnimator;

class PullZoomAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PullZoomScrollView scrollView;

    PullZoomAnimatorUpdateListener(PullZoomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int height = (Integer) animation.getAnimatedValue();
        scrollView.setZoomHeight(height);
        // The animated fraction is exactly 1 only on the frame where the animation finishes.
        if (animation.getAnimatedFraction() == 1f) {
            scrollView.state = PullZoomScrollView.STATE_IDLE;
        }
    }
}
