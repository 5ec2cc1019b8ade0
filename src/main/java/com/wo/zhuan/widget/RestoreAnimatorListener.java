package com.wo.zhuan.widget;

import android.animation.Animator;

/**
 * Holds state 1 while playHideAnim restores position, angle and alpha. At the end it sets state 3
 * and plays the reset animation.
 */
class RestoreAnimatorListener implements Animator.AnimatorListener{
    final RefreshOderView refreshView;

    RestoreAnimatorListener(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        refreshView.setState(RefreshOderView.STATE_WAIT_SHOW);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // This also runs after cancel(), because a cancelled Animator still reports its end.
        refreshView.setState(RefreshOderView.STATE_DONE);
        refreshView.playResetAnim();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
