/*
 * Gives typed access to the eight text views of the item_wc_group_row layout. Unlike the card
 * layouts, this layout's root is a LinearLayout. The inflate overloads inflate the layout and pass
 * the root to bind. bind finds each text view by ID and either builds the binding or throws,
 * naming the first ID it cannot find.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemWcGroupRowBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvGd;

  @NonNull
  public final TextView tvLost;

  @NonNull
  public final TextView tvPlayed;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvWon;

  /**
   * Private; arguments arrive from bind in its lookup order, which is alphabetical by field name.
   */
  private ItemWcGroupRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDraw,
      @NonNull TextView tvGd, @NonNull TextView tvLost, @NonNull TextView tvPlayed,
      @NonNull TextView tvPoints, @NonNull TextView tvRank, @NonNull TextView tvTeamName,
      @NonNull TextView tvWon) {
    this.rootView = rootView;
    this.tvDraw = tvDraw;
    this.tvGd = tvGd;
    this.tvLost = tvLost;
    this.tvPlayed = tvPlayed;
    this.tvPoints = tvPoints;
    this.tvRank = tvRank;
    this.tvTeamName = tvTeamName;
    this.tvWon = tvWon;
  }

  /**
   * Returns LinearLayout, so callers reach linear-layout methods on the row without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes produce no LayoutParams; whoever adds the row
   * must supply them.
   */
  @NonNull
  public static ItemWcGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWcGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the LinearLayout root itself, which bind casts. With
    // attaching enabled, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.item_wc_group_row, parent, false);
    // Requires a non-null parent when true; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all eight IDs.
   */
  @NonNull
  public static ItemWcGroupRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null result breaks here, and id keeps the ID that just failed.
    missingId: {
      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      // Example: if tv_gd is absent, only the tv_draw lookup has passed, and the exception names
      // tv_gd.
      id = R.id.tv_gd;
      TextView tvGd = ViewBindings.findChildViewById(rootView, id);
      if (tvGd == null) {
        break missingId;
      }

      id = R.id.tv_lost;
      TextView tvLost = ViewBindings.findChildViewById(rootView, id);
      if (tvLost == null) {
        break missingId;
      }

      id = R.id.tv_played;
      TextView tvPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayed == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_won;
      TextView tvWon = ViewBindings.findChildViewById(rootView, id);
      if (tvWon == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root of any other type fails this cast
      // with ClassCastException.
      return new ItemWcGroupRowBinding((LinearLayout) rootView, tvDraw, tvGd, tvLost, tvPlayed,
          tvPoints, tvRank, tvTeamName, tvWon);
    }
    // Builds a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
