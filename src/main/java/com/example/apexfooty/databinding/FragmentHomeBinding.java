/*
 * Holds typed references to the views of the fragment_home layout so callers reach them without
 * repeated id lookups. Both inflate overloads build the tree from R.layout.fragment_home and pass
 * its root to bind, which resolves each required child by id; the private constructor only stores
 * what bind found. The root must be a SwipeRefreshLayout, and that one object serves as both
 * getRoot() and the swipeRefresh field. If any required child is absent, binding stops with a
 * NullPointerException that names the missing id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to
   * SwipeRefreshLayout so callers need no cast.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout bannerWorldcup;

  @NonNull
  public final TextView chipBundesliga;

  @NonNull
  public final TextView chipLaliga;

  @NonNull
  public final TextView chipLigue1;

  @NonNull
  public final TextView chipPl;

  @NonNull
  public final TextView chipSeriea;

  @NonNull
  public final TextView chipUcl;

  @NonNull
  public final RecyclerView rvLiveMatches;

  @NonNull
  public final RecyclerView rvTodayMatches;

  @NonNull
  public final ShimmerFrameLayout shimmerLive;

  @NonNull
  public final ShimmerFrameLayout shimmerToday;

  /**
   * Same object as rootView, because bind casts the root into this role instead of searching for a
   * child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvNoLive;

  @NonNull
  public final TextView tvNoToday;

  @NonNull
  public final TextView tvSeeAllLive;

  @NonNull
  public final TextView tvSeeAllToday;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   * Many parameters share the type TextView, so two swapped chips would still compile; arguments
   * must follow this exact order.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bannerWorldcup, @NonNull TextView chipBundesliga,
      @NonNull TextView chipLaliga, @NonNull TextView chipLigue1, @NonNull TextView chipPl,
      @NonNull TextView chipSeriea, @NonNull TextView chipUcl, @NonNull RecyclerView rvLiveMatches,
      @NonNull RecyclerView rvTodayMatches, @NonNull ShimmerFrameLayout shimmerLive,
      @NonNull ShimmerFrameLayout shimmerToday, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvLiveCount, @NonNull TextView tvNoLive, @NonNull TextView tvNoToday,
      @NonNull TextView tvSeeAllLive, @NonNull TextView tvSeeAllToday) {
    this.rootView = rootView;
    this.bannerWorldcup = bannerWorldcup;
    this.chipBundesliga = chipBundesliga;
    this.chipLaliga = chipLaliga;
    this.chipLigue1 = chipLigue1;
    this.chipPl = chipPl;
    this.chipSeriea = chipSeriea;
    this.chipUcl = chipUcl;
    this.rvLiveMatches = rvLiveMatches;
    this.rvTodayMatches = rvTodayMatches;
    this.shimmerLive = shimmerLive;
    this.shimmerToday = shimmerToday;
    this.swipeRefresh = swipeRefresh;
    this.tvLiveCount = tvLiveCount;
    this.tvNoLive = tvNoLive;
    this.tvNoToday = tvNoToday;
    this.tvSeeAllLive = tvSeeAllLive;
    this.tvSeeAllToday = tvSeeAllToday;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the returned view is always the layout root rather than
    // the parent, while parent can still supply layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Also usable on a tree the caller inflated some other way. That tree's root must be a
   * SwipeRefreshLayout, and it must contain all sixteen ids looked up below.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break skips the final return and falls through to the throw, with id still set to the
    // lookup that failed. Lookups run in the order written, so when several views are missing only
    // the first is reported.
    missingId: {
      id = R.id.banner_worldcup;
      // findChildViewById returns null rather than throwing when no view has the id, which is what
      // triggers the break.
      LinearLayout bannerWorldcup = ViewBindings.findChildViewById(rootView, id);
      if (bannerWorldcup == null) {
        break missingId;
      }

      id = R.id.chip_bundesliga;
      TextView chipBundesliga = ViewBindings.findChildViewById(rootView, id);
      if (chipBundesliga == null) {
        break missingId;
      }

      id = R.id.chip_laliga;
      TextView chipLaliga = ViewBindings.findChildViewById(rootView, id);
      if (chipLaliga == null) {
        break missingId;
      }

      id = R.id.chip_ligue1;
      TextView chipLigue1 = ViewBindings.findChildViewById(rootView, id);
      if (chipLigue1 == null) {
        break missingId;
      }

      id = R.id.chip_pl;
      TextView chipPl = ViewBindings.findChildViewById(rootView, id);
      if (chipPl == null) {
        break missingId;
      }

      id = R.id.chip_seriea;
      TextView chipSeriea = ViewBindings.findChildViewById(rootView, id);
      if (chipSeriea == null) {
        break missingId;
      }

      id = R.id.chip_ucl;
      TextView chipUcl = ViewBindings.findChildViewById(rootView, id);
      if (chipUcl == null) {
        break missingId;
      }

      id = R.id.rv_live_matches;
      RecyclerView rvLiveMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveMatches == null) {
        break missingId;
      }

      id = R.id.rv_today_matches;
      RecyclerView rvTodayMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayMatches == null) {
        break missingId;
      }

      id = R.id.shimmer_live;
      ShimmerFrameLayout shimmerLive = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLive == null) {
        break missingId;
      }

      id = R.id.shimmer_today;
      ShimmerFrameLayout shimmerToday = ViewBindings.findChildViewById(rootView, id);
      if (shimmerToday == null) {
        break missingId;
      }

      // No lookup happens here, so id is left unchanged. A root of another type fails with
      // ClassCastException, not with the named NullPointerException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_no_live;
      TextView tvNoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLive == null) {
        break missingId;
      }

      id = R.id.tv_no_today;
      TextView tvNoToday = ViewBindings.findChildViewById(rootView, id);
      if (tvNoToday == null) {
        break missingId;
      }

      id = R.id.tv_see_all_live;
      TextView tvSeeAllLive = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllLive == null) {
        break missingId;
      }

      id = R.id.tv_see_all_today;
      TextView tvSeeAllToday = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllToday == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded.
      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, bannerWorldcup, chipBundesliga,
          chipLaliga, chipLigue1, chipPl, chipSeriea, chipUcl, rvLiveMatches, rvTodayMatches,
          shimmerLive, shimmerToday, swipeRefresh, tvLiveCount, tvNoLive, tvNoToday, tvSeeAllLive,
          tvSeeAllToday);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing
    // chip_pl the message ends in id/chip_pl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
