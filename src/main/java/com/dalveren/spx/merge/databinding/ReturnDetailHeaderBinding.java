/*
 * Binds the return detail header. inflate builds the layout from its resource and passes the root
 * to bind, which finds four views by ID: an address background, a map image and two address text
 * views. The constructor stores the root, the map and both text views as public final fields, and
 * the first view not found ends binding with an exception.
 */
package com.dalveren.spx.merge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.merge.MergeLayouts;
import com.dalveren.spx.merge.ResourceIds;

public final class ReturnDetailHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressPointName;

  public ReturnDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View addressBackground, @NonNull ImageView map, @NonNull TextView address,
      @NonNull TextView addressPointName) {
    this.rootView = rootView;
    this.map = map;
    this.address = address;
    this.addressPointName = addressPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachment is the
    // caller's choice below.
    View root = inflater.inflate(MergeLayouts.return_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss: if tv_address is absent, id
    // equals tv_address at the break and the message names it, even when tv_address_point_name is
    // missing too.
    missingId: {
      id = ResourceIds.bg_id_address;
      View addressBackground = rootView.findViewById(id);
      if (addressBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_map;
      ImageView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = ResourceIds.tv_address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = ResourceIds.tv_address_point_name;
      TextView addressPointName = rootView.findViewById(id);
      if (addressPointName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ReturnDetailHeaderBinding((ConstraintLayout) rootView, addressBackground, map,
          address, addressPointName);
    }
    // Runs only after a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
