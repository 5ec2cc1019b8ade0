/*
 * Wraps a plain Dialog showing a loading layout; back cancels it, outside touches do not. When
 * isFinish is true, LoadingKeyListener also finishes the activity on back.
 */
package com.wo.zhuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.wo.zhuan.R;

public class LoadingDialog {
    /**
     * Package-visible so LoadingKeyListener can dismiss it directly.
     */
    final Dialog dialog;
    private final Context context;


    public LoadingDialog(Context context , boolean isFinish) {
        this.context = context;

        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(View.inflate(context, R.layout.dlg_loading, null));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (isFinish){
            dialog.setOnKeyListener(new LoadingKeyListener(this, context));
        }
    }

    public void show() {
        // A dialog already showing is left alone; failures from show are printed, not thrown.
        if (!dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissQuietly() {
        // Any exception from dismiss is swallowed.
        if (this.dialog != null)
            try {
                this.dialog.dismiss();
            } catch (Exception e) {
            }
    }

    public void dismiss() {
        dismissQuietly();
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }
}
