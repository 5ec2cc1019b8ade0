/*
 * Chains the fast loading animation of PcRefreshOderView into its regular loading animation.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

/**
 * When the fast loading animation ends, switches to state 2 and starts loading.
 */
class PcFastLoadingAnimListener implements Animator.AnimatorListener {
    final PcRefreshOderView view;

    PcFastLoadingAnimListener(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Assigns state directly rather than through setState, unlike the other listeners.
        view.state = PcRefreshOderView.STATE_LOADING;
        view.startLoadingAnimation();

    }

    /**
     * A canceled animator still reaches onAnimationEnd, so a cancel also starts loading.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
