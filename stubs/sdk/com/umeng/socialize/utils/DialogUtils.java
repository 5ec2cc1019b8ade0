// Stand-in for the Umeng share SDK's dialog helper (com.umeng.socialize.utils.DialogUtils), used by task/TaskRunner.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class DialogUtils {
    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
