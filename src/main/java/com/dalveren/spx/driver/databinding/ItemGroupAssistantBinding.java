/*
 * Binds the group assistant row layout and keeps only its root as a field. inflate builds one row
 * and hands it to bind. bind requires six children (more-action icon, its containing
 * RelativeLayout, active period, id-and-name, phone and status tag texts) and throws on the first
 * one missing, naming it.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;

public final class ItemGroupAssistantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is assigned; the six located children are passed in but not stored.
   */
  public ItemGroupAssistantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMoreAction, @NonNull RelativeLayout rlIdNameAndMore,
      @NonNull TextView tvActivePeriod, @NonNull TextView tvAssistantIdAndName,
      @NonNull TextView tvAssistantPhone, @NonNull TextView tvTagStatus) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; a non-null parent still
    // provides layout params while inflating.
    View root = inflater.inflate(DriverLayoutRes.item_group_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAssistantBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so the throw below can name the view that broke out of this
    // block.
    missingId: {
      id = ViewIds.iv_more_action;
      ImageView ivMoreAction = rootView.findViewById(id);
      if (ivMoreAction == null) {
        break missingId;
      }

      // findViewById searches the whole row tree, so the icon can sit inside rl_id_name_and_more
      // and still be found from the root.
      id = ViewIds.rl_id_name_and_more;
      RelativeLayout rlIdNameAndMore = rootView.findViewById(id);
      if (rlIdNameAndMore == null) {
        break missingId;
      }

      id = ViewIds.tv_active_period;
      TextView tvActivePeriod = rootView.findViewById(id);
      if (tvActivePeriod == null) {
        break missingId;
      }

      id = ViewIds.tv_assistant_id_and_name;
      TextView tvAssistantIdAndName = rootView.findViewById(id);
      if (tvAssistantIdAndName == null) {
        break missingId;
      }

      id = ViewIds.tv_assistant_phone;
      TextView tvAssistantPhone = rootView.findViewById(id);
      if (tvAssistantPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_tag_status;
      TextView tvTagStatus = rootView.findViewById(id);
      if (tvTagStatus == null) {
        break missingId;
      }

      // The row root is cast to ConstraintLayout, which throws ClassCastException for any other
      // root type.
      return new ItemGroupAssistantBinding((ConstraintLayout) rootView, ivMoreAction,
          rlIdNameAndMore, tvActivePeriod, tvAssistantIdAndName, tvAssistantPhone, tvTagStatus);
    }
    // For example, if tv_tag_status is missing, id holds ViewIds.tv_tag_status and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
