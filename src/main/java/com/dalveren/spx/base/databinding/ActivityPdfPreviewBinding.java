/*
 * Binds the PDF preview layout, whose root is a LinearLayout, to typed fields for the title,
 * cancel icon, download container, progress bar and text views, the PDFView and the no-app
 * message. inflate creates the layout unattached, appends it to the parent only when
 * attachToParent is true, and then delegates to bind. bind can also be called on a tree inflated
 * elsewhere. It searches for nine required children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find, so a binding
 * built by bind only refers to views that exist.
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

public final class ActivityPdfPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llDownloadContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlDownloadView;

  @NonNull
  public final TextView tvDownloadProcess;

  @NonNull
  public final TextView tvNoAppAvailable;

  /**
   * bind passes the root and the found views in its lookup order, and the fields keep those same
   * references.
   */
  public ActivityPdfPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView ivCancel,
      @NonNull ImageView ivFileIcon, @NonNull LinearLayout llDownloadContainer,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlDownloadView, @NonNull TextView tvDownloadProcess,
      @NonNull TextView tvNoAppAvailable) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.ivCancel = ivCancel;
    this.llDownloadContainer = llDownloadContainer;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.rlDownloadView = rlDownloadView;
    this.tvDownloadProcess = tvDownloadProcess;
    this.tvNoAppAvailable = tvNoAppAvailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root itself; for example, with a
    // parent and attachToParent true, addView then appends that root as the parent's last child.
    View root = inflater.inflate(LayoutIds.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight to the error path below while id still names
    // the missing view; for example, if pdf_view is absent, the block exits with id equal to
    // ViewIds.pdf_view and the later lookups never run.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = ViewIds.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = ViewIds.ll_download_container;
      LinearLayout llDownloadContainer = rootView.findViewById(id);
      if (llDownloadContainer == null) {
        break missingId;
      }

      id = ViewIds.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.rl_download_view;
      RelativeLayout rlDownloadView = rootView.findViewById(id);
      if (rlDownloadView == null) {
        break missingId;
      }

      id = ViewIds.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      id = ViewIds.tv_no_app_available;
      TextView tvNoAppAvailable = rootView.findViewById(id);
      if (tvNoAppAvailable == null) {
        break missingId;
      }

      // Only reachable after all nine lookups succeed; the cast requires the root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ActivityPdfPreviewBinding((LinearLayout) rootView, commonTitle, ivCancel,
          ivFileIcon, llDownloadContainer, pdfView, progressBar, rlDownloadView,
          tvDownloadProcess, tvNoAppAvailable);
    }
    // Resolves the id that was current when the block was left into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because it is thrown here, a layout lacking any of these views fails when it is bound
    // instead of when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
