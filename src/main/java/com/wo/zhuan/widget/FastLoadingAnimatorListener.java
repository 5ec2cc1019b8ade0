package com.wo.zhuan.widget;

import android.animation.Animator;

/**
 * When the fast loading animation ends, sets state to 2 and starts loading. Start, cancel and
 * repeat are ignored.
 */
class FastLoadingAnimatorListener implements Animator.AnimatorListener{
    final RefreshOderView refreshView;

    FastLoadingAnimatorListener(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        refreshView.state = RefreshOderView.STATE_SYNCING;
        refreshView.startLoading();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
