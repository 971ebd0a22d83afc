/*
 * Binds the item_search_result layout, a CardView with one ImageView and three TextViews, to final
 * fields. The inflate overloads build the tree and pass its root to bind, which callers may also
 * use directly on an existing view. bind checks every child before constructing, so a binding
 * either holds all four views or is never created.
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

public final class ItemSearchResultBinding implements ViewBinding {
  /**
   * The root view from bind as a CardView; getRoot returns it for adding to a list or container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSearchLogo;

  @NonNull
  public final TextView tvSearchBadge;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchSubtitle;

  private ItemSearchResultBinding(@NonNull CardView rootView, @NonNull ImageView ivSearchLogo,
      @NonNull TextView tvSearchBadge, @NonNull TextView tvSearchName,
      @NonNull TextView tvSearchSubtitle) {
    this.rootView = rootView;
    this.ivSearchLogo = ivSearchLogo;
    this.tvSearchBadge = tvSearchBadge;
    this.tvSearchName = tvSearchName;
    this.tvSearchSubtitle = tvSearchSubtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the card itself, while the parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because it is used here without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The children are checked as logo, badge, name, subtitle. The first null ends the block, so a
    // layout missing both badge and subtitle reports tv_search_badge.
    missingId: {
      id = R.id.iv_search_logo;
      ImageView ivSearchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLogo == null) {
        break missingId;
      }

      id = R.id.tv_search_badge;
      TextView tvSearchBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchBadge == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tv_search_subtitle;
      TextView tvSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSubtitle == null) {
        break missingId;
      }

      // If the root is not a CardView, this cast throws ClassCastException.
      return new ItemSearchResultBinding((CardView) rootView, ivSearchLogo, tvSearchBadge,
          tvSearchName, tvSearchSubtitle);
    }
    // The missing id is turned into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
