/*
 * Wraps an inflated tab_player_career tree whose root is a NestedScrollView, exposing its single
 * LinearLayout child as containerCareer. Each inflate call delegates to bind, which looks that
 * child up once by id and throws with its resource name if it is absent, so containerCareer is
 * never null.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;

/**
 * View binding for the tab_player_career layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabPlayerCareerBinding implements ViewBinding {
  /**
   * Typed NestedScrollView because bind casts the root to it; a layout with another root class
   * fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout containerCareer;

  private TabPlayerCareerBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout containerCareer) {
    this.rootView = rootView;
    this.containerCareer = containerCareer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPlayerCareerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPlayerCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.tab_player_career, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPlayerCareerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path below can only ever report container_career.
    missingId: {
      id = R.id.container_career;
      LinearLayout containerCareer = ViewBindings.findChildViewById(rootView, id);
      if (containerCareer == null) {
        break missingId;
      }

      return new TabPlayerCareerBinding((NestedScrollView) rootView, containerCareer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
