/*
 * Holds typed references to one career row built from item_career_row: a team logo image and seven
 * text fields for season, team, league, appearances, goals, assists and rating. Both inflate
 * overloads create a new row and end in bind, which can also be called on an existing root. bind
 * resolves the eight children by id and, if any is missing, throws instead of returning, naming
 * that id.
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

public final class ItemCareerRowBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the one to add to a list or parent. The fields below are
   * all its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCareerTeamLogo;

  @NonNull
  public final TextView tvCareerApps;

  @NonNull
  public final TextView tvCareerAssists;

  @NonNull
  public final TextView tvCareerGoals;

  @NonNull
  public final TextView tvCareerLeague;

  @NonNull
  public final TextView tvCareerRating;

  @NonNull
  public final TextView tvCareerSeason;

  @NonNull
  public final TextView tvCareerTeam;

  private ItemCareerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCareerTeamLogo,
      @NonNull TextView tvCareerApps, @NonNull TextView tvCareerAssists,
      @NonNull TextView tvCareerGoals, @NonNull TextView tvCareerLeague,
      @NonNull TextView tvCareerRating, @NonNull TextView tvCareerSeason,
      @NonNull TextView tvCareerTeam) {
    this.rootView = rootView;
    this.ivCareerTeamLogo = ivCareerTeamLogo;
    this.tvCareerApps = tvCareerApps;
    this.tvCareerAssists = tvCareerAssists;
    this.tvCareerGoals = tvCareerGoals;
    this.tvCareerLeague = tvCareerLeague;
    this.tvCareerRating = tvCareerRating;
    this.tvCareerSeason = tvCareerSeason;
    this.tvCareerTeam = tvCareerTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCareerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCareerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent passed and attachToParent false, the row gets that parent's layout params but
    // is not added to it. This suits a row that will be attached later.
    View root = inflater.inflate(R.layout.item_career_row, parent, false);
    // Adding the row here and also letting a list attach it later would give it two parents, and
    // addView rejects a child that already has a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCareerRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, on a break, it names exactly the view that was
    // absent.
    missingId: {
      id = R.id.iv_career_team_logo;
      // The logo is the only ImageView. The other seven fields must resolve to TextView or a
      // subclass, or the assignment throws ClassCastException.
      ImageView ivCareerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCareerTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_career_apps;
      TextView tvCareerApps = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerApps == null) {
        break missingId;
      }

      id = R.id.tv_career_assists;
      TextView tvCareerAssists = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerAssists == null) {
        break missingId;
      }

      id = R.id.tv_career_goals;
      TextView tvCareerGoals = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerGoals == null) {
        break missingId;
      }

      id = R.id.tv_career_league;
      TextView tvCareerLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerLeague == null) {
        break missingId;
      }

      id = R.id.tv_career_rating;
      TextView tvCareerRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerRating == null) {
        break missingId;
      }

      id = R.id.tv_career_season;
      TextView tvCareerSeason = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerSeason == null) {
        break missingId;
      }

      id = R.id.tv_career_team;
      TextView tvCareerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvCareerTeam == null) {
        break missingId;
      }

      // This is reached only when all eight lookups returned views, and the root must be a
      // LinearLayout for the cast to pass.
      return new ItemCareerRowBinding((LinearLayout) rootView, ivCareerTeamLogo, tvCareerApps,
          tvCareerAssists, tvCareerGoals, tvCareerLeague, tvCareerRating, tvCareerSeason,
          tvCareerTeam);
    }
    // For example, a layout lacking tv_career_rating passes the first five lookups and then breaks
    // with id set to R.id.tv_career_rating, so the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
