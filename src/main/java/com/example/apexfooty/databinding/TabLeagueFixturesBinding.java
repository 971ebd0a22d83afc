/*
 * Binds tab_league_fixtures, a FrameLayout root whose RecyclerView, ShimmerFrameLayout and
 * TextView are exposed as public final fields. inflate creates the tree and hands it to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding with all three or
 * throws naming the first id it could not find.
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

public final class TabLeagueFixturesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLeagueFixtures;

  @NonNull
  public final ShimmerFrameLayout shimmerLeagueFixtures;

  @NonNull
  public final TextView tvNoLeagueFixtures;

  private TabLeagueFixturesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLeagueFixtures, @NonNull ShimmerFrameLayout shimmerLeagueFixtures,
      @NonNull TextView tvNoLeagueFixtures) {
    this.rootView = rootView;
    this.rvLeagueFixtures = rvLeagueFixtures;
    this.shimmerLeagueFixtures = shimmerLeagueFixtures;
    this.tvNoLeagueFixtures = tvNoLeagueFixtures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLeagueFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tab_league_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLeagueFixturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is written before each lookup so that after a break it still holds the failing id. For
      // example, if the RecyclerView is found but the shimmer view is not, id ends as
      // R.id.shimmer_league_fixtures.
      id = R.id.rv_league_fixtures;
      RecyclerView rvLeagueFixtures = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueFixtures == null) {
        break missingId;
      }

      id = R.id.shimmer_league_fixtures;
      ShimmerFrameLayout shimmerLeagueFixtures = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagueFixtures == null) {
        break missingId;
      }

      id = R.id.tv_no_league_fixtures;
      TextView tvNoLeagueFixtures = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeagueFixtures == null) {
        break missingId;
      }

      return new TabLeagueFixturesBinding((FrameLayout) rootView, rvLeagueFixtures,
          shimmerLeagueFixtures, tvNoLeagueFixtures);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
