/*
 * Robolectric tests of MatchDetailActivity against the local API server. Each expected value is
 * read from the same ApiService with synchronous calls, then compared with the screen. The tests
 * cover the header of a finished fixture, the five tabs and their content, the minute of a live
 * fixture, and the tab set after the predictions switch in Settings is flipped. Untyped replies
 * arrive as nested Maps and Lists, which the small helpers walk by key.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Fixture;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

    private ApiService api;

    @Before
    public void setUp() {
        StubApi.start();
        // Built after StubApi.start, so the service targets the server's URL; passing the
        // application context also gives it a response cache.
        api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    private View open(int fixtureId) {
        MatchDetailActivity a = StubApi.openActivity(MatchDetailActivity.class, new Intent().putExtra("fixture_id", fixtureId));
        // Every check waits until the header content is visible. The decor view is returned so
        // lookups cover the whole window, tabs included.
        StubApi.await(() -> a.findViewById(R.id.layout_match_header_content).getVisibility() == View.VISIBLE);
        return a.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Map<?, ?> map(Object o, String key) {
        return (Map<?, ?>) ((Map<?, ?>) o).get(key);
    }

    private static int num(Object o, String key) {
        // Numbers in untyped replies are parsed lazily but are still Numbers, so intValue works
        // whatever form the JSON used.
        return ((Number) ((Map<?, ?>) o).get(key)).intValue();
    }

    @Test
    public void matchDetailShowsTheHeaderAndEveryTab() throws Exception {
        // A finished fixture (status FT), so the header shows "Match Finished" and the half-time
        // row.
        int id = 1200004;
        Fixture f = api.getFixtureById(id).execute().body().response.get(0);
        assertEquals("FT", f.fixture.status.shortStatus);
        View a = open(id);
        assertEquals(f.teams.home.name, text(a, R.id.tv_home_team));
        assertEquals(f.teams.away.name, text(a, R.id.tv_away_team));
        // The score is written as home, two spaces, an em dash, two spaces, then away; for example
        // 2 and 1 read "2  —  1".
        assertEquals(f.goals.home + "  —  " + f.goals.away, text(a, R.id.tv_score_detail));
        assertEquals("Match Finished", text(a, R.id.tv_status_detail));
        assertEquals(f.fixture.venue.name + ", " + f.fixture.venue.city, text(a, R.id.tv_venue));
        assertEquals("Referee: " + f.fixture.referee, text(a, R.id.tv_referee));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_half_score).getVisibility());
        assertEquals(String.valueOf(f.score.halftime.home), text(a, R.id.tv_half_home));

        TabLayout tabs = a.findViewById(R.id.tab_layout_match);
        String[] names = {"Summary", "Stats", "Lineups", "H2H", "Prediction"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], tabs.getTabAt(i).getText());

        List<Object> events = api.getFixtureEvents(id).execute().body().response;
        RecyclerView rvEvents = a.findViewById(R.id.rv_events);
        StubApi.await(() -> rvEvents.getAdapter().getItemCount() > 0);
        assertEquals(events.size(), rvEvents.getAdapter().getItemCount());

        // Every stat is a row, a null value (as the API sends for no red cards) reading "0".
        List<?> stats = (List<?>) ((Map<?, ?>) api.getFixtureStatistics(id).execute().body().response.get(0)).get("statistics");
        ViewGroup rows = a.findViewById(R.id.container_stats);
        StubApi.await(() -> rows.getVisibility() == View.VISIBLE);
        // One child row per stat in reply order, so reply entry i is compared with child i.
        assertEquals(stats.size(), rows.getChildCount());
        for (int i = 0; i < stats.size(); i++) {
            Object value = ((Map<?, ?>) stats.get(i)).get("value");
            assertEquals(((Map<?, ?>) stats.get(i)).get("type"), text(rows.getChildAt(i), R.id.tv_stat_name));
            assertEquals(value == null ? "0" : value.toString(), text(rows.getChildAt(i), R.id.tv_stat_home_val));
        }

        Object home = api.getFixtureLineups(id).execute().body().response.get(0);
        ViewGroup xi = a.findViewById(R.id.container_home_lineup);
        StubApi.await(() -> xi.getChildCount() > 0);
        assertEquals(((Map<?, ?>) home).get("formation"), text(a, R.id.tv_home_formation));
        // The home lineup holds the starting XI, the substitutes and two more children. For
        // example, 11 starters and 9 substitutes give 22 children.
        assertEquals(((List<?>) ((Map<?, ?>) home).get("startXI")).size() + 2
                + ((List<?>) ((Map<?, ?>) home).get("substitutes")).size(), xi.getChildCount());

        // Asks for up to 10 past meetings, keyed as the home id, a dash, then the away id.
        List<Object> h2h = api.getHeadToHead(f.teams.home.id + "-" + f.teams.away.id, 10).execute().body().response;
        // Wins count for this match's home and away teams, whichever side they played on before.
        int[] wins = new int[3];
        for (Object m : h2h) {
            int diff = num(map(m, "goals"), "home") - num(map(m, "goals"), "away");
            boolean sameSides = num(map(map(m, "teams"), "home"), "id") == f.teams.home.id;
            // A diff of 0 counts a draw in slot 1. Otherwise the win goes to this match's home
            // team (slot 0) when the past winner was the side that matches today's. For example, a
            // past 2-1 with the sides swapped gives true == false, so it counts for the away team
            // (slot 2).
            wins[diff == 0 ? 1 : (diff > 0) == sameSides ? 0 : 2]++;
        }
        RecyclerView rvH2h = a.findViewById(R.id.rv_h2h);
        StubApi.await(() -> rvH2h.getAdapter().getItemCount() > 0);
        assertEquals(h2h.size(), rvH2h.getAdapter().getItemCount());
        // The three counts are compared as one string, so a mismatch shows all of them at once.
        assertEquals(wins[0] + " " + wins[1] + " " + wins[2], text(a, R.id.tv_h2h_home_wins) + " "
                + text(a, R.id.tv_h2h_draws) + " " + text(a, R.id.tv_h2h_away_wins));

        Map<?, ?> pred = map(api.getPredictions(id).execute().body().response.get(0), "predictions");
        // The prediction content may not exist until its tab is shown, hence the null check in the
        // wait below.
        tabs.getTabAt(4).select();
        StubApi.await(() -> a.findViewById(R.id.layout_prediction_content) != null
                && a.findViewById(R.id.layout_prediction_content).getVisibility() == View.VISIBLE);
        assertEquals("🏆 " + map(pred, "winner").get("name"), text(a, R.id.tv_pred_winner));
        assertEquals(map(pred, "percent").get("home"), text(a, R.id.tv_pred_home_pct));
    }

    @Test
    public void aLiveMatchShowsItsMinute() throws Exception {
        // Takes the first fixture of the all-leagues live reply.
        int id = api.getLiveFixtures("all").execute().body().response.get(0).fixture.id;
        Fixture f;
        View a;
        do { // A minute that turns while the screen loads changes the reply, so it is opened again.
            f = api.getFixtureById(id).execute().body().response.get(0);
            a = open(id);
        } while (!f.fixture.status.elapsed.equals(api.getFixtureById(id).execute().body().response.get(0).fixture.status.elapsed));
        assertEquals(f.goals.home + "  —  " + f.goals.away, text(a, R.id.tv_score_detail));
        // A live fixture shows its minute with an apostrophe, for example 67 reads "67'", and the
        // live dot is visible.
        assertEquals(f.fixture.status.elapsed + "'", text(a, R.id.tv_status_detail));
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_match_live_dot).getVisibility());
    }

    @Test
    public void predictionTabFollowsTheSettingsSwitchAndNoFixtureClosesTheScreen() {
        MainActivity main = StubApi.openFromDrawer(R.id.nav_settings_drawer);
        // Flips the predictions switch in Settings, after which the next match screen must show
        // four tabs ending with H2H.
        main.findViewById(R.id.switch_predictions).performClick();

        TabLayout tabs = open(1200004).findViewById(R.id.tab_layout_match);
        assertEquals(4, tabs.getTabCount());
        assertEquals("H2H", tabs.getTabAt(3).getText());

        // Built with no Intent extras, so without a fixture_id the screen is finishing right after
        // setup.
        assertTrue(Robolectric.buildActivity(MatchDetailActivity.class).setup().get().isFinishing());
    }
}
