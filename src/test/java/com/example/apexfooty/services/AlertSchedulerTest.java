/*
 * Opening Home must set one alarm for each reminder offset still ahead of now, and a reminder
 * broadcast must become a notification plus a history entry, or nothing when it lacks team names.
 * The expected trigger times are worked out in the test from the same day's fixtures the app
 * fetches. The check therefore holds whatever the clock-driven fixtures are on the day it runs.
 */
package com.example.apexfooty.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.DateUtils;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Match reminders: AlertScheduler's alarms set when Home loads, and MatchReminderReceiver. */
@RunWith(RobolectricTestRunner.class)
public class AlertSchedulerTest {

    private Application app;
    private ShadowAlarmManager alarms;
    private NotificationManager nm;

    @Before
    public void setUp() {
        StubApi.start();
        app = RuntimeEnvironment.getApplication();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        nm = app.getSystemService(NotificationManager.class);
    }

    private String history() {
        // The history is JSON text under list; "[]" is what an untouched history reads as, which
        // the second test compares against.
        return app.getSharedPreferences("notifications_history", 0).getString("list", "[]");
    }

    /** Opens Home and waits until today's matches have loaded. */
    private void openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView today = main.findViewById(R.id.rv_today_matches);
        // Waits for filled rows or the no-matches view, so a day without fixtures ends the wait
        // instead of blocking it.
        StubApi.await(() -> today.getAdapter().getItemCount() > 0
                || main.findViewById(R.id.tv_no_today).getVisibility() == View.VISIBLE);
    }

    @Test
    public void homeSetsRemindersForFavouritesAndWorldCupThatFireAsNotifications() throws Exception {
        List<Fixture> today = ApiClient.getApiService(app)
                .getFixturesByDate(DateUtils.getTodayDate(), "Asia/Kathmandu").execute().body().response;
        // Makes the home team of the first not-started match outside league 1 a favourite, so a
        // favourite reminder is expected whenever such a match exists; league 1 matches need no
        // favourite.
        today.stream().filter(f -> "NS".equals(f.fixture.status.shortStatus) && f.league.id != 1)
                .findFirst().ifPresent(f -> FavoritesManager.toggleTeam(app, f.teams.home.id));
        Set<Integer> fav = FavoritesManager.getTeamIds(app);
        List<Long> expected = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Fixture f : today) {
            boolean wc = f.league.id == 1;
            if (!"NS".equals(f.fixture.status.shortStatus)
                    || !wc && !fav.contains(f.teams.home.id) && !fav.contains(f.teams.away.id)) continue;
            // League 1 matches get reminders 180, 60 and 15 minutes before kickoff, others 60 and
            // 15.
            for (long min : wc ? new long[]{180, 60, 15} : new long[]{60, 15}) {
                // Kickoff is in seconds, the alarm in milliseconds: kickoff 1,800,000,000 s with
                // the 15-minute offset gives 1,800,000,000,000 − 900,000 = 1,799,999,100,000.
                long at = f.fixture.timestamp * 1000 - min * 60_000;
                if (at > now) expected.add(at);
            }
        }
        // The alarm list is not in trigger order, so both sides are compared as sorted lists.
        Collections.sort(expected);

        openHome();
        StubApi.await(() -> alarms.getScheduledAlarms().size() == expected.size());
        assertEquals(expected, alarms.getScheduledAlarms().stream()
                .map(a -> a.triggerAtTime).sorted().collect(Collectors.toList()));
        if (expected.isEmpty()) return; // no match left to start today

        ShadowAlarmManager.ScheduledAlarm first = alarms.getScheduledAlarms().get(0);
        // The intent is read from the PendingIntent before firing; its label, home and away extras
        // are what the notification and history must show.
        Intent sent = shadowOf(first.operation).getSavedIntent();
        alarms.fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();
        String label = sent.getStringExtra("label");
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertTrue(n.extras.getString(Notification.EXTRA_TITLE).endsWith(label));
        // The channel must exist, not only be named, for the notification to show on Android 8 and
        // later.
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertTrue(history(), history().contains(label) && history().contains(
                sent.getStringExtra("home") + " vs " + sent.getStringExtra("away")));
    }

    @Test
    public void remindersOffSetNoAlarmsAndAReminderWithoutTeamsIsDropped() {
        app.getSharedPreferences("FootballProPrefs", 0).edit().putBoolean("match_reminder", false).commit();
        openHome();
        assertEquals(0, alarms.getScheduledAlarms().size());

        // This broadcast has a fixture id and label but no home or away extra, so it must be
        // dropped: no notification, and the history stays "[]".
        app.sendBroadcast(new Intent(app, MatchReminderReceiver.class)
                .putExtra("fixture_id", 1).putExtra("label", "⏰ 15 Minutes to Kick-off!"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals("[]", history());
    }
}
