/*
 * Binds fragment_delivery_common_filter, a horizontally scrolling filter row with account and
 * select-time checkboxes, their backgrounds and containers. inflate hands the tree to bind, which
 * looks up seven child ids. The first missing one ends binding with a NullPointerException that
 * names it. The scroll view is taken from the root itself, so that step cannot report a missing
 * id. The constructor keeps the root HorizontalScrollView for getRoot.
 */
package com.dalveren.spx.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.delivery.LayoutIds;
import com.dalveren.spx.delivery.ViewIds;

public final class FragmentDeliveryCommonFilterBinding implements ViewBinding {
  @NonNull
  public final HorizontalScrollView rootView;

  public FragmentDeliveryCommonFilterBinding(@NonNull HorizontalScrollView rootView,
      @NonNull CheckBox cbSelectTime, @NonNull View commonBgAccount,
      @NonNull View commonBgSelectTime, @NonNull CheckBox commonCbAccount,
      @NonNull ConstraintLayout commonClAccount, @NonNull ConstraintLayout commonClSelectTime,
      @NonNull HorizontalScrollView commonHsvFilter, @NonNull LinearLayout commonLlFilter) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater create matching layout params, while false keeps it from
    // attaching the view itself.
    View root = inflater.inflate(LayoutIds.fragment_delivery_common_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryCommonFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the error.
    int id;
    // A null lookup breaks out of this block with id left at the failing view's id. For example,
    // if common_cb_account is found but common_cl_account is not, the message names
    // common_cl_account.
    missingId: {
      id = ViewIds.cb_select_time;
      // A view with this id but a different class makes the assignment cast throw
      // ClassCastException instead of yielding null.
      CheckBox cbSelectTime = rootView.findViewById(id);
      if (cbSelectTime == null) {
        break missingId;
      }

      id = ViewIds.common_bg_account;
      View commonBgAccount = rootView.findViewById(id);
      if (commonBgAccount == null) {
        break missingId;
      }

      id = ViewIds.common_bg_select_time;
      View commonBgSelectTime = rootView.findViewById(id);
      if (commonBgSelectTime == null) {
        break missingId;
      }

      id = ViewIds.common_cb_account;
      CheckBox commonCbAccount = rootView.findViewById(id);
      if (commonCbAccount == null) {
        break missingId;
      }

      id = ViewIds.common_cl_account;
      ConstraintLayout commonClAccount = rootView.findViewById(id);
      if (commonClAccount == null) {
        break missingId;
      }

      id = ViewIds.common_cl_select_time;
      ConstraintLayout commonClSelectTime = rootView.findViewById(id);
      if (commonClSelectTime == null) {
        break missingId;
      }

      // This step sits between two lookups but does not touch id, because it casts the root rather
      // than searching for a child. A non-HorizontalScrollView root throws ClassCastException
      // here.
      HorizontalScrollView commonHsvFilter = (HorizontalScrollView) rootView;

      id = ViewIds.common_ll_filter;
      LinearLayout commonLlFilter = rootView.findViewById(id);
      if (commonLlFilter == null) {
        break missingId;
      }

      // All seven lookups and the root cast have succeeded by this point, so commonHsvFilter and
      // the first argument are the same object.
      return new FragmentDeliveryCommonFilterBinding((HorizontalScrollView) rootView, cbSelectTime,
          commonBgAccount, commonBgSelectTime, commonCbAccount, commonClAccount, commonClSelectTime,
          commonHsvFilter, commonLlFilter);
    }
    // Resolves the id of the failed lookup to its package:type/entry resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
