/*
 * Robolectric tests of app start and navigation. The first test runs the splash screen past its
 * delay into MainActivity, then selects each bottom-bar item and each drawer item and checks the
 * fragment in the container and the toolbar title. The second test finishes one splash early and
 * recreates another one, then checks that exactly one launch is recorded and that the recreated
 * screen finishes. Before each test, ApiClient is pointed at the local API server that StubApi
 * starts, so the fragments' requests get replies.
 */
package com.example.apexfooty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.apexfooty.activities.SplashActivity;
import com.example.apexfooty.fragments.FavoritesFragment;
import com.example.apexfooty.fragments.FootballFragment;
import com.example.apexfooty.fragments.HomeFragment;
import com.example.apexfooty.fragments.LeaguesFragment;
import com.example.apexfooty.fragments.LiveFragment;
import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.fragments.StandingsFragment;
import com.example.apexfooty.fragments.TeamsFragment;
import com.example.apexfooty.fragments.TopScorersFragment;
import com.example.apexfooty.fragments.TransfersFragment;
import com.example.apexfooty.fragments.WorldCupFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // Must run before any activity is built, because it sets the apexfooty.api.url property
        // that ApiClient reads when it builds its service.
        StubApi.start();
    }

    private static void assertShows(MainActivity main, Class<? extends Fragment> type, String title) {
        // Runs the pending main-thread work, such as fragment transactions and posted tasks, so
        // the swap caused by the last selection is committed before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The message names the expected class and the fragment actually found, which is null when
        // the container holds nothing.
        assertTrue(type.getSimpleName() + " expected, got " + f, type.isInstance(f));
        assertEquals(title, ((TextView) main.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void splashOpensHomeAndEachSectionLoadsItsOwnFragment() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances virtual time by 2500 ms so the splash screen's delayed launch runs; the test
        // needs that delay to be no longer than this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        // Building MainActivity from the Intent the splash started reproduces the launch together
        // with any extras it carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertShows(main, HomeFragment.class, "Home");

        BottomNavigationView bottom = main.findViewById(R.id.bottom_nav);
        // Each row holds a menu item id, the expected fragment class and the expected toolbar
        // title. Home comes last, so returning to it from another section is checked as well as
        // the initial screen.
        Object[][] bar = {
                {R.id.nav_live, LiveFragment.class, "Live"},
                {R.id.nav_football, FootballFragment.class, "Football"},
                {R.id.nav_worldcup, WorldCupFragment.class, "World Cup"},
                {R.id.nav_favorites, FavoritesFragment.class, "Favorites"},
                {R.id.nav_home, HomeFragment.class, "Home"},
        };
        for (Object[] item : bar) {
            // setSelectedItemId notifies the item-selected listener as a tap would, so
            // MainActivity's own bottom-bar handling does the switch.
            bottom.setSelectedItemId((Integer) item[0]);
            assertShows(main, (Class<? extends Fragment>) item[1], (String) item[2]);
        }

        NavigationView drawer = main.findViewById(R.id.nav_view);
        Object[][] menu = {
                {R.id.nav_football_drawer, FootballFragment.class, "Football"},
                {R.id.nav_worldcup_drawer, WorldCupFragment.class, "World Cup"},
                {R.id.nav_live_drawer, LiveFragment.class, "Live"},
                {R.id.nav_standings_drawer, StandingsFragment.class, "Standings"},
                {R.id.nav_leagues_drawer, LeaguesFragment.class, "Leagues"},
                {R.id.nav_teams_drawer, TeamsFragment.class, "Teams"},
                {R.id.nav_topscorers_drawer, TopScorersFragment.class, "Top Scorers"},
                {R.id.nav_transfers_drawer, TransfersFragment.class, "Transfers"},
                {R.id.nav_favorites_drawer, FavoritesFragment.class, "Favorites"},
                {R.id.nav_settings_drawer, SettingsFragment.class, "Settings"},
                {R.id.nav_home_drawer, HomeFragment.class, "Home"},
        };
        for (Object[] item : menu) {
            // performIdentifierAction invokes the drawer item as if it were tapped, so the
            // NavigationView's selection listener runs. Flag 0 adds no extra behaviour.
            drawer.getMenu().performIdentifierAction((Integer) item[0], 0);
            assertShows(main, (Class<? extends Fragment>) item[1], (String) item[2]);
        }
    }

    @Test
    public void leavingOrTurningTheSplashOpensHomeOnlyForTheScreenShown() {
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        // This simulates the user leaving during the delay: the first splash is finished and torn
        // down before its time has run out.
        left.get().finish();
        left.pause().stop().destroy();
        ActivityController<SplashActivity> turned = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate replaces the activity as a rotation does, and turned.get() now returns the new
        // instance.
        turned.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        // Each getNextStartedActivity call removes one recorded launch, so the loop counts them
        // until none is left. Exactly one is expected, so neither the left splash nor the
        // recreation may add a second.
        int opened = 0;
        while (shadowOf(turned.get()).getNextStartedActivity() != null) opened++;
        assertEquals(1, opened);
        assertTrue(turned.get().isFinishing());
    }
}
