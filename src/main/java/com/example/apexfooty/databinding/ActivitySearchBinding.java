/*
 * Wraps the inflated search layout in an object that holds typed references to its views, so
 * callers read fields instead of repeating id lookups. Callers either inflate
 * R.layout.activity_search through one of the two inflate methods or pass an already inflated tree
 * to bind. Both paths end in bind, which resolves every required child once and passes them to the
 * private constructor. A binding is returned only when all eight children are found, and since
 * every reference is final, each instance stays tied to the tree it was built from.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; a root of any other type fails at that cast
   * with a ClassCastException instead of being stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearchBack;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final EditText etSearchMain;

  @NonNull
  public final LinearLayout layoutSearchEmpty;

  @NonNull
  public final LinearLayout layoutSearchHint;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final ShimmerFrameLayout shimmerSearch;

  @NonNull
  public final TextView tvSearchCount;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearchBack,
      @NonNull ImageView btnSearchClear, @NonNull EditText etSearchMain,
      @NonNull LinearLayout layoutSearchEmpty, @NonNull LinearLayout layoutSearchHint,
      @NonNull RecyclerView rvSearchResults, @NonNull ShimmerFrameLayout shimmerSearch,
      @NonNull TextView tvSearchCount) {
    this.rootView = rootView;
    this.btnSearchBack = btnSearchBack;
    this.btnSearchClear = btnSearchClear;
    this.etSearchMain = etSearchMain;
    this.layoutSearchEmpty = layoutSearchEmpty;
    this.layoutSearchHint = layoutSearchHint;
    this.rvSearchResults = rvSearchResults;
    this.shimmerSearch = shimmerSearch;
    this.tvSearchCount = tvSearchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no container supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and attachment is
    // left false. As a result, inflate returns the layout root itself rather than the parent,
    // which is the view bind must receive; addView below does the attaching separately.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, leaving id at the view that was missing, so only
    // a complete set reaches the return inside it. Lookups run in a fixed order and only the first
    // absent view is reported: with et_search_main and tv_search_count both missing, the message
    // names et_search_main.
    missingId: {
      id = R.id.btn_search_back;
      ImageView btnSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchBack == null) {
        break missingId;
      }

      id = R.id.btn_search_clear;
      ImageView btnSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchClear == null) {
        break missingId;
      }

      id = R.id.et_search_main;
      EditText etSearchMain = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMain == null) {
        break missingId;
      }

      id = R.id.layout_search_empty;
      LinearLayout layoutSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchEmpty == null) {
        break missingId;
      }

      id = R.id.layout_search_hint;
      LinearLayout layoutSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchHint == null) {
        break missingId;
      }

      id = R.id.rv_search_results;
      RecyclerView rvSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResults == null) {
        break missingId;
      }

      id = R.id.shimmer_search;
      ShimmerFrameLayout shimmerSearch = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_count;
      TextView tvSearchCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCount == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, btnSearchBack, btnSearchClear,
          etSearchMain, layoutSearchEmpty, layoutSearchHint, rvSearchResults, shimmerSearch,
          tvSearchCount);
    }
    // getResourceName turns the int into its package:type/entry name, so the message ends in a
    // form such as id/tv_search_count rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
