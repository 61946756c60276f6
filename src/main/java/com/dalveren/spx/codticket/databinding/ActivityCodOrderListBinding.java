/*
 * Binds the views of the COD order list activity layout to typed fields, in the form Android view
 * binding uses. inflate builds the view tree from the layout and hands it to bind, which looks up
 * each required child by resource id in a fixed order. bind either returns a binding holding all
 * of them or throws naming the first id it could not find. The root view must be a LinearLayout,
 * since bind casts it to one.
 */
package com.dalveren.spx.codticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.codticket.LayoutIds;
import com.dalveren.spx.codticket.ResourceIds;

public final class ActivityCodOrderListBinding implements ViewBinding {
  @NonNull public final LinearLayout rootLayout;

  @NonNull public final CheckBox dateFilterCheckBox;

  @NonNull public final CusCheckBox selectAllCheckBox;

  @NonNull public final ImageView firstRightIcon;

  @NonNull public final ImageView titleBackIcon;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull public final TextView centerTitleText;

  @NonNull public final TextView deliveryTimeText;

  @NonNull public final TextView mergePickupReturnTipsText;

  @NonNull public final TextView nextText;

  @NonNull public final TextView totalAmountText;

  @NonNull public final TextView totalOrdersText;

  /**
   * Receives llDbn with the other views but keeps no field for it; bind still requires that view
   * to exist before any binding is made.
   */
  public ActivityCodOrderListBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckBox dateFilterCheckBox, @NonNull CusCheckBox selectAllCheckBox,
      @NonNull ImageView firstRightIcon, @NonNull ImageView titleBackIcon,
      @NonNull LinearLayout llDbn, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView centerTitleText,
      @NonNull TextView deliveryTimeText, @NonNull TextView mergePickupReturnTipsText,
      @NonNull TextView nextText, @NonNull TextView totalAmountText,
      @NonNull TextView totalOrdersText) {
    this.rootLayout = rootLayout;
    this.dateFilterCheckBox = dateFilterCheckBox;
    this.selectAllCheckBox = selectAllCheckBox;
    this.firstRightIcon = firstRightIcon;
    this.titleBackIcon = titleBackIcon;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.centerTitleText = centerTitleText;
    this.deliveryTimeText = deliveryTimeText;
    this.mergePickupReturnTipsText = mergePickupReturnTipsText;
    this.nextText = nextText;
    this.totalAmountText = totalAmountText;
    this.totalOrdersText = totalOrdersText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as rootView.
    return rootLayout;
  }

  @NonNull
  public static ActivityCodOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so the view passed to bind is the
    // inflated layout itself and not the parent that an attaching inflate would return.
    View root = inflater.inflate(LayoutIds.activity_cod_order_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodOrderListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the view that was not found.
    int id;
    // Each lookup breaks out of this block on the first null and control falls to the error path
    // below; the block returns only when all thirteen children are found.
    missingId: {
      id = ResourceIds.cb_date_filter;
      // findViewById searches the whole subtree under rootView; a view with this id but of another
      // type makes the cast throw ClassCastException instead of taking the break path.
      CheckBox dateFilterCheckBox = (CheckBox) rootView.findViewById(id);
      if (dateFilterCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.cb_select_all;
      CusCheckBox selectAllCheckBox = (CusCheckBox) rootView.findViewById(id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.iv_first_right_icon;
      ImageView firstRightIcon = (ImageView) rootView.findViewById(id);
      if (firstRightIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_title_back;
      ImageView titleBackIcon = (ImageView) rootView.findViewById(id);
      if (titleBackIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_dbn;
      // Checked like the others even though the binding stores no field for it, so a layout
      // without this view still fails here.
      LinearLayout llDbn = (LinearLayout) rootView.findViewById(id);
      if (llDbn == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_center_title;
      TextView centerTitleText = (TextView) rootView.findViewById(id);
      if (centerTitleText == null) {
        break missingId;
      }

      id = ResourceIds.tv_delivery_time;
      TextView deliveryTimeText = (TextView) rootView.findViewById(id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = ResourceIds.tv_merge_pickup_return_tips;
      TextView mergePickupReturnTipsText = (TextView) rootView.findViewById(id);
      if (mergePickupReturnTipsText == null) {
        break missingId;
      }

      id = ResourceIds.tv_next;
      TextView nextText = (TextView) rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = ResourceIds.tv_total_amount;
      TextView totalAmountText = (TextView) rootView.findViewById(id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = ResourceIds.tv_total_orders;
      TextView totalOrdersText = (TextView) rootView.findViewById(id);
      if (totalOrdersText == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child was found, so a root of another
      // type throws ClassCastException at this point.
      return new ActivityCodOrderListBinding((LinearLayout) rootView, dateFilterCheckBox,
          selectAllCheckBox, firstRightIcon, titleBackIcon, llDbn, recyclerView, swipeRefreshLayout,
          centerTitleText, deliveryTimeText, mergePickupReturnTipsText, nextText, totalAmountText,
          totalOrdersText);
    }
    // Converts the failing id into its resource name in the package:type/entry form, making the
    // message point to the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing view only; any later views in the order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
