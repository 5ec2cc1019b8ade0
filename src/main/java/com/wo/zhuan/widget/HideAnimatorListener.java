package com.wo.zhuan.widget;

import android.animation.Animator;
import android.view.View;

/**
 * Sets state 4 and hides the tip while the show or init animation runs. Sets state 0 once it
 * finishes.
 */
class HideAnimatorListener implements Animator.AnimatorListener{
    final RefreshOderView refreshView;

    HideAnimatorListener(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        refreshView.setState(4);
        // The tip is hidden at the start, not after the animation.
        refreshView.tipView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        refreshView.setState(RefreshOderView.STATE_IDLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
