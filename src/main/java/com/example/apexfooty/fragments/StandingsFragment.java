/*
 * Shows the league table for one chosen competition, fetched from a remote service and drawn as a
 * scrolling list. View setup wires the league chips, swipe-to-refresh and a retry button to one
 * loading routine. That routine shows a shimmer placeholder, requests standings for the selected
 * league and season, and then fills a header and the list or shows an empty or error panel. The
 * selected league and a loaded flag are fragment state shared by chip clicks, the loader and its
 * callbacks. The nested adapter takes a flat list that mixes group-label strings with team entries
 * and picks a header or row layout by each element's type.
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
import com.example.apexfooty.models.Standing;
import com.example.apexfooty.models.response.StandingsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views are looked up again in onViewCreated each time the view is created, so these fields always
 * point at the current view's widgets.
 */
public class StandingsFragment extends Fragment {

    private RecyclerView rvStandings;
    private SwipeRefreshLayout swipeRefresh;
    private ShimmerFrameLayout shimmer;
    private LinearLayout layoutEmpty, layoutError;
    private ImageView ivLeagueLogo;
    private TextView tvLeagueName, tvSeason;
    private StandingsAdapter adapter;

    /**
     * Starts on the Premier League; a chip click changes it, and the loader and its callbacks read
     * it.
     */
    private int selectedLeagueId = Constants.PREMIER_LEAGUE_ID;
    private String selectedLeagueName = "Premier League";
    /**
     * Cleared on destroyView and on every chip click, and set once a server reply arrives for the
     * current league.
     */
    private boolean dataLoaded = false;

    private TextView chipPL, chipLaLiga, chipUCL, chipSerieA, chipBundesliga, chipLigue1, chipWC;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_standings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first: it creates the adapter and finds the list and panels that
        // loadStandings and the chip handlers touch.
        initViews(view);
        setupLeagueChips(view);

        // The flag is cleared with the view, whose new adapter starts empty, so a recreated view
        // loads again.
        if (!dataLoaded) {
            loadStandings();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }

    private void initViews(View view) {
        rvStandings = view.findViewById(R.id.rv_standings);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_standings);
        shimmer = view.findViewById(R.id.shimmer_standings);
        layoutEmpty = view.findViewById(R.id.layout_empty_standings);
        layoutError = view.findViewById(R.id.layout_error_standings);

        ivLeagueLogo = view.findViewById(R.id.iv_standings_league_logo);
        tvLeagueName = view.findViewById(R.id.tv_standings_league_name);
        tvSeason = view.findViewById(R.id.tv_standings_season);

