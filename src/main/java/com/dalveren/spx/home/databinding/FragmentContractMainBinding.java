/*
 * Binds the contract page layout, whose root is a LinearLayout, to typed references for its logo,
 * file container, status tag, texts and a PdaTextView. inflate inflates
 * LayoutIds.fragment_contract_main detached, optionally adds it to the parent, then calls bind.
 * bind checks nine ids in a fixed order. On the first absent one it breaks to a
 * NullPointerException that carries that id's resource name, and otherwise it constructs the
 * binding with every located view.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class FragmentContractMainBinding implements ViewBinding {
  /**
   * Typed LinearLayout because the layout's root is cast to that class in bind, so a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivContractSignLogo;

  /**
   * Typed ConstraintLayout despite the field's prefix. If the view under ll_file_container is
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llFileContainer;

  @NonNull
  public final TextView tvContractStatusTag;

  @NonNull
  public final TextView tvContractTips;

  @NonNull
  public final TextView tvContractTitle;

  @NonNull
  public final PdaTextView tvNext;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvVersion;

  /**
   * Invoked only from bind after all nine lookups succeed, with arguments in the same order as the
   * lookups.
   */
  public FragmentContractMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContractSignLogo, @NonNull ImageView ivFileIcon,
      @NonNull ConstraintLayout llFileContainer, @NonNull TextView tvContractStatusTag,
      @NonNull TextView tvContractTips, @NonNull TextView tvContractTitle,
      @NonNull PdaTextView tvNext, @NonNull TextView tvUpdateTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivContractSignLogo = ivContractSignLogo;
    this.llFileContainer = llFileContainer;
    this.tvContractStatusTag = tvContractStatusTag;
    this.tvContractTips = tvContractTips;
    this.tvContractTitle = tvContractTitle;
    this.tvNext = tvNext;
    this.tvUpdateTime = tvUpdateTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with the explicit addView below, not by the inflater. A true
    // attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(LayoutIds.fragment_contract_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The break leaves id at the failed lookup. For example, if iv_file_icon is missing but
    // iv_contract_sign_logo exists, the message names iv_file_icon and tv_next is never checked.
    missingId: {
      id = HomeViewIds.iv_contract_sign_logo;
      ImageView ivContractSignLogo = rootView.findViewById(id);
      if (ivContractSignLogo == null) {
        break missingId;
      }

      id = HomeViewIds.iv_file_icon;
      ImageView ivFileIcon = rootView.findViewById(id);
      if (ivFileIcon == null) {
        break missingId;
      }

      id = HomeViewIds.ll_file_container;
      ConstraintLayout llFileContainer = rootView.findViewById(id);
      if (llFileContainer == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contract_status_tag;
      TextView tvContractStatusTag = rootView.findViewById(id);
      if (tvContractStatusTag == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contract_tips;
      TextView tvContractTips = rootView.findViewById(id);
      if (tvContractTips == null) {
        break missingId;
      }

      id = HomeViewIds.tv_contract_title;
      TextView tvContractTitle = rootView.findViewById(id);
      if (tvContractTitle == null) {
        break missingId;
      }

      id = HomeViewIds.tv_next;
      // The generic findViewById infers PdaTextView from the declared type, so a plain TextView
      // under tv_next would fail here with ClassCastException.
      PdaTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = HomeViewIds.tv_update_time;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = HomeViewIds.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragmentContractMainBinding((LinearLayout) rootView, ivContractSignLogo, ivFileIcon,
          llFileContainer, tvContractStatusTag, tvContractTips, tvContractTitle, tvNext,
          tvUpdateTime, tvVersion);
    }
    // getResourceName expands the id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
