package com.wo.zhuan.upgrade;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    @Test
    public void installApkHandsTheFileToTheInstallerThroughTheFileProvider() {
        Application app = RuntimeEnvironment.getApplication();
        String path = FileUtils.getUpdateFilePath("2.3.0.apk");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "wozhuan/upgrade/2.3.0.apk").getAbsolutePath(), path);

        FileUtils.installApk(app, path);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.wo.zhuan.fileprovider/wozhuan/upgrade/2.3.0.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
