/*
 * Keeps typed references to the twelve child views of R.layout.item_fixture_card so callers can
 * fill the card without repeating lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the logos, the two LinearLayouts, the six TextViews and the dot view
 * by ID, stopping at the first one that is absent. When all are found, it passes them with the
 * root cast to CardView to the private constructor. Every field is final and set once there.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemFixtureCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAwayLogo;

  @NonNull
  public final ImageView ivHomeLogo;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final LinearLayout llAway;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final TextView tvAwayTeam;

  @NonNull
  public final TextView tvHomeTeam;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvRoundName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View viewLiveDot;

  /**
   * Private, so instances come only from bind, and only after all twelve lookups have returned
   * non-null views.
   */
  private ItemFixtureCardBinding(@NonNull CardView rootView, @NonNull ImageView ivAwayLogo,
      @NonNull ImageView ivHomeLogo, @NonNull ImageView ivLeagueLogo, @NonNull LinearLayout llAway,
      @NonNull LinearLayout llHome, @NonNull TextView tvAwayTeam, @NonNull TextView tvHomeTeam,
      @NonNull TextView tvLeagueName, @NonNull TextView tvRoundName, @NonNull TextView tvScore,
      @NonNull TextView tvStatus, @NonNull View viewLiveDot) {
    this.rootView = rootView;
    this.ivAwayLogo = ivAwayLogo;
    this.ivHomeLogo = ivHomeLogo;
    this.ivLeagueLogo = ivLeagueLogo;
    this.llAway = llAway;
    this.llHome = llHome;
    this.tvAwayTeam = tvAwayTeam;
    this.tvHomeTeam = tvHomeTeam;
    this.tvLeagueName = tvLeagueName;
    this.tvRoundName = tvRoundName;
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
  public static ItemFixtureCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied, and the card is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFixtureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the card root rather than the parent; the parent
    // still supplies layout parameters, and attaching is done below.
    View root = inflater.inflate(R.layout.item_fixture_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFixtureCardBinding bind(@NonNull View rootView) {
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

      id = R.id.iv_league_logo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.ll_away;
      // findChildViewById is generic, and its result is cast to the variable's type. ll_away must
      // therefore be a LinearLayout or a subclass, or this line throws ClassCastException rather
      // than breaking out.
      LinearLayout llAway = ViewBindings.findChildViewById(rootView, id);
      if (llAway == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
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

      id = R.id.tv_league_name;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tv_round_name;
      TextView tvRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundName == null) {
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
      // Because the target type is View, this lookup can fail only by absence, never by class
      // mismatch.
      View viewLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveDot == null) {
        break missingId;
      }

      // A layout whose root is not a CardView throws ClassCastException here.
      return new ItemFixtureCardBinding((CardView) rootView, ivAwayLogo, ivHomeLogo, ivLeagueLogo,
          llAway, llHome, tvAwayTeam, tvHomeTeam, tvLeagueName, tvRoundName, tvScore, tvStatus,
          viewLiveDot);
    }
    // Reached only by a break. With eleven views found and only view_live_dot absent, id still
    // holds R.id.view_live_dot, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
