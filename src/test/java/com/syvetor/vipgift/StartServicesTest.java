package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.syvetor.business.crashreport.CrashConstants;
import com.syvetor.business.crashreport.CrashReportDialog;
import com.syvetor.business.crashreport.CrashReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app's start sets up: the crash report and the app's Glide module. */
@RunWith(RobolectricTestRunner.class)
public class StartServicesTest {

    @Test
    public void aCrashPostsTheReportNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a process enables the reporter once, over the restart handler; each test's app here installs another restart
        // handler over it, so the crash is handed to the reporter, as in the app's own process
        Thread crashing = new Thread(() -> CrashReporter.getInstance().uncaughtException(Thread.currentThread(),
                new IllegalStateException("crash")));
        // the restart that follows the report finds no launcher here (its intent names are hidden)
        crashing.setUncaughtExceptionHandler((thread, restartFailed) -> { });
        crashing.start();
        // Waits for the report made on that thread before the notification manager is read.
        crashing.join();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(CrashConstants.NOTIFICATION_ID);
        // The notification's content intent opens CrashReportDialog.
        assertEquals(CrashReportDialog.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void glideLoadsUrlsThroughTheAppModulesOkHttpLoader() {
        // The first Glide.get builds Glide with the app's module. A GlideUrl must then have an
        // OkHttpUrlLoader among its loaders.
        Glide glide = Glide.get(RuntimeEnvironment.getApplication());
        assertTrue(glide.getRegistry().getModelLoaders(new GlideUrl("http://localhost/a.png")).stream()
                .anyMatch(loader -> loader instanceof OkHttpUrlLoader));
    }
}
