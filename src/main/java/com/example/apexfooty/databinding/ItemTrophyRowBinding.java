/*
 * Wraps the item_trophy_row layout, whose root is a CardView holding five text views, in an object
 * with one final field per view. The inflate overloads create the layout and pass its root to
 * bind. bind finds the views by ID and builds the binding, or throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

/**
 * Instances are created only by bind, so each of the five view fields is non-null.
 */
public final class ItemTrophyRowBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast to CardView by bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTrophyCountry;

  @NonNull
  public final TextView tvTrophyEmoji;

  @NonNull
  public final TextView tvTrophyLeague;

  @NonNull
  public final TextView tvTrophyPlace;

  @NonNull
  public final TextView tvTrophySeason;

  /**
   * Private; bind supplies the arguments in the same order as its lookups.
   */
  private ItemTrophyRowBinding(@NonNull CardView rootView, @NonNull TextView tvTrophyCountry,
      @NonNull TextView tvTrophyEmoji, @NonNull TextView tvTrophyLeague,
      @NonNull TextView tvTrophyPlace, @NonNull TextView tvTrophySeason) {
    this.rootView = rootView;
    this.tvTrophyCountry = tvTrophyCountry;
    this.tvTrophyEmoji = tvTrophyEmoji;
    this.tvTrophyLeague = tvTrophyLeague;
    this.tvTrophyPlace = tvTrophyPlace;
    this.tvTrophySeason = tvTrophySeason;
  }

  /**
   * Returns CardView rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrophyRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static ItemTrophyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams. Passing false keeps the returned view the
    // card itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.item_trophy_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView containing all five IDs below it.
   */
  @NonNull
  public static ItemTrophyRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.tv_trophy_country;
      TextView tvTrophyCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyCountry == null) {
        break missingId;
      }

      id = R.id.tv_trophy_emoji;
      TextView tvTrophyEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyEmoji == null) {
        break missingId;
      }

      id = R.id.tv_trophy_league;
      TextView tvTrophyLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyLeague == null) {
        break missingId;
      }

      // Example: if tv_trophy_place is missing, the three lookups before it pass and the message
      // names tv_trophy_place.
      id = R.id.tv_trophy_place;
      TextView tvTrophyPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophyPlace == null) {
        break missingId;
      }

      id = R.id.tv_trophy_season;
      TextView tvTrophySeason = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophySeason == null) {
        break missingId;
      }

      return new ItemTrophyRowBinding((CardView) rootView, tvTrophyCountry, tvTrophyEmoji,
          tvTrophyLeague, tvTrophyPlace, tvTrophySeason);
    }
    // Formats the failing ID as a resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
