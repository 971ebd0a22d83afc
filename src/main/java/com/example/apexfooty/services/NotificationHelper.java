/*
 * Builds and posts match notifications for kickoff, goals, reminders, half time and full time.
 * Methods that take a Fixture pull team names, scores, minute and round out of it through the
 * null-tolerant helpers getHome, getAway and elapsed, while the reminder methods take plain
 * strings. Plain alerts go through send, the World Cup and reminder methods build richer
 * BigTextStyle notifications themselves, and every path ends in notify. Each notification id is
 * reused as the PendingIntent request code, and tapping opens MatchDetailActivity with the fixture
 * id.
 */
package com.example.apexfooty.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.example.apexfooty.R;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.Constants;

/**
 * Every notification id is ten times the fixture id plus a digit for the kind of alert, so each
 * kind of alert per fixture replaces only its own earlier copy. For example, fixture 123 gives a
 * goal id of 1233 and a kickoff id of 1232.
 */
public class NotificationHelper {

    // ── Regular match notification IDs ────────────────────────
    private static final int BASE_LIVE     = 2;
    /**
     * Kind digits are added to ten times the fixture id; each distinct digit keeps one alert slot
     * per fixture.
     */
    private static final int BASE_GOAL     = 3;
    private static final int BASE_REMINDER = 4;

    // ── World Cup notification IDs (separate digits) ──────────
    private static final int BASE_WC_LIVE     = 5;
    /**
     * World Cup digits differ from the regular ones, so if both the regular and the World Cup
     * alert of one kind were posted for a fixture, they would sit side by side instead of
     * replacing each other.
     */
    private static final int BASE_WC_GOAL     = 6;
    private static final int BASE_WC_REMINDER = 7;

    // ══════════════════════════════════════════════════════════
    // REGULAR MATCH NOTIFICATIONS
    // ══════════════════════════════════════════════════════════

    public static void sendKickoffNotif(Context ctx, Fixture f) {
        String home   = getHome(f);
        String away   = getAway(f);
        String league = f.league != null ? f.league.name : "";
        // The round is appended after a dot separator only when present: league X with round Y
        // gives "X · Y", and with no league at all the body is empty.
        String round  = f.league != null && f.league.round != null
                ? " · " + f.league.round : "";
        send(ctx,
                f.fixture.id * 10 + BASE_LIVE,
                MatchAlertService.CHANNEL_LIVE,
                "🔴 LIVE: " + home + " vs " + away,
                league + round,
                f.fixture.id, NotificationCompat.PRIORITY_HIGH);
    }

    public static void sendGoalNotif(Context ctx, Fixture f) {
        String home  = getHome(f);
        String away  = getAway(f);
        // Missing goal counts are shown as 0 rather than failing the string building.
        int    hg    = f.goals.home != null ? f.goals.home : 0;
        int    ag    = f.goals.away != null ? f.goals.away : 0;
        // elapsed ends in its own separator, so the body reads like "67' · League X", or just the
        // league when the minute is unknown.
        String min   = elapsed(f);
        String league = f.league != null ? f.league.name : "";
        send(ctx,
                f.fixture.id * 10 + BASE_GOAL,
                MatchAlertService.CHANNEL_GOALS,
                "⚽ GOAL! " + home + " " + hg + " - " + ag + " " + away,
                min + league,
                f.fixture.id, NotificationCompat.PRIORITY_MAX);
    }

    // ══════════════════════════════════════════════════════════
    // WORLD CUP 2026™ NOTIFICATIONS
    // Rich notifications with big text style
    // ══════════════════════════════════════════════════════════

    /**
     * World Cup match kickoff notification
     * Shows: 🏆 WORLD CUP LIVE! + teams + round
     */
    public static void sendWorldCupKickoff(Context ctx, Fixture f) {
        String home  = getHome(f);
        String away  = getAway(f);
        // Without a round, the fixed tournament name fills the second line of the expanded text.
        String round = f.league != null && f.league.round != null
                ? f.league.round : "FIFA World Cup 2026™";

        // The intent carries only the fixture id; the system treats intents that differ only in
        // extras as the same PendingIntent, so the distinct request code below keeps each
        // fixture's tap target from being overwritten under FLAG_UPDATE_CURRENT.
        Intent i = new Intent(ctx, MatchDetailActivity.class);
        i.putExtra(Constants.EXTRA_FIXTURE_ID, f.fixture.id);
        // NEW_TASK is needed to start an activity from a non-activity context such as a receiver;
        // CLEAR_TOP closes any screens above an existing detail screen in the task instead of
        // stacking another.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later;
        // FLAG_UPDATE_CURRENT refreshes the fixture id extra on an existing one.
        PendingIntent pi = PendingIntent.getActivity(ctx, f.fixture.id * 10 + BASE_WC_LIVE, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // setOnlyAlertOnce makes a repost under the same id update the text without sounding or
        // vibrating again; the goal builder below leaves it out, so each new goal alerts afresh.
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, MatchAlertService.CHANNEL_LIVE)
                .setSmallIcon(R.drawable.ic_trophy)
                .setContentTitle("🏆 WORLD CUP LIVE!")
                .setContentText(home + " vs " + away)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("🔴 " + home + " vs " + away
                                + "\n" + round
                                + "\nFIFA World Cup 2026™"))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setVibrate(new long[]{0L, 300L, 100L, 300L, 100L, 300L})
                .setLights(0xFFFFD700, 1000, 500)
                .setColor(0xFFFFD700)
                .setColorized(true);

