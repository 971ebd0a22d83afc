/*
 * Binds the views of the fragment_wc_topscorers layout, whose root is a LinearLayout, to typed
 * public fields: four tab labels, a pull-to-refresh container, a list with shimmer, empty and
 * error panels, and a retry button. The inflate overloads build the layout and pass its root to
 * bind. bind looks up all ten children by id in a fixed order and constructs the binding only if
 * every lookup succeeds. A missing view stops construction with an exception naming its resource
 * id, so a caller never receives a partly filled binding.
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

public final class FragmentWcTopscorersBinding implements ViewBinding {
  /**
   * The refresh container here is a child found by id rather than the root, so getRoot and
   * swipeRefreshTopscorers are always different views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryTopscorers;

  @NonNull
  public final LinearLayout layoutEmptyTopscorers;

  @NonNull
  public final LinearLayout layoutErrorTopscorers;

  @NonNull
  public final RecyclerView rvTopscorers;

  @NonNull
  public final ShimmerFrameLayout shimmerTopscorers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTopscorers;

  /**
   * The four tab labels are plain TextViews, and this binding attaches no listeners or selection
   * state to them.
   */
  @NonNull
  public final TextView tabAssists;

  @NonNull
  public final TextView tabGoals;

  @NonNull
  public final TextView tabRed;

  @NonNull
  public final TextView tabYellow;

  private FragmentWcTopscorersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryTopscorers, @NonNull LinearLayout layoutEmptyTopscorers,
      @NonNull LinearLayout layoutErrorTopscorers, @NonNull RecyclerView rvTopscorers,
      @NonNull ShimmerFrameLayout shimmerTopscorers,
      @NonNull SwipeRefreshLayout swipeRefreshTopscorers, @NonNull TextView tabAssists,
      @NonNull TextView tabGoals, @NonNull TextView tabRed, @NonNull TextView tabYellow) {
    this.rootView = rootView;
    this.btnRetryTopscorers = btnRetryTopscorers;
    this.layoutEmptyTopscorers = layoutEmptyTopscorers;
    this.layoutErrorTopscorers = layoutErrorTopscorers;
    this.rvTopscorers = rvTopscorers;
    this.shimmerTopscorers = shimmerTopscorers;
    this.swipeRefreshTopscorers = swipeRefreshTopscorers;
    this.tabAssists = tabAssists;
    this.tabGoals = tabGoals;
    this.tabRed = tabRed;
    this.tabYellow = tabYellow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWcTopscorersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from its XML attributes, and attachToParent
    // must stay false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWcTopscorersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent and
    // leaves attachment to the check below. The returned view is the LinearLayout root either way.
    View root = inflater.inflate(R.layout.fragment_wc_topscorers, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWcTopscorersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every path inside this block either breaks to the throw after it or returns. Code after the
    // block therefore runs only when a lookup failed, with id left at the failing resource.
    missingId: {
      id = R.id.btn_retry_topscorers;
      AppCompatButton btnRetryTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryTopscorers == null) {
        break missingId;
      }

      id = R.id.layout_empty_topscorers;
      LinearLayout layoutEmptyTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyTopscorers == null) {
        break missingId;
      }

      id = R.id.layout_error_topscorers;
      LinearLayout layoutErrorTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorTopscorers == null) {
        break missingId;
      }

      id = R.id.rv_topscorers;
      RecyclerView rvTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (rvTopscorers == null) {
        break missingId;
      }

      id = R.id.shimmer_topscorers;
      ShimmerFrameLayout shimmerTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopscorers == null) {
        break missingId;
      }

      // Unlike in the tab binding, this container is a descendant of the root, so it is found like
      // the other children rather than cast from rootView.
      id = R.id.swipe_refresh_topscorers;
      SwipeRefreshLayout swipeRefreshTopscorers = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTopscorers == null) {
        break missingId;
      }

      id = R.id.tab_assists;
      TextView tabAssists = ViewBindings.findChildViewById(rootView, id);
      if (tabAssists == null) {
        break missingId;
      }

      id = R.id.tab_goals;
      TextView tabGoals = ViewBindings.findChildViewById(rootView, id);
      if (tabGoals == null) {
        break missingId;
      }

      id = R.id.tab_red;
      TextView tabRed = ViewBindings.findChildViewById(rootView, id);
      if (tabRed == null) {
        break missingId;
      }

      id = R.id.tab_yellow;
      TextView tabYellow = ViewBindings.findChildViewById(rootView, id);
      if (tabYellow == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Binding any other root class throws
      // ClassCastException here, after all ten lookups have passed.
      return new FragmentWcTopscorersBinding((LinearLayout) rootView, btnRetryTopscorers,
          layoutEmptyTopscorers, layoutErrorTopscorers, rvTopscorers, shimmerTopscorers,
          swipeRefreshTopscorers, tabAssists, tabGoals, tabRed, tabYellow);
    }
    // For example, if tab_red is absent but the seven earlier views exist, id still holds
    // R.id.tab_red and the message ends in id/tab_red; tab_yellow is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
