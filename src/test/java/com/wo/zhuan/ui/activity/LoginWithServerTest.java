/*
 * Takes each sign-in path through the activities and the test server. The WeChat login runs
 * through the UMShareAPI profile, and the password login runs through the username form, with
 * registration. Validation refusals are also covered. Results are read from toasts, isFinishing
 * and what UserManager holds. Each activity is built on its own, so activity results are handed
 * back with receiveResult. The last test starts a new StubServer that no longer knows the
 * signed-in token and expects the user info to be dropped and login opened.
 */
package com.wo.zhuan.ui.activity;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Signing in: WeChat and password logins, registering, and the server's 10001 (ErrorConsumer). */
@RunWith(RobolectricTestRunner.class)
public class LoginWithServerTest extends ServerTestCase {

    @After
    public void clearProfile() {
        // The profile is static, so one set here would carry into the next test; with it null,
        // WeChat authorisation fails.
        UMShareAPI.setProfile(null);
    }

    /** WeChat: Umeng profile, then oauthlogin and logintoken; a failed authorisation only tells. */
    @Test
    public void weChatLoginSavesTheServersUserAndCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No profile is set yet, so this tap fails and the screen stays open.
        login.findViewById(R.id.tv_wx).performClick();
        idleUntil(() -> "用户授权失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        Map<String, String> profile = new HashMap<>();
        profile.put("openid", "o-123");
        profile.put("name", "小 明");
        UMShareAPI.setProfile(profile);
        login.findViewById(R.id.tv_wx).performClick();
        idleUntil(login::isFinishing);

        UserBean saved = UserManager.getInstance().getUserBean();
        assertEquals("小 明", saved.getUsername());
        // The WeChat login is saved with login type 1 and a 32-character token.
        assertEquals(1, saved.getLoginType());
        assertEquals(32, saved.getToken().length());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // The push alias is the saved uid as text; for example, uid 42 gives "42".
        assertEquals(String.valueOf(saved.getUid()), JPushInterface.getAlias());
    }

    /** Login -> username form -> register; the credentials come back to the form, which logs in and closes both. */
    @Test
    public void newUserRegistersFromTheLoginFormAndSignsIn() throws Exception {
        LoginActivity start = Robolectric.buildActivity(LoginActivity.class).setup().get();
        start.findViewById(R.id.tv_username).performClick();
        // The login screen starts the form for a result, and the IntentForResult is kept so its
        // answer can be delivered back later.
        ShadowActivity.IntentForResult toForm = shadowOf(start).getNextStartedActivityForResult();
        UserNameLoginActivity form = Robolectric.buildActivity(UserNameLoginActivity.class, toForm.intent).setup().get();

        form.findViewById(R.id.tv_register).performClick();
        ShadowActivity.IntentForResult toRegister = shadowOf(form).getNextStartedActivityForResult();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister.intent).setup().get();
        type(register, R.id.et_username, "alice");
        type(register, R.id.et_password, "secret");
        type(register, R.id.et_confirm_password, "secret");
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(register::isFinishing);
        // This passes the register screen's result code and intent back to the form, which fills
        // both fields from them.
        shadowOf(form).receiveResult(toRegister.intent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertEquals("alice", text(form, R.id.et_username));
        assertEquals("secret", text(form, R.id.et_password));

        form.findViewById(R.id.tv_login).performClick();
        idleUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(32, UserManager.getInstance().getUserBean().getToken().length());
        // The form finished with RESULT_OK, and delivering that result to the first screen closes
        // it as well.
        shadowOf(start).receiveResult(toForm.intent, Activity.RESULT_OK, null);
        assertTrue(start.isFinishing());
    }

    /** Validator stops the form before the server; the server's refusal is shown. */
    @Test
    public void registerRefusesBadInput() throws Exception {
        // The final attempt below uses this same name and is expected to be refused as taken.
        signIn("alice");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With every field empty, the username is the first field refused.
        register.findViewById(R.id.tv_register).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_username, "alice");
        type(register, R.id.et_password, "secret");
        type(register, R.id.et_confirm_password, "other");
        register.findViewById(R.id.tv_register).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_password, "secret");
        register.findViewById(R.id.tv_register).performClick();
        // The input now passes the local checks, so the refusal arrives later from the server and
        // the screen stays open.
        idleUntil(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    /** Empty fields get the presenter's message; a wrong password the server's, and the saved password goes. */
    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
        signIn("alice");
        UserNameLoginActivity form = Robolectric.buildActivity(UserNameLoginActivity.class).setup().get();
        // Only the password is cleared, which is enough for the empty-field message.
        type(form, R.id.et_password, "");
        form.findViewById(R.id.tv_login).performClick();
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_password, "wrong");
        form.findViewById(R.id.tv_login).performClick();
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // A new form shows an empty password, because the failed login removed the stored one.
        assertEquals("", text(Robolectric.buildActivity(UserNameLoginActivity.class).setup().get(), R.id.et_password));
    }

    /** A session the server no longer knows: 10001 drops the user info and opens login; the form keeps the account. */
    @Test
    public void expiredSessionClearsTheUserAndOpensLogin() throws Exception {
        signIn("bob");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        server = StubServer.start(); // a fresh server: the token has expired

        TakeCashListActivity records = Robolectric.buildActivity(TakeCashListActivity.class).setup().get();
        // MainActivity's update check may start the permission screen first: look past it for LoginActivity.
        boolean[] login = {false};
        idleUntil(() -> {
            // Every queued start is drained on each poll, so the login start is found even behind
            // others, and login[0] stays true once set.
            for (android.content.Intent i; (i = shadowOf(records).getNextStartedActivity()) != null; ) {
                login[0] |= i.getComponent() != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return login[0];
        });
        // The user info is gone, but the account name remains: a new username form still shows
        // bob.
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals("bob", text(Robolectric.buildActivity(UserNameLoginActivity.class).setup().get(), R.id.et_username));
        main.pause().stop().destroy();
    }
}