        notify(ctx, f.fixture.id * 10 + BASE_WC_LIVE, b.build());
    }

    /**
     * World Cup goal notification
     * Shows: ⚽ GOAL! + score + minute
     */
    public static void sendWorldCupGoal(Context ctx, Fixture f) {
        String home  = getHome(f);
        String away  = getAway(f);
        int hg = f.goals.home != null ? f.goals.home : 0;
        int ag = f.goals.away != null ? f.goals.away : 0;
        String min   = elapsed(f);
        // Unlike the kickoff, a missing round leaves the last line as only the trophy emoji.
        String round = f.league != null && f.league.round != null
                ? f.league.round : "";

        Intent i = new Intent(ctx, MatchDetailActivity.class);
        i.putExtra(Constants.EXTRA_FIXTURE_ID, f.fixture.id);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Digit 6 keeps the World Cup goal apart from the regular goal slot, digit 3, for the same
        // fixture.
        PendingIntent pi = PendingIntent.getActivity(ctx, f.fixture.id * 10 + BASE_WC_GOAL, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Rich notification with big text style
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, MatchAlertService.CHANNEL_GOALS)
                .setSmallIcon(R.drawable.ic_football_filled)
                .setContentTitle("⚽🏆 WORLD CUP GOAL!")
                .setContentText(home + " " + hg + " - " + ag + " " + away)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("⚽ GOAL! " + min + "\n"
                                + home + "  " + hg + " — " + ag + "  " + away
                                + "\n🏆 " + round))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 500L, 100L, 500L, 100L, 500L})
                .setLights(0xFF00FF00, 500, 200)
                .setColor(0xFFFFD700)
                .setColorized(true);

        notify(ctx, f.fixture.id * 10 + BASE_WC_GOAL, b.build());
    }

    /**
     * World Cup match reminder
     * Shows: 🏆 + label + teams + kick-off time
     */
    public static void sendWorldCupReminder(Context ctx, int fid,
                                            String home, String away, String time,
                                            String round, String label) {
        // Round and label arrive with defaults already applied by MatchReminderReceiver; time is
        // used as given.
        Intent i = new Intent(ctx, MatchDetailActivity.class);
        i.putExtra(Constants.EXTRA_FIXTURE_ID, fid);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Digit 7 here and digit 4 in sendReminder keep the two reminder kinds in separate slots
        // per fixture.
        PendingIntent pi = PendingIntent.getActivity(ctx, fid * 10 + BASE_WC_REMINDER, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, MatchAlertService.CHANNEL_REMINDER)
                .setSmallIcon(R.drawable.ic_trophy)
                .setContentTitle("🏆 " + label)
                .setContentText(home + " vs " + away)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText("🇺🇸 FIFA World Cup 2026™"
                                + "\n" + home + " vs " + away
                                + "\n" + round
                                + "\nKick-off at " + time))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 300L, 100L, 300L})
                .setColor(0xFFFFD700)
                .setColorized(true);

        notify(ctx, fid * 10 + BASE_WC_REMINDER, b.build());
    }

    /**
     * Normal match reminder
     */
    public static void sendReminder(Context ctx, int fid,
                                    String home, String away, String time,
                                    String league, String label) {
        // Same id scheme as the World Cup reminder but with its own digit, so a fixture can hold
        // one reminder of each kind.
        Intent i = new Intent(ctx, MatchDetailActivity.class);
        i.putExtra(Constants.EXTRA_FIXTURE_ID, fid);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pi = PendingIntent.getActivity(ctx, fid * 10 + BASE_REMINDER, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Unlike the World Cup reminder, the kick-off time also appears in the collapsed text, and
        // there is no gold colour or trophy icon.
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, MatchAlertService.CHANNEL_REMINDER)
                .setSmallIcon(R.drawable.ic_football)
                .setContentTitle(label)
                .setContentText(home + " vs " + away + " · " + time)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(home + " vs " + away
                                + "\n" + league
                                + "\nKick-off at " + time))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 200L, 100L, 200L});

        notify(ctx, fid * 10 + BASE_REMINDER, b.build());
    }

    // ══════════════════════════════════════════════════════════
    // MATCH PROGRESSION
    // ══════════════════════════════════════════════════════════

    /**
     * Half time notification
     */
    public static void sendHalfTimeNotif(Context ctx, Fixture f) {
        // Returns without posting when the half-time score is absent; a partial score shows the
        // missing side as 0.
        if (f.score == null || f.score.halftime == null) return;
        String home = getHome(f);
        String away = getAway(f);
        int hh = f.score.halftime.home != null ? f.score.halftime.home : 0;
        int ha = f.score.halftime.away != null ? f.score.halftime.away : 0;
        // A fixture counts as World Cup only by its league id: those get a tagged title and high
        // priority, others the default priority.
        boolean isWC = f.league != null && f.league.id == Constants.WORLD_CUP_LEAGUE_ID;
        String title = isWC ? "🏆 HALF TIME · World Cup" : "⏱ HALF TIME";
        // Half time and full time take the last two kind digits, 8 and 9.
        send(ctx, f.fixture.id * 10 + 8,
                MatchAlertService.CHANNEL_LIVE, title,
                home + " " + hh + " - " + ha + " " + away,
                f.fixture.id,
                isWC ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
    }

    /**
     * Full time notification
     */
    public static void sendFullTimeNotif(Context ctx, Fixture f) {
        // Returns without posting when the fixture has no goals object.
        if (f.goals == null) return;
        String home = getHome(f);
        String away = getAway(f);
        int hg = f.goals.home != null ? f.goals.home : 0;
        int ag = f.goals.away != null ? f.goals.away : 0;
        boolean isWC = f.league != null && f.league.id == Constants.WORLD_CUP_LEAGUE_ID;
        String result;
        // The result comes from the final goals: 2-1 gives "<home> wins!", 1-2 gives the away
        // team, and equal scores, including both missing and so 0-0, give "Draw!".
        if      (hg > ag)  result = home + " wins!";
        else if (ag > hg)  result = away + " wins!";
        else               result = "Draw!";
        String title = isWC ? "🏆 FULL TIME · World Cup" : "🔚 FULL TIME";
        send(ctx, f.fixture.id * 10 + 9,
                MatchAlertService.CHANNEL_LIVE, title,
                home + " " + hg + " - " + ag + " " + away + " · " + result,
                f.fixture.id,
                isWC ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
    }

    // ══════════════════════════════════════════════════════════
    // CORE HELPERS
    // ══════════════════════════════════════════════════════════

    private static void send(Context ctx, int notifId, String channel,
                             String title, String body, int fid, int priority) {
        // Shared builder for the plain one-line alerts; the notification id doubles as the request
        // code, so each alert slot also owns its own tap intent.
        Intent i = new Intent(ctx, MatchDetailActivity.class);
        i.putExtra(Constants.EXTRA_FIXTURE_ID, fid);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(ctx, notifId, i,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Every alert built here uses the plain football icon and one vibration pattern: wait 0
        // ms, buzz 300, pause 100, buzz 300.
        NotificationCompat.Builder b = new NotificationCompat.Builder(ctx, channel)
                .setSmallIcon(R.drawable.ic_football)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(priority)
                .setContentIntent(pi)
                .setAutoCancel(true)
                .setVibrate(new long[]{0L, 300L, 100L, 300L});
        notify(ctx, notifId, b.build());
    }

    /**
     * When no NotificationManager is returned, the alert is dropped without error.
     */
    private static void notify(Context ctx, int id, Notification n) {
        NotificationManager nm = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) nm.notify(id, n);
    }

    /**
     * Package-private so other classes in this package can reuse it; falls back to "Home" when the
     * teams object or the home team is missing.
     */
    static String getHome(Fixture f) {
        return f.teams != null && f.teams.home != null
                ? f.teams.home.name : "Home";
    }

    static String getAway(Fixture f) {
        return f.teams != null && f.teams.away != null
                ? f.teams.away.name : "Away";
    }

    /**
     * Gives the minute with an apostrophe and a trailing separator, e.g. elapsed 67 gives "67' ·
     * ", or an empty string when the status or minute is missing, so callers can put it straight
     * in front of other text.
     */
    static String elapsed(Fixture f) {
        return f.fixture.status != null && f.fixture.status.elapsed != null
                ? f.fixture.status.elapsed + "' · " : "";
    }
}
