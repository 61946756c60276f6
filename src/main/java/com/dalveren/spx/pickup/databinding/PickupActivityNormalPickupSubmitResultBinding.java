/*
 * Binds the root and the required children of one layout to typed, final fields, so callers can
 * reach those views without looking them up again. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, and hands the root to bind. bind looks up each child by
 * id in a fixed order. It returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id it could not find. The constructor only stores
 * references and checks nothing, so a binding built directly skips the checks that bind makes.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class PickupActivityNormalPickupSubmitResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScCommonTitle title;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView negativeText;

  @NonNull
  public final TextView positiveText;

  public PickupActivityNormalPickupSubmitResultBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle title, @NonNull LinearLayout buttons,
      @NonNull RecyclerView recyclerView, @NonNull TextView negativeText,
      @NonNull TextView positiveText) {
    this.root = root;
    this.title = title;
    this.recyclerView = recyclerView;
    this.negativeText = negativeText;
    this.positiveText = positiveText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PickupActivityNormalPickupSubmitResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Because
    // attachToRoot is false, the inflater returns the layout's own root, and any attaching is done
    // by hand just below.
    View root = inflater.inflate(PickupLayoutRes.pickup_activity_normal_pickup_submit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupActivityNormalPickupSubmitResultBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id so the exception can name the missing view.
    int id;
    // Each break leaves this block and falls through to the exception. The block can end normally
    // only through its return, so the code after it runs only when a lookup has failed. For
    // example, if common_title and llButtons are both absent, the first check breaks out and the
    // message names only common_title.
    missingId: {
      id = ViewIdResources.common_title;
      ScCommonTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = ViewIdResources.llButtons;
      LinearLayout buttons = rootView.findViewById(id);
      if (buttons == null) {
        break missingId;
      }

      id = ViewIdResources.rvContent;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIdResources.tvNegative;
      TextView negativeText = rootView.findViewById(id);
      if (negativeText == null) {
        break missingId;
      }

      id = ViewIdResources.tvPositive;
      TextView positiveText = rootView.findViewById(id);
      if (positiveText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. If it is not, a
      // ClassCastException is thrown here, after all lookups have already succeeded.
      return new PickupActivityNormalPickupSubmitResultBinding((RelativeLayout) rootView, title,
          buttons, recyclerView, negativeText, positiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
