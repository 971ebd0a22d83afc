/*
 * Shows the leagues returned by one getCurrentLeagues(true) call. They are filtered by the search
 * text and the selected chip, then flattened into a list of header strings and league wrappers for
 * a RecyclerView with two view types. allLeagues holds the last non-empty successful result and
 * selectedType holds the active chip. Both feed filterAndDisplay, which runs on each keystroke,
 * each chip tap and each successful load. loadLeagues swaps in the shimmer, and its callback ends
 * in the list, the empty layout or the error layout. Tapping a row opens LeagueDetailActivity with
 * the league id, and the row's heart icon toggles a favourite through FavoritesManager.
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
import com.example.apexfooty.activities.LeagueDetailActivity;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.FavoritesManager;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LeaguesFragment — searchable, grouped league list.
 *
 * KEY DESIGN:
 *   - Loads the current leagues in a single API call
 *   - Groups by country with section headers
 *   - Search + filter by type (All, Featured, League, Cup, International)
 *   - RecyclerView with ViewType switching (header vs row)
 *   - Tapping any league → LeagueDetailActivity
 *   - Featured leagues pinned at top
 */
public class LeaguesFragment extends Fragment {

    // ── Views ─────────────────────────────────────────────────────────
    private RecyclerView      rvLeagues;
    private SwipeRefreshLayout swipeRefresh;
    private ShimmerFrameLayout shimmer;
    private LinearLayout      layoutEmpty;
    private LinearLayout      layoutError;
    private EditText          etSearch;
    private TextView          tvResultCount;
        private TextView          chipAll, chipFeatured, chipDomestic,
            chipCup, chipInternational;

    // ── State ─────────────────────────────────────────────────────────
    private LeaguesAdapter         adapter;
    /**
     * "all" matches no case in the filter switch, so the default branch keeps every league. The
     * other values must match the strings in setChipClick and updateChipColors exactly, and
     * "League" and "Cup" are also compared, case-sensitively, against league.type.
     */
    private String                 selectedType = "all";
    /**
     * Replaced only by a successful reply with a non-empty list. Empty or failed replies leave the
     * previous leagues here.
     */
    private List<LeaguesResponse.LeagueWrapper> allLeagues = new ArrayList<>();
    /**
     * Set true by every onResponse, including unsuccessful or empty replies. onFailure leaves it
     * unchanged, so after a failed first load the next view creation fetches again.
     */
    private boolean                dataLoaded   = false;

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_leagues, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first because it creates the adapter and the layouts that
        // filterAndDisplay writes to on the already-loaded branch below.
        initViews(view);
        setupSearch();
        setupFilterChips(view);

