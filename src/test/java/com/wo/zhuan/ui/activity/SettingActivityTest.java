/*
 * Builds SettingActivity directly under Robolectric and works its rows: the version label,
 * clearing the cache, the authorisation switch and signing out. Static hooks on LoginServiceImpl
 * and UMShareAPI decide whether the outside login and sign-out calls succeed, so each test sets
 * them before it acts. The @After method resets all three to null so that no setting leaks into
 * the next test. Results are read from toasts, dialogs, the started service or activity, and
 * UserManager's cached user.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginServiceImpl;
import com.kyleduo.switchbutton.SwitchButton;
import com.umeng.socialize.UMShareAPI;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.service.ClearCacheService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings: version, clear cache, the Taobao authorisation switch and a WeChat account's sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends ServerTestCase {

    @After
    public void clearStandIns() {
        LoginServiceImpl.setSession(null);
        LoginServiceImpl.setAccount(null);
        UMShareAPI.setProfile(null);
    }

    /** The version row shows the app's version; the clear-cache row runs ClearCacheService, which empties the cache and tells. */
    @Test
    public void settingsShowsTheVersionAndClearsTheCache() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("2.2.1", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        // The sign-out row stays hidden because no account is signed in.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_un_login).getVisibility());
        File cached = new File(settings.getCacheDir(), "img/a.jpg");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());

        shadowOf(settings).clearStartedServices(); // the app's LauncherService
        settings.findViewById(R.id.tv_clear_memory).performClick();
        Intent service = shadowOf(settings).getNextStartedService();
        assertEquals(ClearCacheService.class.getName(), service.getComponent().getClassName());
        // Started services are only recorded, so ClearCacheService is built from the captured
        // intent and run by hand.
        Robolectric.buildService(ClearCacheService.class, service).create().startCommand(0, 1);
        idleUntil(() -> "清除缓存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The whole img folder is removed, not just the file inside it.
        assertFalse(cached.getParentFile().exists());
    }

    /** Switching on signs in to Taobao (refused without an account, granted with one); switching off revokes after the dialog. */
    @Test
    public void taobaoSwitchGrantsRefusesAndRevokes() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton switchButton = settings.findViewById(R.id.switch_button);
        assertFalse(switchButton.isChecked());

        // With no account set, authorisation fails: a toast appears and the switch turns itself
        // off again.
        switchButton.setChecked(true);
        idleUntil(() -> "淘宝授权失败啦~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(switchButton.isChecked());

        // With a Session as the account, the same switch-on succeeds and a session is stored.
        LoginServiceImpl.setAccount(new Session());
        switchButton.setChecked(true);
        idleUntil(() -> "已获取淘宝授权~".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(switchButton.isChecked());
        assertNotNull(LoginServiceImpl.getSession());

        switchButton.setChecked(false);
        // Switching off first asks in a dialog; only its confirm revokes the session.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idleUntil(() -> "淘宝授权已取消~".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginServiceImpl.getSession());
        assertFalse(switchButton.isChecked());
    }

    /** A WeChat account signs out through Umeng's deleteOauth: kept when that fails, else cleared and sent to LoginActivity. */
    @Test
    public void weChatAccountSignsOutThroughUmeng() throws Exception {
        // A profile with an openid lets the WeChat button complete login, which finishes the login
        // screen.
        UMShareAPI.setProfile(Collections.singletonMap("openid", "o-9"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wx).performClick();
        idleUntil(login::isFinishing);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the profile null, deleteOauth fails, so the failure toast shows and the user stays
        // cached.
        UMShareAPI.setProfile(null);
        settings.findViewById(R.id.tv_un_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idleUntil(() -> "注销失败，请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(UserManager.getInstance().getUserBean());

        UMShareAPI.setProfile(Collections.singletonMap("openid", "o-9"));
        settings.findViewById(R.id.tv_un_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        // With the profile back, sign-out clears the user, finishes settings and opens
        // LoginActivity.
        idleUntil(settings::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getUserBean());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
