/*
 * Keeps typed references to the views of R.layout.item_fav_team_card so callers can fill the card
 * without repeating lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds the four required children by ID and passes them, with the root cast to
 * MaterialCardView, to the private constructor. getRoot returns that MaterialCardView, and every
 * field is final and set once.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFavTeamCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnUnfavTeam;

  @NonNull
  public final ImageView ivFavTeamLogo;

  @NonNull
  public final TextView tvFavTeamCountry;

  @NonNull
  public final TextView tvFavTeamName;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ItemFavTeamCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnUnfavTeam, @NonNull ImageView ivFavTeamLogo,
      @NonNull TextView tvFavTeamCountry, @NonNull TextView tvFavTeamName) {
    this.rootView = rootView;
    this.btnUnfavTeam = btnUnfavTeam;
    this.ivFavTeamLogo = ivFavTeamLogo;
    this.tvFavTeamCountry = tvFavTeamCountry;
    this.tvFavTeamName = tvFavTeamName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavTeamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavTeamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root rather than the parent; the parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_fav_team_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavTeamCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_unfav_team;
      ImageView btnUnfavTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfavTeam == null) {
        break missingId;
      }

      id = R.id.iv_fav_team_logo;
      ImageView ivFavTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_fav_team_country;
      TextView tvFavTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTeamCountry == null) {
        break missingId;
      }

      id = R.id.tv_fav_team_name;
      TextView tvFavTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavTeamName == null) {
        break missingId;
      }

      // A layout whose root is not a MaterialCardView throws ClassCastException here.
      return new ItemFavTeamCardBinding((MaterialCardView) rootView, btnUnfavTeam, ivFavTeamLogo,
          tvFavTeamCountry, tvFavTeamName);
    }
    // Reached only by a break, so id names the failed lookup; a missing tv_fav_team_country is
    // reported even if tv_fav_team_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
