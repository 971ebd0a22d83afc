/*
 * Exercises the favourites tab of MainActivity, with favourites written through FavoritesManager
 * before the activity is built. The first test checks the team, league and player carousels, and
 * that selecting a card changes the section below it. A team shows its matches, a league its
 * top-five table and newest results, and a player his stats and his team's matches. It also checks
 * that tapping an already selected card opens its detail screen. The other two remove a favourite
 * with its cross and fire the pull-to-refresh listener, first with requests failing and then
 * working. They check that failed loads show each carousel's empty note and leave no earlier cards
 * behind.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.activities.PlayerDetailActivity;
import com.example.apexfooty.activities.TeamDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.utils.FavoritesManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    /**
     * Favourites are written through this application context before MainActivity is built, and
     * the tests expect the screen to read them back.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StubApi.start();
    }

    /**
     * The main looper is idled so that any work posted by the navigation selection runs before the
     * fragment's views are looked up.
     */
    private static MainActivity openFavorites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_favorites);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static int count(MainActivity main, int list) {
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount();
    }

    /** Lays the screen out so the lists bind their rows, then returns row pos of the list. */
    private static View row(MainActivity main, int list, int pos) {
        // The fragment container is laid out 1080 wide and up to 20000 tall, so the carousels and
        // the lists below get holders. Without layout, findViewHolderForAdapterPosition returns
        // null.
        View root = main.findViewById(R.id.fragment_container);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return ((RecyclerView) main.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int visibility(MainActivity main, int id) {
        return main.findViewById(id).getVisibility();
    }

    /** What a pull on the list does. */
    private static void pullToRefresh(MainActivity main) throws Exception {
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh is called directly. This depends on the field
        // keeping that name.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(main.findViewById(R.id.swipe_refresh_favorites))).onRefresh();
    }

    @Test
    public void aSelectedCardShowsItsMatchesTableOrStatsAndASecondTapOpensIt() throws Exception {
        // Team 50 is saved before team 33, yet the asserts expect 33's card first and 50's second,
        // so the carousel does not keep save order.
        FavoritesManager.toggleTeam(ctx, 50);
        FavoritesManager.toggleTeam(ctx, 33);
        FavoritesManager.toggleLeague(ctx, 39);
        FavoritesManager.togglePlayer(ctx, 1021);
        ApiService api = ApiClient.getApiService(ctx);
        List<Fixture> next = api.getNextFixtures(33, 5).execute().body().response;
        List<Fixture> last = api.getFixturesByTeam(33, 2024, 5).execute().body().response;

        MainActivity main = openFavorites();
        // The cards and matches arrive from several replies, so the wait holds until both team
        // cards, the league card, the player card and the first team's matches are all present.
        StubApi.await(() -> count(main, R.id.rv_fav_teams) == 2 && count(main, R.id.rv_fav_leagues) == 1
                && count(main, R.id.rv_fav_players) == 1 && count(main, R.id.rv_upcoming_fixtures) > 0
                && count(main, R.id.rv_recent_results) > 0);
        // The first card is selected and the matches below are its team's.
        assertEquals("Manchester United", text(row(main, R.id.rv_fav_teams, 0), R.id.tv_fav_team_name));
        // The title sits outside the carousel rows, so it is read from the decor view; it names
        // the selected team.
        assertEquals("Manchester United", text(main.getWindow().getDecorView(), R.id.tv_content_title));
        assertEquals(next.size(), count(main, R.id.rv_upcoming_fixtures));
        assertEquals(last.size(), count(main, R.id.rv_recent_results));

        // A league: its top five and its newest results, newest first.
        row(main, R.id.rv_fav_leagues, 0).performClick();
        // A first tap only selects the league. The wait is for its standings section and for
        // recent results to be present again.
        StubApi.await(() -> visibility(main, R.id.layout_standings_section) == View.VISIBLE
                && count(main, R.id.rv_recent_results) > 0);
        int teams = api.getStandings(39, 2024).execute().body().response.get(0).league.standings.get(0).size();
        // At most five table rows are shown: a 20-team table gives 5 and a 4-team group gives 4.
        assertEquals(Math.min(5, teams), ((ViewGroup) main.findViewById(R.id.container_standings_rows)).getChildCount());
        Fixture newest = null;
        // The last fixture with status FT in reply order is kept, and the screen is expected to
        // show that one first.
        for (Fixture f : api.getFixturesByLeague(39, 2024).execute().body().response) {
            if ("FT".equals(f.fixture.status.shortStatus)) newest = f;
        }
        View first = row(main, R.id.rv_recent_results, 0);
        assertEquals(newest.teams.home.name + " - " + newest.teams.away.name,
                text(first, R.id.tv_fav_fix_home) + " - " + text(first, R.id.tv_fav_fix_away));

        // A player: his season stats and his team's matches; a second tap opens his screen.
        row(main, R.id.rv_fav_players, 0).performClick();
        // The goals figure comes from the first statistics entry of player 1021's 2024 reply, and
        // that entry's team id decides which matches are expected.
        Player.PlayerStats stats = api.getPlayerById(1021, 2024).execute().body().response.get(0).statistics.get(0);
        assertEquals(String.valueOf(stats.goals.total), text(main.getWindow().getDecorView(), R.id.tv_pstat_goals));
        int played = api.getFixturesByTeam(stats.team.id, 2024, 5).execute().body().response.size();
        // The wait ends only when the list size equals that team's recent-match reply, since the
        // league's results were showing before.
        StubApi.await(() -> count(main, R.id.rv_recent_results) == played);
        // The player card is already selected, so this second tap opens his screen.
        row(main, R.id.rv_fav_players, 0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1021, open.getIntExtra("player_id", 0));

        // The first tap selects team 50's card and the second opens its screen.
        row(main, R.id.rv_fav_teams, 1).performClick();
        row(main, R.id.rv_fav_teams, 1).performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(50, open.getIntExtra("team_id", 0));
    }

    @Test
    public void theCrossRemovesAFavouriteAndPullToRefreshReloadsEvenAfterAFailedLoad() throws Exception {
        FavoritesManager.toggleTeam(ctx, 33);
        MainActivity main = openFavorites();
        StubApi.await(() -> count(main, R.id.rv_fav_teams) == 1);
        // The cross removes the team both from FavoritesManager and from the carousel, with no
        // reload awaited.
        row(main, R.id.rv_fav_teams, 0).findViewById(R.id.btn_unfav_team).performClick();
        assertTrue(FavoritesManager.getTeamIds(ctx).isEmpty());
        assertEquals(0, count(main, R.id.rv_fav_teams));
        // With no favourites left, the whole content section gives way to the empty-favourites
        // layout.
        assertEquals(View.VISIBLE, visibility(main, R.id.layout_empty_favorites));
        assertEquals(View.GONE, visibility(main, R.id.layout_content_section));

        // A team saved meanwhile, but the API can't be reached: the team carousel shows its empty note.
        FavoritesManager.toggleTeam(ctx, 50);
        // The refresh finds team 50 saved but its request fails. The team carousel then shows its
        // own empty note, while the overall empty layout stays hidden because a favourite exists.
        StubApi.failRequests();
        try {
            pullToRefresh(main);
            StubApi.await(() -> visibility(main, R.id.layout_no_fav_teams) == View.VISIBLE);
        } finally {
            // Requests are restored in finally even if the wait fails.
            StubApi.start();
        }
        assertEquals(View.GONE, visibility(main, R.id.layout_empty_favorites));
        assertEquals(0, count(main, R.id.rv_fav_teams));

        // A second pull, now with working requests, loads team 50's card and hides the note.
        pullToRefresh(main);
        StubApi.await(() -> count(main, R.id.rv_fav_teams) == 1);
        assertEquals("Manchester City", text(row(main, R.id.rv_fav_teams, 0), R.id.tv_fav_team_name));
        assertEquals(View.GONE, visibility(main, R.id.layout_no_fav_teams));
    }

    @Test
    public void aRefreshThatCannotReachTheApiLeavesNoStaleLeagueOrPlayerCards() throws Exception {
        // Two leagues and two players are saved, so any card left over from this load would show
        // as a count above zero after the failed refresh.
        FavoritesManager.toggleLeague(ctx, 39);
        FavoritesManager.toggleLeague(ctx, 140);
        FavoritesManager.togglePlayer(ctx, 1021);
        FavoritesManager.togglePlayer(ctx, 1000);
        MainActivity main = openFavorites();
        StubApi.await(() -> count(main, R.id.rv_fav_leagues) == 2 && count(main, R.id.rv_fav_players) == 2);

        StubApi.failRequests();
        try {
            pullToRefresh(main);
            StubApi.await(() -> visibility(main, R.id.layout_no_fav_leagues) == View.VISIBLE
                    && visibility(main, R.id.layout_no_fav_players) == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        // The failed refresh must drop the cards from the earlier successful load rather than keep
        // them beside the empty notes.
        assertEquals(0, count(main, R.id.rv_fav_leagues));
        assertEquals(0, count(main, R.id.rv_fav_players));

        pullToRefresh(main);
        StubApi.await(() -> count(main, R.id.rv_fav_leagues) == 2 && count(main, R.id.rv_fav_players) == 2);
        assertEquals(View.GONE, visibility(main, R.id.layout_no_fav_leagues));
        assertEquals(View.GONE, visibility(main, R.id.layout_no_fav_players));
    }
}
