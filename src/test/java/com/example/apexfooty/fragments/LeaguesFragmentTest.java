/*
 * Robolectric tests for the leagues list opened from the drawer: its count text, the Cup and
 * Domestic chips combined with the search box, marking a league as favourite and opening it, view
 * recreation, and the error-retry and no-match states. Expected counts come from
 * getCurrentLeagues(true) fetched directly. A league counts as a cup when its type is exactly
 * "Cup" and as domestic otherwise.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.activities.LeagueDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.utils.FavoritesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeaguesFragmentTest {

    /**
     * main and rv are set only by open(), which every test calls before using them.
     */
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        StubApi.start();
    }

    private void open() {
        main = StubApi.openFromDrawer(R.id.nav_leagues_drawer);
        rv = main.findViewById(R.id.rv_leagues_full);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCurrentLeaguesFiltersThemAndOpensTheOneTapped() throws Exception {
        List<LeaguesResponse.LeagueWrapper> all = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getCurrentLeagues(true).execute().body().response;
        // For example, 10 leagues with 3 cups should read "3 leagues" under the cup chip and "7
        // leagues" under the domestic chip.
        long cups = all.stream().filter(l -> "Cup".equals(l.league.type)).count();
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(all.size() + " leagues", text(R.id.tv_league_count));

        main.findViewById(R.id.chip_leagues_cup).performClick();
        assertEquals(cups + " leagues", text(R.id.tv_league_count));
        main.findViewById(R.id.chip_leagues_domestic).performClick();
        assertEquals((all.size() - cups) + " leagues", text(R.id.tv_league_count));

        // Search and chip combine: Spain's domestic league only, under the Featured header.
        ((EditText) main.findViewById(R.id.et_search_leagues)).setText("spain");
        // Only one league matches, but its row sits at adapter position 1, after the header row at
        // 0.
        assertEquals("1 leagues", text(R.id.tv_league_count));
        View laLiga = StubApi.row(rv, 1);
        assertEquals("La Liga", ((TextView) laLiga.findViewById(R.id.tv_league_name_row)).getText().toString());

        laLiga.findViewById(R.id.iv_league_row_fav).performClick();
        // 140 is the id this row carries, as the intent checked below also shows; tapping the star
        // stores it through FavoritesManager.
        assertTrue(FavoritesManager.isFavoriteLeague(main, 140));

        laLiga.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LeagueDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(140, next.getIntExtra("league_id", -1));
    }

    @Test
    public void aRecreatedViewShowsTheLeaguesUnderTheSelectedChip() throws Exception {
        long cups = ApiClient.getApiService(RuntimeEnvironment.getApplication()).getCurrentLeagues(true)
                .execute().body().response.stream().filter(l -> "Cup".equals(l.league.type)).count();
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // The cup chip is selected before recreation, so after recreation the cups-only count
        // proves the chip choice was kept.
        main.findViewById(R.id.chip_leagues_cup).performClick();

        StubApi.recreateView(main);
        RecyclerView again = main.findViewById(R.id.rv_leagues_full);
        StubApi.await(() -> again.getAdapter().getItemCount() > 0);
        assertEquals(cups + " leagues", text(R.id.tv_league_count));
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_leagues).getVisibility());
        assertEquals(View.VISIBLE, again.getVisibility());
    }

    @Test
    public void showsErrorOnAFailedRequestAndEmptyWhenNothingMatches() throws Exception {
        // Requests fail from the first load on; finally calls start again so later requests
        // succeed even if the await throws.
        StubApi.failRequests();
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_leagues).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        // Retry must reload now that start has been called, which hides the error layout and shows
        // the list.
        main.findViewById(R.id.btn_retry_leagues).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_leagues).getVisibility());

        ((EditText) main.findViewById(R.id.et_search_leagues)).setText("zzzz");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_leagues).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("0 leagues", text(R.id.tv_league_count));
    }
}
