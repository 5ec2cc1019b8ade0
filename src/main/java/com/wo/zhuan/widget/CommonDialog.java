/*
 * Confirm/cancel dialog with a single message text. setTitle is redirected to that message view,
 * and each button click calls the matching DialogListener method and then dismisses. An
 * OwnerDismissListener is registered in initView for every dismissal.
 */
package com.wo.zhuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private TextView messageView;
    private TextView confirmButton;
    private TextView cancelButton;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.dialog_custom);

        // Must run in the constructor because setTitle and onClick use the views it looks up.
        initView(context);
    }


    @Override
    public void setTitle(CharSequence title) {
        messageView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        messageView.setText(titleId);
    }

    /**
     * Must be set before a button is clicked, as onClick calls it directly.
     */
    DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    private void initView(Context context) {
        setContentView(R.layout.widget_common_dialog);
        messageView = (TextView) findViewById(R.id.tv_msg);
        confirmButton = (TextView) findViewById(R.id.tv_dialog_confirm);
        cancelButton = (TextView) findViewById(R.id.tv_dialog_cancel);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setOnDismissListener(new OwnerDismissListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                // The listener runs before dismiss, so it sees the dialog still showing.
                dialogListener.onCancel();
                dismiss();
                break;
            case R.id.tv_dialog_confirm:
                dialogListener.onConfirm();
                dismiss();
                break;
        }
    }
}
