/*
 * Wraps an inflated tab_match_summary tree, exposing a RecyclerView, a shimmer layout and a
 * TextView as final fields and the FrameLayout root through getRoot. Both inflate overloads end in
 * bind, which resolves each child by id once and throws before construction if any is missing, so
 * no field is ever null.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the tab_match_summary layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabMatchSummaryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The binding only stores the reference; any adapter has to be supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final ShimmerFrameLayout shimmerEvents;

  @NonNull
  public final TextView tvNoEvents;

  private TabMatchSummaryBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvEvents,
      @NonNull ShimmerFrameLayout shimmerEvents, @NonNull TextView tvNoEvents) {
    this.rootView = rootView;
    this.rvEvents = rvEvents;
    this.shimmerEvents = shimmerEvents;
    this.tvNoEvents = tvNoEvents;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMatchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's XML layout params; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tab_match_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMatchSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The block exits early at the first null lookup; with rv_events missing, neither later id is
    // checked and the message names rv_events.
    missingId: {
      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.shimmer_events;
      ShimmerFrameLayout shimmerEvents = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEvents == null) {
        break missingId;
      }

      id = R.id.tv_no_events;
      TextView tvNoEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEvents == null) {
        break missingId;
      }

      // Casting requires a FrameLayout root; a layout with another root class throws
      // ClassCastException here.
      return new TabMatchSummaryBinding((FrameLayout) rootView, rvEvents, shimmerEvents,
          tvNoEvents);
    }
    // Produces a name such as package:id/tv_no_events so the exception shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
