/*
 * Keeps its refresh view and overrides no WebChromeClient callback, so the defaults apply.
 */
package com.wo.zhuan.widget;

import android.webkit.WebChromeClient;

class RefreshWebChromeClient extends WebChromeClient {
    final RefreshOderView refreshView;

    RefreshWebChromeClient(RefreshOderView refreshOderView) {
        refreshView = refreshOderView;
    }
}
