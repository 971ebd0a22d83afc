/*
 * Binds the item_mini_standing_row layout, a LinearLayout root holding one ImageView and four
 * TextViews, to final fields that reach those views directly. Both inflate overloads build the
 * view tree and pass its root to bind. bind can also be called alone on a view that is already
 * inflated. bind finds each child by id once and stops at the first one that is absent. After
 * construction nothing changes, and every field points into the tree that getRoot returns.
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

public final class ItemMiniStandingRowBinding implements ViewBinding {
  /**
   * The same View that was given to bind, cast to LinearLayout; getRoot returns it so callers can
   * add it to a parent or use it as content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMiniTeamLogo;

  @NonNull
  public final TextView tvMiniForm;

  @NonNull
  public final TextView tvMiniPoints;

  @NonNull
  public final TextView tvMiniRank;

  @NonNull
  public final TextView tvMiniTeamName;

  private ItemMiniStandingRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMiniTeamLogo, @NonNull TextView tvMiniForm,
      @NonNull TextView tvMiniPoints, @NonNull TextView tvMiniRank,
      @NonNull TextView tvMiniTeamName) {
    this.rootView = rootView;
    this.ivMiniTeamLogo = ivMiniTeamLogo;
    this.tvMiniForm = tvMiniForm;
    this.tvMiniPoints = tvMiniPoints;
    this.tvMiniRank = tvMiniRank;
    this.tvMiniTeamName = tvMiniTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiniStandingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniStandingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params shape the root, but the root is not attached here;
    // with attach set to true, inflate would return the parent, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.item_mini_standing_row, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so the caller must supply a non-null parent in
      // that case or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniStandingRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // On the first null, each lookup breaks out of this labelled block with id still holding that
    // view's id. The order is logo, form, points, rank, team name, so if both tv_mini_form and
    // tv_mini_rank are missing, only tv_mini_form is reported.
    missingId: {
      id = R.id.iv_mini_team_logo;
      ImageView ivMiniTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_mini_form;
      TextView tvMiniForm = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniForm == null) {
        break missingId;
      }

      id = R.id.tv_mini_points;
      TextView tvMiniPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniPoints == null) {
        break missingId;
      }

      id = R.id.tv_mini_rank;
      TextView tvMiniRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniRank == null) {
        break missingId;
      }

      id = R.id.tv_mini_team_name;
      TextView tvMiniTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTeamName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // even when every child was found.
      return new ItemMiniStandingRowBinding((LinearLayout) rootView, ivMiniTeamLogo, tvMiniForm,
          tvMiniPoints, tvMiniRank, tvMiniTeamName);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.example.apexfooty:id/tv_mini_rank, so the exception message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
