/*
 * Keeps typed references to the views of R.layout.item_fav_league_card so callers can fill the
 * card without repeating lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the four required children by ID and passes them, with the root cast to
 * CardView, to the private constructor. Every field is final and set once there, and getRoot
 * returns that same card.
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

public final class ItemFavLeagueCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnUnfavLeague;

  @NonNull
  public final ImageView ivFavLeagueLogo;

  @NonNull
  public final TextView tvFavLeagueCountry;

  @NonNull
  public final TextView tvFavLeagueName;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ItemFavLeagueCardBinding(@NonNull CardView rootView, @NonNull ImageView btnUnfavLeague,
      @NonNull ImageView ivFavLeagueLogo, @NonNull TextView tvFavLeagueCountry,
      @NonNull TextView tvFavLeagueName) {
    this.rootView = rootView;
    this.btnUnfavLeague = btnUnfavLeague;
    this.ivFavLeagueLogo = ivFavLeagueLogo;
    this.tvFavLeagueCountry = tvFavLeagueCountry;
    this.tvFavLeagueName = tvFavLeagueName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavLeagueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavLeagueCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root rather than the parent; the parent
    // still supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_fav_league_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavLeagueCardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_unfav_league;
      ImageView btnUnfavLeague = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfavLeague == null) {
        break missingId;
      }

      id = R.id.iv_fav_league_logo;
      ImageView ivFavLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavLeagueLogo == null) {
        break missingId;
      }

      id = R.id.tv_fav_league_country;
      TextView tvFavLeagueCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvFavLeagueCountry == null) {
        break missingId;
      }

      id = R.id.tv_fav_league_name;
      TextView tvFavLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvFavLeagueName == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here.
      return new ItemFavLeagueCardBinding((CardView) rootView, btnUnfavLeague, ivFavLeagueLogo,
          tvFavLeagueCountry, tvFavLeagueName);
    }
    // Reached only by a break, so id holds the lookup that failed: if btn_unfav_league is absent,
    // the message names it before the other three are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
