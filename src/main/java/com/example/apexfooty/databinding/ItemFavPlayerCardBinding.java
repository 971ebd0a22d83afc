/*
 * Keeps typed references to the views of R.layout.item_fav_player_card so callers can fill the
 * card without repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the eight required children (three ImageViews and five TextViews) by ID and
 * passes them, with the root cast to CardView, to the private constructor. Every field is final
 * and set once there, and getRoot returns that same card.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemFavPlayerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnUnfavPlayer;

  @NonNull
  public final ImageView ivFavPlayerPhoto;

  @NonNull
  public final ImageView ivFavPlayerTeamLogo;

  @NonNull
  public final TextView tvFavPlayerGoals;

  @NonNull
  public final TextView tvFavPlayerName;

  @NonNull
  public final TextView tvFavPlayerNationality;

  @NonNull
  public final TextView tvFavPlayerPosition;

  @NonNull
  public final TextView tvFavPlayerTeam;

  /**
   * Private, so instances come only from bind, and only after all eight lookups have returned
   * non-null views.
   */
  private ItemFavPlayerCardBinding(@NonNull CardView rootView, @NonNull ImageView btnUnfavPlayer,
      @NonNull ImageView ivFavPlayerPhoto, @NonNull ImageView ivFavPlayerTeamLogo,
      @NonNull TextView tvFavPlayerGoals, @NonNull TextView tvFavPlayerName,
      @NonNull TextView tvFavPlayerNationality, @NonNull TextView tvFavPlayerPosition,
      @NonNull TextView tvFavPlayerTeam) {
    this.rootView = rootView;
    this.btnUnfavPlayer = btnUnfavPlayer;
    this.ivFavPlayerPhoto = ivFavPlayerPhoto;
    this.ivFavPlayerTeamLogo = ivFavPlayerTeamLogo;
    this.tvFavPlayerGoals = tvFavPlayerGoals;
    this.tvFavPlayerName = tvFavPlayerName;
    this.tvFavPlayerNationality = tvFavPlayerNationality;
    this.tvFavPlayerPosition = tvFavPlayerPosition;
    this.tvFavPlayerTeam = tvFavPlayerTeam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavPlayerCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied, and the card is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavPlayerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root rather than the parent; the parent
    // still supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_fav_player_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavPlayerCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_unfav_player;
      // The search covers the root's descendants, and the result is cast to the variable's type. A
      // child with this ID but another view class therefore throws ClassCastException instead of
      // counting as missing.
      ImageView btnUnfavPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfavPlayer == null) {
        break missingId;
      }

      id = R.id.iv_fav_player_photo;
      ImageView ivFavPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFavPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.iv_fav_player_team_logo;
      ImageView ivFavPlayerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavPlayerTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_fav_player_goals;
      TextView tvFavPlayerGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvFavPlayerGoals == null) {
        break missingId;
      }

      id = R.id.tv_fav_player_name;
      TextView tvFavPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_fav_player_nationality;
      TextView tvFavPlayerNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvFavPlayerNationality == null) {
        break missingId;
      }

      id = R.id.tv_fav_player_position;
      TextView tvFavPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFavPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tv_fav_player_team;
      TextView tvFavPlayerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFavPlayerTeam == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here.
      return new ItemFavPlayerCardBinding((CardView) rootView, btnUnfavPlayer, ivFavPlayerPhoto,
          ivFavPlayerTeamLogo, tvFavPlayerGoals, tvFavPlayerName, tvFavPlayerNationality,
          tvFavPlayerPosition, tvFavPlayerTeam);
    }
    // Reached only by a break, so id still holds the failed lookup. For example, if only
    // tv_fav_player_team is absent, the seven earlier lookups succeed and the message names
    // tv_fav_player_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
