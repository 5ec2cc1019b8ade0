/*
 * Status callback handed to the Kepler page opening in JumpDialog; every status code is ignored.
 */
package com.wo.zhuan.widget;

import com.kepler.jd.Listener.OpenAppAction;

class OpenAppStatusListener implements OpenAppAction {
    final JumpDialog dialog;

    OpenAppStatusListener(JumpDialog jumpDialog) {
        dialog = jumpDialog;
    }

    @Override
    public void onStatus(int status) {
    }
}
