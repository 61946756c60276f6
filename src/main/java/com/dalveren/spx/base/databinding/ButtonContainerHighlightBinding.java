/*
 * Binds a button container layout rooted in a ConstraintLayout. It groups map display, navigate,
 * download and large download controls with their icons, progress indicators and labels. bind
 * looks up eleven children by id in a fixed order and builds the binding only when all are
 * present; otherwise it throws with the first missing id. inflate is the entry point that inflates
 * the layout resource and hands the result to bind, and getRoot exposes the container.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ButtonContainerHighlightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ButtonContainerHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDisplayInMap, @NonNull ConstraintLayout clDownload,
      @NonNull ConstraintLayout clDownloadLarge, @NonNull ImageView clNavigate,
      @NonNull ImageView ivDisplayInMap, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloadLarge, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull CircularProgressIndicator progressIndicatorLarge, @NonNull TextView tvDisplayInMap,
      @NonNull TextView tvDownloadLarge) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonContainerHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the container itself is returned, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(LayoutIds.button_container_highlight, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView before any
    // lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonContainerHighlightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The three containers are checked first. A layout missing cl_download_large but also an
      // icon reports cl_download_large.
      id = ViewIds.cl_display_in_map;
      ConstraintLayout clDisplayInMap = rootView.findViewById(id);
      if (clDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = ViewIds.cl_download_large;
      ConstraintLayout clDownloadLarge = rootView.findViewById(id);
      if (clDownloadLarge == null) {
        break missingId;
      }

      // Although named like the cl_ containers, cl_navigate is looked up as an ImageView. The
      // layout must declare that id on an ImageView or a subclass, or the assignment throws
      // ClassCastException.
      id = ViewIds.cl_navigate;
      ImageView clNavigate = rootView.findViewById(id);
      if (clNavigate == null) {
        break missingId;
      }

      id = ViewIds.iv_display_in_map;
      ImageView ivDisplayInMap = rootView.findViewById(id);
      if (ivDisplayInMap == null) {
        break missingId;
      }

      id = ViewIds.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = ViewIds.iv_download_large;
      ImageView ivDownloadLarge = rootView.findViewById(id);
      if (ivDownloadLarge == null) {
        break missingId;
      }

      // The small and large progress indicators use separate ids and are checked independently, so
      // the error names whichever one is missing first.
      id = ViewIds.progress_indicator;
      CircularProgressIndicator progressIndicator = rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.progress_indicator_large;
      CircularProgressIndicator progressIndicatorLarge = rootView.findViewById(id);
      if (progressIndicatorLarge == null) {
        break missingId;
      }

      id = ViewIds.tv_display_in_map;
      TextView tvDisplayInMap = rootView.findViewById(id);
      if (tvDisplayInMap == null) {
        break missingId;
      }

      // tv_download_large is the final check. bind looks up no text for the small download
      // control, so a layout need not provide one.
      id = ViewIds.tv_download_large;
      TextView tvDownloadLarge = rootView.findViewById(id);
      if (tvDownloadLarge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // eleven lookups have passed.
      return new ButtonContainerHighlightBinding((ConstraintLayout) rootView, clDisplayInMap,
          clDownload, clDownloadLarge, clNavigate, ivDisplayInMap, ivDownload, ivDownloadLarge,
          progressIndicator, progressIndicatorLarge, tvDisplayInMap, tvDownloadLarge);
    }
    // For example, if iv_download is absent, id was last set to ViewIds.iv_download and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
