/*
 * Draws one card per World Cup group, inflating each card and its team rows by hand into
 * container_groups rather than through the RecyclerView. loadData shows the shimmer and requests
 * standings for the league and season in Constants; a non-empty reply goes to bindGroups.
 * bindGroups clears the container and rebuilds it from the nested league tables. It also decides
 * at its end which of the container, the empty layout and the error layout is visible. Refresh and
 * retry both rerun the same request.
 */
package com.example.apexfooty.fragments.wc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WcGroupsFragment extends Fragment {

    /* ── Views ── */
    private RecyclerView       recyclerView;
    /**
     * The shimmer may be missing from the layout; showShimmer and stopShimmer check for null.
     */
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;

    /* ── State ── */
    private boolean dataLoaded = false;

    /* ─────────────────────────────────────────
       LIFECYCLE
    ───────────────────────────────────────── */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wc_groups, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_wc_groups);
        shimmer      = view.findViewById(R.id.shimmer_wc_groups);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_wc_groups);
        layoutEmpty  = view.findViewById(R.id.layout_empty_wc_groups);
        layoutError  = view.findViewById(R.id.layout_error_wc_groups);

        // The RecyclerView is given a layout manager here, while the cards are drawn into
        // container_groups and bindGroups keeps the list hidden.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.wc_gold, R.color.primary_green);
        swipeRefresh.setOnRefreshListener(this::loadData);

        View retryBtn = view.findViewById(R.id.btn_retry_wc_groups);
        if (retryBtn != null) retryBtn.setOnClickListener(v -> loadData());

        // A recreated view has an empty container_groups, so every view loads.
        loadData();
    }

    /* ─────────────────────────────────────────
       DATA
    ───────────────────────────────────────── */
    private void loadData() {
        // Before each request, showShimmer hides the list, the empty layout and the error layout.
        showShimmer();

        // League 1 (World Cup), season 2026
        ApiClient.getApiService(getContext())
                .getStandings(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                .enqueue(new Callback<StandingsResponse>() {
                    @Override
                    public void onResponse(Call<StandingsResponse> call,
                                           Response<StandingsResponse> response) {
                        // The view can be gone while the fragment is still added; the next view
                        // loads again.
                        if (!isAdded() || getView() == null) return;
                        // Loading ends before the reply is checked, so the shimmer stops on both
                        // the data path and the empty path.
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // The flag is set for any HTTP response, a successful but empty one too.
                        dataLoaded = true;

                        // A failed status or an empty list counts as empty, not as an error.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            List<Standing> groups = response.body().response;
                            // The getView check above is what bindGroups relies on when it calls
                            // requireView.
                            bindGroups(groups);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<StandingsResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        layoutError.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Inflates one card per group table from the API response.
     */
    private void bindGroups(List<Standing> groups) {
        // requireView is valid here because the callback has already checked getView. If the
        // layout has no container, nothing is drawn and the empty or error layouts keep their
        // state.
        ViewGroup container = requireView().findViewById(R.id.container_groups);
        if (container == null) return;
        // The container is cleared first, so a refresh replaces the cards instead of adding a
        // second set.
        container.removeAllViews();

        for (Standing standing : groups) {
            // Each element of league.standings is one group's table, and a Standing with no league
            // or no tables adds nothing.
            if (standing.league == null || standing.league.standings == null) continue;
            for (List<Standing.StandingEntry> groupTable : standing.league.standings) {
                // Null or empty tables are skipped, so no card ever shows without rows.
                if (groupTable == null || groupTable.isEmpty()) continue;

                // Inflate group card
                View card = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_wc_group_card, container, false);

                TextView tvGroupName   = card.findViewById(R.id.tv_group_name);
                // Team rows go into this inner container of the card, not into the outer
                // container.
                ViewGroup tableContainer = card.findViewById(R.id.container_group_table);

                // The group label comes from the first team's entry and falls back to "Group" when
                // that entry has none.
                String groupName = groupTable.get(0).group != null
                        ? groupTable.get(0).group : "Group";
                tvGroupName.setText(groupName);

                // Each team row
                for (Standing.StandingEntry entry : groupTable) {
                    // attachToRoot is false, so the row takes its layout params from
                    // tableContainer but is only added by the explicit addView below.
                    View row = LayoutInflater.from(getContext())
                            .inflate(R.layout.item_wc_group_row, tableContainer, false);

                    TextView tvRank    = row.findViewById(R.id.tv_rank);
                    TextView tvTeam    = row.findViewById(R.id.tv_team_name);
                    TextView tvPlayed  = row.findViewById(R.id.tv_played);
                    TextView tvWon     = row.findViewById(R.id.tv_won);
                    TextView tvDraw    = row.findViewById(R.id.tv_draw);
                    TextView tvLost    = row.findViewById(R.id.tv_lost);
                    TextView tvGD      = row.findViewById(R.id.tv_gd);
                    TextView tvPoints  = row.findViewById(R.id.tv_points);

                    // Each row's TextView is optional in the row layout and is filled only when
                    // present.
                    if (tvRank   != null) tvRank.setText(String.valueOf(entry.rank));
                    // When the team is null, the team name keeps the row layout's default text.
                    if (tvTeam   != null && entry.team != null)
                        tvTeam.setText(entry.team.name);
                    // Played, won, drawn and lost come from entry.all, the team's overall record.
                    if (tvPlayed != null) tvPlayed.setText(String.valueOf(entry.all.played));
                    if (tvWon    != null) tvWon.setText(String.valueOf(entry.all.win));
                    if (tvDraw   != null) tvDraw.setText(String.valueOf(entry.all.draw));
                    if (tvLost   != null) tvLost.setText(String.valueOf(entry.all.lose));
                    if (tvGD     != null)
                        tvGD.setText(String.valueOf(entry.goalsDiff));
                    if (tvPoints != null) tvPoints.setText(String.valueOf(entry.points));

                    // Highlight top 2
                    if (entry.rank <= 2) {
                        // Only ranks 1 and 2 are tinted; rank 3, for example, keeps the row
                        // layout's own background.
                        row.setBackgroundColor(
                                getResources().getColor(R.color.gradient_green_start, null));
                    }

                    tableContainer.addView(row);
                }

                // The card is added only after all its rows, so each card arrives complete.
                container.addView(card);
            }
        }

        // The empty layout shows when every table was skipped and no card was added.
        recyclerView.setVisibility(View.GONE);
        // The container is shown even when it ended up empty; the next line puts the empty message
        // beside it in that case.
        container.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(container.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // The error layout is hidden after every bind.
        layoutError.setVisibility(View.GONE);
    }

    /* ─────────────────────────────────────────
       HELPERS
    ───────────────────────────────────────── */
    private void showShimmer() {
        // Starts and shows the shimmer when the layout has one.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void stopShimmer() {
        // Stops and hides the shimmer only when the layout has one.
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }
}
