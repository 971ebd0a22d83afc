/*
 * Robolectric tests for the live tab, reached through the bottom navigation of an activity built
 * in setUp. One test checks the list against getLiveFixtures("all"), opens a match, and detects
 * the 30-second refresh by the "Updated " text coming back after it was cleared. The other walks
 * from an error, through retry, to the empty state by switching the API URL property and restoring
 * it in finally.
 */
package com.example.apexfooty.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        StubApi.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void openLive() {
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_live);
        // Idling runs the navigation's fragment transaction before any view of the live tab is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return main.findViewById(id).getVisibility();
    }

    @Test
    public void liveListsTheLiveMatchesAndRefreshesEvery30Seconds() throws Exception {
        List<Fixture> live = ApiClient.getApiService(RuntimeEnvironment.getApplication())
                .getLiveFixtures("all").execute().body().response;
        openLive();
        RecyclerView rv = main.findViewById(R.id.rv_live_matches);
        StubApi.await(() -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        assertEquals(live.size(), rv.getAdapter().getItemCount());
        assertEquals(live.size() + " Live Now", text(R.id.tv_live_count_full));
        assertTrue(text(R.id.tv_last_updated).startsWith("Updated "));

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(live.get(0).fixture.id, next.getIntExtra("fixture_id", -1));

        ((TextView) main.findViewById(R.id.tv_last_updated)).setText("");
        // idleFor moves the main looper's clock forward 30 seconds, which runs any refresh
        // scheduled within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        StubApi.await(() -> text(R.id.tv_last_updated).startsWith("Updated "));
    }

    @Test
    public void liveShowsTheErrorWithRetryAndThenTheEmptyState() {
        String url = System.getProperty("apexfooty.api.url");
        try {
            StubApi.failRequests();
            openLive();
            StubApi.await(() -> shown(R.id.layout_error_live) == View.VISIBLE);
            assertEquals(View.GONE, shown(R.id.rv_live_matches));

            // The URL is restored first, so the retry click below can load the list.
            System.setProperty("apexfooty.api.url", url);
            main.findViewById(R.id.btn_retry_live).performClick();
            StubApi.await(() -> shown(R.id.rv_live_matches) == View.VISIBLE);
            assertEquals(View.GONE, shown(R.id.layout_error_live));

            // An unknown path: the stand-in answers with an empty response list.
            System.setProperty("apexfooty.api.url", url + "none/");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            StubApi.await(() -> shown(R.id.layout_empty_live) == View.VISIBLE);
            assertEquals(View.GONE, shown(R.id.rv_live_matches));
            assertEquals("0 Live", text(R.id.tv_live_count_full));
        } finally {
            System.setProperty("apexfooty.api.url", url);
        }
    }
}
