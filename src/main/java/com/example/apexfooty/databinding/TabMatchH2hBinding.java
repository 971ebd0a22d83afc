/*
 * Binds tab_match_h2h, whose LinearLayout root holds a RecyclerView, a ShimmerFrameLayout and four
 * TextViews, all exposed as public final fields. inflate inflates the layout and hands the root to
 * bind. bind looks up the six children one by one, keeps the id of the current lookup in id, and
 * either constructs the binding with all six or throws naming the first absent id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TabMatchH2hBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvH2h;

  @NonNull
  public final ShimmerFrameLayout shimmerH2h;

  @NonNull
  public final TextView tvH2hAwayWins;

  @NonNull
  public final TextView tvH2hDraws;

  @NonNull
  public final TextView tvH2hHomeWins;

  @NonNull
  public final TextView tvNoH2h;

  /**
   * The constructor is private and only bind calls it, after every argument has been checked for
   * null.
   */
  private TabMatchH2hBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvH2h,
      @NonNull ShimmerFrameLayout shimmerH2h, @NonNull TextView tvH2hAwayWins,
      @NonNull TextView tvH2hDraws, @NonNull TextView tvH2hHomeWins, @NonNull TextView tvNoH2h) {
    this.rootView = rootView;
    this.rvH2h = rvH2h;
    this.shimmerH2h = shimmerH2h;
    this.tvH2hAwayWins = tvH2hAwayWins;
    this.tvH2hDraws = tvH2hDraws;
    this.tvH2hHomeWins = tvH2hHomeWins;
    this.tvNoH2h = tvNoH2h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMatchH2hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchH2hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The addView below attaches instead, and
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.tab_match_h2h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMatchH2hBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With six lookups, the block can be left from six places. The code after it serves all of
    // them, using whatever id was last assigned.
    missingId: {
      id = R.id.rv_h2h;
      RecyclerView rvH2h = ViewBindings.findChildViewById(rootView, id);
      if (rvH2h == null) {
        break missingId;
      }

      id = R.id.shimmer_h2h;
      ShimmerFrameLayout shimmerH2h = ViewBindings.findChildViewById(rootView, id);
      if (shimmerH2h == null) {
        break missingId;
      }

      id = R.id.tv_h2h_away_wins;
      TextView tvH2hAwayWins = ViewBindings.findChildViewById(rootView, id);
      if (tvH2hAwayWins == null) {
        break missingId;
      }

      id = R.id.tv_h2h_draws;
      TextView tvH2hDraws = ViewBindings.findChildViewById(rootView, id);
      if (tvH2hDraws == null) {
        break missingId;
      }

      id = R.id.tv_h2h_home_wins;
      TextView tvH2hHomeWins = ViewBindings.findChildViewById(rootView, id);
      if (tvH2hHomeWins == null) {
        break missingId;
      }

      // For example, if the first five views exist but tv_no_h2h does not, all five lookups
      // succeed, id becomes R.id.tv_no_h2h, and the exception names that view.
      id = R.id.tv_no_h2h;
      TextView tvNoH2h = ViewBindings.findChildViewById(rootView, id);
      if (tvNoH2h == null) {
        break missingId;
      }

      return new TabMatchH2hBinding((LinearLayout) rootView, rvH2h, shimmerH2h, tvH2hAwayWins,
          tvH2hDraws, tvH2hHomeWins, tvNoH2h);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
