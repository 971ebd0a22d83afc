/*
 * Binds tab_league_standings: a FrameLayout root with a RecyclerView, a ShimmerFrameLayout and a
 * TextView, each kept in a public final field. inflate inflates the layout and calls bind. bind
 * resolves the three children by id one after another and stops at the first that is absent,
 * turning its id into an exception message.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class TabLeagueStandingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLeagueStandings;

  @NonNull
  public final ShimmerFrameLayout shimmerLeagueStandings;

  @NonNull
  public final TextView tvNoLeagueStandings;

  private TabLeagueStandingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLeagueStandings, @NonNull ShimmerFrameLayout shimmerLeagueStandings,
      @NonNull TextView tvNoLeagueStandings) {
    this.rootView = rootView;
    this.rvLeagueStandings = rvLeagueStandings;
    this.shimmerLeagueStandings = shimmerLeagueStandings;
    this.tvNoLeagueStandings = tvNoLeagueStandings;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLeagueStandingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLeagueStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, root gets layout parameters from parent without being added.
    // addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.tab_league_standings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLeagueStandingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order: RecyclerView, shimmer, then TextView. When two are missing,
      // only the first in this order is reported, because the block is left at the first null.
      id = R.id.rv_league_standings;
      RecyclerView rvLeagueStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueStandings == null) {
        break missingId;
      }

      id = R.id.shimmer_league_standings;
      ShimmerFrameLayout shimmerLeagueStandings = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagueStandings == null) {
        break missingId;
      }

      id = R.id.tv_no_league_standings;
      TextView tvNoLeagueStandings = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeagueStandings == null) {
        break missingId;
      }

      return new TabLeagueStandingsBinding((FrameLayout) rootView, rvLeagueStandings,
          shimmerLeagueStandings, tvNoLeagueStandings);
    }
    // getResourceName yields the package-qualified name of the id left by the failed lookup, which
    // is concatenated into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
