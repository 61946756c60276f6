/*
 * Binds the van sign-in success layout: inflate builds the view tree from its layout resource, and
 * bind requires a return-list text view, title bar, order state image and two order text views
 * before wrapping the root. Only the root is stored, so the binding exposes nothing beyond
 * getRoot.
 */
package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.R;
import com.dalveren.spx.ui.widget.ScCommonTitle;

public final class LhActivityVanSigninSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Receives the five looked-up views in bind's alphabetical-by-id order but assigns only root.
   */
  public LhActivityVanSigninSuccessBinding(@NonNull RelativeLayout root,
      @NonNull TextView btnReturnList, @NonNull ScCommonTitle commonTitle,
      @NonNull ImageView ivOrderState, @NonNull TextView tvOrderDetail,
      @NonNull TextView tvOrderState) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LhActivityVanSigninSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation so bind gets the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lh_activity_van_signin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhActivityVanSigninSuccessBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // btn_return_list is looked up as a TextView; a view of another type under this id throws
      // ClassCastException at this assignment rather than reaching the missing-view error.
      id = R.id.btn_return_list;
      TextView btnReturnList = rootView.findViewById(id);
      if (btnReturnList == null) {
        break missingId;
      }

      id = R.id.common_title;
      ScCommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_order_state;
      ImageView ivOrderState = rootView.findViewById(id);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = rootView.findViewById(id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      return new LhActivityVanSigninSuccessBinding((RelativeLayout) rootView, btnReturnList,
          commonTitle, ivOrderState, tvOrderDetail, tvOrderState);
    }
    // id holds the first missing view, for example iv_order_state when both it and tv_order_state
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
