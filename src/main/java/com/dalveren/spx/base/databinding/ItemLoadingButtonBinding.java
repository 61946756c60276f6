/*
 * Binds the item_loading_button layout, a RelativeLayout root containing a ProgressBar and a
 * confirm TextView. inflate builds the tree from the layout resource, adds it to the parent only
 * when asked, and passes it to bind. bind confirms both children exist before wrapping the root,
 * and otherwise throws NullPointerException naming the missing id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemLoadingButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ItemLoadingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // Attaching happens separately, only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run progress_bar first, then tv_confirm. id is set before each search, so a break
    // reports the first missing one, and tv_confirm is not searched if progress_bar is absent.
    missingId: {
      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This line runs only when both children exist. A root that is not a RelativeLayout throws
      // ClassCastException in the cast.
      return new ItemLoadingButtonBinding((RelativeLayout) rootView, progressBar, tvConfirm);
    }
    // getResourceName converts the failing id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
