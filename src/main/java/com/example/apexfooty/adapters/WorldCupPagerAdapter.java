/*
 * Gives ViewPager2 the World Cup pages, creating a new fragment for each position from 0 to 4:
 * fixtures, groups, standings, teams, then top scorers.
 */
package com.example.apexfooty.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.apexfooty.fragments.wc.WcFixturesFragment;
import com.example.apexfooty.fragments.wc.WcGroupsFragment;
import com.example.apexfooty.fragments.wc.WcStandingsFragment;
import com.example.apexfooty.fragments.wc.WcTeamsFragment;
import com.example.apexfooty.fragments.wc.WcTopScorersFragment;

/**
 * The five World Cup tabs, in the order of WorldCupFragment's tab titles.
 */
public class WorldCupPagerAdapter extends FragmentStateAdapter {

    public WorldCupPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Positions 0 to 3 have their own case. The default handles 4, the only other position
        // getItemCount allows.
        switch (position) {
            case 0:  return new WcFixturesFragment();
            case 1:  return new WcGroupsFragment();
            case 2:  return new WcStandingsFragment();
            case 3:  return new WcTeamsFragment();
            default: return new WcTopScorersFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must equal the number of pages createFragment can return. A larger count would show
        // extra top-scorer pages through the default case.
        return 5;
    }
}
