/*
 * Loads the teams of one selected league over Retrofit and shows them in a RecyclerView that can
 * switch between a two-column grid and a list, with live name search and a team count.
 * onViewCreated wires the views, search box, league chips and layout toggle in that order, then
 * either starts loadTeams or re-filters the list already held. A response stores the league's list
 * in allTeams, and filterAndDisplay narrows it by the current query before handing it to the
 * adapter. selectedLeagueId, allTeams and dataLoaded are shared by the chips, refresh, the network
 * callbacks and the filter, and callbacks for a league no longer selected are ignored.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.activities.TeamDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * TeamsFragment.
 *
 * Pro features:
 *   • Search bar — filters teams by name in real time
 *   • Grid / List layout toggle
 *   • League chips (selects which league's teams to show)
 *   • Team count badge
 *   • Favourite team indicator
 */
public class TeamsFragment extends Fragment {

    /**
     * View references are looked up again on each onViewCreated, so they always point at the
     * current view hierarchy.
     */
    private RecyclerView              rvTeams;
    private SwipeRefreshLayout        swipeRefresh;
    private ShimmerFrameLayout        shimmer;
    private LinearLayout              layoutEmpty, layoutError;
    private TeamsAdapter              adapter;

    private EditText   etSearch;
    private TextView   tvTeamCount;
    private ImageView  btnGrid, btnList;
    /**
     * Starts true to match the grid adapter and GridLayoutManager built in initViews;
     * setLayoutMode is its only writer and updateToggleColors its reader.
     */
    private boolean    isGridLayout = true;

    // League chips
    private TextView chipPL, chipLaLiga, chipUCL, chipSerieA,
                     chipBundesliga, chipLigue1, chipWC;
    /**
     * Chooses the league to fetch and the highlighted chip, and is compared with the league
     * captured in loadTeams to drop late responses.
     */
    private int      selectedLeagueId = Constants.PREMIER_LEAGUE_ID;

    // Full team list (unfiltered) for the search filter
    private List<TeamsResponse.TeamWrapper> allTeams = new java.util.ArrayList<>();

