/*
 * Posted by the header after a refresh completes; calls resume() on the header's completion hook.
 */
package com.wo.zhuan.widget.refresh;

class HeaderRefreshRunnable implements Runnable {
    final RefreshHeader header;

    HeaderRefreshRunnable(RefreshHeader header) {this.header = header;}

    @Override
    public void run() {
        header.refreshCompleteHook.resume();
    }
}
