/*
 * Binds the views of the fragment_wc_tab layout to typed fields, so callers can reach the retry
 * button, the empty and error panels, the list, the shimmer placeholder and the pull-to-refresh
 * container without repeated id lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind resolves every child by id and builds an instance only when all of them are
 * present; otherwise it throws, naming the first missing id. The root view is itself the refresh
 * container, so getRoot and swipeRefreshWcTab return the same object.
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

public final class FragmentWcTabBinding implements ViewBinding {
  /**
   * This is the same object as swipeRefreshWcTab, because bind passes the one cast root to both
   * constructor parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryWcTab;

  @NonNull
  public final LinearLayout layoutEmptyWcTab;

  @NonNull
  public final LinearLayout layoutErrorWcTab;

  @NonNull
  public final RecyclerView rvWcTab;

  @NonNull
  public final ShimmerFrameLayout shimmerWcTab;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshWcTab;

  private FragmentWcTabBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatButton btnRetryWcTab, @NonNull LinearLayout layoutEmptyWcTab,
      @NonNull LinearLayout layoutErrorWcTab, @NonNull RecyclerView rvWcTab,
      @NonNull ShimmerFrameLayout shimmerWcTab, @NonNull SwipeRefreshLayout swipeRefreshWcTab) {
    this.rootView = rootView;
    this.btnRetryWcTab = btnRetryWcTab;
    this.layoutEmptyWcTab = layoutEmptyWcTab;
    this.layoutErrorWcTab = layoutErrorWcTab;
    this.rvWcTab = rvWcTab;
    this.shimmerWcTab = shimmerWcTab;
    this.swipeRefreshWcTab = swipeRefreshWcTab;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWcTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params, and the attach flag must
    // stay false or the three-argument overload would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWcTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become layout params. Attaching
    // is done by hand below, so inflate returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_wc_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWcTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that failed and
    // the code after the block can name it. The first missing view in this order is the one
    // reported.
    missingId: {
      id = R.id.btn_retry_wc_tab;
      // findChildViewById searches below the root, and its result is cast to the declared type. A
      // view with this id but a different class therefore fails with ClassCastException, not with
      // the missing-view message.
      AppCompatButton btnRetryWcTab = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryWcTab == null) {
        break missingId;
      }

      id = R.id.layout_empty_wc_tab;
      LinearLayout layoutEmptyWcTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyWcTab == null) {
        break missingId;
      }

      id = R.id.layout_error_wc_tab;
      LinearLayout layoutErrorWcTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorWcTab == null) {
        break missingId;
      }

      id = R.id.rv_wc_tab;
      RecyclerView rvWcTab = ViewBindings.findChildViewById(rootView, id);
      if (rvWcTab == null) {
        break missingId;
      }

      id = R.id.shimmer_wc_tab;
      ShimmerFrameLayout shimmerWcTab = ViewBindings.findChildViewById(rootView, id);
      if (shimmerWcTab == null) {
        break missingId;
      }

      // The refresh container is the root itself, and findChildViewById looks only among the
      // root's descendants, so it is obtained by a cast. A root of any other class fails here with
      // ClassCastException.
      SwipeRefreshLayout swipeRefreshWcTab = (SwipeRefreshLayout) rootView;

      return new FragmentWcTabBinding((SwipeRefreshLayout) rootView, btnRetryWcTab,
          layoutEmptyWcTab, layoutErrorWcTab, rvWcTab, shimmerWcTab, swipeRefreshWcTab);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // rv_wc_tab yields a message ending in id/rv_wc_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
