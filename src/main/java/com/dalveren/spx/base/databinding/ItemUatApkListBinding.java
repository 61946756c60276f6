/*
 * Binds item_uat_apk_list, a RelativeLayout root that must contain an ImageView, iv_logo, and
 * three TextViews. inflate builds the tree and optionally attaches it, then calls bind. bind
 * checks the four children in order and wraps the root, or throws an exception naming the first id
 * absent.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemUatApkListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public ItemUatApkListBinding(@NonNull RelativeLayout root, @NonNull ImageView ivLogo,
      @NonNull TextView tvBranch, @NonNull TextView tvBtime, @NonNull TextView tvCountry) {
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemUatApkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the RelativeLayout itself, which bind
    // needs; parent supplies only layout params until addView runs.
    View root = inflater.inflate(LayoutIds.item_uat_apk_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUatApkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Order is iv_logo, tv_branch, tv_btime, tv_country. With the logo and branch present but
      // tv_btime missing, the break leaves id at tv_btime and the message names it, even if
      // tv_country is also missing.
      id = ViewIds.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.tv_branch;
      // findViewById returns the view typed by the assignment, so a view with this id that is not
      // a TextView throws ClassCastException instead of taking the missing-id path.
      TextView tvBranch = rootView.findViewById(id);
      if (tvBranch == null) {
        break missingId;
      }

      id = ViewIds.tv_btime;
      TextView tvBtime = rootView.findViewById(id);
      if (tvBtime == null) {
        break missingId;
      }

      id = ViewIds.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemUatApkListBinding((RelativeLayout) rootView, ivLogo, tvBranch, tvBtime,
          tvCountry);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
