/*
 * Opens TestActivity, checks the URL its MyWebView loaded, and passes the java_obj bridge the page
 * built by OrderHtmlParserTest.boughtPage(2), as the page script would.
 */
package com.wo.zhuan.ui.activity;

import com.wo.zhuan.R;
import com.wo.zhuan.widget.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.wo.zhuan.util.OrderHtmlParserTest.boughtPage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** TestActivity, a screen nothing opens: it loads the bought-items page with the java_obj bridge the page script calls. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void loadsTheBoughtItemsPageAndTakesItsHtml() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        MyWebView page = screen.findViewById(R.id.web_view);
        assertEquals("https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm", shadowOf(page).getLastLoadedUrl());
        ((TestActivity.JsBridge) shadowOf(page).getJavascriptInterface("java_obj")).dealOder(boughtPage(2));
    }
}
