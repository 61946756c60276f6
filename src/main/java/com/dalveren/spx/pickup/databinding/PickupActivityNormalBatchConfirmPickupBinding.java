/*
 * Binds the normal batch-confirm pickup screen. inflate builds
 * PickupLayoutRes.pickup_activity_normal_batch_confirm_pickup, and bind finds the common title and
 * the layout_content view. It wraps layout_content in a LayoutPickupBatchConfirmBinding, so that
 * view's children are reached through the layoutContent field.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PickupActivityNormalBatchConfirmPickupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final LayoutPickupBatchConfirmBinding layoutContent;

  public PickupActivityNormalBatchConfirmPickupBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull LayoutPickupBatchConfirmBinding layoutContent) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupActivityNormalBatchConfirmPickupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root instead of parent. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_batch_confirm_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalBatchConfirmPickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.layout_content;
      // Looked up as a plain View because its child views are resolved by the nested bind, which
      // casts it to ConstraintLayout.
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // A view missing inside layout_content throws from the nested bind with that view's own id.
      // This method's error path therefore covers only common_title and layout_content.
      LayoutPickupBatchConfirmBinding binding_layoutContent = LayoutPickupBatchConfirmBinding.bind(layoutContent);

      // The root is cast to LinearLayout; any other root type throws ClassCastException here.
      return new PickupActivityNormalBatchConfirmPickupBinding((LinearLayout) rootView, commonTitle,
          binding_layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
