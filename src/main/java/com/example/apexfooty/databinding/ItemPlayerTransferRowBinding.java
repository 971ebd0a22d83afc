/*
 * Binds the item_player_transfer_row layout, a CardView holding two ImageViews and five TextViews,
 * into final fields. Either inflate overload inflates the tree and calls bind. bind also accepts a
 * view inflated elsewhere. bind resolves all seven children before constructing, in a fixed order,
 * and throws naming the first one it cannot find. Once built, the binding keeps only these view
 * references and the root returned by getRoot.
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

public final class ItemPlayerTransferRowBinding implements ViewBinding {
  /**
   * The CardView passed to bind; getRoot hands it back so the row can be attached or displayed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPtFromLogo;

  @NonNull
  public final ImageView ivPtToLogo;

  @NonNull
  public final TextView tvPtDate;

  @NonNull
  public final TextView tvPtFee;

  @NonNull
  public final TextView tvPtFrom;

  @NonNull
  public final TextView tvPtTo;

  @NonNull
  public final TextView tvPtType;

  private ItemPlayerTransferRowBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPtFromLogo, @NonNull ImageView ivPtToLogo, @NonNull TextView tvPtDate,
      @NonNull TextView tvPtFee, @NonNull TextView tvPtFrom, @NonNull TextView tvPtTo,
      @NonNull TextView tvPtType) {
    this.rootView = rootView;
    this.ivPtFromLogo = ivPtFromLogo;
    this.ivPtToLogo = ivPtToLogo;
    this.tvPtDate = tvPtDate;
    this.tvPtFee = tvPtFee;
    this.tvPtFrom = tvPtFrom;
    this.tvPtTo = tvPtTo;
    this.tvPtType = tvPtType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerTransferRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerTransferRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attach stays false; with attach set to true,
    // inflate would return the parent, and the seven lookups would search that instead of the
    // card.
    View root = inflater.inflate(R.layout.item_player_transfer_row, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers that attach must
      // pass a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerTransferRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is from-logo, to-logo, date, fee, from, to, type, and the first null leaves the
    // block. If tv_pt_fee and tv_pt_type are both missing, tv_pt_fee is the one reported.
    missingId: {
      id = R.id.iv_pt_from_logo;
      ImageView ivPtFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPtFromLogo == null) {
        break missingId;
      }

      id = R.id.iv_pt_to_logo;
      ImageView ivPtToLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPtToLogo == null) {
        break missingId;
      }

      id = R.id.tv_pt_date;
      TextView tvPtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPtDate == null) {
        break missingId;
      }

      id = R.id.tv_pt_fee;
      TextView tvPtFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPtFee == null) {
        break missingId;
      }

      id = R.id.tv_pt_from;
      TextView tvPtFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPtFrom == null) {
        break missingId;
      }

      id = R.id.tv_pt_to;
      TextView tvPtTo = ViewBindings.findChildViewById(rootView, id);
      if (tvPtTo == null) {
        break missingId;
      }

      id = R.id.tv_pt_type;
      TextView tvPtType = ViewBindings.findChildViewById(rootView, id);
      if (tvPtType == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout's root is not a CardView, even after all
      // seven lookups succeed.
      return new ItemPlayerTransferRowBinding((CardView) rootView, ivPtFromLogo, ivPtToLogo,
          tvPtDate, tvPtFee, tvPtFrom, tvPtTo, tvPtType);
    }
    // The id of the first missing view becomes a package:type/entry name, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
