/*
 * Shows World Cup player rankings for a fixed league and season in a vertical list. Four tabs
 * choose between goals, assists, yellow cards and red cards. A tab tap stores the choice in
 * selectedTab, recolours the tabs and calls loadData, which picks the matching endpoint and shares
 * one callback across all four. The callback drops replies for any tab other than the current one,
 * then shows the list, the empty panel or the error panel. The nested adapter keeps the stat type
 * next to the player list, so each row shows the figure that fits the chosen tab.
 */
package com.example.apexfooty.fragments.wc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.TopScorersResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WcTopScorersFragment extends Fragment {

    private RecyclerView       recyclerView;
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefresh;
    private TopScorersAdapter  adapter;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;

    // Tab selection
    private int   selectedTab = 0; // 0=Goals, 1=Assists, 2=YellowCards, 3=RedCards
    /**
     * The tab views are optional in the layout. Every use checks them for null, so a missing tab
     * simply gets no listener and no colouring.
     */
    private View  tabGoals, tabAssists, tabYellow, tabRed;

    /**
     * Set only by a response that arrives.
     */
    private boolean dataLoaded = false;

    /**
     * Only inflates the layout. The child views are looked up in onViewCreated once the hierarchy
     * exists.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wc_topscorers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView  = view.findViewById(R.id.rv_topscorers);
        shimmer       = view.findViewById(R.id.shimmer_topscorers);
        swipeRefresh  = view.findViewById(R.id.swipe_refresh_topscorers);
        layoutEmpty   = view.findViewById(R.id.layout_empty_topscorers);
        layoutError   = view.findViewById(R.id.layout_error_topscorers);

        tabGoals  = view.findViewById(R.id.tab_goals);
        tabAssists = view.findViewById(R.id.tab_assists);
        tabYellow  = view.findViewById(R.id.tab_yellow);
        tabRed     = view.findViewById(R.id.tab_red);

        // The starting stat type 0 matches the default selectedTab, so rows bound on the goals tab
        // read goal totals.
        adapter = new TopScorersAdapter(new ArrayList<>(), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        // Up to 20 rows scrolled off screen stay bound, so scrolling back to them skips binding.
        recyclerView.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.wc_gold);
        swipeRefresh.setOnRefreshListener(this::loadData);

        View btnRetry = view.findViewById(R.id.btn_retry_topscorers);
        // Retry is optional in the layout and reloads whichever tab is currently selected.
        if (btnRetry != null) btnRetry.setOnClickListener(v -> loadData());

        // Tab listeners
        if (tabGoals  != null) tabGoals.setOnClickListener(v  -> switchTab(0));
        // Each listener passes a fixed index from 0 to 3. These are the only values the switch in
        // loadData turns into a request.
        if (tabAssists != null) tabAssists.setOnClickListener(v -> switchTab(1));
        if (tabYellow  != null) tabYellow.setOnClickListener(v  -> switchTab(2));
        if (tabRed     != null) tabRed.setOnClickListener(v     -> switchTab(3));

        // Runs before the first load, so the default goals tab is highlighted from the start.
        updateTabColors();

        // The adapter above is new and empty, so every view loads the selected tab, a recreated
        // one too.
        loadData();
    }

    /**
     * Order matters: selectedTab must change before loadData, so that the captured tab and the
     * chosen endpoint both match the new tab. Tapping the tab that is already selected still
     * reloads it.
     */
    private void switchTab(int tab) {
        selectedTab = tab;
        updateTabColors();
        loadData();
    }

    /**
     * Walks the four tabs by index. The tab whose index equals selectedTab gets the selected chip
     * and dark text, and the rest get the unselected look. With selectedTab 2, tabYellow is
     * highlighted and the other three are reset. Text colour is applied only to tabs that are
     * TextViews, and it is resolved with no theme.
     */
    private void updateTabColors() {
        View[] tabs = {tabGoals, tabAssists, tabYellow, tabRed};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setBackgroundResource(i == selectedTab
                        ? R.drawable.bg_league_chip_selected
                        : R.drawable.bg_league_chip_unselected);
                if (tabs[i] instanceof TextView) {
                    ((TextView) tabs[i]).setTextColor(
                            getResources().getColor(
                                    i == selectedTab
                                            ? R.color.primary_dark
                                            : R.color.text_secondary, null));
                }
            }
        }
    }

    private void loadData() {
        showShimmer();
        // Captures the tab this request is for, and both callbacks compare it with the live
        // selectedTab. If the user moves from goals to assists before the goals reply lands, tab
        // is 0 while selectedTab is 1. The goals reply is ignored, and the shimmer runs on until
        // the assists reply arrives.
        final int tab = selectedTab;
        Callback<TopScorersResponse> callback =
                new Callback<TopScorersResponse>() {
                    @Override
                    public void onResponse(Call<TopScorersResponse> call,
                                           Response<TopScorersResponse> response) {
                        // The response can arrive after the fragment is detached. Without this
                        // check, getResources and the view calls below would run on a fragment
                        // with no host. A reply for a tab that is no longer selected is dropped.
                        if (!isAdded() || tab != selectedTab) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        dataLoaded = true;
                        // A failed status, a missing body, or a null or empty list shows the empty
                        // panel. Only transport or conversion failures take onFailure.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            // The current tab is the one the request was made for (checked above).
                            adapter.updateData(response.body().response, selectedTab);
                            recyclerView.setVisibility(View.VISIBLE);
                            layoutEmpty.setVisibility(View.GONE);
                            layoutError.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            // The error panel is already hidden by showShimmer.
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailure(Call<TopScorersResponse> call,
                                          Throwable t) {
                        // The error panel appears over the state left by showShimmer, which has
                        // already hidden the list and the empty panel. A failure for a tab that is
                        // no longer selected is dropped.
                        if (!isAdded() || tab != selectedTab) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        layoutError.setVisibility(View.VISIBLE);
                    }
                };

        // Every case uses the same league and season and differs only in the endpoint. One
        // callback can serve all four because each call returns TopScorersResponse.
        switch (selectedTab) {
            case 0: ApiClient.getApiService(getContext())
                    .getTopScorers(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                    .enqueue(callback); break;
            case 1: ApiClient.getApiService(getContext())
                    .getTopAssists(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                    .enqueue(callback); break;
            case 2: ApiClient.getApiService(getContext())
                    .getTopYellowCards(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                    .enqueue(callback); break;
            case 3: ApiClient.getApiService(getContext())
                    .getTopRedCards(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                    .enqueue(callback); break;
        }
    }

    /**
     * Puts the screen into its loading state: the shimmer shows when present, and the list, empty
     * and error panels are hidden, so the callbacks only need to reveal one of them.
     */
    private void showShimmer() {
        if (shimmer != null) {
            shimmer.startShimmer();
            shimmer.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Handles only the shimmer. The refresh spinner and the panels are set by the callbacks.
     */
    private void stopShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    // ── Adapter ──────────────────────────────────────────────
    static class TopScorersAdapter extends RecyclerView.Adapter<TopScorersAdapter.ScorerVH> {

        /**
         * Constructed and updated together with statType, so a rebind always reads the stat that
         * matches the current list.
         */
        private List<Player> players;
        private int statType;

        TopScorersAdapter(List<Player> players, int statType) {
            this.players = players;
            this.statType = statType;
        }

        /**
         * Replaces the list reference and the stat type, then rebinds every row without diffing.
         */
        void updateData(List<Player> newPlayers, int statType) {
            this.players  = newPlayers;
            this.statType = statType;
            notifyDataSetChanged();
        }

        @NonNull @Override
        public ScorerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_scorer, parent, false);
            return new ScorerVH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ScorerVH holder, int position) {
            // Rank comes from the list position, so rows follow the order of the response.
            // Position 0 becomes rank 1 and gets the first medal symbol, positions 1 and 2 get the
            // next two, and position 3 shows the text 4.
            Player item = players.get(position);
            int rank = position + 1;

            // Rank
            if (rank == 1) holder.tvRank.setText("🥇");
            else if (rank == 2) holder.tvRank.setText("🥈");
            else if (rank == 3) holder.tvRank.setText("🥉");
            else holder.tvRank.setText(String.valueOf(rank));

            // Player info
            if (item.player != null) {
                holder.tvName.setText(item.player.name);
                holder.tvNationality.setText(item.player.nationality != null
                        ? item.player.nationality : "");
                // The photo is cropped to a circle, and the placeholder shows until it has loaded.
                Glide.with(holder.itemView.getContext())
                        .load(item.player.photo)
                        .circleCrop()
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(holder.ivPhoto);
            } else {
                // A reused row is blanked as a fresh one when the player info is missing.
                holder.tvName.setText("");
                holder.tvNationality.setText("");
                Glide.with(holder.itemView.getContext()).clear(holder.ivPhoto);
            }

            // Stats
            if (item.statistics != null && !item.statistics.isEmpty()) {
                // Only the first statistics entry is read, and any further entries for the player
                // are not shown.
                Player.PlayerStats stats = item.statistics.get(0);

                // Team
                if (stats.team != null) {
                    holder.tvTeam.setText(stats.team.name);
                    Glide.with(holder.itemView.getContext())
                            .load(stats.team.logo)
                            .placeholder(R.drawable.ic_team_placeholder)
                            .into(holder.ivTeamLogo);
                } else {
                    // Blanked so that a recycled row does not keep the previous team's name or
                    // logo.
                    holder.tvTeam.setText("");
                    Glide.with(holder.itemView.getContext()).clear(holder.ivTeamLogo);
                }

                // Stat value
                String statValue = "0";
                // The defaults are overwritten only when the group that statType needs is present.
                // With statType 1 and goals.assists null, the value stays "0". With assists of 5,
                // it becomes "5" and the label "Assists".
                String statLabel = "Goals";
                if (statType == 0 && stats.goals != null) {
                    statValue = stats.goals.total != null
                            ? String.valueOf(stats.goals.total) : "0";
                    statLabel = "Goals";
                } else if (statType == 1 && stats.goals != null) {
                    statValue = stats.goals.assists != null
                            ? String.valueOf(stats.goals.assists) : "0";
                    statLabel = "Assists";
                } else if (statType == 2 && stats.cards != null) {
                    statValue = String.valueOf(stats.cards.yellow);
                    statLabel = "Yellow";
                } else if (statType == 3 && stats.cards != null) {
                    statValue = String.valueOf(stats.cards.red);
                    statLabel = "Red";
                }
                holder.tvStatValue.setText(statValue);
                holder.tvStatLabel.setText(statLabel);

                // Apps
                if (stats.games != null) {
                    // A missing appearances count reads as 0, giving "0 apps". A count of 7 gives
                    // "7 apps".
                    holder.tvApps.setText(
                            (stats.games.appearances != null ? stats.games.appearances : 0)
                                    + " apps");
                } else {
                    // Cleared so that a reused row does not keep another player's count.
                    holder.tvApps.setText("");
                }
            } else {
                // A reused row is blanked as a fresh one when the statistics are missing.
                holder.tvTeam.setText("");
                Glide.with(holder.itemView.getContext()).clear(holder.ivTeamLogo);
                holder.tvStatValue.setText("");
                holder.tvStatLabel.setText("");
                holder.tvApps.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return players != null ? players.size() : 0;
        }

        /**
         * Looks up the nine child views once per inflated row, so binding does not search the view
         * tree again.
         */
        static class ScorerVH extends RecyclerView.ViewHolder {
            TextView  tvRank, tvName, tvNationality, tvTeam;
            TextView  tvStatValue, tvStatLabel, tvApps;
            ImageView ivPhoto, ivTeamLogo;

            ScorerVH(@NonNull View v) {
                super(v);
                tvRank        = v.findViewById(R.id.tv_scorer_rank);
                tvName        = v.findViewById(R.id.tv_scorer_name);
                tvNationality = v.findViewById(R.id.tv_scorer_nationality);
                tvTeam        = v.findViewById(R.id.tv_scorer_team);
                tvStatValue   = v.findViewById(R.id.tv_scorer_stat_value);
                tvStatLabel   = v.findViewById(R.id.tv_scorer_stat_label);
                tvApps        = v.findViewById(R.id.tv_scorer_apps);
                ivPhoto       = v.findViewById(R.id.iv_scorer_photo);
                ivTeamLogo    = v.findViewById(R.id.iv_scorer_team_logo);
            }
        }
    }
}
