/*
 * Reacts to a RefreshOderView animation. When it starts, the view is marked done. When it ends,
 * the view plays the show animation if it is still done, or otherwise starts loading.
 */
package com.wo.zhuan.widget;

import android.animation.Animator;

class AnimationEndStateListener implements Animator.AnimatorListener{
    final RefreshOderView refreshView;

    AnimationEndStateListener(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        refreshView.setState(RefreshOderView.STATE_DONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The state set at start may have changed by the time the animation ends, so it is read
        // again here.
        if(refreshView.state == RefreshOderView.STATE_DONE) {
            refreshView.playShowAnim();
        }else{
            refreshView.startLoading();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
