/*
 * Wraps stub_skip_lm_guide_flow, whose root must be a LinearLayout containing a LinearLayout at
 * ll_guide_tip and a TextView at tv_guide_content. inflate builds the tree and hands it to bind,
 * which checks both ids in that order and throws when either is missing.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class StubSkipLmGuideFlowBinding implements ViewBinding {
  /**
   * Returned as is by getRoot.
   */
  @NonNull public final LinearLayout rootView;

  public StubSkipLmGuideFlowBinding(
      @NonNull LinearLayout rootView,
      @NonNull LinearLayout root,
      @NonNull LinearLayout llGuideTip,
      @NonNull TextView tvGuideContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubSkipLmGuideFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.stub_skip_lm_guide_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubSkipLmGuideFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast up front, so a root that is not a LinearLayout fails here before either
      // lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = ViewIds.ll_guide_tip;
      LinearLayout llGuideTip = rootView.findViewById(id);
      if (llGuideTip == null) {
        break missingId;
      }

      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      return new StubSkipLmGuideFlowBinding(
          (LinearLayout) rootView, root, llGuideTip, tvGuideContent);
    }
    // If ll_guide_tip resolves but tv_guide_content does not, id still holds tv_guide_content and
    // that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
