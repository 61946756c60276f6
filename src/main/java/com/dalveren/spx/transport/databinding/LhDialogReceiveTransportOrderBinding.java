/*
 * Binds the receive transport order dialog layout with a ConstraintLayout root: inflate builds it
 * from its layout resource, and bind requires a divider, fragment container, close icon, title
 * row, confirm text view, two destination text views, a title and a background view. The root is
 * cast only after all nine lookups succeed, and only the root is stored.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class LhDialogReceiveTransportOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Parameters follow bind's lookup order, alphabetical by id; divider and viewBg are plain View
   * parameters, so any view type satisfies them.
   */
  public LhDialogReceiveTransportOrderBinding(@NonNull ConstraintLayout root,
      @NonNull View divider, @NonNull LinearLayout fragmentContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle, @NonNull PdaTextView tvConfirm, @NonNull TextView tvDest,
      @NonNull TextView tvDestDetail, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhDialogReceiveTransportOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so bind sees the layout root; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.lh_dialog_receive_transport_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhDialogReceiveTransportOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    int id;
    // Exiting by break at the first null leaves id on that view, for example iv_close when both it
    // and tv_dest are absent.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // fragment_container must be a LinearLayout; a different type under this id throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      PdaTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dest;
      TextView tvDest = rootView.findViewById(id);
      if (tvDest == null) {
        break missingId;
      }

      id = R.id.tv_dest_detail;
      TextView tvDestDetail = rootView.findViewById(id);
      if (tvDestDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root of another type fails only once all nine
      // views were found.
      return new LhDialogReceiveTransportOrderBinding((ConstraintLayout) rootView, divider,
          fragmentContainer, ivClose, rlTitle, tvConfirm, tvDest, tvDestDetail, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
