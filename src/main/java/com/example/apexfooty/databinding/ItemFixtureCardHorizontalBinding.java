/*
 * Keeps typed references to the seven child views of R.layout.item_fixture_card_horizontal so
 * callers can fill the card without repeating lookups. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up two logos, four TextViews and the dot view by ID. It
 * uses the same ID names as the fixture card binding, but each lookup is confined to this root, so
 * they resolve to this card's own views. On success, the root is cast to CardView and everything
 * goes to the private constructor.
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

public final class ItemFixtureCardHorizontalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLiveDot;

  /**
   * Private, so instances come only from bind, and only after all seven lookups have returned
   * non-null views.
   */
  private ItemFixtureCardHorizontalBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAwayLogo, @NonNull ImageView ivHomeLogo, @NonNull TextView tvAwayTeam,
      @NonNull TextView tvHomeTeam, @NonNull TextView tvScore, @NonNull TextView tvStatus,
      @NonNull View viewLiveDot) {
    this.rootView = rootView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeTeam = tvHomeTeam;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.viewLiveDot = viewLiveDot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFixtureCardHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixtureCardHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root rather than the parent; the parent
    // still supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_fixture_card_horizontal, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixtureCardHorizontalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_away_logo;
      ImageView ivAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_logo;
      ImageView ivHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeLogo == null) {
        break missingId;
      }

      id = R.id.tv_away_team;
      TextView tvAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayTeam == null) {
        break missingId;
      }

      id = R.id.tv_home_team;
      TextView tvHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTeam == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_live_dot;
      // Typed as plain View, so any view class with this ID passes; only its absence breaks out.
      View viewLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveDot == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here.
      return new ItemFixtureCardHorizontalBinding((CardView) rootView, ivAwayLogo, ivHomeLogo,
          tvAwayTeam, tvHomeTeam, tvScore, tvStatus, viewLiveDot);
    }
    // Reached only by a break, so id holds the failed lookup. For example, if iv_home_logo is
    // absent, the message names it, and the five later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
