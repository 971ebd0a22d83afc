/*
 * Wraps the item_notification_row layout, a CardView holding four TextViews, in an object whose
 * final fields expose those views. The inflate overloads create the tree and hand its root to
 * bind; bind can also be used on an existing view. bind resolves every child by id before building
 * the instance, so a caller never gets a partly bound object. The binding holds no other state.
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

public final class ItemNotificationRowBinding implements ViewBinding {
  /**
   * The CardView that was passed to bind; getRoot returns it so the row can be placed in a list or
   * container.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNotifBody;

  @NonNull
  public final TextView tvNotifIcon;

  @NonNull
  public final TextView tvNotifTime;

  @NonNull
  public final TextView tvNotifTitle;

  private ItemNotificationRowBinding(@NonNull CardView rootView, @NonNull TextView tvNotifBody,
      @NonNull TextView tvNotifIcon, @NonNull TextView tvNotifTime,
      @NonNull TextView tvNotifTitle) {
    this.rootView = rootView;
    this.tvNotifBody = tvNotifBody;
    this.tvNotifIcon = tvNotifIcon;
    this.tvNotifTime = tvNotifTime;
    this.tvNotifTitle = tvNotifTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below, so the returned root is the
    // card itself and not the parent.
    View root = inflater.inflate(R.layout.item_notification_row, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks run in the order body, icon, time, title, and the first null exits this block. If
    // only tv_notif_time and tv_notif_title are absent, the message names tv_notif_time.
    missingId: {
      id = R.id.tv_notif_body;
      TextView tvNotifBody = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifBody == null) {
        break missingId;
      }

      id = R.id.tv_notif_icon;
      TextView tvNotifIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifIcon == null) {
        break missingId;
      }

      id = R.id.tv_notif_time;
      TextView tvNotifTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTime == null) {
        break missingId;
      }

      id = R.id.tv_notif_title;
      TextView tvNotifTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemNotificationRowBinding((CardView) rootView, tvNotifBody, tvNotifIcon,
          tvNotifTime, tvNotifTitle);
    }
    // This turns the numeric id into a readable package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
