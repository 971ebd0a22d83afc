/*
 * Checks that BootReceiver enqueues the unique match_alerts work on boot completed only while live
 * or goal alerts are on, and ignores other actions. It uses the synchronous WorkManager set up in
 * MatchAlertWorkerTest.
 */
package com.example.apexfooty.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.example.apexfooty.StubApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void bootStartsTheAlertsOnlyWhenLiveOrGoalAlertsAreOn() throws Exception {
        StubApi.start();
        Application app = RuntimeEnvironment.getApplication();
        MatchAlertWorkerTest.useWorkManager(app);
        app.getSharedPreferences("FootballProPrefs", 0).edit()
                .putBoolean("live_alerts", false).putBoolean("goal_alerts", false).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(work(app).isEmpty());

        // Goal alerts alone are enough for a boot to start the work, as the later ENQUEUED check
        // shows.
        app.getSharedPreferences("FootballProPrefs", 0).edit().putBoolean("goal_alerts", true).commit();
        // Another action reaching the receiver starts nothing.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertTrue(work(app).isEmpty());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.ENQUEUED, work(app).get(0).getState());
        // Clearing the delegate keeps later tests from picking up this WorkManager.
        WorkManagerImpl.setDelegate(null);
    }

    private static List<WorkInfo> work(Application app) throws Exception {
        // Reads the work by its unique name; an empty list means nothing was ever enqueued.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("match_alerts").get();
    }
}
