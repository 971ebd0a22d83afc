/*
 * Shows one player's detail screen. The player id comes from an intent extra, and the player is
 * fetched for Constants.CURRENT_SEASON through ApiClient. The header views are filled from that
 * result, and then a four-page ViewPager2 with labelled tabs is built. The Stats and Career pages
 * get the already-fetched Player as a JSON string in their arguments. The Transfers and Trophies
 * pages get only the id, send their own requests, and read each loosely typed response entry by
 * key through a Gson JsonObject tree. Tabs are built only after a successful, non-empty player
 * response. The favorite toggle reads and writes FavoritesManager, keyed by the same player id.
 */
package com.example.apexfooty.activities;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.apexfooty.R;
import com.example.apexfooty.api.ApiClient;
import com.example.apexfooty.models.Player;
import com.example.apexfooty.models.response.PlayersResponse;
import com.example.apexfooty.models.response.TransfersResponse;
import com.example.apexfooty.models.response.TrophiesResponse;
import com.example.apexfooty.utils.Constants;
import com.example.apexfooty.utils.FavoritesManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity's work runs in a fixed order from onCreate: toolbar, then view lookup and favorite
 * icon, then the asynchronous player request. The tabs depend on that request's result, so they
 * are created inside its callback rather than here.
 */
public class PlayerDetailActivity extends LocaleAwareActivity {

    /**
     * Read once in onCreate. The value -1 means the extra was absent, and the activity finishes
     * before any view or request setup, so every later method can rely on a real id.
     */
    private int playerId;
    /**
     * Holds the first entry of the player response. It stays null until a load succeeds, and
     * setupTabs refuses to build pages while it is null.
     */
    private Player currentPlayer;
    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    /**
     * Loading placeholder for the header. It is started in loadPlayer and stopped by both
     * callbacks, so it never stays visible after the request ends.
     */
    private ShimmerFrameLayout shimmerHeader;

