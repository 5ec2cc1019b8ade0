/*
 * Checks the help centre's expandable list, the user-agreement web page and the feedback form,
 * each opened from a HelpActivity row. Rows are found by their title text through shown and click,
 * and every expected list is read from the views after the main looper has settled. The feedback
 * tests reach FeedBackActivity by tapping its row and building the activity from the intent that
 * the tap started.
 */
package com.wo.zhuan.ui.activity;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.Rows;
import com.wo.zhuan.ServerTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Help centre (HelpActivity, HelpItemClickListener), the plain web page (NormalWebViewActivity) and the feedback form it opens. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest extends ServerTestCase {

    @Test
    public void rowsExpandTheirTextsAndContactTilesAndCollapseAgain() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // With nothing expanded, only the top-level rows and the two question rows appear.
        assertEquals(Arrays.asList("意见反馈", "用户协议", "应用介绍", "联系我们", "常见问题", "购物订单问题？", "收益提现问题？"), shown(list));

        // Two sections can be open at once: the intro row gains its text below it, and the contact
        // row gains three tiles.
        click(list, "应用介绍");
        click(list, "联系我们");
        String intro = help.getString(R.string.wozhuan_play);
        assertEquals(Arrays.asList("意见反馈", "用户协议", "应用介绍", intro, "联系我们", "QQ联系", "邮箱联系", "电话联系", "常见问题",
                "购物订单问题？", "收益提现问题？"), shown(list));
        click(list, "QQ联系");
        // The QQ tile opens a chat through an mqqwpa URI that carries the number in uin.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456789", shadowOf(help).getNextStartedActivity().getDataString());

        // Tapping an open row collapses it, so both sections close before the questions open, and
        // only the two answers are added to the list.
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
        String url = "http://api.shop-app.example:8686/userprotocol";
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Progress is fed to the page's chrome client by hand; after 100, the bar must be hidden
        // within three seconds of looper time.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.top_progress).getVisibility());

        shadowOf(webView).pushEntryToHistory(url); // the page, then a link followed in it
        shadowOf(webView).pushEntryToHistory(url + "#privacy");
        // With history present, back steps to the previous page and keeps the screen open; after
        // that, the title bar's back button closes it.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(url, webView.getUrl());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.img_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackIsSubmittedThankedAndTheFormCloses() throws Exception {
        FeedBackActivity form = open();
        // The description is longer than the nine-character one refused below, and the phone
        // number has eleven digits.
        type(form, R.id.et_describe, "订单两天了还没有同步过来");
        type(form, R.id.et_phone, "13800138000");
        form.findViewById(R.id.commit).performClick();
        idleUntil(form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // The form's contact link opens a QQ chat with a number of its own.
        form.findViewById(R.id.tv_contact).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1000000001", shadowOf(form).getNextStartedActivity().getDataString());
    }

    @Test
    public void missingShortOrMalformedInputIsRefusedBeforeSending() {
        FeedBackActivity form = open();
        // Each case breaks one field while the other stays valid, so exactly one refusal toast is
        // expected.
        refused(form, "", "13800138000", "请填写描述信息");
        // Nine characters, one below the minimum of ten named in the toast.
        refused(form, "订单没有同步过来啊", "13800138000", "描述信息长度不能小于10");
        refused(form, "订单两天了还没有同步过来", "", "手机号码不能为空");
        // Ten digits, one fewer than the valid number used above.
        refused(form, "订单两天了还没有同步过来", "1380013800", "手机号码格式不正确");
    }

    private static void refused(FeedBackActivity form, String describe, String phone, String toast) {
        type(form, R.id.et_describe, describe);
        type(form, R.id.et_phone, phone);
        form.findViewById(R.id.commit).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A refusal leaves the form open, so the same form serves the next case.
        assertFalse(form.isFinishing());
    }

    private static FeedBackActivity open() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        click(help.findViewById(R.id.recycler_view), "意见反馈");
        return Robolectric.buildActivity(FeedBackActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
    }

    static List<String> shown(RecyclerView list) {
        return Rows.texts(list, R.id.tv_title);
    }

    /** Taps the row titled text once the last change has settled. */
    static void click(RecyclerView list, String text) {
        // An expand or collapse may post work to the looper; one second of idle time lets the list
        // rebind before its titles are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The title's position in shown is used as the child index, which assumes the rows are
        // attached in display order.
        int row = shown(list).indexOf(text);
        assertTrue("no row " + text, row >= 0);
        list.getChildAt(row).performClick();
    }
}
