/*
 * Gives typed access to the LinearLayout root of shimmer_fixture_card_h and binds no child views.
 * inflate builds the tree and passes it to bind, while bind alone wraps a tree inflated elsewhere.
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

public final class ShimmerFixtureCardHBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerFixtureCardHBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerFixtureCardHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerFixtureCardHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout parameters on root
    // even when it is not attached. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.shimmer_fixture_card_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerFixtureCardHBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerFixtureCardHBinding((LinearLayout) rootView);
  }
}
