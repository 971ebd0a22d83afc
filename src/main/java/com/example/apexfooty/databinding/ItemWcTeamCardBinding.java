/*
 * Binds the item_wc_team_card layout: a CardView root with one image view and two text views. The
 * inflate overloads inflate the layout and call bind. bind looks up the three children by ID and
 * either builds the binding through the private constructor or throws, naming the first ID it
 * cannot find.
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
 * Fields are final and set once, so a binding always refers to the same card and children.
 */
public final class ItemWcTeamCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivWcTeamLogo;

  @NonNull
  public final TextView tvWcTeamCountry;

  @NonNull
  public final TextView tvWcTeamName;

  /**
   * Private, so every binding comes from bind, with all three views already found.
   */
  private ItemWcTeamCardBinding(@NonNull CardView rootView, @NonNull ImageView ivWcTeamLogo,
      @NonNull TextView tvWcTeamCountry, @NonNull TextView tvWcTeamName) {
    this.rootView = rootView;
    this.ivWcTeamLogo = ivWcTeamLogo;
    this.tvWcTeamCountry = tvWcTeamCountry;
    this.tvWcTeamName = tvWcTeamName;
  }

  /**
   * Returns CardView, so callers need no cast to reach card methods.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWcTeamCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWcTeamCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams and never attaches here, so the returned view is the
    // card itself, as the cast in bind requires.
    View root = inflater.inflate(R.layout.item_wc_team_card, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWcTeamCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup jumps past the return, leaving id at the failing ID.
    missingId: {
      id = R.id.iv_wc_team_logo;
      ImageView ivWcTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWcTeamLogo == null) {
        break missingId;
      }

      // Example: with tv_wc_team_country absent, the logo lookup passes, and the message names
      // tv_wc_team_country.
      id = R.id.tv_wc_team_country;
      TextView tvWcTeamCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvWcTeamCountry == null) {
        break missingId;
      }

      id = R.id.tv_wc_team_name;
      TextView tvWcTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvWcTeamName == null) {
        break missingId;
      }

      // The root must be a CardView; any other type fails this cast.
      return new ItemWcTeamCardBinding((CardView) rootView, ivWcTeamLogo, tvWcTeamCountry,
          tvWcTeamName);
    }
    // getResourceName produces a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
