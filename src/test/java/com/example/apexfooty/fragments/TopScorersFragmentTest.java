/*
 * Tests MainActivity's top scorers screen against the stub API under Robolectric. Each statistic
 * tab and the World Cup chip are checked against the matching ApiService call run directly.
 * tapAndCheck is the shared step: it runs the expected call, taps, waits for the list and compares
 * the count and first name. Further tests cover name search and opening a player, clearing stats a
 * reused row should not show, a recreated view keeping the chosen statistic, a stale reply for a
 * tab already left, and the error, retry and empty states.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import com.example.apexfooty.activities.PlayerDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.TopScorersResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class TopScorersFragmentTest {

    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        StubApi.start();
    }

    /**
     * Sets main and rv. After a view is recreated, rv must be looked up again because tapAndCheck
     * reads this field.
     */
    private void open() {
        main = StubApi.openFromDrawer(R.id.nav_topscorers_drawer);
        rv = main.findViewById(R.id.rv_top_scorers);
    }

    /** Taps the view, waits for the list and checks it shows the reply of the call, in order. */
    private void tapAndCheck(int viewId, Call<TopScorersResponse> call) throws Exception {
        // Runs the call before tapping so the expected list is known. A viewId of 0 skips the tap
        // and checks what is already shown, as right after opening or recreating.
        List<Player> want = call.execute().body().response;
        if (viewId != 0) main.findViewById(viewId).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        // Compares only the size and the first row's name, which also checks that the list keeps
        // the reply's order at the top.
        assertEquals(want.size() + " players", text(R.id.tv_scorers_count));
        assertEquals(want.get(0).player.name,
                ((TextView) StubApi.row(rv, 0).findViewById(R.id.tv_player_name_full)).getText().toString());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachLeaderboardFiltersByNameAndOpensThePlayerTapped() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        open();
        // The screen opens on goals for league 39, season 2024.
        tapAndCheck(0, api.getTopScorers(39, 2024));
        tapAndCheck(R.id.tab_scorers_assists, api.getTopAssists(39, 2024));
        tapAndCheck(R.id.tab_scorers_yellow, api.getTopYellowCards(39, 2024));
        tapAndCheck(R.id.tab_scorers_red, api.getTopRedCards(39, 2024));
        // Returning to goals after the other tabs must show the goals list again, not the last one
        // loaded.
        tapAndCheck(R.id.tab_scorers_goals, api.getTopScorers(39, 2024));
        // The World Cup chip keeps the goals tab selected, so the expected call is top scorers for
        // league 1, season 2026.
        tapAndCheck(R.id.chip_scorers_wc, api.getTopScorers(1, 2026));

        // A part of the second name keeps only the names that hold it.
        List<Player> all = api.getTopScorers(1, 2026).execute().body().response;
        String name = all.get(1).player.name;
        // Takes the last four letters of the second name in lower case, so a name ending in "ster"
        // gives "ster". The expected count counts every name containing q, since more than one
        // player may match.
        String q = name.substring(name.length() - 4).toLowerCase(Locale.ROOT);
        long hits = all.stream().filter(p -> p.player.name.toLowerCase(Locale.ROOT).contains(q)).count();
        ((EditText) main.findViewById(R.id.et_search_scorers)).setText(q);
        assertEquals(hits + " players", text(R.id.tv_scorers_count));
        StubApi.row(rv, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerDetailActivity.class.getName(), next.getComponent().getClassName());
        Player first = all.stream().filter(p -> p.player.name.toLowerCase(Locale.ROOT).contains(q))
                .findFirst().get();
        assertEquals(first.player.id, next.getIntExtra("player_id", -1));
    }

    @Test
    public void aReusedRowShowsNoShotsOrKeyPassesThatItsPlayerLacks() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        open();
        tapAndCheck(0, api.getTopScorers(39, 2024));
        // The Premier League leader shows shots and key passes.
        assertNotEquals("", mini(R.id.tv_mini_shots));
        assertNotEquals("", mini(R.id.tv_mini_keypasses));
        tapAndCheck(R.id.chip_scorers_wc, api.getTopScorers(1, 2026));
        // The World Cup leader's row must show empty text in these fields rather than keep values
        // from the row's previous player.
        assertEquals("", mini(R.id.tv_mini_shots));
        assertEquals("", mini(R.id.tv_mini_keypasses));
    }

    /**
     * Reads a field of the first row in the current list.
     */
    private String mini(int id) {
        return ((TextView) StubApi.row(rv, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void aRecreatedViewShowsTheSelectedLeaderboardAgain() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        open();
        tapAndCheck(R.id.tab_scorers_assists, api.getTopAssists(39, 2024));

        StubApi.recreateView(main);
        // Recreation replaces the list view, so the field is refreshed for tapAndCheck and mini.
        rv = main.findViewById(R.id.rv_top_scorers);
        tapAndCheck(0, api.getTopAssists(39, 2024));
        // The big label still names the statistic chosen before recreation.
        assertEquals("Assists", mini(R.id.tv_stat_big_label));
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_scorers).getVisibility());
    }

    @Test
    public void aLateReplyForTheTabLeftShowsNotUnderTheNewOne() throws Exception {
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        open();
        tapAndCheck(0, api.getTopScorers(39, 2024));

        // The assists reply waits on the main thread while the yellow cards request gets no
        // answer yet.
        main.findViewById(R.id.tab_scorers_assists).performClick();
        // Lets the assists request finish so its callback waits, unrun, on the main looper.
        Thread.sleep(500);
        // A socket that is never accepted, so the yellow cards request sent while the URL points
        // here gets no answer.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("apexfooty.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            main.findViewById(R.id.tab_scorers_yellow).performClick();
            // Runs the queued assists callback. The list must stay hidden under the shimmer,
            // because yellow cards is now the selected tab.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, rv.getVisibility());
            assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_scorers).getVisibility());
        } finally {
            // Restores the stub even on failure. Closing the socket ends the pending request,
            // which is then expected to show the error layout.
            StubApi.start();
        }
        StubApi.await(() -> main.findViewById(R.id.layout_error_scorers).getVisibility() == View.VISIBLE);
        // Retrying must load the tab still selected, yellow cards, not assists.
        tapAndCheck(R.id.btn_retry_scorers, api.getTopYellowCards(39, 2024));
        assertEquals("Yellow", mini(R.id.tv_stat_big_label));
    }

    @Test
    public void showsErrorOnAFailedRequestAndEmptyWhenNoNameMatches() throws Exception {
        // Requests fail until start() runs in finally, so the retry is served.
        StubApi.failRequests();
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_scorers).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        main.findViewById(R.id.btn_retry_scorers).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_scorers).getVisibility());

        ((EditText) main.findViewById(R.id.et_search_scorers)).setText("zzzz");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_scorers).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("0 players", text(R.id.tv_scorers_count));
    }
}
