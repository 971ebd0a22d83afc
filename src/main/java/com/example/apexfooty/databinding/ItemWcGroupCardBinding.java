/*
 * Binds the item_wc_group_card layout: a CardView root holding a LinearLayout container and a text
 * view. The inflate overloads inflate the layout and call bind. bind finds both children by ID,
 * then builds the binding or throws, naming the first one missing.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemWcGroupCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Exposed as LinearLayout, so callers can use its ViewGroup methods, such as adding or removing
   * children, without casting.
   */
  @NonNull
  public final LinearLayout containerGroupTable;

  @NonNull
  public final TextView tvGroupName;

  /**
   * Private, so only bind can create a binding, and only after both lookups succeed.
   */
  private ItemWcGroupCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerGroupTable, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.containerGroupTable = containerGroupTable;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWcGroupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only while attachToParent is false; otherwise addView throws.
   */
  @NonNull
  public static ItemWcGroupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the card root; attaching, when
    // requested, happens right after.
    View root = inflater.inflate(R.layout.item_wc_group_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWcGroupCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With only two lookups, an absent container_group_table is reported even when tv_group_name
    // is missing as well, since that lookup comes first.
    missingId: {
      id = R.id.container_group_table;
      LinearLayout containerGroupTable = ViewBindings.findChildViewById(rootView, id);
      if (containerGroupTable == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemWcGroupCardBinding((CardView) rootView, containerGroupTable, tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
