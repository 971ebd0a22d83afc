/*
 * Shows the user's saved favourite teams, leagues and players as three horizontal card carousels,
 * above one content section that describes whichever card is selected. loadAllFavorites reads the
 * saved id sets from FavoritesManager and requests each item by id. A carousel is filled only once
 * every request of the newest load has answered. After a teams load, the first team card is
 * selected and its fixtures are loaded. A first click on a card selects it and rebuilds the
 * content section (fixtures, top-five standings or player statistics), and a second click opens
 * its detail screen. The three content requests are held in fields so that a new selection can
 * cancel the old ones.
 */
package com.example.apexfooty.fragments;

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
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.models.response.PlayersResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.FavoritesManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All screen state lives in fields of this fragment. initViews must have looked up every view
 * before any load or click handler runs, because those methods write to the views directly.
 */
public class FavoritesFragment extends Fragment {
    private ShimmerFrameLayout shimmerTeams; // Shimmer for Team Carousel

    // 0 = Nothing selected, 1 = Team, 2 = League, 3 = Player
    private enum SelectionType { NONE, TEAM, LEAGUE, PLAYER }
    /**
     * Tells the click handlers which carousel owns the content section. A click on the card at the
     * owning carousel's stored index counts as a second click and opens details. It stays NONE
     * until the first teams load selects a card.
     */
    private SelectionType currentSelection = SelectionType.NONE;

    // ── Teams carousel state ────────────────────────────
    private RecyclerView rvFavTeams;
    private LinearLayout layoutNoTeams;
    private FavTeamsAdapter favTeamsAdapter;
    /**
     * Replaced as a whole only by the final callback of the newest teams load, and shrunk by
     * onTeamUnfav. onResume reads the team ids in it to decide whether the screen must be rebuilt.
     */
    private List<TeamsResponse.TeamWrapper> favTeams = new ArrayList<>();
    /**
     * Starts at 0 to match FavTeamsAdapter's own initial highlight, so the first team card looks
     * selected before any click.
     */
    private int selectedTeamIndex = 0;

    // ── Leagues carousel state ──────────────────────────
    private RecyclerView rvFavLeagues;
    private LinearLayout layoutNoLeagues;
    private FavLeaguesAdapter favLeaguesAdapter;
    private List<LeaguesResponse.LeagueWrapper> favLeagues = new ArrayList<>();
    /**
     * -1 never equals an adapter position, so no league card is drawn as selected.
     */
    private int selectedLeagueIndex = -1;

    // ── Players carousel state ──────────────────────────
    private RecyclerView rvFavPlayers;
    private LinearLayout layoutNoPlayers;
    private FavPlayersAdapter favPlayersAdapter;
    private List<Player> favPlayers = new ArrayList<>();
    /**
     * Same meaning as selectedLeagueIndex: -1 highlights no player card.
     */
    private int selectedPlayerIndex = -1;

    // ── Content section state ───────────────────────────
    private LinearLayout layoutContentSection;
    private ShimmerFrameLayout shimmerContent;
    private TextView tvContentTitle;
    private TextView tvContentSubtitle;
    private ImageView ivContentIcon;

    // Fixtures
    private RecyclerView rvUpcoming;
    private LinearLayout layoutNoUpcoming;
    private TextView tvUpcomingHeader;
    private FavFixturesAdapter upcomingAdapter;

    private RecyclerView rvRecent;
    private LinearLayout layoutNoRecent;
    private TextView tvRecentHeader;
    private FavFixturesAdapter recentAdapter;

    // Mini standings (league view)
    private LinearLayout layoutStandings;
    private LinearLayout containerStandings;
    private TextView tvStandingsHeader;

    // Player stats (player view)
    private LinearLayout layoutPlayerStats;
    private TextView tvPStatApps, tvPStatGoals, tvPStatAssists, tvPStatRating;
    private TextView tvPlayerTeam, tvPlayerPosition;

    private SwipeRefreshLayout swipeRefresh;
    private LinearLayout layoutEmpty;

    /**
     * Held so that each load*Content method can cancel the previous selection's requests before it
     * starts new ones. In league view activeUpcomingCall carries the whole season's fixtures,
     * which fill both the upcoming list and the recent list.
     */
    private Call<com.example.apexfooty.models.response.FixturesResponse> activeUpcomingCall;
    private Call<com.example.apexfooty.models.response.FixturesResponse> activeRecentCall;
    private Call<com.example.apexfooty.models.response.StandingsResponse> activeStandingsCall;

    /**
     * Stays false until a teams load delivers at least one team. While it is false, onTeamsReady
     * resets the selection to the first team and loads that team's content. Swipe refresh and
     * onResume clear it, so both of them also reset the selection.
     */
    private boolean dataLoaded = false;
    // Counts the loads started; a carousel shows only the answers of the latest one, so an earlier
    // load that answers late (onResume repeats the first) cannot bring back a removed card.
    private int latestLoad = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_favorites, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // The order matters: loadAllFavorites writes to swipeRefresh, layoutEmpty and the
        // carousels, so those views must already be found.
        loadAllFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();

        // 1. Check if anything changed while they were away
        Set<Integer> currentSavedIds = FavoritesManager.getTeamIds(requireContext());
        Set<Integer> loadedIds = new HashSet<>();
        // A team whose request failed or returned nothing is missing from favTeams. Its saved id
        // then makes the sets differ, so each resume tries the load again. Right after
        // onViewCreated the team requests are usually still out and favTeams is empty, so any
        // saved team starts a second load at once.
        for (TeamsResponse.TeamWrapper t : favTeams) {
            if (t.team != null) loadedIds.add(t.team.id);
        }

        // 2. Only rebuild the screen if the saved team ids differ from the loaded ones
        if (!currentSavedIds.equals(loadedIds)) {
            dataLoaded = false; // Force a fresh load
            loadAllFavorites();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the three content calls are held and cancelled. The carousel requests are not
        // stored, so once the view is gone their callbacks rely on their own isAdded checks.
        cancelAllCalls();
    }

    // ════════════════════════════════════════════════════
    // INIT
    // ════════════════════════════════════════════════════

