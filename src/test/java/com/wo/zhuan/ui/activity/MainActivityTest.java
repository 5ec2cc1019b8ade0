/*
 * Checks two behaviours of MainActivity against the test server. The first is the update check:
 * its storage permission request, the dialog it offers and the check time stored in Prefs. The
 * second is the double-back exit, together with the alarm broadcasts sent after opening and on
 * destroy. Both tests drive the main looper by hand with idleFor, and the first also uses
 * idleUntil for work that finishes off the looper.
 */
package com.wo.zhuan.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.widget.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestCase {
    /**
     * These are the two storage permissions; GRANTED pairs with them by index in
     * onRequestPermissionsResult.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private static final int[] GRANTED = {PERMISSION_GRANTED, PERMISSION_GRANTED};

    /**
     * Opening the app checks the stub for a newer version, asks for storage (request 1 only) and then
     * offers it, storing the check time; a resume within the minute keeps it and checks nothing, one
     * after it renews it and checks again.
     */
    @Test
    public void openingTheAppOffersTheNewerVersionOnceStorageIsGranted() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        // Request code 1 belongs to the update check; the result below is answered under this
        // code.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // An answer under any other code, here 2, must not bring up the update dialog.
        activity.onRequestPermissionsResult(2, STORAGE, GRANTED);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        activity.onRequestPermissionsResult(1, STORAGE, GRANTED);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the newer version that the server reported, in brackets.
        assertEquals("最新版本(2.3.0)", ((TextView) dialog.findViewById(R.id.tv_new_version)).getText().toString());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // The default of 0 means nothing is stored yet, so a non-zero value shows the check time
        // was written.
        long stored = Prefs.getLong("last_update_time", 0L);
        assertNotEquals(0L, stored);
        // A resume within the minute leaves the stored time unchanged and makes no new check.
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(stored, Prefs.getLong("last_update_time", 0L));
        // Moving the stored time back 61 s, just past the one-minute window, makes the next resume
        // check again and store a time at least as late.
        Prefs.setLong("last_update_time", stored - 61_000);
        controller.pause().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(Prefs.getLong("last_update_time", 0L) >= stored);
        // The second check shows a second dialog; after a real 300 ms pause and a looper drain the
        // count is still 2, so no third check ran.
        idleUntil(() -> updateOffers() == 2);
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, updateOffers());
    }

    /** Update dialogs shown so far: one per version check that reached the stub. */
    private static long updateOffers() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).count();
    }

    /**
     * Back once shows the exit toast; a second back more than 2 s later only shows it again, one
     * within 2 s leaves. The alarm start broadcast goes out 5 s after opening, the stop one on destroy.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The start-alarm broadcast goes out five seconds after opening, so the looper is advanced
        // that far first.
        assertTrue(broadcast("action_start_service_alarm"));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出我赚", ShadowToast.getTextOfLatestToast());
        // This is a real sleep, not looper time: 2.1 s is just past the two-second window, so this
        // back only shows the toast again.
        Thread.sleep(2100);
        // The reset ensures the assertion below sees a newly shown toast rather than the earlier
        // one.
        ShadowToast.reset();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出我赚", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // This back comes within two seconds of the previous one, so the screen finishes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        // Finishing alone sends no stop broadcast; destroy does.
        assertFalse(broadcast("action_stop_service_alarm"));
        controller.destroy();
        assertTrue(broadcast("action_stop_service_alarm"));
    }

    private static boolean broadcast(String action) {
        // Every broadcast sent so far is searched, so a match from earlier in the test also
        // counts.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }
}
