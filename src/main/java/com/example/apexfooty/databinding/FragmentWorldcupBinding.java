/*
 * Binds the fragment_worldcup layout's views to typed fields: an alerts banner and its button
 * text, a TabLayout and ViewPager2 pair, four countdown fields for days, hours, minutes and
 * seconds, and a status line. inflate creates the view tree, and bind resolves each child by id in
 * declaration order, returning a binding only when all nine are found. Nothing here links the tabs
 * to the pager or fills in the countdown; the binding only holds references, so that wiring is
 * left to the code that inflates it.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.apexfooty.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWorldcupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerWcAlerts;

  /**
   * This field is declared as a TextView despite its name. bind accepts any view with this id
   * whose class is TextView or a subclass, and callers see only TextView methods.
   */
  @NonNull
  public final TextView btnWcAlerts;

  @NonNull
  public final TabLayout tabLayoutWc;

  @NonNull
  public final TextView tvCountdownDays;

  @NonNull
  public final TextView tvCountdownHours;

  @NonNull
  public final TextView tvCountdownMinutes;

  @NonNull
  public final TextView tvCountdownSeconds;

  @NonNull
  public final TextView tvWcStatus;

  @NonNull
  public final ViewPager2 vpWorldcup;

  private FragmentWorldcupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerWcAlerts, @NonNull TextView btnWcAlerts,
      @NonNull TabLayout tabLayoutWc, @NonNull TextView tvCountdownDays,
      @NonNull TextView tvCountdownHours, @NonNull TextView tvCountdownMinutes,
      @NonNull TextView tvCountdownSeconds, @NonNull TextView tvWcStatus,
      @NonNull ViewPager2 vpWorldcup) {
    this.rootView = rootView;
    this.bannerWcAlerts = bannerWcAlerts;
    this.btnWcAlerts = btnWcAlerts;
    this.tabLayoutWc = tabLayoutWc;
    this.tvCountdownDays = tvCountdownDays;
    this.tvCountdownHours = tvCountdownHours;
    this.tvCountdownMinutes = tvCountdownMinutes;
    this.tvCountdownSeconds = tvCountdownSeconds;
    this.tvWcStatus = tvWcStatus;
    this.vpWorldcup = vpWorldcup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorldcupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorldcupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards. The returned root and the
    // root passed to bind are therefore the same LinearLayout, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_worldcup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorldcupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in order and each must succeed. A null from any one jumps past the return,
    // so no binding is built with a null field.
    missingId: {
      id = R.id.banner_wc_alerts;
      LinearLayout bannerWcAlerts = ViewBindings.findChildViewById(rootView, id);
      if (bannerWcAlerts == null) {
        break missingId;
      }

      id = R.id.btn_wc_alerts;
      TextView btnWcAlerts = ViewBindings.findChildViewById(rootView, id);
      if (btnWcAlerts == null) {
        break missingId;
      }

      id = R.id.tab_layout_wc;
      TabLayout tabLayoutWc = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutWc == null) {
        break missingId;
      }

      // The four countdown views are looked up separately. A layout with only some of them still
      // fails on the first absent one.
      id = R.id.tv_countdown_days;
      TextView tvCountdownDays = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDays == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hours;
      TextView tvCountdownHours = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHours == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minutes;
      TextView tvCountdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinutes == null) {
        break missingId;
      }

      id = R.id.tv_countdown_seconds;
      TextView tvCountdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSeconds == null) {
        break missingId;
      }

      id = R.id.tv_wc_status;
      TextView tvWcStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWcStatus == null) {
        break missingId;
      }

      id = R.id.vp_worldcup;
      // The view must be a ViewPager2 or a subclass. A different view class with the vp_worldcup
      // id fails with ClassCastException rather than with the missing-view message.
      ViewPager2 vpWorldcup = ViewBindings.findChildViewById(rootView, id);
      if (vpWorldcup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and this point is reached only after all nine lookups
      // succeed.
      return new FragmentWorldcupBinding((LinearLayout) rootView, bannerWcAlerts, btnWcAlerts,
          tabLayoutWc, tvCountdownDays, tvCountdownHours, tvCountdownMinutes, tvCountdownSeconds,
          tvWcStatus, vpWorldcup);
    }
    // The last id attempted is resolved into its resource name for the message. For example, with
    // tab_layout_wc absent, the message names tab_layout_wc, and no countdown or pager view was
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
