/*
 * Builds and shows two dialogs and returns each so the caller can update or dismiss it: an update
 * prompt wired to a DialogListener, and a horizontal loading bar from 0 to 100.
 */
package com.wo.zhuan.util;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.wo.zhuan.R;
import com.wo.zhuan.widget.DialogListener;
import com.wo.zhuan.widget.UpdateDialog;

public class DialogUtils {


    public static Dialog showUpdateDialog(@NonNull Context context, boolean showCancel, boolean cancelAble,
                                          String msg, DialogListener dialogListener, String versionInfo) {
         // The constructor takes cancelAble before showCancel, the reverse of this method's
         // parameter order.
         UpdateDialog appUpdateDialog = new UpdateDialog(context, cancelAble, showCancel, versionInfo);
        appUpdateDialog.setNewVersion("最新版本(" + versionInfo + ")");
        appUpdateDialog.setInfo(msg);
        appUpdateDialog.setListener(dialogListener);
        appUpdateDialog.show();
        return appUpdateDialog;
    }

    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        // An empty number format hides the numeric progress text; since the dialog is not
        // cancelable, the caller must dismiss it.
        progressDialog.setProgressNumberFormat("");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;
    }
}
