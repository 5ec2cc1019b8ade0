/*
 * Drives UpdateManager end to end. The @Before wiring runs FileDownloader's download service
 * inside the test process. Each test then sets the active network and triggers checkUpdate, either
 * directly or through MainActivity's startup. Results are read from the latest UpdateDialog, from
 * toasts, from the apk file on disk and from the ACTION_VIEW install intent, which nextInstall
 * picks out from the other started activities.
 */
package com.wo.zhuan.upgrade;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.FileProvider;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.wo.zhuan.R;
import com.wo.zhuan.ServerTestCase;
import com.wo.zhuan.ui.activity.MainActivity;
import com.wo.zhuan.ui.activity.SettingActivity;
import com.wo.zhuan.util.Prefs;
import com.wo.zhuan.widget.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest extends ServerTestCase {
    /**
     * The forced-update test swaps 2.3.0 for 2.3.1 in this URL to get a download that fails, while
     * the file name stays 2.3.0.apk.
     */
    private static final String URL = "http://www.company.example/Public/app/wozhuan-2.3.0.apk";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the path the downloaded apk is expected at. The first two tests check whether it
     * exists before and after the download.
     */
    private final File apk = new File(FileUtils.getUpdateFilePath("2.3.0.apk"));

    /**
     * Storage granted; FileDownloader's service bound in this process (see README), its callbacks posted
     * at once. Library state kept in statics outlives each test's application: the service's handler
     * takes over MessageSnapshotFlow (given back to the app's side), the "files converted" mark (made at
     * the service's first start on a device) is read once, FileProvider keeps its storage roots.
     */
    @Before
    public void downloader() {
        // Both storage permissions are granted up front so no permission request gets in the way
        // of the download.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        FileDownloadUtils.markConverted(app);
        ReflectionHelpers.setStaticField(FileDownloadUtils.class, "filenameConverted", null);
        FileDownloader.disableAvoidDropFrame();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** On a mobile network the app offers the update; confirming downloads the stub's apk and hands it to the installer. */
    @Test
    public void confirmingTheOfferDownloadsTheApkAndInstallsIt() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity starts the update check on its own, so the test only waits for the dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertFalse(apk.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent install = nextInstall();
        // The apk is handed over through a FileProvider content URI with read permission granted,
        // and is not exposed as a file path.
        assertEquals("content://com.wo.zhuan.fileprovider/wozhuan/upgrade/2.3.0.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("stand-in apk 2.3.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** On Wi-Fi the apk downloads unasked before the install is offered; later, with no network, the file is offered again. */
    @Test
    public void onWifiTheApkDownloadsFirstAndStaysOffered() throws Exception {
        // A connected Wi-Fi network makes the download start before the user is asked.
        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildActivity(SettingActivity.class).setup();
        new UpdateManager().checkUpdate("2.3.0", false, URL, "2.3.0.apk", "info");
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        // The file is already on disk when the offer appears.
        assertTrue(apk.exists());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(apk.getName(), nextInstall().getData().getLastPathSegment());

        // Even with no network, the file already downloaded leads to a fresh dialog, a different
        // instance from the earlier one.
        network(null);
        Dialog offered = ShadowDialog.getLatestDialog();
        new UpdateManager().checkUpdate("2.3.0", false, URL, "2.3.0.apk", "info");
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != offered);
    }

    /** A forced update whose download fails closes its progress dialog and says so. */
    @Test
    public void aFailedForcedDownloadClosesItsProgressDialog() throws Exception {
        Robolectric.buildActivity(SettingActivity.class).setup();
        // true marks the update as forced. The changed URL makes the download fail, which should
        // close the progress dialog with a toast.
        new UpdateManager().checkUpdate("2.3.0", true, URL.replace("2.3.0", "2.3.1"), "2.3.0.apk", "info");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        idleUntil(() -> !progress.isShowing());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    /** The installed version (2.2.1) or no network: no offer, the latter with the toast; nor a version ticked "ignore" on cancel. */
    @Test
    public void noNetworkOrAnIgnoredVersionOffersNothing() {
        Robolectric.buildActivity(SettingActivity.class).setup();
        network(null);
        // A version equal to the installed one shows neither an offer nor a toast, even with no
        // network. The next call does show the network toast, so the version is compared before
        // the network is checked.
        new UpdateManager().checkUpdate("2.2.1", false, URL, "2.2.1.apk", "info");
        assertNull(ShadowToast.getTextOfLatestToast());
        new UpdateManager().checkUpdate("2.3.0", false, URL, "2.3.0.apk", "info");
        assertEquals("暂无可用的网络，请检查网络是否可用", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        network(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        new UpdateManager().checkUpdate("2.3.0", false, URL, "2.3.0.apk", "info");
        Dialog offered = ShadowDialog.getLatestDialog();
        // Ticking ignore before cancelling stores "ignore_2.3.0". After that, a check for 2.3.0
        // opens no new dialog, so the latest dialog is still the old one.
        offered.findViewById(R.id.cb_ignore).performClick();
        offered.findViewById(R.id.tv_cancel).performClick();
        assertTrue(Prefs.getBoolean("ignore_2.3.0", false));
        new UpdateManager().checkUpdate("2.3.0", false, URL, "2.3.0.apk", "info");
        assertSame(offered, ShadowDialog.getLatestDialog());
    }

    private void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    private Intent nextInstall() throws InterruptedException {
        // The array lets the lambda set a result. Started activities that are not ACTION_VIEW are
        // read and dropped until the install intent shows up.
        Intent[] install = new Intent[1];
        idleUntil(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install[0] = next;
            return install[0] != null;
        });
        return install[0];
    }
}
