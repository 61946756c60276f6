/*
 * Binds a RelativeLayout-rooted scan-failure row that must hold the ll_scan_result LinearLayout
 * and the tv_status, tv_status_tip and tv_title text views. inflate and bind share one check, so a
 * layout missing any of them fails with the name of the first absent ID.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ItemQuickPickupScanFailedItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemQuickPickupScanFailedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llScanResult, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickPickupScanFailedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without attaching, so the parent only supplies layout params. The
    // addView call below attaches it when requested.
    View root = inflater.inflate(PickupLayoutRes.item_quick_pickup_scan_failed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickPickupScanFailedItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in a fixed order and each sets id first. With tv_status_tip and
    // tv_title both absent, id stops at tv_status_tip and the message names it.
    missingId: {
      id = ViewIdResources.ll_scan_result;
      // If a view with this ID is not a LinearLayout, the cast throws ClassCastException instead
      // of reaching the missing-ID message.
      LinearLayout llScanResult = (LinearLayout) rootView.findViewById(id);
      if (llScanResult == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIdResources.tv_status_tip;
      TextView tvStatusTip = (TextView) rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = ViewIdResources.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemQuickPickupScanFailedItemBinding((RelativeLayout) rootView, llScanResult,
          tvStatus, tvStatusTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
