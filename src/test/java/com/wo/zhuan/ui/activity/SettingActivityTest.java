package com.wo.zhuan.ui.activity;

import android.os.Looper;

import com.ali.auth.third.core.model.Session;
import com.ali.auth.third.login.LoginServiceImpl;
import com.kyleduo.switchbutton.SwitchButton;
import com.wo.zhuan.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Settings' Taobao authorisation switch, revoked after the confirm dialog (SettingToggleListener). */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void clearSession() {
        LoginServiceImpl.setSession(null);
    }

    @Test
    public void revokingTaobaoAuthorisationLeavesTheSwitchOff() {
        LoginServiceImpl.setSession(new Session());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton switchButton = activity.findViewById(R.id.switch_button);

        switchButton.setChecked(false);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(LoginServiceImpl.getSession());
        assertFalse(switchButton.isChecked());
        assertEquals("淘宝授权已取消~", ShadowToast.getTextOfLatestToast());
    }
}
