/*
 * Binds tab_league_teams, exposing the FrameLayout root and its RecyclerView, ShimmerFrameLayout
 * and TextView. Callers either inflate the layout here, optionally attaching it to a parent, or
 * pass an already inflated tree to bind. In both cases bind must find all three ids beneath the
 * root before it constructs the binding.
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

public final class TabLeagueTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLeagueTeams;

  @NonNull
  public final ShimmerFrameLayout shimmerLeagueTeams;

  @NonNull
  public final TextView tvNoLeagueTeams;

  private TabLeagueTeamsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvLeagueTeams,
      @NonNull ShimmerFrameLayout shimmerLeagueTeams, @NonNull TextView tvNoLeagueTeams) {
    this.rootView = rootView;
    this.rvLeagueTeams = rvLeagueTeams;
    this.shimmerLeagueTeams = shimmerLeagueTeams;
    this.tvNoLeagueTeams = tvNoLeagueTeams;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLeagueTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root gets no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLeagueTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_league_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLeagueTeamsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_league_teams;
      RecyclerView rvLeagueTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueTeams == null) {
        break missingId;
      }

      id = R.id.shimmer_league_teams;
      // The shimmer lookup runs only after the RecyclerView was found. If it fails, id already
      // holds R.id.shimmer_league_teams for the message below.
      ShimmerFrameLayout shimmerLeagueTeams = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagueTeams == null) {
        break missingId;
      }

      id = R.id.tv_no_league_teams;
      TextView tvNoLeagueTeams = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeagueTeams == null) {
        break missingId;
      }

      // Casting rootView here ties the binding to a FrameLayout root, so any other root type
      // throws ClassCastException once all children are found.
      return new TabLeagueTeamsBinding((FrameLayout) rootView, rvLeagueTeams, shimmerLeagueTeams,
          tvNoLeagueTeams);
    }
    // Only a break reaches this point, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
