/*
 * Shows one football fixture in detail. onCreate reads a fixture id from the launching intent and
 * fetches that fixture. Its result fills a score header, and only then are the tabs built, because
 * the head-to-head tab needs the two team ids from the loaded fixture. Each tab is a fragment that
 * receives ids through its argument Bundle, makes its own asynchronous request through ApiClient,
 * and renders the reply. The replies arrive as loosely typed List<Object> elements, which are
 * turned back into Gson JsonObject trees and read by field name. The tab titles and the adapter's
 * page count both depend on the predictions setting and must stay in step.
 */
package com.example.apexfooty.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.example.apexfooty.fragments.SettingsFragment;
import com.example.apexfooty.models.Fixture;
import com.example.apexfooty.models.response.FixtureEventsResponse;
import com.example.apexfooty.models.response.FixtureLineupsResponse;
import com.example.apexfooty.models.response.FixtureStatisticsResponse;
import com.example.apexfooty.models.response.FixturesResponse;
import com.example.apexfooty.models.response.HeadToHeadResponse;
import com.example.apexfooty.models.response.PredictionsResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.DateUtils;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Match detail screen — score header plus tabbed layout.
 *
 * Tabs:
 *   Summary    — events timeline
 *   Stats      — team statistics bar comparison
 *   Lineups    — starting XI and substitutes with formation
 *   H2H        — head-to-head history
 *   Prediction — win %, advice, expected goals (only if showPredictions enabled)
 */
public class MatchDetailActivity extends LocaleAwareActivity {

    /**
     * Read from the intent extra; -1 marks a missing extra, and onCreate then closes the screen
     * before any request is made.
     */
    private int fixtureId;
    /**
     * Null until the fixture request succeeds; setupTabs hands it to the adapter so the
     * head-to-head tab can take the team ids from it.
     */
    private Fixture currentFixture;

    // Views
    private ImageView ivHomeLogo, ivAwayLogo, ivLeagueLogo;
    private TextView tvHomeName, tvAwayName, tvScore, tvStatus;
    private TextView tvLeague, tvRound, tvVenue, tvDate, tvReferee;
    private View viewLiveDot;
    /**
     * Visible while the fixture loads; layoutHeaderContent is hidden for that time and shown again
     * by bindFixture.
     */
    private ShimmerFrameLayout shimmerHeader;
    private LinearLayout layoutHeaderContent;
    /**
     * These breakdown rows are only ever set VISIBLE, by bindScoreBreakdown, when the matching
     * score data exists; nothing in this class hides them again.
     */
    private LinearLayout layoutHalfScore, layoutExtraScore, layoutPenScore;
    private TextView tvHalfHome, tvHalfAway, tvExtraHome, tvExtraAway, tvPenHome, tvPenAway;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Order matters: the views must be looked up before loadFixture starts, because its callback
     * writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        // getIntExtra returns the -1 default when the extra is absent.
        fixtureId = getIntent().getIntExtra(Constants.EXTRA_FIXTURE_ID, -1);
        // finish() does not end onCreate by itself, so the return stops the toolbar, view and
        // network setup for a screen that is closing.
        if (fixtureId == -1) { finish(); return; }
        setupToolbar();
        initViews();
        loadFixture();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Each lookup yields null if the id is not in the inflated layout, which is why the binding
     * methods null-check every field before using it.
     */
    private void initViews() {
        ivHomeLogo       = findViewById(R.id.iv_home_logo_detail);
        ivAwayLogo       = findViewById(R.id.iv_away_logo_detail);
        ivLeagueLogo     = findViewById(R.id.iv_league_logo_detail);
        tvHomeName       = findViewById(R.id.tv_home_team);
        tvAwayName       = findViewById(R.id.tv_away_team);
        tvScore          = findViewById(R.id.tv_score_detail);
        tvStatus         = findViewById(R.id.tv_status_detail);
        tvLeague         = findViewById(R.id.tv_league_detail);
        tvRound          = findViewById(R.id.tv_round);
        tvVenue          = findViewById(R.id.tv_venue);
        tvDate           = findViewById(R.id.tv_match_date);
        tvReferee        = findViewById(R.id.tv_referee);
        viewLiveDot      = findViewById(R.id.view_match_live_dot);
        shimmerHeader    = findViewById(R.id.shimmer_match_header);
        layoutHeaderContent = findViewById(R.id.layout_match_header_content);
        layoutHalfScore  = findViewById(R.id.layout_half_score);
        layoutExtraScore = findViewById(R.id.layout_extra_score);
        layoutPenScore   = findViewById(R.id.layout_pen_score);
        tvHalfHome       = findViewById(R.id.tv_half_home);
        tvHalfAway       = findViewById(R.id.tv_half_away);
        tvExtraHome      = findViewById(R.id.tv_extra_home);
        tvExtraAway      = findViewById(R.id.tv_extra_away);
        tvPenHome        = findViewById(R.id.tv_pen_home);
        tvPenAway        = findViewById(R.id.tv_pen_away);
        tabLayout        = findViewById(R.id.tab_layout_match);
        viewPager        = findViewById(R.id.vp_match);
    }

    /**
     * Shows the loading shimmer, then asks for the fixture by id; the callback either binds the
     * header and builds the tabs, or just stops the shimmer.
     */
    private void loadFixture() {
        if (shimmerHeader != null) { shimmerHeader.startShimmer(); shimmerHeader.setVisibility(View.VISIBLE); }
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.GONE);

