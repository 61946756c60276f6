/*
 * Binds the dialog_update_new layout and exposes its root and twelve checked child views as public
 * final fields, so callers can set text, progress and visibility without their own lookups. The
 * one-argument inflate forwards to the three-argument form. That form inflates the layout and
 * hands the tree to bind. bind finds fourteen required children in a fixed order and either builds
 * the binding or stops at the first missing one with a NullPointerException naming it. Every field
 * is assigned once in the constructor, so a binding obtained through bind or inflate holds no null
 * references.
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

public final class DialogUpdateNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView svContainer;

  /**
   * Text view for download progress, found and stored alongside progressBar. The binding itself
   * writes nothing to either, so their contents are left to the caller.
   */
  @NonNull
  public final TextView tvDownloadProcess;

  /**
   * tv_more_tip is the only required child here that the dialog_update lookup list does not
   * include. Removing it from the layout makes bind fail at this step.
   */
  @NonNull
  public final TextView tvMoreTip;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvUpdateLater;

  @NonNull
  public final TextView tvUpdateNow;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionSize;

  /**
   * Assignments happen only here, and the fields are final. A binding's views never change after
   * construction, and a direct call with null arguments would bypass the checks bind performs.
   */
  public DialogUpdateNewBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View dividerButton, @NonNull LinearLayout llDownloadContainer,
      @NonNull ProgressBar progressBar, @NonNull ScrollView svContainer,
      @NonNull TextView tvDownloadProcess, @NonNull TextView tvMoreTip,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvUpdateLater, @NonNull TextView tvUpdateNow,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionSize, @NonNull View viewBg,
      @NonNull ImageView viewTopBg) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerButton = dividerButton;
    this.llDownloadContainer = llDownloadContainer;
    this.progressBar = progressBar;
    this.svContainer = svContainer;
    this.tvDownloadProcess = tvDownloadProcess;
    this.tvMoreTip = tvMoreTip;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvUpdateLater = tvUpdateLater;
    this.tvUpdateNow = tvUpdateNow;
    this.tvVersion = tvVersion;
    this.tvVersionSize = tvVersionSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root gets no layout params from a parent. The
    // addView branch of the three-argument form is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs for its searches
    // and cast. Attaching is done separately below when requested.
    View root = inflater.inflate(LayoutRes2.dialog_update_new, parent, false);
    // A true flag requires a non-null parent, since addView is called on it unconditionally here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup. That way, on any break it holds the first failing id in
      // this order: divider, divider_button, ll_download_container, progress_bar, sv_container,
      // tv_download_process, tv_more_tip, tv_update_info, tv_update_later, tv_update_now,
      // tv_version, tv_version_size, view_bg, view_top_bg.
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

      id = IdRes2.tv_more_tip;
      TextView tvMoreTip = rootView.findViewById(id);
      if (tvMoreTip == null) {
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

      // The cast needs a ConstraintLayout at the top of the layout. The constructor then copies
      // each found child into its matching field.
      return new DialogUpdateNewBinding((ConstraintLayout) rootView, divider, dividerButton,
          llDownloadContainer, progressBar, svContainer, tvDownloadProcess, tvMoreTip, tvUpdateInfo,
          tvUpdateLater, tvUpdateNow, tvVersion, tvVersionSize, viewBg, viewTopBg);
    }
    // Entered only after a failed lookup. For example, if only tv_more_tip is absent, the
    // exception message ends with its package:id/tv_more_tip resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
