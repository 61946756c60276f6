/*
 * Maps the KYC step guide layout to typed fields: a common title bar, an image, a title, two
 * content texts and a submit PdaTextView. Instances come from bind, either directly or through
 * inflate, which inflates detached, optionally adds the root to parent, and then binds it. bind
 * requires seven children, including the ll_text_content LinearLayout, and throws naming the first
 * one that is missing.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class ActivityKycStepGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScCommonTitle commonTitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final PdaTextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks; the fields are non-null only because bind has already found every view in
   * the tree.
   */
  public ActivityKycStepGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView image,
      @NonNull LinearLayout llTextContent, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull PdaTextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.image = image;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycStepGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.activity_kyc_step_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycStepGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before calling findViewById, so a break out of this labeled block
    // leaves id pointing at the view that was not found. For example, if tv_content_2 is absent,
    // the block exits there and the lookups for tv_submit and tv_title are skipped.
    missingId: {
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.ll_text_content;
      LinearLayout llTextContent = rootView.findViewById(id);
      if (llTextContent == null) {
        break missingId;
      }

      id = ViewIds.tv_content_1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      PdaTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityKycStepGuideBinding((LinearLayout) rootView, commonTitle, image,
          llTextContent, tvContent1, tvContent2, tvSubmit, tvTitle);
    }
    // getResourceName gives the full resource name for id, which is appended to the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
