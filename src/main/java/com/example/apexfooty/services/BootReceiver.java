package com.example.apexfooty.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.utils.Constants;

import java.util.concurrent.TimeUnit;

/**
 * Starts and stops the live and goal alerts, and starts them again after a reboot when either is
 * on. From Android 12 (S) on they run as periodic MatchAlertWorker work; below S as
 * MatchAlertService.
 */
public class BootReceiver extends BroadcastReceiver {

    private static final String WORK_NAME = "match_alerts";

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // Any other broadcast action is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;
        SharedPreferences prefs = ctx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        // Both switches default to on, so a device with no saved choice starts alerts after a
        // reboot.
        if (prefs.getBoolean(SettingsFragment.PREF_LIVE_ALERTS, true) || prefs.getBoolean(SettingsFragment.PREF_GOAL_ALERTS, true)) {
            startAlertService(ctx);
        }
    }

    public static void startAlertService(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 15 minutes is the shortest period WorkManager allows.
            PeriodicWorkRequest work = new PeriodicWorkRequest.Builder(
                    MatchAlertWorker.class, 15, TimeUnit.MINUTES).build();
            // KEEP leaves work already queued under this name in place. A repeated call therefore
            // does not restart its 15-minute schedule.
            WorkManager.getInstance(ctx).enqueueUniquePeriodicWork(
                    WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, work);
        } else {
            // A service started this way must call startForeground within a few seconds, or the
            // system stops it.
            ctx.startForegroundService(new Intent(ctx, MatchAlertService.class));
        }
    }

    public static void stopAlertService(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WorkManager.getInstance(ctx).cancelUniqueWork(WORK_NAME);
        }
        // Runs on every version. Stopping a service that is not running does nothing.
        ctx.stopService(new Intent(ctx, MatchAlertService.class));
    }
}
