package com.wo.zhuan.ui.activity;

import com.kepler.jd.Listener.OpenAppAction;

class JDOpenAppListener implements OpenAppAction {
    JDOpenAppTask activity;

    JDOpenAppListener(JDOpenAppTask activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(int i) {
    }
}
