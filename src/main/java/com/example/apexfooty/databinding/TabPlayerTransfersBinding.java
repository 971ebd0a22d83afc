/*
 * Wraps an inflated tab_player_transfers tree, exposing a LinearLayout, a shimmer layout and a
 * TextView as final fields and the FrameLayout root through getRoot. Inflation always finishes in
 * bind, which resolves the three children by id in a fixed order. The object is built only when
 * all three are found, so each field is non-null for the binding's lifetime.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the tab_player_transfers layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabPlayerTransfersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerTransfers;

  @NonNull
  public final ShimmerFrameLayout shimmerPlayerTransfers;

  @NonNull
  public final TextView tvNoPlayerTransfers;

  /**
   * Private so every instance comes from bind, after each lookup has returned a view.
   */
  private TabPlayerTransfersBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerTransfers, @NonNull ShimmerFrameLayout shimmerPlayerTransfers,
      @NonNull TextView tvNoPlayerTransfers) {
    this.rootView = rootView;
    this.containerTransfers = containerTransfers;
    this.shimmerPlayerTransfers = shimmerPlayerTransfers;
    this.tvNoPlayerTransfers = tvNoPlayerTransfers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPlayerTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPlayerTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; it happens once in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_player_transfers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPlayerTransfersBinding bind(@NonNull View rootView) {
    int id;
    // Order is container_transfers, shimmer_player_transfers, tv_no_player_transfers; the first
    // null breaks out, so with only the TextView missing, the two earlier lookups succeed and the
    // error names tv_no_player_transfers.
    missingId: {
      id = R.id.container_transfers;
      LinearLayout containerTransfers = ViewBindings.findChildViewById(rootView, id);
      if (containerTransfers == null) {
        break missingId;
      }

      id = R.id.shimmer_player_transfers;
      ShimmerFrameLayout shimmerPlayerTransfers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlayerTransfers == null) {
        break missingId;
      }

      id = R.id.tv_no_player_transfers;
      TextView tvNoPlayerTransfers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlayerTransfers == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new TabPlayerTransfersBinding((FrameLayout) rootView, containerTransfers,
          shimmerPlayerTransfers, tvNoPlayerTransfers);
    }
    // The readable name, such as package:id/container_transfers, goes into the exception so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
