/*
 * Wraps an inflated tab_player_trophies tree, exposing a LinearLayout, a shimmer layout and a
 * TextView as final fields and the FrameLayout root through getRoot. Every inflate path ends in
 * bind, which looks up the three children by id once. If any lookup fails, bind throws with that
 * id's resource name, so no field is ever null.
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
 * View binding for the tab_player_trophies layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabPlayerTrophiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerTrophies;

  @NonNull
  public final ShimmerFrameLayout shimmerTrophies;

  @NonNull
  public final TextView tvNoTrophies;

  /**
   * Private, so instances exist only after bind has found all three children.
   */
  private TabPlayerTrophiesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerTrophies, @NonNull ShimmerFrameLayout shimmerTrophies,
      @NonNull TextView tvNoTrophies) {
    this.rootView = rootView;
    this.containerTrophies = containerTrophies;
    this.shimmerTrophies = shimmerTrophies;
    this.tvNoTrophies = tvNoTrophies;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPlayerTrophiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPlayerTrophiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater honour the root's layout attributes; the addView below requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tab_player_trophies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPlayerTrophiesBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks to the error path; if container_trophies is absent,
    // shimmer_trophies and tv_no_trophies are never searched.
    missingId: {
      id = R.id.container_trophies;
      LinearLayout containerTrophies = ViewBindings.findChildViewById(rootView, id);
      if (containerTrophies == null) {
        break missingId;
      }

      id = R.id.shimmer_trophies;
      ShimmerFrameLayout shimmerTrophies = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTrophies == null) {
        break missingId;
      }

      id = R.id.tv_no_trophies;
      TextView tvNoTrophies = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTrophies == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout; any other class throws here.
      return new TabPlayerTrophiesBinding((FrameLayout) rootView, containerTrophies,
          shimmerTrophies, tvNoTrophies);
    }
    // Yields a name such as package:id/tv_no_trophies for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
