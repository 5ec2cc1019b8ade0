/*
 * Listener for PcRefreshOderView's loading animation: its start puts the view in loading and fires
 * the order request, and its end shows the stored message and plays the reset animation.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class LoadingAnimListener implements Animator.AnimatorListener {
    final PcRefreshOderView view;

    LoadingAnimListener(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // State 2 is set before loadOrderPage, so results arriving meanwhile call onRefresh.
        view.setState(PcRefreshOderView.STATE_LOADING);
        view.loadOrderPage();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // By now message holds whatever the response, the error handler or ErrorRunnable last set.
        view.setState(PcRefreshOderView.STATE_WAITING);
        view.showMessage(view.message);
        view.playResetAnimation();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
