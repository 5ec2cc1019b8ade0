package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help centre (HelpActivity, HelpItemClickListener) and the plain web page it opens (NormalWebViewActivity). */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void rowsExpandTheirTextsAndContactTilesAndCollapseAgain() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("意见反馈", "用户协议", "应用介绍", "联系我们", "常见问题", "购物订单问题？", "收益提现问题？"), shown(list));

        click(list, "应用介绍");
        click(list, "联系我们");
        String intro = help.getString(R.string.wozhuan_play);
        assertEquals(Arrays.asList("意见反馈", "用户协议", "应用介绍", intro, "联系我们", "QQ联系", "邮箱联系", "电话联系", "常见问题",
                "购物订单问题？", "收益提现问题？"), shown(list));
        click(list, "QQ联系");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(help).getNextStartedActivity().getDataString());
        click(list, "邮箱联系");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(help).getNextStartedActivity().getAction());
        click(list, "电话联系");
        assertEquals("tel:12345678901", shadowOf(help).getNextStartedActivity().getDataString());

        click(list, "联系我们");
        click(list, "应用介绍");
        click(list, "购物订单问题？");
        click(list, "收益提现问题？");
        assertEquals(Arrays.asList("意见反馈", "用户协议", "应用介绍", "联系我们", "常见问题", "购物订单问题？",
                help.getString(R.string.dingdan_jieshao), "收益提现问题？", help.getString(R.string.tixian_jieshao)), shown(list));
    }

    @Test
    public void userAgreementShowsTitleProgressAndWalksBackThroughItsPages() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        click(help.findViewById(R.id.recycler_view), "用户协议");
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://api.shop-app.example:8686/userprotocol", shadowOf(webView).getLastLoadedUrl());

        View bar = page.findViewById(R.id.top_progress);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, bar.getVisibility());

        shadowOf(webView).pushEntryToHistory("http://api.shop-app.example:8686/userprotocol");
        shadowOf(webView).pushEntryToHistory("http://api.shop-app.example:8686/privacy");
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("http://api.shop-app.example:8686/userprotocol", webView.getUrl());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.img_left).performClick();
        assertTrue(page.isFinishing());
    }

    static List<String> shown(RecyclerView list) {
        return Rows.texts(list, R.id.tv_title);
    }

    /** Taps the row titled text once the last change has settled. */
    static void click(RecyclerView list, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int row = shown(list).indexOf(text);
        assertTrue("no row " + text, row >= 0);
        list.getChildAt(row).performClick();
    }
}
