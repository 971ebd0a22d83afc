/*
 * Shows the World Cup standings as one flat list, reusing StandingsFragment.StandingsAdapter.
 * loadData resets to the shimmer state and requests standings for the league and season in
 * Constants. On a non-empty reply it flattens every group table into String headers, each followed
 * by that group's entries, and attaches a new adapter. Refresh and retry run the same path, so
 * each successful load replaces the adapter rather than updating it. Network failures show the
 * error layout, while failed or empty replies show the empty layout.
 */
package com.example.apexfooty.fragments.wc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.fragments.StandingsFragment;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WcStandingsFragment extends Fragment {

    private RecyclerView       recyclerView;
    /**
     * The shimmer may be absent from the layout, so every use of it checks for null.
     */
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;

    /* ── State ── */
    private boolean dataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wc_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab uses the same fragment_wc_tab layout and view ids as the fixtures tab.
        recyclerView = view.findViewById(R.id.rv_wc_tab);
        shimmer      = view.findViewById(R.id.shimmer_wc_tab);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_wc_tab);
        layoutEmpty  = view.findViewById(R.id.layout_empty_wc_tab);
        layoutError  = view.findViewById(R.id.layout_error_wc_tab);

        // The adapter is attached in loadData once a reply with tables arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        // Only one colour is given, so the refresh spinner does not cycle colours.
        swipeRefresh.setColorSchemeResources(R.color.wc_gold);
        // A swipe reruns the full load, so the shimmer covers the list while it refreshes.
        swipeRefresh.setOnRefreshListener(this::loadData);

        View retryBtn = view.findViewById(R.id.btn_retry_wc_tab);
        if (retryBtn != null) retryBtn.setOnClickListener(v -> loadData());

        // Like the other tabs, the request runs once per view, as a recreated view has no adapter.
        loadData();
    }

    private void loadData() {
        // Resets to the loading state, hiding any earlier list, empty message or error.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);

        // League 1 (World Cup), season 2026
        ApiClient.getApiService(getContext())
                .getStandings(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                .enqueue(new Callback<StandingsResponse>() {
                    @Override
                    public void onResponse(Call<StandingsResponse> call,
                                           Response<StandingsResponse> response) {
                        // A reply arriving after the fragment is removed is dropped before any
                        // view is touched.
                        if (!isAdded()) return;
                        stopShimmer();
                        // Clears the spinner for swipe, retry and first loads alike.
                        swipeRefresh.setRefreshing(false);
                        // Set before the body check, so an empty reply also counts as loaded.
                        dataLoaded = true;
                        // A failed status, a missing body or an empty list goes to the empty
                        // layout rather than the error layout.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            // The same flat list StandingsFragment shows: a String header per
                            // group, followed by that group's rows.
                            List<Object> flat = new ArrayList<>();
                            // For example, one Standing holding two four-team tables gives 10
                            // items: a header, 4 entries, a header, 4 entries.
                            for (Standing standing : response.body().response) {
                                // A Standing with no league or no tables adds nothing to the list.
                                if (standing.league == null || standing.league.standings == null) continue;
                                for (List<Standing.StandingEntry> group : standing.league.standings) {
                                    // Empty tables add no header, so no header ever appears
                                    // without rows.
                                    if (group == null || group.isEmpty()) continue;
                                    // The header text is the first entry's group and falls back to
                                    // "Group" when it is null.
                                    flat.add(group.get(0).group != null ? group.get(0).group : "Group");
                                    flat.addAll(group);
                                }
                            }
                            // Each successful load builds a new adapter over the new list; the
                            // previous adapter is dropped.
                            recyclerView.setAdapter(new StandingsFragment.StandingsAdapter(flat));
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            // The empty layout shows here, and the list stays hidden from
                            // loadData's reset.
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<StandingsResponse> call, Throwable t) {
                        // Failures follow the same isAdded guard and end in the error layout.
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        layoutError.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Stops and hides the shimmer only when the layout has one.
     */
    private void stopShimmer() {
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }
}
