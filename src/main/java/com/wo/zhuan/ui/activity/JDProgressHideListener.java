package com.wo.zhuan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides JDActivity's progress bar once its dismiss animation ends. INVISIBLE keeps the bar's
 * layout space, so the page below does not shift.
 */
class JDProgressHideListener implements Animation.AnimationListener {
    final JDActivity activity;

    JDProgressHideListener(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
