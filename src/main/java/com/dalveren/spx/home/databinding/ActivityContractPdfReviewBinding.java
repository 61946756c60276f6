/*
 * Binds the contract PDF review layout, which groups a PDF viewer, download progress widgets, sign
 * and reject buttons and a reject-reason block. inflate creates the view tree and passes it to
 * bind. bind looks up twenty-one child views by id in a fixed order and stops at the first one not
 * found, throwing a NullPointerException that names it; otherwise it builds the holder. The holder
 * exposes eighteen of those views plus the root as final fields. The file icon, file name and
 * reject-reason label are checked for presence but not kept.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.pdfview.PDFView;
import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityContractPdfReviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnDownload is a PdaTextView rather than a Button, even though it is bound from btn_download.
   */
  @NonNull
  public final PdaTextView btnDownload;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnSign;

  /**
   * clRejectReason must be a ConstraintLayout in the layout. findViewById's result is cast at
   * assignment in bind, so a different element type throws ClassCastException instead of counting
   * as missing.
   */
  @NonNull
  public final ConstraintLayout clRejectReason;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView ivCancel;

  /**
   * buttonGroup, contractView, downloadContainer and downloadView come from ids with ll_ and rl_
   * prefixes, so their field names do not match the ids; search by id when editing the layout.
   */
  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final LinearLayout contractView;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout downloadView;

  @NonNull
  public final TextView tvDownloadProcess;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvNoAppAvailable;

  @NonNull
  public final TextView tvRejectTime;

  @NonNull
  public final TextView tvRejectedReason;

  @NonNull
  public final TextView tvReviewContractTips;

  /**
   * Parameters follow bind's lookup order. ivFileIcon, tvFileName and tvLabelRejectReason are
   * received but never assigned, so they are unreachable from the holder.
   */
  public ActivityContractPdfReviewBinding(@NonNull LinearLayout rootView,
      @NonNull PdaTextView btnDownload, @NonNull Button btnReject, @NonNull Button btnSign,
      @NonNull ConstraintLayout clRejectReason, @NonNull ScCommonTitle commonTitle,
      @NonNull ImageView ivCancel, @NonNull ImageView ivFileIcon,
      @NonNull LinearLayout buttonGroup, @NonNull LinearLayout contractView,
      @NonNull LinearLayout downloadContainer, @NonNull PDFView pdfView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout downloadView,
      @NonNull TextView tvDownloadProcess, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize, @NonNull TextView tvLabelRejectReason,
      @NonNull TextView tvNoAppAvailable, @NonNull TextView tvRejectTime,
      @NonNull TextView tvRejectedReason, @NonNull TextView tvReviewContractTips) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnReject = btnReject;
    this.btnSign = btnSign;
    this.clRejectReason = clRejectReason;
    this.commonTitle = commonTitle;
    this.ivCancel = ivCancel;
    this.buttonGroup = buttonGroup;
    this.contractView = contractView;
    this.downloadContainer = downloadContainer;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.downloadView = downloadView;
    this.tvDownloadProcess = tvDownloadProcess;
    this.tvFileSize = tvFileSize;
    this.tvNoAppAvailable = tvNoAppAvailable;
    this.tvRejectTime = tvRejectTime;
    this.tvRejectedReason = tvRejectedReason;
    this.tvReviewContractTips = tvReviewContractTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractPdfReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false while passing parent gives the root the parent's layout
    // params without attaching it. Attaching is done explicitly below, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.activity_contract_pdf_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractPdfReviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block is a single exit for every failed lookup: each break reaches the throw
    // below with id still set to the view that was absent. For example, if both iv_file_icon and
    // tv_file_name are missing, the break happens at iv_file_icon, the seventh lookup, and only
    // that id is named.
    missingId: {
      id = HomeViewIds.btn_download;
      // The result of each lookup is cast to the declared local type. A view that exists but has a
      // different class therefore fails with ClassCastException, not the missing-view error.
      PdaTextView btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = HomeViewIds.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = HomeViewIds.btn_sign;
      Button btnSign = rootView.findViewById(id);
      if (btnSign == null) {
        break missingId;
      }

      id = HomeViewIds.cl_reject_reason;
      ConstraintLayout clRejectReason = rootView.findViewById(id);
      if (clRejectReason == null) {
        break missingId;
      }

      id = HomeViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = HomeViewIds.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      // ivFileIcon is required here even though the holder does not keep it, so removing it from
      // the layout breaks binding.
      id = HomeViewIds.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = HomeViewIds.ll_btn_group;
      LinearLayout buttonGroup = rootView.findViewById(id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = HomeViewIds.ll_contract_view;
      LinearLayout contractView = rootView.findViewById(id);
      if (contractView == null) {
        break missingId;
      }

      id = HomeViewIds.ll_download_container;
      LinearLayout downloadContainer = rootView.findViewById(id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = HomeViewIds.pdf_view;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      id = HomeViewIds.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = HomeViewIds.rl_download_view;
      RelativeLayout downloadView = rootView.findViewById(id);
      if (downloadView == null) {
        break missingId;
      }

      id = HomeViewIds.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      // tvFileName and, further on, tvLabelRejectReason are also checked only for presence and are
      // passed to the constructor without being stored.
      id = HomeViewIds.tv_file_name;
      TextView tvFileName = rootView.findViewById(id);
      if (tvFileName == null) {
        break missingId;
      }

      id = HomeViewIds.tv_file_size;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = HomeViewIds.tv_label_reject_reason;
      TextView tvLabelRejectReason = rootView.findViewById(id);
      if (tvLabelRejectReason == null) {
        break missingId;
      }

      id = HomeViewIds.tv_no_app_available;
      TextView tvNoAppAvailable = rootView.findViewById(id);
      if (tvNoAppAvailable == null) {
        break missingId;
      }

      id = HomeViewIds.tv_reject_time;
      TextView tvRejectTime = rootView.findViewById(id);
      if (tvRejectTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_rejected_reason;
      TextView tvRejectedReason = rootView.findViewById(id);
      if (tvRejectedReason == null) {
        break missingId;
      }

      id = HomeViewIds.tv_review_contract_tips;
      TextView tvReviewContractTips = rootView.findViewById(id);
      if (tvReviewContractTips == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups succeeded. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new ActivityContractPdfReviewBinding((LinearLayout) rootView, btnDownload, btnReject,
          btnSign, clRejectReason, commonTitle, ivCancel, ivFileIcon, buttonGroup, contractView,
          downloadContainer, pdfView, progressBar, downloadView, tvDownloadProcess, tvFileName,
          tvFileSize, tvLabelRejectReason, tvNoAppAvailable, tvRejectTime, tvRejectedReason,
          tvReviewContractTips);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies the missing view by its layout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
