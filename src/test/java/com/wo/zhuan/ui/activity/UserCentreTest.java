package com.wo.zhuan.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.base.UserManager;
import com.wo.zhuan.event.WalletRefreshEvent;
import com.wo.zhuan.model.beans.res.UserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The user centre (UserInfoActivity, from MainActivity's top-left icon) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest extends ServerTestCase {

    private ActivityController<MainActivity> main;

    @After
    public void closeMain() throws Exception {
        main.pause().stop().destroy();
        // FileProvider keeps its roots (this test's storage folders) in a static cache: drop them for the next test
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** A new user: the icon leads to login; signed in, the centre shows the user and, once the camera permission it asks for is granted, uploads a picked, cropped avatar, which the next user-info load keeps. */
    @Test
    public void newUserSignsInThenChangesTheAvatar() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shadowOf(main.get()).peekNextStartedActivity() != null); // 10001 from the wallet tab
        assertEquals(LoginActivity.class.getName(), tap(main.get(), R.id.img_left).getComponent().getClassName());

        ActivityController<UserInfoActivity> shown = openCentre("carol");
        UserInfoActivity centre = shown.get();
        assertEquals("carol", text(centre, R.id.tv_nickname));
        assertEquals("10001", text(centre, R.id.tv_id));

        centre.findViewById(R.id.tv_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_from_photo).performClick();
        PermissionsRequest asked = shadowOf(centre).getLastRequestedPermission(); // the dialog checks the camera permission
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        centre.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        File picked = new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        IntentForResult pick = shadowOf(centre).getNextStartedActivityForResult();
        shadowOf(centre).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(centre).getNextStartedActivityForResult();
        Bundle saved = new Bundle(); // the system drops the centre while the cropper is open, then makes it again
        shown.saveInstanceState(saved);
        assertEquals(picked, Robolectric.buildActivity(UserInfoActivity.class).create(saved).start()
                .restoreInstanceState(saved).get().getOutputFile());
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(cropped.getPath()).toPath(), new byte[]{4, 5, 6});
        shadowOf(centre).receiveResult(crop.intent, Activity.RESULT_OK, null);

        idleUntil(() -> "用户图像更改成功".equals(ShadowToast.getTextOfLatestToast()));
        UserInfoBean uploaded = UserManager.getInstance().getUserInfo();
        assertTrue(uploaded.getHeadIcon().matches("http://api.company.example:8686/files/10001-\\d+\\.jpg"));
        EventBus.getDefault().post(new WalletRefreshEvent()); // the wallet reloads the user info
        idleUntil(() -> UserManager.getInstance().getUserInfo() != uploaded);
        assertEquals(uploaded.getHeadIcon(), UserManager.getInstance().getUserInfo().getHeadIcon());
    }

    /** An empty name is refused; a new one is saved by the server and shown by the centre when it comes back. */
    @Test
    public void nicknameChangeReachesTheUserCentre() throws Exception {
        ActivityController<UserInfoActivity> centre = openCentre("dave");
        Intent toNick = tap(centre.get(), R.id.view_nick_name);
        centre.pause();
        UpdateNickNameActivity nick = Robolectric.buildActivity(UpdateNickNameActivity.class, toNick).setup().get();
        assertEquals("dave", text(nick, R.id.et_old_nick));
        nick.findViewById(R.id.tv_confirm_change).performClick();
        assertEquals("新的用户名不能为空", ShadowToast.getTextOfLatestToast());

        type(nick, R.id.et_new_nick, "大卫");
        nick.findViewById(R.id.tv_confirm_change).performClick();
        idleUntil(nick::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        centre.resume();
        assertEquals("大卫", text(centre.get(), R.id.tv_nickname));
    }

    /** An empty code is refused, a code confirmed and set; the next visit shows the referee and closes. */
    @Test
    public void refereeIsSetOnceFromAnExtensionCode() throws Exception {
        signIn("master"); // the first user: extension code 100001
        Intent toMaster = tap(openCentre("pupil").get(), R.id.tv_set_master);
        MyMasterActivity master = Robolectric.buildActivity(MyMasterActivity.class, toMaster).setup().get();
        master.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入师傅的ID(邀请码)", ShadowToast.getTextOfLatestToast());

        type(master, R.id.et_extension_code, "100001");
        master.findViewById(R.id.tv_commit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idleUntil(master::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        MyMasterActivity again = Robolectric.buildActivity(MyMasterActivity.class, toMaster).setup().get();
        idleUntil(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg).startsWith("已有推荐人：master"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        assertTrue(again.isFinishing());
    }

    /** Settings from the centre: a password account signs out locally, ends on LoginActivity, and the centre closes. */
    @Test
    public void passwordAccountSignsOutFromSettings() throws Exception {
        ActivityController<UserInfoActivity> centre = openCentre("erin");
        centre.get().findViewById(R.id.tv_set).performClick();
        IntentForResult toSettings = shadowOf(centre.get()).getNextStartedActivityForResult();
        centre.pause();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings.intent).setup().get();
        settings.findViewById(R.id.tv_un_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getUserBean());
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(centre.get()).receiveResult(toSettings.intent, shadowOf(settings).getResultCode(), null);
        centre.resume();
        assertTrue(centre.get().isFinishing());
    }

    /** Signs the user in, lets MainActivity load the user info and opens the centre from the top-left icon. */
    private ActivityController<UserInfoActivity> openCentre(String name) throws InterruptedException {
        signIn(name);
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> UserManager.getInstance().getUserInfo() != null);
        return Robolectric.buildActivity(UserInfoActivity.class, tap(main.get(), R.id.img_left)).setup();
    }

    /** Taps a view and returns the screen it starts. */
    private static Intent tap(Activity activity, int id) {
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }
}
