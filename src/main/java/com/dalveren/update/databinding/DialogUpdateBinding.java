/*
 * Turns the dialog_update layout, or a view already built from it, into a binding that holds its
 * root ConstraintLayout. inflate creates the tree and always passes it to bind. bind searches the
 * root for thirteen required children, including a progress bar, a scroll container and several
 * text views. The order of that search decides which child is blamed when more than one is absent.
 * Success returns the binding. The first absent child ends the search with a NullPointerException
 * carrying its resource name.
 */
package com.dalveren.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.update.IdRes2;
import com.dalveren.update.LayoutRes2;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerButton, @NonNull LinearLayout llDownloadContainer,
      @NonNull ProgressBar progressBar, @NonNull ScrollView svContainer,
      @NonNull TextView tvDownloadProcess, @NonNull TextView tvUpdateInfo,
      @NonNull TextView tvUpdateLater, @NonNull TextView tvUpdateNow, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionSize, @NonNull View viewBg, @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the dialog root, which
    // bind must receive. Attaching happens afterwards by hand when asked.
    View root = inflater.inflate(LayoutRes2.dialog_update, parent, false);
    // parent is marked nullable, but this branch calls addView on it. So a true flag needs a real
    // parent or it fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookups and their id assignments stay paired in order. If divider_button and view_bg
      // are both absent, id is IdRes2.divider_button at the break, because the search stops at the
      // first gap and never reaches view_bg.
      id = IdRes2.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = IdRes2.divider_button;
      View dividerButton = rootView.findViewById(id);
      if (dividerButton == null) {
        break missingId;
      }

      id = IdRes2.ll_download_container;
      LinearLayout llDownloadContainer = rootView.findViewById(id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = IdRes2.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = IdRes2.sv_container;
      ScrollView svContainer = rootView.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = IdRes2.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      id = IdRes2.tv_update_info;
      TextView tvUpdateInfo = rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = IdRes2.tv_update_later;
      TextView tvUpdateLater = rootView.findViewById(id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      id = IdRes2.tv_update_now;
      TextView tvUpdateNow = rootView.findViewById(id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      id = IdRes2.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = IdRes2.tv_version_size;
      TextView tvVersionSize = rootView.findViewById(id);
      if (tvVersionSize == null) {
        break missingId;
      }

      id = IdRes2.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = IdRes2.view_top_bg;
      ImageView viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed. A layout whose top
      // element is another type fails here with ClassCastException after all thirteen lookups
      // passed.
      return new DialogUpdateBinding((ConstraintLayout) rootView, divider, dividerButton,
          llDownloadContainer, progressBar, svContainer, tvDownloadProcess, tvUpdateInfo,
          tvUpdateLater, tvUpdateNow, tvVersion, tvVersionSize, viewBg, viewTopBg);
    }
    // Only the breaks lead here, so id always names a child that was absent. getResourceName gives
    // a string such as one ending in id/tv_version_size, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
