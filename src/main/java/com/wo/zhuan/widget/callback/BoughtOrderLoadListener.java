/*
 * When the web view finishes loading, runs a script that wraps the inner HTML of the element with
 * id tp-bought-root in body tags and passes it to dealOder on the page's java_obj object. The view
 * is held softly, and once clearRef drops it onComplete does nothing.
 */
package com.wo.zhuan.widget.callback;

import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.MyWebView;

import java.lang.ref.SoftReference;

public class BoughtOrderLoadListener implements MyWebView.LoadCompleteListener {
    SoftReference<MyWebView> webViewRef;

    public BoughtOrderLoadListener(MyWebView myWebView) {
        this.webViewRef = new SoftReference<>(myWebView);
    }

    @Override
    public void onComplete() {
        if (webViewRef.get() != null) {
            MyWebView myWebView = webViewRef.get();
            LogUtil.log(myWebView.getTitle());
            LogUtil.log("加载js注入");
            // Hands the page's order markup back to the Java bridge
            myWebView.loadUrl("javascript:window.java_obj.dealOder('<body>'+document.getElementById('tp-bought-root').innerHTML+'</body>');");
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
