/*
 * Gives typed access to a popup layout whose root is a LinearLayout. inflate builds the layout and
 * hands it to bind, which requires the two text views tv_edit_video and tv_reshoot_video to exist
 * before it constructs the binding, and otherwise throws naming the absent id.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class DeliveryOrderVideoPopupWindowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DeliveryOrderVideoPopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEditVideo, @NonNull TextView tvReshootVideo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Both lookups must succeed, so removing either text view from the layout makes every call to
   * bind and inflate throw.
   */
  @NonNull
  public static DeliveryOrderVideoPopupWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = ViewIds.tv_edit_video;
      TextView tvEditVideo = rootView.findViewById(id);
      if (tvEditVideo == null) {
        break missingId;
      }

      id = ViewIds.tv_reshoot_video;
      TextView tvReshootVideo = rootView.findViewById(id);
      if (tvReshootVideo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so changing the layout's root element to another type
      // throws ClassCastException here.
      return new DeliveryOrderVideoPopupWindowBinding((LinearLayout) rootView, tvEditVideo,
          tvReshootVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeliveryOrderVideoPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params unless attachToParent is true, and in that case parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.delivery_order_video_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
