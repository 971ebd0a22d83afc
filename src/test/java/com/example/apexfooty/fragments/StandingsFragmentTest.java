/*
 * Drives MainActivity's standings screen against the stub API under Robolectric and checks what it
 * shows against the stub's own replies. The tests fetch those replies directly through ApiClient
 * before opening the screen. Each test starts the stub in setUp, opens the screen from the drawer
 * with open(), then polls with StubApi.await until the list or the error layout becomes visible.
 * The tests cover the league table, the World Cup groups, a view rebuilt while a reply is pending,
 * a stale reply for a chip already left, and failure followed by retry.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Standing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandingsFragmentTest {

    /**
     * Set by open(). Tests that rebuild the view look the list up again into a local, because the
     * rebuilt view holds a new RecyclerView.
     */
    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        StubApi.start();
    }

    private void open() {
        main = StubApi.openFromDrawer(R.id.nav_standings_drawer);
        rv = main.findViewById(R.id.rv_standings);
    }

    /**
     * Reads the text of a TextView found under v. A missing id or a view of another type throws,
     * which fails the test.
     */
    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Executes the same ApiService call the app makes, synchronously, so that expectations follow
     * the stub's data rather than fixed values. A league gives one inner list and a cup gives one
     * inner list per group, which is why callers take index 0 for a league and iterate for groups.
     */
    private List<List<Standing.StandingEntry>> table(int league, int season) throws Exception {
        return ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getStandings(league, season).execute().body().response.get(0).league.standings;
    }

    @Test
    public void showsTheLeagueTableAndTheWorldCupGroups() throws Exception {
        // League 39, season 2024 is what the screen shows first, since the checks below compare
        // against it without tapping any chip.
        List<Standing.StandingEntry> pl = table(39, 2024).get(0);
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals("Season 2024", text(main.findViewById(R.id.fragment_container), R.id.tv_standings_season));
        assertEquals(pl.size(), rv.getAdapter().getItemCount());
        View top = StubApi.row(rv, 0);
        assertEquals(pl.get(0).team.name, text(top, R.id.tv_st_team_name));
        assertEquals(String.valueOf(pl.get(0).points), text(top, R.id.tv_st_points));
        // The first character of the form string appears in the first form slot.
        assertEquals(pl.get(0).form.substring(0, 1), text(top, R.id.tv_form_1));
        // The leader's description names the Champions League, which tints the row green.
        assertEquals(0x1100C853, ((ColorDrawable) top.getBackground()).getColor());

        // Fetched before the chip tap so the expected group layout is known in advance.
        List<List<Standing.StandingEntry>> groups = table(1, 2026);
        main.findViewById(R.id.chip_standings_wc).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals("Season 2026", text(main.findViewById(R.id.fragment_container), R.id.tv_standings_season));
        int rows = 0;
        // Each group adds one header row plus one row per team, so two groups of four give 2 × (1
        // + 4) = 10 items.
        for (List<Standing.StandingEntry> g : groups) rows += 1 + g.size();
        assertEquals(rows, rv.getAdapter().getItemCount());
        assertEquals(groups.get(0).get(0).group, text(StubApi.row(rv, 0), R.id.tv_standings_group_name));
        // The second header comes right after the first group's header and rows, at position 1 +
        // size of group 0, for example 5 for a group of four.
        assertEquals(groups.get(1).get(0).group,
                text(StubApi.row(rv, 1 + groups.get(0).size()), R.id.tv_standings_group_name));
    }

    @Test
    public void aRecreatedViewShowsTheTableAlsoWhenTheReplyCameWhileItWasGone() throws Exception {
        List<Standing.StandingEntry> pl = table(39, 2024).get(0);
        List<Standing.StandingEntry> laLiga = table(140, 2024).get(0);
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);

        StubApi.recreateView(main);
        RecyclerView again = main.findViewById(R.id.rv_standings);
        // Waits for rows as well as visibility, because the rebuilt list has to be filled again
        // before row 0 exists.
        StubApi.await(() -> again.getVisibility() == View.VISIBLE && again.getAdapter().getItemCount() > 0);
        assertEquals(pl.get(0).team.name, text(StubApi.row(again, 0), R.id.tv_st_team_name));

        // La Liga's reply arrives while the view is gone and the fragment is still added.
        main.findViewById(R.id.chip_standings_laliga).performClick();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.fragment_container);
        // Capping the fragment at CREATED destroys its view while keeping it added, so the La Liga
        // reply has no view to draw into.
        fm.beginTransaction().setMaxLifecycle(f, Lifecycle.State.CREATED).commitNow();
        // Gives the background request time to finish and post its callback, which idle() then
        // runs while the view is still gone.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Returning to RESUMED builds a new view. It is expected to show La Liga, so the reply
        // received without a view must have been kept.
        fm.beginTransaction().setMaxLifecycle(f, Lifecycle.State.RESUMED).commitNow();
        RecyclerView third = main.findViewById(R.id.rv_standings);
        StubApi.await(() -> third.getVisibility() == View.VISIBLE && third.getAdapter().getItemCount() > 0);
        assertEquals(laLiga.size(), third.getAdapter().getItemCount());
        assertEquals(laLiga.get(0).team.name, text(StubApi.row(third, 0), R.id.tv_st_team_name));
    }

    @Test
    public void aLateReplyForTheChipLeftShowsNotUnderTheNewOne() throws Exception {
        List<Standing.StandingEntry> laLiga = table(140, 2024).get(0);
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        View page = main.findViewById(R.id.fragment_container);

        // The World Cup's reply waits on the main thread while La Liga's gets no answer yet.
        main.findViewById(R.id.chip_standings_wc).performClick();
        // Lets the World Cup request finish so that its callback sits queued on the main looper
        // without running yet.
        Thread.sleep(500);
        // A loopback socket that is never accepted. While the API URL property points at it, La
        // Liga's request gets no answer.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("apexfooty.api.url", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            main.findViewById(R.id.chip_standings_laliga).performClick();
            // Running the queued World Cup callback now must leave the page alone: the label stays
            // on 2024 and the list stays hidden while La Liga is pending.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Season 2024", text(page, R.id.tv_standings_season));
            assertEquals(View.GONE, rv.getVisibility());
        } finally {
            // Restores the working stub even if an assertion failed. Closing the socket ends La
            // Liga's pending request, which the next line expects to surface as the error layout.
            StubApi.start();
        }
        StubApi.await(() -> main.findViewById(R.id.layout_error_standings).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.btn_retry_standings).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(laLiga.size(), rv.getAdapter().getItemCount());
        assertEquals(laLiga.get(0).team.name, text(StubApi.row(rv, 0), R.id.tv_st_team_name));
    }

    @Test
    public void showsErrorOnAFailedRequestAndRetries() throws Exception {
        // Every request fails until start() runs again in finally, so the retry further down is
        // served normally.
        StubApi.failRequests();
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_standings).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        // While the error layout shows, the list stays hidden.
        assertEquals(View.GONE, rv.getVisibility());
        main.findViewById(R.id.btn_retry_standings).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_standings).getVisibility());
    }
}
