/*
 * Binds the notifications screen's layout. Either inflate overload builds the tree and passes its
 * root to bind, which looks up four required child views by id in order and only then constructs
 * the instance, so every field of an existing binding is set. getRoot hands back the top
 * LinearLayout for display.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ActivityNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutNotifEmpty;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final Toolbar toolbarNotifications;

  @NonNull
  public final TextView tvClearAllNotifs;

  /**
   * Only bind calls this constructor. The two LinearLayout parameters come first and are easy to
   * swap, so argument order must match bind's return statement.
   */
  private ActivityNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutNotifEmpty, @NonNull RecyclerView rvNotifications,
      @NonNull Toolbar toolbarNotifications, @NonNull TextView tvClearAllNotifs) {
    this.rootView = rootView;
    this.layoutNotifEmpty = layoutNotifEmpty;
    this.rvNotifications = rvNotifications;
    this.toolbarNotifications = toolbarNotifications;
    this.tvClearAllNotifs = tvClearAllNotifs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root. Attaching, when
    // requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks to the code after this block with id still set to that view's id.
    // If, say, rv_notifications is absent, toolbar_notifications and tv_clear_all_notifs are never
    // searched and the message names rv_notifications.
    missingId: {
      id = R.id.layout_notif_empty;
      LinearLayout layoutNotifEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifEmpty == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_notifications;
      Toolbar toolbarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotifications == null) {
        break missingId;
      }

      id = R.id.tv_clear_all_notifs;
      TextView tvClearAllNotifs = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAllNotifs == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all four children were found, so a wrong
      // root type surfaces as ClassCastException only when no child is missing.
      return new ActivityNotificationsBinding((LinearLayout) rootView, layoutNotifEmpty,
          rvNotifications, toolbarNotifications, tvClearAllNotifs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
