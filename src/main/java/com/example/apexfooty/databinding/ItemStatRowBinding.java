/*
 * Binds a statistic row: a LinearLayout root holding a name label, home and away value labels, and
 * home and away ProgressBars. Every inflate call ends in bind, which resolves the five children by
 * id in a fixed order. If a child is missing, bind throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

public final class ItemStatRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbStatAway;

  @NonNull
  public final ProgressBar pbStatHome;

  @NonNull
  public final TextView tvStatAwayVal;

  @NonNull
  public final TextView tvStatHomeVal;

  @NonNull
  public final TextView tvStatName;

  private ItemStatRowBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pbStatAway,
      @NonNull ProgressBar pbStatHome, @NonNull TextView tvStatAwayVal,
      @NonNull TextView tvStatHomeVal, @NonNull TextView tvStatName) {
    this.rootView = rootView;
    this.pbStatAway = pbStatAway;
    this.pbStatHome = pbStatHome;
    this.tvStatAwayVal = tvStatAwayVal;
    this.tvStatHomeVal = tvStatHomeVal;
    this.tvStatName = tvStatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_stat_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The bars are checked before the labels, so a layout missing both pb_stat_home and
      // tv_stat_name reports pb_stat_home.
      id = R.id.pb_stat_away;
      ProgressBar pbStatAway = ViewBindings.findChildViewById(rootView, id);
      if (pbStatAway == null) {
        break missingId;
      }

      id = R.id.pb_stat_home;
      ProgressBar pbStatHome = ViewBindings.findChildViewById(rootView, id);
      if (pbStatHome == null) {
        break missingId;
      }

      id = R.id.tv_stat_away_val;
      TextView tvStatAwayVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatAwayVal == null) {
        break missingId;
      }

      id = R.id.tv_stat_home_val;
      TextView tvStatHomeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatHomeVal == null) {
        break missingId;
      }

      id = R.id.tv_stat_name;
      TextView tvStatName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; another root type throws ClassCastException
      // after all five children were found.
      return new ItemStatRowBinding((LinearLayout) rootView, pbStatAway, pbStatHome, tvStatAwayVal,
          tvStatHomeVal, tvStatName);
    }
    // id still holds the lookup that broke out, and getResourceName makes it readable, for example
    // a name ending in id/tv_stat_name when only the last child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
