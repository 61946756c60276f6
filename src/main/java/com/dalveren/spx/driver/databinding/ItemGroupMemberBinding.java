/*
 * Binds a group member list item, made of an avatar image, a relative layout and six text views,
 * into one typed object. inflate builds the view tree without attaching it, adds it to the parent
 * when asked, and hands it to bind. bind looks up all eight child views in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. The constructor
 * keeps only the root as a field, and getRoot returns it.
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

public final class ItemGroupMemberBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the inflated layout; bind casts the root view to this type,
   * so the layout's root element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  public ItemGroupMemberBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivDriverAvatar,
      @NonNull RelativeLayout rlIdAndName, @NonNull TextView tagNormal,
      @NonNull TextView tagSuspended, @NonNull TextView tagTerminated,
      @NonNull TextView tvDriverIdAndName, @NonNull TextView tvDriverPhone,
      @NonNull TextView tvLeadTag) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, but it returns the
    // layout's own root instead of parent, and bind needs that root. Attaching is then done by
    // hand with addView.
    View root = inflater.inflate(DriverLayoutRes.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first gap, so only the first missing view is reported. For example, if
    // tag_suspended is absent, the message names that id and the four views after it are never
    // looked up.
    missingId: {
      id = ViewIds.iv_driver_avatar;
      ImageView ivDriverAvatar = rootView.findViewById(id);
      if (ivDriverAvatar == null) {
        break missingId;
      }

      id = ViewIds.rl_id_and_name;
      RelativeLayout rlIdAndName = rootView.findViewById(id);
      if (rlIdAndName == null) {
        break missingId;
      }

      id = ViewIds.tag_normal;
      TextView tagNormal = rootView.findViewById(id);
      if (tagNormal == null) {
        break missingId;
      }

      id = ViewIds.tag_suspended;
      TextView tagSuspended = rootView.findViewById(id);
      if (tagSuspended == null) {
        break missingId;
      }

      id = ViewIds.tag_terminated;
      TextView tagTerminated = rootView.findViewById(id);
      if (tagTerminated == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_id_and_name;
      TextView tvDriverIdAndName = rootView.findViewById(id);
      if (tvDriverIdAndName == null) {
        break missingId;
      }

      id = ViewIds.tv_driver_phone;
      TextView tvDriverPhone = rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_lead_tag;
      TextView tvLeadTag = rootView.findViewById(id);
      if (tvLeadTag == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ItemGroupMemberBinding((ConstraintLayout) rootView, ivDriverAvatar, rlIdAndName,
          tagNormal, tagSuspended, tagTerminated, tvDriverIdAndName, tvDriverPhone, tvLeadTag);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
