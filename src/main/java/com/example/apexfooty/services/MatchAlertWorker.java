/*
 * Runs one synchronous check for WorkManager. It fetches all live fixtures, then polls the World
 * Cup league on its own. Kick-off alerts go to favourite fixtures and to every World Cup fixture.
 * Goals use the same score-key scheme as the service: the first score for a fixture is recorded,
 * and later new scores alert. Tracking state is held in static sets, because WorkManager creates a
 * new worker for each run. These sets persist across runs in the same process and are lost when
 * the process ends.
 */
package com.example.apexfooty.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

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

import retrofit2.Response;

public class MatchAlertWorker extends Worker {

    private static final String TAG = "MatchAlertWorker";
    private static final Set<Integer> knownLive = new HashSet<>();
    /**
     * World Cup ids from the latest World Cup poll; they keep those fixtures in knownLive when the
     * main list omits them.
     */
    private static final Set<Integer> worldCupLive = new HashSet<>();
    /**
     * notifiedEvents is declared but nothing in this class reads or writes it.
     */
    private static final Set<String>  notifiedGoals  = new HashSet<>();
    private static final Set<String>  notifiedEvents = new HashSet<>();

    public MatchAlertWorker(@NonNull Context ctx, @NonNull WorkerParameters params) {
        super(ctx, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();
        SharedPreferences prefs = ctx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        boolean liveOn = prefs.getBoolean(SettingsFragment.PREF_LIVE_ALERTS, true);
        boolean goalOn = prefs.getBoolean(SettingsFragment.PREF_GOAL_ALERTS, true);
        // With both alerts off, the run reports success without any request and leaves state
        // unchanged.
        if (!liveOn && !goalOn) return Result.success();

        try {
            // execute() blocks, which is allowed because doWork runs off the main thread.
            Response<FixturesResponse> response =
                    ApiClient.getApiService(ctx).getLiveFixtures("all").execute();

            // An unsuccessful or empty main response asks WorkManager to run the work again later,
            // with nothing processed.
            if (!response.isSuccessful() || response.body() == null || response.body().response == null)
                return Result.retry();

            Set<Integer> favTeams   = FavoritesManager.getTeamIds(ctx);
            Set<Integer> favLeagues = FavoritesManager.getLeagueIds(ctx);
            processFixtures(ctx, response.body().response, favTeams, favLeagues, liveOn, goalOn);

            // Always also poll World Cup matches regardless of favorites
            pollWorldCup(ctx, liveOn, goalOn);

            return Result.success();

        } catch (Exception e) {
            // Any exception from the main request or from processing also leads to a retry.
            Log.e(TAG, "Worker error: " + e.getMessage());
            return Result.retry();
        }
    }

    /**
     * Polls live World Cup fixtures (league 1).
     * Sends kickoff and goal notifications for every World Cup match,
     * regardless of whether the user has them in favorites.
     */
    private void pollWorldCup(Context ctx, boolean liveOn, boolean goalOn) {
        try {
            // Runs after processFixtures in the same run.
            Response<FixturesResponse> r =
                    ApiClient.getApiService(ctx).getLiveFixturesByLeague(Constants.WORLD_CUP_LEAGUE_ID).execute();
            if (!r.isSuccessful() || r.body() == null || r.body().response == null) return;

            // The set is refilled only after a good response, so a failed request keeps the
            // previous contents.
            worldCupLive.clear();
            for (Fixture f : r.body().response) {
                if (f.fixture == null) continue;
                worldCupLive.add(f.fixture.id);

                // Set.add returns false for an id already present. A World Cup fixture already
                // alerted from the main list in this run, or in earlier runs, is therefore not
                // announced twice.
                if (liveOn && knownLive.add(f.fixture.id)) {
                    NotificationHelper.sendWorldCupKickoff(ctx, f);
                    saveNotif(ctx, f, "live");
                }
                // For a fixture also in the main list, its score key was already stored moments
                // earlier, so no duplicate goal alert is posted.
                if (goalOn) checkGoal(ctx, f);
            }
        } catch (Exception e) {
            // Silent fail — WC polling is best-effort
        }
    }

    private void processFixtures(Context ctx, List<Fixture> fixtures,
                                  Set<Integer> favTeams, Set<Integer> favLeagues,
                                  boolean liveOn, boolean goalOn) {
        Set<Integer> currentIds = new HashSet<>();

        for (Fixture f : fixtures) {
            if (f.fixture == null || f.teams == null) continue;
            int id = f.fixture.id;
            currentIds.add(id);

            // World Cup fixtures bypass the favourites check entirely.
            boolean isWC = f.league != null && f.league.id == Constants.WORLD_CUP_LEAGUE_ID;
            if (!isWC && !isFavMatch(f, favTeams, favLeagues)) continue;

            if (liveOn && !knownLive.contains(id)) {
                if (isWC) NotificationHelper.sendWorldCupKickoff(ctx, f);
                else      NotificationHelper.sendKickoffNotif(ctx, f);
                saveNotif(ctx, f, "live");
            }

            if (goalOn) checkGoal(ctx, f);
        }

        // worldCupLive here still comes from the previous run's World Cup poll, because
        // pollWorldCup runs after this method.
        knownLive.removeIf(id -> !currentIds.contains(id) && !worldCupLive.contains(id));
        // Goal keys are pruned against the main list only, and a key with an unparseable id is
        // kept.
        notifiedGoals.removeIf(k -> {
            try { return !currentIds.contains(Integer.parseInt(k.split("_")[0])); }
            catch (Exception e) { return false; }
        });

        // World Cup fixtures missing from the main list enter knownLive in pollWorldCup, and stay
        // while its last poll still lists them.
        knownLive.addAll(currentIds);
    }

    private void checkGoal(Context ctx, Fixture f) {
        if (f.goals == null || f.goals.home == null || f.goals.away == null) return;
        int id = f.fixture.id;
        String goalKey = id + "_" + f.goals.home + "_" + f.goals.away;
        if (notifiedGoals.contains(goalKey)) return;
        // Same prefix test as the service: only a new score for a fixture already seen posts an
        // alert.
        boolean seen = notifiedGoals.stream().anyMatch(k -> k.startsWith(id + "_"));
        if (seen) {
            boolean isWC = f.league != null && f.league.id == Constants.WORLD_CUP_LEAGUE_ID;
            if (isWC) NotificationHelper.sendWorldCupGoal(ctx, f);
            else      NotificationHelper.sendGoalNotif(ctx, f);
            saveNotif(ctx, f, "goal");
        }
        notifiedGoals.add(goalKey);
    }

    private boolean isFavMatch(Fixture f, Set<Integer> favTeams, Set<Integer> favLeagues) {
        if (favTeams.isEmpty() && favLeagues.isEmpty()) return false;
        if (f.teams.home != null && favTeams.contains(f.teams.home.id)) return true;
        if (f.teams.away != null && favTeams.contains(f.teams.away.id)) return true;
        return f.league != null && favLeagues.contains(f.league.id);
    }

    /**
     * The goal title reads the goals directly; checkGoal has already confirmed both are non-null
     * before saving a goal entry.
     */
    private void saveNotif(Context ctx, Fixture f, String type) {
        String home = f.teams != null && f.teams.home != null ? f.teams.home.name : "Home";
        String away = f.teams != null && f.teams.away != null ? f.teams.away.name : "Away";
        String league = f.league != null ? f.league.name : "";
        String title = "goal".equals(type)
                ? "⚽ GOAL! " + home + " " + f.goals.home + " - " + f.goals.away + " " + away
                : "🔴 LIVE: " + home + " vs " + away;
        NotificationsActivity.saveNotification(
                ctx, title, league, f.fixture.id, type);
    }
}
