package com.wo.zhuan.widget;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginServiceImpl;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.stub.StubServer;
import com.wo.zhuan.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static com.wo.zhuan.util.OrderHtmlParserTest.boughtPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order-sync button on the Mine tab: Taobao authorisation, then the bought-items page uploaded to order/sync/v3. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PcRefreshOderViewTest extends ServerTestCase {

    private PcRefreshOderView button;
    private TextView bubble;

    @After
    public void dropSession() {
        LoginServiceImpl.setSession(null);
    }

    /** Lets ms of animation pass (with the choreographer paused, each idleFor runs one frame). */
    private static void wait(int ms) {
        for (int i = 0; i < ms; i += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** idleUntil, a frame each round: with the choreographer paused, a pending layout holds the main queue until the next frame. */
    private static void frameUntil(BooleanSupplier done) throws InterruptedException {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return done.getAsBoolean();
        });
    }

    private String tap() {
        button.findViewById(R.id.img_animal).performClick();
        wait(100);
        return bubble.getText().toString();
    }

    /** What the page script hands over once the bought-items page has loaded; returns the bubble's answer. */
    private String pageLoaded(String html) throws InterruptedException {
        MyWebView page = button.findViewById(R.id.web_view);
        assertEquals("https://buyertrade.taobao.com/trade/itemlist/list_bought_items.htm", shadowOf(page).getLastLoadedUrl());
        ((PcRefreshOderView.JsBridge) shadowOf(page).getJavascriptInterface("java_obj")).dealOder(html);
        frameUntil(() -> !bubble.getText().toString().startsWith("正在同步"));
        return bubble.getText().toString();
    }

    @Test
    public void tapsAuthoriseThenSyncTheBoughtItemsPage() throws Exception {
        signIn("carol");
        ShadowChoreographer.setPaused(true); // animations take their time
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        wait(500);
        button = main.findViewById(R.id.refresh_oder_view);
        bubble = button.findViewById(R.id.tv_msg);

        tap();
        wait(1300);
        assertTrue(button.getTranslationX() > 0); // slid out
        assertEquals("需要淘宝授权哦~", tap());
        wait(400);
        assertEquals("淘宝授权失败~\n请重试~", bubble.getText().toString());

        LoginServiceImpl.setSession(new Session());
        assertEquals("正在同步订单哦~\n请耐心等待~", tap());
        assertEquals("有4条订单更新哦~", pageLoaded(boughtPage(3)));
        RecyclerView mineList = ((android.view.View) button.getParent()).findViewById(R.id.recycler_view);
        frameUntil(() -> mineList.getAdapter().getItemCount() == 9 + 2); // the Mine tab shows the latest two

        tap();
        assertEquals("没发现新订单，\n去逛逛吧~", pageLoaded(boughtPage(3)));
        tap();
        assertEquals("出现点小故障~", pageLoaded("0"));
        StubServer.stop();
        tap();
        assertEquals("连接失败，请检查网络", pageLoaded(boughtPage(3)));
    }

    /** The older button's route: the page parsed on the device (OrderHtmlParser) and the orders sent to order/sync/v2. */
    @Test
    public void olderButtonParsesThePageAndSendsTheOrders() throws Exception {
        signIn("dave");
        LoginServiceImpl.setSession(new Session());
        RefreshOderView older = new RefreshOderView(Robolectric.setupActivity(Activity.class));
        older.syncOrders();
        MyWebView page = older.findViewById(R.id.web_view);
        ((RefreshOderView.InJavaScriptLocalObj) shadowOf(page).getJavascriptInterface("java_obj")).dealOder(boughtPage(12));
        idleUntil(() -> "有16条订单更新哦~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
