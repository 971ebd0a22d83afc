/*
 * Binds the item_squad_player layout, a CardView with one ImageView and five TextViews, to final
 * fields. Both inflate overloads inflate the tree and hand its root to bind. bind can also bind a
 * view that is already inflated. bind looks up each of the six children in a set order and builds
 * the binding only when all are found. Otherwise it throws and names the first missing one.
 * Nothing changes after construction.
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

public final class ItemSquadPlayerBinding implements ViewBinding {
  /**
   * The CardView given to bind; getRoot returns this same instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSquadPhoto;

  @NonNull
  public final TextView tvSquadAge;

  @NonNull
  public final TextView tvSquadName;

  @NonNull
  public final TextView tvSquadNationality;

  @NonNull
  public final TextView tvSquadNumber;

  @NonNull
  public final TextView tvSquadPosition;

  private ItemSquadPlayerBinding(@NonNull CardView rootView, @NonNull ImageView ivSquadPhoto,
      @NonNull TextView tvSquadAge, @NonNull TextView tvSquadName,
      @NonNull TextView tvSquadNationality, @NonNull TextView tvSquadNumber,
      @NonNull TextView tvSquadPosition) {
    this.rootView = rootView;
    this.ivSquadPhoto = ivSquadPhoto;
    this.tvSquadAge = tvSquadAge;
    this.tvSquadName = tvSquadName;
    this.tvSquadNationality = tvSquadNationality;
    this.tvSquadNumber = tvSquadNumber;
    this.tvSquadPosition = tvSquadPosition;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquadPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquadPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects layout params only. The root is attached separately, so bind always
    // receives the card and not the parent.
    View root = inflater.inflate(R.layout.item_squad_player, parent, false);
    if (attachToParent) {
      // This call dereferences parent, so attachToParent true with a null parent fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSquadPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run photo, age, name, nationality, number, position. If tv_squad_name and
    // tv_squad_number are both absent, the first null is tv_squad_name, so that is the id left for
    // the message.
    missingId: {
      id = R.id.iv_squad_photo;
      ImageView ivSquadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSquadPhoto == null) {
        break missingId;
      }

      id = R.id.tv_squad_age;
      TextView tvSquadAge = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadAge == null) {
        break missingId;
      }

      id = R.id.tv_squad_name;
      TextView tvSquadName = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadName == null) {
        break missingId;
      }

      id = R.id.tv_squad_nationality;
      TextView tvSquadNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNationality == null) {
        break missingId;
      }

      id = R.id.tv_squad_number;
      TextView tvSquadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadNumber == null) {
        break missingId;
      }

      id = R.id.tv_squad_position;
      TextView tvSquadPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadPosition == null) {
        break missingId;
      }

      // The cast expects a CardView root; any other type throws ClassCastException.
      return new ItemSquadPlayerBinding((CardView) rootView, ivSquadPhoto, tvSquadAge, tvSquadName,
          tvSquadNationality, tvSquadNumber, tvSquadPosition);
    }
    // The id of the missing view is resolved to package:type/entry form, for example
    // com.example.apexfooty:id/tv_squad_age, for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
