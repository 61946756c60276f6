/*
 * Binds the stub_guide_quick_pickup layout, a RelativeLayout root holding a close ImageView, a
 * guide-tip LinearLayout and a guide-content TextView. inflate creates the view tree and calls
 * bind, which casts the root first and then checks the three children in order. The binding keeps
 * only the root, exposed through rootView and getRoot().
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class StubGuideQuickPickupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public StubGuideQuickPickupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull ImageView ivClose, @NonNull LinearLayout llGuideTip,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubGuideQuickPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-fitting layout params. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(LayoutRes2.stub_guide_quick_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubGuideQuickPickupBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong type fails with ClassCastException
    // before any missing child is reported.
    RelativeLayout root = (RelativeLayout) rootView;
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // iv_close is checked first, then ll_guide_tip, then tv_guide_content. For example, if only
    // tv_guide_content is missing, the first two pass and the error names tv_guide_content.
    missingId: {
      id = IdRes2.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = IdRes2.ll_guide_tip;
      LinearLayout llGuideTip = rootView.findViewById(id);
      if (llGuideTip == null) {
        break missingId;
      }

      id = IdRes2.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      // The root RelativeLayout is passed twice, as both the rootView and root parameters, because
      // the root element is itself the one the constructor calls root.
      return new StubGuideQuickPickupBinding(root, root, ivClose, llGuideTip, tvGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name in package:type/entry form for the first missing
    // child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
