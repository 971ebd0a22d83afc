/*
 * Binds a top-scorer card: a CardView root holding a player photo, a team logo and seven labels
 * for rank, name, nationality, team, appearances and a stat label with its value. inflate produces
 * the view tree and calls bind. bind resolves all nine children by id in a fixed order and builds
 * the instance only when each is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemTopScorerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivScorerPhoto;

  @NonNull
  public final ImageView ivScorerTeamLogo;

  @NonNull
  public final TextView tvScorerApps;

  @NonNull
  public final TextView tvScorerName;

  @NonNull
  public final TextView tvScorerNationality;

  @NonNull
  public final TextView tvScorerRank;

  /**
   * The stat label and stat value are separate TextViews, so this class fixes neither the label
   * text nor its pairing with the value; callers set both.
   */
  @NonNull
  public final TextView tvScorerStatLabel;

  @NonNull
  public final TextView tvScorerStatValue;

  @NonNull
  public final TextView tvScorerTeam;

  private ItemTopScorerBinding(@NonNull CardView rootView, @NonNull ImageView ivScorerPhoto,
      @NonNull ImageView ivScorerTeamLogo, @NonNull TextView tvScorerApps,
      @NonNull TextView tvScorerName, @NonNull TextView tvScorerNationality,
      @NonNull TextView tvScorerRank, @NonNull TextView tvScorerStatLabel,
      @NonNull TextView tvScorerStatValue, @NonNull TextView tvScorerTeam) {
    this.rootView = rootView;
    this.ivScorerPhoto = ivScorerPhoto;
    this.ivScorerTeamLogo = ivScorerTeamLogo;
    this.tvScorerApps = tvScorerApps;
    this.tvScorerName = tvScorerName;
    this.tvScorerNationality = tvScorerNationality;
    this.tvScorerRank = tvScorerRank;
    this.tvScorerStatLabel = tvScorerStatLabel;
    this.tvScorerStatValue = tvScorerStatValue;
    this.tvScorerTeam = tvScorerTeam;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the card comes back detached and its root layout attributes
    // from the XML are not applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the inflater from adding the view
    // so attachment stays under the flag below.
    View root = inflater.inflate(R.layout.item_top_scorer, parent, false);
    if (attachToParent) {
      // Requesting attachment with a null parent throws at addView, so a container is required
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopScorerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The two images are checked before any label, so a layout missing both iv_scorer_team_logo
      // and tv_scorer_rank reports iv_scorer_team_logo.
      id = R.id.iv_scorer_photo;
      ImageView ivScorerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivScorerPhoto == null) {
        break missingId;
      }

      id = R.id.iv_scorer_team_logo;
      ImageView ivScorerTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivScorerTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_scorer_apps;
      TextView tvScorerApps = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerApps == null) {
        break missingId;
      }

      id = R.id.tv_scorer_name;
      TextView tvScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerName == null) {
        break missingId;
      }

      id = R.id.tv_scorer_nationality;
      TextView tvScorerNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerNationality == null) {
        break missingId;
      }

      id = R.id.tv_scorer_rank;
      TextView tvScorerRank = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerRank == null) {
        break missingId;
      }

      id = R.id.tv_scorer_stat_label;
      TextView tvScorerStatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerStatLabel == null) {
        break missingId;
      }

      id = R.id.tv_scorer_stat_value;
      TextView tvScorerStatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerStatValue == null) {
        break missingId;
      }

      id = R.id.tv_scorer_team;
      TextView tvScorerTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerTeam == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type fails with ClassCastException after
      // all nine lookups succeed.
      return new ItemTopScorerBinding((CardView) rootView, ivScorerPhoto, ivScorerTeamLogo,
          tvScorerApps, tvScorerName, tvScorerNationality, tvScorerRank, tvScorerStatLabel,
          tvScorerStatValue, tvScorerTeam);
    }
    // id holds the lookup that broke out, and getResourceName gives a package:id/entry name, for
    // example one ending in id/tv_scorer_team when only the last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
