/*
 * Wraps the privacy-preview layout in an object whose final fields hold its title bar, cancel
 * icon, download area, PDF view, progress bar and status texts. inflate builds the view tree from
 * the layout resource and hands the new root to bind. bind finds each child by id in a fixed order
 * and throws a NullPointerException naming the first one absent. Otherwise it passes them all to
 * the constructor, and getRoot returns the LinearLayout root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.base.widget.pdfview.PDFView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps pointing at the
 * views it was built with for its whole life.
 */
public final class ActivityPrivacyPreviewBinding implements ViewBinding {
  /**
   * Top of the inflated layout, returned by getRoot as the view to display.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout downloadView;

  @NonNull
  public final TextView downloadProcessText;

  @NonNull
  public final TextView noAppAvailableText;

  /**
   * Stores the views without checking them; the null checks live in bind, so anyone calling this
   * directly must supply non-null views.
   */
  public ActivityPrivacyPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView cancelIcon,
      @NonNull ImageView fileIcon, @NonNull LinearLayout downloadContainer,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout downloadView, @NonNull TextView downloadProcessText,
      @NonNull TextView noAppAvailableText) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.cancelIcon = cancelIcon;
    this.downloadContainer = downloadContainer;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.downloadView = downloadView;
    this.downloadProcessText = downloadProcessText;
    this.noAppAvailableText = noAppAvailableText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate would otherwise return the parent
    // instead of the layout's own root, and bind needs that root; a non-null parent still supplies
    // layout parameters.
    View root = inflater.inflate(LayoutIds.activity_privacy_preview, parent, false);
    if (attachToParent) {
      // Attaching here keeps the inflated root as the view passed to bind; this branch requires
      // parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPreviewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw; id always holds the id of the failed lookup because it is assigned just before
    // each findViewById.
    missingId: {
      id = ViewIds.common_title;
      // findViewById searches rootView and its descendants; a view with this id but another type
      // raises ClassCastException rather than the missing-view error.
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      ImageView cancelIcon = (ImageView) rootView.findViewById(id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_file_icon;
      ImageView fileIcon = (ImageView) rootView.findViewById(id);
      if (fileIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_download_container;
      LinearLayout downloadContainer = (LinearLayout) rootView.findViewById(id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = ViewIds.pdf_view;
      PDFView pdfView = (PDFView) rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_download_view;
      RelativeLayout downloadView = (RelativeLayout) rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = ViewIds.tv_download_process;
      TextView downloadProcessText = (TextView) rootView.findViewById(id);
      if (downloadProcessText == null) {
        break missingId;
      }

      id = ViewIds.tv_no_app_available;
      TextView noAppAvailableText = (TextView) rootView.findViewById(id);
      if (noAppAvailableText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout root itself to
      // be a LinearLayout.
      return new ActivityPrivacyPreviewBinding((LinearLayout) rootView, commonTitle, cancelIcon,
          fileIcon, downloadContainer, pdfView, progressBar, downloadView, downloadProcessText,
          noAppAvailableText);
    }
    // getResourceName yields the full package:type/entry name, so a missing PDF view gives a
    // message ending in id/pdf_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
