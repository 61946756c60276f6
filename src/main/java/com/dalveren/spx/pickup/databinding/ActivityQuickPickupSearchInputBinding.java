/*
 * Binds the search input layout, whose root is a FrameLayout. bind requires five views: a back
 * image, a header row, a confirm text and two time text views. It checks them in that order and
 * throws at the first one it cannot find. inflate creates the layout detached, attaches it to
 * parent on request, and then delegates to bind.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

public final class ActivityQuickPickupSearchInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityQuickPickupSearchInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout layoutHeader,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvEndTime,
      @NonNull AppCompatTextView tvStartTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickPickupSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root itself rather than parent.
    View root = inflater.inflate(PickupLayoutRes.activity_quick_pickup_search_input, parent, false);
    // parent may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickPickupSearchInputBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup here is iv_back, so a layout missing it fails before any other view is
    // checked.
    missingId: {
      id = ViewIdResources.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIdResources.layout_header;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = ViewIdResources.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIdResources.tv_end_time;
      // Both time views must be AppCompatTextView instances; the assignment cast throws
      // ClassCastException for any other type.
      AppCompatTextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = ViewIdResources.tv_start_time;
      AppCompatTextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the layout root must be a FrameLayout
      // for this cast.
      return new ActivityQuickPickupSearchInputBinding((FrameLayout) rootView, ivBack, layoutHeader,
          tvConfirm, tvEndTime, tvStartTime);
    }
    // The id left by the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
