/*
 * Binds the stub_guide_delivery_sequence layout, whose root is a RelativeLayout. inflate builds
 * the tree without attaching it, adds it to the parent only when asked, and calls bind. bind casts
 * the root first, then requires a text view and a background view. It throws a
 * NullPointerException naming the first absent ID.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

/**
 * Class for complete binding to layout stub_guide_delivery_sequence.xml.
 */
public final class StubGuideDeliverySequenceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public StubGuideDeliverySequenceBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tvGuideContent, @NonNull View viewBg) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StubGuideDeliverySequenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's root, not the parent, while the parent
    // still provides layout parameters.
    View root = inflater.inflate(LayoutIds.stub_guide_delivery_sequence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubGuideDeliverySequenceBinding bind(@NonNull View rootView) {
    // Casting before the lookups means a root of the wrong class fails with ClassCastException
    // before any ID is checked.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // Holds the ID of the lookup in progress so the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = ViewIds.tv_guide_content;
      TextView tvGuideContent = rootView.findViewById(id);
      if (tvGuideContent == null) {
        break missingId;
      }

      id = ViewIds.view_bg;
      // view_bg is typed as plain View, so any view class satisfies it; only its absence fails.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new StubGuideDeliverySequenceBinding((RelativeLayout) rootView, rootLayout,
          tvGuideContent, viewBg);
    }
    // For example, if tv_guide_content is missing, view_bg is never looked up and the message
    // names tv_guide_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
