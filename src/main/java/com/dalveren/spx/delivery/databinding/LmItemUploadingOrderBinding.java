/*
 * Binds the lm_item_uploading_order layout, a LinearLayout root holding a divider, an rlOrderInfo
 * RelativeLayout and five text views. bind looks up all seven children and fails on the first one
 * that is absent. The binding keeps the five text views as fields, while dividerLine and
 * rlOrderInfo are only checked. inflate and bind end in the same checks, so a root obtained either
 * way is handled alike.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LmItemUploadingOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * tvDeliveredTime and tvUploadStatus are typed PdaTextView, so the views with those IDs must be
   * PdaTextView instances for the lookup in bind to succeed.
   */
  @NonNull
  public final PdaTextView tvDeliveredTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final PdaTextView tvUploadStatus;

  /**
   * Parameter order matches the lookup order in bind, and only the text-view arguments are copied
   * into fields.
   */
  public LmItemUploadingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLine, @NonNull RelativeLayout rlOrderInfo,
      @NonNull PdaTextView tvDeliveredTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverName,
      @NonNull PdaTextView tvUploadStatus) {
    this.rootView = rootView;
    this.tvDeliveredTime = tvDeliveredTime;
    this.tvOrderId = tvOrderId;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmItemUploadingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce matching layout params; addView below
    // does the actual attaching.
    View root = inflater.inflate(LayoutIds.lm_item_uploading_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmItemUploadingOrderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and fails with its resource name below.
    int id;
    // If, for example, divider_line is present but rlOrderInfo is not, id equals
    // ViewIds.rlOrderInfo at the break, and that name goes into the exception.
    missingId: {
      id = ViewIds.divider_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = ViewIds.rlOrderInfo;
      RelativeLayout rlOrderInfo = rootView.findViewById(id);
      if (rlOrderInfo == null) {
        break missingId;
      }

      id = ViewIds.tvDeliveredTime;
      PdaTextView tvDeliveredTime = rootView.findViewById(id);
      if (tvDeliveredTime == null) {
        break missingId;
      }

      id = ViewIds.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverAddress;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = ViewIds.tvReceiverName;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = ViewIds.tvUploadStatus;
      PdaTextView tvUploadStatus = rootView.findViewById(id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // By this point every lookup above has returned non-null, so each field the constructor
      // assigns is non-null, as annotated.
      return new LmItemUploadingOrderBinding((LinearLayout) rootView, dividerLine, rlOrderInfo,
          tvDeliveredTime, tvOrderId, tvReceiverAddress, tvReceiverName, tvUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
