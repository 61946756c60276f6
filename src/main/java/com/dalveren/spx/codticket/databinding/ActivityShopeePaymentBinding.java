/*
 * Gives typed access to a payment layout with a ConstraintLayout root. bind requires six child ids
 * and keeps four of them as fields. inflate builds the tree from LayoutIds and defers to bind.
 * bind checks each id in order and either constructs the binding or throws with the name of the
 * first id it could not find. getRoot hands back the root so the caller can install the whole
 * tree.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.loading.LoadingIndicatorView;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityShopeePaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as PdaTextView, so the view behind btnReload must be that type or a subclass. Otherwise
   * bind fails with ClassCastException.
   */
  @NonNull
  public final PdaTextView reloadButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout failLayout;

  /**
   * viewLoading must resolve to a LoadingIndicatorView for the same reason.
   */
  @NonNull
  public final LoadingIndicatorView loadingView;

  /**
   * logoImage and paymentText are accepted but not stored, so those two views can only be reached
   * through getRoot().
   */
  public ActivityShopeePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PdaTextView reloadButton, @NonNull ImageView closeImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout failLayout,
      @NonNull TextView paymentText, @NonNull LoadingIndicatorView loadingView) {
    this.rootView = rootView;
    this.reloadButton = reloadButton;
    this.closeImage = closeImage;
    this.failLayout = failLayout;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopeePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach here. Attaching happens
    // just below, so bind always sees the layout root. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(LayoutIds.activity_shopee_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopeePaymentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // id keeps the last id tried, so breaking out of this block lets the code after it report
    // exactly which view was absent.
    missingId: {
      id = ResourceIds.btnReload;
      PdaTextView reloadButton = rootView.findViewById(id);
      if (reloadButton == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // The logo and the text view are required even though the binding exposes neither. Removing
      // either from the layout makes bind throw.
      id = ResourceIds.ivLogo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = ResourceIds.llFail;
      LinearLayout failLayout = rootView.findViewById(id);
      if (failLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvShopeePayment;
      TextView paymentText = rootView.findViewById(id);
      if (paymentText == null) {
        break missingId;
      }

      id = ResourceIds.viewLoading;
      LoadingIndicatorView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      return new ActivityShopeePaymentBinding((ConstraintLayout) rootView, reloadButton, closeImage,
          logoImage, failLayout, paymentText, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
