/*
 * OpenAppAction callback for JDWebViewClient whose onStatus ignores every status value, so
 * app-open results change nothing here.
 */
package com.wo.zhuan.ui.activity;

import com.kepler.jd.Listener.OpenAppAction;

class JDOpenAppListener implements OpenAppAction {
    JDWebViewClient client;

    JDOpenAppListener(JDWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onStatus(int status) {
    }
}
