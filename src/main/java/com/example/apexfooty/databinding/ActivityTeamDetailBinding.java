/*
 * Binds the team detail layout R.layout.activity_team_detail, whose root is handled as a
 * CoordinatorLayout, to an object that exposes 27 views found under that root as final typed
 * fields. Inflation and binding take two stages: the inflate methods produce the view tree and
 * attach it only on request, then bind resolves every child in a fixed order before calling the
 * private constructor. The fields are images, containers, lists, shimmer layouts, a toolbar and
 * text views. Nothing here fills them, shows or hides them, or listens to them, so the screen's
 * content and state belong to whoever uses the binding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds view references only; it has no listeners or data of its own.
 */
public final class ActivityTeamDetailBinding implements ViewBinding {
  /**
   * The view bind received, narrowed to CoordinatorLayout so getRoot can return that type without
   * a cast at the call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and the 26 after it are assigned once in the constructor and never change. Keeping
   * a binding alive therefore keeps the whole view tree it points into reachable.
   */
  @NonNull
  public final ImageView ivFavToggle;

  @NonNull
  public final ImageView ivTeamDetailLogo;

  @NonNull
  public final ImageView ivVenueImage;

  @NonNull
  public final LinearLayout layoutHeaderContent;

  @NonNull
  public final LinearLayout layoutNoSquad;

  @NonNull
  public final LinearLayout layoutNoTeamRecent;

  @NonNull
  public final LinearLayout layoutNoTeamUpcoming;

  @NonNull
  public final RecyclerView rvTeamRecent;

  @NonNull
  public final RecyclerView rvTeamSquad;

  @NonNull
  public final RecyclerView rvTeamUpcoming;

  @NonNull
  public final ShimmerFrameLayout shimmerTeamFixtures;

  @NonNull
  public final ShimmerFrameLayout shimmerTeamHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerTeamSquad;

  @NonNull
  public final Toolbar toolbarTeam;

  @NonNull
  public final TextView tvStatDraws;

  @NonNull
  public final TextView tvStatForm;

  @NonNull
  public final TextView tvStatGoalsAgainst;

  @NonNull
  public final TextView tvStatGoalsFor;

  @NonNull
  public final TextView tvStatLosses;

  @NonNull
  public final TextView tvStatWins;

  @NonNull
  public final TextView tvTeamDetailCode;

  @NonNull
  public final TextView tvTeamDetailCountry;

  @NonNull
  public final TextView tvTeamDetailFounded;

  @NonNull
  public final TextView tvTeamDetailName;

  @NonNull
  public final TextView tvVenueCapacity;

  @NonNull
  public final TextView tvVenueCity;

  @NonNull
  public final TextView tvVenueName;

