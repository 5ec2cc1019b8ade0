/*
 * When the web view finishes loading, runs a script that sends the inner HTML of the first element
 * with class order-list to dealOder on the page's java_obj object, and sends '0' when no such
 * element exists. The view is held softly; after clearRef or collection onComplete does nothing.
 */
package com.wo.zhuan.widget.callback;

import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.MyWebView;

import java.lang.ref.SoftReference;

public class OrderListLoadListener implements MyWebView.LoadCompleteListener {
    SoftReference<MyWebView> webViewRef;

    public OrderListLoadListener(MyWebView myWebView) {
        this.webViewRef = new SoftReference<>(myWebView);
    }

    @Override
    public void onComplete() {
        if (webViewRef.get() != null) {
            MyWebView myWebView = webViewRef.get();
            LogUtil.log(myWebView.getTitle());
            LogUtil.log("加载js注入");
            // Hands the page's order list markup back to the Java bridge
            myWebView.loadUrl("javascript:window.java_obj.dealOder('<head>'+document.getElementsByClassName('order-list')?(document.getElementsByClassName('order-list')[0]?document.getElementsByClassName('order-list')[0].innerHTML:'0'):'0'+'</head>');");
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    public void clearRef() {
        if (webViewRef != null)
            webViewRef.clear();
    }
}
