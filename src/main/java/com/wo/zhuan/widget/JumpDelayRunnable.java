/*
 * Posted by JumpDialog.startJump to run onDelayFinished after the delay.
 */
package com.wo.zhuan.widget;

class JumpDelayRunnable implements Runnable {
    final JumpDialog dialog;

    JumpDelayRunnable(JumpDialog jumpDialog) {
        dialog = jumpDialog;
    }

    @Override
    public void run() {
        dialog.onDelayFinished();
    }
}
