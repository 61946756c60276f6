/*
 * Binds the item_local_chooser layout, a LinearLayout root with an icon ImageView and a label
 * TextView. inflate creates the tree from the layout resource, attaches it to the parent only on
 * request, and delegates to bind. bind checks that both children exist before constructing the
 * binding, and otherwise throws NullPointerException naming the missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemLocalChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemLocalChooserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. The explicit addView below
    // attaches it when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_local_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalChooserBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // iv_icon is searched before tv_label, and id is updated ahead of each search. A break
    // therefore leaves id on the first absent view, so iv_icon is reported if both are missing.
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // This line is reached only when both children were found. A root that is not a LinearLayout
      // fails the cast with ClassCastException.
      return new ItemLocalChooserBinding((LinearLayout) rootView, ivIcon, tvLabel);
    }
    // The missing view's numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
