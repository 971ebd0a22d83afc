/*
 * Builds the home screen: live fixtures in a horizontal strip and today's fixtures in a vertical
 * list, each fetched asynchronously through the Retrofit service that ApiClient provides.
 * onViewCreated binds the views and adapters, wires the navigation clicks, then starts both
 * requests, and pull-to-refresh starts them again. Each request shows a shimmer placeholder; its
 * callbacks, guarded by isAdded, hide the placeholder and either fill an adapter or show an
 * empty-state label. When the match reminder preference is on, today's callback also gives a copy
 * of the fixtures to AlertScheduler on a background thread. HomeFixtureAdapter renders both lists,
 * choosing a score, a live minute or a kickoff time from each fixture's status.
 */
package com.example.apexfooty.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.apexfooty.MainActivity;
import com.example.apexfooty.R;
import com.example.apexfooty.activities.LeagueDetailActivity;
import com.example.apexfooty.activities.MatchDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.services.AlertScheduler;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose view fields are replaced each time the view is recreated, so callbacks write into
 * whatever views and adapters the fields hold when they run.
 */
public class HomeFragment extends Fragment {

    private RecyclerView rvLiveMatches;
    private RecyclerView rvTodayMatches;
    /**
     * Shimmer placeholders are visible only while a request is in flight. These, the count label
     * and the empty-state labels are null-checked at each use, while the recycler views and
     * swipeRefresh are used directly, so the layout must contain those three.
     */
    private ShimmerFrameLayout shimmerLive;
    private ShimmerFrameLayout shimmerToday;
    private SwipeRefreshLayout swipeRefresh;
    private TextView tvLiveCount;
    private TextView tvNoLive;
    private TextView tvNoToday;

    /**
     * Created fresh in initViews for each view, empty until a successful response calls
     * updateData.
     */
    private HomeFixtureAdapter liveAdapter;
    private HomeFixtureAdapter todayAdapter;

