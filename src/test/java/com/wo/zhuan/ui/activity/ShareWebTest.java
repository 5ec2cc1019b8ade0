/*
 * Drives the share flow through Robolectric. A signed-in user opens the red-envelope page from
 * MainActivity and the poster page from the mine tab, and the test calls each page's JavaScript
 * bridge directly, as the page script would. A share made before the storage permission is granted
 * leaves ShareAction's static last-shared web empty. Once the permission result is delivered by
 * hand, the shared link carries the user's uid. That static value is reset to null before a call,
 * so each assertion reads only the call just made.
 */
package com.wo.zhuan.ui.activity;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.umeng.socialize.ShareAction;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.util.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The share pages' JS bridge "share" (submitA/B/C) through H5CallNativeActivity.handleSubmitUrl to ShareUtils.share. */
@RunWith(RobolectricTestRunner.class)
public class ShareWebTest extends ServerTestCase {

    @Test
    public void redEnvelopeAndPromotionPagesShareTheirPathOnceStorageIsGranted() throws Exception {
        // The uid is kept because every shared link below ends with it.
        int uid = signIn("carol").getUid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity loads the user info asynchronously and the share pages read it, so the test
        // waits until UserManager holds it.
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);

        main.findViewById(R.id.img_red).performClick();
        QiangHongBaoActivity redEnvelope = open(main, QiangHongBaoActivity.class);
        assertEquals("https://api.shop.example:8686/promo", loaded(redEnvelope));
        // Cleared here so the null check below proves that submitA shared nothing while the
        // permission was missing.
        ShareAction.setSharedWeb(null);
        ((QiangHongBaoJsBridge) bridge(redEnvelope)).submitA("promo");
        assertNull(ShareAction.getSharedWeb());
        // Robolectric answers no permission request, so the test reads the request the page made,
        // grants the permission on the application shadow and then calls
        // onRequestPermissionsResult itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(redEnvelope).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        redEnvelope.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // all granted
        // The share that was held back runs on the permission result: the path "promo" given to
        // submitA becomes the link's path, with the uid as its query.
        assertEquals("http://api.company.example:8686/promo?uid=" + uid, ShareAction.getSharedWeb().toUrl());
        ShareAction.setSharedWeb(null);
        ((QiangHongBaoJsBridge) bridge(redEnvelope)).submitB("promo");
        // The permission is granted by now, so submitB shares at once, with the same link as
        // submitA.
        assertEquals("http://api.company.example:8686/promo?uid=" + uid, ShareAction.getSharedWeb().toUrl());

        main.findViewById(R.id.rb_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> tile = new ArrayList<>();
        // The tile is found by its text, and the click goes to its parent, the clickable row.
        main.getWindow().getDecorView().findViewsWithText(tile, "推广链接", View.FIND_VIEWS_WITH_TEXT);
        ((View) tile.get(0).getParent()).performClick();
        ShareHaobaoActivity poster = open(main, ShareHaobaoActivity.class);
        assertEquals("https://api.rebate.example:8686/promo", loaded(poster));
        ((ShareJsBridge) bridge(poster)).submitC("poster");
        // The argument to submitC, not the page's own URL, sets the shared path.
        assertEquals("http://api.company.example:8686/poster?uid=" + uid, ShareAction.getSharedWeb().toUrl());
    }

    @Test
    public void loggedOutUserIsToldToLogIn() {
        // With nobody signed in, nothing must be shared, so the last share is cleared first.
        ShareAction.setSharedWeb(null);
        QiangHongBaoActivity page = Robolectric.buildActivity(QiangHongBaoActivity.class).setup().get();
        ((QiangHongBaoJsBridge) bridge(page)).submitA("promo");
        // The bridge answers with a login toast instead of sharing, and ShareUtils' share URL
        // stays as asserted below.
        assertEquals("请登录再试", ShadowToast.getTextOfLatestToast());
        assertNull(ShareAction.getSharedWeb());
        assertEquals("http://api.shop-app.example:8686/share", ShareUtils.getShareUrl());
    }

    private static String loaded(H5CallNativeActivity page) {
        // The shadow records the last URL passed to loadUrl; nothing is fetched.
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The object the page's script reaches as window.share. */
    @SuppressWarnings("unchecked")
    private static <B> B bridge(H5CallNativeActivity page) {
        WebView webView = page.findViewById(R.id.web_view);
        // The unchecked cast lets each caller pick its bridge type; a wrong type fails with
        // ClassCastException at the caller's cast.
        return (B) shadowOf(webView).getJavascriptInterface("share");
    }
}
