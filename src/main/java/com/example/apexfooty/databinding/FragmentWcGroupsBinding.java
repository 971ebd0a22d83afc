/*
 * Gives typed access to the views of the fragment_wc_groups layout, whose root is itself a
 * SwipeRefreshLayout. The inflate methods inflate that layout and call bind, which finds six
 * required children and throws a NullPointerException naming the first one absent. The root is not
 * looked up but cast, and it fills both rootView and swipeRefreshWcGroups.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentWcGroupsBinding implements ViewBinding {
  /**
   * Same object as swipeRefreshWcGroups, since bind passes the cast root for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryWcGroups;

  @NonNull
  public final LinearLayout containerGroups;

  @NonNull
  public final LinearLayout layoutEmptyWcGroups;

  @NonNull
  public final LinearLayout layoutErrorWcGroups;

  @NonNull
  public final RecyclerView rvWcGroups;

  @NonNull
  public final ShimmerFrameLayout shimmerWcGroups;

  /**
   * Not found among the children but taken from the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshWcGroups;

  private FragmentWcGroupsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnRetryWcGroups, @NonNull LinearLayout containerGroups,
      @NonNull LinearLayout layoutEmptyWcGroups, @NonNull LinearLayout layoutErrorWcGroups,
      @NonNull RecyclerView rvWcGroups, @NonNull ShimmerFrameLayout shimmerWcGroups,
      @NonNull SwipeRefreshLayout swipeRefreshWcGroups) {
    this.rootView = rootView;
    this.btnRetryWcGroups = btnRetryWcGroups;
    this.containerGroups = containerGroups;
    this.layoutEmptyWcGroups = layoutEmptyWcGroups;
    this.layoutErrorWcGroups = layoutErrorWcGroups;
    this.rvWcGroups = rvWcGroups;
    this.shimmerWcGroups = shimmerWcGroups;
    this.swipeRefreshWcGroups = swipeRefreshWcGroups;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWcGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWcGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result for bind; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_wc_groups, parent, false);
    // parent must be non-null here, and it receives the view before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWcGroupsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // All six lookups must succeed to reach the return; a break leaves id at the failed lookup,
    // for example R.id.container_groups if that were the first one absent.
    missingId: {
      id = R.id.btn_retry_wc_groups;
      AppCompatButton btnRetryWcGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryWcGroups == null) {
        break missingId;
      }

      id = R.id.container_groups;
      LinearLayout containerGroups = ViewBindings.findChildViewById(rootView, id);
      if (containerGroups == null) {
        break missingId;
      }

      id = R.id.layout_empty_wc_groups;
      LinearLayout layoutEmptyWcGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyWcGroups == null) {
        break missingId;
      }

      id = R.id.layout_error_wc_groups;
      LinearLayout layoutErrorWcGroups = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorWcGroups == null) {
        break missingId;
      }

      id = R.id.rv_wc_groups;
      RecyclerView rvWcGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvWcGroups == null) {
        break missingId;
      }

      id = R.id.shimmer_wc_groups;
      ShimmerFrameLayout shimmerWcGroups = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWcGroups == null) {
        break missingId;
      }

      // The swipe-refresh view is the root itself, so it is obtained by casting rather than
      // searched among the children; a root that is not a SwipeRefreshLayout throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshWcGroups = (SwipeRefreshLayout) rootView;

      return new FragmentWcGroupsBinding((SwipeRefreshLayout) rootView, btnRetryWcGroups,
          containerGroups, layoutEmptyWcGroups, layoutErrorWcGroups, rvWcGroups, shimmerWcGroups,
          swipeRefreshWcGroups);
    }
    // Turns the failed id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