  /**
   * Parameters follow alphabetical field order, the same order bind looks views up in. The call at
   * the end of bind must list its arguments in this same order. Thirteen TextView parameters sit
   * side by side, so swapping two of them would still compile and would wire the wrong view to a
   * field.
   */
  private ActivityTeamDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivFavToggle, @NonNull ImageView ivTeamDetailLogo,
      @NonNull ImageView ivVenueImage, @NonNull LinearLayout layoutHeaderContent,
      @NonNull LinearLayout layoutNoSquad, @NonNull LinearLayout layoutNoTeamRecent,
      @NonNull LinearLayout layoutNoTeamUpcoming, @NonNull RecyclerView rvTeamRecent,
      @NonNull RecyclerView rvTeamSquad, @NonNull RecyclerView rvTeamUpcoming,
      @NonNull ShimmerFrameLayout shimmerTeamFixtures,
      @NonNull ShimmerFrameLayout shimmerTeamHeader,
      @NonNull ShimmerFrameLayout shimmerTeamSquad, @NonNull Toolbar toolbarTeam,
      @NonNull TextView tvStatDraws, @NonNull TextView tvStatForm,
      @NonNull TextView tvStatGoalsAgainst, @NonNull TextView tvStatGoalsFor,
      @NonNull TextView tvStatLosses, @NonNull TextView tvStatWins,
      @NonNull TextView tvTeamDetailCode, @NonNull TextView tvTeamDetailCountry,
      @NonNull TextView tvTeamDetailFounded, @NonNull TextView tvTeamDetailName,
      @NonNull TextView tvVenueCapacity, @NonNull TextView tvVenueCity,
      @NonNull TextView tvVenueName) {
    this.rootView = rootView;
    this.ivFavToggle = ivFavToggle;
    this.ivTeamDetailLogo = ivTeamDetailLogo;
    this.ivVenueImage = ivVenueImage;
    this.layoutHeaderContent = layoutHeaderContent;
    this.layoutNoSquad = layoutNoSquad;
    this.layoutNoTeamRecent = layoutNoTeamRecent;
    this.layoutNoTeamUpcoming = layoutNoTeamUpcoming;
    this.rvTeamRecent = rvTeamRecent;
    this.rvTeamSquad = rvTeamSquad;
    this.rvTeamUpcoming = rvTeamUpcoming;
    this.shimmerTeamFixtures = shimmerTeamFixtures;
    this.shimmerTeamHeader = shimmerTeamHeader;
    this.shimmerTeamSquad = shimmerTeamSquad;
    this.toolbarTeam = toolbarTeam;
    this.tvStatDraws = tvStatDraws;
    this.tvStatForm = tvStatForm;
    this.tvStatGoalsAgainst = tvStatGoalsAgainst;
    this.tvStatGoalsFor = tvStatGoalsFor;
    this.tvStatLosses = tvStatLosses;
    this.tvStatWins = tvStatWins;
    this.tvTeamDetailCode = tvTeamDetailCode;
    this.tvTeamDetailCountry = tvTeamDetailCountry;
    this.tvTeamDetailFounded = tvTeamDetailFounded;
    this.tvTeamDetailName = tvTeamDetailName;
    this.tvVenueCapacity = tvVenueCapacity;
    this.tvVenueCity = tvVenueCity;
    this.tvVenueName = tvVenueName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build the root's
    // layout parameters from that parent and still return the root itself. With true, the inflater
    // would return the parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The 27 lookups below run in field order, and the first null breaks out to the throw with id
    // still set. If both rv_team_squad and tv_venue_name are absent, for example, the message
    // names rv_team_squad; the second gap only shows up after the first is resolved.
    missingId: {
      id = R.id.iv_fav_toggle;
      ImageView ivFavToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivFavToggle == null) {
        break missingId;
      }

      id = R.id.iv_team_detail_logo;
      ImageView ivTeamDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_venue_image;
      ImageView ivVenueImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVenueImage == null) {
        break missingId;
      }

      id = R.id.layout_header_content;
      LinearLayout layoutHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderContent == null) {
        break missingId;
      }

      id = R.id.layout_no_squad;
      LinearLayout layoutNoSquad = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSquad == null) {
        break missingId;
      }

      id = R.id.layout_no_team_recent;
      LinearLayout layoutNoTeamRecent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTeamRecent == null) {
        break missingId;
      }

      id = R.id.layout_no_team_upcoming;
      LinearLayout layoutNoTeamUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoTeamUpcoming == null) {
        break missingId;
      }

      id = R.id.rv_team_recent;
      RecyclerView rvTeamRecent = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamRecent == null) {
        break missingId;
      }

      id = R.id.rv_team_squad;
      RecyclerView rvTeamSquad = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamSquad == null) {
        break missingId;
      }

      id = R.id.rv_team_upcoming;
      RecyclerView rvTeamUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamUpcoming == null) {
        break missingId;
      }

      id = R.id.shimmer_team_fixtures;
      ShimmerFrameLayout shimmerTeamFixtures = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTeamFixtures == null) {
        break missingId;
      }

      id = R.id.shimmer_team_header;
      ShimmerFrameLayout shimmerTeamHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTeamHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_team_squad;
      ShimmerFrameLayout shimmerTeamSquad = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTeamSquad == null) {
        break missingId;
      }

      id = R.id.toolbar_team;
      // This is the androidx.appcompat Toolbar. If the view with this id is of a different class,
      // this assignment fails with a ClassCastException rather than the missing-view exception
      // below.
      Toolbar toolbarTeam = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeam == null) {
        break missingId;
      }

      id = R.id.tv_stat_draws;
      TextView tvStatDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvStatDraws == null) {
        break missingId;
      }

      id = R.id.tv_stat_form;
      TextView tvStatForm = ViewBindings.findChildViewById(rootView, id);
      if (tvStatForm == null) {
        break missingId;
      }

      id = R.id.tv_stat_goals_against;
      TextView tvStatGoalsAgainst = ViewBindings.findChildViewById(rootView, id);
      if (tvStatGoalsAgainst == null) {
        break missingId;
      }

      id = R.id.tv_stat_goals_for;
      TextView tvStatGoalsFor = ViewBindings.findChildViewById(rootView, id);
      if (tvStatGoalsFor == null) {
        break missingId;
      }

      id = R.id.tv_stat_losses;
      TextView tvStatLosses = ViewBindings.findChildViewById(rootView, id);
      if (tvStatLosses == null) {
        break missingId;
      }

      id = R.id.tv_stat_wins;
      TextView tvStatWins = ViewBindings.findChildViewById(rootView, id);
      if (tvStatWins == null) {
        break missingId;
      }

      id = R.id.tv_team_detail_code;
      TextView tvTeamDetailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDetailCode == null) {
        break missingId;
      }

      id = R.id.tv_team_detail_country;
      TextView tvTeamDetailCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDetailCountry == null) {
        break missingId;
      }

      id = R.id.tv_team_detail_founded;
      TextView tvTeamDetailFounded = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDetailFounded == null) {
        break missingId;
      }

      id = R.id.tv_team_detail_name;
      TextView tvTeamDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamDetailName == null) {
        break missingId;
      }

      id = R.id.tv_venue_capacity;
      TextView tvVenueCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueCapacity == null) {
        break missingId;
      }

      id = R.id.tv_venue_city;
      TextView tvVenueCity = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueCity == null) {
        break missingId;
      }

      id = R.id.tv_venue_name;
      TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueName == null) {
        break missingId;
      }

      // Reached only after all 27 lookups return a view. The cast means the view passed to bind
      // must be a CoordinatorLayout, otherwise a ClassCastException is thrown here.
      return new ActivityTeamDetailBinding((CoordinatorLayout) rootView, ivFavToggle,
          ivTeamDetailLogo, ivVenueImage, layoutHeaderContent, layoutNoSquad, layoutNoTeamRecent,
          layoutNoTeamUpcoming, rvTeamRecent, rvTeamSquad, rvTeamUpcoming, shimmerTeamFixtures,
          shimmerTeamHeader, shimmerTeamSquad, toolbarTeam, tvStatDraws, tvStatForm,
          tvStatGoalsAgainst, tvStatGoalsFor, tvStatLosses, tvStatWins, tvTeamDetailCode,
          tvTeamDetailCountry, tvTeamDetailFounded, tvTeamDetailName, tvVenueCapacity, tvVenueCity,
          tvVenueName);
    }
    // Runs only after a break. getResourceName turns the int id into its package:type/entry form,
    // so the message ends in something such as id/tv_stat_form, naming the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
