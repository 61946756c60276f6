/*
 * Binds a LinearLayout row that must contain two TextViews for a remark and its marker. inflate
 * inflates the layout against the parent, adds it only when asked, and passes the result to bind.
 * bind searches the children one by one, stops at the first missing one and throws with its
 * resource name; otherwise it builds the binding, whose getRoot gives back the LinearLayout.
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

public final class ItemDetailPageReceiverRemarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDetailPageReceiverRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReceiverRemark, @NonNull TextView tvRemarkPoint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailPageReceiverRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only provides layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.item_detail_page_receiver_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPageReceiverRemarkBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    missingId: {
      // Assigning id before the lookup is what lets the break report the right view; swapping
      // these two lines would name the previous one.
      id = ViewIds.tv_receiver_remark;
      TextView tvReceiverRemark = rootView.findViewById(id);
      if (tvReceiverRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_point;
      TextView tvRemarkPoint = rootView.findViewById(id);
      if (tvRemarkPoint == null) {
        break missingId;
      }

      // Both children were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ItemDetailPageReceiverRemarkBinding((LinearLayout) rootView, tvReceiverRemark,
          tvRemarkPoint);
    }
    // Example: with tv_receiver_remark present and tv_remark_point absent, the second check breaks
    // out, id is ViewIds.tv_remark_point, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
