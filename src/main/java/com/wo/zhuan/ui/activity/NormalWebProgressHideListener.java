/*
 * Hides NormalWebViewActivity's progress bar once its dismiss animation ends; INVISIBLE keeps the
 * bar's layout space. Start and repeat events are ignored.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class NormalWebProgressHideListener implements Animation.AnimationListener {
    final NormalWebViewActivity activity;

    NormalWebProgressHideListener(NormalWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
