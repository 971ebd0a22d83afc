/*
 * Shows the detail screen for one team, keyed by a team id taken from the launching intent: header
 * and venue info, season stats, upcoming and recent fixtures, and the squad. onCreate reads the id
 * and binds the views and adapters. It then starts five asynchronous Retrofit calls from four
 * loaders. Each callback fills only its own section: it stops that section's shimmer and shows
 * either the list or an empty-state layout. The callbacks can finish in any order and share only
 * teamId and the view fields. Season stats come from scanning a league table for the row whose
 * team id matches.
 */
package com.example.apexfooty.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.models.response.PlayersResponse;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.example.apexfooty.utils.FavoritesManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamDetailActivity extends LocaleAwareActivity {

    /**
     * Read once in onCreate. -1 is the missing-extra default and ends the screen. Every request,
     * the favourite toggle and the standings match use this value.
     */
    private int teamId;
    /**
     * Filled by bindTeamInfo from the team-info response. It stays empty until that response
     * arrives with a team.
     */
    private String teamName = "";

    // Team info views
    private ImageView ivTeamLogo, ivVenueImage, ivFavToggle;
    /**
     * Most of these views are null-checked before each use, so a layout that lacks them is
     * tolerated. ivTeamLogo and ivVenueImage are handed to Glide without such a check.
     */
    private TextView tvTeamName, tvTeamCountry, tvTeamFounded, tvTeamCode;
    private TextView tvVenueName, tvVenueCapacity, tvVenueCity;
    /**
     * The shimmer runs while getTeamById is in flight. Only bindTeamInfo makes layoutHeaderContent
     * visible, so a failed or empty response leaves the header hidden.
     */
    private ShimmerFrameLayout shimmerHeader;
    private LinearLayout layoutHeaderContent;

    // Stats
    private TextView tvStatWins, tvStatDraws, tvStatLosses;
    /**
     * Written only by bindStats once the team is found in the standings. Until then they keep the
     * text the layout gives them.
     */
    private TextView tvStatGoalsFor, tvStatGoalsAgainst, tvStatForm;

    // Fixtures
    private RecyclerView rvUpcoming, rvRecent;
    /**
     * One shimmer covers both fixture lists, but only the upcoming-fixtures callbacks stop it.
     */
    private ShimmerFrameLayout shimmerFixtures;
    private LinearLayout layoutNoUpcoming, layoutNoRecent;
    /**
     * upcomingAdapter shows kickoff time and date, while recentAdapter shows the score when both
     * goals are known (see FixtureRowAdapter.showResult).
     */
    private FixtureRowAdapter upcomingAdapter, recentAdapter;

    // Squad
    private RecyclerView rvSquad;
    private ShimmerFrameLayout shimmerSquad;
    private LinearLayout layoutNoSquad;
    private SquadAdapter squadAdapter;

    // Tabs
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);

        // getIntExtra returns -1 when the extra is absent, and finishing right away means no
        // request is made without an id.
        teamId = getIntent().getIntExtra(Constants.EXTRA_TEAM_ID, -1);
        if (teamId == -1) { finish(); return; }

        // initViews must run before the loaders because their callbacks use the adapters and
        // RecyclerViews it sets up. updateFavIcon inside it also needs teamId, which is already
        // set at this point.
        setupToolbar();
        initViews();
        loadTeamInfo();
        loadFixtures();
        loadSquad();
        loadStandings();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_team);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow behaves like the back action rather than navigating to a parent
        // screen.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        ivTeamLogo = findViewById(R.id.iv_team_detail_logo);
        ivVenueImage = findViewById(R.id.iv_venue_image);
        ivFavToggle = findViewById(R.id.iv_fav_toggle);
        tvTeamName = findViewById(R.id.tv_team_detail_name);
        tvTeamCountry = findViewById(R.id.tv_team_detail_country);
        tvTeamFounded = findViewById(R.id.tv_team_detail_founded);
        tvTeamCode = findViewById(R.id.tv_team_detail_code);
        tvVenueName = findViewById(R.id.tv_venue_name);
        tvVenueCapacity = findViewById(R.id.tv_venue_capacity);
        tvVenueCity = findViewById(R.id.tv_venue_city);
        shimmerHeader = findViewById(R.id.shimmer_team_header);
        layoutHeaderContent = findViewById(R.id.layout_header_content);

        // Stats
        tvStatWins = findViewById(R.id.tv_stat_wins);
        tvStatDraws = findViewById(R.id.tv_stat_draws);
        tvStatLosses = findViewById(R.id.tv_stat_losses);
        tvStatGoalsFor = findViewById(R.id.tv_stat_goals_for);
        tvStatGoalsAgainst = findViewById(R.id.tv_stat_goals_against);
        tvStatForm = findViewById(R.id.tv_stat_form);

        // Fixtures
        rvUpcoming = findViewById(R.id.rv_team_upcoming);
        rvRecent = findViewById(R.id.rv_team_recent);
        shimmerFixtures = findViewById(R.id.shimmer_team_fixtures);
        layoutNoUpcoming = findViewById(R.id.layout_no_team_upcoming);
        layoutNoRecent = findViewById(R.id.layout_no_team_recent);

        // With showResult false, rows in this list never show a score, only kickoff time and date.
        upcomingAdapter = new FixtureRowAdapter(new ArrayList<>(), false);
        rvUpcoming.setLayoutManager(new LinearLayoutManager(this));
        rvUpcoming.setAdapter(upcomingAdapter);
        rvUpcoming.setNestedScrollingEnabled(false);

        recentAdapter = new FixtureRowAdapter(new ArrayList<>(), true);
        rvRecent.setLayoutManager(new LinearLayoutManager(this));
        rvRecent.setAdapter(recentAdapter);
        rvRecent.setNestedScrollingEnabled(false);

        // Squad
        rvSquad = findViewById(R.id.rv_team_squad);
        shimmerSquad = findViewById(R.id.shimmer_team_squad);
        layoutNoSquad = findViewById(R.id.layout_no_squad);
        squadAdapter = new SquadAdapter(new ArrayList<>());
        rvSquad.setLayoutManager(new LinearLayoutManager(this));
        rvSquad.setAdapter(squadAdapter);
        rvSquad.setNestedScrollingEnabled(false);

        // Favorite toggle
        updateFavIcon();
        if (ivFavToggle != null) {
            ivFavToggle.setOnClickListener(v -> {
                // toggleTeam returns the new state, which is used only for the toast. The icon
                // itself is re-read from FavoritesManager by updateFavIcon.
                boolean nowFav = FavoritesManager.toggleTeam(this, teamId);
                updateFavIcon();
                Toast.makeText(this,
                        nowFav ? "Added to favorites" : "Removed from favorites",
                        Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * The drawable is the same in both states and only the tint differs: live_red when the team is
     * a favourite, text_secondary when it is not.
     */
    private void updateFavIcon() {
        if (ivFavToggle == null) return;
        boolean fav = FavoritesManager.isFavoriteTeam(this, teamId);
        ivFavToggle.setImageResource(R.drawable.ic_favorite);
        ivFavToggle.setColorFilter(getColor(fav ? R.color.live_red : R.color.text_secondary));
    }

    /**
     * Starts the shimmer and hides the header content before the request, so layout-default header
     * text is not visible while loading.
     */
    private void loadTeamInfo() {
        if (shimmerHeader != null) { shimmerHeader.startShimmer(); shimmerHeader.setVisibility(View.VISIBLE); }
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.GONE);

        ApiClient.getApiService(this).getTeamById(teamId).enqueue(new Callback<TeamsResponse>() {
            @Override
            public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
                // The response can arrive after the user has left or the screen was recreated.
                // Views are not touched once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                // The shimmer stops on every response that passes the lifecycle check, whether or
                // not it succeeded.
                if (shimmerHeader != null) { shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE); }
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    // Only the first wrapper in the response list is used, and any further entries
                    // are ignored.
                    bindTeamInfo(response.body().response.get(0));
                }
            }
            @Override
            public void onFailure(Call<TeamsResponse> call, Throwable t) {
                // After a network failure the header content stays hidden, so the screen shows
                // neither the shimmer nor the header.
                if (!isFinishing() && shimmerHeader != null) { shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE); }
            }
        });
    }

    /**
     * The team block and the venue block are bound independently, so a null team or venue leaves
     * that block's views as the layout defines them. A founded year or capacity of zero or less
     * leaves its view untouched. A missing code, venue name or city becomes empty text.
     */
    private void bindTeamInfo(TeamsResponse.TeamWrapper tw) {
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.VISIBLE);

        if (tw.team != null) {
            teamName = tw.team.name;
            if (tvTeamName    != null) tvTeamName.setText(tw.team.name);
            if (tvTeamCountry != null) tvTeamCountry.setText(tw.team.country);
            if (tvTeamCode    != null) tvTeamCode.setText(tw.team.code != null ? tw.team.code : "");
            if (tvTeamFounded != null && tw.team.founded > 0)
                tvTeamFounded.setText("Est. " + tw.team.founded);
            // Glide.with(this) ties the image load to this activity's lifecycle, and the
            // placeholder shows until the logo loads.
            Glide.with(this).load(tw.team.logo)
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(ivTeamLogo);
        }
        if (tw.venue != null) {
            if (tvVenueName     != null) tvVenueName.setText(tw.venue.name != null ? tw.venue.name : "");
            if (tvVenueCity     != null) tvVenueCity.setText(tw.venue.city != null ? tw.venue.city : "");
            if (tvVenueCapacity != null && tw.venue.capacity > 0) {
                // "%,d" adds the default locale's grouping separator. A capacity of 60704 becomes
                // "60,704 seats" in an English locale and may use a dot or a space elsewhere.
                tvVenueCapacity.setText(String.format(Locale.getDefault(), "%,d seats", tw.venue.capacity));
            }
            Glide.with(this).load(tw.venue.image)
                    .placeholder(R.drawable.bg_match_header)
                    .into(ivVenueImage);
        }
    }

    /**
     * Two requests feed two lists: upcoming fixtures, and the team's fixtures for
     * Constants.CURRENT_SEASON. They run in parallel, and each writes only its own RecyclerView
     * and empty layout.
     */
    private void loadFixtures() {
        if (shimmerFixtures != null) { shimmerFixtures.startShimmer(); shimmerFixtures.setVisibility(View.VISIBLE); }

        ApiClient.getApiService(this).getNextFixtures(teamId, 5).enqueue(new Callback<FixturesResponse>() {
            @Override
            public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                if (isFinishing()) return;
                if (shimmerFixtures != null) { shimmerFixtures.stopShimmer(); shimmerFixtures.setVisibility(View.GONE); }
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    upcomingAdapter.updateData(response.body().response);
                    rvUpcoming.setVisibility(View.VISIBLE);
                    if (layoutNoUpcoming != null) layoutNoUpcoming.setVisibility(View.GONE);
                } else {
                    rvUpcoming.setVisibility(View.GONE);
                    if (layoutNoUpcoming != null) layoutNoUpcoming.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<FixturesResponse> call, Throwable t) {
                if (!isFinishing()) {
                    if (shimmerFixtures != null) { shimmerFixtures.stopShimmer(); shimmerFixtures.setVisibility(View.GONE); }
                    if (layoutNoUpcoming != null) layoutNoUpcoming.setVisibility(View.VISIBLE);
                }
            }
        });

        // This call never touches shimmerFixtures. If it returns first, its list can become
        // visible while the shimmer still runs, until the upcoming call completes.
        ApiClient.getApiService(this).getFixturesByTeam(teamId, Constants.CURRENT_SEASON, 5).enqueue(new Callback<FixturesResponse>() {
            @Override
            public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                if (isFinishing()) return;
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    // These rows go to recentAdapter, so a fixture with both goals known shows its
                    // score. One without falls back to time and date.
                    recentAdapter.updateData(response.body().response);
                    rvRecent.setVisibility(View.VISIBLE);
                    if (layoutNoRecent != null) layoutNoRecent.setVisibility(View.GONE);
                } else {
                    rvRecent.setVisibility(View.GONE);
                    if (layoutNoRecent != null) layoutNoRecent.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<FixturesResponse> call, Throwable t) {
                if (!isFinishing() && layoutNoRecent != null) layoutNoRecent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Follows the same pattern as the upcoming fixtures: the shimmer runs until the call ends,
     * then either the squad list or layoutNoSquad is shown.
     */
    private void loadSquad() {
        if (shimmerSquad != null) { shimmerSquad.startShimmer(); shimmerSquad.setVisibility(View.VISIBLE); }

        ApiClient.getApiService(this).getSquad(teamId).enqueue(new Callback<PlayersResponse>() {
            @Override
            public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> response) {
                if (isFinishing()) return;
                if (shimmerSquad != null) { shimmerSquad.stopShimmer(); shimmerSquad.setVisibility(View.GONE); }
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    // The list from the response body becomes the adapter's backing list directly.
                    squadAdapter.updateData(response.body().response);
                    rvSquad.setVisibility(View.VISIBLE);
                    if (layoutNoSquad != null) layoutNoSquad.setVisibility(View.GONE);
                } else {
                    rvSquad.setVisibility(View.GONE);
                    if (layoutNoSquad != null) layoutNoSquad.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(Call<PlayersResponse> call, Throwable t) {
                if (!isFinishing()) {
                    if (shimmerSquad != null) { shimmerSquad.stopShimmer(); shimmerSquad.setVisibility(View.GONE); }
                    if (layoutNoSquad != null) layoutNoSquad.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Stats come from the current-season table of one fixed competition,
     * Constants.PREMIER_LEAGUE_ID. A team not in that table finds no row, so the stats views keep
     * their layout text. Failures are ignored and no loading indicator is shown.
     */
    private void loadStandings() {
        // Try to find team in current standings
        ApiClient.getApiService(this).getStandings(Constants.PREMIER_LEAGUE_ID, Constants.CURRENT_SEASON).enqueue(new Callback<StandingsResponse>() {
            @Override
            public void onResponse(Call<StandingsResponse> call, Response<StandingsResponse> response) {
                if (isFinishing()) return;
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    findTeamStanding(response.body().response);
                }
            }
            @Override
            public void onFailure(Call<StandingsResponse> call, Throwable t) { /* silent */ }
        });
    }

    /**
     * Walks each Standing's league, each group table in it, and each row. It binds the first row
     * whose team id equals teamId and then stops. Entries with a null league, null tables or a
     * null team are skipped, and if no row matches, nothing is bound.
     */
    private void findTeamStanding(java.util.List<Standing> standings) {
        for (Standing s : standings) {
            if (s.league == null || s.league.standings == null) continue;
            for (java.util.List<Standing.StandingEntry> group : s.league.standings) {
                for (Standing.StandingEntry entry : group) {
                    if (entry.team != null && entry.team.id == teamId) {
                        bindStats(entry);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Returns without binding anything when the overall record is missing. Goal totals also need
     * entry.all.goals, and form is shown only when it is present.
     */
    private void bindStats(Standing.StandingEntry entry) {
        if (entry.all == null) return;
        if (tvStatWins        != null) tvStatWins.setText(String.valueOf(entry.all.win));
        if (tvStatDraws       != null) tvStatDraws.setText(String.valueOf(entry.all.draw));
        if (tvStatLosses      != null) tvStatLosses.setText(String.valueOf(entry.all.lose));
        if (tvStatGoalsFor    != null && entry.all.goals != null) tvStatGoalsFor.setText(String.valueOf(entry.all.goals.goalsFor));
        if (tvStatGoalsAgainst!= null && entry.all.goals != null) tvStatGoalsAgainst.setText(String.valueOf(entry.all.goals.goalsAgainst));
        if (tvStatForm        != null && entry.form != null) {
            // Show last 5 form chars
            String form = entry.form.length() > 5 ? entry.form.substring(entry.form.length() - 5) : entry.form;
            tvStatForm.setText(form);
        }
    }

    // ── Inner adapters ───────────────────────────────────────────────────────

    static class SquadAdapter extends RecyclerView.Adapter<SquadAdapter.VH> {
        /**
         * Holds the list passed in by reference. updateData swaps it and calls
         * notifyDataSetChanged, so every visible row is rebound. A null list counts as zero rows.
         */
        private java.util.List<com.example.apexfooty.models.Player> players;
        SquadAdapter(java.util.List<com.example.apexfooty.models.Player> list) { this.players = list; }
        void updateData(java.util.List<com.example.apexfooty.models.Player> list) { this.players = list; notifyDataSetChanged(); }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_squad_player, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            // The entry at this position may have a null player; that case is handled first.
            com.example.apexfooty.models.Player p = players.get(pos);
            // A row without player data shows blank and opens nothing, so a recycled view keeps
            // nothing of the player it was last bound with.
            if (p.player == null) {
                h.tvName.setText(""); h.tvAge.setText(""); h.tvNationality.setText("");
                h.tvPosition.setText(""); h.tvNumber.setText("");
                Glide.with(h.itemView.getContext()).clear(h.ivPhoto);
                h.itemView.setOnClickListener(null);
                return;
            }
            h.tvName.setText(p.player.name);
            // An age of zero or less shows nothing rather than "Age 0".
            h.tvAge.setText(p.player.age > 0 ? "Age " + p.player.age : "");
            h.tvNationality.setText(p.player.nationality != null ? p.player.nationality : "");
            // Position comes from the first statistics entry only. Without such an entry the
            // position is blank in the layout's colour.
            if (p.statistics != null && !p.statistics.isEmpty() && p.statistics.get(0).games != null) {
                String position = p.statistics.get(0).games.position;
                h.tvPosition.setText(position != null ? position : "");
                bindPositionColor(h, position);
            } else {
                h.tvPosition.setText("");
                h.tvPosition.setTextColor(h.itemView.getContext().getColor(R.color.text_secondary));
            }
            // The shirt number also comes only from the first statistics entry. When that entry or
            // its number is missing, an em dash is shown instead of blank text.
            if (p.statistics != null && !p.statistics.isEmpty() && p.statistics.get(0).games != null
                    && p.statistics.get(0).games.number != null) {
                h.tvNumber.setText(String.valueOf(p.statistics.get(0).games.number));
            } else {
                h.tvNumber.setText("—");
            }
            Glide.with(h.itemView.getContext()).load(p.player.photo)
                    .circleCrop().placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivPhoto);
            // A fresh listener capturing this row's player is set on every bind, so a recycled row
            // opens the player it now shows.
            h.itemView.setOnClickListener(v -> {
                android.content.Intent i = new android.content.Intent(v.getContext(),
                        PlayerDetailActivity.class);
                i.putExtra(Constants.EXTRA_PLAYER_ID, p.player.id);
                v.getContext().startActivity(i);
            });
        }

        /**
         * Maps the four known position labels to fixed ARGB colours and any other non-null label
         * to a neutral grey-blue. A null label returns without changing the text colour or the
         * tint.
         */
        private void bindPositionColor(VH h, String pos) {
            if (pos == null) return;
            int color;
            switch (pos) {
                case "Goalkeeper": color = 0xFFFFB300; break;
                case "Defender":   color = 0xFF2979FF; break;
                case "Midfielder": color = 0xFF00C853; break;
                case "Attacker":   color = 0xFFFF5252; break;
                default:           color = 0xFF8A9BB5; break;
            }
            h.tvPosition.setTextColor(color);
            // Masking with 0x22FFFFFF keeps the RGB and caps alpha at 0x22. Defender's 0xFF2979FF
            // becomes 0x222979FF, about 13% opacity, so the background is a faint wash of the text
            // colour.
            h.tvPosition.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color & 0x22FFFFFF));
        }

        /**
         * A null backing list counts as empty, so an adapter built or updated with null shows no
         * rows.
         */
        @Override public int getItemCount() { return players != null ? players.size() : 0; }

        /**
         * Finds the row's views once, when the holder is created, so binding does no view lookups.
         */
        static class VH extends RecyclerView.ViewHolder {
            ImageView ivPhoto; TextView tvName, tvAge, tvNationality, tvPosition, tvNumber;
            VH(View v) {
                super(v);
                ivPhoto      = v.findViewById(R.id.iv_squad_photo);
                tvName       = v.findViewById(R.id.tv_squad_name);
                tvAge        = v.findViewById(R.id.tv_squad_age);
                tvNationality= v.findViewById(R.id.tv_squad_nationality);
                tvPosition   = v.findViewById(R.id.tv_squad_position);
                tvNumber     = v.findViewById(R.id.tv_squad_number);
            }
        }
    }

    /**
     * showResult is fixed per adapter: the upcoming list passes false and the recent list passes
     * true.
     */
    static class FixtureRowAdapter extends RecyclerView.Adapter<FixtureRowAdapter.VH> {
        private java.util.List<com.example.apexfooty.models.Fixture> fixtures;
        private final boolean showResult;
        FixtureRowAdapter(java.util.List<com.example.apexfooty.models.Fixture> list, boolean showResult) {
            this.fixtures = list; this.showResult = showResult;
        }
        /**
         * Replaces the list reference and rebinds every row, with no diffing.
         */
        void updateData(java.util.List<com.example.apexfooty.models.Fixture> list) { this.fixtures = list; notifyDataSetChanged(); }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int vt) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fav_fixture_row, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            com.example.apexfooty.models.Fixture f = fixtures.get(pos);
            if (f.league != null) {
                h.tvLeague.setText(f.league.name);
                Glide.with(h.itemView.getContext()).load(f.league.logo)
                        .placeholder(R.drawable.ic_league_placeholder).into(h.ivLeagueLogo);
            }
            if (f.teams != null) {
                h.tvHome.setText(f.teams.home != null ? f.teams.home.name : "");
                h.tvAway.setText(f.teams.away != null ? f.teams.away.name : "");
                // A null home or away team passes a null model to Glide, so that logo slot shows
                // the placeholder instead of an image.
                Glide.with(h.itemView.getContext()).load(f.teams.home != null ? f.teams.home.logo : null)
                        .placeholder(R.drawable.ic_team_placeholder).into(h.ivHomeLogo);
                Glide.with(h.itemView.getContext()).load(f.teams.away != null ? f.teams.away.logo : null)
                        .placeholder(R.drawable.ic_team_placeholder).into(h.ivAwayLogo);
            }
            // A score appears only in a showResult list and only when both goals are non-null. For
            // example, home 2 and away 1 gives "2 - 1" in accent_gold with the short status, or
            // "FT" when the status is null. Every other row shows the kickoff time in the score
            // slot and the date in the status slot, both derived by DateUtils from
            // fixture.timestamp.
            if (showResult && f.goals != null && f.goals.home != null && f.goals.away != null) {
                h.tvScore.setText(f.goals.home + " - " + f.goals.away);
                h.tvScore.setTextColor(h.itemView.getContext().getColor(R.color.accent_gold));
                h.tvStatus.setText(f.fixture.status != null ? f.fixture.status.shortStatus : "FT");
            } else {
                h.tvScore.setText(DateUtils.formatMatchTime(f.fixture.timestamp));
                h.tvScore.setTextColor(h.itemView.getContext().getColor(R.color.text_primary));
                h.tvStatus.setText(DateUtils.formatMatchDate(f.fixture.timestamp));
            }
            // The fixture id is read at tap time, from the fixture captured when this row was last
            // bound.
            h.itemView.setOnClickListener(v -> {
                android.content.Intent i = new android.content.Intent(v.getContext(),
                        MatchDetailActivity.class);
                i.putExtra(Constants.EXTRA_FIXTURE_ID, f.fixture.id);
                v.getContext().startActivity(i);
            });
        }

        @Override public int getItemCount() { return fixtures != null ? fixtures.size() : 0; }

        /**
         * Caches the league logo, both team logos and the five text views of a fixture row when
         * the holder is created.
         */
        static class VH extends RecyclerView.ViewHolder {
            ImageView ivLeagueLogo, ivHomeLogo, ivAwayLogo;
            TextView tvLeague, tvHome, tvAway, tvScore, tvStatus;
            VH(View v) {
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
