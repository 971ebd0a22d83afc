/*
 * Holds direct, typed references to the views with ids that the match detail layout needs, so
 * callers reach them as fields instead of repeated lookups. A caller gets an instance from either
 * inflate overload, which builds the layout and hands its root to bind. A caller can also use bind
 * alone when the view tree already exists. bind checks each required id in a fixed order and calls
 * the private constructor only after every check passes, so any instance that exists has all
 * twenty-nine fields set. getRoot returns the tree's top LinearLayout, the view a caller places on
 * screen.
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
 * Instances are immutable: every field is final and assigned once, so a binding stays tied to the
 * one view tree it was built from. Inflating again yields a new binding rather than updating this
 * one.
 */
public final class ActivityMatchDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAwayLogoDetail;

  @NonNull
  public final ImageView ivHomeLogoDetail;

  @NonNull
  public final ImageView ivLeagueLogoDetail;

  @NonNull
  public final LinearLayout layoutExtraScore;

  @NonNull
  public final LinearLayout layoutHalfScore;

  @NonNull
  public final LinearLayout layoutMatchHeaderContent;

  @NonNull
  public final LinearLayout layoutPenScore;

  @NonNull
  public final LinearLayout llAwayDetail;

  @NonNull
  public final LinearLayout llHomeDetail;

  @NonNull
  public final ShimmerFrameLayout shimmerMatchHeader;

  @NonNull
  public final TabLayout tabLayoutMatch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvExtraAway;

  @NonNull
  public final TextView tvExtraHome;

  @NonNull
  public final TextView tvHalfAway;

  @NonNull
  public final TextView tvHalfHome;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvLeagueDetail;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvPenAway;

  @NonNull
  public final TextView tvPenHome;

  @NonNull
  public final TextView tvReferee;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvScoreDetail;

  @NonNull
  public final TextView tvStatusDetail;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final View viewMatchLiveDot;

  @NonNull
  public final ViewPager2 vpMatch;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments without further
   * checks and relies on bind to have rejected nulls. Argument order must match the return
   * statement in bind: many parameters share a type, so a swapped pair would still compile but
   * wire fields to the wrong views.
   */
  private ActivityMatchDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAwayLogoDetail,
      @NonNull ImageView ivHomeLogoDetail, @NonNull ImageView ivLeagueLogoDetail,
      @NonNull LinearLayout layoutExtraScore, @NonNull LinearLayout layoutHalfScore,
      @NonNull LinearLayout layoutMatchHeaderContent, @NonNull LinearLayout layoutPenScore,
      @NonNull LinearLayout llAwayDetail, @NonNull LinearLayout llHomeDetail,
      @NonNull ShimmerFrameLayout shimmerMatchHeader, @NonNull TabLayout tabLayoutMatch,
      @NonNull Toolbar toolbar, @NonNull TextView tvAwayTeam, @NonNull TextView tvExtraAway,
      @NonNull TextView tvExtraHome, @NonNull TextView tvHalfAway, @NonNull TextView tvHalfHome,
      @NonNull TextView tvHomeTeam, @NonNull TextView tvLeagueDetail,
      @NonNull TextView tvMatchDate, @NonNull TextView tvPenAway, @NonNull TextView tvPenHome,
      @NonNull TextView tvReferee, @NonNull TextView tvRound, @NonNull TextView tvScoreDetail,
      @NonNull TextView tvStatusDetail, @NonNull TextView tvVenue, @NonNull View viewMatchLiveDot,
      @NonNull ViewPager2 vpMatch) {
    this.rootView = rootView;
    this.ivAwayLogoDetail = ivAwayLogoDetail;
    this.ivHomeLogoDetail = ivHomeLogoDetail;
    this.ivLeagueLogoDetail = ivLeagueLogoDetail;
    this.layoutExtraScore = layoutExtraScore;
    this.layoutHalfScore = layoutHalfScore;
    this.layoutMatchHeaderContent = layoutMatchHeaderContent;
    this.layoutPenScore = layoutPenScore;
    this.llAwayDetail = llAwayDetail;
    this.llHomeDetail = llHomeDetail;
    this.shimmerMatchHeader = shimmerMatchHeader;
    this.tabLayoutMatch = tabLayoutMatch;
    this.toolbar = toolbar;
    this.tvAwayTeam = tvAwayTeam;
    this.tvExtraAway = tvExtraAway;
    this.tvExtraHome = tvExtraHome;
    this.tvHalfAway = tvHalfAway;
    this.tvHalfHome = tvHalfHome;
    this.tvHomeTeam = tvHomeTeam;
    this.tvLeagueDetail = tvLeagueDetail;
    this.tvMatchDate = tvMatchDate;
    this.tvPenAway = tvPenAway;
    this.tvPenHome = tvPenHome;
    this.tvReferee = tvReferee;
    this.tvRound = tvRound;
    this.tvScoreDetail = tvScoreDetail;
    this.tvStatusDetail = tvStatusDetail;
    this.tvVenue = tvVenue;
    this.viewMatchLiveDot = viewMatchLiveDot;
    this.vpMatch = vpMatch;
  }

  /**
   * Satisfies ViewBinding by returning the same LinearLayout on every call. This is the view that
   * inflate added to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: it inflates against a null parent and attaches nothing, so
   * LayoutInflater builds no container-specific layout parameters for the root, and the caller
   * adds it somewhere itself.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityMatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. parent is still passed so the root's layout parameters are generated for that
    // container type.
    View root = inflater.inflate(R.layout.activity_match_detail, parent, false);
    // Attaching is done here by hand, after inflation, so the value handed to bind is the layout
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id is reported by bind as a NullPointerException, which can happen after the
    // view has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already built tree. rootView must itself be a LinearLayout: the cast at the end
   * would otherwise throw ClassCastException, and that cast is reached only after all twenty-nine
   * lookups succeed.
   */
  @NonNull
  public static ActivityMatchDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the return and falls to
    // the code after the block, where id still holds the id just tried. For example, if every view
    // up to tv_referee is found but tv_referee is not, id equals R.id.tv_referee at the break.
    // Later lookups such as tv_round never run, and the exception names tv_referee.
    missingId: {
      // id is assigned before each lookup, not after, so at a break its value is the id of the
      // view that was missing.
      id = R.id.iv_away_logo_detail;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id. The result is cast to the declared type, so a view of the wrong
      // class with this id fails with ClassCastException rather than a null.
      ImageView ivAwayLogoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogoDetail == null) {
        break missingId;
      }

      id = R.id.iv_home_logo_detail;
      ImageView ivHomeLogoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogoDetail == null) {
        break missingId;
      }

      id = R.id.iv_league_logo_detail;
      ImageView ivLeagueLogoDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogoDetail == null) {
        break missingId;
      }

      id = R.id.layout_extra_score;
      LinearLayout layoutExtraScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraScore == null) {
        break missingId;
      }

      id = R.id.layout_half_score;
      LinearLayout layoutHalfScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutHalfScore == null) {
        break missingId;
      }

      id = R.id.layout_match_header_content;
      LinearLayout layoutMatchHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMatchHeaderContent == null) {
        break missingId;
      }

      id = R.id.layout_pen_score;
      LinearLayout layoutPenScore = ViewBindings.findChildViewById(rootView, id);
      if (layoutPenScore == null) {
        break missingId;
      }

      id = R.id.ll_away_detail;
      LinearLayout llAwayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAwayDetail == null) {
        break missingId;
      }

      id = R.id.ll_home_detail;
      LinearLayout llHomeDetail = ViewBindings.findChildViewById(rootView, id);
      if (llHomeDetail == null) {
        break missingId;
      }

      id = R.id.shimmer_match_header;
      ShimmerFrameLayout shimmerMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMatchHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout_match;
      TabLayout tabLayoutMatch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMatch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_away_team;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_extra_away;
      TextView tvExtraAway = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraAway == null) {
        break missingId;
      }

      id = R.id.tv_extra_home;
      TextView tvExtraHome = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraHome == null) {
        break missingId;
      }

      id = R.id.tv_half_away;
      TextView tvHalfAway = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfAway == null) {
        break missingId;
      }

      id = R.id.tv_half_home;
      TextView tvHalfHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHalfHome == null) {
        break missingId;
      }

      id = R.id.tv_home_team;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_league_detail;
      TextView tvLeagueDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueDetail == null) {
        break missingId;
      }

      id = R.id.tv_match_date;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tv_pen_away;
      TextView tvPenAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPenAway == null) {
        break missingId;
      }

      id = R.id.tv_pen_home;
      TextView tvPenHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPenHome == null) {
        break missingId;
      }

      id = R.id.tv_referee;
      TextView tvReferee = ViewBindings.findChildViewById(rootView, id);
      if (tvReferee == null) {
        break missingId;
      }

      id = R.id.tv_round;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tv_score_detail;
      TextView tvScoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_detail;
      TextView tvStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDetail == null) {
        break missingId;
      }

      id = R.id.tv_venue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id is accepted; only its presence is
      // checked.
      id = R.id.view_match_live_dot;
      View viewMatchLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchLiveDot == null) {
        break missingId;
      }

      id = R.id.vp_match;
      ViewPager2 vpMatch = ViewBindings.findChildViewById(rootView, id);
      if (vpMatch == null) {
        break missingId;
      }

      // Reached only when none of the twenty-nine lookups broke out. The cast of rootView to
      // LinearLayout happens here, after every child check, so a missing child is reported before
      // a wrong root type.
      return new ActivityMatchDetailBinding((LinearLayout) rootView, ivAwayLogoDetail,
          ivHomeLogoDetail, ivLeagueLogoDetail, layoutExtraScore, layoutHalfScore,
          layoutMatchHeaderContent, layoutPenScore, llAwayDetail, llHomeDetail, shimmerMatchHeader,
          tabLayoutMatch, toolbar, tvAwayTeam, tvExtraAway, tvExtraHome, tvHalfAway, tvHalfHome,
          tvHomeTeam, tvLeagueDetail, tvMatchDate, tvPenAway, tvPenHome, tvReferee, tvRound,
          tvScoreDetail, tvStatusDetail, tvVenue, viewMatchLiveDot, vpMatch);
    }
    // getResourceName turns the numeric id into its readable package:id/entry form, for example
    // com.example.apexfooty:id/tv_venue. This local can share the label's name because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance. The
    // exception is unchecked and also propagates out through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
