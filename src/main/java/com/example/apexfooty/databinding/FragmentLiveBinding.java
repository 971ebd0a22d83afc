/*
 * Holds typed references to the views of the fragment_live layout, whose root is a
 * SwipeRefreshLayout. Both inflate overloads build the tree from R.layout.fragment_live and pass
 * its root to bind, which finds each child by id and stops with a NullPointerException naming the
 * first one that is absent. The root is reused as swipeRefreshLive rather than looked up, so that
 * field and getRoot() return the same object.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryLive;

  @NonNull
  public final LinearLayout layoutEmptyLive;

  @NonNull
  public final LinearLayout layoutErrorLive;

  @NonNull
  public final RecyclerView rvLiveMatches;

  @NonNull
  public final ShimmerFrameLayout shimmerLiveFull;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLive;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvLiveCountFull;

  /**
   * Private, so only bind creates instances, after confirming each view exists. Arguments must
   * follow this parameter order.
   */
  private FragmentLiveBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnRetryLive, @NonNull LinearLayout layoutEmptyLive,
      @NonNull LinearLayout layoutErrorLive, @NonNull RecyclerView rvLiveMatches,
      @NonNull ShimmerFrameLayout shimmerLiveFull, @NonNull SwipeRefreshLayout swipeRefreshLive,
      @NonNull TextView tvLastUpdated, @NonNull TextView tvLiveCountFull) {
    this.rootView = rootView;
    this.btnRetryLive = btnRetryLive;
    this.layoutEmptyLive = layoutEmptyLive;
    this.layoutErrorLive = layoutErrorLive;
    this.rvLiveMatches = rvLiveMatches;
    this.shimmerLiveFull = shimmerLiveFull;
    this.swipeRefreshLive = swipeRefreshLive;
    this.tvLastUpdated = tvLastUpdated;
    this.tvLiveCountFull = tvLiveCountFull;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the root, not the parent, is what gets bound. A true attachToParent
    // needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a SwipeRefreshLayout root that contains all seven ids looked up below.
   */
  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps to the throw with id set to the lookup that failed, so only the first
    // missing view in this order is named.
    missingId: {
      id = R.id.btn_retry_live;
      AppCompatButton btnRetryLive = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLive == null) {
        break missingId;
      }

      id = R.id.layout_empty_live;
      LinearLayout layoutEmptyLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyLive == null) {
        break missingId;
      }

      id = R.id.layout_error_live;
      LinearLayout layoutErrorLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorLive == null) {
        break missingId;
      }

      id = R.id.rv_live_matches;
      RecyclerView rvLiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveMatches == null) {
        break missingId;
      }

      id = R.id.shimmer_live_full;
      ShimmerFrameLayout shimmerLiveFull = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLiveFull == null) {
        break missingId;
      }

      // No lookup and no update to id here. A root of the wrong type fails with ClassCastException
      // instead of the named error.
      SwipeRefreshLayout swipeRefreshLive = (SwipeRefreshLayout) rootView;

      id = R.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      id = R.id.tv_live_count_full;
      TextView tvLiveCountFull = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCountFull == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view.
      return new FragmentLiveBinding((SwipeRefreshLayout) rootView, btnRetryLive, layoutEmptyLive,
          layoutErrorLive, rvLiveMatches, shimmerLiveFull, swipeRefreshLive, tvLastUpdated,
          tvLiveCountFull);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
