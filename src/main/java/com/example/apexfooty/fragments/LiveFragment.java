/*
 * Shows live fixtures from getLiveFixtures("all") in a FixtureAdapter. It uses a shimmer skeleton
 * for the first load and for retries, plus pull-to-refresh and a repeat every 30 seconds while
 * resumed. fetchLiveMatches is the single entry point: its callback hides the shimmer and stops
 * the spinner, then either updateUI chooses the list or the empty state and stamps the time, or
 * showError runs. isFragmentActive is set in onResume and cleared in onPause and onDestroyView,
 * and it gates the self-rescheduling runnable together with removeCallbacks.
 */
package com.example.apexfooty.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.example.apexfooty.adapters.FixtureAdapter;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.response.FixturesResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LiveFragment — dedicated full-screen live matches page.
 *
 * DESIGN NOTES:
 *   - Auto-refreshes every 30s while resumed (Handler)
 *   - Dedicated shimmer skeleton
 *   - Pull-to-refresh
 */
public class LiveFragment extends Fragment {

    /**
     * In milliseconds for postDelayed. The first automatic fetch comes one interval after resume,
     * since onViewCreated has already fetched.
     */
    private static final long REFRESH_INTERVAL = 30_000; // 30 seconds

    // ── Views ──────────────────────────────────────────────────────────
    private RecyclerView      rvLiveMatches;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;
    private View               shimmerContainer;
    private TextView           tvLiveCount;
    private TextView           tvLastUpdated;

    // ── State ──────────────────────────────────────────────────────────
    private FixtureAdapter liveAdapter;
    /**
     * Bound to the main looper, so the runnable and the view updates it triggers run on the UI
     * thread.
     */
    private final Handler  autoRefreshHandler = new Handler(Looper.getMainLooper());
    private boolean        isFragmentActive   = false;

    private final Runnable autoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // The flag stops a run that was already dequeued from fetching or rescheduling after
            // the fragment pauses.
            if (isFragmentActive) {
                fetchLiveMatches(false);
                // The next run is scheduled as soon as the request starts, not when it returns, so
                // fetches stay 30 seconds apart however slow the replies are.
                autoRefreshHandler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The first load uses the shimmer. Later automatic and pull refreshes keep the current
        // content visible.
        fetchLiveMatches(true);
    }

    private void initViews(View v) {
        rvLiveMatches    = v.findViewById(R.id.rv_live_matches);
        swipeRefresh     = v.findViewById(R.id.swipe_refresh_live);
        layoutEmpty      = v.findViewById(R.id.layout_empty_live);
        layoutError      = v.findViewById(R.id.layout_error_live);
        shimmerContainer = v.findViewById(R.id.shimmer_live_full);
        tvLiveCount      = v.findViewById(R.id.tv_live_count_full);
        tvLastUpdated    = v.findViewById(R.id.tv_last_updated);

        // The adapter starts empty and is refilled through updateData on each successful reply.
        liveAdapter = new FixtureAdapter(new ArrayList<>(), false);
        rvLiveMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLiveMatches.setAdapter(liveAdapter);
        rvLiveMatches.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.live_red, R.color.accent_gold);
        // Passes false because the swipe spinner already shows progress.
        swipeRefresh.setOnRefreshListener(() -> fetchLiveMatches(false));

        // Retry button in error state
        View btnRetry = v.findViewById(R.id.btn_retry_live);
        if (btnRetry != null) {
            btnRetry.setOnClickListener(view -> fetchLiveMatches(true));
        }
    }

    private void fetchLiveMatches(boolean showShimmer) {
        // Without the shimmer, the list, empty or error layout stays on screen until the reply
        // replaces it.
        if (showShimmer && shimmerContainer != null) {
            shimmerContainer.setVisibility(View.VISIBLE);
            rvLiveMatches.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
        }

        ApiClient.getApiService(getContext())
                .getLiveFixtures("all")
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // A reply is applied whenever the view exists, also before the first
                        // onResume or while paused, so the shimmer does not wait for the next
                        // refresh.
                        if (getView() == null) return;

                        if (shimmerContainer != null) shimmerContainer.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);

                        // The response list may be null, and updateUI treats null as no live
                        // matches.
                        if (response.isSuccessful() && response.body() != null) {
                            updateUI(response.body().response);
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        if (getView() == null) return;
                        if (shimmerContainer != null) shimmerContainer.setVisibility(View.GONE);
                        swipeRefresh.setRefreshing(false);
                        showError();
                    }
                });
    }

    private void updateUI(List<Fixture> live) {
        // A null or empty list shows the empty layout, and the counter reads "0 Live".
        if (live == null || live.isEmpty()) {
            rvLiveMatches.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            if (tvLiveCount != null) tvLiveCount.setText("0 Live");
        } else {
            liveAdapter.updateData(live);
            rvLiveMatches.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);
            // The count is the number of fixtures in this reply. For example, 7 fixtures gives "7
            // Live Now".
            if (tvLiveCount != null) tvLiveCount.setText(live.size() + " Live Now");
        }

        // Show last updated time
        if (tvLastUpdated != null) {
            // 24-hour time in the default locale, for example "Updated 14:05:09". Only successful
            // replies reach this point, so errors keep the last success time.
            String time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    .format(new Date());
            tvLastUpdated.setText("Updated " + time);
        }
    }

    private void showError() {
        rvLiveMatches.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    // ── Lifecycle ───────────────────────────────────────────────────────
    @Override
    public void onResume() {
        super.onResume();
        isFragmentActive = true;
        // postDelayed rather than post, so resuming does not fetch immediately.
        autoRefreshHandler.postDelayed(autoRefreshRunnable, REFRESH_INTERVAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentActive = false;
        // Removes the pending run so that no fetch starts while the fragment is paused.
        autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFragmentActive = false;
        // Repeats the cleanup in case the view is destroyed, so no pending run outlives the view.
        autoRefreshHandler.removeCallbacks(autoRefreshRunnable);
    }
}
