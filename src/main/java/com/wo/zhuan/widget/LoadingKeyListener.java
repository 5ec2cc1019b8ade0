package com.wo.zhuan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back press closes the loading dialog and finishes the host, whose context must be an Activity.
 */
class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final LoadingDialog owner;
    final Context context;

    LoadingKeyListener(LoadingDialog loadingDialog, Context context) {
        this.owner = loadingDialog;
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
                         KeyEvent event) {
        // A repeat count of 0 reacts only to the first press, not to a held key. Returning false
        // still lets the dialog handle the key itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            owner.dialog.dismiss();
            ((Activity)context).finish();
        }
        return false;
    }
}
