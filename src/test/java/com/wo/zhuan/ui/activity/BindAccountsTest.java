/*
 * Follows the wallet's take-cash button through the bind screens it opens. It opens the Alipay
 * form first, then the phone form, where the SMS code is read back from a toast, and after each
 * bind it waits for UserManager's user info to carry the new value. Once both are bound, the same
 * button leads to TakeCashActivity. Every tap reuses one MainActivity controller, so takeCash
 * clears that activity's queue of started intents before each click.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.view.View;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.model.beans.res.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Binding Alipay and a phone from the wallet's take-cash button until it opens the withdrawal; Settings changes Alipay. */
@RunWith(RobolectricTestRunner.class)
public class BindAccountsTest extends ServerTestCase {

    @Test
    public void withdrawOpensOnceAlipayAndPhoneAreBound() throws Exception {
        signIn("fred");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Later checks read the user info through info(), which stays null until this load
        // completes.
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);

        BindZhifubaoActivity alipay = Robolectric.buildActivity(BindZhifubaoActivity.class, takeCash(main)).setup().get();
        type(alipay, R.id.et_account, "fred@pay.example");
        type(alipay, R.id.et_real_name, "Fred");
        alipay.findViewById(R.id.tv_commit).performClick();
        idleUntil(alipay::isFinishing);
        assertEquals("支付宝账号绑定成功", ShadowToast.getTextOfLatestToast());
        // A finishing bind screen does not yet mean the held user info has the new account, so
        // this polls until it does.
        idleUntil(() -> "fred@pay.example".equals(info().getZhifubao()));

        BindPhoneActivity phone = Robolectric.buildActivity(BindPhoneActivity.class, takeCash(main)).setup().get();
        type(phone, R.id.et_phone, "13800138000");
        phone.findViewById(R.id.tv_get_sms_code).performClick();
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码已发送："));
        // The code is whatever follows the sent-code prefix in the toast; for example, the prefix
        // followed by 4821 yields 4821.
        String code = ShadowToast.getTextOfLatestToast().substring("验证码已发送：".length());
        // Putting an x in front makes the code differ from the one sent, so the form must refuse
        // it and stay open before the real code is typed.
        type(phone, R.id.et_sms_code, "x" + code);
        phone.findViewById(R.id.tv_commit).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.et_sms_code, code);
        phone.findViewById(R.id.tv_commit).performClick();
        idleUntil(phone::isFinishing);
        assertEquals("手机号绑定成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> "13800138000".equals(info().getPhone()));

        // With both accounts bound, the take-cash button now opens the withdrawal screen directly.
        assertEquals(TakeCashActivity.class.getName(), takeCash(main).getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.change_zfb).performClick();
        BindZhifubaoActivity change = Robolectric.buildActivity(BindZhifubaoActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // Reached from Settings, the Alipay screen shows the old-account field, unlike the first
        // bind from the wallet.
        assertEquals(View.VISIBLE, change.findViewById(R.id.et_old_account).getVisibility());
        main.pause().stop().destroy();
    }

    /** Taps the wallet's take-cash button and returns the screen it opens. */
    private static Intent takeCash(ActivityController<MainActivity> main) {
        // Without clearing, getNextStartedActivity could return an intent queued by an earlier tap
        // or by MainActivity's own start-up.
        shadowOf(main.get()).clearNextStartedActivities();
        main.get().findViewById(R.id.tv_take_cash).performClick();
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private static UserInfoBean info() {
        return UserManager.getInstance().getUserInfo();
    }
}
