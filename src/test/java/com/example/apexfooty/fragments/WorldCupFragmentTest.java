/*
 * Tests MainActivity's World Cup screen, reached through the bottom navigation, against the stub
 * API for league 1, season 2026 under Robolectric. It covers the banner, the alerts button and
 * five tabs: fixtures, groups, standings, teams and top scorers. The tabs are child fragments
 * found by the tag "f" plus the tab index. page() selects a tab, then advances the main looper and
 * lays the screen out by hand until that tab's view shows a given element. recreateTab() and
 * count() let one test rebuild each tab's view and compare what it shows with the stub's data.
 * Other tests cover failures and retry, and replies that arrive after the view is gone or the
 * statistic has changed.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.activities.TeamDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.FavoritesManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorldCupFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        StubApi.start();
    }

    private ApiService api() {
        return ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    private void openWorldCup() {
        // setup() takes the activity through create, start and resume. The bottom navigation then
        // switches to the World Cup, and idle() runs the resulting transaction.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_worldcup);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void layout() {
        // Lays the container out at a fixed 1080 × 1920. RecyclerView creates its child views only
        // during layout, so getChildAt would find no rows without this step.
        View root = main.findViewById(R.id.fragment_container);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Taps tab i and returns its page's view once the page exists and shows {@code shownId}. */
    private View page(int i, int shownId) {
        ((TabLayout) main.findViewById(R.id.tab_layout_wc)).getTabAt(i).select();
        // Found once. The tab fragment is searched for on each poll, because it may not exist
        // until the looper has run.
        Fragment wc = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A one-element array lets the lambda hand the found view out, since a lambda can only
        // capture effectively final locals.
        View[] view = new View[1];
        StubApi.await(() -> {
            // Each poll advances 100 ms of main-looper time so that posted and delayed work runs,
            // then lays out again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            layout();
            Fragment f = wc.getChildFragmentManager().findFragmentByTag("f" + i);
            view[0] = f == null ? null : f.getView();
            return view[0] != null && view[0].findViewById(shownId).getVisibility() == View.VISIBLE;
        });
        // One more layout so the caller finds rows already created.
        layout();
        return view[0];
    }

    /** Destroys and recreates tab i's view while keeping its fragment, and returns the fragment. */
    private Fragment recreateTab(int i) {
        FragmentManager fm = main.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container).getChildFragmentManager();
        Fragment f = fm.findFragmentByTag("f" + i);
        // Detaching and then attaching with commitNow destroys and rebuilds the view at once while
        // keeping the same fragment instance.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        return f;
    }

    /**
     * Reads a TextView's text under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void bannerShowsCountdownOrInProgressForTheClock() {
        openWorldCup();
        // Compares the wall clock with the kick-off instant, so the expected banner text follows
        // the time at which the test runs.
        boolean started = Instant.now().isAfter(Instant.parse("2026-06-11T18:00:00Z"));
        assertEquals(started ? "🏆 FIFA World Cup 2026 · In Progress" : "⏳ Countdown to Kick-off",
                text(main.findViewById(R.id.fragment_container), R.id.tv_wc_status));
        // Once play has started, the days field is expected to read "00".
        if (started) assertEquals("00", text(main.findViewById(R.id.fragment_container), R.id.tv_countdown_days));
    }

    @Test
    public void alertsButtonTogglesTheWorldCupFavouriteAndKeepsItsState() {
        openWorldCup();
        TextView btn = main.findViewById(R.id.btn_wc_alerts);
        assertEquals("Enable", btn.getText().toString());
        btn.performClick();
        assertEquals("✓ Enabled", btn.getText().toString());
        assertEquals("World Cup alerts enabled!", ShadowToast.getTextOfLatestToast());
        // League 1 is stored as a favourite league through FavoritesManager.
        assertTrue(FavoritesManager.isFavoriteLeague(main, 1));

        BottomNavigationView bottom = main.findViewById(R.id.bottom_nav);
        // Going home and back rebuilds the screen, so the button must read its state back from the
        // stored favourite.
        bottom.setSelectedItemId(R.id.nav_home);
        bottom.setSelectedItemId(R.id.nav_worldcup);
        shadowOf(Looper.getMainLooper()).idle();
        btn = main.findViewById(R.id.btn_wc_alerts);
        assertEquals("✓ Enabled", btn.getText().toString());
        btn.performClick();
        assertEquals("Enable", btn.getText().toString());
        // A second tap removes the favourite again.
        assertFalse(FavoritesManager.isFavoriteLeague(main, 1));
    }

    @Test
    public void fixturesTabListsTheMatchesAndOpensOne() throws Exception {
        List<Fixture> fixtures = api().getFixturesByLeague(1, 2026).execute().body().response;
        openWorldCup();
        RecyclerView rv = page(0, R.id.rv_wc_tab).findViewById(R.id.rv_wc_tab);
        assertEquals(fixtures.size(), rv.getAdapter().getItemCount());
        // The first row opens the first fixture, so this list has no header rows.
        rv.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fixtures.get(0).fixture.id, next.getIntExtra("fixture_id", -1));
    }

    @Test
    public void groupsAndStandingsTabsShowEachGroupTable() throws Exception {
        List<List<Standing.StandingEntry>> groups =
                api().getStandings(1, 2026).execute().body().response.get(0).league.standings;
        openWorldCup();

        ViewGroup cards = page(1, R.id.container_groups).findViewById(R.id.container_groups);
        // One card per group, each holding one child per team.
        assertEquals(groups.size(), cards.getChildCount());
        for (int g = 0; g < groups.size(); g++) {
            assertEquals(groups.get(g).get(0).group, text(cards.getChildAt(g), R.id.tv_group_name));
            assertEquals(groups.get(g).size(),
                    ((ViewGroup) cards.getChildAt(g).findViewById(R.id.container_group_table)).getChildCount());
        }

        RecyclerView rv = page(2, R.id.rv_wc_tab).findViewById(R.id.rv_wc_tab);
        int rows = 0;
        for (List<Standing.StandingEntry> group : groups) rows += group.size();
        // Group headers plus team rows, so 12 groups of four give 12 + 48 = 60 items.
        assertEquals(groups.size() + rows, rv.getAdapter().getItemCount());
        assertEquals(groups.get(0).get(0).group, text(rv.getChildAt(0), R.id.tv_standings_group_name));
        // Row 1 is the first team of the first group, right after its header.
        assertEquals(groups.get(0).get(0).team.name, text(rv.getChildAt(1), R.id.tv_st_team_name));
    }

    @Test
    public void teamsTabListsTheTeamsAndOpensOne() throws Exception {
        List<TeamsResponse.TeamWrapper> teams = api().getTeamsByLeague(1, 2026).execute().body().response;
        openWorldCup();
        RecyclerView rv = page(3, R.id.rv_wc_tab).findViewById(R.id.rv_wc_tab);
        assertEquals(teams.size(), rv.getAdapter().getItemCount());
        // Row 1 maps to teams.get(1), so this list has no header rows.
        rv.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(teams.get(1).team.id, next.getIntExtra("team_id", -1));
    }

    @Test
    public void topScorersTabShowsEachStatistic() throws Exception {
        // Ordered to match chips and labels, so index s picks the same statistic in all three.
        List<List<Player>> lists = Arrays.asList(
                api().getTopScorers(1, 2026).execute().body().response,
                api().getTopAssists(1, 2026).execute().body().response,
                api().getTopYellowCards(1, 2026).execute().body().response,
                api().getTopRedCards(1, 2026).execute().body().response);
        int[] chips = {R.id.tab_goals, R.id.tab_assists, R.id.tab_yellow, R.id.tab_red};
        String[] labels = {"Goals", "Assists", "Yellow", "Red"};
        openWorldCup();
        View view = page(4, R.id.rv_topscorers);
        RecyclerView rv = view.findViewById(R.id.rv_topscorers);
        for (int s = 0; s < 4; s++) {
            view.findViewById(chips[s]).performClick();
            int want = lists.get(s).size();
            // Waits for this statistic's list size so the check does not pass while the previous
            // list is still shown.
            StubApi.await(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == want);
            // Lays out again so the new rows exist before they are read.
            layout();
            Player.PlayerStats top = lists.get(s).get(0).statistics.get(0);
            // Picks the field the statistic shows. For example, s = 1 reads the leader's assists
            // total.
            Integer[] values = {top.goals.total, top.goals.assists, top.cards.yellow, top.cards.red};
            assertEquals(lists.get(s).get(0).player.name, text(rv.getChildAt(0), R.id.tv_scorer_name));
            assertEquals(String.valueOf(values[s]), text(rv.getChildAt(0), R.id.tv_scorer_stat_value));
            assertEquals(labels[s], text(rv.getChildAt(0), R.id.tv_scorer_stat_label));
        }
    }

    @Test
    public void failedRequestsShowTheErrorStateAndRetryLoads() throws Exception {
        StubApi.failRequests();
        try {
            openWorldCup();
            // Each tab shows its own error layout, while standings and teams share the layout ids
            // of the fixtures tab.
            page(0, R.id.layout_error_wc_tab);
            page(1, R.id.layout_error_wc_groups);
            page(3, R.id.layout_error_wc_tab);
            page(4, R.id.layout_error_topscorers);
            View standings = page(2, R.id.layout_error_wc_tab);
            assertEquals(View.GONE, standings.findViewById(R.id.rv_wc_tab).getVisibility());
        } finally {
            StubApi.start();
        }
        // Looked up again after the stub is restored. The tab still shows its error until retry is
        // tapped.
        View standings = page(2, R.id.layout_error_wc_tab);
        standings.findViewById(R.id.btn_retry_wc_tab).performClick();
        RecyclerView rv = page(2, R.id.rv_wc_tab).findViewById(R.id.rv_wc_tab);
        assertTrue(rv.getAdapter().getItemCount() > 0);
        // After the retry, the same view hides its error layout.
        assertEquals(View.GONE, standings.findViewById(R.id.layout_error_wc_tab).getVisibility());
    }

    @Test
    public void aRecreatedTabViewShowsItsDataAgain() throws Exception {
        List<List<Standing.StandingEntry>> groups =
                api().getStandings(1, 2026).execute().body().response.get(0).league.standings;
        // Standings rows are group headers plus team rows.
        int rows = groups.size();
        for (List<Standing.StandingEntry> group : groups) rows += group.size();
        // The expected count for each tab index. The groups tab counts cards, one per group.
        int[] want = {api().getFixturesByLeague(1, 2026).execute().body().response.size(), groups.size(), rows,
                api().getTeamsByLeague(1, 2026).execute().body().response.size(),
                api().getTopScorers(1, 2026).execute().body().response.size()};
        int[] shown = {R.id.rv_wc_tab, R.id.container_groups, R.id.rv_wc_tab, R.id.rv_wc_tab, R.id.rv_topscorers};
        openWorldCup();
        for (int t = 0; t < 5; t++) {
            page(t, shown[t]);
            // The view of the rebuilt fragment must fill its element again to the same count.
            View view = recreateTab(t).getView();
            int tab = t;
            StubApi.await(() -> count(view.findViewById(shown[tab])) == want[tab]);
        }
    }

    /** The rows a visible list shows, or the cards a visible container holds. */
    private static int count(View v) {
        // A hidden element returns -1 so the polling keeps waiting instead of matching a count of
        // zero.
        if (v.getVisibility() != View.VISIBLE) return -1;
        if (!(v instanceof RecyclerView)) return ((ViewGroup) v).getChildCount();
        RecyclerView.Adapter<?> adapter = ((RecyclerView) v).getAdapter();
        // A list with no adapter yet counts as 0 rows.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void aGroupsReplyArrivingAfterTheScreenIsLeftIsDroppedAndReturningShowsTheGroups() throws Exception {
        int groups = api().getStandings(1, 2026).execute().body().response.get(0).league.standings.size();
        StubApi.failRequests();
        View view;
        try {
            openWorldCup();
            view = page(1, R.id.layout_error_wc_groups);
        } finally {
            StubApi.start();
        }
        // Retry is tapped while the stub works, so a groups reply is on its way.
        view.findViewById(R.id.btn_retry_wc_groups).performClick();
        // Leaving the screen destroys the tab's view while the tab stays added; the reply then arrives.
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment wc = fm.findFragmentById(R.id.fragment_container);
        // Detaching the World Cup fragment destroys its view and its tabs' views.
        fm.beginTransaction().detach(wc).commitNow();
        Thread.sleep(300);
        // Runs the reply's callback while no view exists.
        shadowOf(Looper.getMainLooper()).idle();
        fm.beginTransaction().attach(wc).commitNow();
        ViewGroup cards = page(1, R.id.container_groups).findViewById(R.id.container_groups);
        // The groups cards must reappear once the view is rebuilt.
        StubApi.await(() -> cards.getChildCount() == groups);
    }

    @Test
    public void aLateTopScorersReplyIsNotShownUnderTheNextStatistic() throws Exception {
        // Yellow cards is what the list must finally show.
        List<Player> yellow = api().getTopYellowCards(1, 2026).execute().body().response;
        openWorldCup();
        View view = page(4, R.id.rv_topscorers);
        RecyclerView rv = view.findViewById(R.id.rv_topscorers);
        view.findViewById(R.id.tab_assists).performClick();
        // Lets the assists request finish so its callback waits on the main looper.
        Thread.sleep(300);
        // The assists reply waits on the main thread while Yellow is tapped, and Yellow then fails.
        StubApi.failRequests();
        try {
            view.findViewById(R.id.tab_yellow).performClick();
            StubApi.await(() -> view.findViewById(R.id.layout_error_topscorers).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        // The list must stay hidden under the error, with the late assists reply not shown.
        assertEquals(View.GONE, rv.getVisibility());
        view.findViewById(R.id.btn_retry_topscorers).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE && rv.getAdapter().getItemCount() == yellow.size());
        assertEquals(yellow.get(0).player.name, text(StubApi.row(rv, 0), R.id.tv_scorer_name));
        // The label confirms that the rows belong to yellow cards.
        assertEquals("Yellow", text(StubApi.row(rv, 0), R.id.tv_scorer_stat_label));
    }
}
