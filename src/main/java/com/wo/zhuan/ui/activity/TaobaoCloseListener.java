/*
 * Click listener that finishes TaobaoActivity when its view is clicked, whichever view that is.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;

class TaobaoCloseListener implements View.OnClickListener {
    TaobaoActivity activity;

    TaobaoCloseListener(TaobaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
