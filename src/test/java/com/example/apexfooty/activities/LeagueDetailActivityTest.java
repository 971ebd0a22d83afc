/*
 * Robolectric tests of LeagueDetailActivity against the local API server. Expected values are
 * fetched with synchronous calls through the same ApiService the screen uses, so the assertions
 * follow whatever the server returns. One test checks the header, the favourite toggle, and that
 * the first row of each of five pager tabs opens the right detail screen with the right id.
 * Another checks that a missing league id closes the screen and that a failed request leaves no
 * header or tabs. The last rebinds a shown team row with sparse data to check that no earlier text
 * survives.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LeagueDetailActivityTest {

    @Before
    public void setUp() {
        StubApi.start();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Shows the tab, waits for its list and taps its first row; returns the screen it opened. */
    private static Intent tapFirstRow(LeagueDetailActivity a, int tab, int listId) {
        firstRow(a, tab, listId).performClick();
        // Robolectric records started activities instead of launching them; this returns the
        // Intent the tap produced, or null if the tap started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    private static View firstRow(LeagueDetailActivity a, int tab, int listId) {
        ((ViewPager2) a.findViewById(R.id.vp_league)).setCurrentItem(tab, false);
        // Runs the page change so ViewPager2's FragmentStateAdapter creates and attaches the tab's
        // fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the
        // position with the default getItemId.
        View page = a.getSupportFragmentManager().findFragmentByTag("f" + tab).getView();
        RecyclerView rv = page.findViewById(listId);
        // Waits for the list to become visible before reading rows, so the tab's reply has been
        // applied.
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // A RecyclerView binds rows only during layout; without it
        // findViewHolderForAdapterPosition would find no holder.
        return StubApi.row(rv, 0);
    }

    @Test
    public void showsTheLeagueAndEachTabOpensTheScreenOfItsRows() throws Exception {
        // Synchronous calls to the same server give the values the screen should show, for league
        // 39 and season 2024, the season the header is expected to name.
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        LeaguesResponse.LeagueWrapper want = api.getLeagueById(39).execute().body().response.get(0);
        int teams = api.getTeamsByLeague(39, 2024).execute().body().response.size();
        LeagueDetailActivity a = StubApi.openActivity(LeagueDetailActivity.class, new Intent().putExtra("league_id", 39));
        // Waits until the team count reads "N Teams", the text compared below with the size of the
        // teams reply.
        StubApi.await(() -> text(a, R.id.tv_league_detail_teams).endsWith("Teams"));
        assertEquals(want.league.name, text(a, R.id.tv_league_detail_name));
        assertEquals(want.country.name, text(a, R.id.tv_league_detail_country));
        assertEquals(want.league.type, text(a, R.id.tv_league_detail_type));
        assertEquals("Season 2024", text(a, R.id.tv_league_detail_season));
        assertEquals(teams + " Teams", text(a, R.id.tv_league_detail_teams));

        // The stored favourite is checked through FavoritesManager, not only the icon, so the tap
        // must have saved league 39.
        a.findViewById(R.id.iv_league_fav_toggle).performClick();
        assertTrue(FavoritesManager.isFavoriteLeague(a, 39));

        // Tabs 0 to 3 are standings, fixtures, teams and scorers. Each first row must start the
        // matching detail screen with the id of the first item of its reply; for standings that is
        // the first team of the first table.
        Intent next = tapFirstRow(a, 0, R.id.rv_league_standings);
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.getStandings(39, 2024).execute().body().response.get(0).league.standings.get(0).get(0).team.id,
                next.getIntExtra("team_id", -1));
        next = tapFirstRow(a, 1, R.id.rv_league_fixtures);
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.getFixturesByLeague(39, 2024).execute().body().response.get(0).fixture.id,
                next.getIntExtra("fixture_id", -1));
        next = tapFirstRow(a, 2, R.id.rv_league_teams);
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.getTeamsByLeague(39, 2024).execute().body().response.get(0).team.id,
                next.getIntExtra("team_id", -1));
        next = tapFirstRow(a, 3, R.id.rv_league_scorers);
        assertEquals(PlayerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(api.getTopScorers(39, 2024).execute().body().response.get(0).player.id,
                next.getIntExtra("player_id", -1));
        // Tab 4 reuses the scorers list id but is filled from the assists reply, so its stat
        // column must show the top player's assist count.
        Player assists = api.getTopAssists(39, 2024).execute().body().response.get(0);
        View top = firstRow(a, 4, R.id.rv_league_scorers);
        assertEquals(String.valueOf(assists.statistics.get(0).goals.assists),
                ((TextView) top.findViewById(R.id.tv_ls_stat)).getText().toString());
        top.performClick();
        assertEquals(assists.player.id, shadowOf(a).getNextStartedActivity().getIntExtra("player_id", -1));
    }

    @Test
    public void closesWithoutALeagueAndShowsNoTabsWhenTheRequestFails() throws Exception {
        // With no league_id extra, the screen is already finishing right after setup.
        assertTrue(StubApi.openActivity(LeagueDetailActivity.class, new Intent()).isFinishing());

        // Requests now go to a closed port and fail. ApiClient rebuilds its service because the
        // URL changed, and the finally block restores the server's URL for later tests.
        StubApi.failRequests();
        try {
            LeagueDetailActivity a = StubApi.openActivity(LeagueDetailActivity.class, new Intent().putExtra("league_id", 1));
            // The shimmer disappearing marks that the failure was handled; the header content must
            // stay hidden and the pager gets no adapter, so no tabs appear.
            StubApi.await(() -> a.findViewById(R.id.shimmer_league_header).getVisibility() == View.GONE);
            assertEquals(View.GONE, a.findViewById(R.id.layout_league_header_content).getVisibility());
            assertNull(((ViewPager2) a.findViewById(R.id.vp_league)).getAdapter());
        } finally {
            StubApi.start();
        }
    }

    @Test
    public void aReusedTeamRowShowsNothingItsTeamLacks() {
        LeagueDetailActivity a = StubApi.openActivity(LeagueDetailActivity.class, new Intent().putExtra("league_id", 39));
        StubApi.await(() -> text(a, R.id.tv_league_detail_teams).endsWith("Teams"));
        // Takes a holder already bound to a complete team, so any field the next bind leaves
        // untouched would still show that team's text.
        View row = firstRow(a, 2, R.id.rv_league_teams);
        LeagueDetailActivity.LeagueTeamAdapter.VH holder = (LeagueDetailActivity.LeagueTeamAdapter.VH)
                ((RecyclerView) row.getParent()).getChildViewHolder(row);
        // Precondition: the first bind filled all three fields, otherwise the empty-text checks
        // below would prove nothing.
        assertTrue(holder.tvCountry.length() > 0 && holder.tvFounded.length() > 0 && holder.tvVenue.length() > 0);

        // A team with no country, founding year or venue, then an entry with no team at all.
        TeamsResponse.TeamWrapper bare = new TeamsResponse.TeamWrapper();
        bare.team = new TeamsResponse.TeamData();
        bare.team.id = 7001;
        bare.team.name = "New Club";
        // A second adapter only rebinds the same holder, which stays in the list, so its row still
        // takes clicks. The click then follows the latest bind and opens team 7001.
        LeagueDetailActivity.LeagueTeamAdapter adapter =
                new LeagueDetailActivity.LeagueTeamAdapter(Arrays.asList(bare, new TeamsResponse.TeamWrapper()));
        adapter.onBindViewHolder(holder, 0);
        assertEquals("New Club|||", holder.tvName.getText() + "|" + holder.tvCountry.getText() + "|"
                + holder.tvFounded.getText() + "|" + holder.tvVenue.getText());
        row.performClick();
        assertEquals(7001, shadowOf(a).getNextStartedActivity().getIntExtra("team_id", -1));

        // Position 1 has no team object at all: the name must be cleared and a tap must start
        // nothing.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", holder.tvName.getText().toString());
        row.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
