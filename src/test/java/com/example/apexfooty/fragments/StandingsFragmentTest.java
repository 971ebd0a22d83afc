package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Standing;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StandingsFragmentTest {

    private MainActivity main;
    private RecyclerView rv;

    @Before
    public void setUp() {
        StubApi.start();
    }

    private void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_standings_drawer, 0);
        shadowOf(Looper.getMainLooper()).idle();
        rv = main.findViewById(R.id.rv_standings);
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private View row(int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private List<List<Standing.StandingEntry>> table(int league, int season) throws Exception {
        return ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getStandings(league, season).execute().body().response.get(0).league.standings;
    }

    @Test
    public void showsTheLeagueTableAndTheWorldCupGroups() throws Exception {
        List<Standing.StandingEntry> pl = table(39, 2024).get(0);
        open();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals("Season 2024", text(main.findViewById(R.id.fragment_container), R.id.tv_standings_season));
        assertEquals(pl.size(), rv.getAdapter().getItemCount());
        View top = row(0);
        assertEquals(pl.get(0).team.name, text(top, R.id.tv_st_team_name));
        assertEquals(String.valueOf(pl.get(0).points), text(top, R.id.tv_st_points));
        assertEquals(pl.get(0).form.substring(0, 1), text(top, R.id.tv_form_1));
        // The leader's description names the Champions League, which tints the row green.
        assertEquals(0x1100C853, ((ColorDrawable) top.getBackground()).getColor());

        List<List<Standing.StandingEntry>> groups = table(1, 2026);
        main.findViewById(R.id.chip_standings_wc).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals("Season 2026", text(main.findViewById(R.id.fragment_container), R.id.tv_standings_season));
        int rows = 0;
        for (List<Standing.StandingEntry> g : groups) rows += 1 + g.size();
        assertEquals(rows, rv.getAdapter().getItemCount());
        assertEquals(groups.get(0).get(0).group, text(row(0), R.id.tv_standings_group_name));
        assertEquals(groups.get(1).get(0).group,
                text(row(1 + groups.get(0).size()), R.id.tv_standings_group_name));
    }

    @Test
    public void showsErrorOnAFailedRequestAndRetries() throws Exception {
        int closed;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = s.getLocalPort();
        }
        System.setProperty("apexfooty.api.url", "http://127.0.0.1:" + closed + "/");
        try {
            open();
            StubApi.await(() -> main.findViewById(R.id.layout_error_standings).getVisibility() == View.VISIBLE);
        } finally {
            StubApi.start();
        }
        assertEquals(View.GONE, rv.getVisibility());
        main.findViewById(R.id.btn_retry_standings).performClick();
        StubApi.await(() -> rv.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.layout_error_standings).getVisibility());
    }
}
