/*
 * Schedules exact alarms that wake MatchReminderReceiver before kick-off of upcoming fixtures.
 * scheduleRemindersForFixtures keeps only not-started fixtures and then picks one of two paths.
 * World Cup league fixtures always get up to three alarms, ignoring the reminder setting and
 * favourites. Other fixtures get up to two alarms, and only when reminders are on and a favourite
 * team or league takes part. Each alarm's request code is the fixture id times ten plus a slot: 0
 * for one hour, 1 for fifteen minutes and 2 for three hours. cancelReminders rebuilds those same
 * three codes to find and cancel the alarms.
 */
package com.example.apexfooty.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.example.apexfooty.utils.FavoritesManager;

import java.util.List;
import java.util.Set;

public class AlertScheduler {

    /**
     * Offsets subtracted from kick-off time to get each alarm's trigger time.
     */
    private static final long FIFTEEN_MIN_MS = 15 * 60 * 1000L;
    private static final long ONE_HOUR_MS = 60 * 60 * 1000L;
    private static final long THREE_HOURS_MS = 3 * 60 * 60 * 1000L;

    public static void scheduleRemindersForFixtures(Context ctx, List<Fixture> fixtures) {
        SharedPreferences prefs = ctx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE);
        // A reminder setting that was never saved counts as on, and it only gates the
        // non-World-Cup path.
        boolean matchReminderOn = prefs.getBoolean(SettingsFragment.PREF_MATCH_REMINDER, true);

        // Favourite ids are read once per call and shared by every fixture in the loop.
        Set<Integer> favTeams = FavoritesManager.getTeamIds(ctx);
        Set<Integer> favLeagues = FavoritesManager.getLeagueIds(ctx);

