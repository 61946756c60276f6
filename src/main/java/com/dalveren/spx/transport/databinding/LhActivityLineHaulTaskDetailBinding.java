/*
 * Binds the line haul task detail layout: inflate builds the view tree from its layout resource
 * and hands it to bind, which checks that the title bar, main layout, recycler view and confirm
 * text view all exist before wrapping the root. Only the root is kept as a field; the other four
 * views must exist but are not stored.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityLineHaulTaskDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public LhActivityLineHaulTaskDetailBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView, @NonNull PdaTextView tvConfirm) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhActivityLineHaulTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout's own root; when attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.lh_activity_line_haul_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityLineHaulTaskDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    int id;
    // Leaving this block by break skips the return, so control reaches the throw below only when a
    // lookup failed, with id still set to that view's id.
    missingId: {
      id = R.id.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new LhActivityLineHaulTaskDetailBinding((RelativeLayout) rootView, commonTitle,
          mainLayout, recyclerView, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
