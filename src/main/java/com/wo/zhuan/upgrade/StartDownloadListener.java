/*
 * Dialog callback whose confirm starts the manager's download with a progress dialog, whatever the
 * force flag is. Other events are ignored.
 */
package com.wo.zhuan.upgrade;

import com.wo.zhuan.widget.DialogListener;

class StartDownloadListener implements DialogListener {

    final UpdateManager owner;

    StartDownloadListener(UpdateManager owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.downloadWithDialog();
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onCancel() {

    }
}
