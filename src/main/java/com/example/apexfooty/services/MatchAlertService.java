/*
 * Runs the live polling loop inside a foreground service. onCreate creates the channels, goes
 * foreground and builds a single-thread scheduler. onStartCommand starts one fixed-delay poll.
 * Each poll reads the alert settings and favourites, then makes an asynchronous live-fixtures
 * request whose callback hands the list to process. process compares the list with the sets this
 * instance keeps between polls, so each kick-off, score change, half time and full time is posted
 * once per fixture. The sets live only in this instance, so they start empty again whenever the
 * service is recreated.
 */
package com.example.apexfooty.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.activities.NotificationsActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.FavoritesManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lightweight foreground service.
 * Polls live fixtures every 30 seconds to detect kickoff, goals, half time and full time
 * of favorite matches, and posts notifications directly.
 */
public class MatchAlertService extends Service {

    /**
     * The fixed delay starts after poll returns. poll only enqueues the request, so polls are
     * about 30 seconds apart however slow the network is.
     */
    private static final long POLL_SECONDS        = 30;
    private static final int  NOTIF_SERVICE_ID    = 1001;
    /**
     * Notification ids are the fixture id plus a base. Fixture 5 gets 2005 for live alerts and
     * 3005 for goals, so a repeat alert for the same fixture replaces the earlier one.
     */
    private static final int  NOTIF_LIVE_BASE     = 2000;
    private static final int  NOTIF_GOAL_BASE     = 3000;

    /**
     * These channel ids must match the channels made in createChannels; sendNotif also maps them
     * to the notification-centre type.
     */
    public static final String CHANNEL_SERVICE  = "channel_service";
    public static final String CHANNEL_LIVE     = "channel_live";
    public static final String CHANNEL_GOALS    = "channel_goals";
    public static final String CHANNEL_REMINDER = "channel_reminder";

    /**
     * knownLive holds the ids of every fixture in the previous live list, not only favourites.
     * notifiedGoals holds "fixtureId_home_away" score keys already seen.
     */
    private final Set<Integer> knownLive       = new HashSet<>();
    private final Set<String>  notifiedGoals   = new HashSet<>();
    // Track which fixtures have received half-time / full-time notifications
    private final Set<Integer> notifiedHalfTime = new HashSet<>();
    private final Set<Integer> notifiedFullTime = new HashSet<>();
    /** Favourite fixture ids seen live on the previous poll. */
    private final Set<Integer> favLive = new HashSet<>();

    /**
     * Stays null when startForeground fails, and onStartCommand uses that to stop instead of
     * polling.
     */
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?>       pollFuture;

    @Override
    public void onCreate() {
        super.onCreate();
        createChannels(this);
        try {
            // If the platform refuses to start the foreground service, the service stops itself
            // without a scheduler.
            startForeground(NOTIF_SERVICE_ID, buildServiceNotif());
        } catch (Exception e) {
            stopSelf();
            return;
        }
        scheduler = Executors.newSingleThreadScheduledExecutor();
    }

