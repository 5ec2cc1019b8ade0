/*
 * Click listener that closes JDActivity through finish, whichever view it is attached to.
 */
package com.wo.zhuan.ui.activity;

import android.view.View;

class JDCloseListener implements View.OnClickListener {
    JDActivity activity;

    JDCloseListener(JDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
