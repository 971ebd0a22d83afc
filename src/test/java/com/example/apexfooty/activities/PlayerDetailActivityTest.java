/*
 * Checks the player screen against the API the app itself calls. The test first fetches player
 * 1000's season-2024 record, transfers and trophies. It then opens PlayerDetailActivity with that
 * id and compares the header fields, the four tab titles and the row counts of the Career,
 * Transfers and Trophies tabs. It also flips the favourite icon twice, and checks that the screen
 * finishes when it has no player_id extra.
 */
package com.example.apexfooty.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.example.apexfooty.StubApi;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.api.ApiService;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.utils.FavoritesManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerDetailActivityTest {

    /**
     * Assigned by each test before text or tab reads views from it.
     */
    private PlayerDetailActivity screen;

    @Before
    public void setUp() {
        StubApi.start();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Shows tab i and returns its container once it holds rows. */
    private ViewGroup tab(int i, int containerId) {
        ((ViewPager2) screen.findViewById(R.id.vp_player)).setCurrentItem(i, false);
        // ViewPager2 creates a tab's page only on layout, and its rows come from replies. So each
        // poll re-measures the decor view at a fixed 1080 by 1920 and lays it out, until the
        // container exists and holds a child. The container is null until its page is created,
        // which is why it is null-checked.
        View root = screen.getWindow().getDecorView();
        StubApi.await(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            ViewGroup c = screen.findViewById(containerId);
            return c != null && c.getChildCount() > 0;
        });
        return screen.findViewById(containerId);
    }

    @Test
    public void showsHeaderTabsNewestTransferFirstAndTogglesFavourite() throws Exception {
        int id = 1000;
        ApiService api = ApiClient.getApiService(RuntimeEnvironment.getApplication());
        Player p = api.getPlayerById(id, 2024).execute().body().response.get(0);
        // Gson turns the transfer reply into a JSON tree, so its transfers array, dates and team
        // names are read by their JSON keys.
        JsonObject moves = new Gson().toJsonTree(api.getTransfersByPlayer(id).execute().body().response.get(0))
                .getAsJsonObject();
        int trophies = api.getTrophiesByPlayer(id).execute().body().response.size();

        screen = StubApi.openActivity(PlayerDetailActivity.class, new Intent().putExtra("player_id", id));
        // The header content becomes visible only once the player reply is shown, so it marks the
        // point where the fields below are filled.
        StubApi.await(() -> screen.findViewById(R.id.layout_player_header_content).getVisibility() == View.VISIBLE);
        assertEquals(p.player.name, text(R.id.tv_player_detail_name));
        assertEquals(p.player.nationality, text(R.id.tv_player_detail_nationality));
        // Only the age gets a prefix, "Age ". The other fields are expected exactly as the API
        // returns them.
        assertEquals("Age " + p.player.age, text(R.id.tv_player_detail_age));
        assertEquals(p.player.height, text(R.id.tv_player_detail_height));
        assertEquals(p.player.weight, text(R.id.tv_player_detail_weight));
        assertEquals(p.player.birth.date, text(R.id.tv_player_detail_birthdate));
        assertEquals(p.statistics.get(0).games.position, text(R.id.tv_player_detail_position));

        TabLayout tabs = screen.findViewById(R.id.tab_layout_player);
        String[] titles = {"Stats", "Career", "Transfers", "Trophies"};
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        // Career holds one row per statistics entry in the player's season reply.
        assertEquals(p.statistics.size(), tab(1, R.id.container_career).getChildCount());

        // Transfers, newest first: the first row goes to the club of the latest move.
        ViewGroup rows = tab(2, R.id.container_transfers);
        JsonObject newest = null;
        for (JsonElement m : moves.getAsJsonArray("transfers")) {
            JsonObject o = m.getAsJsonObject();
            // Dates are compared as text, which orders them by time only while they are
            // fixed-width and year first. A later date replaces newest, and on a tie the entry met
            // first is kept.
            if (newest == null || o.get("date").getAsString().compareTo(newest.get("date").getAsString()) > 0) newest = o;
        }
        assertEquals(moves.getAsJsonArray("transfers").size(), rows.getChildCount());
        // A transfer row's tv_pt_to shows the club moved to (teams.in), so row 0 must name the
        // destination of the newest move.
        assertEquals(newest.getAsJsonObject("teams").getAsJsonObject("in").get("name").getAsString(),
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_pt_to)).getText().toString());
        assertEquals(trophies, tab(3, R.id.container_trophies).getChildCount());

        // Two taps must add and then remove id 1000, so the icon flips the stored favourite rather
        // than only setting it.
        screen.findViewById(R.id.iv_player_fav_toggle).performClick();
        assertTrue(FavoritesManager.isFavoritePlayer(screen, id));
        screen.findViewById(R.id.iv_player_fav_toggle).performClick();
        assertFalse(FavoritesManager.isFavoritePlayer(screen, id));
    }

    @Test
    public void closesWithoutAPlayerId() {
        // Built with no extras, so the screen is expected to finish during setup.
        screen = Robolectric.buildActivity(PlayerDetailActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
