/*
 * Tests the Taobao, JD and advert screens by opening each with string extras and then calling
 * their WebViewClient and bridge methods directly. page builds a throwaway WebView whose getTitle
 * returns a chosen string, so onPageFinished can be fed any page title. Calls into AlibcTrade and
 * KeplerApiManager are checked through their static last-call getters, polled with runUntil until
 * they report the expected values.
 */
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
        // Extras are key and value in turn; an odd count throws ArrayIndexOutOfBoundsException on
        // the last key.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static WebView page(Activity activity, String title) {
        return new WebView(activity) {
            @Override
            public String getTitle() {
                return title;
            }
        };
    }

    private static String started(Activity activity) {
        // The short class name is relative to the app's package, hence the leading dot in the
        // expected names.
        return shadowOf(activity).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void taobaoPageNeedsLoginLoadsWithTheUsersPidAndSendsItemsToTheJumpDialog() throws Exception {
        UserManager.getInstance().clearUserBean(); // kept in memory from an earlier test
        TaobaoActivity out = open(TaobaoActivity.class, "url_key", "https://m.taobao.com/");
        // With no user signed in, the screen finishes at once and starts LoginActivity.
        assertTrue(out.isFinishing());
        assertEquals(".ui.activity.LoginActivity", started(out));
        signIn("carol");
        TaobaoActivity taobao = open(TaobaoActivity.class, "url_key", "https://s.click.taobao.com/t?pid=mm_00000000_00000000_00000000&x=1");
        idleUntil(() -> taobao.webView != null);
        // The pid in the given link is replaced by the user's pid, and the rest of the query is
        // kept.
        assertEquals("https://s.click.taobao.com/t?pid=" + taobao.pid + "&x=1", shadowOf(taobao.webView).getLastLoadedUrl());
        assertEquals(WebSettings.LOAD_DEFAULT, taobao.webView.getSettings().getCacheMode()); // a revisited cart is not its stale copy
        WebViewClient client = shadowOf(taobao.webView).getWebViewClient();
        client.onPageFinished(page(taobao, "爱淘宝"), "https://ai.taobao.com/");
        // The page title "爱淘宝" is shown as "淘宝".
        assertEquals("淘宝", taobao.titleView.getText().toString());
        client.onPageFinished(page(taobao, "碎花雪纺连衣裙夏季新款"), "https://m.taobao.com/");
        // A long title is cut to its first six characters plus "...".
        assertEquals("碎花雪纺连衣...", taobao.titleView.getText().toString());
        // The tbopen scheme is taken over by the client, so the WebView does not load it.
        assertTrue(client.shouldOverrideUrlLoading(taobao.webView, "tbopen://m.taobao.com/"));

        // A Tmall item link is also taken over and opened as a detail page for item 42, with the
        // user's pid.
        assertTrue(client.shouldOverrideUrlLoading(taobao.webView, "https://detail.m.tmall.com/item.htm?spm=1&id=42"));
        runUntil(() -> AlibcTrade.getLastPage() instanceof AlibcDetailPage
                && "42".equals(((AlibcDetailPage) AlibcTrade.getLastPage()).getItemId()));
        assertEquals(taobao.pid, AlibcTrade.getLastPid());
        String coupon = "https://uland.taobao.com/coupon/edetail?e=abc";
        // For a coupon link, AlibcTrade gets the URL without its pid and app_pvid parameters.
        assertTrue(client.shouldOverrideUrlLoading(taobao.webView, coupon + "&pid=mm_1_2_3&app_pvid=z"));
        runUntil(() -> coupon.equals(AlibcTrade.getLastUrl()));
    }

    @Test
    public void jdPageTipsProductPagesAndOpensProductLinksThroughKepler() throws Exception {
        long uid = signIn("dave").getUid();
        JDActivity jd = open(JDActivity.class, "bundle_title", "京东", "bundle_url", "https://m.jd.com/");
        // After 400 ms of idle, the progress bar is showing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, jd.progressBar.getVisibility());
        jd.webView.loadUrl("https://item.m.jd.com/product/100.html");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // A product page URL makes the rebate tip appear.
        assertTrue(jd.fanliTextView.getText().toString().startsWith("本商品支持我赚返利"));
        assertEquals(View.VISIBLE, jd.fanliTextView.getVisibility());
        shadowOf(jd.webView).setCanGoBack(true); // pages were visited
        // With history behind it, Back is consumed and sends the WebView back exactly once.
        assertTrue(jd.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(jd.webView).getGoBackInvocations());

        WebViewClient client = shadowOf(jd.webView).getWebViewClient();
        // The JD login URL is taken over and answered with the authorisation-failed toast.
        assertTrue(client.shouldOverrideUrlLoading(jd.webView, "https://plogin.m.jd.com/user/login.action"));
        shadowOf(getMainLooper()).idle();
        assertEquals("京东授权失败，请重试", ShadowToast.getTextOfLatestToast());
        // A product link goes to Kepler, with the user's uid as customer info.
        assertTrue(client.shouldOverrideUrlLoading(jd.webView, "https://item.m.jd.com/product/200.html"));
        runUntil(() -> "https://item.m.jd.com/product/200.html".equals(KeplerApiManager.getLastUrl()));
        assertEquals(String.valueOf(uid), KeplerApiManager.getLastParameter().getCustomerInfo());
    }

    @Test
    public void advertPageAnswersItsScriptThroughTheAccountBridge() throws Exception {
        signIn("fay");
        Robolectric.buildActivity(MainActivity.class).setup(); // its wallet tab loads the user info
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        // The URL and title come from the extras url_key and title_key.
        AccountActivity advert = open(AccountActivity.class, "url_key", "http://www.company.example/Public/app/invite.html", "title_key", "邀请");
        assertEquals("http://www.company.example/Public/app/invite.html", shadowOf(advert.webView).getLastLoadedUrl());
        assertEquals("邀请", advert.titleView.getText().toString());
        AccountJsBridge account = (AccountJsBridge) shadowOf(advert.webView).getJavascriptInterface("account");
        assertTrue(account.isUserLogin());
        // getUserInfo returns JSON that includes the signed-in username.
        assertTrue(account.getUserInfo().contains("\"username\":\"fay\""));
        // login() starts LoginActivity.
        account.login();
        assertEquals(".ui.activity.LoginActivity", started(advert));
        // After unLogin, the bridge reports no user, and getUserInfo returns the string "null".
        account.unLogin();
        assertFalse(account.isUserLogin());
        assertEquals("null", account.getUserInfo());
    }
}
