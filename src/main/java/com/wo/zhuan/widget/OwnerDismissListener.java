/*
 * Passes a dialog's dismissal on to the dialogListener of the CommonDialog it was created for.
 */
package com.wo.zhuan.widget;

import android.content.DialogInterface;

class OwnerDismissListener implements DialogInterface.OnDismissListener {
        final CommonDialog owner;

        OwnerDismissListener(CommonDialog owner) {
            this.owner = owner;
        }

        public void onDismiss(DialogInterface dialog) {
            owner.dialogListener.onDismiss();
        }
    }