        for (Fixture f : fixtures) {
            // Both blocks are dereferenced on every later step, so fixtures missing either are
            // skipped.
            if (f.fixture == null || f.teams == null) continue;
            String status = f.fixture.status != null ? f.fixture.status.shortStatus : "";
            if (!Constants.STATUS_NOT_STARTED.equals(status)) continue; // only upcoming

            // World Cup fixtures are matched by league id alone, before and independent of the
            // favourites check below.
            if (f.league != null && f.league.id == Constants.WORLD_CUP_LEAGUE_ID) {
                scheduleWorldCupReminders(ctx, f);
            } else {
                if (!matchReminderOn) continue;
                if (!isFavMatch(f, favTeams, favLeagues)) continue;
                scheduleRegularReminders(ctx, f);
            }
        }
    }

    private static void scheduleWorldCupReminders(Context ctx, Fixture f) {
        // The timestamp is in seconds, and multiplying by 1000L does the maths in long. For
        // example, 1,750,000,000 s becomes 1,750,000,000,000 ms with no int overflow.
        long matchTimeMs = f.fixture.timestamp * 1000L;
        long nowMs = System.currentTimeMillis();
        // A match that has already kicked off gets no alarms at all.
        if (matchTimeMs <= nowMs) return;

        String home    = f.teams.home != null ? f.teams.home.name : "Home";
        String away    = f.teams.away != null ? f.teams.away.name : "Away";
        String timeStr = DateUtils.formatMatchTime(f.fixture.timestamp);
        String league  = "FIFA World Cup 2026™";
        // Falls back to the tournament name when the API gives no round text.
        String round   = f.league != null && f.league.round != null ? f.league.round : "FIFA World Cup 2026™";

        // 3 hours before
        long trigger3h = matchTimeMs - THREE_HOURS_MS;
        // Each alarm is set only if its trigger is still in the future. For a match 40 minutes
        // away, the 3-hour and 1-hour triggers are already past, so only the 15-minute alarm is
        // set.
        if (trigger3h > nowMs) {
            // Slot 2 is the three-hour alarm. For fixture 1234, the codes are 12342 here, 12340
            // for one hour and 12341 for fifteen minutes.
            setAlarm(ctx, f.fixture.id * 10 + 2, trigger3h,
                    home, away, timeStr, league,
                    "🏆 World Cup Match in 3 Hours!", f.fixture.id, true, round);
        }
        // 1 hour before
        long trigger1h = matchTimeMs - ONE_HOUR_MS;
        if (trigger1h > nowMs) {
            setAlarm(ctx, f.fixture.id * 10, trigger1h,
                    home, away, timeStr, league,
                    "🏆 World Cup Kick-off in 1 Hour!", f.fixture.id, true, round);
        }
        // 15 min before
        long trigger15m = matchTimeMs - FIFTEEN_MIN_MS;
        if (trigger15m > nowMs) {
            setAlarm(ctx, f.fixture.id * 10 + 1, trigger15m,
                    home, away, timeStr, league,
                    "🏆 World Cup Starting in 15 Minutes!", f.fixture.id, true, round);
        }
    }

    /**
     * Same flow as the World Cup path but with only slots 0 and 1, and the league name may be
     * empty.
     */
    private static void scheduleRegularReminders(Context ctx, Fixture f) {
        long matchTimeMs = f.fixture.timestamp * 1000L;
        long nowMs = System.currentTimeMillis();
        if (matchTimeMs <= nowMs) return;

        String home    = f.teams.home != null ? f.teams.home.name : "Home";
        String away    = f.teams.away != null ? f.teams.away.name : "Away";
        String timeStr = DateUtils.formatMatchTime(f.fixture.timestamp);
        String league  = f.league != null ? f.league.name : "";
        String round   = f.league != null && f.league.round != null ? f.league.round : "";

        // 1 hour before
        long trigger1h = matchTimeMs - ONE_HOUR_MS;
        if (trigger1h > nowMs) {
            setAlarm(ctx, f.fixture.id * 10, trigger1h,
                    home, away, timeStr, league, "⏰ 1 Hour to Kick-off!", f.fixture.id, false, round);
        }
        // 15 min before
        long trigger15m = matchTimeMs - FIFTEEN_MIN_MS;
        if (trigger15m > nowMs) {
            setAlarm(ctx, f.fixture.id * 10 + 1, trigger15m,
                    home, away, timeStr, league, "⏰ 15 Minutes to Kick-off!", f.fixture.id, false, round);
        }
    }

    private static void setAlarm(Context ctx, int requestCode, long triggerMs,
                                  String home, String away, String time, String league,
                                  String label, int fixtureId, boolean isWC, String round) {
        Intent intent = new Intent(ctx, MatchReminderReceiver.class);
        intent.putExtra(MatchReminderReceiver.EXTRA_HOME, home);
        intent.putExtra(MatchReminderReceiver.EXTRA_AWAY, away);
        intent.putExtra(MatchReminderReceiver.EXTRA_TIME, time);
        intent.putExtra(MatchReminderReceiver.EXTRA_LEAGUE, league);
        intent.putExtra(MatchReminderReceiver.EXTRA_LABEL, label);
        intent.putExtra(MatchReminderReceiver.EXTRA_FIXTURE, fixtureId);
        intent.putExtra(MatchReminderReceiver.EXTRA_IS_WC, isWC);
        intent.putExtra(MatchReminderReceiver.EXTRA_ROUND, round);

        // The request code plus an intent for the same receiver identify the alarm. Extras take no
        // part in that match, so rescheduling a fixture replaces its alarm and extras rather than
        // adding a second one. Android 12 and later require one of the mutability flags.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // With no alarm service, the reminder is dropped silently.
        if (am == null) return;

        // RTC_WAKEUP uses wall-clock time and wakes the device; the AllowWhileIdle variant still
        // fires in Doze.
        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMs, pi);
    }

    public static void cancelReminders(Context ctx, int fixtureId) {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;
        // Covers all three slots. Regular fixtures never use slot 2, so that pass just finds
        // nothing to cancel.
        for (int i = 0; i < 3; i++) {
            Intent intent = new Intent(ctx, MatchReminderReceiver.class);
            // An intent without extras still matches the scheduled one, because extras are ignored
            // when PendingIntents are compared.
            PendingIntent pi = PendingIntent.getBroadcast(ctx, fixtureId * 10 + i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pi);
        }
    }

    private static boolean isFavMatch(Fixture f, Set<Integer> favTeams, Set<Integer> favLeagues) {
        // With no favourites at all, nothing counts as a favourite match; otherwise either team or
        // the league being a favourite is enough.
        if (favTeams.isEmpty() && favLeagues.isEmpty()) return false;
        if (f.teams.home != null && favTeams.contains(f.teams.home.id)) return true;
        if (f.teams.away != null && favTeams.contains(f.teams.away.id)) return true;
        return f.league != null && favLeagues.contains(f.league.id);
    }
}
