package com.wo.zhuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.req.UserBean;
import com.wo.zhuan.stub.StubServer;
import com.wo.zhuan.ui.activity.RegisterActivity;
import com.wo.zhuan.ui.activity.UserNameLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that reach the stub server (stubs/server) through the app's own RetrofitClient. */
public abstract class ServerTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // UserManager keeps the user in memory, which outlives each test's preferences
        UserManager.getInstance().clearUserBean();
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void stopServer() throws Exception {
        StubServer.stop();
    }

    /** Signs a new user up and in through the app's register and login screens; returns the saved user. */
    protected static UserBean signIn(String username) throws InterruptedException {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_username, username);
        type(register, R.id.et_password, "secret");
        type(register, R.id.et_confirm_password, "secret");
        register.findViewById(R.id.tv_register).performClick();
        idleUntil(register::isFinishing);
        UserNameLoginActivity login = Robolectric.buildActivity(UserNameLoginActivity.class).setup().get();
        type(login, R.id.et_username, username);
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.tv_login).performClick();
        idleUntil(login::isFinishing);
        return UserManager.getInstance().getUserBean();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The text of the TextView id inside view; "" while view is not there yet. */
    protected static String text(View view, int id) {
        return view == null ? "" : ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Sets up the screen that from started last, after checking that it is the one expected. */
    protected static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper until the answer, which comes on a background thread, has been handled. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * As idleUntil, with the clock running and frames paused: an endless animation (JumpDialog's) would
     * keep the looper busy at one instant. Frames stay paused for the rest of the test.
     */
    protected static void runUntil(BooleanSupplier done) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
