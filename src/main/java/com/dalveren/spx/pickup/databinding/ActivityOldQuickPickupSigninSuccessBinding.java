/*
 * Binds the sign-in success layout to Java code. inflate builds the view tree from the layout
 * resource and passes it to bind. bind checks that seven child views are present and then wraps
 * the root in a binding object, which getRoot hands back for use as content. The lookup order
 * decides which absent view is reported first, and any absent view ends the call with a
 * NullPointerException naming that view's resource.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.IdRes2;
import com.dalveren.spx.pickup.LayoutRes;

public final class ActivityOldQuickPickupSigninSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ActivityOldQuickPickupSigninSuccessBinding(@NonNull RelativeLayout root,
      @NonNull ImageView ivResult, @NonNull RelativeLayout layoutHeader, @NonNull View splitLine,
      @NonNull TextView tvNegative, @NonNull TextView tvPositive, @NonNull TextView tvResult,
      @NonNull TextView tvTitle) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOldQuickPickupSigninSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null, break leaves
    // the labeled block and the code after it can name exactly that view. The label and the later
    // String local share a name but live in separate Java namespaces.
    missingId: {
      id = IdRes2.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = IdRes2.layout_header;
      RelativeLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = IdRes2.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = IdRes2.tv_negative;
      TextView tvNegative = rootView.findViewById(id);
      if (tvNegative == null) {
        break missingId;
      }

      id = IdRes2.tv_positive;
      TextView tvPositive = rootView.findViewById(id);
      if (tvPositive == null) {
        break missingId;
      }

      id = IdRes2.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed. The cast assumes the layout's top element is a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityOldQuickPickupSigninSuccessBinding((RelativeLayout) rootView, ivResult,
          layoutHeader, splitLine, tvNegative, tvPositive, tvResult, tvTitle);
    }
    // Example: if tv_positive is absent, the first four lookups pass and id still equals
    // IdRes2.tv_positive. The message then ends with that id's full resource name as returned by
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOldQuickPickupSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view. The view is attached
    // at most once, by the explicit addView below.
    View root = inflater.inflate(LayoutRes.activity_old_quick_pickup_signin_success, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
