/*
 * Turns a scheduled reminder broadcast into a system notification and a history entry. onReceive
 * reads the fixture and team extras and drops the broadcast when either team name is missing. It
 * then picks the World Cup or the regular reminder from NotificationHelper by the boolean flag,
 * and finally records the reminder through NotificationsActivity.saveNotification.
 */
package com.example.apexfooty.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.apexfooty.activities.NotificationsActivity;

public class MatchReminderReceiver extends BroadcastReceiver {

    /**
     * Extra keys that the sender of the reminder intent must use; EXTRA_FIXTURE has the same text
     * as Constants.EXTRA_FIXTURE_ID.
     */
    public static final String EXTRA_FIXTURE      = "fixture_id";
    public static final String EXTRA_HOME         = "home";
    public static final String EXTRA_AWAY         = "away";
    public static final String EXTRA_TIME         = "time";
    public static final String EXTRA_LEAGUE       = "league";
    public static final String EXTRA_LABEL        = "label";
    public static final String EXTRA_IS_WC        = "is_world_cup";
    public static final String EXTRA_ROUND        = "round";

    @Override
    public void onReceive(Context ctx, Intent intent) {
        // A missing fixture id reads as -1 and is still passed on, so the notification id becomes
        // -10 plus the kind digit, for example -3 for a World Cup reminder.
        int    fid    = intent.getIntExtra(EXTRA_FIXTURE, -1);
        String home   = intent.getStringExtra(EXTRA_HOME);
        String away   = intent.getStringExtra(EXTRA_AWAY);
        String time   = intent.getStringExtra(EXTRA_TIME);
        String league = intent.getStringExtra(EXTRA_LEAGUE);
        String label  = intent.getStringExtra(EXTRA_LABEL);
        String round  = intent.getStringExtra(EXTRA_ROUND);
        boolean isWC  = intent.getBooleanExtra(EXTRA_IS_WC, false);

        // Both names go into every title and body, so without them nothing is posted or saved.
        if (home == null || away == null) return;

        // Whichever branch runs, the history entry below is still written, using the label when
        // one was sent.
        if (isWC) {
            // ── World Cup reminder ────────────────────────────────
            NotificationHelper.sendWorldCupReminder(
                    ctx, fid, home, away, time,
                    round  != null ? round  : "FIFA World Cup 2026™",
                    label  != null ? label  : "⏰ World Cup Match Soon!");
        } else {
            // ── Normal reminder ───────────────────────────────────
            NotificationHelper.sendReminder(
                    ctx, fid, home, away, time,
                    league != null ? league : "",
                    label  != null ? label  : "⏰ Match Starting Soon");
        }

        // Save to history
        NotificationsActivity.saveNotification(
                ctx, label != null ? label : "Match Reminder",
                home + " vs " + away + " · " + time,
                fid, "reminder");
    }
}
