/*
 * Binds a popup layout whose only required child is the tv_terminated_driver text view under a
 * ConstraintLayout root. inflate inflates the layout unattached, adds the tree to parent when
 * asked, and calls bind. bind either wraps the root or throws with the name of the missing id.
 */
package com.dalveren.spx.driver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.driver.DriverLayoutRes;
import com.dalveren.spx.driver.ViewIds;

public final class PopupDriverGroupOperationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public PopupDriverGroupOperationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvTerminatedDriver) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupDriverGroupOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts;
    // attaching, when asked, happens through addView.
    View root = inflater.inflate(DriverLayoutRes.popup_driver_group_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDriverGroupOperationBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIds.tv_terminated_driver;
      TextView tvTerminatedDriver = rootView.findViewById(id);
      if (tvTerminatedDriver == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new PopupDriverGroupOperationBinding((ConstraintLayout) rootView, tvTerminatedDriver);
    }
    // Turns the missing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
