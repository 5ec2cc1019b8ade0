/*
 * A Runnable that calls authorize on its refresh view each time it runs.
 */
package com.wo.zhuan.widget;

class AuthorizeTask implements Runnable {
    final RefreshOderView refreshView;

    AuthorizeTask(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }

    @Override
    public void run() {
        refreshView.authorize();
    }
}
