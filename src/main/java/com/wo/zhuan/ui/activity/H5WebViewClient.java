/*
 * WebViewClient bound to H5CallNativeActivity with no overrides, so every callback keeps the
 * default behaviour.
 */
package com.wo.zhuan.ui.activity;

import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {
    H5CallNativeActivity activity;

    H5WebViewClient(H5CallNativeActivity activity) {
        this.activity = activity;
    }

}
