/*
 * Gives typed access to the nine child views of the item_transfer_card layout: three image views
 * and six text views. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks up every child by ID, then builds the binding through the private constructor, or throws
 * for the first ID it cannot find. The root must be a CardView.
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
 * Fields are final and set only in the constructor, so a binding stays tied to the views it was
 * built from.
 */
public final class ItemTransferCardBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts it to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTransferFromLogo;

  @NonNull
  public final ImageView ivTransferPlayerPhoto;

  @NonNull
  public final ImageView ivTransferToLogo;

  @NonNull
  public final TextView tvTransferDate;

  @NonNull
  public final TextView tvTransferFee;

  @NonNull
  public final TextView tvTransferFromTeam;

  @NonNull
  public final TextView tvTransferPlayerName;

  @NonNull
  public final TextView tvTransferToTeam;

  @NonNull
  public final TextView tvTransferType;

  /**
   * Reachable only from bind, which passes views in the same order it found them.
   */
  private ItemTransferCardBinding(@NonNull CardView rootView,
      @NonNull ImageView ivTransferFromLogo, @NonNull ImageView ivTransferPlayerPhoto,
      @NonNull ImageView ivTransferToLogo, @NonNull TextView tvTransferDate,
      @NonNull TextView tvTransferFee, @NonNull TextView tvTransferFromTeam,
      @NonNull TextView tvTransferPlayerName, @NonNull TextView tvTransferToTeam,
      @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.ivTransferFromLogo = ivTransferFromLogo;
    this.ivTransferPlayerPhoto = ivTransferPlayerPhoto;
    this.ivTransferToLogo = ivTransferToLogo;
    this.tvTransferDate = tvTransferDate;
    this.tvTransferFee = tvTransferFee;
    this.tvTransferFromTeam = tvTransferFromTeam;
    this.tvTransferPlayerName = tvTransferPlayerName;
    this.tvTransferToTeam = tvTransferToTeam;
    this.tvTransferType = tvTransferType;
  }

  /**
   * The CardView return type lets callers skip a cast when they add or style the card.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no LayoutParams are built from the root's layout_ attributes.
   */
  @NonNull
  public static ItemTransferCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the card itself rather than parent.
    // bind depends on that, because it casts the returned view to CardView.
    View root = inflater.inflate(R.layout.item_transfer_card, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView whose descendants carry all nine IDs.
   */
  @NonNull
  public static ItemTransferCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup breaks here, leaving id at the missing view's ID for the error message
    // below.
    missingId: {
      // Lookup order (logos and photo first, then text fields) decides only which ID is named when
      // more than one is missing.
      id = R.id.iv_transfer_from_logo;
      ImageView ivTransferFromLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferFromLogo == null) {
        break missingId;
      }

      id = R.id.iv_transfer_player_photo;
      ImageView ivTransferPlayerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferPlayerPhoto == null) {
        break missingId;
      }

      id = R.id.iv_transfer_to_logo;
      ImageView ivTransferToLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferToLogo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_date;
      TextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDate == null) {
        break missingId;
      }

      id = R.id.tv_transfer_fee;
      TextView tvTransferFee = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFee == null) {
        break missingId;
      }

      id = R.id.tv_transfer_from_team;
      TextView tvTransferFromTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFromTeam == null) {
        break missingId;
      }

      id = R.id.tv_transfer_player_name;
      TextView tvTransferPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPlayerName == null) {
        break missingId;
      }

      id = R.id.tv_transfer_to_team;
      TextView tvTransferToTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferToTeam == null) {
        break missingId;
      }

      id = R.id.tv_transfer_type;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }

      // Only reached after all nine lookups returned a view.
      return new ItemTransferCardBinding((CardView) rootView, ivTransferFromLogo,
          ivTransferPlayerPhoto, ivTransferToLogo, tvTransferDate, tvTransferFee, tvTransferFromTeam,
          tvTransferPlayerName, tvTransferToTeam, tvTransferType);
    }
    // For example, a layout lacking tv_transfer_fee passes the first four lookups and reports a
    // name ending in id/tv_transfer_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
