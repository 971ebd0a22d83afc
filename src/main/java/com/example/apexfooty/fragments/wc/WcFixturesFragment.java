/*
 * Shows the World Cup fixtures as one tab of the pager, listing them in a FixtureAdapter. loadData
 * is the single entry point, called on view creation, on pull-to-refresh and from the retry
 * button. It hides everything but the shimmer and requests fixtures for the league and season held
 * in Constants through the Retrofit service. The asynchronous callback then shows one of the list,
 * the empty layout or the error layout, and each branch checks isAdded first.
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
import com.example.apexfooty.adapters.FixtureAdapter;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WcFixturesFragment extends Fragment {

    /* ── Views ── */
    private RecyclerView       recyclerView;
    /**
     * The shimmer may be absent from the layout, so every use of it checks for null; the other
     * views are used unchecked.
     */
    private ShimmerFrameLayout shimmer;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;

    /* ── Adapter ── */
    private FixtureAdapter adapter;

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
        return inflater.inflate(R.layout.fragment_wc_tab, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rv_wc_tab);
        shimmer      = view.findViewById(R.id.shimmer_wc_tab);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_wc_tab);
        layoutEmpty  = view.findViewById(R.id.layout_empty_wc_tab);
        layoutError  = view.findViewById(R.id.layout_error_wc_tab);

        // The adapter starts with an empty list, and loadData fills it through updateData.
        adapter = new FixtureAdapter(new ArrayList<>(), false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // This tells RecyclerView that its own size does not depend on the item count, so content
        // changes do not force a relayout of the list's parent.
        recyclerView.setHasFixedSize(true);

        swipeRefresh.setColorSchemeResources(R.color.wc_gold, R.color.primary_green);
        // A swipe reuses loadData, so the shimmer also shows during a pull-to-refresh.
        swipeRefresh.setOnRefreshListener(this::loadData);

        View retryBtn = view.findViewById(R.id.btn_retry_wc_tab);
        if (retryBtn != null) retryBtn.setOnClickListener(v -> loadData());

        // The adapter above is new and empty, so every view loads, a recreated one too.
        loadData();
    }

    /**
     * Resets the screen to the loading state before each request, so a stale list, empty message
     * or error from an earlier load is hidden.
     */
    private void loadData() {
        if (shimmer != null) {
            shimmer.startShimmer();
            shimmer.setVisibility(View.VISIBLE);
        }
        recyclerView.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);

        // League 1 (World Cup), season 2026
        ApiClient.getApiService(getContext())
                .getFixturesByLeague(Constants.WORLD_CUP_LEAGUE_ID, Constants.WORLD_CUP_SEASON)
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // A reply can arrive after the fragment has been removed, and views and
                        // context must not be touched then.
                        if (!isAdded()) return;
                        stopShimmer();
                        // Clears the refresh spinner whether the load came from a swipe, from the
                        // retry button or from view creation.
                        swipeRefresh.setRefreshing(false);
                        // The flag is set on any HTTP response, even an empty or unsuccessful one,
                        // but never on a network failure.
                        dataLoaded = true;
                        // A failed status, a missing body or an empty list all fall to the empty
                        // layout; only a network failure reaches onFailure and the error layout.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            adapter.updateData(response.body().response);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        // The same isAdded guard applies to failures that arrive after the
                        // fragment is removed.
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        layoutError.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Does nothing to the shimmer when the layout has none.
     */
    private void stopShimmer() {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }
}
