/*
 * Wraps the layout LayoutRes2.fragment_cnh_info_review, whose root must be a ScrollView, in a
 * holder of ten CustomTextField fields. inflate inflates unattached, optionally adds the root to
 * the parent, and calls bind. bind checks twelve ids in order: two barriers first, then the ten
 * fields. It throws on the first absent one, otherwise it builds the holder. The barriers are
 * required but not exposed.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.CustomTextField;

public final class FragmentCnhInfoReviewBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Each field comes from an id of the same name with a tv_ prefix. For example, cnhIssueDate is
   * ViewIds.tv_cnh_issue_date and ufIssueCnh is ViewIds.tv_uf_issue_cnh.
   */
  @NonNull
  public final CustomTextField cnhIssueDate;

  @NonNull
  public final CustomTextField cnhNumber;

  @NonNull
  public final CustomTextField cnhObservations;

  @NonNull
  public final CustomTextField cnhSecurityCode;

  @NonNull
  public final CustomTextField cnhType;

  @NonNull
  public final CustomTextField cpf;

  @NonNull
  public final CustomTextField expiryDate;

  @NonNull
  public final CustomTextField firstLicenseDate;

  @NonNull
  public final CustomTextField fullName;

  @NonNull
  public final CustomTextField ufIssueCnh;

  /**
   * firstBarrier and secondBarrier are received but never stored. Only the root and the ten text
   * fields end up on the instance.
   */
  public FragmentCnhInfoReviewBinding(@NonNull ScrollView rootView,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier,
      @NonNull CustomTextField cnhIssueDate, @NonNull CustomTextField cnhNumber,
      @NonNull CustomTextField cnhObservations, @NonNull CustomTextField cnhSecurityCode,
      @NonNull CustomTextField cnhType, @NonNull CustomTextField cpf,
      @NonNull CustomTextField expiryDate, @NonNull CustomTextField firstLicenseDate,
      @NonNull CustomTextField fullName, @NonNull CustomTextField ufIssueCnh) {
    this.rootView = rootView;
    this.cnhIssueDate = cnhIssueDate;
    this.cnhNumber = cnhNumber;
    this.cnhObservations = cnhObservations;
    this.cnhSecurityCode = cnhSecurityCode;
    this.cnhType = cnhType;
    this.cpf = cpf;
    this.expiryDate = expiryDate;
    this.firstLicenseDate = firstLicenseDate;
    this.fullName = fullName;
    this.ufIssueCnh = ufIssueCnh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnhInfoReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens through addView
    // afterwards, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutRes2.fragment_cnh_info_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnhInfoReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      // The barriers are checked before any text field. A layout missing both second_barrier and
      // tv_cpf therefore reports second_barrier.
      id = ViewIds.first_barrier;
      Barrier firstBarrier = rootView.findViewById(id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ViewIds.second_barrier;
      Barrier secondBarrier = rootView.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_issue_date;
      CustomTextField cnhIssueDate = rootView.findViewById(id);
      if (cnhIssueDate == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_number;
      CustomTextField cnhNumber = rootView.findViewById(id);
      if (cnhNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_observations;
      CustomTextField cnhObservations = rootView.findViewById(id);
      if (cnhObservations == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_security_code;
      CustomTextField cnhSecurityCode = rootView.findViewById(id);
      if (cnhSecurityCode == null) {
        break missingId;
      }

      id = ViewIds.tv_cnh_type;
      CustomTextField cnhType = rootView.findViewById(id);
      if (cnhType == null) {
        break missingId;
      }

      id = ViewIds.tv_cpf;
      CustomTextField cpf = rootView.findViewById(id);
      if (cpf == null) {
        break missingId;
      }

      id = ViewIds.tv_expiry_date;
      CustomTextField expiryDate = rootView.findViewById(id);
      if (expiryDate == null) {
        break missingId;
      }

      id = ViewIds.tv_first_license_date;
      CustomTextField firstLicenseDate = rootView.findViewById(id);
      if (firstLicenseDate == null) {
        break missingId;
      }

      id = ViewIds.tv_full_name;
      CustomTextField fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = ViewIds.tv_uf_issue_cnh;
      CustomTextField ufIssueCnh = rootView.findViewById(id);
      if (ufIssueCnh == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast. Any other root type throws ClassCastException
      // even when all twelve children exist.
      return new FragmentCnhInfoReviewBinding((ScrollView) rootView, firstBarrier, secondBarrier,
          cnhIssueDate, cnhNumber, cnhObservations, cnhSecurityCode, cnhType, cpf, expiryDate,
          firstLicenseDate, fullName, ufIssueCnh);
    }
    // Example: if only tv_expiry_date is absent, the nine lookups before it succeed and id is left
    // at ViewIds.tv_expiry_date. Its resource name then ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
