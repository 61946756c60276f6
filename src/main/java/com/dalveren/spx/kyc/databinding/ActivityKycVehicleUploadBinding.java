/*
 * Binds the KYC vehicle document upload layout: a title bar, and an upload container with a PDF
 * icon, file name, close icon and loading spinner. It also holds hint texts, retry and reupload
 * texts, a submit button and a nested exception panel. inflate creates the layout detached,
 * attaches it when asked, and forwards the root to bind. bind finds each required child by ID in a
 * fixed order and binds the layout_exception child through LayoutKycEditExceptionBinding. It then
 * either returns an instance with every field set or throws naming the first missing ID.
 */
package com.dalveren.spx.kyc.databinding;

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

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityKycVehicleUploadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout containerUpload;

  /**
   * horizontalDivider and topSpace are typed as plain View, so bind accepts any view class under
   * those IDs.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ProgressBar icLoading;

  @NonNull
  public final ImageView icPdf;

  /**
   * Holds a binding for the exception panel rather than a raw view, which gives typed access to
   * that panel's children.
   */
  @NonNull
  public final LayoutKycEditExceptionBinding layoutException;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvPdfName;

  @NonNull
  public final TextView tvRetryUpload;

  @NonNull
  public final TextView tvReupload;

  @NonNull
  public final PdaTextView tvSubmit;

  @NonNull
  public final TextView uploadPdf;

  /**
   * Performs no checks of its own; bind has already confirmed that each view exists before it
   * calls this.
   */
  public ActivityKycVehicleUploadBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ConstraintLayout containerUpload,
      @NonNull ScrollView contentContainer, @NonNull View horizontalDivider,
      @NonNull ImageView icClose, @NonNull ProgressBar icLoading, @NonNull ImageView icPdf,
      @NonNull LayoutKycEditExceptionBinding layoutException, @NonNull View topSpace,
      @NonNull TextView tvHint1, @NonNull TextView tvHint2, @NonNull TextView tvPdfName,
      @NonNull TextView tvRetryUpload, @NonNull TextView tvReupload, @NonNull PdaTextView tvSubmit,
      @NonNull TextView uploadPdf) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.containerUpload = containerUpload;
    this.horizontalDivider = horizontalDivider;
    this.icClose = icClose;
    this.icLoading = icLoading;
    this.icPdf = icPdf;
    this.layoutException = layoutException;
    this.topSpace = topSpace;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvPdfName = tvPdfName;
    this.tvRetryUpload = tvRetryUpload;
    this.tvReupload = tvReupload;
    this.tvSubmit = tvSubmit;
    this.uploadPdf = uploadPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycVehicleUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root. addView then
    // attaches the root before bind runs, so the binding refers to the same view that is now in
    // parent.
    View root = inflater.inflate(LayoutRes2.activity_kyc_vehicle_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycVehicleUploadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this labeled block leaves the failing ID
    // in id for the message below.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.container_upload;
      ConstraintLayout containerUpload = rootView.findViewById(id);
      if (containerUpload == null) {
        break missingId;
      }

      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.horizontal_divider;
      View horizontalDivider = rootView.findViewById(id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = ViewIds.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = ViewIds.ic_loading;
      ProgressBar icLoading = rootView.findViewById(id);
      if (icLoading == null) {
        break missingId;
      }

      id = ViewIds.ic_pdf;
      ImageView icPdf = rootView.findViewById(id);
      if (icPdf == null) {
        break missingId;
      }

      id = ViewIds.layout_exception;
      // The exception panel is first looked up as a plain View, and only its presence is tested
      // here.
      View layoutException = rootView.findViewById(id);
      if (layoutException == null) {
        break missingId;
      }
      // Wraps the found panel in its own binding before the remaining lookups; the returned
      // instance stores this binding, not the raw view.
      LayoutKycEditExceptionBinding binding_layoutException = LayoutKycEditExceptionBinding.bind(layoutException);

      id = ViewIds.top_space;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = ViewIds.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = ViewIds.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = ViewIds.tv_pdf_name;
      TextView tvPdfName = rootView.findViewById(id);
      if (tvPdfName == null) {
        break missingId;
      }

      id = ViewIds.tv_retry_upload;
      TextView tvRetryUpload = rootView.findViewById(id);
      if (tvRetryUpload == null) {
        break missingId;
      }

      id = ViewIds.tv_reupload;
      TextView tvReupload = rootView.findViewById(id);
      if (tvReupload == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.upload_pdf;
      TextView uploadPdf = rootView.findViewById(id);
      if (uploadPdf == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root must be a LinearLayout for the
      // cast to pass.
      return new ActivityKycVehicleUploadBinding((LinearLayout) rootView, commonTitle,
          containerUpload, contentContainer, horizontalDivider, icClose, icLoading, icPdf,
          binding_layoutException, topSpace, tvHint1, tvHint2, tvPdfName, tvRetryUpload, tvReupload,
          tvSubmit, uploadPdf);
    }
    // Turns the failing numeric ID into its resource name. For example, if tv_pdf_name is absent,
    // the message ends with that name, and later IDs such as tv_submit are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
