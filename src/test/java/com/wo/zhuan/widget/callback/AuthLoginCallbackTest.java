package com.wo.zhuan.widget.callback;

import android.app.Activity;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginServiceImpl;
import com.wo.zhuan.widget.BaseRefreshOderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order view's Taobao authorisation, as PcRefreshOderView.login runs it, through the ali auth stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthLoginCallbackTest {

    @After
    public void clearSession() {
        LoginServiceImpl.setSession(null);
    }

    @Test
    public void authorisationOutcomeReachesTheOrderView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseRefreshOderView view = new BaseRefreshOderView(activity);

        new LoginServiceImpl().auth(activity, new AuthLoginCallback(view));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("淘宝授权失败~\n请重试~", view.message);

        // With a session set, auth succeeds. The @After method clears it again so other tests
        // start signed out.
        LoginServiceImpl.setSession(new Session());
        new LoginServiceImpl().auth(activity, new AuthLoginCallback(view));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("淘宝授权成功~\n再点一次拉取订单呦~", view.message);
    }
}
