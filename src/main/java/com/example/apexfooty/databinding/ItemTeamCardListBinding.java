/*
 * Binds a list-style team card: a CardView root with two ImageViews (a favourite marker and a
 * logo) and five labels for capacity, country, founding, name and venue. The inflate overloads
 * create the view tree and pass it to bind. bind looks up the seven children by id, stopping at
 * the first one missing. The instance holds only references to views inside the inflated card.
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

public final class ItemTeamCardListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * ivTeamListFav is bound as a plain ImageView; this class attaches no listeners or state to it,
   * so any behaviour is set by callers.
   */
  @NonNull
  public final ImageView ivTeamListFav;

  @NonNull
  public final ImageView ivTeamLogoList;

  @NonNull
  public final TextView tvTeamCapacity;

  @NonNull
  public final TextView tvTeamCountryList;

  @NonNull
  public final TextView tvTeamFoundedList;

  @NonNull
  public final TextView tvTeamNameList;

  @NonNull
  public final TextView tvTeamVenue;

  private ItemTeamCardListBinding(@NonNull CardView rootView, @NonNull ImageView ivTeamListFav,
      @NonNull ImageView ivTeamLogoList, @NonNull TextView tvTeamCapacity,
      @NonNull TextView tvTeamCountryList, @NonNull TextView tvTeamFoundedList,
      @NonNull TextView tvTeamNameList, @NonNull TextView tvTeamVenue) {
    this.rootView = rootView;
    this.ivTeamListFav = ivTeamListFav;
    this.ivTeamLogoList = ivTeamLogoList;
    this.tvTeamCapacity = tvTeamCapacity;
    this.tvTeamCountryList = tvTeamCountryList;
    this.tvTeamFoundedList = tvTeamFoundedList;
    this.tvTeamNameList = tvTeamNameList;
    this.tvTeamVenue = tvTeamVenue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned card is detached and its root
    // layout attributes are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build matching layout
    // params. The view is then added only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_card_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here, so callers asking to attach must pass
      // a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamCardListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The favourite image is looked up first, so a card missing it reports iv_team_list_fav even
      // if later views such as tv_team_venue are also absent.
      id = R.id.iv_team_list_fav;
      ImageView ivTeamListFav = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamListFav == null) {
        break missingId;
      }

      id = R.id.iv_team_logo_list;
      ImageView ivTeamLogoList = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogoList == null) {
        break missingId;
      }

      id = R.id.tv_team_capacity;
      TextView tvTeamCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCapacity == null) {
        break missingId;
      }

      id = R.id.tv_team_country_list;
      TextView tvTeamCountryList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCountryList == null) {
        break missingId;
      }

      id = R.id.tv_team_founded_list;
      TextView tvTeamFoundedList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamFoundedList == null) {
        break missingId;
      }

      id = R.id.tv_team_name_list;
      TextView tvTeamNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameList == null) {
        break missingId;
      }

      id = R.id.tv_team_venue;
      TextView tvTeamVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamVenue == null) {
        break missingId;
      }

      // Both casts depend on the layout root being a CardView; another root type throws
      // ClassCastException once all seven children resolve.
      return new ItemTeamCardListBinding((CardView) rootView, ivTeamListFav, ivTeamLogoList,
          tvTeamCapacity, tvTeamCountryList, tvTeamFoundedList, tvTeamNameList, tvTeamVenue);
    }
    // The message uses the resource name of the id that broke out, for example one ending in
    // id/tv_team_venue when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
