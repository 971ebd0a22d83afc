/*
 * Shows one league's detail screen: a header filled from a league lookup, then a five-tab pager
 * for standings, fixtures, teams, top scorers and top assists. onCreate reads the league id from
 * the intent, binds the toolbar and views, and requests the league; bindLeague and setupTabs run
 * only after a successful, non-empty reply, and bindLeague may first replace the season with the
 * one the API marks as current. Each tab fragment gets the league id and season through its
 * arguments bundle, makes its own Retrofit call and feeds a RecyclerView adapter, swapping a
 * shimmer for the list or an empty message. The Teams tab also writes the team count back into the
 * activity header, and the heart icon toggles the league in FavoritesManager.
 */
package com.example.apexfooty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.models.response.TopScorersResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.example.apexfooty.utils.FavoritesManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeagueDetailActivity extends LocaleAwareActivity {

    /**
     * Read from the intent in onCreate, where -1 means the extra was missing. The favourite toggle
     * and every tab request use this id.
     */
    private int leagueId;
    /**
     * Starts at the default season. onCreate may swap it for the World Cup season, and bindLeague
     * may swap it for the API's current season. It is read only once, when setupTabs builds the
     * adapter, so later changes never reach tabs that already exist.
     */
    private int season = Constants.CURRENT_SEASON;

    private ImageView ivLeagueLogo, ivCountryFlag, ivFavToggle;
    private TextView  tvLeagueName, tvLeagueType, tvLeagueCountry;
    /**
     * tvTotalTeams is never set by the activity itself. TeamsTab writes it after loading, reaching
     * this private field directly because the fragment is a nested class.
     */
    private TextView  tvLeagueSeason, tvLeagueStart, tvLeagueEnd, tvTotalTeams;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ShimmerFrameLayout shimmerHeader;
    private LinearLayout layoutHeaderContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_detail);

        // The -1 default lets a missing extra be told apart from a real id.
        leagueId = getIntent().getIntExtra(Constants.EXTRA_LEAGUE_ID, -1);
        // Finishing and returning here stops the toolbar setup, the view lookups and the API call
        // from running with an invalid id.
        if (leagueId == -1) { finish(); return; }

        // The World Cup defaults to its 2026 season
        if (leagueId == Constants.WORLD_CUP_LEAGUE_ID) season = Constants.WORLD_CUP_SEASON;

        // The order matters: views must be looked up before loadLeagueInfo, because its callbacks
        // touch the shimmer, header and pager fields.
        setupToolbar();
        initViews();
        loadLeagueInfo();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_league);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow goes through the same back handling as the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        ivLeagueLogo        = findViewById(R.id.iv_league_detail_logo);
        ivCountryFlag       = findViewById(R.id.iv_league_detail_flag);
        tvLeagueName        = findViewById(R.id.tv_league_detail_name);
        tvLeagueType        = findViewById(R.id.tv_league_detail_type);
        tvLeagueCountry     = findViewById(R.id.tv_league_detail_country);
        tvLeagueSeason      = findViewById(R.id.tv_league_detail_season);
        tvLeagueStart       = findViewById(R.id.tv_league_detail_start);
        tvLeagueEnd         = findViewById(R.id.tv_league_detail_end);
        tvTotalTeams        = findViewById(R.id.tv_league_detail_teams);
        shimmerHeader       = findViewById(R.id.shimmer_league_header);
        layoutHeaderContent = findViewById(R.id.layout_league_header_content);
        tabLayout           = findViewById(R.id.tab_layout_league);
        viewPager           = findViewById(R.id.vp_league);
        ivFavToggle         = findViewById(R.id.iv_league_fav_toggle);

        // The icon is painted once before any click, so it shows the stored favourite state as
        // soon as the screen opens.
        updateLeagueFavIcon();
        if (ivFavToggle != null) {
            ivFavToggle.setOnClickListener(v -> {
                // toggleLeague flips the stored state and returns the new one, which picks the
                // toast text. The icon is then repainted by reading the state again through
                // updateLeagueFavIcon.
                boolean nowFav = FavoritesManager.toggleLeague(this, leagueId);
                updateLeagueFavIcon();
                Toast.makeText(this,
                    nowFav ? "Added to favorites" : "Removed from favorites",
                    Toast.LENGTH_SHORT).show();
            });
        }
    }

    private void updateLeagueFavIcon() {
        // findViewById returns null when the layout has no such view, so the toggle is optional.
        if (ivFavToggle == null) return;
        boolean isFav = FavoritesManager.isFavoriteLeague(this, leagueId);
        // Both states use the same drawable, and only the tint differs: live_red when the league
        // is a favourite, text_secondary when it is not.
        ivFavToggle.setImageResource(R.drawable.ic_favorite);
        ivFavToggle.setColorFilter(getColor(isFav ? R.color.live_red : R.color.text_secondary));
    }

    // ─── Load league info from API ────────────────────────────────────────────
    private void loadLeagueInfo() {
        // The shimmer shows and the header content stays hidden until a reply arrives. Only
        // bindLeague makes the content visible again.
        if (shimmerHeader != null) { shimmerHeader.startShimmer(); shimmerHeader.setVisibility(View.VISIBLE); }
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.GONE);

        ApiClient.getApiService(this).getLeagueById(leagueId).enqueue(new Callback<LeaguesResponse>() {
            @Override
            public void onResponse(Call<LeaguesResponse> call, Response<LeaguesResponse> response) {
                // A reply can arrive after the activity has started finishing, and then no view is
                // touched.
                if (isFinishing()) return;
                if (shimmerHeader != null) { shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE); }
                // Only a successful reply with a non-empty list reaches bindLeague. An error code,
                // a null body or an empty list just stops the shimmer, leaving the header hidden
                // and the pager without an adapter.
                if (response.isSuccessful() && response.body() != null
                        && response.body().response != null && !response.body().response.isEmpty()) {
                    // Only the first wrapper in the list is shown.
                    bindLeague(response.body().response.get(0));
                    // setupTabs must run after bindLeague, so the tabs get the season that
                    // bindLeague may have just set from the API.
                    setupTabs();
                }
            }
            @Override
            public void onFailure(Call<LeaguesResponse> call, Throwable t) {
                // On a network failure the shimmer is stopped the same way, and the header stays
                // hidden with no tabs created.
                if (!isFinishing() && shimmerHeader != null) {
                    shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the header from the league, country and season parts independently, so a null part
     * only leaves its own views untouched.
     */
    private void bindLeague(LeaguesResponse.LeagueWrapper wrapper) {
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.VISIBLE);

        if (wrapper.league != null) {
            if (tvLeagueName != null)  tvLeagueName.setText(wrapper.league.name);
            if (tvLeagueType != null)  tvLeagueType.setText(wrapper.league.type != null ? wrapper.league.type : "");
            Glide.with(this).load(wrapper.league.logo)
                 .placeholder(R.drawable.ic_league_placeholder).into(ivLeagueLogo);
        }

        if (wrapper.country != null) {
            if (tvLeagueCountry != null) tvLeagueCountry.setText(
                    wrapper.country.name != null ? wrapper.country.name : "");
            Glide.with(this).load(wrapper.country.flag)
                 .placeholder(R.drawable.ic_league_placeholder).into(ivCountryFlag);
        }

        // Stops at the first season flagged current. For example, seasons 2022 (not current) and
        // 2023 (current) set season to 2023 and show "Season 2023". If no season is current,
        // season keeps its value and the three labels stay as inflated.
        if (wrapper.seasons != null) {
            for (LeaguesResponse.Season s : wrapper.seasons) {
                if (s.current) {
                    // This write changes the season that setupTabs passes to every tab.
                    season = s.year;
                    if (tvLeagueSeason != null)
                        tvLeagueSeason.setText("Season " + s.year);
                    if (tvLeagueStart != null && s.start != null)
                        tvLeagueStart.setText(formatDate(s.start));
                    if (tvLeagueEnd != null && s.end != null)
                        tvLeagueEnd.setText(formatDate(s.end));
                    break;
                }
            }
        }
    }

    /**
     * Turns an API date into a display date in the device locale, for example "2024-08-16" into
     * "16 Aug 2024" under an English locale. Any text that fails to parse is returned unchanged.
     */
    private String formatDate(String raw) {
        try {
            SimpleDateFormat in  = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            return out.format(in.parse(raw));
        } catch (Exception e) { return raw; }
    }

    // ─── Setup ViewPager2 tabs ────────────────────────────────────────────────
    private void setupTabs() {
        // Without both views there is nothing to attach pages to, so no tab is created.
        if (tabLayout == null || viewPager == null) return;
        // The adapter copies leagueId and season at this point. Every fragment it creates uses
        // these values.
        LeagueTabAdapter adapter = new LeagueTabAdapter(this, leagueId, season);
        viewPager.setAdapter(adapter);
        // ViewPager2 keeps up to two pages on each side of the current one. Opening on Standings
        // therefore also creates Fixtures and Teams, and their requests start before the user
        // swipes.
        viewPager.setOffscreenPageLimit(2);

        // The titles here must follow the same positions as createFragment and the count of five
        // in getItemCount. A position outside 0–4 gets no title text.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 0: tab.setText("Standings");   break;
                        case 1: tab.setText("Fixtures");    break;
                        case 2: tab.setText("Teams");       break;
                        case 3: tab.setText("Top Scorers"); break;
                        case 4: tab.setText("Assists");     break;
                    }
                }).attach();
    }

    // ─── ViewPager2 adapter ───────────────────────────────────────────────────
    static class LeagueTabAdapter extends FragmentStateAdapter {
        /**
         * Stored once and handed to every fragment created for any position.
         */
        private final int leagueId, season;

        LeagueTabAdapter(AppCompatActivity activity, int leagueId, int season) {
            super(activity);
            this.leagueId = leagueId;
            this.season   = season;
        }

        @Override
        public Fragment createFragment(int position) {
            // Positions 3 and 4 both use TopScorersTab, told apart by the last argument: 0 for
            // goals, 1 for assists. The default branch is not reached while getItemCount returns
            // 5.
            switch (position) {
                case 0: return StandingsTab.newInstance(leagueId, season);
                case 1: return FixturesTab.newInstance(leagueId, season);
                case 2: return TeamsTab.newInstance(leagueId, season);
                case 3: return TopScorersTab.newInstance(leagueId, season, 0);
                case 4: return TopScorersTab.newInstance(leagueId, season, 1);
                default: return StandingsTab.newInstance(leagueId, season);
            }
        }

        /**
         * This count must match the cases in createFragment and the titles in setupTabs.
         */
        @Override public int getItemCount() { return 5; }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // TAB: Standings
    // ═══════════════════════════════════════════════════════════════════════════
    public static class StandingsTab extends Fragment {
        /**
         * The fragment may be recreated through its no-argument constructor, so league and season
         * travel in the arguments bundle instead of fields.
         */
        private static final String ARG_LEAGUE = "league_id";
        private static final String ARG_SEASON = "season";

        public static StandingsTab newInstance(int leagueId, int season) {
            StandingsTab f = new StandingsTab();
            Bundle b = new Bundle();
            b.putInt(ARG_LEAGUE, leagueId);
            b.putInt(ARG_SEASON, season);
            f.setArguments(b);
            return f;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle s) {
            return i.inflate(R.layout.tab_league_standings, c, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle s) {
            super.onViewCreated(view, s);
            // Without arguments no request is made and the view stays as inflated.
            if (getArguments() == null) return;
            int leagueId = getArguments().getInt(ARG_LEAGUE);
            int season   = getArguments().getInt(ARG_SEASON);

            RecyclerView rv = view.findViewById(R.id.rv_league_standings);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_league_standings);
            TextView tvEmpty = view.findViewById(R.id.tv_no_league_standings);

            // The adapter starts empty, and the callback replaces its list once data arrives.
            LeagueStandingsAdapter adapter = new LeagueStandingsAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            // This tells RecyclerView that its own size does not depend on the adapter's contents.
            rv.setHasFixedSize(true);

            // The view, shimmer and empty label are captured by the anonymous callback, which runs
            // later on the main thread.
            ApiClient.getApiService(getContext()).getStandings(leagueId, season).enqueue(new Callback<StandingsResponse>() {
                @Override
                public void onResponse(Call<StandingsResponse> call,
                                       Response<StandingsResponse> response) {
                    // The reply can come after the fragment has left its activity, when getContext
                    // and view work are no longer valid, so it is dropped.
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (response.isSuccessful() && response.body() != null
                            && response.body().response != null && !response.body().response.isEmpty()) {
                        // Only the first standing in the response is used. Its standings are a
                        // list of groups, each a list of entries.
                        Standing league = response.body().response.get(0);
                        // Build flat list: group header strings mixed with entries
                        List<Object> rows = buildRows(league);
                        adapter.updateData(rows);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        // A successful reply with no data shows the same empty message as a
                        // failure.
                        if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<StandingsResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                }
            });
        }

        /** Flatten standings into rows: String = group header, StandingEntry = team row */
        private List<Object> buildRows(Standing league) {
            // For example, eight groups of four teams give eight header strings plus 32 entries,
            // 40 rows in all. A single table of 20 teams gives 20 rows with no header.
            List<Object> rows = new ArrayList<>();
            // A standing without league data or standings yields an empty list.
            if (league.league == null || league.league.standings == null) return rows;
            for (List<Standing.StandingEntry> group : league.league.standings) {
                // Null or empty groups are skipped and add no header.
                if (group == null || group.isEmpty()) continue;
                // The size check counts every group, including skipped ones, so two groups where
                // one is empty still label the other one.
                if (league.league.standings.size() > 1) {
                    // The header text is the first entry's group name, or "Group" when that name
                    // is null.
                    rows.add(group.get(0).group != null ? group.get(0).group : "Group");
                }
                rows.addAll(group);
            }
            return rows;
        }
    }

    // ── Standings adapter (flat list with group-header rows) ──────────────────
    static class LeagueStandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ROW    = 1;
        /**
         * Holds only String headers and Standing.StandingEntry rows. getItemViewType and
         * onBindViewHolder cast by that rule, and any other type would fail the cast.
         */
        private List<Object> items;

        LeagueStandingsAdapter(List<Object> items) { this.items = items; }
        /**
         * Swaps in the new list reference and redraws every row, with no diffing.
         */
        void updateData(List<Object> d) { this.items = d; notifyDataSetChanged(); }

        @Override
        public int getItemViewType(int pos) {
            // The view type comes from the element's class, so the list order alone decides where
            // headers appear.
            return items.get(pos) instanceof String ? TYPE_HEADER : TYPE_ROW;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup p, int type) {
            LayoutInflater inf = LayoutInflater.from(p.getContext());
            if (type == TYPE_HEADER) {
                return new HeaderVH(inf.inflate(R.layout.item_standings_group_header, p, false));
            }
            return new RowVH(inf.inflate(R.layout.item_standings_row, p, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            if (holder instanceof HeaderVH) {
                ((HeaderVH) holder).tvName.setText((String) items.get(pos));
                return;
            }
            // Any position that is not a header holds an entry, by the list rule kept in
            // buildRows.
            Standing.StandingEntry e = (Standing.StandingEntry) items.get(pos);
            RowVH vh = (RowVH) holder;
            vh.tvRank.setText(String.valueOf(e.rank));
            if (e.team != null) {
                vh.tvTeam.setText(e.team.name);
                Glide.with(holder.itemView.getContext()).load(e.team.logo)
                     .placeholder(R.drawable.ic_team_placeholder).into(vh.ivLogo);
            }
            // When the all-matches block is null, the played, won, drawn and lost views keep
            // whatever text they already had.
            if (e.all != null) {
                vh.tvPlayed.setText(String.valueOf(e.all.played));
                vh.tvWon.setText(String.valueOf(e.all.win));
                vh.tvDraw.setText(String.valueOf(e.all.draw));
                vh.tvLost.setText(String.valueOf(e.all.lose));
            }
            // Positive and zero differences get a plus sign: 12 shows "+12", 0 shows "+0", and -3
            // shows "-3".
            vh.tvGD.setText(e.goalsDiff >= 0 ? "+" + e.goalsDiff : String.valueOf(e.goalsDiff));
            vh.tvPoints.setText(String.valueOf(e.points));
            bindForm(vh, e.form);

            // Row highlight by zone description
            String desc = e.description != null ? e.description.toLowerCase() : "";
            if (desc.contains("champions"))   holder.itemView.setBackgroundColor(0x1100C853);
            else if (desc.contains("europa") || desc.contains("conference"))
                                               holder.itemView.setBackgroundColor(0x11FFB300);
            else if (desc.contains("relegat")) holder.itemView.setBackgroundColor(0x11FF5252);
            else                               holder.itemView.setBackgroundColor(0x00000000);

            // Click → open team detail
            holder.itemView.setOnClickListener(v -> {
                // Rows without a team accept the tap but open nothing.
                if (e.team == null) return;
                Intent intent = new Intent(v.getContext(), TeamDetailActivity.class);
                intent.putExtra(Constants.EXTRA_TEAM_ID, e.team.id);
                v.getContext().startActivity(intent);
            });
        }

        private void bindForm(RowVH vh, String form) {
            // Five badge slots, filled from left to right.
            TextView[] badges = {vh.tvF1, vh.tvF2, vh.tvF3, vh.tvF4, vh.tvF5};
            // All badges are cleared first, so a recycled row never shows the form of the team it
            // held before.
            for (TextView b : badges) { if (b != null) { b.setText(""); b.setBackgroundResource(0); }}
            if (form == null || form.isEmpty()) return;
            // Only the last five characters are kept. For example, "WWDLWLD" becomes "DLWLD".
            if (form.length() > 5) form = form.substring(form.length() - 5);
            // Both limits are checked, so a form shorter than five fills only the leftmost badges.
            for (int i = 0; i < form.length() && i < 5; i++) {
                if (badges[i] == null) continue;
                char c = form.charAt(i);
                // A letter other than W, D or L still shows as text but gets no background.
                badges[i].setText(String.valueOf(c));
                if (c == 'W') { badges[i].setBackgroundResource(R.drawable.bg_form_win);  badges[i].setTextColor(0xFFFFFFFF);}
                else if (c == 'D') { badges[i].setBackgroundResource(R.drawable.bg_form_draw); badges[i].setTextColor(0xFFFFFFFF);}
                else if (c == 'L') { badges[i].setBackgroundResource(R.drawable.bg_form_loss); badges[i].setTextColor(0xFFFFFFFF);}
            }
        }

        /**
         * A null list counts as zero rows.
         */
        @Override public int getItemCount() { return items != null ? items.size() : 0; }

        static class HeaderVH extends RecyclerView.ViewHolder {
            TextView tvName;
            HeaderVH(View v) { super(v); tvName = v.findViewById(R.id.tv_standings_group_name); }
        }

        static class RowVH extends RecyclerView.ViewHolder {
            TextView tvRank, tvTeam, tvPlayed, tvWon, tvDraw, tvLost, tvGD, tvPoints;
            TextView tvF1, tvF2, tvF3, tvF4, tvF5;
            ImageView ivLogo;
            RowVH(View v) {
                super(v);
                tvRank = v.findViewById(R.id.tv_st_rank);  ivLogo = v.findViewById(R.id.iv_st_team_logo);
                tvTeam = v.findViewById(R.id.tv_st_team_name);
                tvPlayed = v.findViewById(R.id.tv_st_played); tvWon = v.findViewById(R.id.tv_st_won);
                tvDraw = v.findViewById(R.id.tv_st_draw);   tvLost = v.findViewById(R.id.tv_st_lost);
                tvGD = v.findViewById(R.id.tv_st_gd);      tvPoints = v.findViewById(R.id.tv_st_points);
                tvF1=v.findViewById(R.id.tv_form_1); tvF2=v.findViewById(R.id.tv_form_2);
                tvF3=v.findViewById(R.id.tv_form_3); tvF4=v.findViewById(R.id.tv_form_4);
                tvF5=v.findViewById(R.id.tv_form_5);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // TAB: Fixtures
    // ═══════════════════════════════════════════════════════════════════════════
    public static class FixturesTab extends Fragment {
        private static final String ARG_LEAGUE = "league_id";
        private static final String ARG_SEASON = "season";

        public static FixturesTab newInstance(int leagueId, int season) {
            FixturesTab f = new FixturesTab();
            Bundle b = new Bundle();
            b.putInt(ARG_LEAGUE, leagueId);
            b.putInt(ARG_SEASON, season);
            f.setArguments(b);
            return f;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle s) {
            return i.inflate(R.layout.tab_league_fixtures, c, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle s) {
            super.onViewCreated(view, s);
            if (getArguments() == null) return;
            int leagueId = getArguments().getInt(ARG_LEAGUE);
            int season   = getArguments().getInt(ARG_SEASON);

            // Same layout pattern as the standings tab: empty adapter first, then filled by the
            // callback.
            RecyclerView rv = view.findViewById(R.id.rv_league_fixtures);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_league_fixtures);
            TextView tvEmpty = view.findViewById(R.id.tv_no_league_fixtures);

            LeagueFixtureAdapter adapter = new LeagueFixtureAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);

            // Asks for every fixture of the league and season in one call. There is no paging
            // here.
            ApiClient.getApiService(getContext()).getFixturesByLeague(leagueId, season).enqueue(new Callback<FixturesResponse>() {
                @Override
                public void onResponse(Call<FixturesResponse> call, Response<FixturesResponse> response) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (response.isSuccessful() && response.body() != null
                            && response.body().response != null && !response.body().response.isEmpty()) {
                        // The response list is handed to the adapter as is, in the order the API
                        // sent it.
                        adapter.updateData(response.body().response);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<FixturesResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    static class LeagueFixtureAdapter extends RecyclerView.Adapter<LeagueFixtureAdapter.VH> {
        private List<Fixture> fixtures;
        /**
         * Rows are fixture cards, and each one opens the match detail on tap.
         */
        LeagueFixtureAdapter(List<Fixture> fixtures) { this.fixtures = fixtures; }
        void updateData(List<Fixture> d) { this.fixtures = d; notifyDataSetChanged(); }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup p, int t) {
            return new VH(LayoutInflater.from(p.getContext())
                    .inflate(R.layout.item_fixture_card, p, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            // Fields are read straight from this fixture each time a row binds.
            Fixture f = fixtures.get(pos);
            // Team names and logos are set only when the teams block exists. With it missing, a
            // recycled card keeps its earlier names.
            if (f.teams != null) {
                if (h.tvHome != null && f.teams.home != null) h.tvHome.setText(f.teams.home.name);
                if (h.tvAway != null && f.teams.away != null) h.tvAway.setText(f.teams.away.name);
                if (h.ivHome != null && f.teams.home != null)
                    Glide.with(h.itemView.getContext()).load(f.teams.home.logo)
                         .placeholder(R.drawable.ic_team_placeholder).into(h.ivHome);
                if (h.ivAway != null && f.teams.away != null)
                    Glide.with(h.itemView.getContext()).load(f.teams.away.logo)
                         .placeholder(R.drawable.ic_team_placeholder).into(h.ivAway);
            }
            // Score / Time
            String status = f.fixture.status != null ? f.fixture.status.shortStatus : "";
            // A status of "" (no status block) matches neither set, so the card falls into the
            // kickoff-time branch.
            boolean finished = Constants.STATUS_FINISHED.equals(status)
                    || Constants.STATUS_FINISHED_AET.equals(status)
                    || Constants.STATUS_FINISHED_PEN.equals(status);
            boolean live = Constants.STATUS_LIVE_1H.equals(status)
                    || Constants.STATUS_LIVE_2H.equals(status)
                    || Constants.STATUS_HALF_TIME.equals(status)
                    || Constants.STATUS_ET.equals(status)
                    || Constants.STATUS_PENALTIES.equals(status);
            // The score is shown only when the home goals value is present. A live or finished
            // match with null goals falls back to showing the kickoff time. The status keeps the
            // layout's colour unless the match is live.
            if (h.tvStatus != null) h.tvStatus.setTextColor(h.itemView.getContext().getColor(R.color.text_secondary));
            if ((finished || live) && f.goals != null && f.goals.home != null) {
                if (h.tvScore != null) h.tvScore.setText(f.goals.home + " - " + f.goals.away);
                // A live fixture with 67 minutes elapsed shows "67'". A finished fixture, or a
                // live one without an elapsed value, shows its short status code.
                if (h.tvStatus != null) h.tvStatus.setText(live && f.fixture.status.elapsed != null
                        ? f.fixture.status.elapsed + "'" : status);
                if (live && h.tvStatus != null) h.tvStatus.setTextColor(0xFFFF3D3D);
            } else {
                // For fixtures not started, the score slot holds the kickoff time and the status
                // slot holds the date, both formatted by DateUtils from the fixture timestamp.
                if (h.tvScore != null)  h.tvScore.setText(DateUtils.formatMatchTime(f.fixture.timestamp));
                if (h.tvStatus != null) h.tvStatus.setText(DateUtils.formatMatchDate(f.fixture.timestamp));
            }
            if (f.league != null) {
                // The card's league slot shows the round name, not the league name.
                if (h.tvLeague != null) h.tvLeague.setText(f.league.round);
                if (h.ivLeague != null)
                    Glide.with(h.itemView.getContext()).load(f.league.logo)
                         .placeholder(R.drawable.ic_league_placeholder).into(h.ivLeague);
            }
            // Tapping a card opens the match detail, passing only the fixture id.
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), MatchDetailActivity.class);
                intent.putExtra(Constants.EXTRA_FIXTURE_ID, f.fixture.id);
                v.getContext().startActivity(intent);
            });
        }

        /**
         * A null list counts as zero rows.
         */
        @Override public int getItemCount() { return fixtures != null ? fixtures.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            TextView tvHome, tvAway, tvScore, tvStatus, tvLeague;
            ImageView ivHome, ivAway, ivLeague;
            VH(View v) {
                super(v);
                tvHome = v.findViewById(R.id.tv_home_team); tvAway = v.findViewById(R.id.tv_away_team);
                tvScore = v.findViewById(R.id.tv_score);   tvStatus = v.findViewById(R.id.tv_status);
                tvLeague = v.findViewById(R.id.tv_league_name);
                ivHome = v.findViewById(R.id.iv_home_logo); ivAway = v.findViewById(R.id.iv_away_logo);
                ivLeague = v.findViewById(R.id.iv_league_logo);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // TAB: Teams
    // ═══════════════════════════════════════════════════════════════════════════
    public static class TeamsTab extends Fragment {
        private static final String ARG_LEAGUE = "league_id";
        private static final String ARG_SEASON = "season";

        public static TeamsTab newInstance(int leagueId, int season) {
            TeamsTab f = new TeamsTab();
            Bundle b = new Bundle();
            b.putInt(ARG_LEAGUE, leagueId);
            b.putInt(ARG_SEASON, season);
            f.setArguments(b);
            return f;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle s) {
            return i.inflate(R.layout.tab_league_teams, c, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle s) {
            super.onViewCreated(view, s);
            if (getArguments() == null) return;
            int leagueId = getArguments().getInt(ARG_LEAGUE);
            int season   = getArguments().getInt(ARG_SEASON);

            RecyclerView rv = view.findViewById(R.id.rv_league_teams);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_league_teams);
            TextView tvEmpty = view.findViewById(R.id.tv_no_league_teams);

            LeagueTeamAdapter adapter = new LeagueTeamAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);

            // Loads every team in the league for the season.
            ApiClient.getApiService(getContext()).getTeamsByLeague(leagueId, season).enqueue(new Callback<TeamsResponse>() {
                @Override
                public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> response) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (response.isSuccessful() && response.body() != null
                            && response.body().response != null && !response.body().response.isEmpty()) {
                        adapter.updateData(response.body().response);
                        rv.setVisibility(View.VISIBLE);

                        // Update "N Teams" badge in header
                        if (getActivity() instanceof LeagueDetailActivity) {
                            LeagueDetailActivity act = (LeagueDetailActivity) getActivity();
                            if (act.tvTotalTeams != null)
                                act.tvTotalTeams.setText(response.body().response.size() + " Teams");
                        }
                    } else {
                        if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<TeamsResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    static class LeagueTeamAdapter extends RecyclerView.Adapter<LeagueTeamAdapter.VH> {
        private List<TeamsResponse.TeamWrapper> teams;
        LeagueTeamAdapter(List<TeamsResponse.TeamWrapper> teams) { this.teams = teams; }
        void updateData(List<TeamsResponse.TeamWrapper> d) { this.teams = d; notifyDataSetChanged(); }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup p, int t) {
            return new VH(LayoutInflater.from(p.getContext())
                    .inflate(R.layout.item_league_team_row, p, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            TeamsResponse.TeamWrapper tw = teams.get(pos);
            // An entry with a null team shows a blank row that opens nothing, so a recycled view
            // keeps none of the previous row's text, logo or click action.
            if (tw.team == null) {
                h.tvName.setText(""); h.tvCountry.setText(""); h.tvFounded.setText(""); h.tvVenue.setText("");
                Glide.with(h.itemView.getContext()).clear(h.ivLogo);
                h.itemView.setOnClickListener(null);
                return;
            }
            h.tvName.setText(tw.team.name);
            // A null country shows as blank text.
            h.tvCountry.setText(tw.team.country != null ? tw.team.country : "");
            // A founded year that is zero or less is hidden. For example, 1892 shows "Est. 1892".
            h.tvFounded.setText(tw.team.founded > 0 ? "Est. " + tw.team.founded : "");
            // The venue name is shown only when both the venue and its name are present.
            h.tvVenue.setText(tw.venue != null && tw.venue.name != null ? tw.venue.name : "");

            Glide.with(h.itemView.getContext()).load(tw.team.logo)
                 .placeholder(R.drawable.ic_team_placeholder).into(h.ivLogo);

            // Tapping a row opens the team detail with that team's id.
            h.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(v.getContext(), TeamDetailActivity.class);
                intent.putExtra(Constants.EXTRA_TEAM_ID, tw.team.id);
                v.getContext().startActivity(intent);
            });
        }

        /**
         * A null list counts as zero rows.
         */
        @Override public int getItemCount() { return teams != null ? teams.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            ImageView ivLogo;
            TextView tvName, tvCountry, tvFounded, tvVenue;
            VH(View v) {
                super(v);
                ivLogo   = v.findViewById(R.id.iv_lt_logo);
                tvName   = v.findViewById(R.id.tv_lt_name);
                tvCountry= v.findViewById(R.id.tv_lt_country);
                tvFounded= v.findViewById(R.id.tv_lt_founded);
                tvVenue  = v.findViewById(R.id.tv_lt_venue);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════════
    // TAB: Top Scorers / Top Assists (shared adapter)
    // ═══════════════════════════════════════════════════════════════════════════
    public static class TopScorersTab extends Fragment {
        private static final String ARG_LEAGUE = "league_id";
        private static final String ARG_SEASON = "season";
        /**
         * Picks which endpoint and which statistic the tab shows.
         */
        private static final String ARG_TYPE   = "stat_type"; // 0=goals, 1=assists

        public static TopScorersTab newInstance(int leagueId, int season, int type) {
            TopScorersTab f = new TopScorersTab();
            Bundle b = new Bundle();
            b.putInt(ARG_LEAGUE, leagueId);
            b.putInt(ARG_SEASON, season);
            b.putInt(ARG_TYPE, type);
            f.setArguments(b);
            return f;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater i, @Nullable ViewGroup c, @Nullable Bundle s) {
            return i.inflate(R.layout.tab_league_scorers, c, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle s) {
            super.onViewCreated(view, s);
            if (getArguments() == null) return;
            int leagueId = getArguments().getInt(ARG_LEAGUE);
            int season   = getArguments().getInt(ARG_SEASON);
            int type     = getArguments().getInt(ARG_TYPE);

            RecyclerView rv = view.findViewById(R.id.rv_league_scorers);
            ShimmerFrameLayout shimmer = view.findViewById(R.id.shimmer_league_scorers);
            TextView tvEmpty = view.findViewById(R.id.tv_no_league_scorers);

            // The adapter gets the same type, so it reads goals or assists to match the request
            // made below.
            LeagueScorerAdapter adapter = new LeagueScorerAdapter(new ArrayList<>(), type);
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);

            // One callback serves both requests, because the scorers and assists calls share
            // TopScorersResponse.
            Callback<TopScorersResponse> cb = new Callback<TopScorersResponse>() {
                @Override
                public void onResponse(Call<TopScorersResponse> call,
                                       Response<TopScorersResponse> response) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (response.isSuccessful() && response.body() != null
                            && response.body().response != null && !response.body().response.isEmpty()) {
                        adapter.updateData(response.body().response);
                        rv.setVisibility(View.VISIBLE);
                    } else {
                        if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<TopScorersResponse> call, Throwable t) {
                    if (!isAdded()) return;
                    if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
                    if (tvEmpty != null) tvEmpty.setVisibility(View.VISIBLE);
                }
            };

            // Type 0 fetches top scorers, and any other value fetches top assists.
            if (type == 0) ApiClient.getApiService(getContext()).getTopScorers(leagueId, season).enqueue(cb);
            else           ApiClient.getApiService(getContext()).getTopAssists(leagueId, season).enqueue(cb);
        }
    }

    static class LeagueScorerAdapter extends RecyclerView.Adapter<LeagueScorerAdapter.VH> {
        private List<Player> players;
        /**
         * Fixed when the adapter is built. 0 shows goals, 1 shows assists, and any other value
         * shows 0 under the "Assists" label.
         */
        private final int statType;

        LeagueScorerAdapter(List<Player> players, int statType) {
            this.players = players; this.statType = statType;
        }

        void updateData(List<Player> d) { this.players = d; notifyDataSetChanged(); }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup p, int t) {
            return new VH(LayoutInflater.from(p.getContext())
                    .inflate(R.layout.item_league_scorer_row, p, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            Player pl = players.get(pos);
            // The rank comes only from list position, so the API's order is the ranking. Positions
            // 0–2 show the three medals, and position 3 shows "4".
            int rank = pos + 1;
            switch (rank) {
                case 1: h.tvRank.setText("🥇"); break;
                case 2: h.tvRank.setText("🥈"); break;
                case 3: h.tvRank.setText("🥉"); break;
                default: h.tvRank.setText(String.valueOf(rank)); break;
            }

            if (pl.player != null) {
                h.tvName.setText(pl.player.name);
                h.tvNat.setText(pl.player.nationality != null ? pl.player.nationality : "");
                Glide.with(h.itemView.getContext()).load(pl.player.photo)
                     .circleCrop().placeholder(R.drawable.ic_team_placeholder).into(h.ivPhoto);
            }
            if (pl.statistics != null && !pl.statistics.isEmpty()) {
                // Only the first statistics entry is shown, for team, appearances and the goal or
                // assist count.
                Player.PlayerStats s = pl.statistics.get(0);
                if (s.team != null) {
                    h.tvTeam.setText(s.team.name);
                    Glide.with(h.itemView.getContext()).load(s.team.logo)
                         .placeholder(R.drawable.ic_team_placeholder).into(h.ivTeam);
                }
                if (s.games != null) {
                    // A null appearance count shows as "0 apps".
                    int apps = s.games.appearances != null ? s.games.appearances : 0;
                    h.tvApps.setText(apps + " apps");
                }
                // If the goals block is null, the value stays 0 under this tab's label, in the
                // layout's colour.
                int val = 0; String label = statType == 0 ? "Goals" : "Assists";
                // The colour is reset on every bind before the branch below, so a recycled row
                // does not keep another row's stat colour.
                h.tvStat.setTextColor(h.itemView.getContext().getColor(R.color.text_primary));
                // For goals, a total of 23 shows "23" above "Goals". A null total or null assists
                // value becomes 0.
                if (statType == 0 && s.goals != null) {
                    val = s.goals.total != null ? s.goals.total : 0;
                    label = "Goals";
                    h.tvStat.setTextColor(0xFF00C853);
                } else if (statType == 1 && s.goals != null) {
                    val = s.goals.assists != null ? s.goals.assists : 0;
                    label = "Assists";
                    h.tvStat.setTextColor(0xFF2979FF);
                }
                h.tvStat.setText(String.valueOf(val));
                h.tvStatLabel.setText(label);
            }

            // Rows without a player accept the tap but open nothing. Otherwise the player id is
            // passed to the player detail screen.
            h.itemView.setOnClickListener(v -> {
                if (pl.player == null) return;
                Intent intent = new Intent(v.getContext(), PlayerDetailActivity.class);
                intent.putExtra(Constants.EXTRA_PLAYER_ID, pl.player.id);
                v.getContext().startActivity(intent);
            });
        }

        /**
         * A null list counts as zero rows.
         */
        @Override public int getItemCount() { return players != null ? players.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            TextView tvRank, tvName, tvNat, tvTeam, tvApps, tvStat, tvStatLabel;
            ImageView ivPhoto, ivTeam;
            VH(View v) {
                super(v);
                tvRank   = v.findViewById(R.id.tv_ls_rank);
                tvName   = v.findViewById(R.id.tv_ls_name);
                tvNat    = v.findViewById(R.id.tv_ls_nationality);
                tvTeam   = v.findViewById(R.id.tv_ls_team);
                tvApps   = v.findViewById(R.id.tv_ls_apps);
                tvStat   = v.findViewById(R.id.tv_ls_stat);
                tvStatLabel = v.findViewById(R.id.tv_ls_stat_label);
                ivPhoto  = v.findViewById(R.id.iv_ls_photo);
                ivTeam   = v.findViewById(R.id.iv_ls_team_logo);
            }
        }
    }
}
