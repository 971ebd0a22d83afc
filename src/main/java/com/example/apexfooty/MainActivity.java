/*
 * Hosts the main screen, where a side drawer and a bottom bar both pick the section fragment shown
 * in one content container. Both menus call loadFragment, which sets the custom toolbar title and
 * swaps in a new fragment instance with a fade. Drawer choices that also exist on the bottom bar
 * mark the matching bottom item as selected, so the two menus stay in step. The toolbar's search
 * and notification icons open separate activities. After layout, the bottom bar's third icon is
 * enlarged, and recreate is replaced with a faded finish-and-restart of the same intent.
 */
package com.example.apexfooty;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.apexfooty.activities.LocaleAwareActivity;
import com.example.apexfooty.activities.NotificationsActivity;
import com.example.apexfooty.activities.SearchActivity;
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

/**
 * Registered as the drawer's item listener in onCreate, so every drawer tap arrives in
 * onNavigationItemSelected.
 */
public class MainActivity extends LocaleAwareActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private BottomNavigationView bottomNav;
    private NavigationView navigationView;
    private Toolbar toolbar;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Setup Toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The built-in title is hidden so that only toolbarTitle shows the section name set
            // by loadFragment.
            getSupportActionBar().setDisplayShowTitleEnabled(false); // Custom title text view
        }
        toolbarTitle = findViewById(R.id.tv_toolbar_title);

        // Setup Drawer
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        bottomNav = findViewById(R.id.bottom_nav);

        // The toggle draws the hamburger icon on the toolbar and opens or closes the drawer;
        // syncState makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // Toolbar icons — open Search and Notifications on tap
        ImageView ivSearch = findViewById(R.id.iv_search);
        ImageView ivNotifications = findViewById(R.id.iv_notifications);
        // The icons are looked up by id and may be absent from the layout, in which case no
        // listener is attached and nothing fails.
        if (ivSearch != null)
            ivSearch.setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        if (ivNotifications != null)
            ivNotifications.setOnClickListener(
                    v -> startActivity(new Intent(this, NotificationsActivity.class)));

        bottomNav.setItemIconTintList(null); // Allow using local multi-color tintless icons
        // Each tap builds a fresh fragment instance. Returning true for every item, even an
        // unmatched id, marks the tapped item as selected without changing the fragment.
        bottomNav.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            if (itemId == R.id.nav_home) {
                loadFragment(new HomeFragment(), getString(R.string.menu_home));
            } else if (itemId == R.id.nav_live) {
                loadFragment(new LiveFragment(), getString(R.string.menu_live));
            } else if (itemId == R.id.nav_football) {
                loadFragment(new FootballFragment(), getString(R.string.menu_football));
            } else if (itemId == R.id.nav_worldcup) {
                loadFragment(new WorldCupFragment(), getString(R.string.menu_worldcup));
            } else if (itemId == R.id.nav_favorites) {
                loadFragment(new FavoritesFragment(), getString(R.string.menu_favorites));
            }
            return true;
        });
        // Enlarge WorldCup icon after menu is inflated
        bottomNav.post(() -> enlargeWorldCupIcon());

        // Only on a fresh start: after a restore, the fragment manager puts back the fragment that
        // was already in the container, so loading another here would replace it.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment(), getString(R.string.menu_home));
            // Only the drawer's check is set here, because the bottom bar starts with its own
            // default selection.
            navigationView.setCheckedItem(R.id.nav_home_drawer);
        }
    }

    /** Enlarge the WorldCup icon within the nav bar (index 2) by 45% */
    private void enlargeWorldCupIcon() {
        // The view-tree walk assumes a fixed structure; a wrong cast or a missing child throws,
        // which the catch below turns into a stack trace, and the icon keeps its default size.
        try {
            // BottomNavigationMenuView is the first child of BottomNavigationView
            ViewGroup menuView = (ViewGroup) bottomNav.getChildAt(0);
            // WorldCup item is the third child of the menu view
            ViewGroup worldcupItem = (ViewGroup) menuView.getChildAt(2);
            // Find ImageView inside the item
            for (int i = 0; i < worldcupItem.getChildCount(); i++) {
                View child = worldcupItem.getChildAt(i);
                if (child instanceof ImageView) {
                    ImageView icon = (ImageView) child;
                    ViewGroup.LayoutParams lp = icon.getLayoutParams();
                    // A fixed size is scaled: a 24 px height becomes (int)(24 * 1.45) = 34 px,
                    // because the cast truncates 34.8.
                    if (lp.height > 0) {
                        lp.height = (int)(lp.height * 1.45f);
                        lp.width  = (int)(lp.width  * 1.45f);
                    } else {
                        // WRAP_CONTENT — set explicit size
                        int px = (int)(36 * getResources().getDisplayMetrics().density);
                        lp.width = px; lp.height = px;
                    }
                    icon.setLayoutParams(lp);
                    // FIT_CENTER scales the drawable into the larger bounds while keeping its
                    // aspect ratio.
                    icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    break;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Shared by both menus and the first launch: it sets the title first, then replaces the
     * container's fragment.
     */
    private void loadFragment(Fragment fragment, String title) {
        toolbarTitle.setText(title);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The four resources are the enter, exit, pop-enter and pop-exit animations, so switching
        // sections cross-fades.
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        // No back-stack entry is added, so Back never returns to the previous section; it goes to
        // onBackPressed and leaves the activity.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
    }

    /** Navigates to a section by selecting its BottomNav item */
    public void navigateTo(int navItemId) {
        // Selecting the item runs the bottom bar's listener from onCreate, which loads that
        // section's fragment and title.
        bottomNav.setSelectedItemId(navItemId);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only drawer ids that have a bottom-bar twin also move the bottom selection; standings,
        // leagues, teams, top scorers, transfers and settings leave it unchanged.
        int id = item.getItemId();
        if (id == R.id.nav_home_drawer) {
            loadFragment(new HomeFragment(), getString(R.string.menu_home));
            bottomNav.setSelectedItemId(R.id.nav_home);
        } else if (id == R.id.nav_football_drawer) {
            loadFragment(new FootballFragment(), getString(R.string.menu_football));
            bottomNav.setSelectedItemId(R.id.nav_football);
        } else if (id == R.id.nav_worldcup_drawer) {
            loadFragment(new WorldCupFragment(), getString(R.string.menu_worldcup));
            bottomNav.setSelectedItemId(R.id.nav_worldcup);
        } else if (id == R.id.nav_live_drawer) {
            loadFragment(new LiveFragment(), getString(R.string.menu_live));
            bottomNav.setSelectedItemId(R.id.nav_live);
        } else if (id == R.id.nav_standings_drawer) {
            loadFragment(new StandingsFragment(), getString(R.string.menu_standings));
        } else if (id == R.id.nav_leagues_drawer) {
            loadFragment(new LeaguesFragment(), getString(R.string.menu_leagues));
        } else if (id == R.id.nav_teams_drawer) {
            loadFragment(new TeamsFragment(), getString(R.string.menu_teams));
        } else if (id == R.id.nav_topscorers_drawer) {
            loadFragment(new TopScorersFragment(), getString(R.string.menu_top_scorers));
        } else if (id == R.id.nav_transfers_drawer) {
            loadFragment(new TransfersFragment(), getString(R.string.menu_transfers));
        } else if (id == R.id.nav_favorites_drawer) {
            loadFragment(new FavoritesFragment(), getString(R.string.menu_favorites));
            bottomNav.setSelectedItemId(R.id.nav_favorites);
        } else if (id == R.id.nav_settings_drawer) {
            loadFragment(new SettingsFragment(), getString(R.string.menu_settings));
        }
        
        // The drawer closes after any tap, including an id that matched no branch.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /** Smooth recreate — fades out old activity, fades in new one with the new locale/theme. */
    @Override
    public void recreate() {
        // The activity finishes and is started again with its own intent, so onCreate runs anew,
        // the base class rereads the locale and dark-mode setting, and the screen opens on the
        // home section.
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(getIntent());
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
