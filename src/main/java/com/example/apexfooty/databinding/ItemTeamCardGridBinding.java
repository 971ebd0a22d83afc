/*
 * Binds a grid team card: a CardView root holding a logo ImageView and three labels for name,
 * country and founding. inflate builds the view tree and hands it to bind. bind resolves the four
 * children by id in a fixed order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemTeamCardGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTeamLogoGrid;

  @NonNull
  public final TextView tvTeamCountryGrid;

  @NonNull
  public final TextView tvTeamFoundedGrid;

  @NonNull
  public final TextView tvTeamNameGrid;

  private ItemTeamCardGridBinding(@NonNull CardView rootView, @NonNull ImageView ivTeamLogoGrid,
      @NonNull TextView tvTeamCountryGrid, @NonNull TextView tvTeamFoundedGrid,
      @NonNull TextView tvTeamNameGrid) {
    this.rootView = rootView;
    this.ivTeamLogoGrid = ivTeamLogoGrid;
    this.tvTeamCountryGrid = tvTeamCountryGrid;
    this.tvTeamFoundedGrid = tvTeamFoundedGrid;
    this.tvTeamNameGrid = tvTeamNameGrid;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCardGridBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params, so the card's root layout
    // attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCardGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while false keeps the inflater from attaching. The
    // addView below attaches only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_team_card_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCardGridBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error only: with tv_team_country_grid and tv_team_name_grid both
      // absent, the message names tv_team_country_grid.
      id = R.id.iv_team_logo_grid;
      ImageView ivTeamLogoGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoGrid == null) {
        break missingId;
      }

      id = R.id.tv_team_country_grid;
      TextView tvTeamCountryGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCountryGrid == null) {
        break missingId;
      }

      id = R.id.tv_team_founded_grid;
      TextView tvTeamFoundedGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamFoundedGrid == null) {
        break missingId;
      }

      id = R.id.tv_team_name_grid;
      TextView tvTeamNameGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameGrid == null) {
        break missingId;
      }

      // The layout root has to be a CardView, or this cast throws ClassCastException.
      return new ItemTeamCardGridBinding((CardView) rootView, ivTeamLogoGrid, tvTeamCountryGrid,
          tvTeamFoundedGrid, tvTeamNameGrid);
    }
    // id is the lookup that failed, turned into a package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
