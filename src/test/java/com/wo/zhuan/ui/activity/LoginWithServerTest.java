package com.wo.zhuan.ui.activity;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's RetrofitClient against the stub server (stubs/server), reached through the pom's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginWithServerTest extends ServerTestCase {

    /** Register, then log in: login on the API host, then the token check on the HTTPS pid host. */
    @Test
    public void registeredUserLogsInAndKeepsTheServersToken() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, "alice");
        type(register, R.id.et_password, "secret");
        type(register, R.id.et_confirm_password, "secret");
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(register::isFinishing);

        UserNameLoginActivity login = Robolectric.buildActivity(UserNameLoginActivity.class).setup().get();
        type(login, R.id.et_username, "alice");
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing);
        UserBean saved = UserManager.getInstance().getUserBean();
        assertEquals(10001, saved.getUid());
        assertEquals(32, saved.getToken().length());
    }

    /** A token the server doesn't know gets errno 10001, and ErrorConsumer opens the login screen. */
    @Test
    public void unknownTokenGets10001AndOpensLogin() throws Exception {
        UserBean stale = new UserBean("bob", "pw");
        stale.setToken("expired");
        UserManager.getInstance().saveUserBean(stale);

        TakeCashListActivity records = Robolectric.buildActivity(TakeCashListActivity.class).setup().get();
        idleUntil(() -> shadowOf(records).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
