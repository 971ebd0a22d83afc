/*
 * Holds typed references to the views of the fragment_leagues layout, whose root is a
 * LinearLayout. Both inflate overloads build the tree from R.layout.fragment_leagues and pass its
 * root to bind, which finds each required child by id and only then calls the private constructor.
 * Unlike a layout whose root is the refresh container, swipeRefreshLeagues is found as a
 * descendant, so getRoot() and the refresh layout are different views. If any lookup fails,
 * binding throws a NullPointerException naming the missing id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentLeaguesBinding implements ViewBinding {
  /**
   * Exposed through getRoot() with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryLeagues;

  @NonNull
  public final TextView chipLeaguesAll;

  @NonNull
  public final TextView chipLeaguesCup;

  @NonNull
  public final TextView chipLeaguesDomestic;

  @NonNull
  public final TextView chipLeaguesFeatured;

  @NonNull
  public final TextView chipLeaguesInternational;

  @NonNull
  public final EditText etSearchLeagues;

  @NonNull
  public final LinearLayout layoutEmptyLeagues;

  @NonNull
  public final LinearLayout layoutErrorLeagues;

  @NonNull
  public final RecyclerView rvLeaguesFull;

  @NonNull
  public final ShimmerFrameLayout shimmerLeagues;

  /**
   * A child of the root found by its own id, so refresh state belongs to this view and not to
   * getRoot().
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLeagues;

  @NonNull
  public final TextView tvLeagueCount;

  /**
   * Private, so each instance comes from bind with every view already checked for null. Five chips
   * share the type TextView, so arguments must keep this exact order; a swap would still compile.
   */
  private FragmentLeaguesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryLeagues, @NonNull TextView chipLeaguesAll,
      @NonNull TextView chipLeaguesCup, @NonNull TextView chipLeaguesDomestic,
      @NonNull TextView chipLeaguesFeatured, @NonNull TextView chipLeaguesInternational,
      @NonNull EditText etSearchLeagues, @NonNull LinearLayout layoutEmptyLeagues,
      @NonNull LinearLayout layoutErrorLeagues, @NonNull RecyclerView rvLeaguesFull,
      @NonNull ShimmerFrameLayout shimmerLeagues,
      @NonNull SwipeRefreshLayout swipeRefreshLeagues, @NonNull TextView tvLeagueCount) {
    this.rootView = rootView;
    this.btnRetryLeagues = btnRetryLeagues;
    this.chipLeaguesAll = chipLeaguesAll;
    this.chipLeaguesCup = chipLeaguesCup;
    this.chipLeaguesDomestic = chipLeaguesDomestic;
    this.chipLeaguesFeatured = chipLeaguesFeatured;
    this.chipLeaguesInternational = chipLeaguesInternational;
    this.etSearchLeagues = etSearchLeagues;
    this.layoutEmptyLeagues = layoutEmptyLeagues;
    this.layoutErrorLeagues = layoutErrorLeagues;
    this.rvLeaguesFull = rvLeaguesFull;
    this.shimmerLeagues = shimmerLeagues;
    this.swipeRefreshLeagues = swipeRefreshLeagues;
    this.tvLeagueCount = tvLeagueCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false guarantees the returned view is the layout root. If
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and that holds all thirteen ids below,
   * including one the caller inflated separately.
   */
  @NonNull
  public static FragmentLeaguesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break jumps past the return to the throw, with id holding the lookup that failed. Only the
    // first missing view in this order gets reported.
    missingId: {
      id = R.id.btn_retry_leagues;
      // The result type is inferred from the variable. A view of a different class under this id
      // raises ClassCastException at the assignment, not the missing-view message.
      AppCompatButton btnRetryLeagues = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryLeagues == null) {
        break missingId;
      }

      id = R.id.chip_leagues_all;
      TextView chipLeaguesAll = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaguesAll == null) {
        break missingId;
      }

      id = R.id.chip_leagues_cup;
      TextView chipLeaguesCup = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaguesCup == null) {
        break missingId;
      }

      id = R.id.chip_leagues_domestic;
      TextView chipLeaguesDomestic = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaguesDomestic == null) {
        break missingId;
      }

      id = R.id.chip_leagues_featured;
      TextView chipLeaguesFeatured = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaguesFeatured == null) {
        break missingId;
      }

      id = R.id.chip_leagues_international;
      TextView chipLeaguesInternational = ViewBindings.findChildViewById(rootView, id);
      if (chipLeaguesInternational == null) {
        break missingId;
      }

      id = R.id.et_search_leagues;
      EditText etSearchLeagues = ViewBindings.findChildViewById(rootView, id);
      if (etSearchLeagues == null) {
        break missingId;
      }

      id = R.id.layout_empty_leagues;
      LinearLayout layoutEmptyLeagues = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyLeagues == null) {
        break missingId;
      }

      id = R.id.layout_error_leagues;
      LinearLayout layoutErrorLeagues = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorLeagues == null) {
        break missingId;
      }

      id = R.id.rv_leagues_full;
      RecyclerView rvLeaguesFull = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaguesFull == null) {
        break missingId;
      }

      id = R.id.shimmer_leagues;
      ShimmerFrameLayout shimmerLeagues = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagues == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_leagues;
      // Searched for like any other child here, whereas the home and live layouts use their root
      // in this role.
      SwipeRefreshLayout swipeRefreshLeagues = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLeagues == null) {
        break missingId;
      }

      id = R.id.tv_league_count;
      TextView tvLeagueCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentLeaguesBinding((LinearLayout) rootView, btnRetryLeagues, chipLeaguesAll,
          chipLeaguesCup, chipLeaguesDomestic, chipLeaguesFeatured, chipLeaguesInternational,
          etSearchLeagues, layoutEmptyLeagues, layoutErrorLeagues, rvLeaguesFull, shimmerLeagues,
          swipeRefreshLeagues, tvLeagueCount);
    }
    // The id is converted to its resource name so the message identifies the layout entry, not
    // just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
