package com.wo.zhuan.ui.activity;

import com.kepler.jd.Listener.OpenAppAction;

class JDOpenAppListener implements OpenAppAction {
    JDWebViewClient activity;

    JDOpenAppListener(JDWebViewClient activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(int i) {
    }
}
