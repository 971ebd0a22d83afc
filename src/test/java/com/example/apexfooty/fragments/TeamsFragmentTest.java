/*
 * Exercises MainActivity's teams screen against the stub API under Robolectric, taking expected
 * names, venues and counts from the stub's replies fetched through ApiClient. Tests open the
 * screen from the drawer and wait with StubApi.await for the list. They then switch league chips,
 * toggle between grid and list, filter by name, mark a favourite and tap a card to check the
 * TeamDetailActivity intent. Other tests cover a view recreated after a league change, and the
 * error, retry and no-match states.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.activities.TeamDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamsFragmentTest {

    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        StubApi.start();
    }

    /**
     * Sets main and rv. Every test calls it before reading views.
     */
    private void open() {
        main = StubApi.openFromDrawer(R.id.nav_teams_drawer);
        rv = main.findViewById(R.id.rv_teams);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listsALeaguesTeamsInGridOrListAndOpensTheOneTapped() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        // League 39, season 2024 is the league shown on opening; league 1, season 2026 is behind
        // the World Cup chip.
        List<TeamsResponse.TeamWrapper> pl = api.getTeamsByLeague(39, 2024).execute().body().response;
        List<TeamsResponse.TeamWrapper> wc = api.getTeamsByLeague(1, 2026).execute().body().response;
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // The count label reads "<n> teams", with no singular form even for one team.
        assertEquals(pl.size() + " teams", text(R.id.tv_team_count));
        // The grid is the starting layout.
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(pl.get(0).team.name,
                ((TextView) StubApi.row(rv, 0).findViewById(R.id.tv_team_name_grid)).getText().toString());

        main.findViewById(R.id.chip_teams_wc).performClick();
        // Waits on the count text rather than on visibility, because the list is already visible
        // from the previous league.
        StubApi.await(() -> text(R.id.tv_team_count).equals(wc.size() + " teams"));

        main.findViewById(R.id.btn_toggle_list).performClick();
        // After the toggle the layout manager is no longer a grid. The list card shows a venue
        // line, which is read below.
        assertFalse(rv.getLayoutManager() instanceof GridLayoutManager);
        TeamsResponse.TeamWrapper second = wc.get(1);
        ((EditText) main.findViewById(R.id.et_search_teams)).setText(second.team.name);
        assertEquals("1 teams", text(R.id.tv_team_count));
        View card = StubApi.row(rv, 0);
        assertEquals(second.venue.name, ((TextView) card.findViewById(R.id.tv_team_venue)).getText().toString());
        card.findViewById(R.id.iv_team_list_fav).performClick();
        // The favourite tap is stored through FavoritesManager under the team id.
        assertTrue(FavoritesManager.isFavoriteTeam(main, second.team.id));

        card.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamDetailActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing team_id extra fail the check.
        assertEquals(second.team.id, next.getIntExtra("team_id", -1));
    }

    @Test
    public void aRecreatedViewShowsTheSelectedLeaguesTeamsAgain() throws Exception {
        List<TeamsResponse.TeamWrapper> wc = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getTeamsByLeague(1, 2026).execute().body().response;
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.chip_teams_wc).performClick();
        StubApi.await(() -> text(R.id.tv_team_count).equals(wc.size() + " teams"));

        StubApi.recreateView(main);
        RecyclerView again = main.findViewById(R.id.rv_teams);
        // Waits on the rebuilt list's rows. The count label must then already show the World Cup
        // teams, not the starting league.
        StubApi.await(() -> again.getAdapter().getItemCount() > 0);
        assertEquals(wc.size() + " teams", text(R.id.tv_team_count));
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_teams).getVisibility());
        // The row is read from the grid layout, since this test never toggles to the list.
        assertEquals(wc.get(0).team.name,
                ((TextView) StubApi.row(again, 0).findViewById(R.id.tv_team_name_grid)).getText().toString());
    }

    @Test
    public void showsErrorOnAFailedRequestAndEmptyWhenNoNameMatches() throws Exception {
        // Requests fail until start() runs in finally, so the retry below gets data.
        StubApi.failRequests();
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_teams).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        main.findViewById(R.id.btn_retry_teams).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_teams).getVisibility());

        ((EditText) main.findViewById(R.id.et_search_teams)).setText("zzzz");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_teams).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("0 teams", text(R.id.tv_team_count));
    }
}
