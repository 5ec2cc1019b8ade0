/*
 * A custom-styled dialog that shows one line of content with confirm and cancel buttons, and
 * passes each click to a DialogListener.
 */
package com.wo.zhuan.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.wo.zhuan.R;

public class SearchDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;

    DialogListener listener;

    public SearchDialog(@NonNull Context context) {
        super(context,R.style.dialog_custom);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dialog_taobao_search);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setDialogListener(DialogListener dialogListener){
        this.listener = dialogListener;
    }

    /**
     * Cancel calls onDismiss and confirm calls onConfirm. The dialog never closes itself here, so
     * closing it is up to the listener. Without a listener, a click does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if(null!=listener){
                    listener.onDismiss();
                }
                break;
            case R.id.confirm:
                if(null!=listener){
                    listener.onConfirm();
                }
                break;
        }
    }
}
