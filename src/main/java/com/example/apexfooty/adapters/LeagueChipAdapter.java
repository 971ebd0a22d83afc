/*
 * Shows one chip per league, each taken from an int array in the given list. Only index 1 of an
 * array is read, as a string resource id for the chip text.
 */
package com.example.apexfooty.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.apexfooty.R;

import java.util.List;

/**
 * LeagueChipAdapter - Shows league chips
 */
public class LeagueChipAdapter
        extends RecyclerView.Adapter<LeagueChipAdapter.ChipVH> {

    /**
     * Each array needs at least two entries, or binding throws on index 1.
     */
    private final List<int[]> leagues; // index 1 holds the name's string resource id

    public LeagueChipAdapter(List<int[]> leagues) {
        this.leagues = leagues;
    }

    @NonNull
    @Override
    public ChipVH onCreateViewHolder(@NonNull ViewGroup p,
                                      int t) {
        View v = LayoutInflater.from(p.getContext())
                .inflate(
                        R.layout.item_league_chip, p, false);
        return new ChipVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChipVH h, int i) {
        int[] league = leagues.get(i);
        // setText with an int treats it as a resource id, so the value must name a string
        // resource, not a number to display.
        h.tvName.setText(league[1]);
    }

    @Override
    public int getItemCount() {
        // The list is not null-checked, so the constructor must receive one.
        return leagues.size();
    }

    static class ChipVH
            extends RecyclerView.ViewHolder {
        TextView tvName;
        ChipVH(@NonNull View v) {
            super(v);
            tvName = v.findViewById(R.id.tv_chip_name);
        }
    }
}
