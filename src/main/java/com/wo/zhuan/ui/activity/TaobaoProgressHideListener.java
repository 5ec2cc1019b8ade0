/*
 * Animation listener that sets the Taobao progress bar to INVISIBLE once its animation ends, and
 * ignores start and repeat. INVISIBLE keeps the bar's layout space, unlike GONE.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;
import android.view.animation.Animation;

class TaobaoProgressHideListener implements Animation.AnimationListener {
    TaobaoActivity activity;

    TaobaoProgressHideListener(TaobaoActivity activity) {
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
