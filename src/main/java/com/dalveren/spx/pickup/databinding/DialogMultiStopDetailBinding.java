/*
 * Binds the multi-stop detail dialog, which needs one child. bind finds the vp_stops view and
 * exposes it as stopPager next to the RelativeLayout root, and throws a NullPointerException with
 * the id's resource name if that view is absent. Of the two inflate overloads, the one-argument
 * form inflates with no parent and does not attach.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;
import com.dalveren.spx.pickup.map.stop.display.stopcard.StopCardViewPager;

public final class DialogMultiStopDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final StopCardViewPager stopPager;

  public DialogMultiStopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull StopCardViewPager stopPager) {
    this.rootView = rootView;
    this.stopPager = stopPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiStopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params.
    // false is the only usable flag here, because addView on a null parent would throw.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiStopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is the view bind
    // casts.
    View root = inflater.inflate(PickupLayoutRes.dialog_multi_stop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiStopDetailBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = ViewIdResources.vp_stops;
      // The field is named stopPager but the lookup uses vp_stops, so a layout that renames the
      // view to match the field fails this lookup. A view with this id of a different class fails
      // the checked assignment with ClassCastException.
      StopCardViewPager stopPager = rootView.findViewById(id);
      if (stopPager == null) {
        break missingId;
      }

      // This cast requires the root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new DialogMultiStopDetailBinding((RelativeLayout) rootView, stopPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
