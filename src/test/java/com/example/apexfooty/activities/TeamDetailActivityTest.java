/*
 * Checks the team screen for team 33 against replies fetched first from the same API. The compared
 * items are the header, the venue, the team's row in league 39's 2024 table, and the sizes of the
 * upcoming, recent and squad lists. The test then taps the first row of each list and checks the
 * screen and id it opens. Further tests check that a missing team_id closes the screen, and that
 * failed requests show every list's empty state with the header hidden. A last test checks that a
 * screen recreated while its first replies are pending still ends up showing the team.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamDetailActivityTest {

    @Before
    public void setUp() {
        StubApi.start();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the adapter's size, which can be above zero before any row is laid out.
     */
    private static int count(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    /**
     * Clicks the view StubApi.row gives for position 0 of the list, then returns the intent that
     * Robolectric recorded; this is null if the click started nothing.
     */
    private static Intent tapFirstRow(Activity a, int id) {
        StubApi.row(a.findViewById(id), 0).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsTheTeamItsMatchesSquadAndSeasonStats() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        TeamsResponse.TeamWrapper team = api.getTeamById(33).execute().body().response.get(0);
        List<Fixture> next = api.getNextFixtures(33, 5).execute().body().response;
        List<Fixture> last = api.getFixturesByTeam(33, 2024, 5).execute().body().response;
        List<Player> squad = api.getSquad(33).execute().body().response;
        // The expected season figures come from team 33's entry in the first group of league 39's
        // 2024 table. If the team is missing, row stays null and the asserts that read it throw.
        Standing.StandingEntry row = null;
        for (Standing.StandingEntry e : api.getStandings(39, 2024).execute().body().response.get(0).league.standings.get(0)) {
            if (e.team.id == 33) row = e;
        }

        TeamDetailActivity a = StubApi.openActivity(TeamDetailActivity.class, new Intent().putExtra("team_id", 33));
        // The three lists and the stats each fill from their own reply, so the wait covers all
        // four. A non-empty wins label marks the table reply as shown.
        StubApi.await(() -> count(a, R.id.rv_team_squad) > 0 && count(a, R.id.rv_team_recent) > 0
                && count(a, R.id.rv_team_upcoming) > 0 && text(a, R.id.tv_stat_wins).length() > 0);
        assertEquals(team.team.name, text(a, R.id.tv_team_detail_name));
        assertEquals(team.venue.name, text(a, R.id.tv_venue_name));
        assertEquals(team.venue.city, text(a, R.id.tv_venue_city));
        // Wins and goals against are shown as plain numbers from the row's all block. Form is
        // shown as given.
        assertEquals(String.valueOf(row.all.win), text(a, R.id.tv_stat_wins));
        assertEquals(String.valueOf(row.all.goals.goalsAgainst), text(a, R.id.tv_stat_goals_against));
        assertEquals(row.form, text(a, R.id.tv_stat_form));
        assertEquals(next.size(), count(a, R.id.rv_team_upcoming));
        assertEquals(last.size(), count(a, R.id.rv_team_recent));
        assertEquals(squad.size(), count(a, R.id.rv_team_squad));

        a.findViewById(R.id.iv_fav_toggle).performClick();
        // A single tap is expected to make team 33 a favourite, so the test relies on it not being
        // one beforehand.
        assertTrue(FavoritesManager.isFavoriteTeam(a, 33));

        Intent opened = tapFirstRow(a, R.id.rv_team_upcoming);
        assertEquals(MatchDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(next.get(0).fixture.id, opened.getIntExtra("fixture_id", -1));
        // Recent rows also open the match screen, so only the fixture id is compared.
        opened = tapFirstRow(a, R.id.rv_team_recent);
        assertEquals(last.get(0).fixture.id, opened.getIntExtra("fixture_id", -1));
        opened = tapFirstRow(a, R.id.rv_team_squad);
        assertEquals(PlayerDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(squad.get(0).player.id, opened.getIntExtra("player_id", -1));
    }

    @Test
    public void closesWithoutATeamAndShowsEmptyStatesWhenRequestsFail() throws Exception {
        // The intent carries no team_id, and the screen is expected to finish at once.
        assertTrue(StubApi.openActivity(TeamDetailActivity.class, new Intent()).isFinishing());

        // With requests failing, each list shows its empty layout. start is called again in
        // finally, the same call setUp makes, whatever the asserts do.
        StubApi.failRequests();
        try {
            TeamDetailActivity a = StubApi.openActivity(TeamDetailActivity.class, new Intent().putExtra("team_id", 33));
            StubApi.await(() -> a.findViewById(R.id.layout_no_squad).getVisibility() == View.VISIBLE
                    && a.findViewById(R.id.layout_no_team_recent).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.layout_no_team_upcoming).getVisibility());
            // With the team reply failed, the header content stays hidden.
            assertEquals(View.GONE, a.findViewById(R.id.layout_header_content).getVisibility());
        } finally {
            StubApi.start();
        }
    }

    @Test
    public void turningTheScreenWhileTheTeamLoadsShowsItOnTheNewScreen() throws Exception {
        String name = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getTeamById(33).execute().body().response.get(0).team.name;
        // Only create runs, and the replies to the first screen's requests are then given time to
        // queue.
        ActivityController<TeamDetailActivity> c = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamDetailActivity.class).putExtra("team_id", 33)).create();
        // The first screen's replies reach the main looper, then the screen turns before they run.
        Thread.sleep(500);
        // recreate destroys the first activity and builds a new one with the same intent. The old
        // screen's queued replies run afterwards, and the new screen must still end up showing the
        // team.
        c.recreate();
        // After recreate, the controller returns the new instance, so the wait reads the recreated
        // screen.
        TeamDetailActivity a = c.get();
        StubApi.await(() -> a.findViewById(R.id.layout_header_content).getVisibility() == View.VISIBLE);
        assertEquals(name, text(a, R.id.tv_team_detail_name));
    }
}
