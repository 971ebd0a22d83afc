/*
 * Binds one favourite-fixture row from item_fav_fixture_row, whose root is a CardView, to three
 * logos (home, away, league) and five text fields (home, away, league, score, status). inflate
 * builds the row and passes its root to bind. bind finds each child by id in alphabetical field
 * order and returns a binding only if all eight exist. The binding holds no fixture data itself;
 * callers fill the views after each bind.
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

public final class ItemFavFixtureRowBinding implements ViewBinding {
  /**
   * This is the card itself. getRoot returns it typed as CardView, so callers can set card
   * properties without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFavFixAwayLogo;

  @NonNull
  public final ImageView ivFavFixHomeLogo;

  @NonNull
  public final ImageView ivFavFixLeagueLogo;

  @NonNull
  public final TextView tvFavFixAway;

  @NonNull
  public final TextView tvFavFixHome;

  @NonNull
  public final TextView tvFavFixLeague;

  @NonNull
  public final TextView tvFavFixScore;

  @NonNull
  public final TextView tvFavFixStatus;

  private ItemFavFixtureRowBinding(@NonNull CardView rootView,
      @NonNull ImageView ivFavFixAwayLogo, @NonNull ImageView ivFavFixHomeLogo,
      @NonNull ImageView ivFavFixLeagueLogo, @NonNull TextView tvFavFixAway,
      @NonNull TextView tvFavFixHome, @NonNull TextView tvFavFixLeague,
      @NonNull TextView tvFavFixScore, @NonNull TextView tvFavFixStatus) {
    this.rootView = rootView;
    this.ivFavFixAwayLogo = ivFavFixAwayLogo;
    this.ivFavFixHomeLogo = ivFavFixHomeLogo;
    this.ivFavFixLeagueLogo = ivFavFixLeagueLogo;
    this.tvFavFixAway = tvFavFixAway;
    this.tvFavFixHome = tvFavFixHome;
    this.tvFavFixLeague = tvFavFixLeague;
    this.tvFavFixScore = tvFavFixScore;
    this.tvFavFixStatus = tvFavFixStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavFixtureRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the card gets no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavFixtureRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. inflate never attaches the card itself;
    // only the addView below does.
    View root = inflater.inflate(R.layout.item_fav_fixture_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavFixtureRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the lookups decides which id is reported when several are missing: the first
    // one in this sequence wins.
    missingId: {
      // findChildViewById looks beneath the card, not at the card, so these ids must belong to its
      // descendants.
      id = R.id.iv_fav_fix_away_logo;
      ImageView ivFavFixAwayLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavFixAwayLogo == null) {
        break missingId;
      }

      id = R.id.iv_fav_fix_home_logo;
      ImageView ivFavFixHomeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavFixHomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_fav_fix_league_logo;
      ImageView ivFavFixLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFavFixLeagueLogo == null) {
        break missingId;
      }

      id = R.id.tv_fav_fix_away;
      TextView tvFavFixAway = ViewBindings.findChildViewById(rootView, id);
      if (tvFavFixAway == null) {
        break missingId;
      }

      id = R.id.tv_fav_fix_home;
      TextView tvFavFixHome = ViewBindings.findChildViewById(rootView, id);
      if (tvFavFixHome == null) {
        break missingId;
      }

      id = R.id.tv_fav_fix_league;
      TextView tvFavFixLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvFavFixLeague == null) {
        break missingId;
      }

      id = R.id.tv_fav_fix_score;
      TextView tvFavFixScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFavFixScore == null) {
        break missingId;
      }

      id = R.id.tv_fav_fix_status;
      TextView tvFavFixStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFavFixStatus == null) {
        break missingId;
      }

      // The root is cast to CardView, and a root of another class throws ClassCastException even
      // though every child was found.
      return new ItemFavFixtureRowBinding((CardView) rootView, ivFavFixAwayLogo, ivFavFixHomeLogo,
          ivFavFixLeagueLogo, tvFavFixAway, tvFavFixHome, tvFavFixLeague, tvFavFixScore,
          tvFavFixStatus);
    }
    // getResourceName resolves the failing id. For example, a row without tv_fav_fix_score reports
    // an id ending in tv_fav_fix_score, and tv_fav_fix_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
