/*
 * Test screen that opens the Taobao bought-items page in a MyWebView with JavaScript on. A bridge
 * lets page script hand HTML back to Java, where it is written to the log.
 */
package com.wo.zhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.wo.zhuan.R;
import com.wo.zhuan.util.LogUtil;
import com.wo.zhuan.widget.MyWebView;
import com.wo.zhuan.widget.callback.BoughtOrderLoadListener;

public class TestActivity extends TopBarActivity {
    MyWebView webView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, TestActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content is set directly, not through inflateDetailView as in the other
        // TopBarActivity screens.
        setContentView(R.layout.activity_test);
        webView = (MyWebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        String url = "https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm";
        webView.setWebViewClient(new TestWebViewClient(this));
        // 这里进行无缝对接，采用java和javascript交互的方式
        webView.addJavascriptInterface(new JsBridge(), "java_obj");
        webView.setOnLoadCompleteListener(new BoughtOrderLoadListener(webView));
        webView.loadUrl(url);
    }

    private void logHtml(String html) {
        LogUtil.log(html);
    }

    final class JsBridge {
        @JavascriptInterface
        public void dealOder(String html) {
            // Each call logs the HTML twice, once here and once through logHtml.
            LogUtil.log(html);
            logHtml(html);
        }
    }

}
