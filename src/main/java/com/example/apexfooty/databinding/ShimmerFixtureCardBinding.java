/*
 * Holds the LinearLayout root of shimmer_fixture_card behind the ViewBinding interface and binds
 * no child views. The one-argument inflate passes a null parent and no attachment, and every path
 * ends in bind.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.apexfooty.R;

public final class ShimmerFixtureCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerFixtureCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFixtureCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFixtureCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shimmer_fixture_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFixtureCardBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly, so the failure names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // bind accepts any View but keeps only a LinearLayout, so a root of another type makes this
    // cast throw ClassCastException.
    return new ShimmerFixtureCardBinding((LinearLayout) rootView);
  }
}