        // dataLoaded survives view recreation because the fragment instance is kept, so returning
        // to this tab rebuilds the views and shows allLeagues again in the new adapter instead of
        // refetching; only pull-to-refresh clears it.
        if (!dataLoaded) loadLeagues();
        else { stopShimmer(); filterAndDisplay(etSearch != null ? etSearch.getText().toString() : ""); }
    }

    private void initViews(View v) {
        rvLeagues     = v.findViewById(R.id.rv_leagues_full);
        swipeRefresh  = v.findViewById(R.id.swipe_refresh_leagues);
        shimmer       = v.findViewById(R.id.shimmer_leagues);
        layoutEmpty   = v.findViewById(R.id.layout_empty_leagues);
        layoutError   = v.findViewById(R.id.layout_error_leagues);
        etSearch      = v.findViewById(R.id.et_search_leagues);
        tvResultCount = v.findViewById(R.id.tv_league_count);

        // Create adapter with empty data
        adapter = new LeaguesAdapter(new ArrayList<>(), this::onLeagueClicked);
        rvLeagues.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLeagues.setAdapter(adapter);
        rvLeagues.setHasFixedSize(false);
        // Keeps up to 20 off-screen rows bound so that scrolling back does not rebind them.
        rvLeagues.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.primary_green, R.color.accent_gold);
        swipeRefresh.setOnRefreshListener(() -> {
            // Clearing the flag first means a failed refresh leaves the fragment marked as not
            // loaded, so the next view creation tries again.
            dataLoaded = false;
            loadLeagues();
        });

        // Retry button
        View btnRetry = v.findViewById(R.id.btn_retry_leagues);
        // Retry calls loadLeagues directly, which puts the shimmer back up before the request.
        if (btnRetry != null) btnRetry.setOnClickListener(view -> loadLeagues());
    }

    // ── Search ────────────────────────────────────────────────────────
    private void setupSearch() {
        if (etSearch == null) return;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters the whole of allLeagues on every edit. Before the first reply arrives
                // allLeagues is empty, so typing shows the empty state.
                filterAndDisplay(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    // ── Filter Chips ──────────────────────────────────────────────────
    private void setupFilterChips(View v) {
        chipAll           = v.findViewById(R.id.chip_leagues_all);
        chipFeatured      = v.findViewById(R.id.chip_leagues_featured);
        chipDomestic      = v.findViewById(R.id.chip_leagues_domestic);
        chipCup           = v.findViewById(R.id.chip_leagues_cup);
        chipInternational = v.findViewById(R.id.chip_leagues_international);

        setChipClick(chipAll,           "all");
        setChipClick(chipFeatured,      "featured");
        // The capitalised "League" is the value compared with league.type in the filter switch,
        // unlike the lowercase keys of the other chips.
        setChipClick(chipDomestic,      "League");
        setChipClick(chipCup,           "Cup");
        setChipClick(chipInternational, "international");

        // selectedType outlives the view, so a recreated view re-highlights the chip that was
        // chosen before.
        updateChipColors();
    }

    private void setChipClick(TextView chip, String type) {
        if (chip == null) return;
        chip.setOnClickListener(v -> {
            selectedType = type;
            updateChipColors();
            // Reapplies the current search text so the chip and the query filter together.
            filterAndDisplay(etSearch != null ? etSearch.getText().toString() : "");
        });
    }

    private void updateChipColors() {
        TextView[] chips = {chipAll, chipFeatured, chipDomestic, chipCup, chipInternational};
        // Must stay index-aligned with chips: types[i] is the selectedType value that makes
        // chips[i] active.
        String[]   types = {"all", "featured", "League", "Cup", "international"};
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            boolean active = types[i].equals(selectedType);
            chips[i].setBackgroundResource(active ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            // Passing a null theme to getColor resolves the colour without theme attributes.
            chips[i].setTextColor(getResources().getColor(active ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    // ── Load from API ─────────────────────────────────────────────────
    private void loadLeagues() {
        // Shows only the shimmer. The swipe spinner, if active, stays until the callback clears
        // it.
        showShimmer();

        ApiClient.getApiService(getContext())
                .getCurrentLeagues(true)
                .enqueue(new Callback<LeaguesResponse>() {
                    @Override
                    public void onResponse(Call<LeaguesResponse> call,
                                           Response<LeaguesResponse> response) {
                        // Drops replies that arrive after the fragment is detached, because
                        // getResources and the views would no longer be usable.
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        dataLoaded = true;

                        // A missing body or an empty list both fall through to the empty state
                        // rather than the error state.
                        if (response.isSuccessful()
                                && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {

                            // Keeps the list from the response body, then filters it with whatever
                            // query is already typed.
                            allLeagues = response.body().response;
                            filterAndDisplay(etSearch != null
                                    ? etSearch.getText().toString() : "");
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaguesResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // Only network or conversion failures reach here. HTTP error codes go
                        // through onResponse and show the empty layout.
                        showError();
                    }
                });
    }

    // ── Filter ────────────────────────────────────────────────────────
    private void filterAndDisplay(String query) {
        List<LeaguesResponse.LeagueWrapper> filtered = new ArrayList<>();
        // The query is trimmed and lowercased with the same locale as the names it is compared
        // with, so matching is a case-insensitive substring test. For example, "  ENG " becomes
        // "eng" and matches the country "England".
        String q = query.trim().toLowerCase(Locale.getDefault());

        // Featured league IDs
        List<Integer> featuredIds = new ArrayList<>();
        featuredIds.add(Constants.PREMIER_LEAGUE_ID); featuredIds.add(Constants.LA_LIGA_ID);
        featuredIds.add(Constants.CHAMPIONS_LEAGUE_ID); featuredIds.add(Constants.SERIE_A_ID);
        featuredIds.add(Constants.BUNDESLIGA_ID); featuredIds.add(Constants.LIGUE_1_ID);
        featuredIds.add(3);  featuredIds.add(1);

        for (LeaguesResponse.LeagueWrapper l : allLeagues) {
            // Wrappers without a league are dropped here, because buildGroupedList and the adapter
            // read l.league without a null check.
            if (l.league == null) continue;

            // Search filter
            if (!q.isEmpty()
                    && !l.league.name.toLowerCase(Locale.getDefault()).contains(q)
                    && (l.country == null || l.country.name == null
                    || !l.country.name.toLowerCase(Locale.getDefault()).contains(q))) {
                continue;
            }

            // Type filter
            switch (selectedType) {
                case "League":
                    if (!"League".equals(l.league.type)) continue;
                    break;
                case "Cup":
                    if (!"Cup".equals(l.league.type)) continue;
                    break;
                case "international":
                    if (l.country == null || !"World".equals(l.country.name)) continue;
                    break;
                case "featured":
                    if (!featuredIds.contains(l.league.id)) continue;
                    break;
                default: break;
            }
            filtered.add(l);
        }

        // Group by country with featured at top
        List<Object> grouped = buildGroupedList(filtered);

        if (grouped.isEmpty()) {
            showEmpty();
            return;
        }

        // The adapter gets the grouped list with headers, while the count below uses the ungrouped
        // filtered list.
        adapter.updateData(grouped);
        rvLeagues.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);

        if (tvResultCount != null) {
            int count = 0;
            // filtered holds only wrappers, so this counts every filtered league and no headers.
            // For example, 12 leagues across 3 countries gives "12 leagues".
            for (Object o : filtered) if (!(o instanceof String)) count++;
            tvResultCount.setText(count + " leagues");
        }
    }

    /**
     * Builds a list interleaving section header Strings with LeagueWrappers.
     * Featured leagues appear under a "⭐ Featured" header.
     * Rest grouped by country.
     */
    private List<Object> buildGroupedList(List<LeaguesResponse.LeagueWrapper> leagues) {
        List<Object>                           result   = new ArrayList<>();
        List<Integer>                          featured = new ArrayList<>();
        List<LeaguesResponse.LeagueWrapper>    featuredList = new ArrayList<>();
        // LinkedHashMap keeps countries in the order they first appear in the filtered list, so
        // sections follow the API order rather than an alphabetical one.
        LinkedHashMap<String, List<LeaguesResponse.LeagueWrapper>> groups = new LinkedHashMap<>();

        featured.add(Constants.PREMIER_LEAGUE_ID); featured.add(Constants.LA_LIGA_ID);
        featured.add(Constants.CHAMPIONS_LEAGUE_ID); featured.add(Constants.SERIE_A_ID);
        featured.add(Constants.BUNDESLIGA_ID); featured.add(Constants.LIGUE_1_ID);
        featured.add(3);  featured.add(1);

        for (LeaguesResponse.LeagueWrapper l : leagues) {
            // A featured league goes only into the Featured section and never also under its
            // country.
            if (featured.contains(l.league.id)) {
                featuredList.add(l);
            } else {
                String country = (l.country != null && l.country.name != null)
                        ? l.country.name : "Other";
                if (!groups.containsKey(country)) groups.put(country, new ArrayList<>());
                groups.get(country).add(l);
            }
        }

        // The Featured header is added only when at least one featured league survived filtering.
        if (!featuredList.isEmpty()) {
            result.add("⭐ Featured");
            result.addAll(featuredList);
        }

        // Each country name string is placed directly before its leagues. The adapter tells
        // headers from rows only by whether the item is a String.
        for (Map.Entry<String, List<LeaguesResponse.LeagueWrapper>> entry : groups.entrySet()) {
            result.add(entry.getKey());
            result.addAll(entry.getValue());
        }

        return result;
    }

    private void onLeagueClicked(LeaguesResponse.LeagueWrapper w) {
        Intent intent = new Intent(getContext(), LeagueDetailActivity.class);
        // Only the league id is passed; the detail screen receives nothing else from this row.
        intent.putExtra(Constants.EXTRA_LEAGUE_ID, w.league.id);
        startActivity(intent);
    }

    // ── State helpers ─────────────────────────────────────────────────
    private void showShimmer() {
        // Hides every content layout so that only the skeleton is visible while the request runs.
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        rvLeagues.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }
    private void stopShimmer() {
        // Touches only the shimmer. The caller then decides whether the list, the empty layout or
        // the error layout appears.
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }
    private void showEmpty() {
        rvLeagues.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        // Also resets the counter, so no stale count stays next to the empty state.
        if (tvResultCount != null) tvResultCount.setText("0 leagues");
    }
    private void showError() {
        rvLeagues.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // The result count is left as it was before the error.
        layoutError.setVisibility(View.VISIBLE);
    }

    // ═════════════════════════════════════════════════════════════════
    // ADAPTER
    // ═════════════════════════════════════════════════════════════════

    static class LeaguesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Implemented by the fragment's onLeagueClicked, which receives the tapped row's wrapper.
         */
        interface OnLeagueClick {
            void onClick(LeaguesResponse.LeagueWrapper wrapper);
        }

        /**
         * The view type is derived from each item's class in getItemViewType, not stored alongside
         * the item.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_LEAGUE = 1;

        /**
         * A mixed list of String headers and LeagueWrapper rows, replaced as a whole reference by
         * updateData.
         */
        private List<Object>    items;
        private final OnLeagueClick listener;

        LeaguesAdapter(List<Object> items, OnLeagueClick listener) {
            this.items    = items;
            this.listener = listener;
        }

        void updateData(List<Object> newItems) {
            this.items = newItems;
            // A full rebind is needed because the headers and rows can shift anywhere after a new
            // filter.
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return (items.get(position) instanceof String) ? TYPE_HEADER : TYPE_LEAGUE;
        }

        @NonNull @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == TYPE_HEADER) {
                View v = inflater.inflate(R.layout.item_league_section_header, parent, false);
                return new HeaderVH(v);
            } else {
                View v = inflater.inflate(R.layout.item_league_row, parent, false);
                return new LeagueVH(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Checking the holder class matches getItemViewType, since String items always get a
            // HeaderVH.
            if (holder instanceof HeaderVH) {
                ((HeaderVH) holder).tvHeader.setText((String) items.get(position));
                return;
            }

            LeaguesResponse.LeagueWrapper wrapper =
                    (LeaguesResponse.LeagueWrapper) items.get(position);
            LeagueVH vh = (LeagueVH) holder;

            // The placeholder shows while the logo loads and when the logo URL is null.
            Glide.with(holder.itemView.getContext())
                    .load(wrapper.league.logo)
                    .placeholder(R.drawable.ic_league_placeholder)
                    .into(vh.ivLogo);

            vh.tvName.setText(wrapper.league.name);
            // A null type is written as an empty string so that a recycled row does not keep the
            // type from its previous binding.
            vh.tvType.setText(wrapper.league.type != null ? wrapper.league.type : "");

            // Rows are recycled, so a league without country clears the country text and flag
            // an earlier binding put there.
            if (wrapper.country != null) {
                vh.tvCountry.setText(wrapper.country.name != null ? wrapper.country.name : "");
                Glide.with(holder.itemView.getContext())
                        .load(wrapper.country.flag)
                        .placeholder(R.drawable.ic_league_placeholder)
                        .into(vh.ivFlag);
            } else {
                vh.tvCountry.setText("");
                Glide.with(holder.itemView.getContext()).clear(vh.ivFlag);
            }

            // Season
            vh.tvSeason.setText("");
            if (wrapper.seasons != null) {
                // Only the first season marked current is shown; with none current, tvSeason stays
                // blank.
                for (LeaguesResponse.Season s : wrapper.seasons) {
                    if (s.current) {
                        vh.tvSeason.setText(String.valueOf(s.year));
                        break;
                    }
                }
            }

            // Favourite icon
            if (vh.ivFav != null) {
                boolean isFav = FavoritesManager.isFavoriteLeague(
                        holder.itemView.getContext(), wrapper.league.id);
                vh.ivFav.setColorFilter(holder.itemView.getContext().getColor(
                        isFav ? R.color.live_red : R.color.text_secondary));
                vh.ivFav.setOnClickListener(v -> {
                    // toggleLeague returns the new state, and only this icon is recoloured; the
                    // adapter is not notified.
                    boolean newFav = FavoritesManager.toggleLeague(v.getContext(), wrapper.league.id);
                    vh.ivFav.setColorFilter(v.getContext().getColor(
                            newFav ? R.color.live_red : R.color.text_secondary));
                });
            }

            // Each bind replaces the previous click listener, so a recycled row always opens the
            // league it currently shows.
            holder.itemView.setOnClickListener(v -> listener.onClick(wrapper));
        }

        @Override
        public int getItemCount() { return items != null ? items.size() : 0; }

        // ── Section header ViewHolder ──────────────────────────────────
        static class HeaderVH extends RecyclerView.ViewHolder {
            TextView tvHeader;
            /**
             * Holds the single header text view that onBindViewHolder fills with the section
             * string.
             */
            HeaderVH(@NonNull View v) {
                super(v);
                tvHeader = v.findViewById(R.id.tv_league_section_header);
            }
        }

        // ── League row ViewHolder ──────────────────────────────────────
        static class LeagueVH extends RecyclerView.ViewHolder {
            ImageView ivLogo, ivFlag, ivFav;
            TextView  tvName, tvCountry, tvType, tvSeason;

            /**
             * Binds every row view once per holder, so onBindViewHolder does no lookups while
             * scrolling.
             */
            LeagueVH(@NonNull View v) {
                super(v);
                ivLogo   = v.findViewById(R.id.iv_league_logo_row);
                ivFlag   = v.findViewById(R.id.iv_league_flag);
                tvName   = v.findViewById(R.id.tv_league_name_row);
                tvCountry= v.findViewById(R.id.tv_league_country);
                tvType   = v.findViewById(R.id.tv_league_type);
                tvSeason = v.findViewById(R.id.tv_league_season);
                ivFav    = v.findViewById(R.id.iv_league_row_fav);
            }
        }
    }
}
