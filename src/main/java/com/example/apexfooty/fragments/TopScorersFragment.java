/*
 * Shows a ranked list of players for one league and one statistic, fetched through ApiClient and
 * narrowed locally by a name search. Stat tabs and league chips each change selectedStat or
 * selectedLeagueId, clear the cached list and call loadData. loadData shows the shimmer and
 * enqueues one of four requests, chosen by the stat. The shared callback drops responses that
 * arrive after detachment or for a selection no longer current, stores the list in allPlayers and
 * hands it to filterAndDisplay, which applies the search text and switches between the list, empty
 * and error layouts. The nested adapter draws each row from the player's first statistics entry
 * and reports taps back so the fragment can open the player detail screen.
 */
package com.example.apexfooty.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.example.apexfooty.activities.PlayerDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.TopScorersResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopScorersFragment extends Fragment {

    // ── Views ─────────────────────────────────────────────
    private RecyclerView       rvScorers;
    private SwipeRefreshLayout swipeRefresh;
    private ShimmerFrameLayout shimmer;
    private LinearLayout       layoutEmpty;
    private LinearLayout       layoutError;
    private EditText           etSearch;
    private TextView           tvResultCount;

    // ── Stat type tabs ────────────────────────────────────
    private TextView tabGoals, tabAssists, tabYellow, tabRed;

    // ── League chips ──────────────────────────────────────
    private TextView chipPL, chipLaLiga, chipUCL,
            chipSerieA, chipBundesliga, chipLigue1, chipWC;

    // ── State ─────────────────────────────────────────────
    private TopScorersAdapter    adapter;

    // 0 = goals, 1 = assists, 2 = yellow cards, 3 = red cards
    private int selectedStat     = 0;
    /**
     * Starts on the Premier League id, so updateChipColors highlights that chip on first setup;
     * tab and chip listeners compare against these two fields to skip a reload when the current
     * one is tapped again.
     */
    private int selectedLeagueId = Constants.PREMIER_LEAGUE_ID;
    // Full unfiltered list, source for filtering
    private List<Player> allPlayers = new ArrayList<>();

    // Set once a response arrives; a recreated view then shows allPlayers again instead of
    // reloading
    private boolean dataLoaded = false;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_topscorers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: it creates the adapter and the layout views that the tab, chip
        // and search setup and the later loadData or filterAndDisplay call all use.
        initViews(view);
        setupStatTabs(view);
        setupLeagueChips(view);
        setupSearch();
        // onViewCreated runs again when the view is recreated while the fragment instance
        // survives; the flag avoids a second request, and allPlayers is bound to the new adapter
        // here.
        if (!dataLoaded) loadData();
        else { stopShimmer(); filterAndDisplay(etSearch != null ? etSearch.getText().toString() : ""); }
    }

    // ═════════════════════════════════════════════════════
    // VIEW SETUP
    // ═════════════════════════════════════════════════════

    private void initViews(View view) {
        // An id missing from the layout leaves its field null; rvScorers, swipeRefresh,
        // layoutEmpty and layoutError are later used without null checks, while shimmer, etSearch
        // and tvResultCount are checked.
        rvScorers    = view.findViewById(R.id.rv_top_scorers);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_scorers);
        shimmer      = view.findViewById(R.id.shimmer_scorers);
        layoutEmpty  = view.findViewById(R.id.layout_empty_scorers);
        layoutError  = view.findViewById(R.id.layout_error_scorers);
        etSearch     = view.findViewById(R.id.et_search_scorers);
        tvResultCount= view.findViewById(R.id.tv_scorers_count);

        // The adapter starts empty with the current stat and gets rows only through updateData
        // from filterAndDisplay; a recreated view gets a fresh adapter here, which is why
        // onViewCreated re-runs filterAndDisplay when data is already loaded.
        adapter = new TopScorersAdapter(
                new ArrayList<>(), selectedStat, this::onPlayerClicked);
        rvScorers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvScorers.setAdapter(adapter);
        rvScorers.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound, so scrolling back a short way does not rebind
        // them.
        rvScorers.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(
                R.color.primary_green, R.color.accent_gold);
        // Clearing dataLoaded first means that a view recreated while this refresh is in flight
        // requests again instead of redrawing the old allPlayers.
        swipeRefresh.setOnRefreshListener(() -> { dataLoaded = false; loadData(); });

        // The retry button is optional in the layout; unlike the swipe listener it leaves
        // dataLoaded as it is, which is already false after a failure because onFailure never sets
        // it.
        View btnRetry = view.findViewById(R.id.btn_retry_scorers);
        if (btnRetry != null)
            btnRetry.setOnClickListener(v -> loadData());
    }

    private void setupStatTabs(View view) {
        tabGoals   = view.findViewById(R.id.tab_scorers_goals);
        tabAssists = view.findViewById(R.id.tab_scorers_assists);
        tabYellow  = view.findViewById(R.id.tab_scorers_yellow);
        tabRed     = view.findViewById(R.id.tab_scorers_red);

        // Each code passed here must match the tab's index in the array in updateTabColors and the
        // cases in loadData and the adapter, since all three read the same selectedStat value.
        setTabClick(tabGoals,   0);
        setTabClick(tabAssists, 1);
        setTabClick(tabYellow,  2);
        setTabClick(tabRed,     3);
        updateTabColors();
    }

    private void setTabClick(TextView tab, int statType) {
        if (tab == null) return;
        tab.setOnClickListener(v -> {
            // Tapping the tab that is already selected does nothing, so it neither clears the list
            // nor sends a duplicate request.
            if (selectedStat == statType) return;
            selectedStat  = statType;
            dataLoaded    = false;
            // Emptying allPlayers drops the previous stat's rows, so a search typed before the new
            // response arrives finds none of them.
            allPlayers.clear();
            updateTabColors();
            loadData();
        });
    }

    private void updateTabColors() {
        // The array order is the stat code: index i is highlighted when it equals selectedStat, so
        // this order and the setTabClick codes must stay in step.
        TextView[] tabs = {tabGoals, tabAssists, tabYellow, tabRed};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) continue;
            boolean sel = (i == selectedStat);
            tabs[i].setBackgroundResource(sel
                    ? R.drawable.bg_stat_tab_selected
                    : R.drawable.bg_stat_tab_unselected);
            // getResources requires the fragment to be attached to a context; here it is called
            // only from view setup and click handlers.
            tabs[i].setTextColor(getResources().getColor(
                    sel ? R.color.primary_dark : R.color.text_secondary, null));

        }
    }

    private void setupLeagueChips(View view) {
        chipPL         = view.findViewById(R.id.chip_scorers_pl);
        chipLaLiga     = view.findViewById(R.id.chip_scorers_laliga);
        chipUCL        = view.findViewById(R.id.chip_scorers_ucl);
        chipSerieA     = view.findViewById(R.id.chip_scorers_seriea);
        chipBundesliga = view.findViewById(R.id.chip_scorers_bundesliga);
        chipLigue1     = view.findViewById(R.id.chip_scorers_ligue1);
        chipWC         = view.findViewById(R.id.chip_scorers_wc);

        // Each chip carries its league id in its own listener; updateChipColors keeps a parallel
        // array of the same ids in the same order to decide which chip to highlight.
        setChipClick(chipPL,         Constants.PREMIER_LEAGUE_ID);
        setChipClick(chipLaLiga,     Constants.LA_LIGA_ID);
        setChipClick(chipUCL,        Constants.CHAMPIONS_LEAGUE_ID);
        setChipClick(chipSerieA,     Constants.SERIE_A_ID);
        setChipClick(chipBundesliga, Constants.BUNDESLIGA_ID);
        setChipClick(chipLigue1,     Constants.LIGUE_1_ID);
        setChipClick(chipWC,         Constants.WORLD_CUP_LEAGUE_ID);
        updateChipColors();
    }

    private void setChipClick(TextView chip, int leagueId) {
        if (chip == null) return;
        chip.setOnClickListener(v -> {
            // A tap on the chip of the league already shown is ignored, so no request is repeated.
            if (selectedLeagueId == leagueId) return;
            selectedLeagueId = leagueId;
            dataLoaded       = false;
            allPlayers.clear();
            updateChipColors();
            loadData();
        });
    }

    private void updateChipColors() {
        TextView[] chips = {chipPL, chipLaLiga, chipUCL,
                chipSerieA, chipBundesliga, chipLigue1, chipWC};
        // ids[i] must be the league of chips[i]; a mismatch would highlight a different chip from
        // the one whose league is being shown.
        int[]      ids   = {Constants.PREMIER_LEAGUE_ID, Constants.LA_LIGA_ID,
                Constants.CHAMPIONS_LEAGUE_ID, Constants.SERIE_A_ID, Constants.BUNDESLIGA_ID,
                Constants.LIGUE_1_ID, Constants.WORLD_CUP_LEAGUE_ID};
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            // With selectedLeagueId equal to Constants.LA_LIGA_ID only i = 1 matches, so
            // chipLaLiga gets the selected background and every other non-null chip the unselected
            // one.
            boolean sel = (ids[i] == selectedLeagueId);
            chips[i].setBackgroundResource(sel
                    ? R.drawable.bg_league_chip_selected
                    : R.drawable.bg_league_chip_unselected);
            chips[i].setTextColor(getResources().getColor(
                    sel ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    private void setupSearch() {
        // Without a search field no filter is ever applied, and filterAndDisplay is only reached
        // with an empty query.
        if (etSearch == null) return;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke against the in-memory list, so typing never
                // sends a request; it also runs while a load is pending, when allPlayers may be
                // empty.
                filterAndDisplay(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    // ═════════════════════════════════════════════════════
    // DATA LOADING
    // ═════════════════════════════════════════════════════

    private void loadData() {
        // Showing the shimmer hides the list, empty and error layouts, so only the shimmer is
        // visible until a callback picks the final state.
        showShimmer();

        // The World Cup (league 1) uses the tournament year,
        // the other leagues use the year their season started
        int season = selectedLeagueId == Constants.WORLD_CUP_LEAGUE_ID
                ? Constants.WORLD_CUP_SEASON
                : Constants.CURRENT_SEASON;
        // The selection is copied into finals when the request is sent, so the callback can
        // compare it with the fields as they are when the response arrives; a tap on another tab
        // or chip in between changes the fields and the older response is ignored.
        final int league = selectedLeagueId, stat = selectedStat;

        Callback<TopScorersResponse> callback = new Callback<TopScorersResponse>() {
            @Override
            public void onResponse(Call<TopScorersResponse> call,
                                   Response<TopScorersResponse> response) {
                // Responses can land after the fragment is detached; without this guard the view
                // calls below would touch a view that no longer belongs to an attached fragment.
                // A response for a league or stat no longer selected is dropped too.
                if (!isAdded() || league != selectedLeagueId || stat != selectedStat) return;
                // Retrofit on Android delivers enqueue callbacks on the main thread, so the views
                // can be changed directly here.
                stopShimmer();
                // Stops the pull-to-refresh spinner whether this load came from a swipe, a tab, a
                // chip or the retry button.
                swipeRefresh.setRefreshing(false);
                // Set before checking the body, so an empty or failed-status response also counts
                // as loaded and a recreated view does not reload until a refresh, tab or chip
                // change clears it.
                dataLoaded = true;

                // An HTTP error, a missing body, a null list or an empty list each lead to the
                // empty layout; the error layout is used only by onFailure.
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().response != null
                        && !response.body().response.isEmpty()) {
                    // The response list replaces allPlayers outright; with an empty query,
                    // filterAndDisplay passes this same list object to the adapter.
                    allPlayers = response.body().response;
                    // Apply any active search filter
                    filterAndDisplay(etSearch != null
                            ? etSearch.getText().toString() : "");
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Call<TopScorersResponse> call, Throwable t) {
                // Same guard as in onResponse. dataLoaded is left unchanged here, so after a
                // failure a recreated view or the retry button sends a new request.
                if (!isAdded() || league != selectedLeagueId || stat != selectedStat) return;
                stopShimmer();
                swipeRefresh.setRefreshing(false);
                showError();
            }
        };

        // The stat code picks the endpoint, and all four calls share the one callback because each
        // returns a TopScorersResponse; a selectedStat outside 0 to 3 sends no request and leaves
        // the shimmer running.
        switch (selectedStat) {
            case 0:
                ApiClient.getApiService(getContext())
                        .getTopScorers(selectedLeagueId, season)
                        .enqueue(callback);
                break;
            case 1:
                ApiClient.getApiService(getContext())
                        .getTopAssists(selectedLeagueId, season)
                        .enqueue(callback);
                break;
            case 2:
                ApiClient.getApiService(getContext())
                        .getTopYellowCards(selectedLeagueId, season)
                        .enqueue(callback);
                break;
            case 3:
                ApiClient.getApiService(getContext())
                        .getTopRedCards(selectedLeagueId, season)
                        .enqueue(callback);
                break;
        }
    }

    // ═════════════════════════════════════════════════════
    // SEARCH FILTER
    // Works on allPlayers local list — no API call.
    // Filters by player name, shows match count.
    // ═════════════════════════════════════════════════════

    private void filterAndDisplay(String query) {
        // Trimming and lowercasing in the default locale makes the match ignore case and
        // surrounding spaces: a query of "  SON " becomes "son".
        String lowerQuery = query.trim().toLowerCase(Locale.getDefault());

        List<Player> filtered;

        // An empty query reuses allPlayers itself rather than a copy, so every fetched player is
        // shown in response order.
        if (lowerQuery.isEmpty()) {
            filtered = allPlayers;
        } else {
            // Players without a nested player record or a name are dropped from any non-empty
            // search; contains matches anywhere in the name, so "son" keeps a name ending in
            // "Johnson".
            filtered = allPlayers.stream()
                    .filter(p -> p.player != null &&
                            p.player.name != null &&
                            p.player.name.toLowerCase(Locale.getDefault())
                                    .contains(lowerQuery))
                    .collect(Collectors.toList());
        }

        // An empty result, from no data or from no matching name, shows the empty layout and "0
        // players" but leaves the adapter holding its previous rows behind the hidden list.
        if (filtered.isEmpty()) {
            showEmpty();
        } else {
            // selectedStat goes with every update, so rows rebind with the current stat's big
            // number and colour after a tab change.
            adapter.updateData(filtered, selectedStat);
            rvScorers.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            layoutError.setVisibility(View.GONE);

            // For three matches the count reads "3 players"; it counts the filtered rows, not
            // allPlayers.
            if (tvResultCount != null)
                tvResultCount.setText(filtered.size() + " players");
        }
    }

    // ═════════════════════════════════════════════════════
    // CLICK HANDLER
    // ═════════════════════════════════════════════════════

    /**
     * Opens PlayerDetailActivity for the clicked player.
     */
    private void onPlayerClicked(Player playerData) {
        // A row without a nested player record has no id to send, so the tap is ignored.
        if (playerData.player == null) return;
        Intent intent = new Intent(getContext(), PlayerDetailActivity.class);
        // Only the player id is sent, under the Constants.EXTRA_PLAYER_ID key.
        intent.putExtra(Constants.EXTRA_PLAYER_ID, playerData.player.id);
        startActivity(intent);
    }

    // ═════════════════════════════════════════════════════
    // UI STATES
    // ═════════════════════════════════════════════════════

    private void showShimmer() {
        // The shimmer view is optional in the layout, but the other three views are hidden
        // unconditionally.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        rvScorers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void stopShimmer() {
        // Stopping the shimmer only hides the placeholder; the caller then chooses the list, empty
        // or error state.
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        rvScorers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        // The count is reset so that it does not keep showing the size of an earlier result.
        if (tvResultCount != null) tvResultCount.setText("0 players");
    }

    private void showError() {
        rvScorers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // tvResultCount is left untouched, so it still shows the last count next to the error
        // layout.
        layoutError.setVisibility(View.VISIBLE);
    }

    // ═════════════════════════════════════════════════════
    // INNER ADAPTER
    // Shows full player stats — richer than a simple ranking row.
    // Gold/silver/bronze medals for the top 3.
    // ═════════════════════════════════════════════════════

    static class TopScorersAdapter
            extends RecyclerView.Adapter<TopScorersAdapter.ScorerVH> {

        /**
         * The static adapter hands taps back through this interface instead of holding the
         * fragment; the fragment passes its onPlayerClicked method.
         */
        interface OnPlayerClick { void onClick(Player p); }

        /**
         * players and statType are replaced together by updateData; statType chooses which value
         * each row shows as its large number.
         */
        private List<Player>  players;
        private int           statType;
        private final OnPlayerClick listener;

        TopScorersAdapter(List<Player> players, int statType,
                          OnPlayerClick listener) {
            this.players   = players;
            this.statType  = statType;
            this.listener  = listener;
        }

        void updateData(List<Player> newPlayers, int newStatType) {
            this.players  = newPlayers;
            this.statType = newStatType;
            // Every visible row is rebound, which a stat change needs even when the player list is
            // the same.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ScorerVH onCreateViewHolder(@NonNull ViewGroup parent,
                                           int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_top_scorer_full, parent, false);
            return new ScorerVH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ScorerVH h, int pos) {
            Player p    = players.get(pos);
            // The rank comes from the position in the list the adapter holds, so after a search
            // the first match shows rank 1 and the first medal, not its place in the full list.
            int    rank = pos + 1;

            // Rank medals for top 3
            switch (rank) {
                case 1: h.tvRank.setText("\uD83E\uDD47"); break; // 🥇
                case 2: h.tvRank.setText("\uD83E\uDD48"); break; // 🥈
                case 3: h.tvRank.setText("\uD83E\uDD49"); break; // 🥉
                // From rank 4 on the plain number is shown: position 3 shows "4".
                default: h.tvRank.setText(String.valueOf(rank));  break;
            }

            // ── Player Info ───────────────────────────────
            if (p.player != null) {
                h.tvName.setText(p.player.name);
                // An age of 0 or below counts as unknown and leaves the field blank instead of
                // showing "Age 0".
                h.tvAge.setText(p.player.age > 0
                        ? "Age " + p.player.age : "");
                h.tvNationality.setText(p.player.nationality != null
                        ? p.player.nationality : "");
                // circleCrop draws the photo as a circle and the placeholder shows while it loads;
                // Glide cancels any earlier load into the same recycled ImageView when a new one
                // starts.
                Glide.with(h.itemView.getContext())
                        .load(p.player.photo)
                        .circleCrop()
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(h.ivPhoto);
            }

            // ── Stats from first league entry ─────────────
            if (p.statistics != null && !p.statistics.isEmpty()) {
                // Only the first statistics entry is read, so a player with several entries shows
                // that entry's team and numbers.
                Player.PlayerStats stats =
                        p.statistics.get(0);

                // Team
                if (stats.team != null) {
                    h.tvTeam.setText(stats.team.name != null
                            ? stats.team.name : "");
                    Glide.with(h.itemView.getContext())
                            .load(stats.team.logo)
                            .placeholder(R.drawable.ic_team_placeholder)
                            .into(h.ivTeamLogo);
                }

                // Appearances
                if (stats.games != null && stats.games.appearances != null)
                    h.tvApps.setText(stats.games.appearances + " apps");

                // Position
                if (stats.games != null && stats.games.position != null)
                    h.tvPosition.setText(stats.games.position);

                // ── Main stat based on selected tab ───────
                String statValue = "0";
                // These defaults hold only if statType is outside 0 to 3; each case replaces both
                // and sets the colour of the big number.
                String statLabel = "Goals";
                switch (statType) {
                    case 0:
                        // A null goals object or total counts as 0, so a player with no recorded
                        // goals shows "0" under Goals.
                        statValue = String.valueOf(stats.goals != null && stats.goals.total != null ? stats.goals.total : 0);
                        statLabel = "Goals";
                        h.tvStatBig.setTextColor(
                                h.itemView.getContext().getColor(R.color.primary_green));
                        break;
                    case 1:
                        statValue = String.valueOf(stats.goals != null && stats.goals.assists != null ? stats.goals.assists : 0);
                        statLabel = "Assists";
                        h.tvStatBig.setTextColor(
                                h.itemView.getContext().getColor(R.color.accent_blue));
                        break;
                    case 2:
                        // Card counts are shown as they are; only a missing cards object falls
                        // back to 0.
                        statValue = String.valueOf(stats.cards != null ? stats.cards.yellow : 0);
                        statLabel = "Yellow";
                        h.tvStatBig.setTextColor(
                                h.itemView.getContext().getColor(R.color.draw_yellow));
                        break;
                    case 3:
                        statValue = String.valueOf(stats.cards != null ? stats.cards.red : 0);
                        statLabel = "Red";
                        h.tvStatBig.setTextColor(
                                h.itemView.getContext().getColor(R.color.live_red));
                        break;
                }
                h.tvStatBig.setText(statValue);
                h.tvStatLabel.setText(statLabel);

                // ── Secondary stats row ────────────────────
                bindSecondaryStats(h, stats);
            }
            // The listener captures this row's Player, so a recycled holder reports the player it
            // was last bound to.
            h.itemView.setOnClickListener(v -> listener.onClick(p));
        }

        /**
         * Populates all small stat labels at the bottom of each item.
         * Shows: Goals, Assists, Yellow, Red, Shots, Key Passes, Rating.
         */
        private void bindSecondaryStats(ScorerVH h,
                                        Player.PlayerStats stats) {
            // Goals
            if (stats.goals != null) {
                // Missing goal and assist totals show as 0 here, while missing shots and key
                // passes below show blank.
                h.tvMiniGoals.setText(String.valueOf(
                        stats.goals.total != null ? stats.goals.total : 0));
                h.tvMiniAssists.setText(String.valueOf(
                        stats.goals.assists != null ? stats.goals.assists : 0));
            }
            // Cards
            if (stats.cards != null) {
                h.tvMiniYellow.setText(String.valueOf(stats.cards.yellow));
                h.tvMiniRed.setText(String.valueOf(stats.cards.red));
            }
            // Shots (blank when missing, as on a fresh row)
            h.tvMiniShots.setText(stats.shots != null && stats.shots.total != null
                    ? String.valueOf(stats.shots.total) : "");

            // Key passes (blank when missing, as on a fresh row)
            h.tvMiniKeyPasses.setText(stats.passes != null && stats.passes.key != null
                    ? String.valueOf(stats.passes.key) : "");

            // Rating
            if (stats.games != null && stats.games.rating != null) {
                // A rating that does not parse is skipped, and the label keeps whatever text and
                // colour it already had.
                try {
                    // The rating arrives as a string: "7.83" gives r = 7.83, shown as "7.8" in the
                    // default locale and coloured green because it is at least 7.5; "6.9" would be
                    // yellow and "6.2" the secondary text colour.
                    double r = Double.parseDouble(stats.games.rating);
                    h.tvRating.setText(String.format(
                            Locale.getDefault(), "%.1f", r));
                    // Color by quality
                    if (r >= 7.5)
                        h.tvRating.setTextColor(
                                h.itemView.getContext().getColor(R.color.primary_green));
                    else if (r >= 6.5)
                        h.tvRating.setTextColor(
                                h.itemView.getContext().getColor(R.color.draw_yellow));
                    else
                        h.tvRating.setTextColor(
                                h.itemView.getContext().getColor(R.color.text_secondary));
                } catch (NumberFormatException ignored) {}
            }
        }

        @Override public int getItemCount() {
            // A null list counts as zero rows.
            return players != null ? players.size() : 0;
        }

        /**
         * Holds each row's views, looked up once per inflated row so that binding does no view
         * lookups.
         */
        static class ScorerVH extends RecyclerView.ViewHolder {
            TextView  tvRank, tvName, tvAge, tvNationality,
                    tvTeam, tvApps, tvPosition,
                    tvStatBig, tvStatLabel,
                    tvMiniGoals, tvMiniAssists,
                    tvMiniYellow, tvMiniRed,
                    tvMiniShots, tvMiniKeyPasses,
                    tvRating;
            ImageView ivPhoto, ivTeamLogo;

            ScorerVH(@NonNull View v) {
                super(v);
                // These ids must exist in item_top_scorer_full, because binding uses every field
                // here without a null check.
                tvRank         = v.findViewById(R.id.tv_rank_full);
                tvName         = v.findViewById(R.id.tv_player_name_full);
                tvAge          = v.findViewById(R.id.tv_player_age);
                tvNationality  = v.findViewById(R.id.tv_player_nationality_full);
                tvTeam         = v.findViewById(R.id.tv_player_team_full);
                tvApps         = v.findViewById(R.id.tv_player_apps);
                tvPosition     = v.findViewById(R.id.tv_player_position);
                tvStatBig      = v.findViewById(R.id.tv_stat_big);
                tvStatLabel    = v.findViewById(R.id.tv_stat_big_label);
                tvRating       = v.findViewById(R.id.tv_player_rating);
                ivPhoto        = v.findViewById(R.id.iv_player_photo_full);
                ivTeamLogo     = v.findViewById(R.id.iv_player_team_logo_full);

                tvMiniGoals    = v.findViewById(R.id.tv_mini_goals);
                tvMiniAssists  = v.findViewById(R.id.tv_mini_assists);
                tvMiniYellow   = v.findViewById(R.id.tv_mini_yellow);
                tvMiniRed      = v.findViewById(R.id.tv_mini_red);
                tvMiniShots    = v.findViewById(R.id.tv_mini_shots);
                tvMiniKeyPasses= v.findViewById(R.id.tv_mini_keypasses);
            }
        }
    }
}