    @Override public IBinder onBind(Intent i) { return null; }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (scheduler == null) { stopSelf(); return START_NOT_STICKY; }
        startPolling();
        // START_STICKY asks the system to restart the service after it is killed. That restart is
        // a new instance, so all tracking sets begin empty.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // cancel(false) lets a poll that is already running finish; shutdownNow then ends the
        // executor thread.
        if (pollFuture != null) pollFuture.cancel(false);
        if (scheduler != null) scheduler.shutdownNow();
    }

    private void startPolling() {
        // onStartCommand can run many times, and this guard keeps a single repeating schedule.
        if (pollFuture != null && !pollFuture.isCancelled()) return;
        // An initial delay of 0 runs the first poll at once.
        pollFuture = scheduler.scheduleWithFixedDelay(this::poll, 0, POLL_SECONDS, TimeUnit.SECONDS);
    }

    private void poll() {
        SharedPreferences prefs = getSharedPreferences(Constants.PREF_NAME, MODE_PRIVATE);
        boolean liveOn = prefs.getBoolean(SettingsFragment.PREF_LIVE_ALERTS, true);
        boolean goalOn = prefs.getBoolean(SettingsFragment.PREF_GOAL_ALERTS, true);
        // With both alerts off, no request is made and the tracking sets keep their old contents
        // until alerts are turned on again.
        if (!liveOn && !goalOn) return;

        // Favourites are captured now and used by the callback, so changes made while the request
        // is in flight apply from the next poll.
        Set<Integer> favTeams   = FavoritesManager.getTeamIds(this);
        Set<Integer> favLeagues = FavoritesManager.getLeagueIds(this);

        // Use "all" to fetch every live fixture — we check favorites inside process()
        ApiClient.getApiService(this)
                .getLiveFixtures("all")
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // A failed or empty response leaves all tracking state unchanged.
                        if (!response.isSuccessful() || response.body() == null || response.body().response == null) return;
                        process(response.body().response, favTeams, favLeagues, liveOn, goalOn);
                    }
                    // Failures are ignored; the next scheduled poll simply tries again.
                    @Override public void onFailure(Call<FixturesResponse> c, Throwable t) {}
                });
    }

    private void process(List<Fixture> fixtures, Set<Integer> favTeams,
                         Set<Integer> favLeagues, boolean liveOn, boolean goalOn) {
        Set<Integer> currentIds = new HashSet<>();
        Set<Integer> favIds = new HashSet<>();

        for (Fixture f : fixtures) {
            if (f.fixture == null || f.teams == null) continue;
            int id = f.fixture.id;
            // Every live id is collected before the favourite filter. As a result, a fixture that
            // becomes a favourite while already live is in knownLive and gets no kick-off alert.
            currentIds.add(id);
            if (!isFavoriteFixture(f, favTeams, favLeagues)) continue;
            favIds.add(id);

            // After the service starts, knownLive is empty, so the first poll posts kick-off
            // alerts for every favourite fixture already live.
            if (liveOn && !knownLive.contains(id)) {
                sendKickoffNotif(f);
            }

            if (goalOn && f.goals != null && f.goals.home != null && f.goals.away != null) {
                // Fixture 77 at 1–0 gives the key "77_1_0".
                String goalKey = id + "_" + f.goals.home + "_" + f.goals.away;
                if (!notifiedGoals.contains(goalKey)) {
                    // The first score seen for a fixture is only recorded. For example, the first
                    // poll stores "77_0_0" without an alert, and a later "77_1_0" finds the "77_"
                    // prefix and posts a goal. The trailing underscore keeps fixture 7 from
                    // matching keys of fixture 77. A score that returns to an earlier value, such
                    // as 1–0 back to 0–0, finds its key already stored and stays silent.
                    boolean seen = false;
                    for (String k : notifiedGoals) {
                        if (k.startsWith(id + "_")) { seen = true; break; }
                    }
                    if (seen) sendGoalNotif(f);
                    notifiedGoals.add(goalKey);
                }
            }

            // Half-time & full-time notifications
            String status = (f.fixture.status != null) ? f.fixture.status.shortStatus : "";

            // Half time is announced once per fixture and stored in the notification centre with
            // the half-time score, or empty text when that score is missing.
            if (liveOn && Constants.STATUS_HALF_TIME.equals(status) && !notifiedHalfTime.contains(id)) {
                NotificationHelper.sendHalfTimeNotif(this, f);
                NotificationsActivity.saveNotification(this,
                    "⏱ Half Time: " + NotificationHelper.getHome(f) + " vs " + NotificationHelper.getAway(f),
                    (f.score != null && f.score.halftime != null)
                        ? f.score.halftime.home + " - " + f.score.halftime.away : "",
                    id, "live");
                notifiedHalfTime.add(id);
            }

            // Full time is handled here while the live list still shows a finished status.
            if (liveOn && (Constants.STATUS_FINISHED.equals(status)
                    || Constants.STATUS_FINISHED_AET.equals(status)
                    || Constants.STATUS_FINISHED_PEN.equals(status))
                    && !notifiedFullTime.contains(id)) {
                sendFullTime(f);
                notifiedFullTime.add(id);
            }
        }

        // The live list drops a match once it is over, so a favourite that has left it without a
        // full-time alert is looked up once for its result.
        for (int id : favLive) {
            // favLive still holds the previous poll's favourites at this point. A favourite that
            // has dropped out of the list without a full-time alert gets one lookup, and it is not
            // looked up again because favLive is replaced right after. This check must run before
            // the pruning below, which removes the dropped id from notifiedFullTime.
            if (liveOn && !currentIds.contains(id) && !notifiedFullTime.contains(id)) lookUpFullTime(id);
        }
        favLive.clear();
        favLive.addAll(favIds);

        // Forgets fixtures no longer live, so each set only tracks the current list.
        knownLive.removeIf(id -> !currentIds.contains(id));
        notifiedHalfTime.removeIf(id -> !currentIds.contains(id));
        notifiedFullTime.removeIf(id -> !currentIds.contains(id));
        // Keys are pruned by their leading fixture id, and a key whose id cannot be parsed is
        // kept.
        notifiedGoals.removeIf(k -> {
            try { return !currentIds.contains(Integer.parseInt(k.split("_")[0])); }
            catch (Exception e) { return false; }
        });
        // knownLive becomes the whole current list, favourite or not, ready for the next
        // comparison.
        knownLive.addAll(currentIds);
    }

    /**
     * Fetches a single fixture by id and posts full time only for a finished status. A fixture
     * that left the list for any other reason gets no alert, and nothing records that it was
     * checked.
     */
    private void lookUpFullTime(int fixtureId) {
        ApiClient.getApiService(this).getFixtureById(fixtureId).enqueue(new Callback<FixturesResponse>() {
            @Override
            public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().response == null
                        || response.body().response.isEmpty()) return;
                Fixture f = response.body().response.get(0);
                String status = (f.fixture.status != null) ? f.fixture.status.shortStatus : "";
                if (Constants.STATUS_FINISHED.equals(status) || Constants.STATUS_FINISHED_AET.equals(status)
                        || Constants.STATUS_FINISHED_PEN.equals(status)) sendFullTime(f);
            }
            @Override public void onFailure(Call<FixturesResponse> c, Throwable t) {}
        });
    }

    /**
     * Posts through NotificationHelper and records the full-time goals, formatted as "home -
     * away", in the notification centre.
     */
    private void sendFullTime(Fixture f) {
        NotificationHelper.sendFullTimeNotif(this, f);
        NotificationsActivity.saveNotification(this,
            "🔚 Full Time: " + NotificationHelper.getHome(f) + " vs " + NotificationHelper.getAway(f),
            f.goals != null ? f.goals.home + " - " + f.goals.away : "",
            f.fixture.id, "live");
    }

    private boolean isFavoriteFixture(Fixture f, Set<Integer> favTeams, Set<Integer> favLeagues) {
        if (favTeams.isEmpty() && favLeagues.isEmpty()) return false;
        if (f.teams.home != null && favTeams.contains(f.teams.home.id)) return true;
        if (f.teams.away != null && favTeams.contains(f.teams.away.id)) return true;
        return f.league != null && favLeagues.contains(f.league.id);
    }

    /**
     * The text is the league name followed by " · round" when the API gives a round.
     */
    private void sendKickoffNotif(Fixture f) {
        String home = f.teams.home != null ? f.teams.home.name : "Home";
        String away = f.teams.away != null ? f.teams.away.name : "Away";
        String league = f.league != null ? f.league.name : "";
        String round = (f.league != null && f.league.round != null) ? " · " + f.league.round : "";
        sendNotif(f.fixture.id + NOTIF_LIVE_BASE, CHANNEL_LIVE,
                "🔴 LIVE: " + home + " vs " + away,
                league + round, f.fixture.id, NotificationCompat.PRIORITY_HIGH);
    }

    private void sendGoalNotif(Fixture f) {
        String home = f.teams.home  != null ? f.teams.home.name  : "Home";
        String away = f.teams.away  != null ? f.teams.away.name  : "Away";
        // process only calls this after checking both goals are non-null, so the 0 fallbacks are
        // not used from there.
        int hs = f.goals.home != null ? f.goals.home : 0;
        int as = f.goals.away != null ? f.goals.away : 0;
        // Prefixes the elapsed minute, for example "67' · ", when the API gives one.
        String min    = (f.fixture.status != null && f.fixture.status.elapsed != null)
                ? f.fixture.status.elapsed + "' · " : "";
        String league = f.league != null ? f.league.name : "";
        sendNotif(f.fixture.id + NOTIF_GOAL_BASE, CHANNEL_GOALS,
                "⚽ GOAL! " + home + " " + hs + " - " + as + " " + away,
                min + league, f.fixture.id, NotificationCompat.PRIORITY_MAX);
    }

    private void sendNotif(int notifId, String channelId, String title,
                           String content, int fixtureId, int priority) {
        Intent intent = new Intent(this, MatchDetailActivity.class);
        intent.putExtra(Constants.EXTRA_FIXTURE_ID, fixtureId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Using notifId as the request code gives each fixture and alert type its own
        // PendingIntent. With a shared code, FLAG_UPDATE_CURRENT would overwrite the fixture-id
        // extra of earlier notifications.
        PendingIntent pi = PendingIntent.getActivity(this, notifId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notif = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_football)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(priority)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setOnlyAlertOnce(CHANNEL_LIVE.equals(channelId))
                .setVibrate(new long[]{0, 300, 100, 300})
                .build();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Determine type for notification centre
        String notifType = CHANNEL_LIVE.equals(channelId) ? "live"
                : CHANNEL_GOALS.equals(channelId) ? "goal" : "reminder";
        // The entry is saved to the notification centre even when no NotificationManager is
        // available.
        NotificationsActivity.saveNotification(this, title, content, fixtureId, notifType);
        if (nm != null) nm.notify(notifId, notif);
    }

    // Silent, minimal-priority notification required for the foreground service
    private Notification buildServiceNotif() {
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping the ongoing notification opens the main screen.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // FOREGROUND_SERVICE_DEFERRED lets the system briefly hold back showing this notification
        // after the service starts.
        return new NotificationCompat.Builder(this, CHANNEL_SERVICE)
                .setSmallIcon(R.drawable.ic_football)
                .setContentTitle("ApexFooty")
                .setContentText("")          // ★ empty text too
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET) // ★ hide from lock screen
                .setContentIntent(pi)
                .setSilent(true)
                .setOngoing(true)
                .setShowWhen(false)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
                .build();
    }

    /** Also called when the app starts: the worker and the reminders post to these channels. */
    public static void createChannels(Context ctx) {
        // Channels only exist from API 26; earlier versions ignore the channel id given to the
        // builder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) return;
        nm.createNotificationChannel(ch(CHANNEL_LIVE,     "Live Matches",      NotificationManager.IMPORTANCE_HIGH));
        nm.createNotificationChannel(ch(CHANNEL_GOALS,    "Goal Alerts",       NotificationManager.IMPORTANCE_HIGH));
        nm.createNotificationChannel(ch(CHANNEL_REMINDER, "Match Reminders",   NotificationManager.IMPORTANCE_DEFAULT));
        // ★ Service channel: IMPORTANCE_NONE = completely invisible, no text in shade
        NotificationChannel s = ch(CHANNEL_SERVICE, "Background Service", NotificationManager.IMPORTANCE_NONE);
        // Clears the sound as well, so the ongoing service notification stays silent.
        s.setSound(null, null);
        nm.createNotificationChannel(s);
    }

    /**
     * Vibration is enabled only for importance DEFAULT or higher, so the service channel at
     * IMPORTANCE_NONE never vibrates. Creating a channel whose id already exists does not change
     * the importance the user has set.
     */
    private static NotificationChannel ch(String id, String name, int imp) {
        NotificationChannel c = new NotificationChannel(id, name, imp);
        if (imp >= NotificationManager.IMPORTANCE_DEFAULT) c.enableVibration(true);
        return c;
    }
}