    private void initViews(View view) {
        swipeRefresh    = view.findViewById(R.id.swipe_refresh_favorites);
        layoutEmpty     = view.findViewById(R.id.layout_empty_favorites);

        // ── Teams RecyclerView (horizontal) ──
        rvFavTeams      = view.findViewById(R.id.rv_fav_teams);
        layoutNoTeams   = view.findViewById(R.id.layout_no_fav_teams);
        shimmerTeams    = view.findViewById(R.id.shimmer_fav_teams);
        // The adapter callbacks are method references into this fragment. Card taps and
        // unfavourite taps arrive in the handlers below with the card's position at the moment of
        // the tap.
        favTeamsAdapter = new FavTeamsAdapter(new ArrayList<>(), this::onTeamCardClicked, this::onTeamUnfav);
        rvFavTeams.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFavTeams.setAdapter(favTeamsAdapter);

        // ── Leagues RecyclerView (horizontal) ──
        rvFavLeagues      = view.findViewById(R.id.rv_fav_leagues);
        layoutNoLeagues   = view.findViewById(R.id.layout_no_fav_leagues);
        favLeaguesAdapter = new FavLeaguesAdapter(new ArrayList<>(), this::onLeagueCardClicked, this::onLeagueUnfav);
        rvFavLeagues.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFavLeagues.setAdapter(favLeaguesAdapter);

        // ── Players RecyclerView (horizontal) ──
        rvFavPlayers      = view.findViewById(R.id.rv_fav_players);
        layoutNoPlayers   = view.findViewById(R.id.layout_no_fav_players);
        favPlayersAdapter = new FavPlayersAdapter(new ArrayList<>(), this::onPlayerCardClicked, this::onPlayerUnfav);
        rvFavPlayers.setLayoutManager(new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFavPlayers.setAdapter(favPlayersAdapter);

        // ── Content section ──
        layoutContentSection = view.findViewById(R.id.layout_content_section);
        shimmerContent       = view.findViewById(R.id.shimmer_content);
        tvContentTitle       = view.findViewById(R.id.tv_content_title);
        tvContentSubtitle    = view.findViewById(R.id.tv_content_subtitle);
        ivContentIcon        = view.findViewById(R.id.iv_content_icon);

        // Upcoming fixtures
        rvUpcoming      = view.findViewById(R.id.rv_upcoming_fixtures);
        layoutNoUpcoming = view.findViewById(R.id.layout_no_upcoming);
        tvUpcomingHeader = view.findViewById(R.id.tv_upcoming_header);
        // The boolean is showResult. The upcoming list shows kick-off time and date. The recent
        // list shows the score when both goal counts are present.
        upcomingAdapter = new FavFixturesAdapter(new ArrayList<>(), false);
        rvUpcoming.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUpcoming.setAdapter(upcomingAdapter);
        rvUpcoming.setNestedScrollingEnabled(false);

        // Recent results
        rvRecent        = view.findViewById(R.id.rv_recent_results);
        layoutNoRecent  = view.findViewById(R.id.layout_no_recent);
        tvRecentHeader  = view.findViewById(R.id.tv_recent_header);
        recentAdapter   = new FavFixturesAdapter(new ArrayList<>(), true);
        rvRecent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);

        // Standings
        layoutStandings    = view.findViewById(R.id.layout_standings_section);
        containerStandings = view.findViewById(R.id.container_standings_rows);
        tvStandingsHeader  = view.findViewById(R.id.tv_standings_header);

        // Player stats
        layoutPlayerStats  = view.findViewById(R.id.layout_player_stats_section);
        tvPStatApps        = view.findViewById(R.id.tv_pstat_apps);
        tvPStatGoals       = view.findViewById(R.id.tv_pstat_goals);
        tvPStatAssists     = view.findViewById(R.id.tv_pstat_assists);
        tvPStatRating      = view.findViewById(R.id.tv_pstat_rating);
        tvPlayerTeam       = view.findViewById(R.id.tv_pstat_team);
        tvPlayerPosition   = view.findViewById(R.id.tv_pstat_position);

        // SwipeRefresh
        swipeRefresh.setColorSchemeResources(
                R.color.primary_green, R.color.accent_gold);
        // A pull reruns the whole load. Clearing dataLoaded also makes the next teams result move
        // the selection back to the first team.
        swipeRefresh.setOnRefreshListener(() -> {
            dataLoaded = false; // Force reload
            loadAllFavorites();
        });
    }

    // ════════════════════════════════════════════════════
    // LOAD ALL FAVORITES
    // ════════════════════════════════════════════════════

    private void loadAllFavorites() {
        // The counter is bumped before any fetch starts, so every fetch below captures this new
        // value. Callbacks still arriving from earlier loads then no longer replace the carousels.
        latestLoad++;
        // The saved sets are read fresh on every load, so changes made on other screens are picked
        // up.
        Set<Integer> teamIds   = FavoritesManager.getTeamIds(requireContext());
        Set<Integer> leagueIds = FavoritesManager.getLeagueIds(requireContext());
        Set<Integer> playerIds = FavoritesManager.getPlayerIds(requireContext());

        boolean hasAny = !teamIds.isEmpty()
                || !leagueIds.isEmpty()
                || !playerIds.isEmpty();

        // With nothing saved, no fetch runs to stop the refresh indicator, so it is stopped here
        // next to the empty-state view.
        if (!hasAny) {
            showEmptyState();
            swipeRefresh.setRefreshing(false);
            return;
        }

        layoutEmpty.setVisibility(View.GONE);

        // Load teams carousel
        if (!teamIds.isEmpty()) {
            // The set is copied into a list only to iterate it. Its order is whatever the set
            // yields, which is why onTeamsReady sorts the result.
            fetchTeamDetails(new ArrayList<>(teamIds));
        } else {
            // Without teams onTeamsReady never runs, so stop the refresh indicator here
            swipeRefresh.setRefreshing(false);
            if (shimmerTeams != null) shimmerTeams.setVisibility(View.GONE);
            if (layoutNoTeams != null) layoutNoTeams.setVisibility(View.VISIBLE);
        }

        // Load leagues carousel
        if (!leagueIds.isEmpty()) {
            // Leagues are fetched alongside the teams. The result only refreshes the league
            // carousel; it never changes the selection or stops the refresh indicator.
            fetchLeagueDetails(new ArrayList<>(leagueIds));
        } else {
            if (layoutNoLeagues != null) layoutNoLeagues.setVisibility(View.VISIBLE);
        }

        // Load players carousel
        if (!playerIds.isEmpty()) {
            // Players follow the same pattern as leagues: the result only refreshes the player
            // carousel.
            fetchPlayerDetails(new ArrayList<>(playerIds));
        } else {
            if (layoutNoPlayers != null) layoutNoPlayers.setVisibility(View.VISIBLE);
        }
    }

    // ════════════════════════════════════════════════════
    // FETCH TEAM DETAILS
    // ════════════════════════════════════════════════════

