/*
 * Fetches transfers for one of five fixed teams through the API client, flattens the nested JSON
 * reply into rows sorted newest first, and shows them in a RecyclerView narrowed by search text
 * and a transfer-type chip. Team chips start a new request. Type chips and the search box only
 * re-filter the cached allTransfers list through filterAndDisplay. selectedTeamId, selectedType,
 * allTransfers and dataLoaded are shared by the click handlers, the search watcher and the network
 * callbacks. Small helpers swap visibility among the shimmer, list, empty and error layouts, and
 * the adapter binds each row with Glide images, a formatted date, a coloured type badge and an
 * optional fee.
 */
package com.example.apexfooty.fragments;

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
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.response.TransfersResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransfersFragment extends Fragment {

    private RecyclerView           rvTransfers;
    private SwipeRefreshLayout     swipeRefresh;
    private ShimmerFrameLayout     shimmer;
    private LinearLayout           layoutEmpty, layoutError;
    private EditText               etSearch;
    private TextView               tvTransferCount;
    private TextView               chipTeam0, chipTeam1, chipTeam2, chipTeam3, chipTeam4;
    private TextView               chipAll, chipLoan, chipFree, chipPermanent;

    private TransfersAdapter       adapter;
    /**
     * Holds one of "all", "loan", "free" or "permanent". The type chips write it, and
     * filterAndDisplay and updateTypeColors read it.
     */
    private String                 selectedType   = "all";
    /**
     * A team chip shows as selected only when its FEATURED_TEAM_IDS entry equals this value.
     * Tapping the chip already selected returns without a refetch.
     */
    private int                    selectedTeamId = 33; // default: Man United

    /**
     * Parsed, date-sorted rows for the current team. Filtering builds a new list from it and
     * leaves it intact, so search and type changes need no network call. A successful parse
     * replaces it and a team change clears it.
     */
    private List<TransferItem>     allTransfers   = new ArrayList<>();
    /**
     * Set true after a successful HTTP reply, including an empty one. Pull-to-refresh and a team
     * switch set it back to false.
     */
    private boolean                dataLoaded     = false; // track if we have data

    /**
     * Parallel arrays where index i gives the id and label for chip_team_i, so their order and
     * length must stay in step with the five chip fields.
     */
    private static final int[]    FEATURED_TEAM_IDS   = { 33, 50, 541, 489, 165 };
    private static final String[] FEATURED_TEAM_NAMES = { "Man United", "Man City", "Real Madrid",
            "AC Milan", "B. Dortmund" };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_transfers, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because the chip, search and load helpers use the views and adapter it
        // assigns without null checks on rvTransfers or the layouts.
        initViews(view);
        setupTypeChips(view);
        setupTeamChips(view);
        setupSearch();
        // The fragment instance outlives its view when it sits on the back stack; this skips a
        // refetch then and shows the transfers already held in the new adapter.
        if (!dataLoaded) loadTransfers();
        else { stopShimmer(); filterAndDisplay(etSearch != null ? etSearch.getText().toString() : ""); }
    }

    private void initViews(View view) {
        rvTransfers     = view.findViewById(R.id.rv_transfers);
        swipeRefresh    = view.findViewById(R.id.swipe_refresh_transfers);
        shimmer         = view.findViewById(R.id.shimmer_transfers);
        layoutEmpty     = view.findViewById(R.id.layout_empty_transfers);
        layoutError     = view.findViewById(R.id.layout_error_transfers);
        etSearch        = view.findViewById(R.id.et_search_transfers);
        tvTransferCount = view.findViewById(R.id.tv_transfer_count);

        // Starts empty. filterAndDisplay later passes each new filtered list to updateData.
        adapter = new TransfersAdapter(new ArrayList<>());
        rvTransfers.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTransfers.setAdapter(adapter);
        rvTransfers.setHasFixedSize(true);
        rvTransfers.setItemViewCacheSize(20);

        swipeRefresh.setColorSchemeResources(R.color.primary_green, R.color.accent_gold);
        // Pull-to-refresh refetches the same team. Both callbacks stop the spinner, but only for a
        // reply that is still current.
        swipeRefresh.setOnRefreshListener(() -> {
            dataLoaded = false;
            loadTransfers();
        });

        View btnRetry = view.findViewById(R.id.btn_retry_transfers);
        // Retry refetches whatever team is selected now.
        if (btnRetry != null) btnRetry.setOnClickListener(v -> loadTransfers());
    }

    private void setupTypeChips(View view) {
        chipAll       = view.findViewById(R.id.chip_transfer_all);
        chipLoan      = view.findViewById(R.id.chip_transfer_loan);
        chipFree      = view.findViewById(R.id.chip_transfer_free);
        chipPermanent = view.findViewById(R.id.chip_transfer_permanent);

        setTypeClick(chipAll,       "all");
        setTypeClick(chipLoan,      "loan");
        setTypeClick(chipFree,      "free");
        setTypeClick(chipPermanent, "permanent");
        updateTypeColors();
    }

    private void setTypeClick(TextView chip, String type) {
        if (chip == null) return;
        // A type tap changes only the filter: it recolours the chips and re-filters the cached
        // rows with the current search text, without a network call.
        chip.setOnClickListener(v -> {
            selectedType = type;
            updateTypeColors();
            filterAndDisplay(etSearch != null ? etSearch.getText().toString() : "");
        });
    }

    private void updateTypeColors() {
        // chips and types are parallel arrays, so a chip counts as selected when its type string
        // equals selectedType. Chips that findViewById did not find (null) are skipped.
        TextView[] chips  = { chipAll, chipLoan, chipFree, chipPermanent };
        String[]   types  = { "all",   "loan",   "free",   "permanent"   };
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            boolean sel = types[i].equals(selectedType);
            chips[i].setBackgroundResource(sel ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            chips[i].setTextColor(getResources().getColor(sel ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    private void setupTeamChips(View view) {
        chipTeam0 = view.findViewById(R.id.chip_team_0);
        chipTeam1 = view.findViewById(R.id.chip_team_1);
        chipTeam2 = view.findViewById(R.id.chip_team_2);
        chipTeam3 = view.findViewById(R.id.chip_team_3);
        chipTeam4 = view.findViewById(R.id.chip_team_4);

        TextView[] chips = { chipTeam0, chipTeam1, chipTeam2, chipTeam3, chipTeam4 };

        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            chips[i].setText(FEATURED_TEAM_NAMES[i]);
            // Copying the id into a final local gives each listener its own team to capture.
            final int teamId = FEATURED_TEAM_IDS[i];
            chips[i].setOnClickListener(v -> {
                if (selectedTeamId == teamId) return;
                selectedTeamId = teamId;
                dataLoaded     = false;
                // Clearing the cache means a search typed while the new request is in flight shows
                // nothing from the previous team.
                allTransfers.clear();
                updateTeamChipColors();
                loadTransfers();
            });
        }
        updateTeamChipColors();
    }

    private void updateTeamChipColors() {
        TextView[] chips = { chipTeam0, chipTeam1, chipTeam2, chipTeam3, chipTeam4 };
        for (int i = 0; i < chips.length; i++) {
            if (chips[i] == null) continue;
            boolean sel = FEATURED_TEAM_IDS[i] == selectedTeamId;
            chips[i].setBackgroundResource(sel ? R.drawable.bg_league_chip_selected : R.drawable.bg_league_chip_unselected);
            chips[i].setTextColor(getResources().getColor(sel ? R.color.primary_dark : R.color.text_secondary, null));
        }
    }

    private void setupSearch() {
        if (etSearch == null) return;
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters the cached list on every keystroke, with no delay and no network
                // call.
                filterAndDisplay(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void loadTransfers() {
        showShimmer();

        // Captures the requested team so each callback can tell whether its reply is still wanted.
        // For example, tapping Man City (50) and then Real Madrid (541) quickly makes the 50 reply
        // arrive with team != selectedTeamId, so it is dropped.
        final int team = selectedTeamId;
        ApiClient.getApiService(getContext())
                .getTransfersByTeam(selectedTeamId)
                .enqueue(new Callback<TransfersResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<TransfersResponse> call,
                                           @NonNull Response<TransfersResponse> response) {
                        // Callbacks can arrive after the fragment is detached; touching views or
                        // resources then would crash, so the result is dropped, as is a reply for
                        // a team no longer selected.
                        if (!isAdded() || team != selectedTeamId) return;
                        // The shimmer and refresh spinner stop before the status is checked, so
                        // they end on success and error alike.
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        // An HTTP error (rate limit, server failure) shows the error layout with
                        // its retry, and the team is not marked loaded.
                        if (!response.isSuccessful()) { showError(); return; }
                        dataLoaded = true;

                        // A successful call with no rows is treated as empty rather than as an
                        // error.
                        if (response.body() == null
                                || response.body().response == null
                                || response.body().response.isEmpty()) {
                            showEmpty();
                            return;
                        }

                        // Filtering right after the swap applies the current search text and type
                        // chip to the new team's rows.
                        allTransfers = parseTransfers(response.body().response);
                        filterAndDisplay(etSearch != null ? etSearch.getText().toString() : "");
                    }

                    @Override
                    public void onFailure(@NonNull Call<TransfersResponse> call,
                                          @NonNull Throwable t) {
                        // Retrofit calls this for network or conversion failures. The error layout
                        // is shown and dataLoaded keeps its previous value.
                        if (!isAdded() || team != selectedTeamId) return;
                        stopShimmer();
                        swipeRefresh.setRefreshing(false);
                        showError();
                    }
                });
    }

    /**
     * Each raw element is turned back into a JsonObject with toJsonTree so its fields can be read
     * by key. Null or empty input gives an empty list.
     */
    private List<TransferItem> parseTransfers(List<Object> rawList) {
        List<TransferItem> result = new ArrayList<>();
        if (rawList == null || rawList.isEmpty()) return result;

        Gson gson = new Gson();
        try {
            // Every element of the response list is read: a team's reply holds one wrapper per
            // player, each with that player's transfers.
            for (Object wrapper : rawList) {
                JsonObject root = gson.toJsonTree(wrapper).getAsJsonObject();
                // A wrapper without a transfers key contributes no rows.
                if (!root.has("transfers")) continue;

                JsonArray transfersArr = root.getAsJsonArray("transfers");
                for (JsonElement el : transfersArr) {
                    // The per-entry try drops one malformed entry, such as "teams" not being an
                    // object, and keeps the rest.
                    try {
                        JsonObject t = el.getAsJsonObject();
                        TransferItem item = new TransferItem();

                        // date and type default to "" when their key is absent. fee stays null
                        // when absent or JSON null, which the adapter treats as no fee.
                        item.date = t.has("date") ? t.get("date").getAsString() : "";
                        item.type = t.has("type") ? t.get("type").getAsString() : "";
                        item.fee  = (t.has("fee") && !t.get("fee").isJsonNull())
                                ? t.get("fee").getAsString() : null;

                        // Teams
                        if (t.has("teams") && !t.get("teams").isJsonNull()) {
                            JsonObject teams = t.getAsJsonObject("teams");
                            if (teams.has("out") && !teams.get("out").isJsonNull()) {
                                JsonObject teamOut = teams.getAsJsonObject("out");
                                // "—" fills in only when the team object lacks a name. If the
                                // whole out or in object is missing, the field stays null and the
                                // adapter substitutes "—" itself.
                                item.fromTeam = teamOut.has("name") ? teamOut.get("name").getAsString() : "—";
                                item.fromLogo = teamOut.has("logo") ? teamOut.get("logo").getAsString() : null;
                            }
                            if (teams.has("in") && !teams.get("in").isJsonNull()) {
                                JsonObject teamIn = teams.getAsJsonObject("in");
                                item.toTeam = teamIn.has("name") ? teamIn.get("name").getAsString() : "—";
                                item.toLogo = teamIn.has("logo") ? teamIn.get("logo").getAsString() : null;
                            }
                        }

                        // Player (on wrapper)
                        if (root.has("player") && !root.get("player").isJsonNull()) {
                            JsonObject player = root.getAsJsonObject("player");
                            item.playerName  = player.has("name")  ? player.get("name").getAsString()  : "Unknown";
                            item.playerPhoto = player.has("photo") ? player.get("photo").getAsString() : null;
                        }

                        result.add(item);
                    } catch (Exception ignored) {}
                }
            }

            // Sort newest first
            result.sort((a, b) -> {
                try {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date da = f.parse(a.date != null ? a.date : "2000-01-01");
                    Date db = f.parse(b.date != null ? b.date : "2000-01-01");
                    return db.compareTo(da);
                } catch (Exception e) { return 0; }
            });

        } catch (Exception ignored) {}
        return result;
    }

    private void filterAndDisplay(String query) {
        // The query is trimmed and lower-cased. An empty query matches every row, and it is
        // matched against player, from-team and to-team names.
        String q = query.trim().toLowerCase(Locale.getDefault());
        List<TransferItem> filtered = allTransfers.stream().filter(item -> {
            boolean matchQ = q.isEmpty()
                    || (item.playerName != null && item.playerName.toLowerCase(Locale.getDefault()).contains(q))
                    || (item.fromTeam != null && item.fromTeam.toLowerCase().contains(q))
                    || (item.toTeam   != null && item.toTeam.toLowerCase().contains(q));

            // Type matching uses substrings of the API's type text: "loan" needs a type containing
            // loan, and "free" a type containing free. "permanent" needs a non-null type
            // containing neither, so a fee string such as "€ 80M" or an empty type counts as
            // permanent. A null type matches only under "all".
            boolean matchType = "all".equals(selectedType)
                    || ("loan".equals(selectedType)
                    && item.type != null && item.type.toLowerCase().contains("loan"))
                    || ("free".equals(selectedType)
                    && item.type != null && (item.type.toLowerCase().contains("free")
                    || "Free Transfer".equalsIgnoreCase(item.type)))
                    || ("permanent".equals(selectedType)
                    && item.type != null && !item.type.toLowerCase().contains("loan")
                    && !item.type.toLowerCase().contains("free"));

            return matchQ && matchType;
        }).collect(Collectors.toList());

        // When nothing matches, the empty layout replaces the list, while the adapter keeps its
        // previous rows.
        if (filtered.isEmpty()) { showEmpty(); return; }
        adapter.updateData(filtered);
        rvTransfers.setVisibility(View.VISIBLE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
        if (tvTransferCount != null) tvTransferCount.setText(filtered.size() + " transfers");
    }

    /**
     * Hides the list, empty and error layouts while a request runs. These fields must already be
     * set by initViews.
     */
    private void showShimmer() {
        if (shimmer != null) { shimmer.startShimmer(); shimmer.setVisibility(View.VISIBLE); }
        rvTransfers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.GONE);
    }

    /**
     * Leaves the other layouts to the caller, which then picks list, empty or error.
     */
    private void stopShimmer() {
        if (shimmer != null) { shimmer.stopShimmer(); shimmer.setVisibility(View.GONE); }
    }

    private void showEmpty() {
        rvTransfers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.VISIBLE);
        layoutError.setVisibility(View.GONE);
        if (tvTransferCount != null) tvTransferCount.setText("0 transfers");
    }

    private void showError() {
        rvTransfers.setVisibility(View.GONE);
        layoutEmpty.setVisibility(View.GONE);
        layoutError.setVisibility(View.VISIBLE);
    }

    /* ── INNER CLASSES ───────────────────────────────────────────── */

    static class TransferItem {
        String date;
        String type;       // e.g. Loan / Free Transfer
        String fee;        // may be null
        String fromTeam;
        String fromLogo;
        String toTeam;
        String toLogo;
        String playerName;
        String playerPhoto;
        long   dateMillis;
    }

    /**
     * Gson-annotated classes that describe the JSON shape parseTransfers walks by key: a wrapper
     * with player and transfers, and each entry with date, type, fee and teams in/out.
     */
    static class TransferWrapper {
        @SerializedName("player")    PlayerRef     player;
        @SerializedName("transfers") List<TransferEntry> transfers;
        static class PlayerRef {
            @SerializedName("id")    int    id;
            @SerializedName("name")  String name;
            @SerializedName("photo") String photo;
        }
    }
    static class TransferEntry {
        @SerializedName("date")  String date;
        @SerializedName("type")  String type;
        @SerializedName("fee")   String fee;
        @SerializedName("teams") Teams  teams;
        static class Teams {
            @SerializedName("in")  TeamRef in;
            @SerializedName("out") TeamRef out;
        }
        static class TeamRef {
            @SerializedName("id")   int    id;
            @SerializedName("name") String name;
            @SerializedName("logo") String logo;
        }
    }

    /* ── ADAPTER ─────────────────────────────────────────────────── */

    static class TransfersAdapter extends RecyclerView.Adapter<TransfersAdapter.TransferVH> {

        /**
         * updateData replaces this reference. Each filter pass builds a new list, so the adapter
         * never holds allTransfers itself.
         */
        private List<TransferItem> items;

        TransfersAdapter(List<TransferItem> items) { this.items = items; }

        /**
         * notifyDataSetChanged rebinds every visible row, because no per-item diff is computed.
         */
        void updateData(List<TransferItem> newItems) {
            this.items = newItems;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TransferVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_transfer_card, parent, false);
            return new TransferVH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TransferVH h, int position) {
            TransferItem item = items.get(position);

            // Player
            h.tvPlayerName.setText(item.playerName);
            // Holders are recycled, so every bind reloads all three images into their views, and
            // the placeholder shows until an image arrives.
            Glide.with(h.itemView.getContext())
                    .load(item.playerPhoto)
                    .circleCrop()
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivPlayerPhoto);

            // Date
            h.tvDate.setText(formatDate(item.date));

            // Type badge + colour
            bindTypeBadge(h, item.type);

            // From team
            h.tvFromTeam.setText(item.fromTeam != null ? item.fromTeam : "—");
            Glide.with(h.itemView.getContext())
                    .load(item.fromLogo)
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivFromLogo);

            // To team
            h.tvToTeam.setText(item.toTeam != null ? item.toTeam : "—");
            Glide.with(h.itemView.getContext())
                    .load(item.toLogo)
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(h.ivToLogo);

            // Fee
            if (item.fee != null && !item.fee.isEmpty() && !"null".equals(item.fee)) {
                h.tvFee.setText(item.fee);
                h.tvFee.setVisibility(View.VISIBLE);
            } else {
                h.tvFee.setVisibility(View.GONE);
            }
        }

        /**
         * Picks the badge style by substring, checking loan first, then free, with everything else
         * styled as permanent, so "Free loan" gets the loan colour. A null type hides the badge,
         * and any other type resets it to visible because holders are recycled.
         */
        private void bindTypeBadge(TransferVH h, String type) {
            if (type == null) { h.tvType.setVisibility(View.GONE); return; }
            h.tvType.setVisibility(View.VISIBLE);
            h.tvType.setText(type);
            String t = type.toLowerCase(Locale.getDefault());
            if (t.contains("loan")) {
                h.tvType.setBackgroundResource(R.drawable.bg_transfer_loan);
                h.tvType.setTextColor(0xFFFFB300);
            } else if (t.contains("free")) {
                h.tvType.setBackgroundResource(R.drawable.bg_transfer_free);
                h.tvType.setTextColor(0xFF00C853);
            } else {
                h.tvType.setBackgroundResource(R.drawable.bg_transfer_permanent);
                h.tvType.setTextColor(0xFF2979FF);
            }
        }

        /**
         * Reformats yyyy-MM-dd as dd MMM yyyy, so 2023-07-01 becomes 01 Jul 2023 in an English
         * locale. Text that does not parse is returned unchanged, and null or empty input gives
         * "".
         */
        private String formatDate(String raw) {
            if (raw == null || raw.isEmpty()) return "";
            try {
                SimpleDateFormat in  = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                return out.format(in.parse(raw));
            } catch (ParseException e) { return raw; }
        }

        @Override
        public int getItemCount() { return items != null ? items.size() : 0; }

        /**
         * Looks up each row's views once, when the holder is created, so binds reuse the stored
         * references.
         */
        static class TransferVH extends RecyclerView.ViewHolder {
            ImageView ivPlayerPhoto, ivFromLogo, ivToLogo;
            TextView  tvPlayerName, tvDate, tvType, tvFee, tvFromTeam, tvToTeam;
            TransferVH(@NonNull View v) {
                super(v);
                ivPlayerPhoto = v.findViewById(R.id.iv_transfer_player_photo);
                ivFromLogo    = v.findViewById(R.id.iv_transfer_from_logo);
                ivToLogo      = v.findViewById(R.id.iv_transfer_to_logo);
                tvPlayerName  = v.findViewById(R.id.tv_transfer_player_name);
                tvDate        = v.findViewById(R.id.tv_transfer_date);
                tvType        = v.findViewById(R.id.tv_transfer_type);
                tvFee         = v.findViewById(R.id.tv_transfer_fee);
                tvFromTeam    = v.findViewById(R.id.tv_transfer_from_team);
                tvToTeam      = v.findViewById(R.id.tv_transfer_to_team);
            }
        }
    }
}
