/*
 * Binds the item_tag layout, whose root is a LinearLayout, to a typed object. inflate builds the
 * view tree and hands it to bind. bind requires six TextViews to exist under that root and fails
 * fast on the first one absent, then wraps the root, which getRoot returns.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public ItemTagBinding(@NonNull LinearLayout root, @NonNull TextView tvAsfTag,
      @NonNull TextView tvCodTag, @NonNull TextView tvReceptionistTag,
      @NonNull TextView tvRescheduleTag, @NonNull TextView tvRsfTag, @NonNull TextView tvSpTag) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and makes it return the inflated root rather than parent. Attaching
    // is done separately below so bind always receives the layout's own root.
    View root = inflater.inflate(LayoutIds.item_tag, parent, false);
    if (attachToParent) {
      // Runs before bind, so the view is already attached to parent if bind later throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported.
    // With tv_asf_tag present and tv_cod_tag absent, id holds tv_cod_tag when the block is left.
    missingId: {
      id = ViewIds.tv_asf_tag;
      TextView tvAsfTag = rootView.findViewById(id);
      if (tvAsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_cod_tag;
      TextView tvCodTag = rootView.findViewById(id);
      if (tvCodTag == null) {
        break missingId;
      }

      id = ViewIds.tv_receptionist_tag;
      TextView tvReceptionistTag = rootView.findViewById(id);
      if (tvReceptionistTag == null) {
        break missingId;
      }

      id = ViewIds.tv_reschedule_tag;
      TextView tvRescheduleTag = rootView.findViewById(id);
      if (tvRescheduleTag == null) {
        break missingId;
      }

      id = ViewIds.tv_rsf_tag;
      TextView tvRsfTag = rootView.findViewById(id);
      if (tvRsfTag == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_tag;
      TextView tvSpTag = rootView.findViewById(id);
      if (tvSpTag == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemTagBinding((LinearLayout) rootView, tvAsfTag, tvCodTag, tvReceptionistTag,
          tvRescheduleTag, tvRsfTag, tvSpTag);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
