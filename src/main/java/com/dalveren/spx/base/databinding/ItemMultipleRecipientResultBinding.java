/*
 * Binds the recipient result row, a RelativeLayout root with three text views and one image view.
 * inflate builds the tree from the layout resource and hands it to bind. bind requires tv_3pl_tn,
 * tv_arrow, tv_order_id and tv_order_tag in that order. It throws a NullPointerException naming
 * the first one it does not find.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemMultipleRecipientResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemMultipleRecipientResultBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tv3plTn, @NonNull ImageView tvArrow, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultipleRecipientResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; the attach flag is applied manually afterwards.
    View root = inflater.inflate(LayoutIds.item_multiple_recipient_result, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleRecipientResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When several children are missing, only the earliest in lookup order is reported, since the
    // block exits on the first null.
    missingId: {
      id = ViewIds.tv_3pl_tn;
      TextView tv3plTn = (TextView) rootView.findViewById(id);
      if (tv3plTn == null) {
        break missingId;
      }

      id = ViewIds.tv_arrow;
      // The tv_arrow view is cast to ImageView, so the layout must declare an ImageView or
      // subclass under that id, or the cast throws ClassCastException.
      ImageView tvArrow = (ImageView) rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = ViewIds.tv_order_id;
      TextView tvOrderId = (TextView) rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = ViewIds.tv_order_tag;
      TextView tvOrderTag = (TextView) rootView.findViewById(id);
      if (tvOrderTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemMultipleRecipientResultBinding((RelativeLayout) rootView, tv3plTn, tvArrow,
          tvOrderId, tvOrderTag);
    }
    // Resolves the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
