/*
 * Gives typed access to the player detail screen's views. Either inflate overload inflates the
 * layout and passes the root to bind, while bind alone attaches to a tree built elsewhere. bind
 * searches for fifteen required descendants in a fixed order, stops at the first absent one and
 * throws; otherwise it calls the private constructor, so any instance has every field filled. All
 * fields are final, tying each binding to one view tree, and getRoot returns that tree's top
 * LinearLayout.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlayerDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are set once from bind's lookups. They are never null on a constructed
   * binding, since bind throws before construction when any id is absent.
   */
  @NonNull
  public final ImageView ivPlayerDetailPhoto;

  @NonNull
  public final ImageView ivPlayerFavToggle;

  @NonNull
  public final LinearLayout layoutPlayerHeaderContent;

  @NonNull
  public final ShimmerFrameLayout shimmerPlayerHeader;

  @NonNull
  public final TabLayout tabLayoutPlayer;

  @NonNull
  public final Toolbar toolbarPlayer;

  @NonNull
  public final TextView tvPlayerDetailAge;

  @NonNull
  public final TextView tvPlayerDetailBirthdate;

  @NonNull
  public final TextView tvPlayerDetailBirthplace;

  @NonNull
  public final TextView tvPlayerDetailHeight;

  @NonNull
  public final TextView tvPlayerDetailName;

  @NonNull
  public final TextView tvPlayerDetailNationality;

  @NonNull
  public final TextView tvPlayerDetailPosition;

  @NonNull
  public final TextView tvPlayerDetailWeight;

  @NonNull
  public final ViewPager2 vpPlayer;

  /**
   * Private, so bind is its only caller, and it copies the arguments without checks. Many
   * parameters are TextViews, so a reordering here that is not matched in bind would still compile
   * but wire fields to the wrong views.
   */
  private ActivityPlayerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayerDetailPhoto, @NonNull ImageView ivPlayerFavToggle,
      @NonNull LinearLayout layoutPlayerHeaderContent,
      @NonNull ShimmerFrameLayout shimmerPlayerHeader, @NonNull TabLayout tabLayoutPlayer,
      @NonNull Toolbar toolbarPlayer, @NonNull TextView tvPlayerDetailAge,
      @NonNull TextView tvPlayerDetailBirthdate, @NonNull TextView tvPlayerDetailBirthplace,
      @NonNull TextView tvPlayerDetailHeight, @NonNull TextView tvPlayerDetailName,
      @NonNull TextView tvPlayerDetailNationality, @NonNull TextView tvPlayerDetailPosition,
      @NonNull TextView tvPlayerDetailWeight, @NonNull ViewPager2 vpPlayer) {
    this.rootView = rootView;
    this.ivPlayerDetailPhoto = ivPlayerDetailPhoto;
    this.ivPlayerFavToggle = ivPlayerFavToggle;
    this.layoutPlayerHeaderContent = layoutPlayerHeaderContent;
    this.shimmerPlayerHeader = shimmerPlayerHeader;
    this.tabLayoutPlayer = tabLayoutPlayer;
    this.toolbarPlayer = toolbarPlayer;
    this.tvPlayerDetailAge = tvPlayerDetailAge;
    this.tvPlayerDetailBirthdate = tvPlayerDetailBirthdate;
    this.tvPlayerDetailBirthplace = tvPlayerDetailBirthplace;
    this.tvPlayerDetailHeight = tvPlayerDetailHeight;
    this.tvPlayerDetailName = tvPlayerDetailName;
    this.tvPlayerDetailNationality = tvPlayerDetailNationality;
    this.tvPlayerDetailPosition = tvPlayerDetailPosition;
    this.tvPlayerDetailWeight = tvPlayerDetailWeight;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attaches nothing; the caller adds getRoot to a container
   * itself.
   */
  @NonNull
  public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityPlayerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for that
    // parent. It still returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_player_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and a LinearLayout. Each lookup searches only within
   * its descendants.
   */
  @NonNull
  public static ActivityPlayerDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, and id keeps the value set
    // just before that lookup. For instance, if all views through tv_player_detail_height are
    // found but tv_player_detail_name is missing, the remaining four lookups are skipped and the
    // message reports tv_player_detail_name.
    missingId: {
      id = R.id.iv_player_detail_photo;
      ImageView ivPlayerDetailPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerDetailPhoto == null) {
        break missingId;
      }

      id = R.id.iv_player_fav_toggle;
      ImageView ivPlayerFavToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerFavToggle == null) {
        break missingId;
      }

      id = R.id.layout_player_header_content;
      LinearLayout layoutPlayerHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerHeaderContent == null) {
        break missingId;
      }

      id = R.id.shimmer_player_header;
      ShimmerFrameLayout shimmerPlayerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlayerHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout_player;
      TabLayout tabLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar_player;
      Toolbar toolbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlayer == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_age;
      TextView tvPlayerDetailAge = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailAge == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_birthdate;
      TextView tvPlayerDetailBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailBirthdate == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_birthplace;
      TextView tvPlayerDetailBirthplace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailBirthplace == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_height;
      TextView tvPlayerDetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailHeight == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_name;
      TextView tvPlayerDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailName == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_nationality;
      TextView tvPlayerDetailNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailNationality == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_position;
      TextView tvPlayerDetailPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailPosition == null) {
        break missingId;
      }

      id = R.id.tv_player_detail_weight;
      TextView tvPlayerDetailWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerDetailWeight == null) {
        break missingId;
      }

      id = R.id.vp_player;
      ViewPager2 vpPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vpPlayer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to LinearLayout last, so
      // a missing child is reported ahead of a wrong root type.
      return new ActivityPlayerDetailBinding((LinearLayout) rootView, ivPlayerDetailPhoto,
          ivPlayerFavToggle, layoutPlayerHeaderContent, shimmerPlayerHeader, tabLayoutPlayer,
          toolbarPlayer, tvPlayerDetailAge, tvPlayerDetailBirthdate, tvPlayerDetailBirthplace,
          tvPlayerDetailHeight, tvPlayerDetailName, tvPlayerDetailNationality,
          tvPlayerDetailPosition, tvPlayerDetailWeight, vpPlayer);
    }
    // Converts the numeric id to its package:id/entry name, such as
    // com.example.apexfooty:id/vp_player, so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
