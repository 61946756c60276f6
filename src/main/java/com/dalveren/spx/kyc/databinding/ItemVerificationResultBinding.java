/*
 * Builds the holder for the verification result item, either by inflating its layout or by
 * wrapping a view that already exists. Both paths end in bind, which throws if the icon or message
 * view is absent, so every holder returned has passed that check.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class ItemVerificationResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public ItemVerificationResultBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView iconView, @NonNull TextView messageView) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVerificationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached, so the parent still supplies layout
    // params from the XML. Attaching is left to the next step, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutRes2.item_verification_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerificationResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      // This is reached only when both lookups found a view. The root is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException.
      return new ItemVerificationResultBinding((ConstraintLayout) rootView, iconView,
          messageView);
    }
    // At this point id still holds the id of the lookup that failed. For a missing tv_msg the
    // message ends in a name such as <package>:id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
