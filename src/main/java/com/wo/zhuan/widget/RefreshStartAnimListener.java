/*
 * Listener that marks PcRefreshOderView as showing while its animation runs, then sets waiting and
 * plays the reset animation.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class RefreshStartAnimListener implements Animator.AnimatorListener {
    final PcRefreshOderView view;

    RefreshStartAnimListener(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setState(PcRefreshOderView.STATE_SHOWING);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs after a cancel too, as a cancel also ends the animator.
        view.setState(PcRefreshOderView.STATE_WAITING);
        view.playResetAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
