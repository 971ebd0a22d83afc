/*
 * Wraps the league detail screen's view tree, a LinearLayout root with a header, tab strip and
 * ViewPager2, in an object with one typed field per view. Both inflate overloads create the tree
 * and hand it to bind, which looks up each expected child by id and passes them all to the private
 * constructor. A binding exists only when every lookup succeeded, so its public fields can be read
 * without null checks. If any view is absent, bind throws instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Each field is final and set once in the constructor, so a binding stays tied to the single view
 * tree it was built from.
 */
public final class ActivityLeagueDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeagueDetailFlag;

  @NonNull
  public final ImageView ivLeagueDetailLogo;

  @NonNull
  public final ImageView ivLeagueFavToggle;

  @NonNull
  public final LinearLayout layoutLeagueHeaderContent;

  /**
   * Stored next to layoutLeagueHeaderContent. The binding itself changes no visibility, so
   * switching between this placeholder and the header content is left to the code that uses it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLeagueHeader;

  @NonNull
  public final TabLayout tabLayoutLeague;

  @NonNull
  public final Toolbar toolbarLeague;

  @NonNull
  public final TextView tvLeagueDetailCountry;

  @NonNull
  public final TextView tvLeagueDetailEnd;

  @NonNull
  public final TextView tvLeagueDetailName;

  @NonNull
  public final TextView tvLeagueDetailSeason;

  @NonNull
  public final TextView tvLeagueDetailStart;

  @NonNull
  public final TextView tvLeagueDetailTeams;

  @NonNull
  public final TextView tvLeagueDetailType;

  @NonNull
  public final ViewPager2 vpLeague;

  /**
   * Private, so bind is the only route to an instance, and bind calls it only after all fifteen
   * lookups found a view.
   */
  private ActivityLeagueDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeagueDetailFlag, @NonNull ImageView ivLeagueDetailLogo,
      @NonNull ImageView ivLeagueFavToggle, @NonNull LinearLayout layoutLeagueHeaderContent,
      @NonNull ShimmerFrameLayout shimmerLeagueHeader, @NonNull TabLayout tabLayoutLeague,
      @NonNull Toolbar toolbarLeague, @NonNull TextView tvLeagueDetailCountry,
      @NonNull TextView tvLeagueDetailEnd, @NonNull TextView tvLeagueDetailName,
      @NonNull TextView tvLeagueDetailSeason, @NonNull TextView tvLeagueDetailStart,
      @NonNull TextView tvLeagueDetailTeams, @NonNull TextView tvLeagueDetailType,
      @NonNull ViewPager2 vpLeague) {
    this.rootView = rootView;
    this.ivLeagueDetailFlag = ivLeagueDetailFlag;
    this.ivLeagueDetailLogo = ivLeagueDetailLogo;
    this.ivLeagueFavToggle = ivLeagueFavToggle;
    this.layoutLeagueHeaderContent = layoutLeagueHeaderContent;
    this.shimmerLeagueHeader = shimmerLeagueHeader;
    this.tabLayoutLeague = tabLayoutLeague;
    this.toolbarLeague = toolbarLeague;
    this.tvLeagueDetailCountry = tvLeagueDetailCountry;
    this.tvLeagueDetailEnd = tvLeagueDetailEnd;
    this.tvLeagueDetailName = tvLeagueDetailName;
    this.tvLeagueDetailSeason = tvLeagueDetailSeason;
    this.tvLeagueDetailStart = tvLeagueDetailStart;
    this.tvLeagueDetailTeams = tvLeagueDetailTeams;
    this.tvLeagueDetailType = tvLeagueDetailType;
    this.vpLeague = vpLeague;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent there are no container layout params and nothing is attached, so the caller
   * must add getRoot() itself.
   */
  @NonNull
  public static ActivityLeagueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root, which bind needs.
    // The parent, when given, only supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_league_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fifteen views in the same order as the fields and returns a binding only when every one
   * is found.
   */
  @NonNull
  public static ActivityLeagueDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the constructor call and lands on the throw below, so
    // one exit serves all fifteen checks. If both the logo and the tab strip are absent, the
    // logo's id is reported, because it is checked first.
    missingId: {
      id = R.id.iv_league_detail_flag;
      // findChildViewById searches the root's children and their descendants and returns null
      // rather than throwing when no view carries the id.
      ImageView ivLeagueDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueDetailFlag == null) {
        break missingId;
      }

      id = R.id.iv_league_detail_logo;
      ImageView ivLeagueDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueDetailLogo == null) {
        break missingId;
      }

      id = R.id.iv_league_fav_toggle;
      ImageView ivLeagueFavToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueFavToggle == null) {
        break missingId;
      }

      id = R.id.layout_league_header_content;
      LinearLayout layoutLeagueHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeagueHeaderContent == null) {
        break missingId;
      }

      id = R.id.shimmer_league_header;
      ShimmerFrameLayout shimmerLeagueHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagueHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout_league;
      TabLayout tabLayoutLeague = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutLeague == null) {
        break missingId;
      }

      id = R.id.toolbar_league;
      Toolbar toolbarLeague = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeague == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_country;
      TextView tvLeagueDetailCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailCountry == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_end;
      TextView tvLeagueDetailEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailEnd == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_name;
      TextView tvLeagueDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailName == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_season;
      TextView tvLeagueDetailSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailSeason == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_start;
      TextView tvLeagueDetailStart = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailStart == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_teams;
      TextView tvLeagueDetailTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailTeams == null) {
        break missingId;
      }

      id = R.id.tv_league_detail_type;
      TextView tvLeagueDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetailType == null) {
        break missingId;
      }

      id = R.id.vp_league;
      ViewPager2 vpLeague = ViewBindings.findChildViewById(rootView, id);
      if (vpLeague == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even though every child was found.
      return new ActivityLeagueDetailBinding((LinearLayout) rootView, ivLeagueDetailFlag,
          ivLeagueDetailLogo, ivLeagueFavToggle, layoutLeagueHeaderContent, shimmerLeagueHeader,
          tabLayoutLeague, toolbarLeague, tvLeagueDetailCountry, tvLeagueDetailEnd,
          tvLeagueDetailName, tvLeagueDetailSeason, tvLeagueDetailStart, tvLeagueDetailTeams,
          tvLeagueDetailType, vpLeague);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view. The unchecked NullPointerException means callers need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
