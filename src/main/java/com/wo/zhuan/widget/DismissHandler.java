/*
 * Closes CustomPopupWindow's shared popup whenever a message arrives. CustomPopupWindow posts
 * message 0 after each show and removes it on dismiss.
 */
package com.wo.zhuan.widget;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
    final CustomPopupWindow owner;

    DismissHandler(CustomPopupWindow owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        if (CustomPopupWindow.popupWindow != null) {
            CustomPopupWindow.popupWindow.dismiss();
        }
    }
}
