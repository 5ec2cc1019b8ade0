/*
 * Checks that creating the Application queues LauncherService once, and that running that very
 * intent's start command leaves DatabaseManager's database open and the service stopped by itself.
 */
package com.wo.zhuan.service;

import android.app.Application;
import android.content.Intent;

import com.wo.zhuan.database.DatabaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherServiceTest {

    /** The application starts LauncherService once; it gives the database its context, then stops itself. */
    @Test
    public void applicationStartRunsTheStartUpWorkOnceAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LauncherService.class.getName(), started.getComponent().getClassName());
        // A second poll returning null shows the service was queued only once.
        assertNull(shadowOf(app).getNextStartedService());

        DatabaseManager.getInstance().closeDatabase(); // what an earlier test in this JVM left open
        // With the context cleared, an open database afterwards has to come from what the service
        // set.
        DatabaseManager.getInstance().setContext(null);
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<LauncherService> service = Robolectric.buildService(LauncherService.class, started).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue(DatabaseManager.getInstance().getDatabase().isOpen());
        // Closed again so later tests in the same JVM do not find it open.
        DatabaseManager.getInstance().closeDatabase();
    }
}
