/*
 * Wraps the root View inflated from shimmer_card_h so callers can hold it through the ViewBinding
 * interface, and binds no child views. Both inflate overloads funnel into bind, which is the only
 * caller of the private constructor.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.apexfooty.R;

/**
 * Binding for a layout whose root is a plain View with no bound child views, so the root is its
 * only field.
 */
public final class ShimmerCardHBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ShimmerCardHBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCardHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only lends layout parameters. addView
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_card_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCardHBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShimmerCardHBinding(rootView);
  }
}
