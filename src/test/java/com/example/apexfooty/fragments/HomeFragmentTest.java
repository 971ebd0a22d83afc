/*
 * Robolectric tests that drive the home screen of MainActivity and compare it with the same API
 * data fetched directly through ApiService. Each test starts StubApi in setUp and may first write
 * preferences the screen reads, such as timezone or language. It then builds the activity and
 * waits with StubApi.await until the lists or their loading placeholders settle before asserting.
 * Together the tests cover the live and today lists, the league chips and match rows that start
 * detail activities, the "see all" links that swap fragments, view recreation, and the failure
 * followed by pull-to-refresh.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.activities.LeagueDetailActivity;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.utils.DateUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        StubApi.start();
    }

    @Test
    public void homeListsTheLiveAndTodaysMatchesInTheSavedTimezone() throws Exception {
        // The expected live list is fetched before the activity is built, so the screen is checked
        // against the same response set it will load.
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        List<Fixture> live = api.getLiveFixtures("all").execute().body().response;
        // A zone from Settings whose "today" the API splits differently from the default zone
        // (at a few moments of the day none does; the last one is kept then).
        String zone = null;
        List<Fixture> today = null;
        // For each candidate zone, today's date in that zone is requested twice: once with the
        // zone itself and once with Asia/Kathmandu, the zone the other tests here treat as the
        // default. The loop stops at the first zone whose counts differ, so a screen that ignored
        // the saved zone would show the wrong number.
        for (String z : new String[]{"America/Los_Angeles", "America/New_York", "Asia/Tokyo",
                "Australia/Sydney", "Europe/London"}) {
            String date = LocalDate.now(ZoneId.of(z)).toString();
            zone = z;
            today = api.getFixturesByDate(date, z).execute().body().response;
            if (today.size() != api.getFixturesByDate(date, "Asia/Kathmandu").execute().body().response.size()) break;
        }
        // commit writes synchronously, so the saved zone is in place before the activity is built
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("FootballProPrefs", 0)
                .edit().putString("user_timezone", zone).commit();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rvLive = main.findViewById(R.id.rv_live_matches);
        RecyclerView rvToday = main.findViewById(R.id.rv_today_matches);
        // The hidden today shimmer is the sign that today's request has finished, because the
        // today list itself may legitimately be empty.
        StubApi.await(() -> rvLive.getAdapter().getItemCount() > 0
                && main.findViewById(R.id.shimmer_today).getVisibility() == View.GONE);

        // The count text must be the adapter size as a string; for example, 3 live fixtures show
        // "3".
        assertEquals(live.size(), rvLive.getAdapter().getItemCount());
        assertEquals(String.valueOf(live.size()),
                ((TextView) main.findViewById(R.id.tv_live_count)).getText().toString());
        assertEquals(today.size(), rvToday.getAdapter().getItemCount());
    }

    @Test
    public void homeAsksForTodayInAsciiDigitsWhateverTheAppLanguage() throws Exception {
        // The expected list uses the Kathmandu date and zone, which is the request the screen
        // should make with the default settings.
        List<Fixture> today = ApiClient.getApiService(RuntimeEnvironment.getApplication()).getFixturesByDate(
                LocalDate.now(ZoneId.of("Asia/Kathmandu")).toString(), "Asia/Kathmandu").execute().body().response;
        // Nepali writes its numbers in Devanagari digits.
        RuntimeEnvironment.getApplication().getSharedPreferences("FootballProPrefs", 0)
                .edit().putString("language", "ne").commit();
        // The locale is saved and restored in finally, so a language switch made while building
        // the activity cannot carry over into later tests.
        Locale before = Locale.getDefault();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StubApi.await(() -> main.findViewById(R.id.shimmer_today).getVisibility() == View.GONE);
            // If the request date were written in Devanagari digits it would not match, and the
            // count would differ from the one fetched above.
            assertEquals(today.size(), ((RecyclerView) main.findViewById(R.id.rv_today_matches)).getAdapter().getItemCount());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void homeLinksOpenLiveFootballWorldCupLeaguesAndMatches() throws Exception {
        // Positions 0 and 1 of this list must match the first two rows clicked further down.
        List<Fixture> today = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getFixturesByDate(DateUtils.getTodayDate(), "Asia/Kathmandu").execute().body().response;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rvToday = main.findViewById(R.id.rv_today_matches);
        // More than one item is needed because both positions 0 and 1 are clicked below.
        StubApi.await(() -> rvToday.getAdapter().getItemCount() > 1);

        // Each pair holds a chip view id and the league_id extra that its click must put into the
        // LeagueDetailActivity intent.
        int[][] chips = {{R.id.chip_pl, 39}, {R.id.chip_ucl, 2}, {R.id.chip_laliga, 140},
                {R.id.chip_seriea, 135}, {R.id.chip_bundesliga, 78}, {R.id.chip_ligue1, 61}};
        for (int[] chip : chips) {
            main.findViewById(chip[0]).performClick();
            // getNextStartedActivity takes the intent off the queue, so each click's intent is
            // checked once, in turn.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LeagueDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(chip[1], next.getIntExtra("league_id", -1));
        }

        for (int pos = 0; pos < 2; pos++) {
            // findViewHolderForAdapterPosition returns null for a position with no bound view, so
            // the test waits until at least two rows are laid out.
            StubApi.await(() -> rvToday.getChildCount() > 1);
            rvToday.findViewHolderForAdapterPosition(pos).itemView.performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(today.get(pos).fixture.id, next.getIntExtra("fixture_id", -1));
        }

        BottomNavigationView bottom = main.findViewById(R.id.bottom_nav);
        // Each entry pairs a view on the home screen with the fragment class expected in
        // fragment_container after that view is clicked.
        Object[][] links = {{R.id.tv_see_all_live, LiveFragment.class},
                {R.id.tv_see_all_today, FootballFragment.class},
                {R.id.banner_worldcup, WorldCupFragment.class}};
        for (Object[] link : links) {
            // Home is selected again before each click because the previous link replaced it. The
            // always-true await gives queued work a turn before the next step.
            bottom.setSelectedItemId(R.id.nav_home);
            StubApi.await(() -> true);
            main.findViewById((Integer) link[0]).performClick();
            StubApi.await(() -> true);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The shown fragment's toString is the failure message, so a mismatch reports what
            // appeared instead.
            assertTrue(shown.toString(), ((Class<?>) link[1]).isInstance(shown));
        }
    }

    @Test
    public void aRecreatedViewShowsTheMatchesAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rvLive = main.findViewById(R.id.rv_live_matches);
        RecyclerView rvToday = main.findViewById(R.id.rv_today_matches);
        // The counts are taken before recreation, so the rebuilt views must show the same numbers.
        StubApi.await(() -> rvLive.getAdapter().getItemCount() > 0 && rvToday.getAdapter().getItemCount() > 0);
        int live = rvLive.getAdapter().getItemCount();
        int today = rvToday.getAdapter().getItemCount();

        // The old RecyclerView references belong to the destroyed view, so every view is looked up
        // again.
        StubApi.recreateView(main);
        RecyclerView newLive = main.findViewById(R.id.rv_live_matches);
        RecyclerView newToday = main.findViewById(R.id.rv_today_matches);
        StubApi.await(() -> newLive.getVisibility() == View.VISIBLE && newToday.getVisibility() == View.VISIBLE
                && main.findViewById(R.id.shimmer_today).getVisibility() == View.GONE);
        assertEquals(live, newLive.getAdapter().getItemCount());
        assertEquals(today, newToday.getAdapter().getItemCount());
        assertEquals(String.valueOf(live), ((TextView) main.findViewById(R.id.tv_live_count)).getText().toString());
    }

    @Test
    public void homeShowsEmptyStatesOnAFailureAndReloadsOnPull() throws Exception {
        // The URL property is saved before failRequests so it can be put back, both here and in
        // finally, even if an assertion fails.
        String url = System.getProperty("apexfooty.api.url");
        StubApi.failRequests();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // With every request failing, both empty-state texts must appear and the live count
            // must read "0".
            StubApi.await(() -> main.findViewById(R.id.tv_no_live).getVisibility() == View.VISIBLE
                    && main.findViewById(R.id.tv_no_today).getVisibility() == View.VISIBLE);
            assertEquals("0", ((TextView) main.findViewById(R.id.tv_live_count)).getText().toString());

            // The URL is restored before the refresh, so the reload below succeeds.
            System.setProperty("apexfooty.api.url", url);
            SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
            // setRefreshing does not notify the listener, so the private mListener field is read
            // by reflection and its onRefresh is invoked, as a pull gesture would do.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            RecyclerView rvLive = main.findViewById(R.id.rv_live_matches);
            StubApi.await(() -> rvLive.getVisibility() == View.VISIBLE
                    && main.findViewById(R.id.rv_today_matches).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.tv_no_live).getVisibility());
            // After the reload, the count text must equal the new adapter size.
            assertEquals(String.valueOf(rvLive.getAdapter().getItemCount()),
                    ((TextView) main.findViewById(R.id.tv_live_count)).getText().toString());
        } finally {
            System.setProperty("apexfooty.api.url", url);
        }
    }
}
