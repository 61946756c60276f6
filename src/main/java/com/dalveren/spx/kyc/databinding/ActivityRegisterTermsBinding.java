/*
 * Binds the registration terms layout, whose root is a ScrollView. It holds two CusCheckBox terms
 * with their TextView labels, a pre-requisite PdaTextView and a submit PdaTextView. inflate
 * inflates detached, adds the root to parent when requested, and binds it. bind looks up eight
 * children, including tv_content1 and tv_title, and returns an instance or throws naming the first
 * ID not found.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityRegisterTermsBinding implements ViewBinding {
  /**
   * bind casts the given view to ScrollView, so a root of another type throws ClassCastException
   * once all lookups pass.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final CusCheckBox cbTerm1;

  @NonNull
  public final CusCheckBox cbTerm2;

  @NonNull
  public final PdaTextView tvPreRequisite;

  @NonNull
  public final PdaTextView tvSubmit;

  @NonNull
  public final TextView tvTerm1;

  @NonNull
  public final TextView tvTerm2;

  /**
   * Takes the views in the order bind looks them up and assigns the fields without any checks.
   */
  public ActivityRegisterTermsBinding(@NonNull ScrollView rootView, @NonNull CusCheckBox cbTerm1,
      @NonNull CusCheckBox cbTerm2, @NonNull TextView tvContent1,
      @NonNull PdaTextView tvPreRequisite, @NonNull PdaTextView tvSubmit,
      @NonNull TextView tvTerm1, @NonNull TextView tvTerm2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbTerm1 = cbTerm1;
    this.cbTerm2 = cbTerm2;
    this.tvPreRequisite = tvPreRequisite;
    this.tvSubmit = tvSubmit;
    this.tvTerm1 = tvTerm1;
    this.tvTerm2 = tvTerm2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.activity_register_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTermsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path, with id still
    // naming that view. cb_term1 is checked first, so a layout missing both check boxes reports
    // cb_term1.
    missingId: {
      id = ViewIds.cb_term1;
      CusCheckBox cbTerm1 = rootView.findViewById(id);
      if (cbTerm1 == null) {
        break missingId;
      }

      id = ViewIds.cb_term2;
      CusCheckBox cbTerm2 = rootView.findViewById(id);
      if (cbTerm2 == null) {
        break missingId;
      }

      id = ViewIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_pre_requisite;
      PdaTextView tvPreRequisite = rootView.findViewById(id);
      if (tvPreRequisite == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_term1;
      TextView tvTerm1 = rootView.findViewById(id);
      if (tvTerm1 == null) {
        break missingId;
      }

      id = ViewIds.tv_term2;
      TextView tvTerm2 = rootView.findViewById(id);
      if (tvTerm2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityRegisterTermsBinding((ScrollView) rootView, cbTerm1, cbTerm2, tvContent1,
          tvPreRequisite, tvSubmit, tvTerm1, tvTerm2, tvTitle);
    }
    // getResourceName converts id to its full resource name, so the thrown message identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
