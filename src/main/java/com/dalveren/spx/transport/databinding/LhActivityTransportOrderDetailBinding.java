/*
 * Binds the transport order detail layout, giving typed access to its buttons, title bar, map and
 * phone icons, station and order text views and section headers. inflate turns the layout resource
 * into a view tree and passes the root to bind, which looks up eighteen required views in a fixed
 * order and fails on the first one absent. Fifteen of them, plus the root, are kept as public
 * final fields; the station info container, divider and button frame are only checked for
 * presence.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityTransportOrderDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as PdaTextView although named as a button; bind looks it up under btn_update.
   */
  @NonNull
  public final PdaTextView btnUpdate;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivPhone;

  /**
   * A RelativeLayout in this layout, unlike the LinearLayout bound under the same main_layout id
   * in the line haul task detail binding.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveredHeader;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvOnHoldHeader;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderTag;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTransportationMethodTag;

  /**
   * Arguments follow bind's lookup order, which is alphabetical by id; passing them in another
   * order would still compile where types match, such as the many TextView parameters, and would
   * put views in the wrong fields.
   */
  public LhActivityTransportOrderDetailBinding(@NonNull RelativeLayout root,
      @NonNull Button btnConfirm, @NonNull PdaTextView btnUpdate,
      @NonNull ConstraintLayout clStationInfo, @NonNull ScCommonTitle commonTitle,
      @NonNull View divider, @NonNull FrameLayout flBtn, @NonNull ImageView ivMap,
      @NonNull ImageView ivPhone, @NonNull RelativeLayout mainLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvDeliveredHeader, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvOnHoldHeader, @NonNull TextView tvOrderId, @NonNull TextView tvOrderTag,
      @NonNull TextView tvStation, @NonNull TextView tvTitle,
      @NonNull TextView tvTransportationMethodTag) {
    this.root = root;
    this.btnConfirm = btnConfirm;
    this.btnUpdate = btnUpdate;
    this.commonTitle = commonTitle;
    this.ivMap = ivMap;
    this.ivPhone = ivPhone;
    this.mainLayout = mainLayout;
    this.tvAddress = tvAddress;
    this.tvDeliveredHeader = tvDeliveredHeader;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOnHoldHeader = tvOnHoldHeader;
    this.tvOrderId = tvOrderId;
    this.tvOrderTag = tvOrderTag;
    this.tvStation = tvStation;
    this.tvTitle = tvTitle;
    this.tvTransportationMethodTag = tvTransportationMethodTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhActivityTransportOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind sees the layout root rather than
    // parent; with attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.lh_activity_transport_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityTransportOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    int id;
    // Lookups run in a fixed order and the block exits at the first null, so only the earliest
    // missing view is reported: if both iv_map and tv_title are absent, the message names iv_map.
    missingId: {
      id = R.id.btn_confirm;
      // findViewById is generic, so a view found under this id but of another type fails this
      // assignment with ClassCastException instead of being reported as missing.
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_update;
      PdaTextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cl_station_info;
      ConstraintLayout clStationInfo = rootView.findViewById(id);
      if (clStationInfo == null) {
        break missingId;
      }

      id = R.id.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Any View type satisfies this lookup, so only the presence of the id is checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_btn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_delivered_header;
      TextView tvDeliveredHeader = rootView.findViewById(id);
      if (tvDeliveredHeader == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_on_hold_header;
      TextView tvOnHoldHeader = rootView.findViewById(id);
      if (tvOnHoldHeader == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_tag;
      TextView tvOrderTag = rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      id = R.id.tv_station;
      TextView tvStation = rootView.findViewById(id);
      if (tvStation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_transportation_method_tag;
      TextView tvTransportationMethodTag = rootView.findViewById(id);
      if (tvTransportationMethodTag == null) {
        break missingId;
      }

      // The root is cast here, after every lookup, so a layout whose root is not a RelativeLayout
      // fails only once all eighteen views were found.
      return new LhActivityTransportOrderDetailBinding((RelativeLayout) rootView, btnConfirm,
          btnUpdate, clStationInfo, commonTitle, divider, flBtn, ivMap, ivPhone, mainLayout,
          tvAddress, tvDeliveredHeader, tvDeliveryTime, tvOnHoldHeader, tvOrderId, tvOrderTag,
          tvStation, tvTitle, tvTransportationMethodTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
