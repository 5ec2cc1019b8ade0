/*
 * Runs the order sync for the length of the refreshing animation. At the start it sets
 * STATE_SYNCING and begins syncOrders. At the end it sets STATE_DONE, shows the message as a tip
 * and plays the reset animation.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class RefreshingAnimatorListener implements Animator.AnimatorListener{
    final RefreshOderView refreshView;

    RefreshingAnimatorListener(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        refreshView.setState(RefreshOderView.STATE_SYNCING);
        refreshView.syncOrders();
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        refreshView.setState(RefreshOderView.STATE_DONE);
        // message holds whatever the sync or the error handlers stored by the time the animation
        // ends.
        refreshView.showTip(refreshView.message);
        refreshView.playResetAnim();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
