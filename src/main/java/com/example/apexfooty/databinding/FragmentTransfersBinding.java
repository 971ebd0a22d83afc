/*
 * Gives typed access to the views of the fragment_transfers layout, whose root is a LinearLayout.
 * Callers get an instance from either inflate method, which inflates the layout and calls bind, or
 * by calling bind on a root they inflated themselves. bind searches for seventeen required
 * children in a fixed order and builds the binding only when all are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.example.apexfooty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.apexfooty.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentTransfersBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRetryTransfers;

  /**
   * The five team chips are separate fields, each found by its own id from chip_team_0 to
   * chip_team_4, and are not collected into an array or list.
   */
  @NonNull
  public final TextView chipTeam0;

  @NonNull
  public final TextView chipTeam1;

  @NonNull
  public final TextView chipTeam2;

  @NonNull
  public final TextView chipTeam3;

  @NonNull
  public final TextView chipTeam4;

  @NonNull
  public final TextView chipTransferAll;

  @NonNull
  public final TextView chipTransferFree;

  @NonNull
  public final TextView chipTransferLoan;

  @NonNull
  public final TextView chipTransferPermanent;

  @NonNull
  public final EditText etSearchTransfers;

  @NonNull
  public final LinearLayout layoutEmptyTransfers;

  @NonNull
  public final LinearLayout layoutErrorTransfers;

  @NonNull
  public final RecyclerView rvTransfers;

  @NonNull
  public final ShimmerFrameLayout shimmerTransfers;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshTransfers;

  @NonNull
  public final TextView tvTransferCount;

  /**
   * Only bind calls this, and only after each of the eighteen views passed in has been found, so
   * no field is ever null.
   */
  private FragmentTransfersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRetryTransfers, @NonNull TextView chipTeam0,
      @NonNull TextView chipTeam1, @NonNull TextView chipTeam2, @NonNull TextView chipTeam3,
      @NonNull TextView chipTeam4, @NonNull TextView chipTransferAll,
      @NonNull TextView chipTransferFree, @NonNull TextView chipTransferLoan,
      @NonNull TextView chipTransferPermanent, @NonNull EditText etSearchTransfers,
      @NonNull LinearLayout layoutEmptyTransfers, @NonNull LinearLayout layoutErrorTransfers,
      @NonNull RecyclerView rvTransfers, @NonNull ShimmerFrameLayout shimmerTransfers,
      @NonNull SwipeRefreshLayout swipeRefreshTransfers, @NonNull TextView tvTransferCount) {
    this.rootView = rootView;
    this.btnRetryTransfers = btnRetryTransfers;
    this.chipTeam0 = chipTeam0;
    this.chipTeam1 = chipTeam1;
    this.chipTeam2 = chipTeam2;
    this.chipTeam3 = chipTeam3;
    this.chipTeam4 = chipTeam4;
    this.chipTransferAll = chipTransferAll;
    this.chipTransferFree = chipTransferFree;
    this.chipTransferLoan = chipTransferLoan;
    this.chipTransferPermanent = chipTransferPermanent;
    this.etSearchTransfers = etSearchTransfers;
    this.layoutEmptyTransfers = layoutEmptyTransfers;
    this.layoutErrorTransfers = layoutErrorTransfers;
    this.rvTransfers = rvTransfers;
    this.shimmerTransfers = shimmerTransfers;
    this.swipeRefreshTransfers = swipeRefreshTransfers;
    this.tvTransferCount = tvTransferCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller is responsible for placing
   * getRoot() in the view hierarchy.
   */
  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root instead of parent, which bind depends
    // on; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_transfers, parent, false);
    // parent must be non-null when this is true; addView happens before bind, so a failing bind
    // leaves the view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose children carry these ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentTransfersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Falling through to the return means all seventeen lookups succeeded; a break skips it and
    // leaves id holding the lookup that failed.
    missingId: {
      id = R.id.btn_retry_transfers;
      AppCompatButton btnRetryTransfers = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryTransfers == null) {
        break missingId;
      }

      id = R.id.chip_team_0;
      TextView chipTeam0 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeam0 == null) {
        break missingId;
      }

      id = R.id.chip_team_1;
      TextView chipTeam1 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeam1 == null) {
        break missingId;
      }

      // Example: with chip_team_0 and chip_team_1 present but chip_team_2 missing, this check
      // breaks with id equal to R.id.chip_team_2, so the message names chip_team_2 and the
      // remaining chips are never searched.
      id = R.id.chip_team_2;
      TextView chipTeam2 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeam2 == null) {
        break missingId;
      }

      id = R.id.chip_team_3;
      TextView chipTeam3 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeam3 == null) {
        break missingId;
      }

      id = R.id.chip_team_4;
      TextView chipTeam4 = ViewBindings.findChildViewById(rootView, id);
      if (chipTeam4 == null) {
        break missingId;
      }

      id = R.id.chip_transfer_all;
      TextView chipTransferAll = ViewBindings.findChildViewById(rootView, id);
      if (chipTransferAll == null) {
        break missingId;
      }

      id = R.id.chip_transfer_free;
      TextView chipTransferFree = ViewBindings.findChildViewById(rootView, id);
      if (chipTransferFree == null) {
        break missingId;
      }

      id = R.id.chip_transfer_loan;
      TextView chipTransferLoan = ViewBindings.findChildViewById(rootView, id);
      if (chipTransferLoan == null) {
        break missingId;
      }

      id = R.id.chip_transfer_permanent;
      TextView chipTransferPermanent = ViewBindings.findChildViewById(rootView, id);
      if (chipTransferPermanent == null) {
        break missingId;
      }

      id = R.id.et_search_transfers;
      EditText etSearchTransfers = ViewBindings.findChildViewById(rootView, id);
      if (etSearchTransfers == null) {
        break missingId;
      }

      id = R.id.layout_empty_transfers;
      LinearLayout layoutEmptyTransfers = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyTransfers == null) {
        break missingId;
      }

      id = R.id.layout_error_transfers;
      LinearLayout layoutErrorTransfers = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorTransfers == null) {
        break missingId;
      }

      id = R.id.rv_transfers;
      RecyclerView rvTransfers = ViewBindings.findChildViewById(rootView, id);
      if (rvTransfers == null) {
        break missingId;
      }

      id = R.id.shimmer_transfers;
      ShimmerFrameLayout shimmerTransfers = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTransfers == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_transfers;
      SwipeRefreshLayout swipeRefreshTransfers = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshTransfers == null) {
        break missingId;
      }

      id = R.id.tv_transfer_count;
      TextView tvTransferCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCount == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every child check, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new FragmentTransfersBinding((LinearLayout) rootView, btnRetryTransfers, chipTeam0,
          chipTeam1, chipTeam2, chipTeam3, chipTeam4, chipTransferAll, chipTransferFree,
          chipTransferLoan, chipTransferPermanent, etSearchTransfers, layoutEmptyTransfers,
          layoutErrorTransfers, rvTransfers, shimmerTransfers, swipeRefreshTransfers,
          tvTransferCount);
    }
    // Converts the id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise on bind: callers get a fully
    // populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