        // The adapter starts with an empty list; bindStandings swaps in the real data.
        adapter = new StandingsAdapter(new ArrayList<>());
        rvStandings.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStandings.setAdapter(adapter);
        // setHasFixedSize tells RecyclerView that item changes never resize the list itself, so it
        // can skip a layout pass.
        rvStandings.setHasFixedSize(true);
        rvStandings.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.primary_green, R.color.accent_gold);
        // A pull-down reloads the current league; both callbacks turn the spinner off again.
        swipeRefresh.setOnRefreshListener(this::loadStandings);

        View btnRetry = view.findViewById(R.id.btn_retry_standings);
        // The retry button is optional in the layout, so it is wired only when found.
        if (btnRetry != null) btnRetry.setOnClickListener(v -> loadStandings());
    }

    private void setupLeagueChips(View view) {
        chipPL = view.findViewById(R.id.chip_standings_pl);
        chipLaLiga = view.findViewById(R.id.chip_standings_laliga);
        chipUCL = view.findViewById(R.id.chip_standings_ucl);
        chipSerieA = view.findViewById(R.id.chip_standings_seriea);
        chipBundesliga = view.findViewById(R.id.chip_standings_bundesliga);
        chipLigue1 = view.findViewById(R.id.chip_standings_ligue1);
        chipWC = view.findViewById(R.id.chip_standings_wc);

        setChipClick(chipPL, Constants.PREMIER_LEAGUE_ID, "Premier League");
        setChipClick(chipLaLiga, Constants.LA_LIGA_ID, "La Liga");
        setChipClick(chipUCL, Constants.CHAMPIONS_LEAGUE_ID, "Champions League");
        setChipClick(chipSerieA, Constants.SERIE_A_ID, "Serie A");
        setChipClick(chipBundesliga, Constants.BUNDESLIGA_ID, "Bundesliga");
        setChipClick(chipLigue1, Constants.LIGUE_1_ID, "Ligue 1");
        setChipClick(chipWC, Constants.WORLD_CUP_LEAGUE_ID, "World Cup 2026");

        // Colours the default chip as selected before any click happens.
        updateChipColors();
    }

    private void setChipClick(TextView chip, int leagueId, String leagueName) {
        // A chip missing from the layout is skipped here, and updateChipColors skips it too.
        if (chip == null) return;
        // Clicking the already-selected chip also resets the flag and reloads.
        chip.setOnClickListener(v -> {
            selectedLeagueId = leagueId;
            selectedLeagueName = leagueName;
            dataLoaded = false;
            updateChipColors();
            loadStandings();
        });
    }

    private void updateChipColors() {
        // chips and ids are index-aligned: chips[i] belongs to ids[i], so adding a league means
        // adding to both arrays at the same position.
        TextView[] chips = {chipPL, chipLaLiga, chipUCL, chipSerieA, chipBundesliga, chipLigue1, chipWC};
        int[] ids = {Constants.PREMIER_LEAGUE_ID, Constants.LA_LIGA_ID, Constants.CHAMPIONS_LEAGUE_ID,
                Constants.SERIE_A_ID, Constants.BUNDESLIGA_ID, Constants.LIGUE_1_ID,
                Constants.WORLD_CUP_LEAGUE_ID};
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            boolean sel = ids[i] == selectedLeagueId;
            chips[i].setBackgroundResource(sel ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            // getColor with a null theme resolves the colour resource without theme attributes.
            chips[i].setTextColor(getResources().getColor(sel ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    private void loadStandings() {
        // The shimmer hides the list and both panels before the request, so only one of them is
        // visible when a reply arrives.
        showShimmer();
        int season = selectedLeagueId == Constants.WORLD_CUP_LEAGUE_ID
                ? Constants.WORLD_CUP_SEASON : Constants.CURRENT_SEASON; // 2026 for WC, 2024 for clubs
        // The league is captured at request time so the callbacks can tell whether the user has
        // switched chips since this request was sent.
        final int league = selectedLeagueId;
        ApiClient.getApiService(getContext())
                .getStandings(selectedLeagueId, season)
                .enqueue(new Callback<StandingsResponse>() {
                    @Override
                    public void onResponse(Call<StandingsResponse> call, Response<StandingsResponse> response) {
                        // The callback can arrive after the fragment is detached, after its view
                        // is destroyed or after another chip is chosen; such late results are
                        // dropped.
                        if (!isAdded() || getView() == null || league != selectedLeagueId) return;
                        // The shimmer and spinner are stopped before the result is checked, so an
                        // empty reply clears them too.
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // Set on any server reply for this view, even an empty one; a network
                        // failure leaves it unchanged.
                        dataLoaded = true;

                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null && !response.body().response.isEmpty()) {
                            // Only the first Standing in the reply is used; any further elements
                            // are ignored.
                            Standing standing = response.body().response.get(0);
                            bindLeagueHeader(standing);
                            bindStandings(standing);
                        } else {
                            // An unsuccessful status, a missing body or an empty response list all
                            // end here as the empty panel, not the error panel.
                            layoutEmpty.setVisibility(View.VISIBLE);
                            rvStandings.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<StandingsResponse> call, Throwable t) {
                        // Same guard as onResponse; the loaded flag stays unchanged here, so a
                        // later view recreation loads again.
                        if (!isAdded() || getView() == null || league != selectedLeagueId) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // The list stays hidden from showShimmer, so only the error panel and its
                        // retry button are shown.
                        layoutError.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void bindLeagueHeader(Standing standing) {
        // Without league data the header keeps whatever text and logo it already had.
        if (standing.league == null) return;
        if (tvLeagueName != null) tvLeagueName.setText(standing.league.name);
        if (tvSeason != null) tvSeason.setText("Season " + standing.league.season);
        if (ivLeagueLogo != null)
            Glide.with(this).load(standing.league.logo).placeholder(R.drawable.ic_league_placeholder).into(ivLeagueLogo);
    }

    private void bindStandings(Standing standing) {
        // The standings list may have multiple groups (for World Cup groups)
        // Build flat list: header string + team entries
        if (standing.league == null || standing.league.standings == null || standing.league.standings.isEmpty()) {
            // The list is already hidden by showShimmer, so only the empty panel needs to be shown
            // here.
            layoutEmpty.setVisibility(View.VISIBLE);
            return;
        }

        List<Object> flat = new ArrayList<>();
        // For groups, we flatten them all
        List<List<Standing.StandingEntry>> allGroups = standing.league.standings;
        for (int g = 0; g < allGroups.size(); g++) {
            List<Standing.StandingEntry> group = allGroups.get(g);
            // Null or empty groups are skipped, but g still counts them, so fallback labels
            // reflect each group's position in the reply.
            if (group == null || group.isEmpty()) continue;
            // A single table gets no header row. With three groups where the third entry's group
            // field is null, the list becomes "Group A", rows…, "Group B", rows…, "Group 3",
            // rows….
            if (allGroups.size() > 1) {
                // Several groups: label each one, falling back to its position
                String groupLabel = group.get(0).group != null ? group.get(0).group : "Group " + (g + 1);
                flat.add(groupLabel); // String header
            }
            flat.addAll(group);
        }

        // The adapter keeps this list itself, not a copy, and redraws every row.
        adapter.updateData(flat);
        rvStandings.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void showShimmer() {
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        rvStandings.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    private void stopShimmer() {
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }

    // ---- Adapter ----
    public static class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each element is either a String, drawn as a group header, or a Standing.StandingEntry,
         * drawn as a team row.
         */
        private List<Object> items;
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ROW = 1;

        public StandingsAdapter(List<Object> items) { this.items = items; }

        void updateData(List<Object> newItems) {
            this.items = newItems;
            // The whole data set is marked changed, so every visible holder is bound again.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // The element's runtime type decides the layout: String gives a header and anything
            // else a row. onBindViewHolder casts on the same basis.
            return items.get(position) instanceof String ? TYPE_HEADER : TYPE_ROW;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                View v = inflater.inflate(R.layout.item_standings_group_header, parent, false);
                return new HeaderVH(v);
            } else {
                View v = inflater.inflate(R.layout.item_standings_row, parent, false);
                return new RowVH(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof HeaderVH) {
                ((HeaderVH) holder).tvGroupName.setText((String) items.get(position));
            } else {
                // Row holders are recycled, so a field left unset below keeps the text from the
                // entry this holder showed before.
                Standing.StandingEntry entry = (Standing.StandingEntry) items.get(position);
                RowVH h = (RowVH) holder;
                h.tvRank.setText(String.valueOf(entry.rank));

                if (entry.team != null) {
                    h.tvTeamName.setText(entry.team.name);
                    Glide.with(holder.itemView.getContext())
                            .load(entry.team.logo)
                            .placeholder(R.drawable.ic_team_placeholder)
                            .into(h.ivTeamLogo);
                }

                if (entry.all != null) {
                    h.tvPlayed.setText(String.valueOf(entry.all.played));
                    h.tvWon.setText(String.valueOf(entry.all.win));
                    h.tvDraw.setText(String.valueOf(entry.all.draw));
                    h.tvLost.setText(String.valueOf(entry.all.lose));
                }

                // GD
                h.tvGD.setText(entry.goalsDiff >= 0 ? "+" + entry.goalsDiff : String.valueOf(entry.goalsDiff));
                h.tvPoints.setText(String.valueOf(entry.points));

                // Form dots
                bindForm(h, entry.form);

                // Row highlight background based on description
                String desc = entry.description != null ? entry.description.toLowerCase() : "";
                if (desc.contains("champions")) {
                    h.itemView.setBackgroundColor(0x1100C853);
                } else if (desc.contains("europa") || desc.contains("conference")) {
                    h.itemView.setBackgroundColor(0x11FFB300);
                } else if (desc.contains("relegat")) {
                    h.itemView.setBackgroundColor(0x11FF5252);
                } else {
                    // Resetting to transparent is needed because a recycled row may still carry a
                    // tint from another team.
                    h.itemView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
            }
        }

        private void bindForm(RowVH h, String form) {
            TextView[] dots = {h.tvForm1, h.tvForm2, h.tvForm3, h.tvForm4, h.tvForm5};
            for (TextView dot : dots) {
                if (dot != null) {
                    // Every dot is cleared first so a recycled row does not keep older results
                    // when the new form string is shorter or missing.
                    dot.setText("");
                    dot.setBackgroundResource(0);
                }
            }
            if (form == null || form.isEmpty()) return;
            // Only the last five characters are kept: "WWDLLW" becomes "WDLLW", while "WD" fills
            // just the first two dots.
            String trimForm = form.length() > 5 ? form.substring(form.length() - 5) : form;
            // The i < 5 check keeps the index inside the five-element dots array.
            for (int i = 0; i < trimForm.length() && i < 5; i++) {
                if (dots[i] == null) continue;
                char c = trimForm.charAt(i);
                // Characters other than W, D or L are still shown as text but keep the cleared
                // background.
                dots[i].setText(String.valueOf(c));
                if (c == 'W') {
                    dots[i].setBackgroundResource(R.drawable.bg_form_win);
                    dots[i].setTextColor(android.graphics.Color.WHITE);
                } else if (c == 'D') {
                    dots[i].setBackgroundResource(R.drawable.bg_form_draw);
                    dots[i].setTextColor(android.graphics.Color.WHITE);
                } else if (c == 'L') {
                    dots[i].setBackgroundResource(R.drawable.bg_form_loss);
                    dots[i].setTextColor(android.graphics.Color.WHITE);
                }
            }
        }

        @Override
        public int getItemCount() { return items != null ? items.size() : 0; }

        static class HeaderVH extends RecyclerView.ViewHolder {
            TextView tvGroupName;
            HeaderVH(View v) {
                super(v);
                // The view is looked up once per holder and reused on every bind.
                tvGroupName = v.findViewById(R.id.tv_standings_group_name);
            }
        }

        static class RowVH extends RecyclerView.ViewHolder {
            TextView tvRank, tvTeamName, tvPlayed, tvWon, tvDraw, tvLost, tvGD, tvPoints;
            TextView tvForm1, tvForm2, tvForm3, tvForm4, tvForm5;
            ImageView ivTeamLogo;

            /**
             * All fourteen views are found once when the holder is created; onBindViewHolder only
             * sets their contents.
             */
            RowVH(View v) {
                super(v);
                tvRank = v.findViewById(R.id.tv_st_rank);
                ivTeamLogo = v.findViewById(R.id.iv_st_team_logo);
                tvTeamName = v.findViewById(R.id.tv_st_team_name);
                tvPlayed = v.findViewById(R.id.tv_st_played);
                tvWon = v.findViewById(R.id.tv_st_won);
                tvDraw = v.findViewById(R.id.tv_st_draw);
                tvLost = v.findViewById(R.id.tv_st_lost);
                tvGD = v.findViewById(R.id.tv_st_gd);
                tvPoints = v.findViewById(R.id.tv_st_points);
                tvForm1 = v.findViewById(R.id.tv_form_1);
                tvForm2 = v.findViewById(R.id.tv_form_2);
                tvForm3 = v.findViewById(R.id.tv_form_3);
                tvForm4 = v.findViewById(R.id.tv_form_4);
                tvForm5 = v.findViewById(R.id.tv_form_5);
            }
        }
    }
}
