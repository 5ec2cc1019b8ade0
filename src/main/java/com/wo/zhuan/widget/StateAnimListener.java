/*
 * Listener that sets PcRefreshOderView to waiting on start and, on end, picks the next animation
 * from the state it finds then.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class StateAnimListener implements Animator.AnimatorListener {
    final PcRefreshOderView view;

    StateAnimListener(PcRefreshOderView pcRefreshOderView) {
        view = pcRefreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.setState(PcRefreshOderView.STATE_WAITING);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Unchanged state means the show animation follows; if the state changed meanwhile, e.g.
        // to loading, loading starts instead.
        if (view.state == PcRefreshOderView.STATE_WAITING) {
            view.playShowAnimation();
        } else {
            view.startLoadingAnimation();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
