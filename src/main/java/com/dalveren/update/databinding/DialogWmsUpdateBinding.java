/*
 * Binds the dialog_wms_update layout, whose root is a RelativeLayout, and keeps that root for
 * getRoot. inflate produces the view tree and defers to bind. bind requires ten children, among
 * them three LinearLayouts, a NumberProgressBar, a ProgressBar and several text views. Lookup
 * proceeds in a fixed order, and the first child not found is reported in a NullPointerException
 * built from its resource name, so a binding exists only when all ten are present.
 */
package com.dalveren.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;
import com.dalveren.update.view.NumberProgressBar;

public final class DialogWmsUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public DialogWmsUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llConfirm, @NonNull LinearLayout llOk,
      @NonNull NumberProgressBar npb, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlIgnore, @NonNull TextView tvDowngrade,
      @NonNull TextView tvIgnore, @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWmsUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root instead of parent, which keeps bind
    // working on the dialog's own tree.
    View root = inflater.inflate(LayoutRes2.dialog_wms_update, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWmsUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Assigning id just before each search lets the shared throw below name exactly the child
      // that stopped the chain. For example, if npb is missing, ll_cancel, ll_confirm and ll_ok
      // are found first and npb is reported.
      id = IdRes2.ll_cancel;
      LinearLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = IdRes2.ll_confirm;
      LinearLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = IdRes2.ll_ok;
      LinearLayout llOk = rootView.findViewById(id);
      if (llOk == null) {
        break missingId;
      }

      id = IdRes2.npb;
      NumberProgressBar npb = rootView.findViewById(id);
      if (npb == null) {
        break missingId;
      }

      id = IdRes2.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes2.rl_ignore;
      RelativeLayout rlIgnore = rootView.findViewById(id);
      if (rlIgnore == null) {
        break missingId;
      }

      id = IdRes2.tv_downgrade;
      TextView tvDowngrade = rootView.findViewById(id);
      if (tvDowngrade == null) {
        break missingId;
      }

      id = IdRes2.tv_ignore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = IdRes2.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = IdRes2.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The top element of dialog_wms_update must be a RelativeLayout for this cast. Otherwise
      // ClassCastException is thrown even though all ten lookups succeeded.
      return new DialogWmsUpdateBinding((RelativeLayout) rootView, llCancel, llConfirm, llOk, npb,
          progressBar, rlIgnore, tvDowngrade, tvIgnore, tvTitle, tvUpdate);
    }
    // Runs only after a break, turning the recorded id into a package:id/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
