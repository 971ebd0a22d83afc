/*
 * Wraps an inflated tab_match_stats tree, exposing three child views as final fields and the
 * FrameLayout root through getRoot. Every inflate path ends in bind, which resolves each child by
 * id once and refuses to build the object if one is missing, so the fields are never null
 * afterwards.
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

/**
 * View binding for the tab_match_stats layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabMatchStatsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerStats;

  @NonNull
  public final ShimmerFrameLayout shimmerStats;

  @NonNull
  public final TextView tvNoStats;

  /**
   * Private, so instances exist only after all three lookups in bind have succeeded.
   */
  private TabMatchStatsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerStats, @NonNull ShimmerFrameLayout shimmerStats,
      @NonNull TextView tvNoStats) {
    this.rootView = rootView;
    this.containerStats = containerStats;
    this.shimmerStats = shimmerStats;
    this.tvNoStats = tvNoStats;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMatchStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the root's layout params;
    // the addView that follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_match_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMatchStatsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run container_stats, then shimmer_stats, then tv_no_stats; if the last two are both
    // absent, the error names shimmer_stats because it fails first.
    missingId: {
      id = R.id.container_stats;
      LinearLayout containerStats = ViewBindings.findChildViewById(rootView, id);
      if (containerStats == null) {
        break missingId;
      }

      id = R.id.shimmer_stats;
      ShimmerFrameLayout shimmerStats = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStats == null) {
        break missingId;
      }

      id = R.id.tv_no_stats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      // Needs the layout's root to be a FrameLayout, or bind fails here with ClassCastException.
      return new TabMatchStatsBinding((FrameLayout) rootView, containerStats, shimmerStats,
          tvNoStats);
    }
    // Resolves the id to a name such as package:id/tv_no_stats for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
