/*
 * Holds typed references to the views of the fragment_topscorers layout, so callers reach each
 * view through a field instead of repeated lookups. Both inflate methods inflate that layout and
 * pass its root to bind, and bind can also be called on a root inflated elsewhere. bind finds all
 * nineteen required children under the root and either hands them to the private constructor or
 * throws a NullPointerException naming the first one absent.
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

public final class FragmentTopscorersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once to the child that bind found under the matching
   * id, for example btnRetryScorers from R.id.btn_retry_scorers.
   */
  @NonNull
  public final AppCompatButton btnRetryScorers;

  @NonNull
  public final TextView chipScorersBundesliga;

  @NonNull
  public final TextView chipScorersLaliga;

  @NonNull
  public final TextView chipScorersLigue1;

  @NonNull
  public final TextView chipScorersPl;

  @NonNull
  public final TextView chipScorersSeriea;

  @NonNull
  public final TextView chipScorersUcl;

  @NonNull
  public final TextView chipScorersWc;

  @NonNull
  public final EditText etSearchScorers;

  @NonNull
  public final LinearLayout layoutEmptyScorers;

  @NonNull
  public final LinearLayout layoutErrorScorers;

  @NonNull
  public final RecyclerView rvTopScorers;

  @NonNull
  public final ShimmerFrameLayout shimmerScorers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshScorers;

  @NonNull
  public final TextView tabScorersAssists;

  @NonNull
  public final TextView tabScorersGoals;

  @NonNull
  public final TextView tabScorersRed;

  @NonNull
  public final TextView tabScorersYellow;

  @NonNull
  public final TextView tvScorersCount;

  /**
   * Private, so bind is the only way to create an instance, and bind gets here only after every
   * lookup returned non-null, which keeps the NonNull annotations on all twenty parameters true.
   */
  private FragmentTopscorersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryScorers, @NonNull TextView chipScorersBundesliga,
      @NonNull TextView chipScorersLaliga, @NonNull TextView chipScorersLigue1,
      @NonNull TextView chipScorersPl, @NonNull TextView chipScorersSeriea,
      @NonNull TextView chipScorersUcl, @NonNull TextView chipScorersWc,
      @NonNull EditText etSearchScorers, @NonNull LinearLayout layoutEmptyScorers,
      @NonNull LinearLayout layoutErrorScorers, @NonNull RecyclerView rvTopScorers,
      @NonNull ShimmerFrameLayout shimmerScorers, @NonNull SwipeRefreshLayout swipeRefreshScorers,
      @NonNull TextView tabScorersAssists, @NonNull TextView tabScorersGoals,
      @NonNull TextView tabScorersRed, @NonNull TextView tabScorersYellow,
      @NonNull TextView tvScorersCount) {
    this.rootView = rootView;
    this.btnRetryScorers = btnRetryScorers;
    this.chipScorersBundesliga = chipScorersBundesliga;
    this.chipScorersLaliga = chipScorersLaliga;
    this.chipScorersLigue1 = chipScorersLigue1;
    this.chipScorersPl = chipScorersPl;
    this.chipScorersSeriea = chipScorersSeriea;
    this.chipScorersUcl = chipScorersUcl;
    this.chipScorersWc = chipScorersWc;
    this.etSearchScorers = etSearchScorers;
    this.layoutEmptyScorers = layoutEmptyScorers;
    this.layoutErrorScorers = layoutErrorScorers;
    this.rvTopScorers = rvTopScorers;
    this.shimmerScorers = shimmerScorers;
    this.swipeRefreshScorers = swipeRefreshScorers;
    this.tabScorersAssists = tabScorersAssists;
    this.tabScorersGoals = tabScorersGoals;
    this.tabScorersRed = tabScorersRed;
    this.tabScorersYellow = tabScorersYellow;
    this.tvScorersCount = tvScorersCount;
  }

  /**
   * Returns the same object on every call: the view bind received, which after inflate is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentTopscorersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the addView call below would otherwise
   * throw a NullPointerException.
   */
  @NonNull
  public static FragmentTopscorersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater would otherwise return parent
    // rather than the layout root that bind needs; parent is still given so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.fragment_topscorers, parent, false);
    // The view is added before bind runs, so if bind throws, the incomplete layout stays attached
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopscorersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_retry_scorers;
      AppCompatButton btnRetryScorers = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryScorers == null) {
        break missingId;
      }

      id = R.id.chip_scorers_bundesliga;
      TextView chipScorersBundesliga = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersBundesliga == null) {
        break missingId;
      }

      // Example: if chip_scorers_laliga were absent but the button and chip_scorers_bundesliga
      // present, this third check breaks out with id set to R.id.chip_scorers_laliga, and the
      // lookups after it never run.
      id = R.id.chip_scorers_laliga;
      TextView chipScorersLaliga = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersLaliga == null) {
        break missingId;
      }

      id = R.id.chip_scorers_ligue1;
      TextView chipScorersLigue1 = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersLigue1 == null) {
        break missingId;
      }

      id = R.id.chip_scorers_pl;
      TextView chipScorersPl = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersPl == null) {
        break missingId;
      }

      id = R.id.chip_scorers_seriea;
      TextView chipScorersSeriea = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersSeriea == null) {
        break missingId;
      }

      id = R.id.chip_scorers_ucl;
      TextView chipScorersUcl = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersUcl == null) {
        break missingId;
      }

      id = R.id.chip_scorers_wc;
      TextView chipScorersWc = ViewBindings.findChildViewById(rootView, id);
      if (chipScorersWc == null) {
        break missingId;
      }

      id = R.id.et_search_scorers;
      EditText etSearchScorers = ViewBindings.findChildViewById(rootView, id);
      if (etSearchScorers == null) {
        break missingId;
      }

      id = R.id.layout_empty_scorers;
      LinearLayout layoutEmptyScorers = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyScorers == null) {
        break missingId;
      }

      id = R.id.layout_error_scorers;
      LinearLayout layoutErrorScorers = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorScorers == null) {
        break missingId;
      }

      id = R.id.rv_top_scorers;
      RecyclerView rvTopScorers = ViewBindings.findChildViewById(rootView, id);
      if (rvTopScorers == null) {
        break missingId;
      }

      id = R.id.shimmer_scorers;
      ShimmerFrameLayout shimmerScorers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScorers == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_scorers;
      SwipeRefreshLayout swipeRefreshScorers = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshScorers == null) {
        break missingId;
      }

      id = R.id.tab_scorers_assists;
      TextView tabScorersAssists = ViewBindings.findChildViewById(rootView, id);
      if (tabScorersAssists == null) {
        break missingId;
      }

      id = R.id.tab_scorers_goals;
      TextView tabScorersGoals = ViewBindings.findChildViewById(rootView, id);
      if (tabScorersGoals == null) {
        break missingId;
      }

      id = R.id.tab_scorers_red;
      TextView tabScorersRed = ViewBindings.findChildViewById(rootView, id);
      if (tabScorersRed == null) {
        break missingId;
      }

      id = R.id.tab_scorers_yellow;
      TextView tabScorersYellow = ViewBindings.findChildViewById(rootView, id);
      if (tabScorersYellow == null) {
        break missingId;
      }

      id = R.id.tv_scorers_count;
      TextView tvScorersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScorersCount == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported even
      // when the root is not a LinearLayout; with every child present and another root type, this
      // cast throws ClassCastException.
      return new FragmentTopscorersBinding((LinearLayout) rootView, btnRetryScorers,
          chipScorersBundesliga, chipScorersLaliga, chipScorersLigue1, chipScorersPl,
          chipScorersSeriea, chipScorersUcl, chipScorersWc, etSearchScorers, layoutEmptyScorers,
          layoutErrorScorers, rvTopScorers, shimmerScorers, swipeRefreshScorers, tabScorersAssists,
          tabScorersGoals, tabScorersRed, tabScorersYellow, tvScorersCount);
    }
    // getResourceName turns the failed id into its package:type/name form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