        ApiClient.getApiService(this).getFixtureById(fixtureId)
                .enqueue(new Callback<FixturesResponse>() {
                    @Override
                    public void onResponse(Call<FixturesResponse> call,
                                           Response<FixturesResponse> response) {
                        // The reply can arrive after the user has left; touching views of a
                        // finishing activity is skipped.
                        if (isFinishing()) return;
                        if (shimmerHeader != null) { shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE); }
                        // An unsuccessful reply, a missing body or an empty list leaves the header
                        // hidden and builds no tabs; only the shimmer is stopped.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            // Only the first element of the reply is used; the request is by a
                            // single id.
                            currentFixture = response.body().response.get(0);
                            bindFixture(currentFixture);
                            // setupTabs runs after currentFixture is assigned, so the head-to-head
                            // tab receives a non-null fixture.
                            setupTabs();
                        }
                    }
                    @Override public void onFailure(Call<FixturesResponse> call, Throwable t) {
                        // On a network failure the header content stays hidden and no tabs are
                        // created; there is no retry.
                        if (!isFinishing() && shimmerHeader != null) { shimmerHeader.stopShimmer(); shimmerHeader.setVisibility(View.GONE); }
                    }
                });
    }

    /**
     * Fills the header from a loaded fixture. Team names, logos and league data are set only when
     * their objects exist. Score, status, date, venue and referee follow, and then the extra-time
     * and penalty breakdown.
     */
    private void bindFixture(Fixture f) {
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.VISIBLE);
        if (f.teams != null) {
            if (tvHomeName != null && f.teams.home != null) tvHomeName.setText(f.teams.home.name);
            if (tvAwayName != null && f.teams.away != null) tvAwayName.setText(f.teams.away.name);
            if (ivHomeLogo != null && f.teams.home != null)
                Glide.with(this).load(f.teams.home.logo).placeholder(R.drawable.ic_team_placeholder).into(ivHomeLogo);
            if (ivAwayLogo != null && f.teams.away != null)
                Glide.with(this).load(f.teams.away.logo).placeholder(R.drawable.ic_team_placeholder).into(ivAwayLogo);
        }
        if (f.league != null) {
            if (tvLeague != null) tvLeague.setText(f.league.name);
            if (tvRound != null) tvRound.setText(f.league.round);
            if (ivLeagueLogo != null)
                Glide.with(this).load(f.league.logo).placeholder(R.drawable.ic_league_placeholder).into(ivLeagueLogo);
        }

        // A missing status becomes "", which matches neither the live nor the finished set, so the
        // score slot then shows the kickoff time instead of goals.
        String shortStatus = f.fixture.status != null ? f.fixture.status.shortStatus : "";
        bindScoreAndStatus(f, shortStatus);
        if (tvDate != null) tvDate.setText(DateUtils.formatFullDate(f.fixture.timestamp));
        // Venue is shown as "name, city".
        if (tvVenue != null && f.fixture.venue != null) tvVenue.setText(f.fixture.venue.name + ", " + f.fixture.venue.city);
        // Without a referee the text is cleared rather than left as the layout default.
        if (tvReferee != null) tvReferee.setText(f.fixture.referee != null ? "Referee: " + f.fixture.referee : "");
        bindScoreBreakdown(f);
    }

    /**
     * Chooses between a score and a kickoff time for the central text, and styles the status as
     * live or not live.
     */
    private void bindScoreAndStatus(Fixture f, String shortStatus) {
        boolean isLive     = isLiveStatus(shortStatus);
        boolean isFinished = isFinished(shortStatus);

        // Goals are shown only for live or finished matches, and only when both sides' goals are
        // present; a scheduled match, or one without goal data, shows its start time through
        // formatMatchTime.
        if ((isLive || isFinished) && f.goals != null && f.goals.home != null && f.goals.away != null) {
            if (tvScore != null) tvScore.setText(f.goals.home + "  —  " + f.goals.away);
        } else {
            if (tvScore != null) tvScore.setText(DateUtils.formatMatchTime(f.fixture.timestamp));
        }

        if (isLive) {
            // A live match shows its elapsed minute, for example 67 gives "67'"; when the minute
            // is missing, the short status code is shown instead.
            String statusText = f.fixture.status.elapsed != null ? f.fixture.status.elapsed + "'" : shortStatus;
            if (tvStatus != null) { tvStatus.setText(statusText); tvStatus.setTextColor(getColor(R.color.live_red)); }
            if (viewLiveDot != null) viewLiveDot.setVisibility(View.VISIBLE);
        } else {
            if (tvStatus != null) {
                // Non-live matches show the long status text in the secondary color, and the live
                // dot is hidden.
                tvStatus.setText(f.fixture.status != null ? f.fixture.status.longStatus : "");
                tvStatus.setTextColor(getColor(R.color.text_secondary));
            }
            if (viewLiveDot != null) viewLiveDot.setVisibility(View.GONE);
        }
    }

    /**
     * Each of the half-time, extra-time and penalty rows is decided on its own, and whether a row
     * appears depends only on its home value being present.
     */
    private void bindScoreBreakdown(Fixture f) {
        if (f.score == null) return;
        if (f.score.halftime != null && f.score.halftime.home != null) {
            if (layoutHalfScore != null) {
                layoutHalfScore.setVisibility(View.VISIBLE);
                if (tvHalfHome != null) tvHalfHome.setText(String.valueOf(f.score.halftime.home));
                if (tvHalfAway != null) tvHalfAway.setText(String.valueOf(f.score.halftime.away));
            }
        }
        if (f.score.extratime != null && f.score.extratime.home != null) {
            if (layoutExtraScore != null) {
                layoutExtraScore.setVisibility(View.VISIBLE);
                if (tvExtraHome != null) tvExtraHome.setText(String.valueOf(f.score.extratime.home));
                if (tvExtraAway != null) tvExtraAway.setText(String.valueOf(f.score.extratime.away));
            }
        }
        if (f.score.penalty != null && f.score.penalty.home != null) {
            if (layoutPenScore != null) {
                layoutPenScore.setVisibility(View.VISIBLE);
                if (tvPenHome != null) tvPenHome.setText(String.valueOf(f.score.penalty.home));
                if (tvPenAway != null) tvPenAway.setText(String.valueOf(f.score.penalty.away));
            }
        }
    }

    /**
     * Half time, extra time and a penalty shootout count as live, so they also get the red status
     * and the live dot.
     */
    private boolean isLiveStatus(String s) {
        return Constants.STATUS_LIVE_1H.equals(s) || Constants.STATUS_LIVE_2H.equals(s)
                || Constants.STATUS_HALF_TIME.equals(s) || Constants.STATUS_ET.equals(s)
                || Constants.STATUS_PENALTIES.equals(s);
    }
    /**
     * Three codes count as finished: full time, after extra time and after penalties.
     */
    private boolean isFinished(String s) {
        return Constants.STATUS_FINISHED.equals(s) || Constants.STATUS_FINISHED_AET.equals(s)
                || Constants.STATUS_FINISHED_PEN.equals(s);
    }

    // ─── Tabs ─────────────────────────────────────────────────────────────────

    private void setupTabs() {
        // Without both views there is nothing to attach pages to, so no adapter is created.
        if (tabLayout == null || viewPager == null) return;

        // The setting is read once, when the tabs are built; it decides both the title list below
        // and the adapter's page count.
        boolean showPredictions = SettingsFragment.showPredictions(this);

        // Build tab list dynamically
        List<String> tabNames = new ArrayList<>();
        tabNames.add("Summary");
        tabNames.add("Stats");
        tabNames.add("Lineups");
        tabNames.add("H2H");
        // The list size must match MatchTabAdapter.getItemCount (5 with predictions, 4 without);
        // otherwise tabNames.get(pos) in the mediator would go out of range.
        if (showPredictions) tabNames.add("Prediction");

        MatchTabAdapter adapter = new MatchTabAdapter(
                this, fixtureId, currentFixture, showPredictions);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so swiping within that
        // range does not recreate fragments or repeat their requests.
        viewPager.setOffscreenPageLimit(3);

        // attach() links the tabs to the pager and titles each tab from tabNames by its position.
        new TabLayoutMediator(tabLayout, viewPager, (tab, pos) ->
                tab.setText(tabNames.get(pos))).attach();
    }

    // ─── Adapter ──────────────────────────────────────────────────────────────

    static class MatchTabAdapter extends FragmentStateAdapter {
        /**
         * Passed to the Summary, Stats, Lineups and Prediction tabs.
         */
        private final int fixtureId;
        /**
         * Passed whole to the head-to-head tab, which takes only the two team ids from it.
         */
        private final Fixture fixture;
        private final boolean showPredictions;

        MatchTabAdapter(AppCompatActivity a, int fixtureId, Fixture fixture, boolean showPredictions) {
            super(a);
            this.fixtureId = fixtureId; this.fixture = fixture;
            this.showPredictions = showPredictions;
        }

        /**
         * The count must agree with the title list built in setupTabs.
         */
        @Override public int getItemCount() {
            // Summary, Stats, Lineups, H2H (+ Prediction)
            return showPredictions ? 5 : 4;
        }

        @Override
        public Fragment createFragment(int pos) {
            // Position decides the tab: 0 Summary, 1 Stats, 2 Lineups, 3 H2H.
            switch (pos) {
                case 0: return SummaryTab.newInstance(fixtureId);
                case 1: return StatsTab.newInstance(fixtureId);
                case 2: return LineupsTab.newInstance(fixtureId);
                case 3: return H2HTab.newInstance(fixture);
            }
            // Position 4 is the Prediction tab only when it is enabled; any other position falls
            // back to a Summary page.
            if (pos == 4 && showPredictions) return PredictionTab.newInstance(fixtureId);
            return SummaryTab.newInstance(fixtureId); // fallback
        }
    }

    // ─── SUMMARY TAB ─────────────────────────────────────────────────────────

    public static class SummaryTab extends Fragment {
        /**
         * The key under which newInstance stores the id and onViewCreated reads it back.
         */
        private static final String ARG_ID = "fixture_id";

        /**
         * The id travels in the fragment arguments rather than a constructor, so it is still there
         * when the system recreates the fragment.
         */
        public static SummaryTab newInstance(int id) {
            SummaryTab f = new SummaryTab();
            Bundle b = new Bundle(); b.putInt(ARG_ID, id); f.setArguments(b); return f;
        }

        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return i.inflate(R.layout.tab_match_summary, c, false);
        }

        @Override
        public void onViewCreated(View v, Bundle s) {
            super.onViewCreated(v, s);
            // -1 only when there are no arguments, in which case no request is made.
            int id = getArguments() != null ? getArguments().getInt(ARG_ID) : -1;
            if (id == -1) return;

            RecyclerView rv = v.findViewById(R.id.rv_events);
            ShimmerFrameLayout sh = v.findViewById(R.id.shimmer_events);
            TextView tvNo = v.findViewById(R.id.tv_no_events);
            // Starts empty; the events reply is put into it later through updateData.
            EventsAdapter adapter = new EventsAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            // setHasFixedSize tells the RecyclerView that content changes do not alter its own
            // size, which lets it skip relayout on updates.
            rv.setHasFixedSize(true);

            ApiClient.getApiService(getContext()).getFixtureEvents(id)
                    .enqueue(new Callback<FixtureEventsResponse>() {
                        @Override
                        public void onResponse(Call<FixtureEventsResponse> call,
                                               Response<FixtureEventsResponse> response) {
                            // isAdded() guards against a reply that arrives after the fragment has
                            // been detached, when getContext() and the views are no longer usable.
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {
                                // Entries that fail to parse are dropped, so the list shown can be
                                // shorter than the reply.
                                List<EventItem> items = parseEvents(response.body().response);
                                adapter.updateData(items);
                                rv.setVisibility(View.VISIBLE);
                            } else {
                                // An empty or failed reply shows the "no events" text; the list's
                                // visibility is left as the layout sets it.
                                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override public void onFailure(Call<FixtureEventsResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Turns each raw element back into a JsonObject with toJsonTree and reads it by field
         * name. Each element has its own try, so a malformed one is skipped and the rest still
         * parse. Example: time {elapsed: 45, extra: 2} gives elapsed 45 and extra 2; without
         * "extra", extra stays 0 and the adapter shows just "45'". A team without id or name
         * throws, which drops the whole event.
         */
        private List<EventItem> parseEvents(List<Object> raw) {
            List<EventItem> out = new ArrayList<>();
            Gson g = new Gson();
            for (Object o : raw) {
                try {
                    JsonObject jo = g.toJsonTree(o).getAsJsonObject();
                    EventItem e = new EventItem();
                    if (jo.has("time")) {
                        JsonObject t = jo.getAsJsonObject("time");
                        // A missing minute becomes 0.
                        e.elapsed = t.has("elapsed") ? t.get("elapsed").getAsInt() : 0;
                        e.extra   = t.has("extra") && !t.get("extra").isJsonNull() ? t.get("extra").getAsInt() : 0;
                    }
                    if (jo.has("team") && !jo.get("team").isJsonNull()) {
                        e.teamId   = jo.getAsJsonObject("team").get("id").getAsInt();
                        e.teamName = jo.getAsJsonObject("team").get("name").getAsString();
                    }
                    if (jo.has("player") && !jo.get("player").isJsonNull())
                        e.playerName = jo.getAsJsonObject("player").get("name").getAsString();
                    // Assist
                    if (jo.has("assist") && !jo.get("assist").isJsonNull()) {
                        JsonObject a = jo.getAsJsonObject("assist");
                        if (a.has("name") && !a.get("name").isJsonNull())
                            e.assistName = a.get("name").getAsString();
                    }
                    // Missing type or detail become "", which bindEventType treats as an unknown
                    // event.
                    e.type   = jo.has("type") ? jo.get("type").getAsString() : "";
                    e.detail = jo.has("detail") ? jo.get("detail").getAsString() : "";
                    out.add(e);
                } catch (Exception ignored) {}
            }
            return out;
        }
    }

    /**
     * Flat holder filled by parseEvents; the ints default to 0 and the strings to null when a
     * field is absent.
     */
    static class EventItem {
        int elapsed, extra, teamId;
        String teamName, playerName, assistName, type, detail;
    }

    // ─── EVENTS ADAPTER ───────────────────────────────────────────────────────

    static class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.EventVH> {
        /**
         * Replaced wholesale by updateData, never edited in place.
         */
        private List<EventItem> events;

        EventsAdapter(List<EventItem> list) { events = list; }

        /**
         * Swaps the list reference and redraws every row; there are no item-level change
         * notifications.
         */
        void updateData(List<EventItem> list) { events = list; notifyDataSetChanged(); }

        @Override
        public EventVH onCreateViewHolder(ViewGroup p, int t) {
            return new EventVH(LayoutInflater.from(p.getContext())
                    .inflate(R.layout.item_match_event, p, false));
        }

        @Override
        public void onBindViewHolder(EventVH h, int pos) {
            EventItem e = events.get(pos);
            // Added time goes after the minute, for example elapsed 90 with extra 3 gives "90'+3";
            // an extra of 0 adds nothing.
            String time = e.elapsed + "'";
            if (e.extra > 0) time += "+" + e.extra;
            h.tvTime.setText(time);

            bindEventType(h, e);

            h.tvPlayer.setText(e.playerName != null ? e.playerName : "");

            // Show assist OR detail
            if (e.assistName != null && !e.assistName.isEmpty()) {
                h.tvAssist.setText("Assist: " + e.assistName);
                h.tvAssist.setVisibility(View.VISIBLE);
            } else if (e.detail != null && !e.detail.isEmpty()) {
                h.tvAssist.setText(e.detail);
                h.tvAssist.setVisibility(View.VISIBLE);
            } else {
                h.tvAssist.setVisibility(View.GONE);
            }
        }

        /**
         * Classifies by lower-cased substrings of type and detail, and the first match wins in the
         * order goal, card, substitution, VAR. Example: type "Goal" with detail "Own Goal" hits
         * the "own" check and is labelled Own Goal in red. Detail "Penalty" gets the Penalty
         * label, and any other goal is a plain Goal.
         */
        private void bindEventType(EventVH h, EventItem e) {
            String type   = e.type   != null ? e.type.toLowerCase()   : "";
            String detail = e.detail != null ? e.detail.toLowerCase() : "";

            if (type.contains("goal")) {
                if (detail.contains("own")) {
                    h.tvIcon.setText("⚽"); h.tvType.setText("Own Goal");
                    h.tvType.setTextColor(0xFFFF5252);
                } else if (detail.contains("penalty")) {
                    h.tvIcon.setText("⚽"); h.tvType.setText("Penalty");
                    h.tvType.setTextColor(0xFF00C853);
                } else {
                    h.tvIcon.setText("⚽"); h.tvType.setText("Goal");
                    h.tvType.setTextColor(0xFF00C853);
                }
            } else if (type.contains("card")) {
                // A detail such as "Second Yellow card" contains "second yellow", so it gets the
                // red icon and, by the check on "second" below, the "2nd Yellow" label; "Red Card"
                // gets the "Red Card" label.
                if (detail.contains("red") || detail.contains("second yellow")) {
                    h.tvIcon.setText("🟥");
                    h.tvType.setText(detail.contains("second") ? "2nd Yellow" : "Red Card");
                    h.tvType.setTextColor(0xFFFF5252);
                } else {
                    h.tvIcon.setText("🟨"); h.tvType.setText("Yellow Card");
                    h.tvType.setTextColor(0xFFFFB300);
                }
            } else if (type.contains("subst")) {
                h.tvIcon.setText("🔄"); h.tvType.setText("Substitution");
                h.tvType.setTextColor(0xFF2979FF);
            } else if (type.contains("var")) {
                h.tvIcon.setText("📺"); h.tvType.setText("VAR");
                h.tvType.setTextColor(0xFF8A9BB5);
            } else {
                // Unrecognised types show their original text with a neutral bullet icon.
                h.tvIcon.setText("•"); h.tvType.setText(e.type != null ? e.type : "");
                h.tvType.setTextColor(0xFF8A9BB5);
            }
        }

        /**
         * Null-safe, so an adapter built with a null list reports zero rows instead of throwing.
         */
        @Override public int getItemCount() { return events != null ? events.size() : 0; }

        /**
         * Holds the row's views, looked up once per inflated row rather than on every bind.
         */
        static class EventVH extends RecyclerView.ViewHolder {
            TextView tvTime, tvIcon, tvType, tvPlayer, tvAssist;
            EventVH(View v) {
                super(v);
                tvTime   = v.findViewById(R.id.tv_event_time);
                tvIcon   = v.findViewById(R.id.tv_event_icon);
                tvType   = v.findViewById(R.id.tv_event_type);
                tvPlayer = v.findViewById(R.id.tv_event_player);
                tvAssist = v.findViewById(R.id.tv_event_assist);
            }
        }
    }

    // ─── STATS TAB ────────────────────────────────────────────────────────────

    public static class StatsTab extends Fragment {
        /**
         * The same argument key as the other tabs; each fragment class reads only its own.
         */
        private static final String ARG_ID = "fixture_id";

        public static StatsTab newInstance(int id) {
            StatsTab f = new StatsTab();
            Bundle b = new Bundle(); b.putInt(ARG_ID, id); f.setArguments(b); return f;
        }

        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return i.inflate(R.layout.tab_match_stats, c, false);
        }

        @Override
        public void onViewCreated(View v, Bundle s) {
            super.onViewCreated(v, s);
            // -1 only when the arguments are missing.
            int id = getArguments() != null ? getArguments().getInt(ARG_ID) : -1;
            if (id == -1) return;

            LinearLayout container = v.findViewById(R.id.container_stats);
            ShimmerFrameLayout sh  = v.findViewById(R.id.shimmer_stats);
            TextView tvNo          = v.findViewById(R.id.tv_no_stats);

            ApiClient.getApiService(getContext()).getFixtureStatistics(id)
                    .enqueue(new Callback<FixtureStatisticsResponse>() {
                        @Override
                        public void onResponse(Call<FixtureStatisticsResponse> call,
                                               Response<FixtureStatisticsResponse> response) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            // At least two entries are required, one per team, because the rows
                            // compare index 0 with index 1.
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && response.body().response.size() >= 2) {
                                buildStatsRows(container, response.body().response);
                                container.setVisibility(View.VISIBLE);
                            } else {
                                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override public void onFailure(Call<FixtureStatisticsResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Pairs the two teams' statistics by position: the home entry at index i gives the row
         * name and is matched with the away entry at the same index, so the two lists are assumed
         * to be in the same order. A missing away entry shows "0". An exception stops any further
         * rows but keeps the ones already added.
         */
        private void buildStatsRows(LinearLayout container, List<Object> rawTeams) {
            if (container == null || rawTeams == null || rawTeams.size() < 2) return;
            // Clears old rows so a second call does not append duplicates.
            container.removeAllViews();
            // serializeNulls keeps a null "value" as JsonNull in the tree, so the isJsonNull
            // checks below see it; without it the entry could be left out, and get("value") would
            // return null.
            Gson g = new GsonBuilder().serializeNulls().create();
            try {
                JsonObject homeTeam = g.toJsonTree(rawTeams.get(0)).getAsJsonObject();
                JsonObject awayTeam = g.toJsonTree(rawTeams.get(1)).getAsJsonObject();
                JsonArray  homeStats = homeTeam.has("statistics") ? homeTeam.getAsJsonArray("statistics") : new JsonArray();
                JsonArray  awayStats = awayTeam.has("statistics") ? awayTeam.getAsJsonArray("statistics") : new JsonArray();

                for (int idx = 0; idx < homeStats.size(); idx++) {
                    JsonObject hs = homeStats.get(idx).getAsJsonObject();
                    String name   = hs.get("type").getAsString();
                    // A null value is shown as "0".
                    String hv     = hs.get("value").isJsonNull() ? "0" : hs.get("value").getAsString();
                    String av     = "0";
                    if (idx < awayStats.size()) {
                        JsonObject as = awayStats.get(idx).getAsJsonObject();
                        av = as.get("value").isJsonNull() ? "0" : as.get("value").getAsString();
                    }
                    addStatRow(container, name, hv, av);
                }
            } catch (Exception ignored) {}
        }

        /**
         * Scales both bars to the combined total so their lengths compare directly. Example:
         * possession "58%" and "42%" parse to 58 and 42, total 100. Shots 12 and 4 give bars out
         * of 16. A value that is not a whole number makes parseInt throw, and a 0–0 row fails the
         * total check; either way the row is still added with its text but the bars keep their
         * layout defaults.
         */
        private void addStatRow(LinearLayout container, String name, String hv, String av) {
            View row = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_stat_row, container, false);

            TextView tvH  = row.findViewById(R.id.tv_stat_home_val);
            TextView tvN  = row.findViewById(R.id.tv_stat_name);
            TextView tvA  = row.findViewById(R.id.tv_stat_away_val);
            ProgressBar pH = row.findViewById(R.id.pb_stat_home);
            ProgressBar pA = row.findViewById(R.id.pb_stat_away);

            tvH.setText(hv); tvN.setText(name); tvA.setText(av);

            try {
                int hi = Integer.parseInt(hv.replace("%","").trim());
                int ai = Integer.parseInt(av.replace("%","").trim());
                // The sum of the two values is the bars' maximum; a non-positive total skips the
                // bars rather than setting a zero maximum.
                int total = hi + ai;
                if (total > 0 && pH != null && pA != null) {
                    pH.setMax(total); pH.setProgress(hi);
                    pA.setMax(total); pA.setProgress(ai);
                }
            } catch (Exception ignored) {}

            container.addView(row);
        }
    }

    // ─── LINEUPS TAB ─────────────────────────────────────────────────────────

    public static class LineupsTab extends Fragment {
        private static final String ARG_ID = "fixture_id";

        public static LineupsTab newInstance(int id) {
            LineupsTab f = new LineupsTab();
            Bundle b = new Bundle(); b.putInt(ARG_ID, id); f.setArguments(b); return f;
        }

        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return i.inflate(R.layout.tab_match_lineups, c, false);
        }

        @Override
        public void onViewCreated(View v, Bundle s) {
            super.onViewCreated(v, s);
            // -1 only when the arguments are missing.
            int id = getArguments() != null ? getArguments().getInt(ARG_ID) : -1;
            if (id == -1) return;

            LinearLayout layHome = v.findViewById(R.id.container_home_lineup);
            LinearLayout layAway = v.findViewById(R.id.container_away_lineup);
            TextView tvHF = v.findViewById(R.id.tv_home_formation);
            TextView tvAF = v.findViewById(R.id.tv_away_formation);
            TextView tvHT = v.findViewById(R.id.tv_lineup_home_team);
            TextView tvAT = v.findViewById(R.id.tv_lineup_away_team);
            ShimmerFrameLayout sh = v.findViewById(R.id.shimmer_lineups);
            TextView tvNo = v.findViewById(R.id.tv_no_lineups);

            ApiClient.getApiService(getContext()).getFixtureLineups(id)
                    .enqueue(new Callback<FixtureLineupsResponse>() {
                        @Override
                        public void onResponse(Call<FixtureLineupsResponse> call,
                                               Response<FixtureLineupsResponse> response) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {
                                // The root view is passed along so buildLineups can create the
                                // divider and label views with its context.
                                buildLineups(v, response.body().response,
                                        layHome, layAway, tvHF, tvAF, tvHT, tvAT);
                            } else {
                                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override public void onFailure(Call<FixtureLineupsResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Takes at most the first two entries, index 0 for the home column and index 1 for the
         * away column. Each team is built in its own try. A team without a name is skipped before
         * its column is touched, while a failure after rows were added leaves that team's column
         * partly filled.
         */
        private void buildLineups(View root, List<Object> raw,
                                  LinearLayout homeC, LinearLayout awayC,
                                  TextView tvHF, TextView tvAF,
                                  TextView tvHT, TextView tvAT) {
            Gson g = new Gson();
            for (int t = 0; t < Math.min(raw.size(), 2); t++) {
                try {
                    JsonObject team = g.toJsonTree(raw.get(t)).getAsJsonObject();
                    String teamName = team.getAsJsonObject("team").get("name").getAsString();
                    // A missing or null formation shows "—".
                    String formation = team.has("formation") && !team.get("formation").isJsonNull()
                            ? team.get("formation").getAsString() : "—";

                    LinearLayout container = (t == 0) ? homeC : awayC;
                    TextView formTv = (t == 0) ? tvHF : tvAF;
                    TextView nameTv = (t == 0) ? tvHT : tvAT;

                    if (nameTv != null) nameTv.setText(teamName);
                    if (formTv != null) formTv.setText(formation);

                    if (container != null) {
                        // Cleared before filling, so the column holds only this reply's players.
                        container.removeAllViews();

                        // Starting XI
                        if (team.has("startXI")) {
                            JsonArray startXI = team.getAsJsonArray("startXI");
                            for (JsonElement pe : startXI) {
                                // Each startXI element wraps the player's fields under a "player"
                                // object.
                                JsonObject player = pe.getAsJsonObject().getAsJsonObject("player");
                                addPlayerRow(container, player, false);
                            }
                        }

                        // Separator
                        View divider = new View(root.getContext());
                        // Full width with a one-pixel height.
                        divider.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, 1));
                        divider.setBackgroundColor(0xFF1E2D40);
                        // The divider is always added, even when a team has no starting XI or no
                        // substitutes.
                        container.addView(divider);

                        // Substitutes label
                        TextView subsLabel = new TextView(root.getContext());
                        subsLabel.setText("Substitutes");
                        subsLabel.setTextColor(0xFF8A9BB5);
                        // setTextSize(float) takes scaled pixels, while setPadding takes raw
                        // pixels, so the label's spacing follows screen density differently from
                        // its text.
                        subsLabel.setTextSize(11);
                        subsLabel.setPadding(0, 12, 0, 4);
                        container.addView(subsLabel);

                        // Subs
                        if (team.has("substitutes")) {
                            JsonArray subs = team.getAsJsonArray("substitutes");
                            for (JsonElement pe : subs) {
                                // Substitutes use the same "player" wrapper as the starting XI and
                                // go under the "Substitutes" label.
                                JsonObject player = pe.getAsJsonObject().getAsJsonObject("player");
                                addPlayerRow(container, player, true);
                            }
                        }
                    }
                } catch (Exception ignored) {}
            }
        }

        /**
         * Fills one row from a player object; a missing number, name or position shows as empty
         * text.
         */
        private void addPlayerRow(LinearLayout container, JsonObject player, boolean isSub) {
            View row = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_lineup_player, container, false);
            TextView num  = row.findViewById(R.id.tv_lineup_number);
            TextView name = row.findViewById(R.id.tv_lineup_name);
            TextView pos  = row.findViewById(R.id.tv_lineup_pos);

            if (num  != null) num.setText(player.has("number") ? String.valueOf(player.get("number").getAsInt()) : "");
            if (name != null) name.setText(player.has("name") ? player.get("name").getAsString() : "");
            if (pos  != null) pos.setText(player.has("pos") ? player.get("pos").getAsString() : "");

            if (isSub) {
                // Substitutes are drawn partly transparent so they read as secondary to the
                // starting XI.
                row.setAlpha(0.65f);
            }
            container.addView(row);
        }
    }

    // ─── H2H TAB ─────────────────────────────────────────────────────────────

    public static class H2HTab extends Fragment {
        /**
         * Team ids, not the fixture id, are stored here, because the head-to-head request is keyed
         * by the two teams.
         */
        private static final String ARG_HOME = "home_id";
        private static final String ARG_AWAY = "away_id";

        /**
         * A null fixture, null teams or a missing side leaves an id of 0. getInt also returns 0
         * for a key that was never put, so onViewCreated treats every such case as "no ids".
         */
        public static H2HTab newInstance(Fixture f) {
            H2HTab tab = new H2HTab();
            Bundle b = new Bundle();
            if (f != null && f.teams != null) {
                b.putInt(ARG_HOME, f.teams.home != null ? f.teams.home.id : 0);
                b.putInt(ARG_AWAY, f.teams.away != null ? f.teams.away.id : 0);
            }
            tab.setArguments(b); return tab;
        }

        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return i.inflate(R.layout.tab_match_h2h, c, false);
        }

        @Override
        public void onViewCreated(View v, Bundle s) {
            super.onViewCreated(v, s);

            int homeId = getArguments() != null ? getArguments().getInt(ARG_HOME) : 0;
            int awayId = getArguments() != null ? getArguments().getInt(ARG_AWAY) : 0;
            // Without both team ids no request is made and nothing is bound.
            if (homeId == 0 || awayId == 0) return;

            RecyclerView rv = v.findViewById(R.id.rv_h2h);
            ShimmerFrameLayout sh = v.findViewById(R.id.shimmer_h2h);
            TextView tvNo = v.findViewById(R.id.tv_no_h2h);
            TextView tvHomeWins = v.findViewById(R.id.tv_h2h_home_wins);
            TextView tvDraws = v.findViewById(R.id.tv_h2h_draws);
            TextView tvAwayWins = v.findViewById(R.id.tv_h2h_away_wins);

            H2HFixtureAdapter adapter = new H2HFixtureAdapter(new ArrayList<>());
            rv.setLayoutManager(new LinearLayoutManager(getContext()));
            rv.setAdapter(adapter);
            rv.setHasFixedSize(true);

            // The request key joins the two ids with a hyphen, for example ids 33 and 40 give
            // "33-40".
            String h2hKey = homeId + "-" + awayId;

            ApiClient.getApiService(getContext()).getHeadToHead(h2hKey, 10)
                    .enqueue(new Callback<HeadToHeadResponse>() {
                        @Override
                        public void onResponse(Call<HeadToHeadResponse> call,
                                               Response<HeadToHeadResponse> response) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }

                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {

                                // Matches that fail to parse are left out of both the list and the
                                // win/draw totals.
                                List<H2HFixture> items = parseH2H(response.body().response, homeId, awayId);
                                adapter.updateData(items);
                                rv.setVisibility(View.VISIBLE);

                                // Example: the current home team has id 33; a past match hosted by
                                // id 40 that ended 2-1 has result 1, and (true)==(false) is false,
                                // so it counts as an away-team win here.
                                int homeW = 0, d = 0, awayW = 0;
                                for (H2HFixture h2h : items) {
                                    // Totals are counted for the current fixture's home and away
                                    // teams by team id, whichever side each played on in the past
                                    // match.
                                    if (h2h.result == 0) d++;
                                    else if ((h2h.result == 1) == (h2h.homeId == homeId)) homeW++;
                                    else awayW++;
                                }
                                if (tvHomeWins != null) tvHomeWins.setText(String.valueOf(homeW));
                                if (tvDraws != null)    tvDraws.setText(String.valueOf(d));
                                if (tvAwayWins != null) tvAwayWins.setText(String.valueOf(awayW));

                            } else {
                                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override public void onFailure(Call<HeadToHeadResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Reads the teams, goals and date of each past match. Any missing team field or goal value
         * throws and drops that match, so matches without both goal values never reach the totals.
         * Only the home side's id is kept, which is enough for onViewCreated to tell which current
         * team played at home.
         */
        private List<H2HFixture> parseH2H(List<Object> raw, int homeId, int awayId) {
            List<H2HFixture> out = new ArrayList<>();
            Gson g = new Gson();
            for (Object o : raw) {
                try {
                    JsonObject jo = g.toJsonTree(o).getAsJsonObject();
                    H2HFixture h = new H2HFixture();
                    JsonObject teams = jo.getAsJsonObject("teams");
                    JsonObject homeTeam = teams.getAsJsonObject("home");
                    JsonObject awayTeam = teams.getAsJsonObject("away");
                    h.homeName = homeTeam.get("name").getAsString();
                    h.awayName = awayTeam.get("name").getAsString();
                    h.homeId = homeTeam.get("id").getAsInt();
                    h.homeLogo = homeTeam.get("logo").getAsString();
                    h.awayLogo = awayTeam.get("logo").getAsString();

                    JsonObject goals = jo.getAsJsonObject("goals");
                    h.homeGoals = goals.get("home").getAsInt();
                    h.awayGoals = goals.get("away").getAsInt();

                    JsonObject fix = jo.getAsJsonObject("fixture");
                    h.date = fix.has("date") ? fix.get("date").getAsString() : "";

                    // Which team won from home perspective?
                    if (h.homeGoals > h.awayGoals) h.result = 1;
                    else if (h.homeGoals == h.awayGoals) h.result = 0;
                    else h.result = 2;

                    out.add(h);
                } catch (Exception ignored) {}
            }
            return out;
        }
    }

    /**
     * Only the home id is stored, because the win count needs just one side to place both teams.
     */
    static class H2HFixture {
        String homeName, awayName, homeLogo, awayLogo, date;
        int homeId, homeGoals, awayGoals;
        /**
         * The values follow the past fixture's home and away sides, not the current fixture's.
         */
        int result; // 1=home win, 0=draw, 2=away win
    }

    static class H2HFixtureAdapter extends RecyclerView.Adapter<H2HFixtureAdapter.VH> {
        private List<H2HFixture> items;

        H2HFixtureAdapter(List<H2HFixture> list) { items = list; }

        /**
         * Swaps the list reference and redraws every row.
         */
        void updateData(List<H2HFixture> list) { items = list; notifyDataSetChanged(); }

        @Override
        public VH onCreateViewHolder(ViewGroup p, int t) {
            return new VH(LayoutInflater.from(p.getContext())
                    .inflate(R.layout.item_h2h_row, p, false));
        }

        @Override
        public void onBindViewHolder(VH h, int pos) {
            H2HFixture f = items.get(pos);
            h.tvHome.setText(f.homeName);
            h.tvAway.setText(f.awayName);
            h.tvScore.setText(f.homeGoals + " - " + f.awayGoals);

            // Parse date
            try {
                // The input pattern expects an ISO-8601 timestamp with a colon offset such as
                // "+00:00"; the output is day, short month name and year in the default locale.
                // Both formatters are rebuilt on each bind.
                SimpleDateFormat inp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
                SimpleDateFormat out = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                h.tvDate.setText(out.format(inp.parse(f.date)));
            } catch (Exception e) {
                // An unparseable or empty date is shown as received rather than leaving the field
                // blank.
                h.tvDate.setText(f.date);
            }

            // Color score based on result
            if (f.result == 1) h.tvScore.setTextColor(0xFF00C853);
            else if (f.result == 0) h.tvScore.setTextColor(0xFFFFB300);
            else h.tvScore.setTextColor(0xFFFF5252);

            // Glide is bound to the row's context; the placeholder shows until the logo arrives or
            // when it fails.
            Glide.with(h.itemView.getContext()).load(f.homeLogo)
                    .placeholder(R.drawable.ic_team_placeholder).into(h.ivHome);
            Glide.with(h.itemView.getContext()).load(f.awayLogo)
                    .placeholder(R.drawable.ic_team_placeholder).into(h.ivAway);
        }

        /**
         * Null-safe count, as in EventsAdapter.
         */
        @Override public int getItemCount() { return items != null ? items.size() : 0; }

        static class VH extends RecyclerView.ViewHolder {
            TextView tvHome, tvAway, tvScore, tvDate;
            ImageView ivHome, ivAway;
            VH(View v) {
                super(v);
                tvHome  = v.findViewById(R.id.tv_h2h_home);
                tvAway  = v.findViewById(R.id.tv_h2h_away);
                tvScore = v.findViewById(R.id.tv_h2h_score);
                tvDate  = v.findViewById(R.id.tv_h2h_date);
                ivHome  = v.findViewById(R.id.iv_h2h_home_logo);
                ivAway  = v.findViewById(R.id.iv_h2h_away_logo);
            }
        }
    }

    // ─── PREDICTION TAB ───────────────────────────────────────────────────────

    public static class PredictionTab extends Fragment {
        private static final String ARG_ID = "fixture_id";

        public static PredictionTab newInstance(int id) {
            PredictionTab f = new PredictionTab();
            Bundle b = new Bundle(); b.putInt(ARG_ID, id); f.setArguments(b); return f;
        }

        @Override
        public View onCreateView(LayoutInflater i, ViewGroup c, Bundle b) {
            return i.inflate(R.layout.tab_match_prediction, c, false);
        }

        @Override
        public void onViewCreated(View v, Bundle s) {
            super.onViewCreated(v, s);
            // -1 only when the arguments are missing.
            int id = getArguments() != null ? getArguments().getInt(ARG_ID) : -1;
            if (id == -1) return;

            ShimmerFrameLayout sh       = v.findViewById(R.id.shimmer_prediction);
            LinearLayout content        = v.findViewById(R.id.layout_prediction_content);
            TextView tvNo               = v.findViewById(R.id.tv_no_prediction);
            TextView tvWinner           = v.findViewById(R.id.tv_pred_winner);
            TextView tvWinnerComment    = v.findViewById(R.id.tv_pred_winner_comment);
            TextView tvHomePercent      = v.findViewById(R.id.tv_pred_home_pct);
            TextView tvDrawPercent      = v.findViewById(R.id.tv_pred_draw_pct);
            TextView tvAwayPercent      = v.findViewById(R.id.tv_pred_away_pct);
            ProgressBar pbHome          = v.findViewById(R.id.pb_pred_home);
            ProgressBar pbDraw          = v.findViewById(R.id.pb_pred_draw);
            ProgressBar pbAway          = v.findViewById(R.id.pb_pred_away);
            TextView tvAdvice           = v.findViewById(R.id.tv_pred_advice);
            TextView tvGoalsHome        = v.findViewById(R.id.tv_pred_goals_home);
            TextView tvGoalsAway        = v.findViewById(R.id.tv_pred_goals_away);
            TextView tvUnderOver        = v.findViewById(R.id.tv_pred_under_over);

            ApiClient.getApiService(getContext()).getPredictions(id)
                    .enqueue(new Callback<PredictionsResponse>() {
                        @Override
                        public void onResponse(Call<PredictionsResponse> call,
                                               Response<PredictionsResponse> response) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }

                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {
                                // Only the first prediction entry is shown; all the views are
                                // passed in because the method is called from inside the callback.
                                bindPrediction(response.body().response.get(0),
                                        content, tvNo, tvWinner, tvWinnerComment,
                                        tvHomePercent, tvDrawPercent, tvAwayPercent,
                                        pbHome, pbDraw, pbAway,
                                        tvAdvice, tvGoalsHome, tvGoalsAway, tvUnderOver);
                            } else {
                                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override public void onFailure(Call<PredictionsResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            if (sh != null) { sh.stopShimmer(); sh.setVisibility(View.GONE); }
                            if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Reads the nested "predictions" object and fills each section only when its field is
         * present. Content is made visible before the sections are filled, so if a later field
         * throws, the catch shows the "no prediction" text while the sections already filled stay
         * visible.
         */
        private void bindPrediction(Object rawPred,
                                    LinearLayout content, TextView tvNo,
                                    TextView tvWinner, TextView tvWinnerComment,
                                    TextView tvHomePercent, TextView tvDrawPercent, TextView tvAwayPercent,
                                    ProgressBar pbHome, ProgressBar pbDraw, ProgressBar pbAway,
                                    TextView tvAdvice,
                                    TextView tvGoalsHome, TextView tvGoalsAway,
                                    TextView tvUnderOver) {
            Gson g = new Gson();
            try {
                JsonObject root = g.toJsonTree(rawPred).getAsJsonObject();
                JsonObject pred = root.has("predictions") ? root.getAsJsonObject("predictions") : null;

                // A reply without "predictions" shows the no-data text and leaves the content
                // hidden.
                if (pred == null) {
                    if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
                    return;
                }
                if (content != null) content.setVisibility(View.VISIBLE);

                // Winner
                if (pred.has("winner") && !pred.get("winner").isJsonNull()) {
                    JsonObject winner = pred.getAsJsonObject("winner");
                    String winnerName = winner.has("name") && !winner.get("name").isJsonNull()
                            ? winner.get("name").getAsString() : "Draw";
                    String comment = winner.has("comment") && !winner.get("comment").isJsonNull()
                            ? winner.get("comment").getAsString() : "";
                    if (tvWinner != null) tvWinner.setText("🏆 " + winnerName);
                    if (tvWinnerComment != null) tvWinnerComment.setText(comment);
                }

                // Percentages
                if (pred.has("percent")) {
                    JsonObject pct  = pred.getAsJsonObject("percent");
                    // Missing percentages show as "0%".
                    String home     = pct.has("home") ? pct.get("home").getAsString() : "0%";
                    String draw     = pct.has("draw") ? pct.get("draw").getAsString() : "0%";
                    String away     = pct.has("away") ? pct.get("away").getAsString() : "0%";

                    if (tvHomePercent != null) tvHomePercent.setText(home);
                    if (tvDrawPercent != null) tvDrawPercent.setText(draw);
                    if (tvAwayPercent != null) tvAwayPercent.setText(away);

                    try {
                        // All three values are parsed before any bar is set, so one value that is
                        // not a number leaves all three bars unchanged while the texts above still
                        // show. Example: "45%" becomes 45 on a bar out of 100.
                        int h = Integer.parseInt(home.replace("%","").trim());
                        int d = Integer.parseInt(draw.replace("%","").trim());
                        int a = Integer.parseInt(away.replace("%","").trim());
                        if (pbHome != null) { pbHome.setMax(100); pbHome.setProgress(h); }
                        if (pbDraw != null) { pbDraw.setMax(100); pbDraw.setProgress(d); }
                        if (pbAway != null) { pbAway.setMax(100); pbAway.setProgress(a); }
                    } catch (Exception ignored) {}
                }

                // Advice
                if (pred.has("advice") && !pred.get("advice").isJsonNull()) {
                    if (tvAdvice != null) tvAdvice.setText(pred.get("advice").getAsString());
                }

                // Expected goals
                if (pred.has("goals")) {
                    JsonObject goals = pred.getAsJsonObject("goals");
                    // Expected goals are shown as received, as strings, without parsing.
                    if (tvGoalsHome != null && goals.has("home"))
                        tvGoalsHome.setText("Home goals: " + goals.get("home").getAsString());
                    if (tvGoalsAway != null && goals.has("away"))
                        tvGoalsAway.setText("Away goals: " + goals.get("away").getAsString());
                }

                // Under/Over
                if (pred.has("under_over") && !pred.get("under_over").isJsonNull()) {
                    // The "2.5" threshold is fixed text in the label; the value itself comes
                    // straight from the reply.
                    if (tvUnderOver != null)
                        tvUnderOver.setText("Under/Over 2.5: " + pred.get("under_over").getAsString());
                }

            } catch (Exception e) {
                // Covers any parse error in this method, including a field of an unexpected JSON
                // type.
                if (tvNo != null) tvNo.setVisibility(View.VISIBLE);
            }
        }
    }
}
