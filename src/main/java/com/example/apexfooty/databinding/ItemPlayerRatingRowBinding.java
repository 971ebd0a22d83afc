/*
 * Binds the item_player_rating_row layout, a LinearLayout with one ProgressBar and one TextView,
 * to final fields. Both inflate paths end in bind, which is also usable on its own. bind requires
 * both children to be present before it builds an instance. The binding keeps only these
 * references, so no call order applies after creation.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemPlayerRatingRowBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind received; getRoot exposes it for adding to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbRating;

  @NonNull
  public final TextView tvRatingValue;

  private ItemPlayerRatingRowBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbRating,
      @NonNull TextView tvRatingValue) {
    this.rootView = rootView;
    this.pbRating = pbRating;
    this.tvRatingValue = tvRatingValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerRatingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerRatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params but is not attached here; otherwise inflate would return the
    // parent and the lookups would run against it.
    View root = inflater.inflate(R.layout.item_player_rating_row, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, since it is used
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerRatingRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // pb_rating is checked before tv_rating_value, so if both are absent the reported id is
    // pb_rating.
    missingId: {
      id = R.id.pb_rating;
      ProgressBar pbRating = ViewBindings.findChildViewById(rootView, id);
      if (pbRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_value;
      TextView tvRatingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a LinearLayout.
      return new ItemPlayerRatingRowBinding((LinearLayout) rootView, pbRating, tvRatingValue);
    }
    // The id of the first missing view is turned into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
