/*
 * Binds the edit-exception layout, whose root LinearLayout also serves as the content container.
 * bind requires tv_content1 and tv_title to exist under the root and throws with the first absent
 * id, yet only the root is kept, in both fields.
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;

public final class LayoutKycEditExceptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * tvContent1 and tvTitle are accepted but not stored; rootView and contentContainer receive the
   * same object from bind.
   */
  public LayoutKycEditExceptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull TextView tvContent1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload, so callers always pass parent and attachToParent. parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutKycEditExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.layout_kyc_edit_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycEditExceptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Missing identifier for the following properties: contentContainer
      id = ViewIds.tv_content1;
      TextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, so contentContainer and rootView are one view. Both casts fail
      // if the root is not a LinearLayout.
      return new LayoutKycEditExceptionBinding((LinearLayout) rootView, (LinearLayout) rootView,
          tvContent1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