    // Tracks whether this view has loaded its data; cleared with the view, whose new adapters
    // start empty, so a recreated view loads again
    private boolean dataLoaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before loadData, because the load methods use the recycler views,
        // adapters and swipeRefresh that it assigns.
        initViews(view);
        setupClickListeners(view);
        // Load data once per view
        if (!dataLoaded) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this reset, a fragment coming back from the back stack with a new view would
        // still have dataLoaded set, skip loadData and leave its new adapters empty.
        dataLoaded = false;
    }

    private void initViews(View view) {
        rvLiveMatches = view.findViewById(R.id.rv_live_matches);
        rvTodayMatches = view.findViewById(R.id.rv_today_matches);
        shimmerLive = view.findViewById(R.id.shimmer_live);
        shimmerToday = view.findViewById(R.id.shimmer_today);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        tvLiveCount = view.findViewById(R.id.tv_live_count);
        tvNoLive = view.findViewById(R.id.tv_no_live);
        tvNoToday = view.findViewById(R.id.tv_no_today);

        // true selects the horizontal row layout in the adapter; the same flag is false for
        // today's list below.
        liveAdapter = new HomeFixtureAdapter(new ArrayList<>(), true);
        rvLiveMatches.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvLiveMatches.setAdapter(liveAdapter);
        // Keeps up to 10 off-screen rows bound, so scrolling back to them does not rebind them.
        rvLiveMatches.setItemViewCacheSize(10);

        todayAdapter = new HomeFixtureAdapter(new ArrayList<>(), false);
        rvTodayMatches.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTodayMatches.setAdapter(todayAdapter);
        rvTodayMatches.setItemViewCacheSize(10);

        swipeRefresh.setColorSchemeResources(R.color.accent_gold, R.color.primary_green);
        // Pull-to-refresh reissues both requests; only the live request's callbacks turn the
        // refresh indicator off.
        swipeRefresh.setOnRefreshListener(() -> {
            dataLoaded = false;
            loadData();
        });
    }

    /**
     * The two requests are independent and enqueued back to back, so their callbacks can arrive in
     * either order.
     */
    private void loadData() {
        loadLiveMatches();
        loadTodayMatches();
    }

    private void setupClickListeners(View view) {
        TextView tvSeeAllLive = view.findViewById(R.id.tv_see_all_live);
        if (tvSeeAllLive != null) {
            tvSeeAllLive.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigateTo(R.id.nav_live);
                }
            });
        }

        TextView tvSeeAllToday = view.findViewById(R.id.tv_see_all_today);
        if (tvSeeAllToday != null) {
            tvSeeAllToday.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigateTo(R.id.nav_football);
                }
            });
        }

        View bannerWorldCup = view.findViewById(R.id.banner_worldcup);
        if (bannerWorldCup != null) {
            bannerWorldCup.setOnClickListener(v -> {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).navigateTo(R.id.nav_worldcup);
                }
            });
        }

        // Each row pairs a chip view id with the league id that the chip opens.
        int[][] chipLeagues = {
                {R.id.chip_pl, Constants.PREMIER_LEAGUE_ID},
                {R.id.chip_ucl, Constants.CHAMPIONS_LEAGUE_ID},
                {R.id.chip_laliga, Constants.LA_LIGA_ID},
                {R.id.chip_seriea, Constants.SERIE_A_ID},
                {R.id.chip_bundesliga, Constants.BUNDESLIGA_ID},
                {R.id.chip_ligue1, Constants.LIGUE_1_ID}
        };
        // Chips that are absent from the layout are skipped rather than failing.
        for (int[] chipLeague : chipLeagues) {
            View chipView = view.findViewById(chipLeague[0]);
            if (chipView != null) {
                // Copied into a local so each lambda captures its own row's league id.
                int leagueId = chipLeague[1];
                chipView.setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), LeagueDetailActivity.class);
                    intent.putExtra(Constants.EXTRA_LEAGUE_ID, leagueId);
                    startActivity(intent);
                });
            }
        }
    }

    private void loadLiveMatches() {
        // requireContext below throws when the fragment is not attached, so the method returns
        // before any UI or network work.
        if (!isAdded()) return;

        if (shimmerLive != null) {
            shimmerLive.startShimmer();
            shimmerLive.setVisibility(View.VISIBLE);
        }
        // The list is hidden even if it holds earlier data, so a refresh shows the shimmer until
        // the new result arrives.
        rvLiveMatches.setVisibility(View.GONE);
        if (tvNoLive != null) {
            tvNoLive.setVisibility(View.GONE);
        }

        // enqueue returns at once; on Android, Retrofit delivers onResponse and onFailure on the
        // main thread, so the callbacks can touch views directly.
        ApiClient.getApiService(requireContext()).getLiveFixtures("all")
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // Ignore the result once the fragment is detached
                        if (!isAdded()) return;
                        stopShimmer(shimmerLive);
                        swipeRefresh.setRefreshing(false);

                        // An HTTP error, a null body, a null list and an empty list all take the
                        // else branch: the label shows and the count reads "0", while the list
                        // stays hidden from the start of the load.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            List<Fixture> fixtures = response.body().response;
                            liveAdapter.updateData(fixtures);
                            rvLiveMatches.setVisibility(View.VISIBLE);
                            if (tvNoLive != null) tvNoLive.setVisibility(View.GONE);
                            if (tvLiveCount != null) {
                                // The count is the number of returned fixtures, so three live
                                // matches display "3".
                                tvLiveCount.setText(String.valueOf(fixtures.size()));
                            }
                        } else {
                            if (tvNoLive != null) tvNoLive.setVisibility(View.VISIBLE);
                            if (tvLiveCount != null) tvLiveCount.setText("0");
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        // The failure path leaves the UI in the same state as an empty result.
                        if (!isAdded()) return;
                        stopShimmer(shimmerLive);
                        swipeRefresh.setRefreshing(false);
                        if (tvNoLive != null) tvNoLive.setVisibility(View.VISIBLE);
                        if (tvLiveCount != null) tvLiveCount.setText("0");
                    }
                });
    }

    private void loadTodayMatches() {
        if (!isAdded()) return;

        if (shimmerToday != null) {
            shimmerToday.startShimmer();
            shimmerToday.setVisibility(View.VISIBLE);
        }
        rvTodayMatches.setVisibility(View.GONE);
        if (tvNoToday != null) tvNoToday.setVisibility(View.GONE);

        // Today's date comes from DateUtils in whatever format the fixtures-by-date call expects.
        String todayDate = DateUtils.getTodayDate();

        // Application context for reminder scheduling
        Context appCtx = requireContext().getApplicationContext();

        // The timezone is read from the app's SharedPreferences and falls back to
        // Constants.DEFAULT_TIMEZONE when none was saved.
        ApiClient.getApiService(requireContext())
                .getFixturesByDate(todayDate, appCtx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
                        .getString(Constants.PREF_TIMEZONE, Constants.DEFAULT_TIMEZONE))
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // Unlike the live callback, this one does not touch swipeRefresh.
                        if (!isAdded()) return;
                        stopShimmer(shimmerToday);

                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            List<Fixture> fixtures = response.body().response;
                            todayAdapter.updateData(fixtures);
                            rvTodayMatches.setVisibility(View.VISIBLE);
                            if (tvNoToday != null) tvNoToday.setVisibility(View.GONE);

                            // The default of true means reminders are on until the user turns them
                            // off.
                            if (appCtx.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
                                    .getBoolean(SettingsFragment.PREF_MATCH_REMINDER, true)) {
                                // Schedule reminders off the main thread
                                final List<Fixture> toRemind = new ArrayList<>(fixtures);
                                // The thread gets its own copy of the list and the application
                                // context, so it does not depend on the fragment staying attached
                                // or on the response's list.
                                new Thread(() ->
                                        AlertScheduler.scheduleRemindersForFixtures(appCtx, toRemind)
                                ).start();
                            }
                        } else {
                            // An empty or unsuccessful result shows the empty-state label and
                            // leaves earlier adapter data in the hidden list.
                            if (tvNoToday != null) tvNoToday.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        stopShimmer(shimmerToday);
                        if (tvNoToday != null) tvNoToday.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Stops the animation as well as hiding the view, so a hidden shimmer keeps no animation
     * running; a null shimmer is ignored.
     */
    private void stopShimmer(ShimmerFrameLayout shimmer) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    /**
     * Serves both lists: isLive chooses only the row layout, and binding is the same for both.
     */
    static class HomeFixtureAdapter extends RecyclerView.Adapter<HomeFixtureAdapter.VH> {

        private List<Fixture> fixtures;
        private final boolean isLive;

        HomeFixtureAdapter(List<Fixture> fixtures, boolean isLive) {
            // Holds its own copy, so later changes to the caller's list do not reach the adapter.
            this.fixtures = new ArrayList<>(fixtures);
            this.isLive = isLive;
        }

        void updateData(List<Fixture> data) {
            this.fixtures = new ArrayList<>(data);
            // Replaces the whole list and rebinds every row, with no per-item diff.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The two layouts may not contain every view id; VH leaves the missing ones null,
            // which is why each bind step checks them.
            int layout = isLive
                    ? R.layout.item_fixture_horizontal
                    : R.layout.item_fixture_card;
            View v = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Fixture fixture = fixtures.get(position);
            // A fixture without fixture or teams data gets no text, images or click listener in
            // this bind.
            if (fixture.fixture == null || fixture.teams == null) return;

            if (holder.tvHome != null && fixture.teams.home != null) {
                holder.tvHome.setText(fixture.teams.home.name);
            }
            if (holder.tvAway != null && fixture.teams.away != null) {
                holder.tvAway.setText(fixture.teams.away.name);
            }

            if (holder.ivHome != null && fixture.teams.home != null) {
                Glide.with(holder.itemView.getContext())
                        .load(fixture.teams.home.logo)
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(holder.ivHome);
            }
            if (holder.ivAway != null && fixture.teams.away != null) {
                Glide.with(holder.itemView.getContext())
                        .load(fixture.teams.away.logo)
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(holder.ivAway);
            }

            // Finished and in-play status codes
            String shortStatus = "";
            if (fixture.fixture.status != null) {
                shortStatus = fixture.fixture.status.shortStatus;
            }
            // The constants sit on the left of equals, so a null shortStatus yields false instead
            // of throwing.
            boolean isFinished = Constants.STATUS_FINISHED.equals(shortStatus)
                    || Constants.STATUS_FINISHED_AET.equals(shortStatus)
                    || Constants.STATUS_FINISHED_PEN.equals(shortStatus);
            boolean isLiveStatus = Constants.STATUS_LIVE_1H.equals(shortStatus)
                    || Constants.STATUS_LIVE_2H.equals(shortStatus)
                    || Constants.STATUS_HALF_TIME.equals(shortStatus)
                    || Constants.STATUS_ET.equals(shortStatus)
                    || Constants.STATUS_PENALTIES.equals(shortStatus);

            // A score shows only for a finished or live match whose home goals are set; home 2 and
            // away 1 gives "2 - 1", and away is printed as it is, even if null.
            if ((isFinished || isLiveStatus)
                    && fixture.goals != null
                    && fixture.goals.home != null) {

                if (holder.tvScore != null) {
                    holder.tvScore.setText(fixture.goals.home + " - " + fixture.goals.away);
                }
                if (holder.tvStatus != null) {
                    if (isLiveStatus) {
                        // A live match shows its minute, so elapsed 67 gives "67'"; with no
                        // elapsed value it falls back to the short status code.
                        String display = fixture.fixture.status.elapsed != null
                                ? fixture.fixture.status.elapsed + "'"
                                : shortStatus;
                        holder.tvStatus.setText(display);
                        // Opaque ARGB colors: live rows use one color, while finished and upcoming
                        // rows share the other.
                        holder.tvStatus.setTextColor(0xFFFF3D3D);
                    } else {
                        holder.tvStatus.setText(shortStatus);
                        holder.tvStatus.setTextColor(0xFF8A9BB5);
                    }
                }
            } else {
                // Upcoming matches, and any match without a home score, show the kickoff time in
                // the score slot and the date in the status slot, both formatted from the fixture
                // timestamp.
                if (holder.tvScore != null) {
                    holder.tvScore.setText(DateUtils.formatMatchTime(fixture.fixture.timestamp));
                }
                if (holder.tvStatus != null) {
                    holder.tvStatus.setText(DateUtils.formatMatchDate(fixture.fixture.timestamp));
                    holder.tvStatus.setTextColor(0xFF8A9BB5);
                }
            }

            if (fixture.league != null) {
                if (holder.tvLeague != null) {
                    holder.tvLeague.setText(fixture.league.name);
                }
                if (holder.ivLeague != null) {
                    Glide.with(holder.itemView.getContext())
                            .load(fixture.league.logo)
                            .placeholder(R.drawable.ic_league_placeholder)
                            .into(holder.ivLeague);
                }
            }

            // A new listener is set on every bind and captures this position's fixture, so a
            // recycled row opens the match now bound to it; the view's own context starts the
            // activity because the adapter holds no fragment.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), MatchDetailActivity.class);
                intent.putExtra(Constants.EXTRA_FIXTURE_ID, fixture.fixture.id);
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // The constructor and updateData always assign a list, so this null check only guards
            // against a null list.
            return fixtures != null ? fixtures.size() : 0;
        }

        /**
         * Looks up every child view once per holder; ids missing from the inflated layout leave
         * their fields null.
         */
        static class VH extends RecyclerView.ViewHolder {
            TextView tvHome, tvAway, tvScore, tvStatus, tvLeague;
            ImageView ivHome, ivAway, ivLeague;

            VH(View v) {
                super(v);
                tvHome = v.findViewById(R.id.tv_home_team);
                tvAway = v.findViewById(R.id.tv_away_team);
                tvScore = v.findViewById(R.id.tv_score);
                tvStatus = v.findViewById(R.id.tv_status);
                tvLeague = v.findViewById(R.id.tv_league_name);
                ivHome = v.findViewById(R.id.iv_home_logo);
                ivAway = v.findViewById(R.id.iv_away_logo);
                ivLeague = v.findViewById(R.id.iv_league_logo);
            }
        }
    }
}
