/*
 * Binds tab_league_scorers, whose FrameLayout root contains a RecyclerView, a ShimmerFrameLayout
 * and a TextView reached through public final fields. Construction happens only inside bind, after
 * all three lookups succeed. Callers of inflate or bind therefore get either a fully populated
 * binding or a NullPointerException naming the missing view.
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

public final class TabLeagueScorersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a returned binding, because bind throws before the constructor runs if this view
   * is absent.
   */
  @NonNull
  public final RecyclerView rvLeagueScorers;

  @NonNull
  public final ShimmerFrameLayout shimmerLeagueScorers;

  @NonNull
  public final TextView tvNoLeagueScorers;

  private TabLeagueScorersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLeagueScorers, @NonNull ShimmerFrameLayout shimmerLeagueScorers,
      @NonNull TextView tvNoLeagueScorers) {
    this.rootView = rootView;
    this.rvLeagueScorers = rvLeagueScorers;
    this.shimmerLeagueScorers = shimmerLeagueScorers;
    this.tvNoLeagueScorers = tvNoLeagueScorers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLeagueScorersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLeagueScorersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_league_scorers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLeagueScorersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block. The block always ends in return, so the
    // statements after it run only when some view was missing.
    missingId: {
      id = R.id.rv_league_scorers;
      RecyclerView rvLeagueScorers = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueScorers == null) {
        break missingId;
      }

      id = R.id.shimmer_league_scorers;
      ShimmerFrameLayout shimmerLeagueScorers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLeagueScorers == null) {
        break missingId;
      }

      id = R.id.tv_no_league_scorers;
      TextView tvNoLeagueScorers = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLeagueScorers == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // non-FrameLayout root would throw ClassCastException.
      return new TabLeagueScorersBinding((FrameLayout) rootView, rvLeagueScorers,
          shimmerLeagueScorers, tvNoLeagueScorers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
