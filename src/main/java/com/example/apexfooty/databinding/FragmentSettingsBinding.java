/*
 * Holds typed references to the views of the settings layout, so callers read fields instead of
 * repeating id lookups. Both inflate overloads end in bind. bind resolves each required id beneath
 * the root, stops at the first id that is absent, and only calls the private constructor once
 * every lookup has succeeded. A caller therefore gets either an instance whose twenty public view
 * fields are all non-null, or an exception that names the missing id. The root is kept private and
 * exposed through getRoot, which is the view a screen hands to the system as its content.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

/**
 * Implementing ViewBinding lets generic code obtain the top view through getRoot without knowing
 * this concrete class.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * This is the top of the inflated layout. bind casts it to NestedScrollView, so a layout whose
   * top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The row fields are bare containers; no listener, text or state is attached to them in this
   * class.
   */
  @NonNull
  public final LinearLayout rowAbout;

  @NonNull
  public final LinearLayout rowClearCache;

  @NonNull
  public final LinearLayout rowClearFavorites;

  @NonNull
  public final LinearLayout rowLanguage;

  @NonNull
  public final LinearLayout rowPrivacy;

  @NonNull
  public final LinearLayout rowRate;

  @NonNull
  public final LinearLayout rowResetSettings;

  @NonNull
  public final LinearLayout rowShare;

  @NonNull
  public final LinearLayout rowTimezone;

  @NonNull
  public final Switch switchDarkMode;

  @NonNull
  public final Switch switchGoalAlerts;

  @NonNull
  public final Switch switchLiveAlerts;

  @NonNull
  public final Switch switchMatchReminder;

  @NonNull
  public final Switch switchOdds;

  @NonNull
  public final Switch switchPredictions;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLanguageValue;

  @NonNull
  public final TextView tvTimezoneClock;

  @NonNull
  public final TextView tvTimezoneValue;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument
   * against null.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout rowAbout,
      @NonNull LinearLayout rowClearCache, @NonNull LinearLayout rowClearFavorites,
      @NonNull LinearLayout rowLanguage, @NonNull LinearLayout rowPrivacy,
      @NonNull LinearLayout rowRate, @NonNull LinearLayout rowResetSettings,
      @NonNull LinearLayout rowShare, @NonNull LinearLayout rowTimezone,
      @NonNull Switch switchDarkMode, @NonNull Switch switchGoalAlerts,
      @NonNull Switch switchLiveAlerts, @NonNull Switch switchMatchReminder, @NonNull Switch switchOdds,
      @NonNull Switch switchPredictions, @NonNull TextView tvAppVersion, @NonNull TextView tvCacheSize,
      @NonNull TextView tvLanguageValue, @NonNull TextView tvTimezoneClock,
      @NonNull TextView tvTimezoneValue) {
    this.rootView = rootView;
    this.rowAbout = rowAbout;
    this.rowClearCache = rowClearCache;
    this.rowClearFavorites = rowClearFavorites;
    this.rowLanguage = rowLanguage;
    this.rowPrivacy = rowPrivacy;
    this.rowRate = rowRate;
    this.rowResetSettings = rowResetSettings;
    this.rowShare = rowShare;
    this.rowTimezone = rowTimezone;
    this.switchDarkMode = switchDarkMode;
    this.switchGoalAlerts = switchGoalAlerts;
    this.switchLiveAlerts = switchLiveAlerts;
    this.switchMatchReminder = switchMatchReminder;
    this.switchOdds = switchOdds;
    this.switchPredictions = switchPredictions;
    this.tvAppVersion = tvAppVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvLanguageValue = tvLanguageValue;
    this.tvTimezoneClock = tvTimezoneClock;
    this.tvTimezoneValue = tvTimezoneValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so layout attributes
   * declared on the root element are not applied at inflation time.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is
    // always false here and is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated elsewhere, as long as every id below exists beneath it.
   * Lookups run in field order, and the first absent id decides the error.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // `id` holds the last looked-up view id, so the first missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next one. A null breaks out of this labelled
    // block, which skips the constructor and reaches the error path with id still holding the
    // failing id.
    missingId: {
      id = R.id.row_about;
      // The generic lookup is typed by its assignment target. A view with this id but an unrelated
      // class fails with ClassCastException, not with the missing-view message.
      LinearLayout rowAbout = ViewBindings.findChildViewById(rootView, id);
      if (rowAbout == null) {
        break missingId;
      }

      id = R.id.row_clear_cache;
      LinearLayout rowClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rowClearCache == null) {
        break missingId;
      }

      id = R.id.row_clear_favorites;
      LinearLayout rowClearFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rowClearFavorites == null) {
        break missingId;
      }

      id = R.id.row_language;
      LinearLayout rowLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rowLanguage == null) {
        break missingId;
      }

      id = R.id.row_privacy;
      LinearLayout rowPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rowPrivacy == null) {
        break missingId;
      }

      id = R.id.row_rate;
      LinearLayout rowRate = ViewBindings.findChildViewById(rootView, id);
      if (rowRate == null) {
        break missingId;
      }

      id = R.id.row_reset_settings;
      LinearLayout rowResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (rowResetSettings == null) {
        break missingId;
      }

      id = R.id.row_share;
      LinearLayout rowShare = ViewBindings.findChildViewById(rootView, id);
      if (rowShare == null) {
        break missingId;
      }

      id = R.id.row_timezone;
      LinearLayout rowTimezone = ViewBindings.findChildViewById(rootView, id);
      if (rowTimezone == null) {
        break missingId;
      }

      id = R.id.switch_dark_mode;
      Switch switchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDarkMode == null) {
        break missingId;
      }

      id = R.id.switch_goal_alerts;
      Switch switchGoalAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchGoalAlerts == null) {
        break missingId;
      }

      id = R.id.switch_live_alerts;
      Switch switchLiveAlerts = ViewBindings.findChildViewById(rootView, id);
      if (switchLiveAlerts == null) {
        break missingId;
      }

      id = R.id.switch_match_reminder;
      Switch switchMatchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchMatchReminder == null) {
        break missingId;
      }

      id = R.id.switch_odds;
      Switch switchOdds = ViewBindings.findChildViewById(rootView, id);
      if (switchOdds == null) {
        break missingId;
      }

      id = R.id.switch_predictions;
      Switch switchPredictions = ViewBindings.findChildViewById(rootView, id);
      if (switchPredictions == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_language_value;
      TextView tvLanguageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageValue == null) {
        break missingId;
      }

      id = R.id.tv_timezone_clock;
      TextView tvTimezoneClock = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneClock == null) {
        break missingId;
      }

      id = R.id.tv_timezone_value;
      TextView tvTimezoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneValue == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast here is the only check on the
      // root's own type.
      return new FragmentSettingsBinding((NestedScrollView) rootView, rowAbout, rowClearCache,
          rowClearFavorites, rowLanguage, rowPrivacy, rowRate, rowResetSettings, rowShare,
          rowTimezone, switchDarkMode, switchGoalAlerts, switchLiveAlerts, switchMatchReminder,
          switchOdds, switchPredictions, tvAppVersion, tvCacheSize, tvLanguageValue,
          tvTimezoneClock, tvTimezoneValue);
    }
    // Example: if row_about is found but row_clear_cache is not, id still holds
    // R.id.row_clear_cache, and getResourceName gives its full name in package:id/row_clear_cache
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result honest, because no value is returned on this
    // path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
