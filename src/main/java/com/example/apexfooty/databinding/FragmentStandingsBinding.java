/*
 * Binds the standings layout to sixteen typed, non-null view fields under a LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up each id in a fixed order and
 * either constructs the binding or throws, naming the first id it could not find. A caller uses
 * getRoot as the screen's content and the public fields to drive the retry button, chips, list,
 * loading shimmer, refresh layout and empty and error containers.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentStandingsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryStandings;

  @NonNull
  public final TextView chipStandingsBundesliga;

  @NonNull
  public final TextView chipStandingsLaliga;

  @NonNull
  public final TextView chipStandingsLigue1;

  @NonNull
  public final TextView chipStandingsPl;

  @NonNull
  public final TextView chipStandingsSeriea;

  @NonNull
  public final TextView chipStandingsUcl;

  @NonNull
  public final TextView chipStandingsWc;

  @NonNull
  public final ImageView ivStandingsLeagueLogo;

  @NonNull
  public final LinearLayout layoutEmptyStandings;

  @NonNull
  public final LinearLayout layoutErrorStandings;

  /**
   * The list, shimmer and refresh layout are each found by searching below the root, so their
   * nesting in the layout does not affect how they are bound.
   */
  @NonNull
  public final RecyclerView rvStandings;

  @NonNull
  public final ShimmerFrameLayout shimmerStandings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshStandings;

  @NonNull
  public final TextView tvStandingsLeagueName;

  @NonNull
  public final TextView tvStandingsSeason;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentStandingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryStandings, @NonNull TextView chipStandingsBundesliga,
      @NonNull TextView chipStandingsLaliga, @NonNull TextView chipStandingsLigue1,
      @NonNull TextView chipStandingsPl, @NonNull TextView chipStandingsSeriea,
      @NonNull TextView chipStandingsUcl, @NonNull TextView chipStandingsWc,
      @NonNull ImageView ivStandingsLeagueLogo, @NonNull LinearLayout layoutEmptyStandings,
      @NonNull LinearLayout layoutErrorStandings, @NonNull RecyclerView rvStandings,
      @NonNull ShimmerFrameLayout shimmerStandings,
      @NonNull SwipeRefreshLayout swipeRefreshStandings,
      @NonNull TextView tvStandingsLeagueName, @NonNull TextView tvStandingsSeason) {
    this.rootView = rootView;
    this.btnRetryStandings = btnRetryStandings;
    this.chipStandingsBundesliga = chipStandingsBundesliga;
    this.chipStandingsLaliga = chipStandingsLaliga;
    this.chipStandingsLigue1 = chipStandingsLigue1;
    this.chipStandingsPl = chipStandingsPl;
    this.chipStandingsSeriea = chipStandingsSeriea;
    this.chipStandingsUcl = chipStandingsUcl;
    this.chipStandingsWc = chipStandingsWc;
    this.ivStandingsLeagueLogo = ivStandingsLeagueLogo;
    this.layoutEmptyStandings = layoutEmptyStandings;
    this.layoutErrorStandings = layoutErrorStandings;
    this.rvStandings = rvStandings;
    this.shimmerStandings = shimmerStandings;
    this.swipeRefreshStandings = swipeRefreshStandings;
    this.tvStandingsLeagueName = tvStandingsLeagueName;
    this.tvStandingsSeason = tvStandingsSeason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the view tree created by inflate or passed to bind, never a copy.
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A parent, if given, only supplies layout params, and
    // attaching is done by the addView below when asked.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires every id below to exist beneath rootView. Lookups follow field order, so only the
   * first absent id is reported even if several are missing.
   */
  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // `id` holds the last looked-up view id, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block, so the constructor is skipped and id still
    // names the failing view.
    missingId: {
      id = R.id.btn_retry_standings;
      // The generic lookup result is cast to the declared type; a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      AppCompatButton btnRetryStandings = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryStandings == null) {
        break missingId;
      }

      id = R.id.chip_standings_bundesliga;
      TextView chipStandingsBundesliga = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsBundesliga == null) {
        break missingId;
      }

      id = R.id.chip_standings_laliga;
      TextView chipStandingsLaliga = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsLaliga == null) {
        break missingId;
      }

      id = R.id.chip_standings_ligue1;
      TextView chipStandingsLigue1 = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsLigue1 == null) {
        break missingId;
      }

      id = R.id.chip_standings_pl;
      TextView chipStandingsPl = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsPl == null) {
        break missingId;
      }

      id = R.id.chip_standings_seriea;
      TextView chipStandingsSeriea = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsSeriea == null) {
        break missingId;
      }

      id = R.id.chip_standings_ucl;
      TextView chipStandingsUcl = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsUcl == null) {
        break missingId;
      }

      id = R.id.chip_standings_wc;
      TextView chipStandingsWc = ViewBindings.findChildViewById(rootView, id);
      if (chipStandingsWc == null) {
        break missingId;
      }

      id = R.id.iv_standings_league_logo;
      ImageView ivStandingsLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStandingsLeagueLogo == null) {
        break missingId;
      }

      id = R.id.layout_empty_standings;
      LinearLayout layoutEmptyStandings = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyStandings == null) {
        break missingId;
      }

      id = R.id.layout_error_standings;
      LinearLayout layoutErrorStandings = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorStandings == null) {
        break missingId;
      }

      id = R.id.rv_standings;
      RecyclerView rvStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvStandings == null) {
        break missingId;
      }

      id = R.id.shimmer_standings;
      // The shimmer field is typed to the library's ShimmerFrameLayout, so the layout must use
      // that class under this id.
      ShimmerFrameLayout shimmerStandings = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStandings == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_standings;
      SwipeRefreshLayout swipeRefreshStandings = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshStandings == null) {
        break missingId;
      }

      id = R.id.tv_standings_league_name;
      TextView tvStandingsLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingsLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_standings_season;
      TextView tvStandingsSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvStandingsSeason == null) {
        break missingId;
      }

      // Runs only after all sixteen lookups succeed; the root cast is the last check before
      // construction.
      return new FragmentStandingsBinding((LinearLayout) rootView, btnRetryStandings,
          chipStandingsBundesliga, chipStandingsLaliga, chipStandingsLigue1, chipStandingsPl,
          chipStandingsSeriea, chipStandingsUcl, chipStandingsWc, ivStandingsLeagueLogo,
          layoutEmptyStandings, layoutErrorStandings, rvStandings, shimmerStandings,
          swipeRefreshStandings, tvStandingsLeagueName, tvStandingsSeason);
    }
    // Example: if btn_retry_standings is absent, the first lookup breaks out with id equal to
    // R.id.btn_retry_standings, and the message ends with its name in
    // package:id/btn_retry_standings form.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only failure path for missing views; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
