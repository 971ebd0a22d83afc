/*
 * Binds the item_player_stat_row layout, a LinearLayout with a ProgressBar and two TextViews, to
 * final fields that callers read directly. The inflate overloads create the tree and delegate to
 * bind, which works the same on an already inflated view. bind checks each child in turn and
 * builds the binding only when all three are found, so a returned instance never has a null field.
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

public final class ItemPlayerStatRowBinding implements ViewBinding {
  /**
   * The root view from bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbPstat;

  @NonNull
  public final TextView tvPstatLabel;

  @NonNull
  public final TextView tvPstatValue;

  private ItemPlayerStatRowBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbPstat,
      @NonNull TextView tvPstatLabel, @NonNull TextView tvPstatValue) {
    this.rootView = rootView;
    this.pbPstat = pbPstat;
    this.tvPstatLabel = tvPstatLabel;
    this.tvPstatValue = tvPstatValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The root is attached below, so bind receives the
    // row and not the parent.
    View root = inflater.inflate(R.layout.item_player_stat_row, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, and there a null parent would fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups go progress bar, label, value. The first missing one stops the search, so a layout
    // without both label and value reports tv_pstat_label.
    missingId: {
      id = R.id.pb_pstat;
      ProgressBar pbPstat = ViewBindings.findChildViewById(rootView, id);
      if (pbPstat == null) {
        break missingId;
      }

      id = R.id.tv_pstat_label;
      TextView tvPstatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPstatLabel == null) {
        break missingId;
      }

      id = R.id.tv_pstat_value;
      TextView tvPstatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPstatValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPlayerStatRowBinding((LinearLayout) rootView, pbPstat, tvPstatLabel,
          tvPstatValue);
    }
    // The failing id is converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
