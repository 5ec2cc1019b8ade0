/*
 * Drives PcRefreshOderView through its last animation: finished on start, with the message view
 * hidden, and idle on end.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;
import android.view.View;

/**
 * Show and wait animations: state 4 covers the whole run, then it returns to 0.
 */
class IdleReturnAnimListener implements Animator.AnimatorListener {
    final PcRefreshOderView view;

    IdleReturnAnimListener(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setState(PcRefreshOderView.STATE_FINISHED);
        view.msgView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Reached after a cancel as well, since a canceled Animator also calls onAnimationEnd, so
        // a cancel still returns the view to idle.
        view.setState(PcRefreshOderView.STATE_IDLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
