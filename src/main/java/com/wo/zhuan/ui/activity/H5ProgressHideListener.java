/*
 * Hides H5CallNativeActivity's progress bar when the attached animation ends. INVISIBLE keeps the
 * bar's layout space. The start and repeat callbacks do nothing.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class H5ProgressHideListener implements Animation.AnimationListener {
    H5CallNativeActivity activity;

    H5ProgressHideListener(H5CallNativeActivity activity) {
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
