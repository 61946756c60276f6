/*
 * Binds the person transfer list fragment layout. inflate builds
 * LayoutIds.delivery_framgent_person_transfer_list and passes its root to bind, which resolves ten
 * child views by id in the order the fields are declared. When all ten are present, the
 * constructor stores them plus the ConstraintLayout root in public final fields. Otherwise the
 * first missing id ends the lookup and is reported in a NullPointerException.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class DeliveryFramgentPersonTransferListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind; the layout's top view must be a ConstraintLayout, or bind
   * throws ClassCastException after all ten lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ConstraintLayout clScanWithAppbarStickTop;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivScanDescWithAppbarStickTop;

  @NonNull
  public final ImageView ivUnderAppbar;

  @NonNull
  public final RecyclerView rvTransferList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvScanDesc;

  @NonNull
  public final TextView tvScanDescWithAppbarStickTop;

  /**
   * Stores every argument as given; code that calls this constructor directly skips bind's
   * presence checks, so the non-null promise of the fields then rests on that code.
   */
  public DeliveryFramgentPersonTransferListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clScan,
      @NonNull ConstraintLayout clScanWithAppbarStickTop, @NonNull ImageView ivScan,
      @NonNull ImageView ivScanDescWithAppbarStickTop, @NonNull ImageView ivUnderAppbar,
      @NonNull RecyclerView rvTransferList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvScanDesc, @NonNull TextView tvScanDescWithAppbarStickTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clScan = clScan;
    this.clScanWithAppbarStickTop = clScanWithAppbarStickTop;
    this.ivScan = ivScan;
    this.ivScanDescWithAppbarStickTop = ivScanDescWithAppbarStickTop;
    this.ivUnderAppbar = ivUnderAppbar;
    this.rvTransferList = rvTransferList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvScanDesc = tvScanDesc;
    this.tvScanDescWithAppbarStickTop = tvScanDescWithAppbarStickTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryFramgentPersonTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply parent's layout params
    // while still returning the inflated root; with true the call would return parent, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.delivery_framgent_person_transfer_list, parent, false);
    // parent must be non-null whenever attachToParent is true; the root is attached before bind
    // runs, so it stays in parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryFramgentPersonTransferListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup so that a break leaves it naming the failed view. Each lookup
    // searches rootView and its descendants, and a view with the right id but another type fails
    // its cast with ClassCastException instead.
    missingId: {
      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_scan;
      ConstraintLayout clScan = (ConstraintLayout) rootView.findViewById(id);
      if (clScan == null) {
        break missingId;
      }

      id = ViewIds.cl_scan_with_appbar_stick_top;
      ConstraintLayout clScanWithAppbarStickTop = (ConstraintLayout) rootView.findViewById(id);
      if (clScanWithAppbarStickTop == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.iv_scan_desc_with_appbar_stick_top;
      ImageView ivScanDescWithAppbarStickTop = (ImageView) rootView.findViewById(id);
      if (ivScanDescWithAppbarStickTop == null) {
        break missingId;
      }

      id = ViewIds.iv_under_appbar;
      ImageView ivUnderAppbar = (ImageView) rootView.findViewById(id);
      if (ivUnderAppbar == null) {
        break missingId;
      }

      id = ViewIds.rv_transfer_list;
      RecyclerView rvTransferList = (RecyclerView) rootView.findViewById(id);
      if (rvTransferList == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_desc;
      TextView tvScanDesc = (TextView) rootView.findViewById(id);
      if (tvScanDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_scan_desc_with_appbar_stick_top;
      TextView tvScanDescWithAppbarStickTop = (TextView) rootView.findViewById(id);
      if (tvScanDescWithAppbarStickTop == null) {
        break missingId;
      }

      // Reached only after all ten lookups return a view; arguments are passed in the same order
      // the fields are declared.
      return new DeliveryFramgentPersonTransferListBinding((ConstraintLayout) rootView, appBarLayout,
          clScan, clScanWithAppbarStickTop, ivScan, ivScanDescWithAppbarStickTop, ivUnderAppbar,
          rvTransferList, swipeRefreshLayout, tvScanDesc, tvScanDescWithAppbarStickTop);
    }
    // Example: if iv_under_appbar is absent, the block exits with id equal to
    // ViewIds.iv_under_appbar, so rv_transfer_list and the later ids are never checked. The
    // message then ends with the package:id/iv_under_appbar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
