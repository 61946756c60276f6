/*
 * Binds the pickup_activity_batch_confirm_pickup screen: a LinearLayout root with a common title
 * and an included content section. bind finds the title, then finds layout_content and hands that
 * subtree to LayoutPickupBatchConfirmBinding.bind, so the nested layout is checked by its own
 * binding. The resulting object exposes the root, the title and the nested content binding.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.ui.widget.ScCommonTitle;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes2;

public final class PickupActivityBatchConfirmPickupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ScCommonTitle commonTitle;

  /**
   * This is the binding for the included layout_content subtree. Its views are reached through
   * this field rather than directly from this class.
   */
  @NonNull
  public final LayoutPickupBatchConfirmBinding content;

  public PickupActivityBatchConfirmPickupBinding(@NonNull LinearLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull LayoutPickupBatchConfirmBinding content) {
    this.root = root;
    this.commonTitle = commonTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityBatchConfirmPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so parent only provides layout params. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(LayoutRes2.pickup_activity_batch_confirm_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityBatchConfirmPickupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = IdRes2.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      // Only the presence of layout_content is checked here. Any exception from the nested bind on
      // the next line propagates directly and does not go through the missingId path below.
      id = IdRes2.layout_content;
      View layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }
      // The nested bind runs only after common_title has been found, so a missing title is
      // reported before the content subtree is examined.
      LayoutPickupBatchConfirmBinding content = LayoutPickupBatchConfirmBinding.bind(layoutContent);

      // The root must be a LinearLayout for this cast to succeed.
      return new PickupActivityBatchConfirmPickupBinding((LinearLayout) rootView, commonTitle,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
