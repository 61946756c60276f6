/*
 * Wraps an order sequence-detail row rooted in a LinearLayout. The flow label layout, the
 * receive-info container, the changed-amount container and the order, buyer, delivery and remark
 * text views are kept as public final fields, so callers fill the row through them. inflate builds
 * the tree and delegates to bind, which requires all thirteen ids to be present, checks them in
 * order and throws naming the first one it cannot find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.FlowLabelLayout;

public final class ItemSequenceDetailBinding implements ViewBinding {
  /**
   * The view bind was called on; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor from a view that bind has already found, so
   * no field is null in a binding built by bind.
   */
  @NonNull
  public final FlowLabelLayout flowLabelLayout;

  @NonNull
  public final LinearLayout layoutReceiveInfo;

  @NonNull
  public final LinearLayout llCodChanged;

  @NonNull
  public final TextView tvBuyerAddress;

  @NonNull
  public final TextView tvBuyerName;

  @NonNull
  public final TextView tvCodChanged;

  @NonNull
  public final TextView tvDeliveryWindow;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReceiveTitle;

  @NonNull
  public final TextView tvReceiverRemark;

  /**
   * Arguments arrive in the order bind resolves them; the fields are assigned from the matching
   * arguments.
   */
  public ItemSequenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLineBottom, @NonNull FlowLabelLayout flowLabelLayout,
      @NonNull LinearLayout layoutReceiveInfo, @NonNull LinearLayout llCodChanged,
      @NonNull LinearLayout llExpressItem, @NonNull RelativeLayout orderInfoLayout,
      @NonNull TextView tvBuyerAddress, @NonNull TextView tvBuyerName,
      @NonNull TextView tvCodChanged, @NonNull TextView tvDeliveryWindow,
      @NonNull TextView tvOrderId, @NonNull TextView tvReceiveTitle,
      @NonNull TextView tvReceiverRemark) {
    this.rootView = rootView;
    this.flowLabelLayout = flowLabelLayout;
    this.layoutReceiveInfo = layoutReceiveInfo;
    this.llCodChanged = llCodChanged;
    this.tvBuyerAddress = tvBuyerAddress;
    this.tvBuyerName = tvBuyerName;
    this.tvCodChanged = tvCodChanged;
    this.tvDeliveryWindow = tvDeliveryWindow;
    this.tvOrderId = tvOrderId;
    this.tvReceiveTitle = tvReceiveTitle;
    this.tvReceiverRemark = tvReceiverRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSequenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root itself, which bind needs; parent only supplies the
    // layout params.
    View root = inflater.inflate(LayoutIds.item_sequence_detail, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the bound view; parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSequenceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported below.
    int id;
    // A failed lookup breaks to the reporting code after this block; when every view is found, the
    // method returns from inside it.
    missingId: {
      id = ViewIds.divider_line_bottom;
      View dividerLineBottom = rootView.findViewById(id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = ViewIds.flow_label_layout;
      // The generic findViewById result is cast to FlowLabelLayout here, so a view of another type
      // under this id throws ClassCastException rather than being reported as missing.
      FlowLabelLayout flowLabelLayout = rootView.findViewById(id);
      if (flowLabelLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_receive_info;
      LinearLayout layoutReceiveInfo = rootView.findViewById(id);
      if (layoutReceiveInfo == null) {
        break missingId;
      }

      id = ViewIds.ll_cod_changed;
      LinearLayout llCodChanged = rootView.findViewById(id);
      if (llCodChanged == null) {
        break missingId;
      }

      id = ViewIds.ll_express_item;
      LinearLayout llExpressItem = rootView.findViewById(id);
      if (llExpressItem == null) {
        break missingId;
      }

      id = ViewIds.order_info_layout;
      RelativeLayout orderInfoLayout = rootView.findViewById(id);
      if (orderInfoLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_address;
      TextView tvBuyerAddress = rootView.findViewById(id);
      if (tvBuyerAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_buyer_name;
      TextView tvBuyerName = rootView.findViewById(id);
      if (tvBuyerName == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_changed;
      TextView tvCodChanged = rootView.findViewById(id);
      if (tvCodChanged == null) {
        break missingId;
      }

      id = ViewIds.tv_delivery_window;
      TextView tvDeliveryWindow = rootView.findViewById(id);
      if (tvDeliveryWindow == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_receive_title;
      TextView tvReceiveTitle = rootView.findViewById(id);
      if (tvReceiveTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_remark;
      TextView tvReceiverRemark = rootView.findViewById(id);
      if (tvReceiverRemark == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a LinearLayout.
      return new ItemSequenceDetailBinding((LinearLayout) rootView, dividerLineBottom,
          flowLabelLayout, layoutReceiveInfo, llCodChanged, llExpressItem, orderInfoLayout,
          tvBuyerAddress, tvBuyerName, tvCodChanged, tvDeliveryWindow, tvOrderId, tvReceiveTitle,
          tvReceiverRemark);
    }
    // Example: if tv_delivery_window is absent, id still holds ViewIds.tv_delivery_window, and its
    // package:type/entry name is built for the message; an id these resources do not know would
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
