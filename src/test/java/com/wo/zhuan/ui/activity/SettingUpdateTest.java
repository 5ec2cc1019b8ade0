/*
 * Drives the check-for-updates row of SettingActivity under Robolectric against the stub's newer
 * version. A newer version triggers a storage permission request, and its result is delivered by
 * hand to choose between a dialog that leads to app settings and the update offer. Setting the
 * installed version equal to the stub's gives the up-to-date toast instead.
 */
package com.wo.zhuan.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.widget.CommonDialog;
import com.wo.zhuan.widget.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Settings' "check for updates" (tv_update) against the stub, whose latest version is 2.3.0. */
@RunWith(RobolectricTestRunner.class)
public class SettingUpdateTest extends ServerTestCase {
    /**
     * Write and read storage, in the same order as the result arrays passed below.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A newer version asks for storage: denied for good, the dialog leads to the app's settings;
     * granted, the version is offered, even one ignored before.
     */
    @Test
    public void aNewerVersionIsOfferedOnceStorageIsGranted() throws Exception {
        // Marks 2.3.0 as ignored beforehand; the offer must still appear when the user checks for
        // updates themselves.
        Prefs.setBoolean("ignore_2.3.0", true);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_update).performClick();
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);

        // Request code 1 with both permissions denied shows a dialog whose confirm opens this
        // package's details in system settings.
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        ((CommonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.wo.zhuan", settings.getDataString());

        // Granting in the shadow application as well means later permission checks by the activity
        // agree with the delivered result.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        UpdateDialog offer = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("最新版本(2.3.0)", ((TextView) offer.findViewById(R.id.tv_new_version)).getText().toString());
    }

    @Test
    public void theNewestVersionIsToldSo() throws Exception {
        // Sets the installed versionName equal to the stub's latest, so the check reports that the
        // app is up to date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.3.0";
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_update).performClick();
        idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }
}