    private ImageView ivPhoto;
    /**
     * Each of these lookups may return null if the layout lacks the id, which is why every write
     * to them below is guarded.
     */
    private TextView tvName, tvNationality, tvAge, tvHeight, tvWeight;
    private TextView tvPosition, tvBirthPlace, tvBirthDate;
    private ImageView ivFavToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before loadPlayer, because loadPlayer toggles shimmerHeader and
        // layoutHeaderContent and would find them null otherwise.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        playerId = getIntent().getIntExtra(Constants.EXTRA_PLAYER_ID, -1);
        // finish() does not stop this method, so the explicit return is what keeps the toolbar,
        // views and network request from being set up for a missing id.
        if (playerId == -1) { finish(); return; }
        setupToolbar();
        initViews();
        loadPlayer();
    }

    /**
     * Hides the action bar title so only the header views name the player. The navigation icon
     * goes through onBackPressed, so it behaves the same as the system back action.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_player);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Looks up every header, tab and pager view, then paints the favorite icon's starting state.
     * updatePlayerFavIcon has to come after ivFavToggle is assigned, or it would return early and
     * leave the icon untinted.
     */
    private void initViews() {
        ivPhoto          = findViewById(R.id.iv_player_detail_photo);
        tvName           = findViewById(R.id.tv_player_detail_name);
        tvNationality    = findViewById(R.id.tv_player_detail_nationality);
        tvAge            = findViewById(R.id.tv_player_detail_age);
        tvHeight         = findViewById(R.id.tv_player_detail_height);
        tvWeight         = findViewById(R.id.tv_player_detail_weight);
        tvPosition       = findViewById(R.id.tv_player_detail_position);
        tvBirthPlace     = findViewById(R.id.tv_player_detail_birthplace);
        tvBirthDate      = findViewById(R.id.tv_player_detail_birthdate);
        shimmerHeader    = findViewById(R.id.shimmer_player_header);
        layoutHeaderContent = findViewById(R.id.layout_player_header_content);
        tabLayout        = findViewById(R.id.tab_layout_player);
        viewPager        = findViewById(R.id.vp_player);
        ivFavToggle = findViewById(R.id.iv_player_fav_toggle);
        updatePlayerFavIcon();
        if (ivFavToggle != null) {
            ivFavToggle.setOnClickListener(v -> {
                // togglePlayer reports whether the player is a favorite after the toggle, and that
                // result picks the toast text. The icon is refreshed by reading FavoritesManager
                // again rather than by reusing added.
                boolean added = FavoritesManager.togglePlayer(this, playerId);
                updatePlayerFavIcon();
                Toast.makeText(this, added ? "Added to favorites" : "Removed from favorites", Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Wraps the header text and photo. It is hidden while loading and shown again in bindPlayer,
     * so on a failed or empty response it stays GONE. It is declared here but assigned in
     * initViews like the other views.
     */
    private LinearLayout layoutHeaderContent;

    /**
     * Always shows the same drawable and changes only its tint. For example, a player held as a
     * favorite gets R.color.live_red, and any other gets R.color.text_secondary.
     */
    private void updatePlayerFavIcon() {
        if (ivFavToggle == null) return;
        boolean isFav = FavoritesManager.isFavoritePlayer(this, playerId);
        ivFavToggle.setImageResource(R.drawable.ic_favorite);
        ivFavToggle.setColorFilter(getColor(isFav ? R.color.live_red : R.color.text_secondary));
    }

    /**
     * Puts the header into its loading state, then sends the request asynchronously. Results are
     * applied on the callback, not here.
     */
    private void loadPlayer() {
        if (shimmerHeader != null) { shimmerHeader.startShimmer(); shimmerHeader.setVisibility(View.VISIBLE); }
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.GONE);

        ApiClient.getApiService(this).getPlayerById(playerId, Constants.CURRENT_SEASON)
                .enqueue(new Callback<PlayersResponse>() {
                    @Override
                    public void onResponse(Call<PlayersResponse> call,
                                           Response<PlayersResponse> response) {
                        // The response can arrive after the user has left. Returning when the
                        // activity is finishing skips every view update, the adapter setup
                        // included.
                        if (isFinishing()) return;
                        if (shimmerHeader != null) {
                            shimmerHeader.stopShimmer();
                            shimmerHeader.setVisibility(View.GONE);
                        }
                        // All four checks must pass before anything is bound. An unsuccessful
                        // code, a null body, a null list or an empty list all leave the header
                        // hidden and create no tabs, with only the shimmer removed.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().response != null
                                && !response.body().response.isEmpty()) {
                            // Only the first element is used; any further players in the list are
                            // ignored.
                            currentPlayer = response.body().response.get(0);
                            bindPlayer(currentPlayer);
                            // setupTabs reads currentPlayer, so it must follow the assignment
                            // above. Binding first means the header is already shown when the
                            // pages appear.
                            setupTabs();
                        }
                    }
                    @Override
                    public void onFailure(Call<PlayersResponse> call, Throwable t) {
                        // On network failure only the shimmer is removed. The header stays hidden,
                        // no tabs are built and no message is shown.
                        if (!isFinishing() && shimmerHeader != null) {
                            shimmerHeader.stopShimmer();
                            shimmerHeader.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void bindPlayer(Player player) {
        // The header becomes visible before the null check, so a response whose player.player is
        // null shows the header container with its layout defaults.
        if (layoutHeaderContent != null) layoutHeaderContent.setVisibility(View.VISIBLE);
        if (player.player == null) return;

        if (tvName != null) tvName.setText(player.player.name);
        if (tvNationality != null)
            tvNationality.setText(player.player.nationality != null
                    ? player.player.nationality : "");
        // Ages of zero or below leave the layout's default text in place. For example, age 27
        // becomes "Age 27".
        if (tvAge != null && player.player.age > 0)
            tvAge.setText("Age " + player.player.age);
        // A missing height or weight shows a dash, so the field never keeps text from the layout.
        if (tvHeight != null)
            tvHeight.setText(player.player.height != null ? player.player.height : "—");
        if (tvWeight != null)
            tvWeight.setText(player.player.weight != null ? player.player.weight : "—");

        if (player.player.birth != null) {
            if (tvBirthDate != null && player.player.birth.date != null)
                tvBirthDate.setText(player.player.birth.date);
            // Joins place and country with ", " when a country is present. For example, place
            // "Lyon" and country "France" give "Lyon, France", and place "Lyon" with no country
            // gives just "Lyon".
            if (tvBirthPlace != null) {
                String place = player.player.birth.place != null
                        ? player.player.birth.place : "";
                if (player.player.birth.country != null)
                    place += ", " + player.player.birth.country;
                tvBirthPlace.setText(place);
            }
        }

        // The position comes from the first statistics entry's games block, the same entry the
        // Stats tab shows.
        if (tvPosition != null && player.statistics != null
                && !player.statistics.isEmpty()
                && player.statistics.get(0).games != null) {
            String pos = player.statistics.get(0).games.position;
            tvPosition.setText(pos != null ? pos : "");
            // The text is set before the colour. bindPositionColor leaves the colour untouched for
            // a null position, so the layout's default colour remains.
            bindPositionColor(pos);
        }

        if (ivPhoto != null) {
            // Glide shows the placeholder until the photo loads, and circleCrop gives a round
            // avatar inside ivPhoto.
            Glide.with(this)
                    .load(player.player.photo)
                    .circleCrop()
                    .placeholder(R.drawable.ic_team_placeholder)
                    .into(ivPhoto);
        }
    }

    /**
     * Matches the exact strings "Goalkeeper", "Defender", "Midfielder" and "Attacker",
     * case-sensitively, each to a fixed ARGB colour. Any other text, such as "goalkeeper" or an
     * empty string, falls to the default colour.
     */
    private void bindPositionColor(String pos) {
        if (tvPosition == null || pos == null) return;
        int color;
        switch (pos) {
            case "Goalkeeper": color = 0xFFFFB300; break;
            case "Defender":   color = 0xFF2979FF; break;
            case "Midfielder": color = 0xFF00C853; break;
            case "Attacker":   color = 0xFFFF5252; break;
            default:           color = 0xFF8A9BB5; break;
        }
        tvPosition.setTextColor(color);
    }

    private void setupTabs() {
        // Returns early if the player is not loaded or the views are missing. The adapter needs
        // the Player object for its first two pages.
        if (tabLayout == null || viewPager == null || currentPlayer == null) return;

        PlayerTabAdapter adapter = new PlayerTabAdapter(this, playerId, currentPlayer);
        viewPager.setAdapter(adapter);
        // ViewPager2 keeps pages up to two positions from the current one alive. From the Stats
        // page this creates Career and Transfers too, so the transfers request can start before
        // that tab is chosen.
        viewPager.setOffscreenPageLimit(2);

        // The labels here must follow the same position order as PlayerTabAdapter.createFragment.
        // Otherwise a tab would show the wrong page, for example "Career" over transfers.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0: tab.setText("Stats");     break;
                case 1: tab.setText("Career");    break;
                case 2: tab.setText("Transfers"); break;
                case 3: tab.setText("Trophies");  break;
            }
        }).attach();
    }

    /**
     * Static nested adapter that gets everything it needs through its constructor. Pages 0 and 1
     * take the full Player, and pages 2 and 3 take only the id.
     */
    static class PlayerTabAdapter extends FragmentStateAdapter {
        private final int playerId;
        private final Player player;

        PlayerTabAdapter(AppCompatActivity activity,
                         int playerId, Player player) {
            super(activity);
            this.playerId = playerId;
            this.player   = player;
        }

        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0: return StatsTab.newInstance(player);
                case 1: return CareerTab.newInstance(player);
                case 2: return TransfersTab.newInstance(playerId);
                case 3: return TrophiesTab.newInstance(playerId);
                default: return StatsTab.newInstance(player);
            }
        }

        @Override public int getItemCount() { return 4; }
    }

    // ════════════════════════════════════════
    // STATS TAB
    // ════════════════════════════════════════
    public static class StatsTab extends Fragment {
        /**
         * Bundle key for the JSON-encoded Player. CareerTab declares its own constant with the
         * same text.
         */
        private static final String ARG_PLAYER = "player_json";

        /**
         * Stores the Player as a Gson JSON string in the arguments, so the fragment can rebuild it
         * from the Bundle alone. The object's class needs no Parcelable or Serializable support.
         */
        public static StatsTab newInstance(Player player) {
            StatsTab f = new StatsTab();
            Bundle b = new Bundle();
            b.putString(ARG_PLAYER, new Gson().toJson(player));
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tab_player_stats, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // With no arguments there is nothing to decode, and the inflated layout stays as it
            // is.
            if (getArguments() == null) return;

            Player player = new Gson().fromJson(
                    getArguments().getString(ARG_PLAYER), Player.class);
            // Stops before any row is added when the decoded player or its statistics are missing
            // or empty. Only the first statistics entry is rendered below.
            if (player == null || player.statistics == null
                    || player.statistics.isEmpty()) return;

            Player.PlayerStats stats = player.statistics.get(0);
            LinearLayout container =
                    view.findViewById(R.id.container_player_stats);
            // Every row is appended to this LinearLayout in a fixed section order: club info,
            // games, goals, shots, passes, tackles and dribbles, cards, then penalties.
            if (container == null) return;

            // ── Club Info ──
            if (stats.team != null)
                bindInfoRow(container, "Club", stats.team.name);
            // The league name and season are joined with a single space into one info row.
            if (stats.league != null)
                bindInfoRow(container, "League",
                        stats.league.name + " " + stats.league.season);

            // Dividers between sections are added whether or not the section above produced rows,
            // so a missing section can leave two dividers in a row.
            addDivider(container);

            // ── Games ──
            if (stats.games != null) {
                Player.Games g = stats.games;
                // A null count shows as "0" with an empty bar. The bar's full length is 40, and
                // bindStatRow clamps larger values to a full bar.
                bindStatRow(container, "Appearances",
                        String.valueOf(g.appearances != null ? g.appearances : 0),
                        R.color.primary_green, 40,
                        g.appearances != null ? g.appearances : 0);
                bindStatRow(container, "Lineups",
                        String.valueOf(g.lineups != null ? g.lineups : 0),
                        R.color.primary_green, 40,
                        g.lineups != null ? g.lineups : 0);
                // Minutes are divided by 10 and capped at 100 for the bar, while the label shows
                // the raw count. For example, 730 minutes fill 73 of 100, and 2450 minutes give
                // 245, capped at 100 for a full bar.
                bindStatRow(container, "Minutes",
                        String.valueOf(g.minutes != null ? g.minutes : 0),
                        R.color.accent_blue, 100,
                        Math.min(g.minutes != null ? g.minutes / 10 : 0, 100));

                // The rating is a String and gets its own row type, which parses it to pick a
                // colour.
                if (g.rating != null) {
                    addRatingRow(container, g.rating);
                }
            }

            addDivider(container);

            // ── Goals ──
            if (stats.goals != null) {
                Player.GoalsStats g = stats.goals;
                bindStatRow(container, "Goals",
                        String.valueOf(g.total != null ? g.total : 0),
                        R.color.primary_green, 30,
                        g.total != null ? g.total : 0);
                bindStatRow(container, "Assists",
                        String.valueOf(g.assists != null ? g.assists : 0),
                        R.color.accent_blue, 20,
                        g.assists != null ? g.assists : 0);
                // The saves row appears only when the value is present, unlike goals and assists,
                // which always show and default to 0.
                if (g.saves != null)
                    bindStatRow(container, "Saves", String.valueOf(g.saves),
                            R.color.accent_gold, 100, g.saves);
            }

            addDivider(container);

            // ── Shots ──
            if (stats.shots != null) {
                Player.Shots s = stats.shots;
                bindStatRow(container, "Shots Total",
                        String.valueOf(s.total != null ? s.total : 0),
                        R.color.accent_gold, 60,
                        s.total != null ? s.total : 0);
                bindStatRow(container, "Shots on Target",
                        String.valueOf(s.on != null ? s.on : 0),
                        R.color.accent_gold, 40,
                        s.on != null ? s.on : 0);
            }

            addDivider(container);

            // ── Passes ──
            if (stats.passes != null) {
                Player.Passes p = stats.passes;
                // Passes use the same divide-by-10 scaling as minutes. For example, 640 passes
                // fill 64 of 100.
                bindStatRow(container, "Passes",
                        String.valueOf(p.total != null ? p.total : 0),
                        R.color.accent_blue, 100,
                        Math.min(p.total != null ? p.total / 10 : 0, 100));
                bindStatRow(container, "Key Passes",
                        String.valueOf(p.key != null ? p.key : 0),
                        R.color.accent_blue, 30,
                        p.key != null ? p.key : 0);
                // The accuracy value is both the label, with "%" appended, and the bar progress
                // out of 100. For example, 85 shows "85%" with the bar at 85.
                if (p.accuracy != null)
                    bindStatRow(container, "Pass Accuracy",
                            p.accuracy + "%", R.color.accent_blue, 100,
                            p.accuracy);
            }

            addDivider(container);

            // ── Tackles & Dribbles ──
            if (stats.tackles != null) {
                Player.Tackles t = stats.tackles;
                bindStatRow(container, "Tackles",
                        String.valueOf(t.total != null ? t.total : 0),
                        R.color.draw_yellow, 50,
                        t.total != null ? t.total : 0);
                bindStatRow(container, "Interceptions",
                        String.valueOf(t.interceptions != null
                                ? t.interceptions : 0),
                        R.color.draw_yellow, 30,
                        t.interceptions != null ? t.interceptions : 0);
            }
            // Dribbles are checked on their own, so they can appear even when tackles are null,
            // under the same divider.
            if (stats.dribbles != null) {
                Player.Dribbles d = stats.dribbles;
                bindStatRow(container, "Dribbles",
                        String.valueOf(d.success != null ? d.success : 0),
                        R.color.primary_green, 30,
                        d.success != null ? d.success : 0);
            }

            addDivider(container);

            // ── Cards ──
            if (stats.cards != null) {
                Player.Cards c = stats.cards;
                // Unlike the other counts, the card values go to the label and the bar without a
                // null fallback.
                bindStatRow(container, "Yellow Cards",
                        String.valueOf(c.yellow), R.color.draw_yellow, 10, c.yellow);
                bindStatRow(container, "Red Cards",
                        String.valueOf(c.red), R.color.live_red, 5, c.red);
            }

            // ── Penalty ──
            if (stats.penalty != null) {
                // Only this section adds its divider inside its own check, so no divider follows
                // the cards section when penalty data is absent.
                addDivider(container);
                Player.PenaltyStats pen = stats.penalty;
                bindStatRow(container, "Penalties Scored",
                        String.valueOf(pen.scored != null ? pen.scored : 0),
                        R.color.primary_green, 10,
                        pen.scored != null ? pen.scored : 0);
                bindStatRow(container, "Penalties Missed",
                        String.valueOf(pen.missed != null ? pen.missed : 0),
                        R.color.live_red, 5,
                        pen.missed != null ? pen.missed : 0);
            }
        }

        /**
         * Inflates with attachToRoot false and then adds the row, so the parent's layout params
         * apply and rows stack in call order.
         */
        private void bindInfoRow(LinearLayout parent, String label, String value) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player_info_row, parent, false);
            TextView tvL = row.findViewById(R.id.tv_info_label);
            TextView tvV = row.findViewById(R.id.tv_info_value);
            if (tvL != null) tvL.setText(label);
            if (tvV != null) tvV.setText(value);
            parent.addView(row);
        }

        /**
         * The label and bar share colorRes. setMax is given at least 1 so a zero maximum cannot
         * make an empty range, and progress is capped at max. For example, 35 goals against a
         * maximum of 30 show "35" with a full bar.
         */
        private void bindStatRow(LinearLayout parent, String label, String value,
                                 int colorRes, int max, int progress) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player_stat_row, parent, false);
            TextView tvLabel = row.findViewById(R.id.tv_pstat_label);
            TextView tvValue = row.findViewById(R.id.tv_pstat_value);
            ProgressBar pb = row.findViewById(R.id.pb_pstat);

            if (tvLabel != null) tvLabel.setText(label);
            if (tvValue != null) {
                tvValue.setText(value);
                tvValue.setTextColor(parent.getContext().getColor(colorRes));
            }
            if (pb != null) {
                pb.setMax(Math.max(max, 1));
                pb.setProgress(Math.min(progress, max));
                pb.setProgressTintList(ColorStateList
                        .valueOf(parent.getContext().getColor(colorRes)));
            }
            parent.addView(row);
        }

        /**
         * The raw rating text is always shown. The colour and bar are applied only if the text
         * parses as a double: at least 7.5 gives the first colour, at least 6.5 the second, and
         * anything lower the third.
         */
        private void addRatingRow(LinearLayout parent, String rating) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_player_rating_row, parent, false);
            TextView tvVal = row.findViewById(R.id.tv_rating_value);
            ProgressBar pb = row.findViewById(R.id.pb_rating);

            if (tvVal != null) {
                tvVal.setText(rating);
                try {
                    double r = Double.parseDouble(rating);
                    int color = r >= 7.5 ? 0xFF00C853
                            : r >= 6.5 ? 0xFFFFB300 : 0xFF8A9BB5;
                    tvVal.setTextColor(color);
                    if (pb != null) {
                        pb.setMax(10);
                        // The cast truncates toward zero on a 0–10 bar, so 7.83 shows 7 of 10.
                        // Text that cannot be parsed leaves the bar and colour at their layout
                        // defaults.
                        pb.setProgress((int) r);
                        pb.setProgressTintList(
                                ColorStateList
                                        .valueOf(color));
                    }
                } catch (Exception ignored) {}
            }
            parent.addView(row);
        }

        private void addDivider(LinearLayout container) {
            // The divider is a plain View built in code. Its height of 1 and its top and bottom
            // margins of 8 are raw pixels, not dp, so its thickness varies with screen density.
            View divider = new View(container.getContext());
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(0, 8, 0, 8);
            divider.setLayoutParams(lp);
            divider.setBackgroundColor(0xFF1E2D40);
            container.addView(divider);
        }
    }

    // ════════════════════════════════════════
    // CAREER TAB
    // ════════════════════════════════════════
    public static class CareerTab extends Fragment {
        /**
         * Same Bundle key text as StatsTab's, so both tabs receive the Player in the same JSON
         * form.
         */
        private static final String ARG_PLAYER = "player_json";

        /**
         * Serializes the whole Player into the arguments the same way StatsTab does, so the career
         * list can be rebuilt from the Bundle.
         */
        public static CareerTab newInstance(Player player) {
            CareerTab f = new CareerTab();
            Bundle b = new Bundle();
            b.putString(ARG_PLAYER, new Gson().toJson(player));
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tab_player_career, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (getArguments() == null) return;

            Player player = new Gson().fromJson(
                    getArguments().getString(ARG_PLAYER), Player.class);
            // An empty statistics list passes this check and simply produces no rows.
            if (player == null || player.statistics == null) return;

            LinearLayout container =
                    view.findViewById(R.id.container_career);
            if (container == null) return;

            // Adds one row per statistics entry in list order. Entries without a league are
            // skipped entirely, because season and league text need it.
            for (Player.PlayerStats stats : player.statistics) {
                if (stats.league == null) continue;

                View row = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_career_row, container, false);

                ImageView ivLogo = row.findViewById(R.id.iv_career_team_logo);
                TextView tvTeam = row.findViewById(R.id.tv_career_team);
                TextView tvLeague = row.findViewById(R.id.tv_career_league);
                TextView tvSeason = row.findViewById(R.id.tv_career_season);
                TextView tvApps = row.findViewById(R.id.tv_career_apps);
                TextView tvGoals = row.findViewById(R.id.tv_career_goals);
                TextView tvAssists = row.findViewById(R.id.tv_career_assists);
                TextView tvRating = row.findViewById(R.id.tv_career_rating);

                // Without a team, the row keeps its layout defaults for the team name and logo,
                // while the league and season still fill in.
                if (stats.team != null) {
                    if (tvTeam != null) tvTeam.setText(stats.team.name);
                    if (ivLogo != null) {
                        Glide.with(this)
                                .load(stats.team.logo)
                                .placeholder(R.drawable.ic_team_placeholder)
                                .into(ivLogo);
                    }
                }
                if (tvLeague != null)
                    tvLeague.setText(stats.league.name);
                if (tvSeason != null)
                    tvSeason.setText(String.valueOf(stats.league.season));
                // Apps, goals and assists each default to 0 when the count is null, but stay at
                // the layout default when the whole games or goals block is null.
                if (tvApps != null && stats.games != null)
                    tvApps.setText(String.valueOf(
                            stats.games.appearances != null
                                    ? stats.games.appearances : 0));
                if (tvGoals != null && stats.goals != null)
                    tvGoals.setText(String.valueOf(
                            stats.goals.total != null
                                    ? stats.goals.total : 0));
                if (tvAssists != null && stats.goals != null)
                    tvAssists.setText(String.valueOf(
                            stats.goals.assists != null
                                    ? stats.goals.assists : 0));
                if (tvRating != null && stats.games != null
                        && stats.games.rating != null) {
                    // The shown rating is cut to its first four characters, while the colour uses
                    // the full parsed value. For example, "7.123456" displays as "7.12", and a
                    // shorter string is kept whole.
                    tvRating.setText(stats.games.rating.substring(
                            0, Math.min(4, stats.games.rating.length())));
                    try {
                        double r = Double.parseDouble(stats.games.rating);
                        // Uses the same thresholds and colours as StatsTab.addRatingRow. A value
                        // that cannot be parsed keeps the default text colour.
                        tvRating.setTextColor(r >= 7.5 ? 0xFF00C853
                                : r >= 6.5 ? 0xFFFFB300 : 0xFF8A9BB5);
                    } catch (Exception ignored) {}
                }

                container.addView(row);
            }
        }
    }

    // ════════════════════════════════════════
    // TRANSFERS TAB
    // ════════════════════════════════════════
    public static class TransfersTab extends Fragment {
        /**
         * Only the numeric id is passed, since this tab fetches its own data.
         */
        private static final String ARG_ID = "player_id";

        public static TransfersTab newInstance(int playerId) {
            TransfersTab f = new TransfersTab();
            Bundle b = new Bundle();
            b.putInt(ARG_ID, playerId);
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tab_player_transfers, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A missing Bundle gives -1, which stops setup before any request is made. An id that
            // was never stored reads as 0 and does not match -1.
            int playerId = getArguments() != null
                    ? getArguments().getInt(ARG_ID) : -1;
            if (playerId == -1) return;

            LinearLayout container =
                    view.findViewById(R.id.container_transfers);
            ShimmerFrameLayout shimmer =
                    view.findViewById(R.id.shimmer_player_transfers);
            TextView tvNo =
                    view.findViewById(R.id.tv_no_player_transfers);

            // A new request is sent each time this view is created, for example when the pager
            // recreates the page after it leaves the offscreen range.
            ApiClient.getApiService(getContext())
                    .getTransfersByPlayer(playerId)
                    .enqueue(new Callback<TransfersResponse>() {
                        @Override
                        public void onResponse(Call<TransfersResponse> call,
                                               Response<TransfersResponse> response) {
                            // isAdded guards against a response arriving after the fragment is
                            // detached. The captured views belong to the view created above.
                            if (!isAdded()) return;
                            if (shimmer != null) {
                                shimmer.stopShimmer();
                                shimmer.setVisibility(View.GONE);
                            }
                            // Rows are built before the container is made visible. The container
                            // appears even if every entry is later skipped, while an empty or
                            // unsuccessful response shows the "no transfers" text instead.
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {
                                buildTransferRows(container,
                                        response.body().response);
                                if (container != null)
                                    container.setVisibility(View.VISIBLE);
                            } else {
                                if (tvNo != null)
                                    tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override
                        public void onFailure(Call<TransfersResponse> call,
                                              Throwable t) {
                            // On failure, the shimmer is swapped for the "no transfers" text and
                            // no rows are built.
                            if (!isAdded()) return;
                            if (shimmer != null) {
                                shimmer.stopShimmer();
                                shimmer.setVisibility(View.GONE);
                            }
                            if (tvNo != null)
                                tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Clears earlier rows so a repeated call does not duplicate them. The entries are typed
         * Object, so each one is turned into a Gson JsonObject tree and read by key name.
         */
        private void buildTransferRows(LinearLayout container, List<Object> list) {
            if (container == null) return;
            container.removeAllViews();
            Gson gson = new Gson();

            for (Object obj : list) {
                try {
                    JsonObject json = gson.toJsonTree(obj).getAsJsonObject();
                    // Entries without a "transfers" key are skipped. A malformed transfer is
                    // dropped by the catch inside the loop and a malformed entry by the one below,
                    // so the other transfers still render.
                    if (!json.has("transfers")) continue;
                    JsonArray transfers = json.getAsJsonArray("transfers");

                    // Walk the array from last to first
                    for (int i = transfers.size() - 1; i >= 0; i--) {
                        try {
                            // A transfer that is not a JSON object throws here and is skipped by
                            // the inner catch.
                            JsonObject t = transfers.get(i).getAsJsonObject();

                            View row = LayoutInflater.from(container.getContext())
                                    .inflate(R.layout.item_player_transfer_row,
                                            container, false);

                            TextView tvDate = row.findViewById(R.id.tv_pt_date);
                            TextView tvFrom = row.findViewById(R.id.tv_pt_from);
                            TextView tvTo = row.findViewById(R.id.tv_pt_to);
                            TextView tvType = row.findViewById(R.id.tv_pt_type);
                            TextView tvFee = row.findViewById(R.id.tv_pt_fee);
                            ImageView ivFrom = row.findViewById(R.id.iv_pt_from_logo);
                            ImageView ivTo = row.findViewById(R.id.iv_pt_to_logo);

                            // Date
                            if (tvDate != null && t.has("date"))
                                tvDate.setText(formatDate(t.get("date").getAsString()));

                            // Teams
                            if (t.has("teams")) {
                                // A missing "out" or "in" side, or a JSON null there, leaves that
                                // side's name and logo at the layout default.
                                JsonObject teams = t.getAsJsonObject("teams");

                                // FROM team
                                if (teams.has("out") && !teams.get("out").isJsonNull()) {
                                    JsonObject outTeam = teams.getAsJsonObject("out");
                                    if (tvFrom != null)
                                        tvFrom.setText(outTeam.get("name").getAsString());
                                    if (ivFrom != null)
                                        Glide.with(container.getContext())
                                                .load(outTeam.get("logo").getAsString())
                                                .placeholder(R.drawable.ic_team_placeholder)
                                                .into(ivFrom);
                                }

                                // TO team
                                if (teams.has("in") && !teams.get("in").isJsonNull()) {
                                    JsonObject inTeam = teams.getAsJsonObject("in");
                                    if (tvTo != null)
                                        tvTo.setText(inTeam.get("name").getAsString());
                                    if (ivTo != null)
                                        Glide.with(container.getContext())
                                                .load(inTeam.get("logo").getAsString())
                                                .placeholder(R.drawable.ic_team_placeholder)
                                                .into(ivTo);
                                }
                            }

                            // Type
                            if (tvType != null && t.has("type"))
                                tvType.setText(t.get("type").getAsString());

                            // Fee
                            if (tvFee != null && t.has("fee")
                                    && !t.get("fee").isJsonNull())
                                tvFee.setText(t.get("fee").getAsString());

                            // The row is added only after every field above has been read, so a
                            // transfer that fails partway never shows as a half-filled row.
                            container.addView(row);
                        } catch (Exception ignored) {}
                    }
                } catch (Exception ignored) {}
            }
        }
        /**
         * Turns "yyyy-MM-dd" text into an abbreviated month and four-digit year, with the month
         * name in the device's default locale. Any text that cannot be parsed is returned
         * unchanged.
         */
        private String formatDate(String raw) {
            try {
                SimpleDateFormat in =
                        new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                SimpleDateFormat out =
                        new SimpleDateFormat("MMM yyyy", Locale.getDefault());
                return out.format(in.parse(raw));
            } catch (Exception e) { return raw; }
        }
    }

    // ════════════════════════════════════════
    // TROPHIES TAB
    // ════════════════════════════════════════
    public static class TrophiesTab extends Fragment {
        /**
         * Only the numeric id is passed, since this tab fetches its own data.
         */
        private static final String ARG_ID = "player_id";

        public static TrophiesTab newInstance(int playerId) {
            TrophiesTab f = new TrophiesTab();
            Bundle b = new Bundle();
            b.putInt(ARG_ID, playerId);
            f.setArguments(b);
            return f;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.tab_player_trophies, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view,
                                  @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // A missing Bundle gives -1, which stops setup before the trophies request is sent.
            int playerId = getArguments() != null
                    ? getArguments().getInt(ARG_ID) : -1;
            if (playerId == -1) return;

            LinearLayout container =
                    view.findViewById(R.id.container_trophies);
            ShimmerFrameLayout shimmer =
                    view.findViewById(R.id.shimmer_trophies);
            TextView tvNo =
                    view.findViewById(R.id.tv_no_trophies);

            // Uses the same request lifecycle as TransfersTab: shimmer until the callback, then
            // either rows with a visible container or the "no trophies" text.
            ApiClient.getApiService(getContext())
                    .getTrophiesByPlayer(playerId)
                    .enqueue(new Callback<TrophiesResponse>() {
                        @Override
                        public void onResponse(Call<TrophiesResponse> call,
                                               Response<TrophiesResponse> response) {
                            // isAdded keeps the callback from touching views after the fragment is
                            // detached.
                            if (!isAdded()) return;
                            if (shimmer != null) {
                                shimmer.stopShimmer();
                                shimmer.setVisibility(View.GONE);
                            }
                            if (response.isSuccessful() && response.body() != null
                                    && response.body().response != null
                                    && !response.body().response.isEmpty()) {
                                // Rows are built before the container is shown. A non-empty list
                                // whose entries all fail to read still makes the empty container
                                // visible.
                                buildTrophyRows(container,
                                        response.body().response);
                                if (container != null)
                                    container.setVisibility(View.VISIBLE);
                            } else {
                                if (tvNo != null)
                                    tvNo.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override
                        public void onFailure(Call<TrophiesResponse> call,
                                              Throwable t) {
                            // On failure, the shimmer is swapped for the "no trophies" text and no
                            // rows are built.
                            if (!isAdded()) return;
                            if (shimmer != null) {
                                shimmer.stopShimmer();
                                shimmer.setVisibility(View.GONE);
                            }
                            if (tvNo != null)
                                tvNo.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Clears the container, then adds one row per entry in response order, each read as a flat
         * JsonObject. A missing key leaves that field at its layout default, but a key whose value
         * is JSON null makes getAsString throw, and the entry is dropped.
         */
        private void buildTrophyRows(LinearLayout container, List<Object> list) {
            if (container == null) return;
            container.removeAllViews();
            Gson gson = new Gson();

            for (Object obj : list) {
                try {
                    JsonObject json = gson.toJsonTree(obj).getAsJsonObject();

                    View row = LayoutInflater.from(container.getContext())
                            .inflate(R.layout.item_trophy_row, container, false);

                    TextView tvLeague =
                            row.findViewById(R.id.tv_trophy_league);
                    TextView tvCountry =
                            row.findViewById(R.id.tv_trophy_country);
                    TextView tvSeason =
                            row.findViewById(R.id.tv_trophy_season);
                    TextView tvPlace =
                            row.findViewById(R.id.tv_trophy_place);
                    TextView tvEmoji =
                            row.findViewById(R.id.tv_trophy_emoji);

                    if (tvLeague != null && json.has("league"))
                        tvLeague.setText(json.get("league").getAsString());
                    if (tvCountry != null && json.has("country"))
                        tvCountry.setText(json.get("country").getAsString());
                    if (tvSeason != null && json.has("season"))
                        tvSeason.setText(json.get("season").getAsString());
                    if (tvPlace != null && json.has("place")) {
                        // The emoji comes from exact, case-sensitive matches: "Winner" and
                        // "Runner-up" each get their own symbol, and any other place gets a third.
                        String place = json.get("place").getAsString();
                        tvPlace.setText(place);
                        if (tvEmoji != null)
                            tvEmoji.setText("Winner".equals(place) ? "🏆"
                                    : "Runner-up".equals(place) ? "🥈" : "🎖️");
                    }

                    // The row is added only after every field has been read without error, so a
                    // failing entry leaves no partial row.
                    container.addView(row);
                } catch (Exception ignored) {}
            }
        }
    }
}
