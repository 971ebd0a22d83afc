/*
 * Drives the search screen by typing into its field and moving the main looper past the typing
 * pause, then compares the results with replies from the same API. The first test reaches the
 * screen from MainActivity's search icon. It checks the hint for one letter, a result count of
 * teams plus matching leagues plus players in that order, the detail screen opened by the first
 * row of each group, and the empty state for an unknown query. The second clears the field while a
 * search's replies are still queued and checks that nothing from them shows.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.response.LeaguesResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Assigned by each test before type, visibility or open are used.
     */
    private SearchActivity screen;

    @Before
    public void setUp() {
        StubApi.start();
    }

    /** Types the query and lets the search's pause pass. */
    private void type(String q) {
        ((EditText) screen.findViewById(R.id.et_search_main)).setText(q);
        // Robolectric's paused main looper runs delayed tasks only as its clock moves, so 500 ms
        // are passed to let the search's pause expire. Any pause longer than that would leave the
        // search unstarted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    /** Taps result row pos and returns the id extra of the screen it opens, checking its class. */
    private int open(RecyclerView rv, int pos, Class<?> screenClass, String extra) {
        // The list must already be laid out, or the holder at pos is null. getIntExtra falls back
        // to -1, so a missing extra cannot match a real id.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(screenClass.getName(), next.getComponent().getClassName());
        return next.getIntExtra(extra, -1);
    }

    @Test
    public void findsTeamsLeaguesAndPlayersInOrderAndOpensEach() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        screen = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();

        // One letter leaves the hint up while two letters search, so a query needs at least two
        // characters.
        type("l");
        assertEquals(View.VISIBLE, visibility(R.id.layout_search_hint));

        String q = "li";
        ApiService api = ApiClient.getApiService(screen);
        int teams = api.searchTeams(q).execute().body().response.size();
        // The league count comes from the full league list, keeping every league whose lowercased
        // name contains the query. The screen's total is expected to count leagues the same way.
        int leagues = 0;
        for (LeaguesResponse.LeagueWrapper w : api.getAllLeagues().execute().body().response) {
            if (w.league.name.toLowerCase().contains(q)) leagues++;
        }
        int players = api.searchPlayers(q).execute().body().response.size();
        type(q);
        RecyclerView rv = screen.findViewById(R.id.rv_search_results);
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // Results are grouped as teams, then leagues, then players, so the label is their sum: for
        // example, 3 teams, 1 league and 2 players give "6 results".
        assertEquals((teams + leagues + players) + " results",
                ((TextView) screen.findViewById(R.id.tv_search_count)).getText().toString());
        // The very tall AT_MOST height lets every row be laid out, so holders exist for the first
        // league and the first player, which sit after all team rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        assertEquals(api.searchTeams(q).execute().body().response.get(0).team.id,
                open(rv, 0, TeamDetailActivity.class, "team_id"));
        // Leagues start at index teams and players at teams + leagues. For the league row only the
        // opened screen's class is checked.
        open(rv, teams, LeagueDetailActivity.class, "league_id");
        assertEquals(api.searchPlayers(q).execute().body().response.get(0).player.id,
                open(rv, teams + leagues, PlayerDetailActivity.class, "player_id"));

        type("zzzz");
        StubApi.await(() -> visibility(R.id.layout_search_empty) == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
    }

    @Test
    public void aSearchStillUnderWayShowsNothingOnceTheFieldIsCleared() throws Exception {
        screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.rv_search_results);
        EditText field = screen.findViewById(R.id.et_search_main);

        // The search for "li" starts (one task at a time, so nothing else runs), its three
        // replies reach the main looper, then the field is cleared before they run.
        field.setText("li");
        while (visibility(R.id.shimmer_search) != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask();
        // The queue size is noted, then the test sleeps in 20 ms steps (at most 500 of them, about
        // ten seconds) until three more messages are queued, one per reply.
        ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
        int queued = queue.internalGetSize();
        for (int i = 0; i < 500 && queue.internalGetSize() < queued + 3; i++) Thread.sleep(20);
        field.setText("");
        // Idling now runs the queued replies after the field was cleared. The asserts below show
        // that they left no rows, no count and no shimmer.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, visibility(R.id.layout_search_hint));
        assertEquals(View.GONE, visibility(R.id.shimmer_search));
        assertEquals(View.GONE, visibility(R.id.tv_search_count));

        // The next search shows its own results alone.
        ApiService api = ApiClient.getApiService(screen);
        // Leagues are left out of the expected total, so no league name may contain "liv".
        int want = api.searchTeams("liv").execute().body().response.size()
                + api.searchPlayers("liv").execute().body().response.size();
        type("liv");
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // A count that matches only this query's replies shows that none of the earlier "li"
        // replies were added to it.
        assertEquals(want + " results", ((TextView) screen.findViewById(R.id.tv_search_count)).getText().toString());
    }
}
