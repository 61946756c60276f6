/*
 * Binds the views of the lh_activity_transport_trip_order_detail layout to typed fields. inflate
 * builds the tree and hands its root to bind. bind checks seventeen ids in order, treats the root
 * itself as containerRoot, and throws naming the first id that is absent. The binding it returns
 * keeps sixteen views plus the root, but commonTitle and tvTripNameDesc must still be present for
 * bind to succeed.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityTransportTripOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clLoadUnloadDetail;

  @NonNull
  public final ConstraintLayout clTripInfo;

  /**
   * Refers to the very object in rootView, since bind takes it from the root and not by id.
   */
  @NonNull
  public final RelativeLayout containerRoot;

  /**
   * Two RecyclerViews are kept: recyclerView from recycler_view and rvLoadUnloadDetail from
   * rv_load_unload_detail. The constructor takes them in that order, so swapping the arguments
   * would compile and bind each list to the other's view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDeliverHeader;

  @NonNull
  public final RecyclerView rvLoadUnloadDetail;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PdaTextView tvConfirmBottom;

  @NonNull
  public final TextView tvDeliveredHeader;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDoneTag;

  @NonNull
  public final PdaTextView tvDriverBarcode;

  @NonNull
  public final TextView tvLoadUnloadDetailHint;

  @NonNull
  public final PdaTextView tvLoadUnloadDetailValue;

  @NonNull
  public final TextView tvOngoingTag;

  @NonNull
  public final TextView tvTripName;

  /**
   * Stores the root and sixteen views. commonTitle and tvTripNameDesc arrive as parameters but are
   * not assigned, and no argument is checked for null here.
   */
  public LhActivityTransportTripOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clLoadUnloadDetail, @NonNull ConstraintLayout clTripInfo,
      @NonNull ScCommonTitle commonTitle, @NonNull RelativeLayout containerRoot,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlDeliverHeader,
      @NonNull RecyclerView rvLoadUnloadDetail,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PdaTextView tvConfirmBottom,
      @NonNull TextView tvDeliveredHeader, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvDoneTag, @NonNull PdaTextView tvDriverBarcode,
      @NonNull TextView tvLoadUnloadDetailHint, @NonNull PdaTextView tvLoadUnloadDetailValue,
      @NonNull TextView tvOngoingTag, @NonNull TextView tvTripName,
      @NonNull TextView tvTripNameDesc) {
    this.rootView = rootView;
    this.clLoadUnloadDetail = clLoadUnloadDetail;
    this.clTripInfo = clTripInfo;
    this.containerRoot = containerRoot;
    this.recyclerView = recyclerView;
    this.rlDeliverHeader = rlDeliverHeader;
    this.rvLoadUnloadDetail = rvLoadUnloadDetail;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvConfirmBottom = tvConfirmBottom;
    this.tvDeliveredHeader = tvDeliveredHeader;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDoneTag = tvDoneTag;
    this.tvDriverBarcode = tvDriverBarcode;
    this.tvLoadUnloadDetailHint = tvLoadUnloadDetailHint;
    this.tvLoadUnloadDetailValue = tvLoadUnloadDetailValue;
    this.tvOngoingTag = tvOngoingTag;
    this.tvTripName = tvTripName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, then calls addView itself, so parent supplies layout
   * params whether or not the root is attached. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LhActivityTransportTripOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_activity_transport_trip_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityTransportTripOrderDetailBinding bind(@NonNull View rootView) {
    // Each failed check leaves the block with id still set to the id just tried. Only success on
    // all seventeen reaches the return at the end of the block.
    int id;
    missingId: {
      id = ViewIds.cl_load_unload_detail;
      ConstraintLayout clLoadUnloadDetail = rootView.findViewById(id);
      if (clLoadUnloadDetail == null) {
        break missingId;
      }

      id = ViewIds.cl_trip_info;
      ConstraintLayout clTripInfo = rootView.findViewById(id);
      if (clTripInfo == null) {
        break missingId;
      }

      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // The root is used as containerRoot directly. If the root is not a RelativeLayout, this cast
      // throws ClassCastException before the remaining ids are checked.
      RelativeLayout containerRoot = (RelativeLayout) rootView;

      id = ViewIds.recycler_view;
      // The declared type of each local is enforced by an implicit cast. Putting another class of
      // view under recycler_view throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_deliver_header;
      RelativeLayout rlDeliverHeader = rootView.findViewById(id);
      if (rlDeliverHeader == null) {
        break missingId;
      }

      id = ViewIds.rv_load_unload_detail;
      RecyclerView rvLoadUnloadDetail = rootView.findViewById(id);
      if (rvLoadUnloadDetail == null) {
        break missingId;
      }

      id = ViewIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_bottom;
      PdaTextView tvConfirmBottom = rootView.findViewById(id);
      if (tvConfirmBottom == null) {
        break missingId;
      }

      id = ViewIds.tv_delivered_header;
      TextView tvDeliveredHeader = rootView.findViewById(id);
      if (tvDeliveredHeader == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = ViewIds.tv_done_tag;
      TextView tvDoneTag = rootView.findViewById(id);
      if (tvDoneTag == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_barcode;
      PdaTextView tvDriverBarcode = rootView.findViewById(id);
      if (tvDriverBarcode == null) {
        break missingId;
      }

      id = ViewIds.tv_load_unload_detail_hint;
      TextView tvLoadUnloadDetailHint = rootView.findViewById(id);
      if (tvLoadUnloadDetailHint == null) {
        break missingId;
      }

      id = ViewIds.tv_load_unload_detail_value;
      PdaTextView tvLoadUnloadDetailValue = rootView.findViewById(id);
      if (tvLoadUnloadDetailValue == null) {
        break missingId;
      }

      id = ViewIds.tv_ongoing_tag;
      TextView tvOngoingTag = rootView.findViewById(id);
      if (tvOngoingTag == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_name;
      TextView tvTripName = rootView.findViewById(id);
      if (tvTripName == null) {
        break missingId;
      }

      id = ViewIds.tv_trip_name_desc;
      TextView tvTripNameDesc = rootView.findViewById(id);
      if (tvTripNameDesc == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as containerRoot.
      return new LhActivityTransportTripOrderDetailBinding((RelativeLayout) rootView,
          clLoadUnloadDetail, clTripInfo, commonTitle, containerRoot, recyclerView,
          rlDeliverHeader, rvLoadUnloadDetail, swipeRefreshLayout, tvConfirmBottom,
          tvDeliveredHeader, tvDeliveryTime, tvDoneTag, tvDriverBarcode, tvLoadUnloadDetailHint,
          tvLoadUnloadDetailValue, tvOngoingTag, tvTripName, tvTripNameDesc);
    }
    // For example, with tv_done_tag absent, the first ten checks pass and the eleventh breaks out.
    // getResourceName then turns ViewIds.tv_done_tag into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
