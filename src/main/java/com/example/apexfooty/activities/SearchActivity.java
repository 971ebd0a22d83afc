/*
 * Runs a combined search over teams, leagues and players and shows the matches in one list whose
 * rows open the matching detail screen. Each edit of the field cancels the pending search, and a
 * query of two or more trimmed characters is searched 500 ms after the last keystroke. A search
 * fires three API calls, filters leagues on the device, and shares one counter array among the
 * replies. The last reply of the current search sorts the list and switches from the shimmer to
 * the results or the empty view. The adapter reads the same list the callbacks fill, so each
 * change is followed by a notify call.
 */
package com.example.apexfooty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.LeaguesResponse;
import com.example.apexfooty.models.response.PlayersResponse;
import com.example.apexfooty.models.response.TeamsResponse;
import com.example.apexfooty.utils.Constants;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends LocaleAwareActivity {

    private EditText etSearch;
    private ImageView btnBack, btnClear;
    private RecyclerView rvResults;
    private ShimmerFrameLayout shimmer;
    private LinearLayout layoutEmpty, layoutHint;
    private TextView tvResultCount;

    private SearchAdapter adapter;
    /**
     * Holds the rows of the current search only; it is cleared before each new search and on every
     * short query, and the adapter holds this same instance.
     */
    private final List<SearchItem> results = new ArrayList<>();
    /**
     * Posts on the main looper, so the delayed search runs on the UI thread; removing its
     * callbacks is how a newer keystroke cancels an older pending search.
     */
    private final Handler debounce = new Handler(Looper.getMainLooper());
    /** The counter of the search the field still asks for; null once the text changes. */
    private int[] currentSearch;
    /**
     * Quiet time in milliseconds after the last keystroke before a search starts.
     */
    private static final long DEBOUNCE_MS = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        etSearch = findViewById(R.id.et_search_main);
        btnBack = findViewById(R.id.btn_search_back);
        btnClear = findViewById(R.id.btn_search_clear);
        rvResults = findViewById(R.id.rv_search_results);
        shimmer = findViewById(R.id.shimmer_search);
        layoutEmpty = findViewById(R.id.layout_search_empty);
        layoutHint = findViewById(R.id.layout_search_hint);
        tvResultCount = findViewById(R.id.tv_search_count);

        // The adapter keeps a reference to results rather than a copy, so rows appear only after
        // notifyDataSetChanged.
        adapter = new SearchAdapter(results);
        rvResults.setLayoutManager(new LinearLayoutManager(this));
        rvResults.setAdapter(adapter);

        btnBack.setOnClickListener(v -> finish());

        btnClear.setOnClickListener(v -> {
            // Setting the text goes through the TextWatcher below, which also cancels any pending
            // or running search; the lines after it reset the list and views directly.
            etSearch.setText("");
            results.clear();
            adapter.notifyDataSetChanged();
            layoutHint.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.GONE);
            tvResultCount.setVisibility(View.GONE);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null token removes every callback on this handler, which drops a search still
                // waiting out its delay.
                debounce.removeCallbacksAndMessages(null);
                // Clearing this makes the identity check in the callbacks and checkDone fail for
                // any search already under way, so its late replies are ignored.
                currentSearch = null;
                String q = s.toString().trim();
                btnClear.setVisibility(q.isEmpty() ? View.GONE : View.VISIBLE);

                // Queries shorter than two characters after trimming never reach the network; they
                // reset the list, stop the loading of a search under way and show the hint instead.
                if (q.length() < 2) {
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                    layoutHint.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                    tvResultCount.setVisibility(View.GONE);
                    results.clear();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Typing "a", "r", "s" in quick succession posts and then cancels twice, so only
                // search("ars") runs, 500 ms after the "s".
                debounce.postDelayed(() -> search(q), DEBOUNCE_MS);
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        // Show keyboard automatically
        etSearch.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard without forcing it, and a null service skips the
        // request.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Resets the views to the loading state and starts three asynchronous calls for the same
     * query; each reply adds to results and then counts down through checkDone.
     */
    private void search(String query) {
        layoutHint.setVisibility(View.GONE);
        shimmer.startShimmer();
        shimmer.setVisibility(View.VISIBLE);
        rvResults.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        // The list is emptied before the calls start, so rows from the previous search cannot mix
        // with the new ones.
        results.clear();

        // Counter to track finished calls; it also marks this search as the current one.
        final int[] pending = {3};
        currentSearch = pending;

        // Search Teams
        ApiClient.getApiService(this).searchTeams(query).enqueue(new Callback<TeamsResponse>() {
            @Override
            public void onResponse(Call<TeamsResponse> call, Response<TeamsResponse> r) {
                // A stale reply returns without counting down; its counter no longer matters
                // because the current search has its own.
                if (pending != currentSearch) return;
                if (r.isSuccessful() && r.body() != null && r.body().response != null) {
                    for (TeamsResponse.TeamWrapper w : r.body().response) {
                        // Wrappers without a team are skipped, and a missing country becomes an
                        // empty subtitle.
                        if (w.team == null) continue;
                        results.add(new SearchItem(
                                SearchItem.TYPE_TEAM, w.team.id, w.team.name,
                                w.team.country != null ? w.team.country : "",
                                w.team.logo, "Team"));
                    }
                }
                // Called whether the reply succeeded or not, so an error or empty body still lets
                // the search finish.
                checkDone(pending);
            }
            // A network failure counts down the same way, so the view leaves the loading state
            // even when a request fails.
            @Override public void onFailure(Call<TeamsResponse> call, Throwable t) { checkDone(pending); }
        });

        // Search Leagues manually (filter local)
        ApiClient.getApiService(this).getAllLeagues().enqueue(new Callback<LeaguesResponse>() {
            @Override
            public void onResponse(Call<LeaguesResponse> call, Response<LeaguesResponse> r) {
                if (pending != currentSearch) return;
                if (r.isSuccessful() && r.body() != null && r.body().response != null) {
                    // Matching is case-insensitive and compares the query with each full league
                    // name; "pre" matches "Premier League" because "premier league" contains
                    // "pre".
                    String q = query.toLowerCase(Locale.getDefault());
                    for (LeaguesResponse.LeagueWrapper w : r.body().response) {
                        if (w.league == null) continue;
                        if (w.league.name.toLowerCase(Locale.getDefault()).contains(q)) {
                            results.add(new SearchItem(
                                    SearchItem.TYPE_LEAGUE, w.league.id, w.league.name,
                                    w.country != null && w.country.name != null ? w.country.name : "",
                                    w.league.logo, "League"));
                        }
                    }
                }
                checkDone(pending);
            }
            @Override public void onFailure(Call<LeaguesResponse> call, Throwable t) { checkDone(pending); }
        });

        // Search Players
        ApiClient.getApiService(this).searchPlayers(query).enqueue(new Callback<PlayersResponse>() {
            @Override
            public void onResponse(Call<PlayersResponse> call, Response<PlayersResponse> r) {
                if (pending != currentSearch) return;
                if (r.isSuccessful() && r.body() != null && r.body().response != null) {
                    for (Player p : r.body().response) {
                        if (p.player == null) continue;
                        String photo = p.player.photo;
                        // The subtitle is the team of the first statistics entry, or empty when
                        // there is no entry or it has no team.
                        String team = p.statistics != null && !p.statistics.isEmpty()
                                && p.statistics.get(0).team != null
                                ? p.statistics.get(0).team.name : "";
                        results.add(new SearchItem(
                                SearchItem.TYPE_PLAYER, p.player.id, p.player.name,
                                team,
                                photo,
                                p.player.nationality != null ? p.player.nationality : "Player"));
                    }
                }
                checkDone(pending);
            }
            @Override public void onFailure(Call<PlayersResponse> call, Throwable t) { checkDone(pending); }
        });
    }

    /**
     * Decrements the shared counter and only the call that brings it to zero updates the UI, so
     * results from all three requests appear together. Each search has its own counter, and only
     * the current search's replies fill the results list; those of an older one are dropped.
     */
    private synchronized void checkDone(int[] pending) {
        // Replies that belong to an older search leave the counter and the UI alone.
        if (pending != currentSearch) return;
        pending[0]--;
        if (pending[0] != 0) return;
        // The view changes are posted to the UI thread, so they do not depend on which thread
        // delivered the reply.
        runOnUiThread(() -> {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
            if (results.isEmpty()) {
                layoutEmpty.setVisibility(View.VISIBLE);
                rvResults.setVisibility(View.GONE);
                tvResultCount.setVisibility(View.GONE);
            } else {
                // Sort: Teams first, Leagues, Players
                results.sort((a, b) -> Integer.compare(a.type, b.type));
                adapter.notifyDataSetChanged();
                rvResults.setVisibility(View.VISIBLE);
                layoutEmpty.setVisibility(View.GONE);
                tvResultCount.setVisibility(View.VISIBLE);
                // The count covers all three types together, for example 2 teams, 1 league and 4
                // players show "7 results".
                tvResultCount.setText(results.size() + " results");
            }
        });
    }

    // ── Search Item Model ─────────────────────────────────────────────────────
    static class SearchItem {
        /**
         * The values double as sort keys in checkDone, so their order decides which type is listed
         * first.
         */
        static final int TYPE_TEAM   = 0;
        static final int TYPE_LEAGUE = 1;
        static final int TYPE_PLAYER = 2;
        /**
         * Subtitle is the country for teams and leagues and the first team for players, while
         * badge is the short label shown in the coloured chip.
         */
        int type; int id; String name; String subtitle; String logoUrl; String badge;

        SearchItem(int type, int id, String name, String subtitle, String logoUrl, String badge) {
            this.type = type; this.id = id; this.name = name;
            this.subtitle = subtitle; this.logoUrl = logoUrl; this.badge = badge;
        }
    }

    // ── Search Adapter ────────────────────────────────────────────────────────
    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH> {
        /**
         * Shares the activity's results list, so getItemCount and binding always reflect its
         * current contents.
         */
        private final List<SearchItem> items;
        SearchAdapter(List<SearchItem> items) { this.items = items; }

        @NonNull @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_result, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH h, int pos) {
            SearchItem item = items.get(pos);
            // Every field is set on each bind because a recycled holder still shows the previous
            // row's values.
            h.tvName.setText(item.name);
            h.tvSubtitle.setText(item.subtitle);
            h.tvBadge.setText(item.badge);

            // Badge color per type
            switch (item.type) {
                case SearchItem.TYPE_TEAM:
                    h.tvBadge.setBackgroundResource(R.drawable.bg_transfer_permanent);
                    h.tvBadge.setTextColor(0xFF2979FF);
                    break;
                case SearchItem.TYPE_LEAGUE:
                    h.tvBadge.setBackgroundResource(R.drawable.bg_league_chip_selected);
                    h.tvBadge.setTextColor(getColor(R.color.primary_dark));
                    break;
                case SearchItem.TYPE_PLAYER:
                    h.tvBadge.setBackgroundResource(R.drawable.bg_transfer_free);
                    h.tvBadge.setTextColor(0xFF00C853);
                    break;
            }

            // Players get the team placeholder, and teams and leagues the league placeholder,
            // while the image loads or when the URL is null.
            Glide.with(h.itemView.getContext())
                    .load(item.logoUrl)
                    .placeholder(item.type == SearchItem.TYPE_PLAYER
                            ? R.drawable.ic_team_placeholder : R.drawable.ic_league_placeholder)
                    .circleCrop()
                    .into(h.ivLogo);

            // The listener captures this row's item, so each rebind replaces the one left by the
            // holder's previous row.
            h.itemView.setOnClickListener(v -> {
                Intent i;
                switch (item.type) {
                    case SearchItem.TYPE_TEAM:
                        i = new Intent(SearchActivity.this, TeamDetailActivity.class);
                        i.putExtra(Constants.EXTRA_TEAM_ID, item.id);
                        break;
                    case SearchItem.TYPE_LEAGUE:
                        i = new Intent(SearchActivity.this, LeagueDetailActivity.class);
                        i.putExtra(Constants.EXTRA_LEAGUE_ID, item.id);
                        break;
                    // Any type other than team or league, in practice TYPE_PLAYER, opens the
                    // player screen.
                    default:
                        i = new Intent(SearchActivity.this, PlayerDetailActivity.class);
                        i.putExtra(Constants.EXTRA_PLAYER_ID, item.id);
                        break;
                }
                startActivity(i);
            });
        }

        @Override public int getItemCount() { return items.size(); }

        /**
         * Looks up the row's views once when the holder is created, so binding does not search the
         * view tree again.
         */
        class VH extends RecyclerView.ViewHolder {
            ImageView ivLogo; TextView tvName, tvSubtitle, tvBadge;
            VH(@NonNull View v) {
                super(v);
                ivLogo    = v.findViewById(R.id.iv_search_logo);
                tvName    = v.findViewById(R.id.tv_search_name);
                tvSubtitle= v.findViewById(R.id.tv_search_subtitle);
                tvBadge   = v.findViewById(R.id.tv_search_badge);
            }
        }
    }
}
