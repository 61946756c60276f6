/*
 * Builds a typed binding for an introduction dialog with a LinearLayout root and two text views.
 * inflate creates the layout and passes its root to bind. bind checks tv_confirm and then
 * tv_title. It returns a binding holding only the root, or throws a NullPointerException naming
 * the missing id.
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

public final class DialogFeederIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogFeederIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeederIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's root, which bind needs, rather than the parent.
    View root = inflater.inflate(LayoutIds.dialog_feeder_introduction, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeederIntroductionBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a failure can be reported by name.
    int id;
    missingId: {
      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; the root must be a LinearLayout.
      return new DialogFeederIntroductionBinding((LinearLayout) rootView, tvConfirm, tvTitle);
    }
    // If both ids are absent, only tv_confirm is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
