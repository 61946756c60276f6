/*
 * Binds the transport order detail remark layout: inflate builds it from its layout resource, and
 * bind checks, in order, that the title bar, empty image, content container, empty layout and the
 * first title and content text pair exist. Only the root, the empty layout and that text pair are
 * kept as fields.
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
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityTransportOrderDetailRemarkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Bound from the id rl_empty_layout, not an id matching the field name, so renaming either side
   * must keep that pairing in bind.
   */
  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * Looked up under tv_content0; if this view and tv_title0 are both missing, the error names
   * tv_content0 because it is checked first.
   */
  @NonNull
  public final TextView tvContent0;

  @NonNull
  public final TextView tvTitle0;

  public LhActivityTransportOrderDetailRemarkBinding(@NonNull RelativeLayout root,
      @NonNull ScCommonTitle commonTitle, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView tvContent0, @NonNull TextView tvTitle0) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.tvContent0 = tvContent0;
    this.tvTitle0 = tvTitle0;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhActivityTransportOrderDetailRemarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.lh_activity_transport_order_detail_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityTransportOrderDetailRemarkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    int id;
    // The first null lookup breaks out with id still naming that view, and the code after the
    // block turns it into the exception message.
    missingId: {
      id = R.id.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_empty_layout;
      RelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_content0;
      TextView tvContent0 = rootView.findViewById(id);
      if (tvContent0 == null) {
        break missingId;
      }

      id = R.id.tv_title0;
      TextView tvTitle0 = rootView.findViewById(id);
      if (tvTitle0 == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a RelativeLayout, a check that
      // comes only after all six lookups succeed.
      return new LhActivityTransportOrderDetailRemarkBinding((RelativeLayout) rootView, commonTitle,
          ivEmpty, llContent, emptyLayout, tvContent0, tvTitle0);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
