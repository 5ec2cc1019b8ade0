package com.wo.zhuan.ui.activity;

import android.content.Intent;

import com.wo.zhuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's top-right contact icon opens a QQ chat (ContactIntents.openChat). */
@RunWith(RobolectricTestRunner.class)
public class MainContactIconTest {

    @Test
    public void contactIconOpensQqChatOrAsksForQq() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.img_right).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=1234567890", chat.getDataString());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.findViewById(R.id.img_right).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
    }
}
