/*
 * Wraps an inflated tab_player_stats tree with a NestedScrollView root, exposing one LinearLayout
 * child as containerPlayerStats. Both inflate forms route through bind, which finds that child
 * once by id. A missing child makes bind throw with the id's resource name, so a built binding
 * always holds a non-null container.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

/**
 * View binding for the tab_player_stats layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabPlayerStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fixed at construction; bind has already checked it against null.
   */
  @NonNull
  public final LinearLayout containerPlayerStats;

  private TabPlayerStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerPlayerStats) {
    this.rootView = rootView;
    this.containerPlayerStats = containerPlayerStats;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attachment happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If container_player_stats is not found, this id is what the error message reports.
      id = R.id.container_player_stats;
      LinearLayout containerPlayerStats = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayerStats == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new TabPlayerStatsBinding((NestedScrollView) rootView, containerPlayerStats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
