/*
 * Tests MainActivity's transfers screen against the stub API under Robolectric. The expected
 * counts come from the stub's transfer replies, whose wrappers arrive as untyped objects and are
 * read through Gson JSON trees. moves() sums the transfers of every wrapper, and the screen is
 * expected to show one row per transfer. The tests cover the team and type chips, name search, a
 * team chip whose label is shortened, error, retry and empty states, a recreated view, and a stale
 * reply for a team chosen earlier.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransfersFragmentTest {

    private MainActivity main;
    private RecyclerView rv;

    /**
     * Built in setUp after start(), so the expected replies come from the running stub.
     */
    private ApiService api;

    @Before
    public void setUp() {
        StubApi.start();
        api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
    }

    private void open() {
        main = StubApi.openFromDrawer(R.id.nav_transfers_drawer);
        rv = main.findViewById(R.id.rv_transfers);
    }

    /**
     * Reads the "<n> transfers" label.
     */
    private String count() {
        return ((TextView) main.findViewById(R.id.tv_transfer_count)).getText().toString();
    }

    /** The API's reply for the team: one wrapper per player, each with his transfers. */
    private List<Object> wrappers(int teamId) throws Exception {
        // The response holds one untyped object per player, so its fields are read through json()
        // below.
        return api.getTransfersByTeam(teamId).execute().body().response;
    }

    private static JsonObject json(Object wrapper) {
        // Turns a wrapper back into a JSON tree so player and transfers can be read by name. A
        // wrapper that is not a JSON object throws.
        return new Gson().toJsonTree(wrapper).getAsJsonObject();
    }

    private static int moves(List<Object> wrappers) {
        // Adds up the transfers of all wrappers. Three players with 2, 0 and 5 moves give 7.
        return wrappers.stream().mapToInt(w -> json(w).getAsJsonArray("transfers").size()).sum();
    }

    @Test
    public void listsEveryPlayersTransfersOfTheTeamByTypeAndSearch() throws Exception {
        // Team 33 is the team shown on opening.
        List<Object> united = wrappers(33);
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(moves(united) + " transfers", count());
        // The list holds one row per transfer, not one per player.
        assertEquals(moves(united), rv.getAdapter().getItemCount());

        int loans = 0;
        for (Object w : united) {
            for (JsonElement t : json(w).getAsJsonArray("transfers")) {
                // A move counts as a loan when its type contains "loan" in any case, and the loan
                // chip is expected to show exactly those.
                if (t.getAsJsonObject().get("type").getAsString().toLowerCase().contains("loan")) loans++;
            }
        }
        main.findViewById(R.id.chip_transfer_loan).performClick();
        assertEquals(loans + " transfers", count());
        // Switches back to all types so the search below counts every type.
        main.findViewById(R.id.chip_transfer_all).performClick();

        // A player of a later wrapper is found by name with all of his moves.
        JsonObject last = json(united.get(united.size() - 1));
        ((EditText) main.findViewById(R.id.et_search_transfers))
                .setText(last.getAsJsonObject("player").get("name").getAsString());
        assertEquals(last.getAsJsonArray("transfers").size() + " transfers", count());
        ((EditText) main.findViewById(R.id.et_search_transfers)).setText("");

        // The "B. Dortmund" chip lists Borussia Dortmund's transfers.
        TextView dortmund = main.findViewById(R.id.chip_team_4);
        assertEquals("B. Dortmund", dortmund.getText().toString());
        // Dortmund's id is looked up through a search rather than written as a fixed number.
        int bvb = api.searchTeams("Borussia Dortmund").execute().body().response.get(0).team.id;
        dortmund.performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(moves(wrappers(bvb)) + " transfers", count());
    }

    @Test
    public void showsErrorOnAFailedRequestAndEmptyWhenNothingMatches() throws Exception {
        // Requests fail until start() runs in finally, so the retry succeeds.
        StubApi.failRequests();
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_transfers).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        main.findViewById(R.id.btn_retry_transfers).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_transfers).getVisibility());

        ((EditText) main.findViewById(R.id.et_search_transfers)).setText("zzzz");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_empty_transfers).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());
        assertEquals("0 transfers", count());
    }

    @Test
    public void aRecreatedViewShowsTheTransfersAlreadyLoaded() throws Exception {
        int united = moves(wrappers(33));
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);

        // These checks have no wait, so the loaded transfers must be back on screen as part of
        // recreating the view.
        StubApi.recreateView(main);
        rv = main.findViewById(R.id.rv_transfers);
        assertEquals(united, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_transfers).getVisibility());
        assertEquals(united + " transfers", count());
    }

    @Test
    public void aLateReplyForTheEarlierTeamDoesNotReplaceTheChosenTeamsTransfers() throws Exception {
        // Expected count for Dortmund, the team tapped last.
        int dortmund = moves(wrappers(api.searchTeams("Borussia Dortmund").execute().body().response.get(0).team.id));
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);

        // The first team chip starts a request whose reply becomes the stale one.
        main.findViewById(R.id.chip_team_1).performClick();
        Thread.sleep(500); // its reply waits on the main looper
        // The tap comes before the earlier reply runs, so that reply arrives after the newer
        // selection.
        StubApi.tapThenRunWhatWaited(main.findViewById(R.id.chip_team_4));
        // Man City's reply is dropped; the list still waits for Dortmund's.
        assertEquals(View.VISIBLE, main.findViewById(R.id.shimmer_transfers).getVisibility());
        // The count must then match Dortmund's transfers.
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(dortmund + " transfers", count());
    }
}
