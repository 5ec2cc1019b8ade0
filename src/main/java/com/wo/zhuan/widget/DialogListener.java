/*
 * Callbacks a CommonDialog owner implements: one per button, plus onDismiss.
 */
package com.wo.zhuan.widget;

public interface DialogListener {
    void onConfirm();

    void onCancel();

    void onDismiss();
}