    /**
     * Set only when a response arrives, and cleared by pull-to-refresh and league changes.
     * onViewCreated checks it, so a recreated view with this instance's data already loaded shows
     * allTeams again without the network call.
     */
    private boolean dataLoaded = false;

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_teams, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, since setupSearch, the toggle, loadTeams and filterAndDisplay
        // all use the fields it assigns.
        initViews(view);
        setupSearch();
        setupLeagueChips(view);
        setupLayoutToggle(view);
        // With data already held, the shimmer is stopped and the list is rebuilt from allTeams
        // using whatever text the search box holds at this point.
        if (!dataLoaded) loadTeams();
        else { stopShimmer(); filterAndDisplay(etSearch != null ? etSearch.getText().toString() : ""); }
    }

    private void initViews(View v) {
        rvTeams        = v.findViewById(R.id.rv_teams);
        swipeRefresh   = v.findViewById(R.id.swipe_refresh_teams);
        shimmer        = v.findViewById(R.id.shimmer_teams);
        layoutEmpty    = v.findViewById(R.id.layout_empty_teams);
        layoutError    = v.findViewById(R.id.layout_error_teams);
        etSearch       = v.findViewById(R.id.et_search_teams);
        tvTeamCount    = v.findViewById(R.id.tv_team_count);

        // The adapter starts empty and in grid mode so its view type agrees with the two-column
        // GridLayoutManager set just below.
        adapter = new TeamsAdapter(new java.util.ArrayList<>(), true, this::onTeamClicked);

        rvTeams.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTeams.setAdapter(adapter);
        // Content changes never resize the RecyclerView itself, so layout can skip measuring it
        // again on each update.
        rvTeams.setHasFixedSize(true);
        // Keeps up to 20 off-screen holders bound, so scrolling back does not rebind them.
        rvTeams.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.primary_green, R.color.accent_gold);
        // Clearing dataLoaded before the fetch means a view recreated while the request is in
        // flight fetches again instead of reusing the old list; both callbacks stop the spinner.
        swipeRefresh.setOnRefreshListener(() -> { dataLoaded = false; loadTeams(); });

        View retry = v.findViewById(R.id.btn_retry_teams);
        // Retry does not touch dataLoaded; a successful or empty response sets it anyway.
        if (retry != null) retry.setOnClickListener(x -> loadTeams());
    }

    /** Real-time search filter */
    private void setupSearch() {
        // The layout may lack a search box, in which case no filtering is wired and callers fall
        // back to an empty query.
        if (etSearch == null) return;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke using the whole current text, not just the changed
                // characters.
                filterAndDisplay(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void setupLeagueChips(View v) {
        chipPL         = v.findViewById(R.id.chip_teams_pl);
        chipLaLiga     = v.findViewById(R.id.chip_teams_laliga);
        chipUCL        = v.findViewById(R.id.chip_teams_ucl);
        chipSerieA     = v.findViewById(R.id.chip_teams_seriea);
        chipBundesliga = v.findViewById(R.id.chip_teams_bundesliga);
        chipLigue1     = v.findViewById(R.id.chip_teams_ligue1);
        chipWC         = v.findViewById(R.id.chip_teams_wc);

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
        chip.setOnClickListener(x -> {
            // Tapping the chip already selected does nothing, so no duplicate request is sent.
            if (selectedLeagueId == leagueId) return;
            selectedLeagueId = leagueId;
            dataLoaded = false; // Force reload for new league
            // Dropping the previous league's teams keeps a search typed before the new response
            // from matching them.
            allTeams.clear();
            updateChipColors();
            loadTeams();
        });
    }

    private void updateChipColors() {
        TextView[] chips = {chipPL, chipLaLiga, chipUCL, chipSerieA,
                            chipBundesliga, chipLigue1, chipWC};
        int[] ids = {Constants.PREMIER_LEAGUE_ID, Constants.LA_LIGA_ID, Constants.CHAMPIONS_LEAGUE_ID,
                Constants.SERIE_A_ID, Constants.BUNDESLIGA_ID, Constants.LIGUE_1_ID,
                Constants.WORLD_CUP_LEAGUE_ID};
        // chips and ids are parallel arrays: chips[i] is highlighted when ids[i] equals
        // selectedLeagueId, so adding a league means adding to both at the same index.
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            boolean sel = ids[i] == selectedLeagueId;
            chips[i].setBackgroundResource(sel ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            // getColor with a null theme resolves the colour resource without theme attributes.
            chips[i].setTextColor(getResources().getColor(sel ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    /** Grid / List toggle */
    private void setupLayoutToggle(View v) {
        btnGrid = v.findViewById(R.id.btn_toggle_grid);
        btnList = v.findViewById(R.id.btn_toggle_list);
        if (btnGrid != null) btnGrid.setOnClickListener(x -> setLayoutMode(true));
        if (btnList != null) btnList.setOnClickListener(x -> setLayoutMode(false));
        updateToggleColors();
    }

    private void setLayoutMode(boolean grid) {
        isGridLayout = grid;
        updateToggleColors();
        // The adapter's mode must change before the rebind, because getItemViewType reads it to
        // pick the holder layout.
        adapter.setGridMode(grid);
        rvTeams.setLayoutManager(grid
                ? new GridLayoutManager(getContext(), 2)
                : new LinearLayoutManager(getContext()));
        // Forces every visible item to rebind, so holders of the old type are replaced with ones
        // of the new type.
        adapter.notifyDataSetChanged();
    }

    private void updateToggleColors() {
        // The active mode's button is fully opaque and the other dimmed to 0.4.
        if (btnGrid != null) btnGrid.setAlpha(isGridLayout ? 1f : 0.4f);
        if (btnList != null) btnList.setAlpha(isGridLayout ? 0.4f : 1f);
    }

    // ── Data loading ──────────────────────────────────────────────────────────

    private void loadTeams() {
        // Hides the list, empty and error views until one of the callbacks decides which to show.
        showShimmer();
        // Standardize season: 2026 for FIFA World Cup, 2024 for Club Leagues
        int currentSeason = (selectedLeagueId == Constants.WORLD_CUP_LEAGUE_ID) 
                ? Constants.WORLD_CUP_SEASON 
                : Constants.CURRENT_SEASON;
        // Captured at request time; if the user taps, say, La Liga while a Premier League request
        // is in flight, the Premier League reply finds league != selectedLeagueId and is ignored.
        final int league = selectedLeagueId;
        
        // Retrofit delivers these callbacks on the Android main thread, so they can touch the
        // views directly.
        ApiClient.getApiService(getContext())
                .getTeamsByLeague(selectedLeagueId, currentSeason)
                .enqueue(new Callback<TeamsResponse>() {
            @Override
            public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
                // Late callbacks after the fragment is detached are dropped, because getResources
                // and the views are no longer valid then, as are those for a league no longer
                // selected.
                if (!isAdded() || league != selectedLeagueId) return; // Prevent crash if fragment is detached
                stopShimmer();
                swipeRefresh.setRefreshing(false);
                // Set for empty and unsuccessful replies too, so a recreated view re-filters what
                // allTeams holds rather than fetching again; in the else branch allTeams keeps its
                // previous contents.
                dataLoaded = true;

                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null
                        && !response.body().response.isEmpty()) {
                    // allTeams now refers to the response's own list, which filterAndDisplay may
                    // hand straight to the adapter.
                    allTeams = response.body().response;
                    filterAndDisplay(etSearch != null ? etSearch.getText().toString() : "");
                } else {
                    showEmpty();
                }
            }
            @Override
            public void onFailure(Call<TeamsResponse> call, Throwable t) {
                // Same guard as onResponse; dataLoaded stays as it was, so after a failed refresh
                // or league change a recreated view fetches again.
                if (!isAdded() || league != selectedLeagueId) return;
                stopShimmer();
                swipeRefresh.setRefreshing(false);
                showError();
            }
        });
    }

    /** Filters allTeams by search query and updates the adapter */
    private void filterAndDisplay(String query) {
        // Query and names are lowercased with the same default locale, so " Ars " becomes "ars"
        // and matches "Arsenal".
        String q = query.trim().toLowerCase(Locale.getDefault());
        // An empty query uses allTeams itself rather than a copy.
        List<TeamsResponse.TeamWrapper> filtered = q.isEmpty() ? allTeams
                : allTeams.stream()
                    .filter(tw -> tw.team != null &&
                            tw.team.name.toLowerCase(Locale.getDefault()).contains(q))
                    .collect(Collectors.toList());

        // No match, or no teams at all, shows the empty view, which also sets the count to "0
        // teams".
        if (filtered.isEmpty()) { showEmpty(); return; }
        adapter.updateData(filtered);
        rvTeams.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        if (tvTeamCount != null)
            tvTeamCount.setText(filtered.size() + " teams");
    }

    private void onTeamClicked(TeamsResponse.TeamWrapper teamWrapper) {
        Intent intent = new Intent(getContext(), TeamDetailActivity.class);
        // team is non-null here, because onBindViewHolder only attaches the click listener for
        // wrappers with a team.
        intent.putExtra(Constants.EXTRA_TEAM_ID, teamWrapper.team.id);
        startActivity(intent);
    }

    private void showShimmer() {
        // The shimmer view is optional in the layout; the list, empty and error views are not
        // null-checked.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        rvTeams.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void stopShimmer() {
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }

    private void showEmpty() {
        rvTeams.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        if (tvTeamCount != null) tvTeamCount.setText("0 teams");
    }

    /**
     * The team count is left as it was when the error view is shown.
     */
    private void showError() {
        rvTeams.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    // ── Adapter ───────────────────────────────────────────────────────────────

    static class TeamsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Lets the adapter report taps without knowing about the fragment or its navigation.
         */
        interface OnTeamClick { void onClick(TeamsResponse.TeamWrapper tw); }

        private List<TeamsResponse.TeamWrapper> teams;
        private final OnTeamClick listener;
        /**
         * Applies to every position at once; the fragment changes it through setGridMode and then
         * calls notifyDataSetChanged.
         */
        private boolean isGrid;
        private static final int TYPE_GRID = 0;
        private static final int TYPE_LIST = 1;

        TeamsAdapter(List<TeamsResponse.TeamWrapper> teams, boolean grid, OnTeamClick listener) {
            this.teams   = teams;
            this.isGrid  = grid;
            this.listener= listener;
        }

        /**
         * Stores the given list reference, not a copy, and rebinds everything.
         */
        void updateData(List<TeamsResponse.TeamWrapper> newTeams) {
            this.teams = newTeams; notifyDataSetChanged();
        }

        void setGridMode(boolean grid) { this.isGrid = grid; }

        @Override
        public int getItemViewType(int position) {
            // Every position has the same type, so switching mode changes the holder layout for
            // all rows together.
            return isGrid ? TYPE_GRID : TYPE_LIST;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inf = LayoutInflater.from(parent.getContext());
            // TYPE_GRID builds a card with logo, name, country and founding year; any other type
            // builds the wider list row that adds venue, capacity and a favourite icon.
            if (viewType == TYPE_GRID) {
                View v = inf.inflate(R.layout.item_team_card_grid, parent, false);
                return new GridVH(v);
            } else {
                View v = inf.inflate(R.layout.item_team_card_list, parent, false);
                return new ListVH(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            // Holders are recycled, so country, founded, venue and capacity are written on every
            // bind, blank when missing, and never keep the previous team's value.
            TeamsResponse.TeamWrapper tw = teams.get(pos);
            // A wrapper with no team binds nothing and loses the click listener of the holder's
            // previous position.
            if (tw.team == null) { holder.itemView.setOnClickListener(null); return; }

            if (holder instanceof GridVH) {
                GridVH vh = (GridVH) holder;
                vh.tvName.setText(tw.team.name);
                vh.tvCountry.setText(tw.team.country != null ? tw.team.country : "");
                // Founding years of 0 or less are left blank; 1886 shows "Est. 1886".
                vh.tvFounded.setText(tw.team.founded > 0 ? "Est. " + tw.team.founded : "");
                Glide.with(holder.itemView.getContext()).load(tw.team.logo).placeholder(R.drawable.ic_team_placeholder).into(vh.ivLogo);
            } else {
                ListVH vh = (ListVH) holder;
                vh.tvName.setText(tw.team.name);
                vh.tvCountry.setText(tw.team.country != null ? tw.team.country : "");
                vh.tvFounded.setText(tw.team.founded > 0 ? "Est. " + tw.team.founded : "");
                if (tw.venue != null) {
                    vh.tvVenue.setText(tw.venue.name != null ? tw.venue.name : "");
                    // Capacity uses grouping separators from the default locale, so 60704 shows
                    // "60,704 seats" where the comma is the separator; 0 or less is blank.
                    vh.tvCapacity.setText(tw.venue.capacity > 0
                            ? String.format(Locale.getDefault(), "%,d seats", tw.venue.capacity) : "");
                    
                    // Handle Favorite Toggle
                    if (vh.ivFav != null) {
                        // Favourite state is read from FavoritesManager on every bind, so a
                        // recycled row shows the current team's state, not the last one's.
                        boolean isFav = com.example.apexfooty.utils.FavoritesManager.isFavoriteTeam(holder.itemView.getContext(), tw.team.id);
                        vh.ivFav.setColorFilter(holder.itemView.getContext().getColor(isFav ? R.color.live_red : R.color.text_secondary));
                        
                        vh.ivFav.setOnClickListener(v -> {
                            // toggleTeam's returned state sets the new colour, and the team id
                            // comes from the wrapper bound when the listener was set.
                            boolean newState = com.example.apexfooty.utils.FavoritesManager.toggleTeam(v.getContext(), tw.team.id);
                            vh.ivFav.setColorFilter(v.getContext().getColor(newState ? R.color.live_red : R.color.text_secondary));
                        });
                    }
                } else {
                    vh.tvVenue.setText("");
                    vh.tvCapacity.setText("");
                    // Without a venue the icon is not set up, so it loses the previous team's
                    // colour and toggle.
                    if (vh.ivFav != null) { vh.ivFav.clearColorFilter(); vh.ivFav.setOnClickListener(null); }
                }
                // The placeholder shows until Glide finishes loading the logo into the view.
                Glide.with(holder.itemView.getContext()).load(tw.team.logo).placeholder(R.drawable.ic_team_placeholder).into(vh.ivLogo);
            }

            // The click listener captures this position's wrapper, so the fragment opens details
            // for the team actually shown.
            holder.itemView.setOnClickListener(v -> listener.onClick(tw));
        }

        /**
         * A null list counts as zero items.
         */
        @Override public int getItemCount() { return teams != null ? teams.size() : 0; }

        /**
         * Child views are looked up once per holder and reused across binds.
         */
        static class GridVH extends RecyclerView.ViewHolder {
            ImageView ivLogo; TextView tvName, tvCountry, tvFounded;
            GridVH(View v) {
                super(v);
                ivLogo    = v.findViewById(R.id.iv_team_logo_grid);
                tvName    = v.findViewById(R.id.tv_team_name_grid);
                tvCountry = v.findViewById(R.id.tv_team_country_grid);
                tvFounded = v.findViewById(R.id.tv_team_founded_grid);
            }
        }

        /**
         * ivFav may be null if the list layout lacks the icon, which is why binding checks it
         * before use.
         */
        static class ListVH extends RecyclerView.ViewHolder {
            ImageView ivLogo, ivFav; TextView tvName, tvCountry, tvFounded, tvVenue, tvCapacity;
            ListVH(View v) {
                super(v);
                ivLogo    = v.findViewById(R.id.iv_team_logo_list);
                tvName    = v.findViewById(R.id.tv_team_name_list);
                tvCountry = v.findViewById(R.id.tv_team_country_list);
                tvFounded = v.findViewById(R.id.tv_team_founded_list);
                tvVenue   = v.findViewById(R.id.tv_team_venue);
                tvCapacity= v.findViewById(R.id.tv_team_capacity);
                ivFav     = v.findViewById(R.id.iv_team_list_fav);
            }
        }
    }
}
