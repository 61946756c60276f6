/*
 * Binds the views of the KYC registration result layout to typed fields, so callers reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the layout and
 * passes it to bind, or from bind directly when the layout already exists. bind looks up each
 * required child by ID and either returns an instance with a view in every field or throws, naming
 * the first ID it could not find.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class ActivityKycRegisterResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PdaTextView primaryButton;

  @NonNull
  public final PdaTextView secondButton;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Performs no checks of its own; the fields are non-null because bind has already found every
   * view before calling this.
   */
  public ActivityKycRegisterResultBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView contentContainer, @NonNull ImageView image,
      @NonNull PdaTextView primaryButton, @NonNull PdaTextView secondButton,
      @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycRegisterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching the root; attaching,
    // when requested, happens afterwards through addView, and bind then runs on that root.
    View root = inflater.inflate(LayoutRes2.activity_kyc_register_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycRegisterResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the missing view and
    // control drops to the throw below. Lookups run in a fixed order, so if image and tv_title are
    // both absent, the message names image.
    missingId: {
      id = ViewIds.content_container;
      ScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.primary_button;
      PdaTextView primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.second_button;
      PdaTextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityKycRegisterResultBinding((LinearLayout) rootView, contentContainer, image,
          primaryButton, secondButton, tvContent1, tvContent2, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows a
    // readable name such as one ending in tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
