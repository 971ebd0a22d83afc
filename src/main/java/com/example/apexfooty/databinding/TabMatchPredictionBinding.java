/*
 * Wraps an inflated tab_match_prediction view tree in an object whose public final fields hold its
 * fifteen child views, with the FrameLayout root kept private behind getRoot. Both inflate
 * overloads end in bind, which looks up every child by id once. After that the fields are fixed
 * references, so callers read them directly instead of searching the tree again. The constructor
 * is private, so instances come only through inflate or bind.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the tab_match_prediction layout, giving typed access to its views in place of
 * findViewById calls.
 */
public final class TabMatchPredictionBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutPredictionContent;

  @NonNull
  public final ProgressBar pbPredAway;

  @NonNull
  public final ProgressBar pbPredDraw;

  @NonNull
  public final ProgressBar pbPredHome;

  @NonNull
  public final ShimmerFrameLayout shimmerPrediction;

  @NonNull
  public final TextView tvNoPrediction;

  @NonNull
  public final TextView tvPredAdvice;

  @NonNull
  public final TextView tvPredAwayPct;

  @NonNull
  public final TextView tvPredDrawPct;

  @NonNull
  public final TextView tvPredGoalsAway;

  @NonNull
  public final TextView tvPredGoalsHome;

  @NonNull
  public final TextView tvPredHomePct;

  @NonNull
  public final TextView tvPredUnderOver;

  @NonNull
  public final TextView tvPredWinner;

  @NonNull
  public final TextView tvPredWinnerComment;

  /**
   * Private so every instance passes through bind, which has already rejected any null lookup; the
   * constructor only stores the references.
   */
  private TabMatchPredictionBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutPredictionContent, @NonNull ProgressBar pbPredAway,
      @NonNull ProgressBar pbPredDraw, @NonNull ProgressBar pbPredHome,
      @NonNull ShimmerFrameLayout shimmerPrediction, @NonNull TextView tvNoPrediction,
      @NonNull TextView tvPredAdvice, @NonNull TextView tvPredAwayPct, @NonNull TextView tvPredDrawPct,
      @NonNull TextView tvPredGoalsAway, @NonNull TextView tvPredGoalsHome,
      @NonNull TextView tvPredHomePct, @NonNull TextView tvPredUnderOver,
      @NonNull TextView tvPredWinner, @NonNull TextView tvPredWinnerComment) {
    this.rootView = rootView;
    this.layoutPredictionContent = layoutPredictionContent;
    this.pbPredAway = pbPredAway;
    this.pbPredDraw = pbPredDraw;
    this.pbPredHome = pbPredHome;
    this.shimmerPrediction = shimmerPrediction;
    this.tvNoPrediction = tvNoPrediction;
    this.tvPredAdvice = tvPredAdvice;
    this.tvPredAwayPct = tvPredAwayPct;
    this.tvPredDrawPct = tvPredDrawPct;
    this.tvPredGoalsAway = tvPredGoalsAway;
    this.tvPredGoalsHome = tvPredGoalsHome;
    this.tvPredHomePct = tvPredHomePct;
    this.tvPredUnderOver = tvPredUnderOver;
    this.tvPredWinner = tvPredWinner;
    this.tvPredWinnerComment = tvPredWinnerComment;
  }

  /**
   * Returns the same root bind received, with the narrower FrameLayout type that the covariant
   * override of the ViewBinding method allows.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no ViewGroup to turn the root's layout attributes from
   * XML into layout params, so use the three-argument form when the container is known.
   */
  @NonNull
  public static TabMatchPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMatchPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.tab_match_prediction, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in a fixed order, and the method stops at the first missing one; if
   * tv_pred_advice and tv_pred_winner were both absent, the exception would name only
   * tv_pred_advice, because it is looked up earlier.
   */
  @NonNull
  public static TabMatchPredictionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labelled block straight to the shared error path
    // below, with no nested ifs; the only normal way out of the block is the return.
    missingId: {
      id = R.id.layout_prediction_content;
      // Returns null instead of throwing when no view under rootView has this id; the target type
      // is inferred from the local variable, so a view of another class fails here with
      // ClassCastException.
      LinearLayout layoutPredictionContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPredictionContent == null) {
        break missingId;
      }

      id = R.id.pb_pred_away;
      ProgressBar pbPredAway = ViewBindings.findChildViewById(rootView, id);
      if (pbPredAway == null) {
        break missingId;
      }

      id = R.id.pb_pred_draw;
      ProgressBar pbPredDraw = ViewBindings.findChildViewById(rootView, id);
      if (pbPredDraw == null) {
        break missingId;
      }

      id = R.id.pb_pred_home;
      ProgressBar pbPredHome = ViewBindings.findChildViewById(rootView, id);
      if (pbPredHome == null) {
        break missingId;
      }

      id = R.id.shimmer_prediction;
      ShimmerFrameLayout shimmerPrediction = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrediction == null) {
        break missingId;
      }

      id = R.id.tv_no_prediction;
      TextView tvNoPrediction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPrediction == null) {
        break missingId;
      }

      id = R.id.tv_pred_advice;
      TextView tvPredAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvPredAdvice == null) {
        break missingId;
      }

      id = R.id.tv_pred_away_pct;
      TextView tvPredAwayPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPredAwayPct == null) {
        break missingId;
      }

      id = R.id.tv_pred_draw_pct;
      TextView tvPredDrawPct = ViewBindings.findChildViewById(rootView, id);
      if (tvPredDrawPct == null) {
        break missingId;
      }

      id = R.id.tv_pred_goals_away;
      TextView tvPredGoalsAway = ViewBindings.findChildViewById(rootView, id);
      if (tvPredGoalsAway == null) {
        break missingId;
      }

      id = R.id.tv_pred_goals_home;
      TextView tvPredGoalsHome = ViewBindings.findChildViewById(rootView, id);
      if (tvPredGoalsHome == null) {
        break missingId;
      }

      id = R.id.tv_pred_home_pct;
      TextView tvPredHomePct = ViewBindings.findChildViewById(rootView, id);
      if (tvPredHomePct == null) {
        break missingId;
      }

      id = R.id.tv_pred_under_over;
      TextView tvPredUnderOver = ViewBindings.findChildViewById(rootView, id);
      if (tvPredUnderOver == null) {
        break missingId;
      }

      id = R.id.tv_pred_winner;
      TextView tvPredWinner = ViewBindings.findChildViewById(rootView, id);
      if (tvPredWinner == null) {
        break missingId;
      }

      id = R.id.tv_pred_winner_comment;
      TextView tvPredWinnerComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPredWinnerComment == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a FrameLayout; any other root class fails
      // here even when every child was found.
      return new TabMatchPredictionBinding((FrameLayout) rootView, layoutPredictionContent,
          pbPredAway, pbPredDraw, pbPredHome, shimmerPrediction, tvNoPrediction, tvPredAdvice,
          tvPredAwayPct, tvPredDrawPct, tvPredGoalsAway, tvPredGoalsHome, tvPredHomePct,
          tvPredUnderOver, tvPredWinner, tvPredWinnerComment);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, such
    // as one ending in id/tv_pred_winner_comment when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
