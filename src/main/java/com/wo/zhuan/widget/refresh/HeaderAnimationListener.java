/*
 * Mirrors the pulse animation's state into the header's animationRunning flag: set on start and on
 * each repeat, cleared at the end, so startPulse does not restart an animation that is already
 * running.
 */
package com.wo.zhuan.widget.refresh;

import android.view.animation.Animation;

class HeaderAnimationListener implements Animation.AnimationListener {
    final RefreshHeader header;

    HeaderAnimationListener(RefreshHeader header) {
        this.header = header;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        header.animationRunning = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        header.animationRunning = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        header.animationRunning = true;
    }

}
