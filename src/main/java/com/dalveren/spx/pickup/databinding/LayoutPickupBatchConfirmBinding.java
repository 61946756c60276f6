/*
 * Binds the layout_pickup_batch_confirm view tree to typed fields. inflate builds the tree from
 * PickupLayoutRes.layout_pickup_batch_confirm and hands its root to bind. bind resolves each
 * required child by id in a fixed order, stops at the first one that is absent, and otherwise
 * builds the binding through the constructor. Besides inflate, the two activity bindings in this
 * package call bind directly on their layout_content view, so this class also serves as a nested
 * binding inside those screens. The fields are final, so they keep referring to the views found at
 * bind time.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LayoutPickupBatchConfirmBinding implements ViewBinding {
  /**
   * The root passed to bind and cast to ConstraintLayout there. getRoot returns this same instance
   * on every call.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field below is assigned once by the constructor and points at the view instance found
   * during bind. Replacing a view in the hierarchy later does not update it.
   */
  @NonNull
  public final ConstraintLayout containerCollection;

  @NonNull
  public final LinearLayout containerEmpty;

  @NonNull
  public final RelativeLayout containerResult;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PdaTextView tvConfirm;

  @NonNull
  public final PdaTextView tvPdaScan;

  @NonNull
  public final PdaTextView tvScan;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final LinearLayout batchActionLayout;

  @NonNull
  public final LinearLayout cameraContainer;

  @NonNull
  public final LinearLayout extraFooter;

  @NonNull
  public final LinearLayout extraHeader;

  @NonNull
  public final LinearLayout inputModeContainer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutOrderList;

  @NonNull
  public final LinearLayout manualInputContainer;

  @NonNull
  public final LinearLayout scanCaptureContainer;

  @NonNull
  public final LinearLayout scanInputLayout;

  @NonNull
  public final LinearLayout scanTipLayout;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final LinearLayout selectAllLayout;

  @NonNull
  public final LinearLayout tipContainer;

  public LayoutPickupBatchConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusCheckBox cbSelectAll, @NonNull ConstraintLayout containerCollection,
      @NonNull FrameLayout containerConfirmButton, @NonNull LinearLayout containerEmpty,
      @NonNull RelativeLayout containerResult, @NonNull View dividerButton,
      @NonNull FloatingActionButton fabScan, @NonNull ImageView ivScan,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCollection,
      @NonNull TextView tvCollectionTip, @NonNull PdaTextView tvConfirm, @NonNull PdaTextView tvPdaScan,
      @NonNull PdaTextView tvScan, @NonNull TextView tvScanTip, @NonNull TextView tvTotalAmount,
      @NonNull ViewStub viewStubGuideShippingFee,
      @NonNull LinearLayout batchActionLayout,
      @NonNull LinearLayout cameraContainer,
      @NonNull LinearLayout extraFooter,
      @NonNull LinearLayout extraHeader,
      @NonNull LinearLayout inputModeContainer,
      @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutOrderList,
      @NonNull LinearLayout manualInputContainer,
      @NonNull LinearLayout scanCaptureContainer,
      @NonNull LinearLayout scanInputLayout,
      @NonNull LinearLayout scanTipLayout,
      @NonNull LinearLayout scrollContainer,
      @NonNull LinearLayout selectAllLayout,
      @NonNull LinearLayout tipContainer) {
    this.rootView = rootView;
    this.containerCollection = containerCollection;
    this.containerEmpty = containerEmpty;
    this.containerResult = containerResult;
    this.fabScan = fabScan;
    this.ivScan = ivScan;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvPdaScan = tvPdaScan;
    this.tvScan = tvScan;
    this.tvTotalAmount = tvTotalAmount;
    this.batchActionLayout = batchActionLayout;
    this.cameraContainer = cameraContainer;
    this.extraFooter = extraFooter;
    this.extraHeader = extraHeader;
    this.inputModeContainer = inputModeContainer;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.layoutOrderList = layoutOrderList;
    this.manualInputContainer = manualInputContainer;
    this.scanCaptureContainer = scanCaptureContainer;
    this.scanInputLayout = scanInputLayout;
    this.scanTipLayout = scanTipLayout;
    this.scrollContainer = scrollContainer;
    this.selectAllLayout = selectAllLayout;
    this.tipContainer = tipContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupBatchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while returning the inflated
    // root itself, which bind needs. Inflating with attachToRoot true would return parent instead.
    View root = inflater.inflate(PickupLayoutRes.layout_pickup_batch_confirm, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. With
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs all the lookups, so inflate fails with the same exception when the layout
    // lacks a required view. By then the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutPickupBatchConfirmBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it still holds the last id tried when a break
    // jumps past the block to the error path.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing only the earliest in
      // this order is reported. For example, if both cb_select_all and tipContainer are absent,
      // the message names cb_select_all.
      id = ViewIdResources.cb_select_all;
      // findViewById is generic, so the result is cast to CusCheckBox at this assignment. A view
      // of another type under this id throws ClassCastException rather than reaching the null
      // check.
      CusCheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = ViewIdResources.container_collection;
      ConstraintLayout containerCollection = rootView.findViewById(id);
      if (containerCollection == null) {
        break missingId;
      }

      id = ViewIdResources.container_confirm_button;
      // findViewById searches rootView and all its descendants, so these ids only need to be
      // unique within this subtree. If an id repeats, the first match found is used.
      FrameLayout containerConfirmButton = rootView.findViewById(id);
      if (containerConfirmButton == null) {
        break missingId;
      }

      id = ViewIdResources.container_empty;
      LinearLayout containerEmpty = rootView.findViewById(id);
      if (containerEmpty == null) {
        break missingId;
      }

      id = ViewIdResources.container_result;
      RelativeLayout containerResult = rootView.findViewById(id);
      if (containerResult == null) {
        break missingId;
      }

      id = ViewIdResources.divider_button;
      // Typed as plain View, so any kind of view under divider_button passes this step; only its
      // absence fails.
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = ViewIdResources.fab_scan;
      FloatingActionButton fabScan = rootView.findViewById(id);
      if (fabScan == null) {
        break missingId;
      }

      id = ViewIdResources.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIdResources.recycler_view;
      // The RecyclerView is bound as it is. Its adapter and layout manager are not set here and
      // remain for the caller to set.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tv_collection;
      TextView tvCollection = rootView.findViewById(id);
      if (tvCollection == null) {
        break missingId;
      }

      id = ViewIdResources.tv_collection_tip;
      TextView tvCollectionTip = rootView.findViewById(id);
      if (tvCollectionTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_pda_scan;
      PdaTextView tvPdaScan = rootView.findViewById(id);
      if (tvPdaScan == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan;
      PdaTextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = ViewIdResources.tv_scan_tip;
      TextView tvScanTip = rootView.findViewById(id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_amount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = ViewIdResources.view_stub_guide_shipping_fee;
      // A ViewStub removes itself from the hierarchy once it inflates. Binding a tree in which
      // this stub was already inflated therefore fails at this check.
      ViewStub viewStubGuideShippingFee = rootView.findViewById(id);
      if (viewStubGuideShippingFee == null) {
        break missingId;
      }

      // The LinearLayout containers are checked the same way: each must exist and be a
      // LinearLayout, or bind throws.
      id = ViewIdResources.batchActionLayout;
      LinearLayout batchActionLayout = rootView.findViewById(id);
      if (batchActionLayout == null) {
        break missingId;
      }

      id = ViewIdResources.cameraContainer;
      LinearLayout cameraContainer = rootView.findViewById(id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = ViewIdResources.extraFooter;
      LinearLayout extraFooter = rootView.findViewById(id);
      if (extraFooter == null) {
        break missingId;
      }

      id = ViewIdResources.extraHeader;
      LinearLayout extraHeader = rootView.findViewById(id);
      if (extraHeader == null) {
        break missingId;
      }

      id = ViewIdResources.inputModeContainer;
      LinearLayout inputModeContainer = rootView.findViewById(id);
      if (inputModeContainer == null) {
        break missingId;
      }

      id = ViewIdResources.layoutContent;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = ViewIdResources.layoutHeader;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.layoutOrderList;
      LinearLayout layoutOrderList = rootView.findViewById(id);
      if (layoutOrderList == null) {
        break missingId;
      }

      id = ViewIdResources.manualInputContainer;
      LinearLayout manualInputContainer = rootView.findViewById(id);
      if (manualInputContainer == null) {
        break missingId;
      }

      id = ViewIdResources.scanCaptureContainer;
      LinearLayout scanCaptureContainer = rootView.findViewById(id);
      if (scanCaptureContainer == null) {
        break missingId;
      }

      id = ViewIdResources.scanInputLayout;
      LinearLayout scanInputLayout = rootView.findViewById(id);
      if (scanInputLayout == null) {
        break missingId;
      }

      id = ViewIdResources.scanTipLayout;
      LinearLayout scanTipLayout = rootView.findViewById(id);
      if (scanTipLayout == null) {
        break missingId;
      }

      id = ViewIdResources.scrollContainer;
      LinearLayout scrollContainer = rootView.findViewById(id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = ViewIdResources.selectAllLayout;
      LinearLayout selectAllLayout = rootView.findViewById(id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = ViewIdResources.tipContainer;
      LinearLayout tipContainer = rootView.findViewById(id);
      if (tipContainer == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded. The root is cast to ConstraintLayout, so
      // a layout whose root is another view type throws ClassCastException here even though all
      // children were found.
      return new LayoutPickupBatchConfirmBinding((ConstraintLayout) rootView, cbSelectAll,
          containerCollection, containerConfirmButton, containerEmpty, containerResult, dividerButton,
          fabScan, ivScan, recyclerView, tvCollection, tvCollectionTip, tvConfirm, tvPdaScan, tvScan,
          tvScanTip, tvTotalAmount, viewStubGuideShippingFee, batchActionLayout, cameraContainer, extraFooter, extraHeader, inputModeContainer, layoutContent, layoutHeader, layoutOrderList, manualInputContainer, scanCaptureContainer, scanInputLayout, scanTipLayout, scrollContainer, selectAllLayout, tipContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing
    // tv_total_amount the message ends with that entry's full name. If the id is not a known
    // resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name appended by concat. Callers get this exception,
    // never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
