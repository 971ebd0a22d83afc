/*
 * Robolectric tests for the settings screen opened from the drawer, checked through the
 * "FootballProPrefs" preferences and the WorkManager unique work "match_alerts". The helpers act
 * on the latest dialog: choose clicks a list item, and press clicks a button and then idles the
 * main looper, so the handler's effects land before asserting. The tests cover switches that
 * persist and start or stop the alert work, plus timezone, language and dark mode, clearing the
 * cache and favourites, resetting, and the about, privacy, rate and share rows.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.example.apexfooty.AppController;
import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.services.MatchAlertWorkerTest;
import com.example.apexfooty.utils.DateUtils;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the preferences the screen uses, so tests preset values and read results here
     * directly.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("FootballProPrefs", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        StubApi.start();
        // WorkManager is prepared through MatchAlertWorkerTest's helper, so alerts() can query it.
        MatchAlertWorkerTest.useWorkManager(app);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void choose(int item) {
        ListView list = dialog().getListView();
        // The position and id passed are both the item index; this assumes the row is already laid
        // out, so getChildAt returns a view.
        list.performItemClick(list.getChildAt(item), item, item);
    }

    private static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    private static boolean checked(MainActivity main, int id) {
        return ((CompoundButton) main.findViewById(id)).isChecked();
    }

    private WorkInfo.State alerts() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("match_alerts").get();
        // Returning null means nothing was ever enqueued under the name, which is kept apart from
        // CANCELLED.
        return work.isEmpty() ? null : work.get(work.size() - 1).getState();
    }

    @Test
    public void theSwitchesKeepTheirValuesAndTheAlertSwitchesStartAndStopTheAlerts() throws Exception {
        // The permission is granted so the alert switches are allowed to start work.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        // Each switch starts on, so one click turns it off. Live alerts are off, but goal alerts
        // stay on.
        for (int id : new int[]{R.id.switch_match_reminder, R.id.switch_odds, R.id.switch_predictions,
                R.id.switch_live_alerts}) {
            main.findViewById(id).performClick();
        }
        assertFalse(SettingsFragment.showOdds(app));
        assertFalse(SettingsFragment.showPredictions(app));
        assertFalse(prefs.getBoolean("match_reminder", true));
        // Goal alerts are still on, so the alerts run; with both off they stop.
        assertTrue(alerts() != WorkInfo.State.CANCELLED && alerts() != null);
        main.findViewById(R.id.switch_goal_alerts).performClick();
        assertEquals(WorkInfo.State.CANCELLED, alerts());

        // A second activity reads the saved values. Dark mode was never clicked, so it must still
        // be checked.
        MainActivity again = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        for (int id : new int[]{R.id.switch_match_reminder, R.id.switch_odds, R.id.switch_predictions,
                R.id.switch_live_alerts, R.id.switch_goal_alerts}) {
            assertFalse(checked(again, id));
        }
        assertTrue(checked(again, R.id.switch_dark_mode));

        // Without the notification permission turning goal alerts on starts nothing yet.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With the permission denied, turning goal alerts back on must leave the work CANCELLED.
        again.findViewById(R.id.switch_goal_alerts).performClick();
        assertEquals(WorkInfo.State.CANCELLED, alerts());
    }

    @Test
    public void timezoneLanguageAndDarkModeChangeWhatTheAppShows() {
        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        long kickoff = 1_700_000_000L; // 2023-11-14 22:13 UTC
        // The default zone is Kathmandu at +5:45, so 22:13 plus 5:45 gives 03:58.
        assertEquals("03:58", DateUtils.formatMatchTime(kickoff));
        main.findViewById(R.id.row_timezone).performClick();
        // Item 1 of the timezone list is expected to be UTC, which gives 22:13 unchanged.
        choose(1);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("UTC (GMT +0:00)", ((TextView) main.findViewById(R.id.tv_timezone_value)).getText().toString());
        assertEquals("22:13", DateUtils.formatMatchTime(kickoff));
        // getTodayDate follows the chosen zone as well.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), DateUtils.getTodayDate());

        main.findViewById(R.id.row_language).performClick();
        choose(3);
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Restart the app to apply Spanish (Español)?", message());
        // The restart is declined, yet wrapLocale already gives "es", so the language is saved
        // before the restart question is asked.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("es", AppController.wrapLocale(app).getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Dark mode starts on, so this click turns it off, sets MODE_NIGHT_NO, and finishes and
        // relaunches MainActivity.
        main.findViewById(R.id.switch_dark_mode).performClick();
        assertFalse(SettingsFragment.isDarkMode(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheFavouritesResetAndTheAboutRows() throws Exception {
        // A 4096-byte file makes the cache size read in KB. The regex accepts either decimal
        // separator because the locale decides which one is used.
        File junk = new File(app.getCacheDir(), "junk.bin");
        java.nio.file.Files.write(junk.toPath(), new byte[4096]);
        FavoritesManager.toggleTeam(app, 33);
        // Odds off and a UTC zone are preset, so reset has values to restore, checked further
        // down.
        prefs.edit().putBoolean("show_odds", false).putString("user_timezone", "UTC").commit();
        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        TextView size = main.findViewById(R.id.tv_cache_size);
        StubApi.await(() -> size.getText().toString().endsWith("KB"));

        main.findViewById(R.id.row_clear_cache).performClick();
        assertTrue(message().matches("Clear \\d+[.,]\\d KB of cached images and API data\\?"));
        press(AlertDialog.BUTTON_POSITIVE);
        // Clearing runs off the click, so the test waits until the file is gone and the size reads
        // "0 B".
        StubApi.await(() -> !junk.exists() && "0 B".contentEquals(size.getText()));

        main.findViewById(R.id.row_clear_favorites).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Team 33, added before the activity opened, must be gone after clearing.
        assertTrue(FavoritesManager.getTeamIds(app).isEmpty());

        main.findViewById(R.id.row_reset_settings).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(SettingsFragment.showOdds(app));
        assertTrue(checked(main, R.id.switch_odds));
        // Reset puts the timezone back to the Kathmandu default.
        assertEquals("Kathmandu (NPT +5:45)", ((TextView) main.findViewById(R.id.tv_timezone_value)).getText().toString());

        main.findViewById(R.id.row_about).performClick();
        assertTrue(message().contains("© 2026 ApexFooty"));
        main.findViewById(R.id.row_privacy).performClick();
        assertTrue(dialog().isShowing());

        main.findViewById(R.id.row_rate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.example.apexfooty", rate.getDataString());
        main.findViewById(R.id.row_share).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The chooser carries the send intent in EXTRA_INTENT, and that intent must hold the
        // package id in its text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.example.apexfooty"));
    }

    @Test
    public void resettingTheSettingsStartsTheAlertsAgain() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        main.findViewById(R.id.switch_live_alerts).performClick();
        main.findViewById(R.id.switch_goal_alerts).performClick();
        // Both alert switches off cancels the work. Reset must turn both back on and make the work
        // run again.
        assertEquals(WorkInfo.State.CANCELLED, alerts());

        main.findViewById(R.id.row_reset_settings).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(checked(main, R.id.switch_live_alerts) && checked(main, R.id.switch_goal_alerts));
        assertTrue(alerts() != WorkInfo.State.CANCELLED && alerts() != null);
    }
}
