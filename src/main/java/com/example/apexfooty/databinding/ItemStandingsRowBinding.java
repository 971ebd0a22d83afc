/*
 * Inflates or wraps the standings-row layout and exposes its LinearLayout root plus fourteen child
 * views as final fields. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and reaches the private constructor only when every lookup succeeds. A missing child
 * stops binding with a NullPointerException carrying the resource name of the first id not found.
 * A root that is not a LinearLayout fails the cast with a ClassCastException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null once
 * an object exists.
 */
public final class ItemStandingsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStTeamLogo;

  /**
   * The five form views are separate fields, so callers fill tvForm1 to tvForm5 one at a time
   * rather than through a list.
   */
  @NonNull
  public final TextView tvForm1;

  @NonNull
  public final TextView tvForm2;

  @NonNull
  public final TextView tvForm3;

  @NonNull
  public final TextView tvForm4;

  @NonNull
  public final TextView tvForm5;

  @NonNull
  public final TextView tvStDraw;

  @NonNull
  public final TextView tvStGd;

  @NonNull
  public final TextView tvStLost;

  @NonNull
  public final TextView tvStPlayed;

  @NonNull
  public final TextView tvStPoints;

  @NonNull
  public final TextView tvStRank;

  @NonNull
  public final TextView tvStTeamName;

  @NonNull
  public final TextView tvStWon;

  private ItemStandingsRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStTeamLogo,
      @NonNull TextView tvForm1, @NonNull TextView tvForm2, @NonNull TextView tvForm3,
      @NonNull TextView tvForm4, @NonNull TextView tvForm5, @NonNull TextView tvStDraw,
      @NonNull TextView tvStGd, @NonNull TextView tvStLost, @NonNull TextView tvStPlayed,
      @NonNull TextView tvStPoints, @NonNull TextView tvStRank, @NonNull TextView tvStTeamName,
      @NonNull TextView tvStWon) {
    this.rootView = rootView;
    this.ivStTeamLogo = ivStTeamLogo;
    this.tvForm1 = tvForm1;
    this.tvForm2 = tvForm2;
    this.tvForm3 = tvForm3;
    this.tvForm4 = tvForm4;
    this.tvForm5 = tvForm5;
    this.tvStDraw = tvStDraw;
    this.tvStGd = tvStGd;
    this.tvStLost = tvStLost;
    this.tvStPlayed = tvStPlayed;
    this.tvStPoints = tvStPoints;
    this.tvStRank = tvStRank;
    this.tvStTeamName = tvStTeamName;
    this.tvStWon = tvStWon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes in the XML are not applied until a parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params that suit the parent
    // without adding the view; the add happens separately below.
    View root = inflater.inflate(R.layout.item_standings_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null and throws, so a parent
      // must be supplied whenever attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingsRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor arguments after the root. If both
      // tv_form_3 and tv_st_rank are missing, the error names only tv_form_3, because it is
      // checked first.
      id = R.id.iv_st_team_logo;
      ImageView ivStTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_form_1;
      TextView tvForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm1 == null) {
        break missingId;
      }

      id = R.id.tv_form_2;
      TextView tvForm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm2 == null) {
        break missingId;
      }

      id = R.id.tv_form_3;
      TextView tvForm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm3 == null) {
        break missingId;
      }

      id = R.id.tv_form_4;
      TextView tvForm4 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm4 == null) {
        break missingId;
      }

      id = R.id.tv_form_5;
      TextView tvForm5 = ViewBindings.findChildViewById(rootView, id);
      if (tvForm5 == null) {
        break missingId;
      }

      id = R.id.tv_st_draw;
      TextView tvStDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvStDraw == null) {
        break missingId;
      }

      id = R.id.tv_st_gd;
      TextView tvStGd = ViewBindings.findChildViewById(rootView, id);
      if (tvStGd == null) {
        break missingId;
      }

      id = R.id.tv_st_lost;
      TextView tvStLost = ViewBindings.findChildViewById(rootView, id);
      if (tvStLost == null) {
        break missingId;
      }

      id = R.id.tv_st_played;
      TextView tvStPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvStPlayed == null) {
        break missingId;
      }

      id = R.id.tv_st_points;
      TextView tvStPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvStPoints == null) {
        break missingId;
      }

      id = R.id.tv_st_rank;
      TextView tvStRank = ViewBindings.findChildViewById(rootView, id);
      if (tvStRank == null) {
        break missingId;
      }

      id = R.id.tv_st_team_name;
      TextView tvStTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvStTeamName == null) {
        break missingId;
      }

      id = R.id.tv_st_won;
      TextView tvStWon = ViewBindings.findChildViewById(rootView, id);
      if (tvStWon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ItemStandingsRowBinding((LinearLayout) rootView, ivStTeamLogo, tvForm1, tvForm2,
          tvForm3, tvForm4, tvForm5, tvStDraw, tvStGd, tvStLost, tvStPlayed, tvStPoints, tvStRank,
          tvStTeamName, tvStWon);
    }
    // This line is reached only through a break, so id holds the failed lookup. getResourceName
    // turns it into a name of the form package:id/entry, for example ending in id/tv_st_won when
    // only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
