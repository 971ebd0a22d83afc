/*
 * Binds the item_standings_group_header layout, a LinearLayout holding one TextView, to a final
 * field. The inflate overloads create the view and call bind. bind can also be used on an existing
 * header view. bind has only one child to check, so it tests that child directly instead of using
 * a labelled block.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemStandingsGroupHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout root passed to bind; getRoot returns it for placing the header in a list.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStandingsGroupName;

  private ItemStandingsGroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStandingsGroupName) {
    this.rootView = rootView;
    this.tvStandingsGroupName = tvStandingsGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingsGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingsGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, so the returned view is the header and not the
    // parent.
    View root = inflater.inflate(R.layout.item_standings_group_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, where a null parent would fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingsGroupHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.tv_standings_group_name;
    TextView tvStandingsGroupName = ViewBindings.findChildViewById(rootView, id);
    if (tvStandingsGroupName == null) {
      // The resource name in package:type/entry form makes the exception identify the missing text
      // view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ItemStandingsGroupHeaderBinding((LinearLayout) rootView, tvStandingsGroupName);
  }
}
