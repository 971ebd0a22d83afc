/*
 * Holds typed references to the views of the favorites screen so callers reach them without
 * repeated lookups. A caller gets an instance from one of the inflate methods, which inflate the
 * layout and hand the new view tree to bind, or by calling bind directly on a tree it already has.
 * bind looks up each required child by id in a fixed order, stops at the first one that is absent,
 * and throws with that id's resource name. Only when every lookup succeeds does it call the
 * private constructor, which stores each reference in a final field.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The root of the tree is a SwipeRefreshLayout and every other field points into that tree; an
 * instance holds no state beyond these references, and none of them change after construction.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
    /**
     * Same object as swipeRefreshFavorites; it is kept private and exposed through getRoot, which
     * returns the top view of the tree.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    /**
     * Declared as LinearLayout, but bind assigns whatever view carries the id without checking its
     * class, so a layout that gives this id to another widget type fails with a ClassCastException
     * at the assignment rather than with the missing-view message.
     */
    @NonNull
    public final LinearLayout containerStandingsRows;

    @NonNull
    public final ImageView ivContentIcon;

    @NonNull
    public final LinearLayout layoutContentSection;

    @NonNull
    public final LinearLayout layoutEmptyFavorites;

    @NonNull
    public final LinearLayout layoutNoFavLeagues;

    @NonNull
    public final LinearLayout layoutNoFavPlayers;

    @NonNull
    public final LinearLayout layoutNoFavTeams;

    @NonNull
    public final LinearLayout layoutNoRecent;

    @NonNull
    public final LinearLayout layoutNoUpcoming;

    @NonNull
    public final LinearLayout layoutPlayerStatsSection;

    @NonNull
    public final LinearLayout layoutStandingsSection;

    @NonNull
    public final RecyclerView rvFavLeagues;

    @NonNull
    public final RecyclerView rvFavPlayers;

    @NonNull
    public final RecyclerView rvFavTeams;

    @NonNull
    public final RecyclerView rvRecentResults;

    @NonNull
    public final RecyclerView rvUpcomingFixtures;

    @NonNull
    public final ShimmerFrameLayout shimmerContent;

    @NonNull
    public final ShimmerFrameLayout shimmerFavTeams;

    /**
     * Not found by id: bind fills it with the root view itself, so this field and getRoot return
     * the same SwipeRefreshLayout.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshFavorites;

    @NonNull
    public final TextView tvContentSubtitle;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvPstatApps;

    @NonNull
    public final TextView tvPstatAssists;

    @NonNull
    public final TextView tvPstatGoals;

    @NonNull
    public final TextView tvPstatPosition;

    @NonNull
    public final TextView tvPstatRating;

    @NonNull
    public final TextView tvPstatTeam;

    @NonNull
    public final TextView tvRecentHeader;

    @NonNull
    public final TextView tvStandingsHeader;

    @NonNull
    public final TextView tvUpcomingHeader;

    /**
     * Private, so instances come only from bind, where every argument has already been checked for
     * null. The argument order must match the call in bind exactly, because many neighbouring
     * parameters share a type and a swap would still compile.
     */
    private FragmentFavoritesBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout containerStandingsRows, @NonNull ImageView ivContentIcon,
            @NonNull LinearLayout layoutContentSection, @NonNull LinearLayout layoutEmptyFavorites,
            @NonNull LinearLayout layoutNoFavLeagues, @NonNull LinearLayout layoutNoFavPlayers,
            @NonNull LinearLayout layoutNoFavTeams, @NonNull LinearLayout layoutNoRecent,
            @NonNull LinearLayout layoutNoUpcoming, @NonNull LinearLayout layoutPlayerStatsSection,
            @NonNull LinearLayout layoutStandingsSection, @NonNull RecyclerView rvFavLeagues,
            @NonNull RecyclerView rvFavPlayers, @NonNull RecyclerView rvFavTeams,
            @NonNull RecyclerView rvRecentResults, @NonNull RecyclerView rvUpcomingFixtures,
            @NonNull ShimmerFrameLayout shimmerContent, @NonNull ShimmerFrameLayout shimmerFavTeams,
            @NonNull SwipeRefreshLayout swipeRefreshFavorites, @NonNull TextView tvContentSubtitle,
            @NonNull TextView tvContentTitle, @NonNull TextView tvPstatApps,
            @NonNull TextView tvPstatAssists, @NonNull TextView tvPstatGoals,
            @NonNull TextView tvPstatPosition, @NonNull TextView tvPstatRating,
            @NonNull TextView tvPstatTeam, @NonNull TextView tvRecentHeader,
            @NonNull TextView tvStandingsHeader, @NonNull TextView tvUpcomingHeader) {
        this.rootView = rootView;
        this.containerStandingsRows = containerStandingsRows;
        this.ivContentIcon = ivContentIcon;
        this.layoutContentSection = layoutContentSection;
        this.layoutEmptyFavorites = layoutEmptyFavorites;
        this.layoutNoFavLeagues = layoutNoFavLeagues;
        this.layoutNoFavPlayers = layoutNoFavPlayers;
        this.layoutNoFavTeams = layoutNoFavTeams;
        this.layoutNoRecent = layoutNoRecent;
        this.layoutNoUpcoming = layoutNoUpcoming;
        this.layoutPlayerStatsSection = layoutPlayerStatsSection;
        this.layoutStandingsSection = layoutStandingsSection;
        this.rvFavLeagues = rvFavLeagues;
        this.rvFavPlayers = rvFavPlayers;
        this.rvFavTeams = rvFavTeams;
        this.rvRecentResults = rvRecentResults;
        this.rvUpcomingFixtures = rvUpcomingFixtures;
        this.shimmerContent = shimmerContent;
        this.shimmerFavTeams = shimmerFavTeams;
        this.swipeRefreshFavorites = swipeRefreshFavorites;
        this.tvContentSubtitle = tvContentSubtitle;
        this.tvContentTitle = tvContentTitle;
        this.tvPstatApps = tvPstatApps;
        this.tvPstatAssists = tvPstatAssists;
        this.tvPstatGoals = tvPstatGoals;
        this.tvPstatPosition = tvPstatPosition;
        this.tvPstatRating = tvPstatRating;
        this.tvPstatTeam = tvPstatTeam;
        this.tvRecentHeader = tvRecentHeader;
        this.tvStandingsHeader = tvStandingsHeader;
        this.tvUpcomingHeader = tvUpcomingHeader;
    }

    /**
     * Returns the top view typed as SwipeRefreshLayout rather than View, so refresh methods can be
     * called on it without a cast.
     */
    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; equivalent to calling the three-argument form
     * with null and false.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise and a null parent would throw NullPointerException.
     */
    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false while still supplying parent, so the inflater returns the new root rather
        // than parent and the parent can still supply layout params for it. Attaching, if
        // requested, is done by addView below so that bind always receives the inflated root.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the top of a tree with these ids and must be a SwipeRefreshLayout; that
     * type is checked only by the casts further down, which throw ClassCastException if it is
     * anything else.
     */
    @NonNull
    public static FragmentFavoritesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step writes id before its lookup, so a break leaves id naming exactly the view that
        // failed; swapping the two lines would report the previously found view instead.
        missingId: {
            id = R.id.container_standings_rows;
            // findChildViewById searches the views below rootView and returns null when none
            // carries the id.
            LinearLayout containerStandingsRows = ViewBindings.findChildViewById(rootView, id);
            if (containerStandingsRows == null) {
                break missingId;
            }

            id = R.id.iv_content_icon;
            ImageView ivContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivContentIcon == null) {
                break missingId;
            }

            id = R.id.layout_content_section;
            LinearLayout layoutContentSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutContentSection == null) {
                break missingId;
            }

            id = R.id.layout_empty_favorites;
            LinearLayout layoutEmptyFavorites = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyFavorites == null) {
                break missingId;
            }

            id = R.id.layout_no_fav_leagues;
            LinearLayout layoutNoFavLeagues = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFavLeagues == null) {
                break missingId;
            }

            id = R.id.layout_no_fav_players;
            LinearLayout layoutNoFavPlayers = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFavPlayers == null) {
                break missingId;
            }

            id = R.id.layout_no_fav_teams;
            LinearLayout layoutNoFavTeams = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoFavTeams == null) {
                break missingId;
            }

            id = R.id.layout_no_recent;
            LinearLayout layoutNoRecent = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoRecent == null) {
                break missingId;
            }

            id = R.id.layout_no_upcoming;
            LinearLayout layoutNoUpcoming = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoUpcoming == null) {
                break missingId;
            }

            id = R.id.layout_player_stats_section;
            LinearLayout layoutPlayerStatsSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayerStatsSection == null) {
                break missingId;
            }

            id = R.id.layout_standings_section;
            LinearLayout layoutStandingsSection = ViewBindings.findChildViewById(rootView, id);
            if (layoutStandingsSection == null) {
                break missingId;
            }

            id = R.id.rv_fav_leagues;
            RecyclerView rvFavLeagues = ViewBindings.findChildViewById(rootView, id);
            if (rvFavLeagues == null) {
                break missingId;
            }

            id = R.id.rv_fav_players;
            RecyclerView rvFavPlayers = ViewBindings.findChildViewById(rootView, id);
            if (rvFavPlayers == null) {
                break missingId;
            }

            id = R.id.rv_fav_teams;
            RecyclerView rvFavTeams = ViewBindings.findChildViewById(rootView, id);
            if (rvFavTeams == null) {
                break missingId;
            }

            id = R.id.rv_recent_results;
            RecyclerView rvRecentResults = ViewBindings.findChildViewById(rootView, id);
            if (rvRecentResults == null) {
                break missingId;
            }

            id = R.id.rv_upcoming_fixtures;
            RecyclerView rvUpcomingFixtures = ViewBindings.findChildViewById(rootView, id);
            if (rvUpcomingFixtures == null) {
                break missingId;
            }

            id = R.id.shimmer_content;
            ShimmerFrameLayout shimmerContent = ViewBindings.findChildViewById(rootView, id);
            if (shimmerContent == null) {
                break missingId;
            }

            id = R.id.shimmer_fav_teams;
            ShimmerFrameLayout shimmerFavTeams = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFavTeams == null) {
                break missingId;
            }

            // The root carries this id itself, so it is taken by cast instead of a lookup. id is
            // not updated here, and a root of another type throws ClassCastException instead of
            // the missing-view exception.
            SwipeRefreshLayout swipeRefreshFavorites = (SwipeRefreshLayout) rootView;

            id = R.id.tv_content_subtitle;
            TextView tvContentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_pstat_apps;
            TextView tvPstatApps = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatApps == null) {
                break missingId;
            }

            id = R.id.tv_pstat_assists;
            TextView tvPstatAssists = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatAssists == null) {
                break missingId;
            }

            id = R.id.tv_pstat_goals;
            TextView tvPstatGoals = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatGoals == null) {
                break missingId;
            }

            id = R.id.tv_pstat_position;
            TextView tvPstatPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatPosition == null) {
                break missingId;
            }

            id = R.id.tv_pstat_rating;
            TextView tvPstatRating = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatRating == null) {
                break missingId;
            }

            id = R.id.tv_pstat_team;
            TextView tvPstatTeam = ViewBindings.findChildViewById(rootView, id);
            if (tvPstatTeam == null) {
                break missingId;
            }

            id = R.id.tv_recent_header;
            TextView tvRecentHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentHeader == null) {
                break missingId;
            }

            id = R.id.tv_standings_header;
            TextView tvStandingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvStandingsHeader == null) {
                break missingId;
            }

            id = R.id.tv_upcoming_header;
            TextView tvUpcomingHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvUpcomingHeader == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view, so all constructor
            // arguments meet their NonNull annotations.
            return new FragmentFavoritesBinding((SwipeRefreshLayout) rootView, containerStandingsRows,
                    ivContentIcon, layoutContentSection, layoutEmptyFavorites, layoutNoFavLeagues,
                    layoutNoFavPlayers, layoutNoFavTeams, layoutNoRecent, layoutNoUpcoming,
                    layoutPlayerStatsSection, layoutStandingsSection, rvFavLeagues, rvFavPlayers, rvFavTeams,
                    rvRecentResults, rvUpcomingFixtures, shimmerContent, shimmerFavTeams,
                    swipeRefreshFavorites, tvContentSubtitle, tvContentTitle, tvPstatApps, tvPstatAssists,
                    tvPstatGoals, tvPstatPosition, tvPstatRating, tvPstatTeam, tvRecentHeader,
                    tvStandingsHeader, tvUpcomingHeader);
        }
        // id still holds the value of the failed lookup; for example, if tv_pstat_goals were
        // absent the lookups before it succeeded, and the name would take the form
        // package:id/tv_pstat_goals.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so it propagates out of bind and inflate to whichever caller first builds the
        // binding, with the message naming the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
