/*
 * An app-update prompt with a title, the new version, an info text and two buttons, whose clicks
 * go to a DialogListener. One flag both makes the dialog cancelable and lets the buttons close it.
 * Every dismissal of a cancelable dialog saves the ignore checkbox state under a key built from
 * version.
 */
package com.wo.zhuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.util.Prefs;

public class UpdateDialog extends Dialog implements View.OnClickListener {


    private TextView titleView;
    private TextView newVersionView;
    private TextView infoView;
    private TextView cancelView;
    private TextView confirmView;
    private CheckBox ignoreCheck;
    private TextView unIgnoreView;
    DialogListener listener;
    /**
     * When false, neither the back key nor the buttons close the dialog, and no ignore choice is
     * saved.
     */
    private final boolean cancelAble;
    private final String version;

    public UpdateDialog(@NonNull Context context, boolean cancel, boolean showCancel, String version) {
        super(context, R.style.dialog_custom);
        this.version = version;
        this.cancelAble = cancel;
        setCancelable(cancel);
        initViews(context, showCancel);
    }

    private void initViews(Context context, boolean showCancel) {
        setContentView(R.layout.dialog_update);
        titleView = (TextView) findViewById(R.id.tv_title);
        newVersionView = (TextView) findViewById(R.id.tv_new_version);
        infoView = (TextView) findViewById(R.id.tv_info);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        unIgnoreView = (TextView) findViewById(R.id.tv_un_ignore);
        ignoreCheck = (CheckBox) findViewById(R.id.cb_ignore);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        // Without a cancel button, the divider and checkbox are hidden with INVISIBLE, so they
        // keep their space, and the un-ignore text is shown in the same spot. With a cancel button
        // it is the other way round.
        if (!showCancel) {
            cancelView.setVisibility(View.GONE);
            findViewById(R.id.bottom_line).setVisibility(View.INVISIBLE);
            ignoreCheck.setVisibility(View.INVISIBLE);
            unIgnoreView.setVisibility(View.VISIBLE);
        }else{
            ignoreCheck.setVisibility(View.VISIBLE);
            unIgnoreView.setVisibility(View.INVISIBLE);
        }

    }


    public void setListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (null != listener) {
                    listener.onDismiss();
                }
                if(cancelAble){
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (null != listener) {
                    listener.onConfirm();
                }
                if(cancelAble){
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void dismiss() {
        if (cancelAble) {
            Prefs.setBoolean("ignore_" + version, ignoreCheck.isChecked());
        }
        super.dismiss();
    }

    /**
     * Given a String argument, this overload is chosen over Dialog.setTitle(CharSequence). It
     * writes to the layout's tv_title instead of the window title.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCancelText(String cancelName) {
        cancelView.setText(cancelName);
    }

    public void setConfirmText(String confirmName) {
        confirmView.setText(confirmName);
    }

    public void setInfo(String info) {
        infoView.setText(info);
    }

    public void setNewVersion(String info) {
        newVersionView.setText(info);
    }
}
