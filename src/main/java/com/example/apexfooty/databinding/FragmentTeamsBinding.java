/*
 * Maps the teams layout onto seventeen typed, non-null view fields, with a LinearLayout as root.
 * The inflate overloads create the view tree and delegate to bind. bind looks up each id beneath
 * the root in a fixed order and either passes all of them to the private constructor or throws at
 * the first one that is missing. Callers use getRoot as the content view and the fields for the
 * search box, grid and list toggles, chips, list, shimmer, refresh layout, count text and empty
 * and error containers.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTeamsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout with a different top element fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryTeams;

  /**
   * Both toggle fields are typed ImageView, so the layout must give these ids ImageView-compatible
   * views, and only ImageView members are available through them.
   */
  @NonNull
  public final ImageView btnToggleGrid;

  @NonNull
  public final ImageView btnToggleList;

  @NonNull
  public final TextView chipTeamsBundesliga;

  @NonNull
  public final TextView chipTeamsLaliga;

  @NonNull
  public final TextView chipTeamsLigue1;

  @NonNull
  public final TextView chipTeamsPl;

  @NonNull
  public final TextView chipTeamsSeriea;

  @NonNull
  public final TextView chipTeamsUcl;

  @NonNull
  public final TextView chipTeamsWc;

  /**
   * Declared as EditText; reading or watching its text is left to callers.
   */
  @NonNull
  public final EditText etSearchTeams;

  @NonNull
  public final LinearLayout layoutEmptyTeams;

  @NonNull
  public final LinearLayout layoutErrorTeams;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final ShimmerFrameLayout shimmerTeams;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTeams;

  @NonNull
  public final TextView tvTeamCount;

  /**
   * Private, so construction only happens after bind has found every view.
   */
  private FragmentTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryTeams, @NonNull ImageView btnToggleGrid,
      @NonNull ImageView btnToggleList, @NonNull TextView chipTeamsBundesliga,
      @NonNull TextView chipTeamsLaliga, @NonNull TextView chipTeamsLigue1,
      @NonNull TextView chipTeamsPl, @NonNull TextView chipTeamsSeriea,
      @NonNull TextView chipTeamsUcl, @NonNull TextView chipTeamsWc, @NonNull EditText etSearchTeams,
      @NonNull LinearLayout layoutEmptyTeams, @NonNull LinearLayout layoutErrorTeams,
      @NonNull RecyclerView rvTeams, @NonNull ShimmerFrameLayout shimmerTeams,
      @NonNull SwipeRefreshLayout swipeRefreshTeams, @NonNull TextView tvTeamCount) {
    this.rootView = rootView;
    this.btnRetryTeams = btnRetryTeams;
    this.btnToggleGrid = btnToggleGrid;
    this.btnToggleList = btnToggleList;
    this.chipTeamsBundesliga = chipTeamsBundesliga;
    this.chipTeamsLaliga = chipTeamsLaliga;
    this.chipTeamsLigue1 = chipTeamsLigue1;
    this.chipTeamsPl = chipTeamsPl;
    this.chipTeamsSeriea = chipTeamsSeriea;
    this.chipTeamsUcl = chipTeamsUcl;
    this.chipTeamsWc = chipTeamsWc;
    this.etSearchTeams = etSearchTeams;
    this.layoutEmptyTeams = layoutEmptyTeams;
    this.layoutErrorTeams = layoutErrorTeams;
    this.rvTeams = rvTeams;
    this.shimmerTeams = shimmerTeams;
    this.swipeRefreshTeams = swipeRefreshTeams;
    this.tvTeamCount = tvTeamCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at construction, unchanged for the life of the binding.
    return rootView;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the root element are not applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater here. A non-null parent only supplies layout
    // params, and the addView below attaches when requested.
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all seventeen ids below. They are checked in field order,
   * and the first missing id is the one reported.
   */
  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    // `id` holds the last looked-up view id, so the first missing view can be reported by name.
    int id;
    // Any null lookup leaves this labelled block early, skipping construction, with id set to the
    // view that was not found.
    missingId: {
      id = R.id.btn_retry_teams;
      // The lookup is cast to the declared type, so a view with this id but an unrelated class
      // raises ClassCastException rather than the missing-view message.
      AppCompatButton btnRetryTeams = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryTeams == null) {
        break missingId;
      }

      id = R.id.btn_toggle_grid;
      ImageView btnToggleGrid = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleGrid == null) {
        break missingId;
      }

      id = R.id.btn_toggle_list;
      ImageView btnToggleList = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleList == null) {
        break missingId;
      }

      id = R.id.chip_teams_bundesliga;
      TextView chipTeamsBundesliga = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsBundesliga == null) {
        break missingId;
      }

      id = R.id.chip_teams_laliga;
      TextView chipTeamsLaliga = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsLaliga == null) {
        break missingId;
      }

      id = R.id.chip_teams_ligue1;
      TextView chipTeamsLigue1 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsLigue1 == null) {
        break missingId;
      }

      id = R.id.chip_teams_pl;
      TextView chipTeamsPl = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsPl == null) {
        break missingId;
      }

      id = R.id.chip_teams_seriea;
      TextView chipTeamsSeriea = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsSeriea == null) {
        break missingId;
      }

      id = R.id.chip_teams_ucl;
      TextView chipTeamsUcl = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsUcl == null) {
        break missingId;
      }

      id = R.id.chip_teams_wc;
      TextView chipTeamsWc = ViewBindings.findChildViewById(rootView, id);
      if (chipTeamsWc == null) {
        break missingId;
      }

      id = R.id.et_search_teams;
      EditText etSearchTeams = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTeams == null) {
        break missingId;
      }

      id = R.id.layout_empty_teams;
      LinearLayout layoutEmptyTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyTeams == null) {
        break missingId;
      }

      id = R.id.layout_error_teams;
      LinearLayout layoutErrorTeams = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorTeams == null) {
        break missingId;
      }

      id = R.id.rv_teams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.shimmer_teams;
      ShimmerFrameLayout shimmerTeams = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTeams == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_teams;
      SwipeRefreshLayout swipeRefreshTeams = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTeams == null) {
        break missingId;
      }

      id = R.id.tv_team_count;
      TextView tvTeamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCount == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view; the root cast is the final type check.
      return new FragmentTeamsBinding((LinearLayout) rootView, btnRetryTeams, btnToggleGrid,
          btnToggleList, chipTeamsBundesliga, chipTeamsLaliga, chipTeamsLigue1, chipTeamsPl,
          chipTeamsSeriea, chipTeamsUcl, chipTeamsWc, etSearchTeams, layoutEmptyTeams,
          layoutErrorTeams, rvTeams, shimmerTeams, swipeRefreshTeams, tvTeamCount);
    }
    // Example: with every view present except tv_team_count, all earlier lookups pass, id ends as
    // R.id.tv_team_count, and the message carries its name in package:id/tv_team_count form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws here; a partly filled binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
