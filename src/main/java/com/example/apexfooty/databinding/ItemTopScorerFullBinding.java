/*
 * Turns an inflated item_top_scorer_full layout into an object whose fields point straight at its
 * eighteen child views, so callers skip repeated ID lookups. Both inflate overloads build the
 * layout and pass its root to bind. bind finds each child by ID and either creates the binding or
 * throws, naming the first child it could not find. The constructor is private and every field is
 * final, so an instance exists only after all lookups succeed, and none of its view fields is
 * null.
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

/**
 * Final, and every field is assigned once in the constructor, so a binding always refers to the
 * view instances it was created with; a different root needs a new binding from bind.
 */
public final class ItemTopScorerFullBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is typed as CardView because
   * bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each public view field below is found by bind inside rootView's subtree, never at the root
   * itself.
   */
  @NonNull
  public final ImageView ivPlayerPhotoFull;

  @NonNull
  public final ImageView ivPlayerTeamLogoFull;

  @NonNull
  public final TextView tvMiniAssists;

  @NonNull
  public final TextView tvMiniGoals;

  @NonNull
  public final TextView tvMiniKeypasses;

  @NonNull
  public final TextView tvMiniRed;

  @NonNull
  public final TextView tvMiniShots;

  @NonNull
  public final TextView tvMiniYellow;

  @NonNull
  public final TextView tvPlayerAge;

  @NonNull
  public final TextView tvPlayerApps;

  @NonNull
  public final TextView tvPlayerNameFull;

  @NonNull
  public final TextView tvPlayerNationalityFull;

  @NonNull
  public final TextView tvPlayerPosition;

  @NonNull
  public final TextView tvPlayerRating;

  @NonNull
  public final TextView tvPlayerTeamFull;

  @NonNull
  public final TextView tvRankFull;

  @NonNull
  public final TextView tvStatBig;

  @NonNull
  public final TextView tvStatBigLabel;

  /**
   * Private, so bind is the only way to create an instance, and every argument comes from a lookup
   * that succeeded. Arguments follow the order in which bind looks them up.
   */
  private ItemTopScorerFullBinding(@NonNull CardView rootView, @NonNull ImageView ivPlayerPhotoFull,
      @NonNull ImageView ivPlayerTeamLogoFull, @NonNull TextView tvMiniAssists,
      @NonNull TextView tvMiniGoals, @NonNull TextView tvMiniKeypasses,
      @NonNull TextView tvMiniRed, @NonNull TextView tvMiniShots, @NonNull TextView tvMiniYellow,
      @NonNull TextView tvPlayerAge, @NonNull TextView tvPlayerApps,
      @NonNull TextView tvPlayerNameFull, @NonNull TextView tvPlayerNationalityFull,
      @NonNull TextView tvPlayerPosition, @NonNull TextView tvPlayerRating,
      @NonNull TextView tvPlayerTeamFull, @NonNull TextView tvRankFull, @NonNull TextView tvStatBig,
      @NonNull TextView tvStatBigLabel) {
    this.rootView = rootView;
    this.ivPlayerPhotoFull = ivPlayerPhotoFull;
    this.ivPlayerTeamLogoFull = ivPlayerTeamLogoFull;
    this.tvMiniAssists = tvMiniAssists;
    this.tvMiniGoals = tvMiniGoals;
    this.tvMiniKeypasses = tvMiniKeypasses;
    this.tvMiniRed = tvMiniRed;
    this.tvMiniShots = tvMiniShots;
    this.tvMiniYellow = tvMiniYellow;
    this.tvPlayerAge = tvPlayerAge;
    this.tvPlayerApps = tvPlayerApps;
    this.tvPlayerNameFull = tvPlayerNameFull;
    this.tvPlayerNationalityFull = tvPlayerNationalityFull;
    this.tvPlayerPosition = tvPlayerPosition;
    this.tvPlayerRating = tvPlayerRating;
    this.tvPlayerTeamFull = tvPlayerTeamFull;
    this.tvRankFull = tvRankFull;
    this.tvStatBig = tvStatBig;
    this.tvStatBigLabel = tvStatBigLabel;
  }

  /**
   * Narrows ViewBinding's getRoot return type to CardView, so callers can use card methods without
   * a cast. It returns the same object on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into LayoutParams; the
   * caller must supply them when adding the view somewhere.
   */
  @NonNull
  public static ItemTopScorerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemTopScorerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent only supplies
    // LayoutParams built from the root's layout_ attributes. Inflating with attach set to true
    // would return the parent instead of the layout root, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_top_scorer_full, parent, false);
    if (attachToParent) {
      // Appends the root after parent's existing children, using the LayoutParams made during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, including one inflated elsewhere. rootView
   * itself must be a CardView, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ItemTopScorerFullBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block, where id still holds
    // the ID that was just tried.
    missingId: {
      // Lookups run in a fixed order, image views first and then text views. The order only
      // decides which ID is reported when several are absent.
      id = R.id.iv_player_photo_full;
      ImageView ivPlayerPhotoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPhotoFull == null) {
        break missingId;
      }

      id = R.id.iv_player_team_logo_full;
      ImageView ivPlayerTeamLogoFull = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerTeamLogoFull == null) {
        break missingId;
      }

      id = R.id.tv_mini_assists;
      TextView tvMiniAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniAssists == null) {
        break missingId;
      }

      id = R.id.tv_mini_goals;
      TextView tvMiniGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniGoals == null) {
        break missingId;
      }

      id = R.id.tv_mini_keypasses;
      TextView tvMiniKeypasses = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniKeypasses == null) {
        break missingId;
      }

      id = R.id.tv_mini_red;
      TextView tvMiniRed = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniRed == null) {
        break missingId;
      }

      id = R.id.tv_mini_shots;
      TextView tvMiniShots = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniShots == null) {
        break missingId;
      }

      id = R.id.tv_mini_yellow;
      TextView tvMiniYellow = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniYellow == null) {
        break missingId;
      }

      id = R.id.tv_player_age;
      TextView tvPlayerAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerAge == null) {
        break missingId;
      }

      id = R.id.tv_player_apps;
      TextView tvPlayerApps = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerApps == null) {
        break missingId;
      }

      id = R.id.tv_player_name_full;
      TextView tvPlayerNameFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNameFull == null) {
        break missingId;
      }

      id = R.id.tv_player_nationality_full;
      TextView tvPlayerNationalityFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNationalityFull == null) {
        break missingId;
      }

      id = R.id.tv_player_position;
      TextView tvPlayerPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerPosition == null) {
        break missingId;
      }

      id = R.id.tv_player_rating;
      TextView tvPlayerRating = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerRating == null) {
        break missingId;
      }

      id = R.id.tv_player_team_full;
      TextView tvPlayerTeamFull = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTeamFull == null) {
        break missingId;
      }

      id = R.id.tv_rank_full;
      TextView tvRankFull = ViewBindings.findChildViewById(rootView, id);
      if (tvRankFull == null) {
        break missingId;
      }

      id = R.id.tv_stat_big;
      TextView tvStatBig = ViewBindings.findChildViewById(rootView, id);
      if (tvStatBig == null) {
        break missingId;
      }

      id = R.id.tv_stat_big_label;
      TextView tvStatBigLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatBigLabel == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new ItemTopScorerFullBinding((CardView) rootView, ivPlayerPhotoFull,
          ivPlayerTeamLogoFull, tvMiniAssists, tvMiniGoals, tvMiniKeypasses, tvMiniRed, tvMiniShots,
          tvMiniYellow, tvPlayerAge, tvPlayerApps, tvPlayerNameFull, tvPlayerNationalityFull,
          tvPlayerPosition, tvPlayerRating, tvPlayerTeamFull, tvRankFull, tvStatBig, tvStatBigLabel);
    }
    // Example: if tv_mini_goals is absent, the three earlier lookups pass, and id is left at
    // R.id.tv_mini_goals. getResourceName then gives a name of the form package:id/tv_mini_goals,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout mismatch as NullPointerException, so code that wants to recover must catch
    // that type; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
