/*
 * Binds tab_match_lineups: a FrameLayout root with two LinearLayout containers, a
 * ShimmerFrameLayout and five TextViews, each exposed as a public final field. inflate inflates
 * the layout and passes the root to bind, which resolves the eight children by id in a fixed
 * order. The binding is built only when all eight are found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TabMatchLineupsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to a LinearLayout variable. A
   * view of another type under this id would fail at that assignment with a ClassCastException.
   */
  @NonNull
  public final LinearLayout containerAwayLineup;

  @NonNull
  public final LinearLayout containerHomeLineup;

  @NonNull
  public final ShimmerFrameLayout shimmerLineups;

  @NonNull
  public final TextView tvAwayFormation;

  @NonNull
  public final TextView tvHomeFormation;

  @NonNull
  public final TextView tvLineupAwayTeam;

  @NonNull
  public final TextView tvLineupHomeTeam;

  @NonNull
  public final TextView tvNoLineups;

  private TabMatchLineupsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerAwayLineup, @NonNull LinearLayout containerHomeLineup,
      @NonNull ShimmerFrameLayout shimmerLineups, @NonNull TextView tvAwayFormation,
      @NonNull TextView tvHomeFormation, @NonNull TextView tvLineupAwayTeam,
      @NonNull TextView tvLineupHomeTeam, @NonNull TextView tvNoLineups) {
    this.rootView = rootView;
    this.containerAwayLineup = containerAwayLineup;
    this.containerHomeLineup = containerHomeLineup;
    this.shimmerLineups = shimmerLineups;
    this.tvAwayFormation = tvAwayFormation;
    this.tvHomeFormation = tvHomeFormation;
    this.tvLineupAwayTeam = tvLineupAwayTeam;
    this.tvLineupHomeTeam = tvLineupHomeTeam;
    this.tvNoLineups = tvNoLineups;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMatchLineupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchLineupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_match_lineups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMatchLineupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup either continues or breaks out of this block. The block ends in return, so
    // control reaches the code after it only through a break.
    missingId: {
      id = R.id.container_away_lineup;
      LinearLayout containerAwayLineup = ViewBindings.findChildViewById(rootView, id);
      if (containerAwayLineup == null) {
        break missingId;
      }

      id = R.id.container_home_lineup;
      LinearLayout containerHomeLineup = ViewBindings.findChildViewById(rootView, id);
      if (containerHomeLineup == null) {
        break missingId;
      }

      id = R.id.shimmer_lineups;
      ShimmerFrameLayout shimmerLineups = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLineups == null) {
        break missingId;
      }

      id = R.id.tv_away_formation;
      TextView tvAwayFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayFormation == null) {
        break missingId;
      }

      id = R.id.tv_home_formation;
      TextView tvHomeFormation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeFormation == null) {
        break missingId;
      }

      id = R.id.tv_lineup_away_team;
      TextView tvLineupAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_lineup_home_team;
      TextView tvLineupHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvLineupHomeTeam == null) {
        break missingId;
      }

      // This is the last of eight lookups. If only tv_no_lineups is absent, the previous seven
      // succeed and id is R.id.tv_no_lineups when the block is left.
      id = R.id.tv_no_lineups;
      TextView tvNoLineups = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLineups == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child is found, so a missing child is reported
      // ahead of a wrongly typed root.
      return new TabMatchLineupsBinding((FrameLayout) rootView, containerAwayLineup,
          containerHomeLineup, shimmerLineups, tvAwayFormation, tvHomeFormation, tvLineupAwayTeam,
          tvLineupHomeTeam, tvNoLineups);
    }
    // Resolves id to its resource name for the message. id is never stale here because each lookup
    // assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