    private void fetchTeamDetails(List<Integer> ids) {
        // The load number is captured so each callback can tell whether a newer load has started
        // since this one.
        final int load = latestLoad;
        if (shimmerTeams != null) {
            shimmerTeams.startShimmer();
            shimmerTeams.setVisibility(View.VISIBLE);
        }
        // The carousel stays hidden while the shimmer plays. onTeamsReady shows it again only when
        // at least one team came back.
        rvFavTeams.setVisibility(View.GONE);

        // count tallies answers of any kind, success or failure, and the load is finished when it
        // reaches total. For example, with three ids where one request fails, the third callback
        // to arrive finishes the load, and the carousel gets the two teams that did answer.
        final int total = ids.size();
        final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger(0);
        // Only bodies that hold at least one element are collected. The synchronized list and the
        // AtomicInteger keep the tally correct whichever thread delivers each callback.
        final List<TeamsResponse.TeamWrapper> received = Collections.synchronizedList(new ArrayList<>());

        for (int id : ids) {
            // There is one request per id, all enqueued at once, and only the first element of
            // each response is used as the card.
            ApiClient.getApiService(getContext()).getTeamById(id).enqueue(new Callback<TeamsResponse>() {
                @Override
                public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null && response.body().response != null && !response.body().response.isEmpty())
                        received.add(response.body().response.get(0));

                    // Both tests must pass. An older load's last callback still reaches its own
                    // total, but it fails the latestLoad test, so its teams are dropped instead of
                    // overwriting the newer list.
                    if (count.incrementAndGet() == total && load == latestLoad) { // ALL FINISHED
                        favTeams.clear();
                        favTeams.addAll(received);
                        // onTeamsReady changes views, so it is posted to the main thread.
                        requireActivity().runOnUiThread(() -> onTeamsReady());
                    }
                }
                // A failure still counts toward total, so one failed request cannot keep the
                // carousel from finishing.
                @Override public void onFailure(Call<TeamsResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    if (count.incrementAndGet() == total && load == latestLoad) {
                        favTeams.clear();
                        favTeams.addAll(received);
                        requireActivity().runOnUiThread(() -> onTeamsReady());
                    }
                }
            });
        }
    }

    /**
     * Completes a teams load on the main thread. It stops the shimmer and the refresh indicator
     * and shows either the cards or the carousel's empty-state view. On the first result after a
     * reload, it also selects the first card and loads its content.
     */
    private void onTeamsReady() {
        if (shimmerTeams != null) {
            shimmerTeams.stopShimmer();
            shimmerTeams.setVisibility(View.GONE);
        }
        swipeRefresh.setRefreshing(false);
        // Answers arrive in any order and a second load may overlap the first (onResume), so the
        // cards are put in id order; otherwise card 0 could differ from the team shown below.
        favTeams.sort(java.util.Comparator.comparingInt(t -> t.team != null ? t.team.id : 0));

        // After the sort, answers that arrived as ids 50 then 33 become cards 33 and 50. A wrapper
        // with no team sorts as id 0 and so comes first.
        if (favTeams.isEmpty()) {
            layoutNoTeams.setVisibility(View.VISIBLE);
        } else {
            // This call keeps the old index. When dataLoaded is already true, the selection and
            // the content section are left exactly as they were.
            favTeamsAdapter.updateData(favTeams, selectedTeamIndex);
            rvFavTeams.setVisibility(View.VISIBLE);
            layoutNoTeams.setVisibility(View.GONE);
            layoutEmpty.setVisibility(View.GONE);

            // This branch runs once per load cycle. The block below repeats the adapter update
            // with index 0 so that the highlight matches the content that is about to load.
            if (!dataLoaded) {
                dataLoaded = true;
                // The content below is loaded for index 0, so the stored index and the
                // highlight are set to match it.
                selectedTeamIndex = 0; // Lock the default

                // Select the first team by default
                currentSelection = SelectionType.TEAM;
                selectedLeagueIndex = -1;
                selectedPlayerIndex = -1;
                favTeamsAdapter.updateData(favTeams, selectedTeamIndex);
                // The other two carousels are redrawn with -1, so no league or player card stays
                // highlighted next to the default team.
                favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
                favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);

                // This branch only runs when favTeams is non-empty, so index 0 always exists.
                loadTeamContent(favTeams.get(0));
            }
        }
    }

    // ════════════════════════════════════════════════════
    // FETCH LEAGUE DETAILS
    // ════════════════════════════════════════════════════

    private void fetchLeagueDetails(List<Integer> ids) {
        // Uses the same counting scheme as fetchTeamDetails. The leagues keep the order in which
        // their answers arrived, and the result is applied here directly rather than through a
        // ready method.
        final int load = latestLoad;
        final int total = ids.size();
        final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger(0);
        final List<LeaguesResponse.LeagueWrapper> received = Collections.synchronizedList(new ArrayList<>());

        for (int id : ids) {
            ApiClient.getApiService(getContext()).getLeagueById(id).enqueue(new Callback<LeaguesResponse>() {
                @Override
                public void onResponse(Call<LeaguesResponse> call, Response<LeaguesResponse> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null && response.body().response != null && !response.body().response.isEmpty())
                        received.add(response.body().response.get(0));

                    if (count.incrementAndGet() == total && load == latestLoad) {
                        favLeagues.clear();
                        favLeagues.addAll(received);
                        requireActivity().runOnUiThread(() -> {
                            // The posted block runs later than the callback, so isAdded is checked
                            // again in case the fragment was detached in between.
                            if (!isAdded()) return;
                            // selectedLeagueIndex is passed through unchanged, so a reload keeps
                            // the same position highlighted.
                            favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
                            rvFavLeagues.setVisibility(View.VISIBLE);
                            layoutNoLeagues.setVisibility(View.GONE);
                        });
                    }
                }
                @Override public void onFailure(Call<LeaguesResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    // When the last answer is a failure, the carousel shows the leagues that did
                    // load, or the empty-state view when none did.
                    if (count.incrementAndGet() == total && load == latestLoad) {
                        favLeagues.clear();
                        favLeagues.addAll(received);
                        requireActivity().runOnUiThread(() -> {
                            if (!isAdded()) return;
                            favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
                            layoutNoLeagues.setVisibility(favLeagues.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }
                }
            });
        }
    }

    // ════════════════════════════════════════════════════
    // FETCH PLAYER DETAILS
    // ════════════════════════════════════════════════════

    private void fetchPlayerDetails(List<Integer> ids) {
        // Each player is requested for the season constant. The cards and the player content
        // section both read statistics.get(0) from these answers.
        final int load = latestLoad;
        final int total = ids.size();
        final java.util.concurrent.atomic.AtomicInteger count = new java.util.concurrent.atomic.AtomicInteger(0);
        final List<Player> received = Collections.synchronizedList(new ArrayList<>());

        for (int id : ids) {
            ApiClient.getApiService(getContext()).getPlayerById(id, Constants.CURRENT_SEASON).enqueue(new Callback<PlayersResponse>() {
                @Override
                public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                    if (!isAdded()) return;
                    if (response.isSuccessful() && response.body() != null && response.body().response != null && !response.body().response.isEmpty())
                        received.add(response.body().response.get(0));

                    if (count.incrementAndGet() == total && load == latestLoad) {
                        favPlayers.clear();
                        favPlayers.addAll(received);
                        requireActivity().runOnUiThread(() -> {
                            if (!isAdded()) return;
                            // Uses the same latest-load test as teams: only the newest load's
                            // players reach the carousel.
                            favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);
                            rvFavPlayers.setVisibility(View.VISIBLE);
                            layoutNoPlayers.setVisibility(View.GONE);
                        });
                    }
                }
                @Override public void onFailure(Call<PlayersResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    // When the last answer is a failure, the carousel shows the players that did
                    // load, or the empty-state view when none did.
                    if (count.incrementAndGet() == total && load == latestLoad) {
                        favPlayers.clear();
                        favPlayers.addAll(received);
                        requireActivity().runOnUiThread(() -> {
                            if (!isAdded()) return;
                            favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);
                            layoutNoPlayers.setVisibility(favPlayers.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    }
                }
            });
        }
    }

    // ════════════════════════════════════════════════════
    // CARD CLICK HANDLERS
    // ════════════════════════════════════════════════════

    private void onTeamCardClicked(int index, TeamsResponse.TeamWrapper w) {
        // 1. Check if this team card is ALREADY selected
        if (currentSelection == SelectionType.TEAM && index == selectedTeamIndex) {
            // SECOND CLICK: Navigate to the Detail screen!
            android.content.Intent intent = new android.content.Intent(getContext(), com.example.apexfooty.activities.TeamDetailActivity.class);
            // The already selected team card was tapped again, so the team's detail screen opens
            // with its id. The selection state stays as it is.
            intent.putExtra(Constants.EXTRA_TEAM_ID, w.team.id);
            startActivity(intent);
            return;
        }

        // FIRST CLICK: Select the team and show its content
        currentSelection      = SelectionType.TEAM;
        // On a first click the clicked carousel takes the selection and the other two are set to
        // -1. This way exactly one card across the three carousels is highlighted.
        selectedTeamIndex     = index;
        selectedLeagueIndex   = -1;
        selectedPlayerIndex   = -1;

        favTeamsAdapter.updateData(favTeams, index);
        favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
        favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);

        // loadTeamContent cancels the previous selection's requests before it starts this team's
        // requests.
        loadTeamContent(w);
    }

    private void onLeagueCardClicked(int index, LeaguesResponse.LeagueWrapper w) {
        // 1. Check if this league card is ALREADY selected
        if (currentSelection == SelectionType.LEAGUE && index == selectedLeagueIndex) {
            // SECOND CLICK: Navigate to the Detail screen!
            android.content.Intent intent = new android.content.Intent(getContext(), com.example.apexfooty.activities.LeagueDetailActivity.class);
            // A second tap on the selected league opens the league detail screen with the league
            // id.
            intent.putExtra(Constants.EXTRA_LEAGUE_ID, w.league.id);
            startActivity(intent);
            return;
        }

        // FIRST CLICK: Select the league and show its content
        currentSelection      = SelectionType.LEAGUE;
        // Selecting a league clears the team and player indices, so those carousels lose their
        // highlight.
        selectedLeagueIndex   = index;
        selectedTeamIndex     = -1;
        selectedPlayerIndex   = -1;

        // The literal -1 matches the selectedTeamIndex value just stored.
        favTeamsAdapter.updateData(favTeams, -1);
        favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
        favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);

        loadLeagueContent(w);
    }

    private void onPlayerCardClicked(int index, Player p) {
        // 1. Check if this player card is ALREADY selected
        if (currentSelection == SelectionType.PLAYER && index == selectedPlayerIndex) {
            // SECOND CLICK: Navigate to the Detail screen!
            if (p.player == null) return;
            android.content.Intent intent = new android.content.Intent(getContext(), com.example.apexfooty.activities.PlayerDetailActivity.class);
            // A card with no player block cannot open details. loadPlayerContent also returns
            // early for such a card, so tapping it changes the highlight but nothing else.
            intent.putExtra(Constants.EXTRA_PLAYER_ID, p.player.id);
            startActivity(intent);
            return;
        }

        // FIRST CLICK: Select the player and show its content
        currentSelection      = SelectionType.PLAYER;
        // Selecting a player clears the team and league indices in the same way the other handlers
        // do.
        selectedPlayerIndex   = index;
        selectedTeamIndex     = -1;
        selectedLeagueIndex   = -1;

        favTeamsAdapter.updateData(favTeams, -1);
        favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
        favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);

        loadPlayerContent(p);
    }

    // ════════════════════════════════════════════════════
    // LOAD TEAM CONTENT
    // ════════════════════════════════════════════════════

    private void loadTeamContent(TeamsResponse.TeamWrapper w) {
        // A wrapper without a team leaves the content section untouched: nothing is cleared and
        // nothing is requested.
        if (w.team == null) return;

        // The shimmer starts and the lists are cleared before the header changes and the requests
        // start. This keeps the previous selection's rows from appearing under the new header.
        showContentShimmer();
        hideAllContentSections();
        updateContentHeader(w.team.logo, w.team.name,
                w.team.country != null ? w.team.country : "");

        // Both headers are set each time because the player view renames the recent header to
        // "Recent Matches".
        if (tvUpcomingHeader != null) tvUpcomingHeader.setText("Upcoming Fixtures");
        if (tvRecentHeader != null) tvRecentHeader.setText("Recent Results");

        // Stop requests still running for the previous selection
        cancelAllCalls();

        // Two requests go out for the same team: its next five fixtures, and five of its
        // current-season fixtures for the recent results list.
        int teamId = w.team.id;

        activeUpcomingCall = ApiClient.getApiService(getContext()).getNextFixtures(teamId, 5);
        activeUpcomingCall.enqueue(new Callback<com.example.apexfooty.models.response.FixturesResponse>() {
            @Override
            public void onResponse(Call<com.example.apexfooty.models.response.FixturesResponse> call, Response<com.example.apexfooty.models.response.FixturesResponse> response) {
                if (!isAdded()) return;
                // In team view only the upcoming answer stops the shimmer. The recent answer only
                // fills its own list.
                stopContentShimmer();
                bindFixtureSection(response, rvUpcoming, layoutNoUpcoming, upcomingAdapter, false);
            }
            @Override
            public void onFailure(Call<com.example.apexfooty.models.response.FixturesResponse> call, Throwable t) {
                // A cancelled Retrofit call reports through onFailure. Returning here stops a
                // cancelled request for an earlier selection from hiding the new shimmer or
                // showing an empty-state view.
                if (!isAdded() || call.isCanceled()) return;
                stopContentShimmer();
                if (layoutNoUpcoming != null) layoutNoUpcoming.setVisibility(View.VISIBLE);
            }
        });

        activeRecentCall = ApiClient.getApiService(getContext()).getFixturesByTeam(teamId, Constants.CURRENT_SEASON, 5);
        activeRecentCall.enqueue(new Callback<com.example.apexfooty.models.response.FixturesResponse>() {
            @Override
            public void onResponse(Call<com.example.apexfooty.models.response.FixturesResponse> call, Response<com.example.apexfooty.models.response.FixturesResponse> response) {
                if (!isAdded()) return;
                // bindFixtureSection shows the rows, or shows the empty-state view when the answer
                // failed or held no fixtures.
                bindFixtureSection(response, rvRecent, layoutNoRecent, recentAdapter, true);
            }
            @Override
            public void onFailure(Call<com.example.apexfooty.models.response.FixturesResponse> call, Throwable t) {
                if (!isAdded() || call.isCanceled()) return;
                if (layoutNoRecent != null) layoutNoRecent.setVisibility(View.VISIBLE);
            }
        });
    }

    // ════════════════════════════════════════════════════
    // LOAD LEAGUE CONTENT
    // ════════════════════════════════════════════════════

    private void loadLeagueContent(LeaguesResponse.LeagueWrapper w) {
        // A wrapper without a league leaves the content section as it was.
        if (w.league == null) return;

        showContentShimmer();
        hideAllContentSections();
        updateContentHeader(w.league.logo, w.league.name,
                w.country != null && w.country.name != null ? w.country.name : "");

        if (tvUpcomingHeader != null) tvUpcomingHeader.setText("Upcoming Fixtures");
        if (tvRecentHeader != null) tvRecentHeader.setText("Recent Results");
        // The standings section itself stays hidden until buildMiniStandings receives at least one
        // standings group.
        if (tvStandingsHeader != null) tvStandingsHeader.setText("Top 5 Standings");

        // Stop requests still running for the previous selection
        cancelAllCalls();

        // League 1 uses the 2026 season, all others 2024
        final int season = (w.league.id == Constants.WORLD_CUP_LEAGUE_ID)
                ? Constants.WORLD_CUP_SEASON : Constants.CURRENT_SEASON;

        // The one season value is used for both the standings request and the fixtures request, so
        // the two sections describe the same season.
        activeStandingsCall = ApiClient.getApiService(getContext()).getStandings(w.league.id, season);
        // In league view the standings answer is what stops the shimmer. An empty answer or a
        // failed request leaves the standings section hidden.
        activeStandingsCall.enqueue(new Callback<com.example.apexfooty.models.response.StandingsResponse>() {
            @Override
            public void onResponse(Call<com.example.apexfooty.models.response.StandingsResponse> call, Response<com.example.apexfooty.models.response.StandingsResponse> response) {
                if (!isAdded()) return;
                stopContentShimmer();
                if (response.isSuccessful() && response.body() != null && response.body().response != null && !response.body().response.isEmpty()) {
                    buildMiniStandings(response.body().response.get(0));
                }
            }
            @Override
            public void onFailure(Call<com.example.apexfooty.models.response.StandingsResponse> call, Throwable t) {
                if (!isAdded() || call.isCanceled()) return;
                stopContentShimmer();
            }
        });

        // The league view asks for the whole season's fixtures once and splits the list locally,
        // instead of sending separate requests for upcoming and recent.
        activeUpcomingCall = ApiClient.getApiService(getContext()).getFixturesByLeague(w.league.id, season);
        activeUpcomingCall.enqueue(new Callback<com.example.apexfooty.models.response.FixturesResponse>() {
            @Override
            public void onResponse(Call<com.example.apexfooty.models.response.FixturesResponse> call, Response<com.example.apexfooty.models.response.FixturesResponse> response) {
                if (!isAdded()) return;
                // When the answer fails or has no body, both lists stay hidden, as
                // hideAllContentSections left them.
                if (response.isSuccessful() && response.body() != null && response.body().response != null) {
                    List<Fixture> upcoming = new ArrayList<>();
                    List<Fixture> recent = new ArrayList<>();

                    // One fixtures response fills both lists: fixtures with status NS go to
                    // upcoming (the first 5 in the server's date order), and FT, AET or PEN go to
                    // recent (the last 5, newest first). Any other status, a missing status or a
                    // missing fixture block is skipped.
                    for (Fixture f : response.body().response) {
                        if (f.fixture == null) continue;
                        String status = f.fixture.status != null ? f.fixture.status.shortStatus : "";

                        if (Constants.STATUS_NOT_STARTED.equals(status) && upcoming.size() < 5) {
                            upcoming.add(f);
                        } else if (Constants.STATUS_FINISHED.equals(status) || Constants.STATUS_FINISHED_AET.equals(status)
                                || Constants.STATUS_FINISHED_PEN.equals(status)) {
                            // Example with finished fixtures A to G in that order: each one is put
                            // at the front and the sixth entry is removed. After F the list is F E
                            // D C B, and after G it is G F E D C.
                            recent.add(0, f);
                            if (recent.size() > 5) recent.remove(5);
                        }
                    }
                    // bindFixtureList is used here because the lists are already built. An empty
                    // list shows that section's empty-state view.
                    bindFixtureList(upcoming, rvUpcoming, layoutNoUpcoming, upcomingAdapter, false);
                    bindFixtureList(recent, rvRecent, layoutNoRecent, recentAdapter, true);
                }
            }
            @Override
            public void onFailure(Call<com.example.apexfooty.models.response.FixturesResponse> call, Throwable t) {
                if (!isAdded() || call.isCanceled()) return;
            }
        });
    }

    // ════════════════════════════════════════════════════
    // LOAD PLAYER CONTENT
    // ════════════════════════════════════════════════════

    private void loadPlayerContent(Player p) {
        // A player without its inner player block leaves the content section as it was.
        if (p.player == null) return;

        showContentShimmer();
        hideAllContentSections();
        updateContentHeader(p.player.photo, p.player.name,
                p.player.nationality != null ? p.player.nationality : "");
        if (tvUpcomingHeader != null) tvUpcomingHeader.setText("Upcoming Fixtures");
        if (tvRecentHeader != null) tvRecentHeader.setText("Recent Matches");

        // Stop requests still running for the previous selection
        cancelAllCalls();

        // The shimmer stops at once in player view because the statistics come with the card's
        // Player object. The fixture lists fill in later as their answers arrive.
        stopContentShimmer();

        // Player stats
        if (layoutPlayerStats != null) {
            // The stats section is shown before the statistics are checked. A player with no
            // statistics still gets the section, but no fixture requests are made.
            layoutPlayerStats.setVisibility(View.VISIBLE);

            if (p.statistics != null && !p.statistics.isEmpty()) {
                // Only the first statistics entry is used, both for the text below and for the
                // team whose fixtures are loaded.
                Player.PlayerStats stats = p.statistics.get(0);

                if (tvPlayerTeam != null && stats.team != null)
                    tvPlayerTeam.setText(stats.team.name);
                if (tvPlayerPosition != null && stats.games != null)
                    tvPlayerPosition.setText(stats.games.position != null ? stats.games.position : "");
                // Missing counts are shown as 0 rather than left blank.
                if (tvPStatApps != null && stats.games != null)
                    tvPStatApps.setText(String.valueOf(stats.games.appearances != null ? stats.games.appearances : 0));
                if (tvPStatGoals != null && stats.goals != null)
                    tvPStatGoals.setText(String.valueOf(stats.goals.total != null ? stats.goals.total : 0));
                if (tvPStatAssists != null && stats.goals != null)
                    tvPStatAssists.setText(String.valueOf(stats.goals.assists != null ? stats.goals.assists : 0));
                // The rating arrives as text; it is parsed so it can be shown with one decimal
                // place and coloured. A missing value or one that does not parse leaves the
                // rating blank.
                if (tvPStatRating != null) tvPStatRating.setText("");
                // The rating is cleared first so that a previous player's value cannot remain when
                // this player has none.
                if (tvPStatRating != null && stats.games != null && stats.games.rating != null) {
                    try {
                        // For example, "7.83" shows as 7.8 in primary green, "6.9" as 6.9 in draw
                        // yellow, and "6.2" in the secondary text colour. The decimal separator
                        // follows the device locale.
                        double rating = Double.parseDouble(stats.games.rating);
                        tvPStatRating.setText(String.format(Locale.getDefault(), "%.1f", rating));
                        int color = rating >= 7.5 ? getResources().getColor(R.color.primary_green, null)
                                : rating >= 6.5 ? getResources().getColor(R.color.draw_yellow, null)
                                : getResources().getColor(R.color.text_secondary, null);
                        tvPStatRating.setTextColor(color);
                    } catch (Exception ignored) {}
                }

                // Load team fixtures for this player's team
                if (stats.team != null) {
                    // Both fixture lists come from the player's team in that first statistics
                    // entry, so the rows show the team's matches.
                    int teamId = stats.team.id;
                    activeRecentCall = ApiClient.getApiService(getContext())
                            .getFixturesByTeam(teamId, Constants.CURRENT_SEASON, 5);
                    activeRecentCall.enqueue(new Callback<com.example.apexfooty.models.response.FixturesResponse>() {
                        @Override
                        public void onResponse(Call<com.example.apexfooty.models.response.FixturesResponse> call,
                                               Response<com.example.apexfooty.models.response.FixturesResponse> response) {
                            if (!isAdded()) return;
                            // The recent list uses the same season-and-five request as team view,
                            // so it has the same rows that team would show.
                            bindFixtureSection(response, rvRecent, layoutNoRecent, recentAdapter, true);
                        }
                        @Override
                        public void onFailure(Call<com.example.apexfooty.models.response.FixturesResponse> call, Throwable t) {
                            if (!isAdded() || call.isCanceled()) return;
                            if (layoutNoRecent != null) layoutNoRecent.setVisibility(View.VISIBLE);
                        }
                    });

                    activeUpcomingCall = ApiClient.getApiService(getContext())
                            .getNextFixtures(teamId, 5);
                    activeUpcomingCall.enqueue(new Callback<com.example.apexfooty.models.response.FixturesResponse>() {
                        @Override
                        public void onResponse(Call<com.example.apexfooty.models.response.FixturesResponse> call,
                                               Response<com.example.apexfooty.models.response.FixturesResponse> response) {
                            if (!isAdded()) return;
                            // A failed upcoming request leaves that list hidden, with no
                            // empty-state view shown.
                            bindFixtureSection(response, rvUpcoming, layoutNoUpcoming, upcomingAdapter, false);
                        }
                        @Override
                        public void onFailure(Call<com.example.apexfooty.models.response.FixturesResponse> call, Throwable t) {
                            if (!isAdded() || call.isCanceled()) return;
                        }
                    });
                }
            }
        }
    }

    // ════════════════════════════════════════════════════
    // BUILD MINI STANDINGS (top 5)
    // ════════════════════════════════════════════════════

    private void buildMiniStandings(com.example.apexfooty.models.Standing standingData) {
        // A missing container or missing standings data leaves the standings section hidden.
        if (containerStandings == null) return;
        if (standingData.league == null || standingData.league.standings == null
                || standingData.league.standings.isEmpty()) return;

        // Old rows are removed first so that selecting a second league does not stack its rows
        // under the previous ones.
        containerStandings.removeAllViews();
        layoutStandings.setVisibility(View.VISIBLE);

        // Only the first standings group is shown.
        List<com.example.apexfooty.models.Standing.StandingEntry> entries =
                standingData.league.standings.get(0);
        // Example: a group of 20 teams gives 5 rows, and a group of 3 teams gives 3 rows.
        int max = Math.min(entries.size(), 5);

        for (int i = 0; i < max; i++) {
            com.example.apexfooty.models.Standing.StandingEntry e = entries.get(i);
            View row = LayoutInflater.from(getContext())
                    .inflate(R.layout.item_mini_standing_row, containerStandings, false);

            TextView tvRank   = row.findViewById(R.id.tv_mini_rank);
            ImageView ivLogo  = row.findViewById(R.id.iv_mini_team_logo);
            TextView tvName   = row.findViewById(R.id.tv_mini_team_name);
            TextView tvPts    = row.findViewById(R.id.tv_mini_points);
            TextView tvForm   = row.findViewById(R.id.tv_mini_form);

            if (tvRank  != null) tvRank.setText(String.valueOf(e.rank));
            if (tvName  != null && e.team != null) tvName.setText(e.team.name);
            if (tvPts   != null) tvPts.setText(String.valueOf(e.points) + " pts");
            // Only the last three form characters are shown, so "WWDLW" becomes "DLW". A shorter
            // string is shown whole.
            if (tvForm  != null && e.form != null)
                tvForm.setText(e.form.length() > 3 ? e.form.substring(e.form.length() - 3) : e.form);

            if (ivLogo != null && e.team != null) {
                // Glide.with(this) ties these image loads to the fragment's lifecycle.
                Glide.with(this)
                        .load(e.team.logo)
                        .placeholder(R.drawable.ic_team_placeholder)
                        .into(ivLogo);
            }

            containerStandings.addView(row);
        }
    }

    // ════════════════════════════════════════════════════
    // UNFAVORITE HANDLERS
    // ════════════════════════════════════════════════════

    private void onTeamUnfav(int index, TeamsResponse.TeamWrapper w) {
        // The saved id and the loaded card are updated in the same step, so favTeams stays in line
        // with the ids that onResume compares.
        FavoritesManager.toggleTeam(requireContext(), w.team.id);
        favTeams.remove(index);
        // When the selection now points past the end, it is clamped to the new last card, or 0 when
        // the list is empty.
        if (selectedTeamIndex >= favTeams.size())
            selectedTeamIndex = favTeams.isEmpty() ? 0 : favTeams.size() - 1;
        favTeamsAdapter.updateData(favTeams, selectedTeamIndex);
        // The whole-screen empty state is shown only when all three carousels are empty.
        if (favTeams.isEmpty() && favLeagues.isEmpty() && favPlayers.isEmpty()) {
            showEmptyState(); return;
        }
        // The content section is reloaded only when the team carousel owns the selection.
        // Otherwise the league or player content stays on screen.
        if (!favTeams.isEmpty() && currentSelection == SelectionType.TEAM)
            loadTeamContent(favTeams.get(selectedTeamIndex));
    }

    private void onLeagueUnfav(int index, LeaguesResponse.LeagueWrapper w) {
        FavoritesManager.toggleLeague(requireContext(), w.league.id);
        favLeagues.remove(index);
        // Unlike teams, leagues drop the selection to -1 instead of clamping it, and the content
        // section is left as it was.
        if (selectedLeagueIndex >= favLeagues.size())
            selectedLeagueIndex = -1;
        favLeaguesAdapter.updateData(favLeagues, selectedLeagueIndex);
    }

    private void onPlayerUnfav(int index, Player p) {
        if (p.player == null) return;
        FavoritesManager.togglePlayer(requireContext(), p.player.id);
        favPlayers.remove(index);
        // Players follow the league rule: an index past the end becomes -1, meaning no player card
        // is highlighted.
        if (selectedPlayerIndex >= favPlayers.size())
            selectedPlayerIndex = -1;
        favPlayersAdapter.updateData(favPlayers, selectedPlayerIndex);
    }

    // ════════════════════════════════════════════════════
    // HELPERS
    // ════════════════════════════════════════════════════

    private void updateContentHeader(String iconUrl, String title,
                                     String subtitle) {
        // Every load*Content method calls this, so the content section is made visible even if
        // showEmptyState had hidden it.
        if (layoutContentSection != null)
            layoutContentSection.setVisibility(View.VISIBLE);

        if (tvContentTitle != null) tvContentTitle.setText(title);
        if (tvContentSubtitle != null) tvContentSubtitle.setText(subtitle);
        if (ivContentIcon != null) {
            // The URL is a team logo, a league logo or a player photo, depending on the caller.
            // The placeholder shows until the image arrives.
            Glide.with(this).load(iconUrl)
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(ivContentIcon);
        }
    }

    private void hideAllContentSections() {
        if (rvUpcoming != null) rvUpcoming.setVisibility(View.GONE);
        if (rvRecent != null) rvRecent.setVisibility(View.GONE);
        if (layoutNoUpcoming != null) layoutNoUpcoming.setVisibility(View.GONE);
        if (layoutNoRecent != null) layoutNoRecent.setVisibility(View.GONE);
        if (layoutStandings != null) layoutStandings.setVisibility(View.GONE);
        if (layoutPlayerStats != null) layoutPlayerStats.setVisibility(View.GONE);
        // The adapters are emptied too, so a list made visible later never briefly shows the
        // previous selection's fixtures.
        upcomingAdapter.updateData(new ArrayList<>());
        recentAdapter.updateData(new ArrayList<>());
    }

    private void showContentShimmer() {
        if (shimmerContent != null) {
            shimmerContent.startShimmer();
            shimmerContent.setVisibility(View.VISIBLE);
        }
    }

    private void stopContentShimmer() {
        if (shimmerContent != null) {
            shimmerContent.stopShimmer();
            shimmerContent.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a raw response. An unsuccessful response, a null body, or a null or empty fixture list
     * all show the section's empty-state view and hide the list.
     */
    private void bindFixtureSection(
            Response<com.example.apexfooty.models.response.FixturesResponse> r,
            RecyclerView rv, LinearLayout noLayout,
            FavFixturesAdapter adapter, boolean showResult) {
        if (r.isSuccessful() && r.body() != null && r.body().response != null && !r.body().response.isEmpty()) {
            bindFixtureList(r.body().response, rv, noLayout, adapter, showResult);
        } else {
            if (rv != null) rv.setVisibility(View.GONE);
            if (noLayout != null) noLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by bindFixtureSection and the league split. A null or empty list hides the
     * RecyclerView and shows the given empty-state view.
     */
    private void bindFixtureList(List<Fixture> fixtures, RecyclerView rv, LinearLayout noLayout, FavFixturesAdapter adapter, boolean showResult) {
        if (fixtures != null && !fixtures.isEmpty()) {
            adapter.updateData(fixtures);
            if (rv != null) rv.setVisibility(View.VISIBLE);
            if (noLayout != null) noLayout.setVisibility(View.GONE);
        } else {
            if (rv != null) rv.setVisibility(View.GONE);
            if (noLayout != null) noLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The fields keep pointing at the cancelled calls until the next load*Content replaces them.
     * The isCanceled checks skip calls that were already cancelled.
     */
    private void cancelAllCalls() {
        if (activeUpcomingCall != null && !activeUpcomingCall.isCanceled())
            activeUpcomingCall.cancel();
        if (activeRecentCall != null && !activeRecentCall.isCanceled())
            activeRecentCall.cancel();
        if (activeStandingsCall != null && !activeStandingsCall.isCanceled())
            activeStandingsCall.cancel();
    }

    private void showEmptyState() {
        // The carousels are left as they are. Only the empty-state view appears and the content
        // section is hidden.
        if (layoutEmpty != null) layoutEmpty.setVisibility(View.VISIBLE);
        if (layoutContentSection != null)
            layoutContentSection.setVisibility(View.GONE);
    }

    // ════════════════════════════════════════════════════
    // ADAPTERS
    // ════════════════════════════════════════════════════

    // ── Team card adapter (horizontal) ──────────────────
    static class FavTeamsAdapter extends RecyclerView.Adapter<FavTeamsAdapter.VH> {
        /**
         * Both callbacks receive the position at tap time and the item at that position in the
         * adapter's own copy.
         */
        interface OnClick  { void onClick(int pos, TeamsResponse.TeamWrapper w); }
        interface OnUnfav  { void onUnfav(int pos, TeamsResponse.TeamWrapper w); }

        private List<TeamsResponse.TeamWrapper> items;
        /**
         * The position drawn as selected. -1, or any value past the end, highlights no card.
         */
        private int selectedIdx;
        private final OnClick onClick;
        private final OnUnfav onUnfav;

        FavTeamsAdapter(List<TeamsResponse.TeamWrapper> items, OnClick onClick, OnUnfav onUnfav) {
            // The adapter keeps its own copy of the list, so changes to the fragment's list show
            // only after updateData is called.
            this.items = new ArrayList<>(items);
            this.selectedIdx = 0; // Locks to 0 immediately
            this.onClick = onClick;
            this.onUnfav = onUnfav;
        }

        void updateData(List<TeamsResponse.TeamWrapper> data, int selectedIndex) {
            this.items = new ArrayList<>(data);
            this.selectedIdx = selectedIndex;
            // Every card is rebound, and that rebinding is how the highlight moves from one card
            // to another.
            notifyDataSetChanged();
        }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_team_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            TeamsResponse.TeamWrapper w = items.get(pos);
            if (w.team == null) return;

            h.tvName.setText(w.team.name);
            if (w.team.country != null) h.tvCountry.setText(w.team.country);

            Glide.with(h.itemView.getContext())
                    .load(w.team.logo)
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivLogo);

            // Selection: Team gets Green border
            boolean isSelected = pos == selectedIdx;
            // A selected card is fully opaque and 5% larger. Every other card is drawn at 60%
            // opacity and normal size.
            h.itemView.setAlpha(isSelected ? 1.0f : 0.6f);
            h.itemView.setScaleX(isSelected ? 1.05f : 1.0f);
            h.itemView.setScaleY(isSelected ? 1.05f : 1.0f);

            if (h.itemView instanceof com.google.android.material.card.MaterialCardView card) {
                // The stroke is set only when the card root is a MaterialCardView: green at width
                // 3 when selected, the plain card stroke at width 1 otherwise.
                card.setStrokeColor(isSelected ? h.itemView.getContext().getColor(R.color.primary_green) : h.itemView.getContext().getColor(R.color.card_stroke));
                card.setStrokeWidth(isSelected ? 3 : 1);
            }

            h.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than taken from the bound pos, because
                // the list may have changed since binding. NO_POSITION is returned while the item
                // is being removed, so the tap is ignored then.
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    onClick.onClick(currentPos, items.get(currentPos));
                }
            });
            h.btnUnfav.setOnClickListener(v -> {
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) onUnfav.onUnfav(currentPos, items.get(currentPos));
            });
        }

        /**
         * A null list counts as zero cards.
         */
        @Override public int getItemCount() { return items != null ? items.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            ImageView ivLogo, btnUnfav;
            TextView tvName, tvCountry;
            VH(@NonNull View v) {
                super(v);
                ivLogo     = v.findViewById(R.id.iv_fav_team_logo);
                btnUnfav   = v.findViewById(R.id.btn_unfav_team);
                tvName     = v.findViewById(R.id.tv_fav_team_name);
                tvCountry  = v.findViewById(R.id.tv_fav_team_country);
            }
        }
    }

    // ── League card adapter (horizontal) ────────────────
    static class FavLeaguesAdapter extends RecyclerView.Adapter<FavLeaguesAdapter.VH> {
        interface OnClick { void onClick(int pos, LeaguesResponse.LeagueWrapper w); }
        interface OnUnfav { void onUnfav(int pos, LeaguesResponse.LeagueWrapper w); }

        private List<LeaguesResponse.LeagueWrapper> items;
        private int selectedIdx;
        private final OnClick onClick;
        private final OnUnfav onUnfav;

        FavLeaguesAdapter(List<LeaguesResponse.LeagueWrapper> items, OnClick onClick, OnUnfav onUnfav) {
            this.items = new ArrayList<>(items);
            // The league adapter starts with no card highlighted.
            this.selectedIdx = -1; // -1 because Team has the Green focus
            this.onClick = onClick;
            this.onUnfav = onUnfav;
        }

        void updateData(List<LeaguesResponse.LeagueWrapper> data, int selectedIndex) {
            this.items = new ArrayList<>(data);
            this.selectedIdx = selectedIndex;
            notifyDataSetChanged();
        }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_league_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            LeaguesResponse.LeagueWrapper w = items.get(pos);
            if (w.league == null) return;

            h.tvName.setText(w.league.name);
            if (w.country != null && w.country.name != null) h.tvCountry.setText(w.country.name);
            // Leagues use the league placeholder while their logo loads.
            Glide.with(h.itemView.getContext()).load(w.league.logo).placeholder(R.drawable.ic_league_placeholder).into(h.ivLogo);

            // Selection: League gets Gold border
            boolean isSelected = pos == selectedIdx;
            h.itemView.setAlpha(isSelected ? 1.0f : 0.6f);
            h.itemView.setScaleX(isSelected ? 1.05f : 1.0f);
            h.itemView.setScaleY(isSelected ? 1.05f : 1.0f);
            if (h.itemView instanceof com.google.android.material.card.MaterialCardView card) {
                // The selected league card gets the gold stroke. The size and opacity rules match
                // the team cards.
                card.setStrokeColor(isSelected ? h.itemView.getContext().getColor(R.color.accent_gold) : h.itemView.getContext().getColor(R.color.card_stroke));
                card.setStrokeWidth(isSelected ? 3 : 1);
            }

            h.itemView.setOnClickListener(v -> {
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    onClick.onClick(currentPos, items.get(currentPos));
                }
            });
            h.btnUnfav.setOnClickListener(v -> {
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    onUnfav.onUnfav(currentPos, items.get(currentPos));
                }
            });
        }

        @Override public int getItemCount() { return items != null ? items.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            ImageView ivLogo, btnUnfav; TextView tvName, tvCountry;
            VH(@NonNull View v) {
                super(v);
                ivLogo     = v.findViewById(R.id.iv_fav_league_logo);
                btnUnfav   = v.findViewById(R.id.btn_unfav_league);
                tvName     = v.findViewById(R.id.tv_fav_league_name);
                tvCountry  = v.findViewById(R.id.tv_fav_league_country);
            }
        }
    }

    // ── Player card adapter (horizontal) ────────────────
    static class FavPlayersAdapter extends RecyclerView.Adapter<FavPlayersAdapter.VH> {
        interface OnClick { void onClick(int pos, Player p); }
        interface OnUnfav { void onUnfav(int pos, Player p); }

        private List<Player> items;
        private int selectedIdx;
        private final OnClick onClick;
        private final OnUnfav onUnfav;

        FavPlayersAdapter(List<Player> items, OnClick onClick, OnUnfav onUnfav) {
            this.items = new ArrayList<>(items);
            // The player adapter also starts with no card highlighted.
            this.selectedIdx = -1;
            this.onClick = onClick;
            this.onUnfav = onUnfav;
        }

        void updateData(List<Player> data, int selectedIndex) {
            this.items = new ArrayList<>(data);
            this.selectedIdx = selectedIndex;
            notifyDataSetChanged();
        }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_player_card, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            Player p = items.get(pos);
            if (p.player == null) return;

            h.tvName.setText(p.player.name);
            if (p.player.nationality != null) h.tvNationality.setText(p.player.nationality);

            // Position, team name, team logo and goals all come from the first statistics entry.
            // Each is set only when its block exists.
            if (p.statistics != null && !p.statistics.isEmpty()) {
                if (p.statistics.get(0).games != null)
                    h.tvPosition.setText(p.statistics.get(0).games.position != null
                            ? p.statistics.get(0).games.position : "");
                if (p.statistics.get(0).team != null) {
                    h.tvTeam.setText(p.statistics.get(0).team.name);
                    Glide.with(h.itemView.getContext())
                            .load(p.statistics.get(0).team.logo)
                            .placeholder(R.drawable.ic_team_placeholder)
                            .into(h.ivTeamLogo);
                }
                if (p.statistics.get(0).goals != null) {
                    // A missing goal total shows as "0 ⚽".
                    int goals = p.statistics.get(0).goals.total != null ? p.statistics.get(0).goals.total : 0;
                    h.tvGoals.setText(goals + " ⚽");
                }
            }

            // The player photo is cropped to a circle. The placeholder is the team placeholder
            // image.
            Glide.with(h.itemView.getContext())
                    .load(p.player.photo)
                    .circleCrop()
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivPhoto);

            // Selection: Player gets Blue border
            boolean isSelected = pos == selectedIdx;
            h.itemView.setAlpha(isSelected ? 1.0f : 0.6f);
            h.itemView.setScaleX(isSelected ? 1.05f : 1.0f);
            h.itemView.setScaleY(isSelected ? 1.05f : 1.0f);
            if (h.itemView instanceof com.google.android.material.card.MaterialCardView card) {
                // The selected player card gets the blue stroke. The other styling rules match the
                // team cards.
                card.setStrokeColor(isSelected ? h.itemView.getContext().getColor(R.color.accent_blue) : h.itemView.getContext().getColor(R.color.card_stroke));
                card.setStrokeWidth(isSelected ? 3 : 1);
            }

            h.itemView.setOnClickListener(v -> {
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    onClick.onClick(currentPos, items.get(currentPos));
                }
            });
            h.btnUnfav.setOnClickListener(v -> {
                int currentPos = h.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    onUnfav.onUnfav(currentPos, items.get(currentPos));
                }
            });
        }

        @Override public int getItemCount() { return items != null ? items.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            ImageView ivPhoto, ivTeamLogo, btnUnfav;
            TextView tvName, tvNationality, tvPosition, tvTeam, tvGoals;
            VH(@NonNull View v) {
                super(v);
                ivPhoto       = v.findViewById(R.id.iv_fav_player_photo);
                ivTeamLogo    = v.findViewById(R.id.iv_fav_player_team_logo);
                btnUnfav      = v.findViewById(R.id.btn_unfav_player);
                tvName        = v.findViewById(R.id.tv_fav_player_name);
                tvNationality = v.findViewById(R.id.tv_fav_player_nationality);
                tvPosition    = v.findViewById(R.id.tv_fav_player_position);
                tvTeam        = v.findViewById(R.id.tv_fav_player_team);
                tvGoals       = v.findViewById(R.id.tv_fav_player_goals);
            }
        }
    }

    // ── Fixture adapter ─────────────────────────────────
    static class FavFixturesAdapter extends RecyclerView.Adapter<FavFixturesAdapter.VH> {
        private List<Fixture> items;
        /**
         * Set once at construction: true for a recent list and false for an upcoming list.
         */
        private final boolean showResult;

        FavFixturesAdapter(List<Fixture> items, boolean showResult) {
            this.items      = new ArrayList<>(items);
            this.showResult = showResult;
        }

        void updateData(List<Fixture> data) {
            // Like the card adapters, this adapter keeps its own copy and redraws every row.
            this.items = new ArrayList<>(data);
            notifyDataSetChanged();
        }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_fixture_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            Fixture f = items.get(pos);
            if (f.league != null) {
                h.tvLeague.setText(f.league.name);
                Glide.with(h.itemView.getContext()).load(f.league.logo)
                        .placeholder(R.drawable.ic_league_placeholder).into(h.ivLeagueLogo);
            }
            if (f.teams != null) {
                h.tvHome.setText(f.teams.home != null ? f.teams.home.name : "");
                h.tvAway.setText(f.teams.away != null ? f.teams.away.name : "");
                Glide.with(h.itemView.getContext()).load(f.teams.home != null ? f.teams.home.logo : null)
                        .placeholder(R.drawable.ic_team_placeholder).into(h.ivHomeLogo);
                Glide.with(h.itemView.getContext()).load(f.teams.away != null ? f.teams.away.logo : null)
                        .placeholder(R.drawable.ic_team_placeholder).into(h.ivAwayLogo);
            }
            // Score mode needs showResult and both goal counts. For example, goals 2 and 1 show "2
            // - 1" in gold with the status short code, or "FT" when the status is missing. A
            // recent fixture without goals falls back to its kick-off time and date.
            if (showResult && f.goals != null && f.goals.home != null && f.goals.away != null) {
                h.tvScore.setText(f.goals.home + " - " + f.goals.away);
                h.tvScore.setTextColor(h.itemView.getContext().getColor(R.color.accent_gold));
                h.tvStatus.setText(f.fixture.status != null ? f.fixture.status.shortStatus : "FT");
            } else if (f.fixture != null) {
                // Upcoming rows show the kick-off time in the score slot and the date in the
                // status slot, both formatted by DateUtils from the fixture timestamp.
                h.tvScore.setText(com.example.apexfooty.utils.DateUtils.formatMatchTime(f.fixture.timestamp));
                h.tvScore.setTextColor(h.itemView.getContext().getColor(R.color.text_primary));
                h.tvStatus.setText(com.example.apexfooty.utils.DateUtils.formatMatchDate(f.fixture.timestamp));
            }
            // The listener captures the fixture from this bind. A row with no fixture block does
            // nothing when tapped.
            h.itemView.setOnClickListener(v -> {
                if (f.fixture == null) return;
                android.content.Intent i = new android.content.Intent(v.getContext(), com.example.apexfooty.activities.MatchDetailActivity.class);
                i.putExtra(Constants.EXTRA_FIXTURE_ID, f.fixture.id);
                v.getContext().startActivity(i);
            });
        }

        @Override
        public int getItemCount() { return items != null ? items.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            ImageView ivLeagueLogo, ivHomeLogo, ivAwayLogo;
            TextView tvLeague, tvHome, tvAway, tvScore, tvStatus;
            VH(@NonNull View v) {
                super(v);
                ivLeagueLogo = v.findViewById(R.id.iv_fav_fix_league_logo);
                ivHomeLogo   = v.findViewById(R.id.iv_fav_fix_home_logo);
                ivAwayLogo   = v.findViewById(R.id.iv_fav_fix_away_logo);
                tvLeague     = v.findViewById(R.id.tv_fav_fix_league);
                tvHome       = v.findViewById(R.id.tv_fav_fix_home);
                tvAway       = v.findViewById(R.id.tv_fav_fix_away);
                tvScore      = v.findViewById(R.id.tv_fav_fix_score);
                tvStatus     = v.findViewById(R.id.tv_fav_fix_status);
            }
        }
    }
}
