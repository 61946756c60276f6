/*
 * Binds select_parcels_guide_ship_fee, a ConstraintLayout root with an ImageView iv_close and a
 * TextView tv_guide_content. inflate inflates the layout unattached, attaches it by hand when
 * requested, and then calls bind. bind checks the two children by id, takes the root itself as
 * llGuideShipFee, and returns a binding that exposes only the root.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.LayoutIds;

public final class SelectParcelsGuideShipFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SelectParcelsGuideShipFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llGuideShipFee,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectParcelsGuideShipFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(LayoutIds.select_parcels_guide_ship_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectParcelsGuideShipFeeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // llGuideShipFee is the root view itself rather than a looked-up child, so it needs no null
      // check and leaves id unchanged; a ConstraintLayout cast failure would throw
      // ClassCastException here.
      ConstraintLayout llGuideShipFee = (ConstraintLayout) rootView;

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // Reached only when iv_close and tv_guide_content are both found.
      return new SelectParcelsGuideShipFeeBinding((ConstraintLayout) rootView, ivClose,
          llGuideShipFee, tvGuideContent);
    }
    // When tv_guide_content is absent, id holds that id, since it was assigned after iv_close, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
