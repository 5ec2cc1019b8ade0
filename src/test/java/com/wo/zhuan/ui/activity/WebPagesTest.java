package com.wo.zhuan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.webkit.*;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.kepler.jd.login.KeplerApiManager;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Taobao, JD and advert pages. A WebView under Robolectric loads nothing: the tests call the pages' clients as it would. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends ServerTestCase {

    private static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebView page(Activity a, String title) {
        return new WebView(a) {
            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void taobaoPageNeedsLoginLoadsWithTheUsersPidAndSendsItemsToTheJumpDialog() throws Exception {
        UserManager.getInstance().clearUserBean(); // kept in memory from an earlier test
        TaobaoActivity out = open(TaobaoActivity.class, "url_key", "https://m.taobao.com/");
        assertTrue(out.isFinishing());
        assertEquals(".ui.activity.LoginActivity", started(out));
        signIn("carol");
        TaobaoActivity a = open(TaobaoActivity.class, "url_key", "https://s.click.taobao.com/t?pid=mm_00000000_00000000_00000000&x=1");
        idleUntil(() -> a.webView != null);
        assertEquals("https://s.click.taobao.com/t?pid=" + a.pid + "&x=1", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_DEFAULT, a.webView.getSettings().getCacheMode()); // a revisited cart is not its stale copy
        WebViewClient c = shadowOf(a.webView).getWebViewClient();
        c.onPageFinished(page(a, "爱淘宝"), "https://ai.taobao.com/");
        assertEquals("淘宝", a.titleView.getText().toString());
        c.onPageFinished(page(a, "碎花雪纺连衣裙夏季新款"), "https://m.taobao.com/");
        assertEquals("碎花雪纺连衣...", a.titleView.getText().toString());
        assertTrue(c.shouldOverrideUrlLoading(a.webView, "tbopen://m.taobao.com/"));

        assertTrue(c.shouldOverrideUrlLoading(a.webView, "https://detail.m.tmall.com/item.htm?spm=1&id=42"));
        runUntil(() -> AlibcTrade.getLastPage() instanceof AlibcDetailPage
                && "42".equals(((AlibcDetailPage) AlibcTrade.getLastPage()).getItemId()));
        assertEquals(a.pid, AlibcTrade.getLastPid());
        String coupon = "https://uland.taobao.com/coupon/edetail?e=abc";
        assertTrue(c.shouldOverrideUrlLoading(a.webView, coupon + "&pid=mm_1_2_3&app_pvid=z"));
        runUntil(() -> coupon.equals(AlibcTrade.getLastUrl()));
    }

    @Test
    public void jdPageTipsProductPagesAndOpensProductLinksThroughKepler() throws Exception {
        long uid = signIn("dave").getUid();
        JDActivity a = open(JDActivity.class, "bundle_title", "京东", "bundle_url", "https://m.jd.com/");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, a.progressBar.getVisibility());
        a.webView.loadUrl("https://item.m.jd.com/product/100.html");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(a.fanliTextView.getText().toString().startsWith("本商品支持我赚返利"));
        assertEquals(View.VISIBLE, a.fanliTextView.getVisibility());
        shadowOf(a.webView).setCanGoBack(true); // pages were visited
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());

        WebViewClient c = shadowOf(a.webView).getWebViewClient();
        assertTrue(c.shouldOverrideUrlLoading(a.webView, "https://plogin.m.jd.com/user/login.action"));
        shadowOf(getMainLooper()).idle();
        assertEquals("京东授权失败，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(c.shouldOverrideUrlLoading(a.webView, "https://item.m.jd.com/product/200.html"));
        runUntil(() -> "https://item.m.jd.com/product/200.html".equals(KeplerApiManager.getLastUrl()));
        assertEquals(String.valueOf(uid), KeplerApiManager.getLastParameter().getCustomerInfo());
    }

    @Test
    public void advertPageAnswersItsScriptThroughTheAccountBridge() throws Exception {
        signIn("fay");
        Robolectric.buildActivity(MainActivity.class).setup(); // its wallet tab loads the user info
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        AccountActivity a = open(AccountActivity.class, "url_key", "http://www.company.example/Public/app/invite.html", "title_key", "邀请");
        assertEquals("http://www.company.example/Public/app/invite.html", shadowOf(a.webView).getLastLoadedUrl());
        assertEquals("邀请", a.titleView.getText().toString());
        AccountJsBridge account = (AccountJsBridge) shadowOf(a.webView).getJavascriptInterface("account");
        assertTrue(account.isUserLogin());
        assertTrue(account.getUserInfo().contains("\"username\":\"fay\""));
        account.login();
        assertEquals(".ui.activity.LoginActivity", started(a));
        account.unLogin();
        assertFalse(account.isUserLogin());
        assertEquals("null", account.getUserInfo());
    }
}
