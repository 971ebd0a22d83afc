/*
 * Runs MatchAlertWorker through WorkManager, started from the settings switch or from
 * BootReceiver, against the local data. The tests check the notifications, the history entries and
 * the state of the unique match_alerts work. useWorkManager, shared with BootReceiverTest,
 * installs a WorkManager that runs work synchronously. setUp empties the worker's static sets so
 * each test starts as from a fresh process. The last test calls NotificationHelper directly to
 * check that close fixture ids keep separate tap targets.
 */
package com.example.apexfooty.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.Switch;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class MatchAlertWorkerTest {

    private Application app;
    private NotificationManager nm;

    @Before
    public void setUp() throws Exception {
        StubApi.start();
        app = RuntimeEnvironment.getApplication();
        nm = app.getSystemService(NotificationManager.class);
        useWorkManager(app);
        // The worker keeps its state in static sets; a new process starts with them empty.
        state("knownLive").clear();
        state("notifiedGoals").clear();
        state("worldCupLive").clear();
    }

    @After
    public void tearDown() {
        // Resets the delegate so the next test starts without this instance.
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * WorkManager as its InitializationProvider sets it up on a device (Robolectric runs no
     * content providers), here running each work at once on the test thread.
     */
    public static void useWorkManager(Context ctx) {
        // Runnable::run runs each task on the calling thread, so enqueuing runs the worker before
        // the call returns and the asserts need no waiting.
        Configuration conf = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, conf,
                new WorkManagerTaskExecutor(conf.getTaskExecutor()), true));
    }

    @SuppressWarnings("unchecked")
    private static <T> Set<T> state(String name) throws Exception {
        Field f = MatchAlertWorker.class.getDeclaredField(name);
        f.setAccessible(true);
        // Passing null reads a static field, since the sets belong to the worker class.
        return (Set<T>) f.get(null);
    }

    private List<Fixture> live() throws Exception {
        return ApiClient.getApiService(app).getLiveFixtures("all").execute().body().response;
    }

    private String history() {
        return app.getSharedPreferences("notifications_history", 0).getString("list", "[]");
    }

    private List<WorkInfo> work() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("match_alerts").get();
    }

    @Test
    public void liveAlertsTurnedOnInSettingsNotifyKickoffsOfFavouritesAndWorldCup() throws Exception {
        List<Fixture> live = live();
        Fixture fav = live.stream().filter(f -> f.league.id != 1).findFirst().get();
        int team = fav.teams.home.id;
        FavoritesManager.toggleTeam(app, team);
        // The expected kickoffs are every live match of league 1 plus those the chosen team plays
        // in.
        long expected = live.stream().filter(f -> f.league.id == 1
                || f.teams.home.id == team || f.teams.away.id == team).count();
        // Both alert kinds start off, so the first click turns live alerts on, and the second,
        // with goals still off, leaves nothing to keep the work.
        app.getSharedPreferences("FootballProPrefs", 0).edit()
                .putBoolean("live_alerts", false).putBoolean("goal_alerts", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);

        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        Switch liveSwitch = main.findViewById(R.id.switch_live_alerts);
        liveSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WorkInfo.State.ENQUEUED, work().get(0).getState());
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(expected, posted.size());
        String title = "🔴 LIVE: " + fav.teams.home.name + " vs " + fav.teams.away.name;
        assertTrue(posted.stream().anyMatch(n ->
                title.equals(n.extras.getString(Notification.EXTRA_TITLE))));
        assertTrue(history(), history().contains(title));
        for (Notification n : posted) assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        // Each kickoff is one live entry, and the split gives one piece more than there are
        // entries.
        assertEquals(expected, history().split("\"type\":\"live\"").length - 1);

        // Turning live alerts off again, with goal alerts off, cancels the work.
        liveSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.CANCELLED, work().get(0).getState());
    }

    @Test
    public void aChangedScoreIsAGoalAndAFailedRequestNotifiesNothing() throws Exception {
        List<Fixture> live = live();
        // This time a league, not a team, is the favourite.
        int favLeague = live.stream().filter(f -> f.league.id != 1).findFirst().get().league.id;
        FavoritesManager.toggleLeague(app, favLeague);
        // The previous run saw every live match at 0 - 0.
        for (Fixture f : live) {
            // Marking every match as known live and at 0 - 0 means the expected total below counts
            // goal alerts only, with no kickoffs.
            MatchAlertWorkerTest.<Integer>state("knownLive").add(f.fixture.id);
            MatchAlertWorkerTest.<String>state("notifiedGoals").add(f.fixture.id + "_0_0");
        }
        // Only matches of league 1 or the favourite league that have a goal give an alert.
        long expected = live.stream().filter(f -> (f.league.id == 1 || f.league.id == favLeague)
                && f.goals.home + f.goals.away > 0).count();

        // The URL property is saved before StubApi.failRequests and set back afterwards, so the
        // second run reaches the data again.
        String url = System.getProperty("apexfooty.api.url");
        StubApi.failRequests();
        BootReceiver.startAlertService(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // One attempt ran, and it posted nothing.
        assertEquals(1, work().get(0).getRunAttemptCount());

        System.setProperty("apexfooty.api.url", url);
        // The work is stopped and started again so the worker runs a second time, now with the URL
        // restored.
        BootReceiver.stopAlertService(app);
        BootReceiver.startAlertService(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, shadowOf(nm).getAllNotifications().size());
        assertEquals(expected, history().split("\"type\":\"goal\"").length - 1);
    }

    @Test
    public void alertsOfFixturesWhoseIdsDifferBy100Or1000KeepTheirOwnNotificationAndTap() throws Exception {
        Fixture f = live().get(0);
        // The fixture gets a half-time score, copied from its goals, before it is used for the
        // half-time alert.
        f.score.halftime = f.goals;
        // One fixture object is reused with ids 5000, 6000, 7000 and 7100, which differ by 1000 or
        // 100; each of the four alerts must still open its own fixture.
        f.fixture.id = 5000;
        NotificationHelper.sendGoalNotif(app, f);
        f.fixture.id = 6000;
        NotificationHelper.sendKickoffNotif(app, f);
        f.fixture.id = 7000;
        NotificationHelper.sendHalfTimeNotif(app, f);
        f.fixture.id = 7100;
        NotificationHelper.sendKickoffNotif(app, f);

        Set<Integer> opened = new TreeSet<>();
        for (Notification n : shadowOf(nm).getAllNotifications())
            opened.add(shadowOf(n.contentIntent).getSavedIntent().getIntExtra("fixture_id", -1));
        // -1 marks a tap without fixture_id. The TreeSet orders the ids and merges repeats, so a
        // replaced notification or a shared tap intent leaves fewer than four.
        assertEquals("[5000, 6000, 7000, 7100]", opened.toString());
    }
}
