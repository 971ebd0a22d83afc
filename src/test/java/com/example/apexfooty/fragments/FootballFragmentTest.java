/*
 * Exercises the football tab of MainActivity. Its fixture list for a chosen day is checked against
 * getFixturesByDate called with the same date and zone. The tests cover the saved timezone,
 * changing day with the next button and the date chips, league chip filters, the empty, error and
 * retry states, an app language that writes non-ASCII digits, and a late reply for an earlier day.
 * assertShows waits for the shimmer to hide, then matches the count label, the empty layout and
 * the list size.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FootballFragmentTest {

    private ApiService api;
    /**
     * Set by openFootball; the helpers read views from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StubApi.start();
        api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    private void openFootball() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_football);
        // Idled so that any work posted by the navigation selection runs before the fragment's
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The date goes out in the year-month-day text that LocalDate.toString gives, together with a
     * zone id.
     */
    private List<Fixture> day(LocalDate date, String zone) throws Exception {
        return api.getFixturesByDate(date.toString(), zone).execute().body().response;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    /** Waits for the reply, then checks the list, the count and the empty state against it. */
    private void assertShows(List<Fixture> expected) {
        // The hidden shimmer marks a reply as handled. The label is checked even for no matches,
        // where it reads "0 matches".
        StubApi.await(() -> shown(R.id.shimmer_football) == View.GONE);
        RecyclerView rv = main.findViewById(R.id.rv_fixtures_football);
        assertEquals(expected.size() + " matches", text(R.id.tv_match_count));
        assertEquals(expected.isEmpty() ? View.VISIBLE : View.GONE, shown(R.id.layout_empty_football));
        if (!expected.isEmpty()) assertEquals(expected.size(), rv.getAdapter().getItemCount());
    }

    @Test
    public void footballShowsTheChosenDaysFixturesInTheSavedTimezone() throws Exception {
        // The strip's dates follow the device clock; a Settings zone that splits today otherwise
        // (at a few moments of the day none does; the last one is kept then).
        LocalDate today = LocalDate.now();
        // Tests with no saved zone expect Asia/Kathmandu's day. The first zone here whose count
        // for today differs from that day's count proves the saved setting is used. If none
        // differs, Europe/London, the last in the list, is kept.
        String zone = null;
        for (String z : new String[]{"America/Los_Angeles", "America/New_York", "Asia/Tokyo",
                "Australia/Sydney", "Europe/London"}) {
            zone = z;
            if (day(today, z).size() != day(today, "Asia/Kathmandu").size()) break;
        }
        // commit writes the preference synchronously, before the activity is built, so the first
        // load sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("FootballProPrefs", 0)
                .edit().putString("user_timezone", zone).commit();

        openFootball();
        assertShows(day(today, zone));

        main.findViewById(R.id.btn_next_day).performClick();
        // The label shows the full weekday, two-digit day, short month and year in the default
        // locale, so the expected text is built with the same pattern.
        assertEquals(today.plusDays(1).format(DateTimeFormatter.ofPattern("EEEE, dd MMM yyyy", Locale.getDefault())),
                text(R.id.tv_selected_date));
        assertShows(day(today.plusDays(1), zone));

        // chip_date_0 maps to three days before today, and the late-reply test maps chip_date_6 to
        // three days after.
        main.findViewById(R.id.chip_date_0).performClick();
        assertShows(day(today.minusDays(3), zone));
    }

    @Test
    public void footballLeagueChipsFilterTheDaysFixtures() throws Exception {
        List<Fixture> all = day(LocalDate.now(), "Asia/Kathmandu");
        openFootball();
        assertShows(all);
        // Each pair is a chip id and the league id it keeps. -1 marks the All chip, which the
        // filter below treats as keeping every fixture; it runs last, so it also checks that
        // filtering can be undone.
        int[][] chips = {{R.id.chip_league_pl, 39}, {R.id.chip_league_ucl, 2},
                {R.id.chip_league_laliga, 140}, {R.id.chip_league_seriea, 135},
                {R.id.chip_league_bundesliga, 78}, {R.id.chip_league_all, -1}};
        for (int[] chip : chips) {
            main.findViewById(chip[0]).performClick();
            assertShows(all.stream().filter(f -> chip[1] == -1 || f.league.id == chip[1])
                    .collect(Collectors.toList()));
        }
    }

    @Test
    public void footballShowsTheEmptyAndErrorStatesAndRetries() throws Exception {
        // The current base URL is kept so that finally can put it back.
        String url = System.getProperty("apexfooty.api.url");
        try {
            // An unknown path: the stand-in answers with an empty response list.
            System.setProperty("apexfooty.api.url", url + "none/");
            // The fragment opens only after the property has changed, so its first load goes to
            // the extra path.
            openFootball();
            assertShows(java.util.Collections.emptyList());

            // With requests failing, moving to the next day shows the error layout and hides the
            // list.
            StubApi.failRequests();
            main.findViewById(R.id.btn_next_day).performClick();
            StubApi.await(() -> shown(R.id.layout_error_football) == View.VISIBLE);
            assertEquals(View.GONE, shown(R.id.rv_fixtures_football));

            System.setProperty("apexfooty.api.url", url);
            // Retry reloads the day chosen before it, one day ahead of today, now from the working
            // base URL.
            main.findViewById(R.id.btn_retry_football).performClick();
            assertShows(day(LocalDate.now().plusDays(1), "Asia/Kathmandu"));
            assertEquals(View.GONE, shown(R.id.layout_error_football));
        } finally {
            System.setProperty("apexfooty.api.url", url);
        }
    }

    @Test
    public void footballAsksForTheDayInAsciiDigitsWhateverTheAppLanguage() throws Exception {
        List<Fixture> today = day(LocalDate.now(), "Asia/Kathmandu");
        // A non-empty day is needed, so that wrongly written digits cannot pass as a correct empty
        // result.
        assertFalse(today.isEmpty());
        // Nepali writes its numbers in Devanagari digits.
        RuntimeEnvironment.getApplication().getSharedPreferences("FootballProPrefs", 0)
                .edit().putString("language", "ne").commit();
        // The JVM default locale is saved and restored in finally, so that applying the saved
        // language cannot carry a changed locale into later tests.
        Locale before = Locale.getDefault();
        try {
            openFootball();
            assertShows(today);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aLateReplyForAnEarlierDayDoesNotReplaceTheChosenDaysFixtures() throws Exception {
        openFootball();
        assertShows(day(LocalDate.now(), "Asia/Kathmandu"));

        main.findViewById(R.id.chip_date_0).performClick();
        Thread.sleep(500); // its reply waits on the main looper
        // StubApi.tapThenRunWhatWaited taps chip_date_6 (three days ahead) while the earlier reply
        // is still waiting, so the older reply arrives after the newer request.
        StubApi.tapThenRunWhatWaited(main.findViewById(R.id.chip_date_6));
        // The first day's reply is dropped; the list still waits for the last day's.
        assertEquals(View.VISIBLE, shown(R.id.shimmer_football));
        // Once the newer reply is handled, the list holds only the fixtures for three days ahead.
        assertShows(day(LocalDate.now().plusDays(3), "Asia/Kathmandu"));
    }
}
