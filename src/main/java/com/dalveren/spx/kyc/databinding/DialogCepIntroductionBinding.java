/*
 * Binds the CEP introduction dialog layout, inflated from LayoutRes2.dialog_cep_introduction, to a
 * ViewBinding whose only field is the root ConstraintLayout. bind first checks that the button,
 * divider, CEPEditText, message and title views all exist. If one is absent, it throws a
 * NullPointerException naming the first one missing; otherwise it builds the object, and callers
 * reach the views through getRoot().
 */
package com.dalveren.spx.kyc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.kyc.LayoutRes2;
import com.dalveren.spx.kyc.ViewIds;
import com.dalveren.spx.kyc.widget.cep.CEPEditText;

public final class DialogCepIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root that getRoot returns; bind passes the child views it found in the same order it
   * looked them up.
   */
  public DialogCepIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPositive, @NonNull View divider, @NonNull CEPEditText etCep,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCepIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here; the root is added to parent only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(LayoutRes2.dialog_cep_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCepIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_positive;
      TextView btnPositive = (TextView) rootView.findViewById(id);
      if (btnPositive == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast is applied, so the divider may be declared as any View subclass in the layout.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.et_cep;
      // Requires et_cep to be declared in the layout as a CEPEditText or a subclass, otherwise
      // this cast throws ClassCastException.
      CEPEditText etCep = (CEPEditText) rootView.findViewById(id);
      if (etCep == null) {
        break missingId;
      }

      id = ViewIds.tv_msg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCepIntroductionBinding((ConstraintLayout) rootView, btnPositive, divider,
          etCep, tvMsg, tvTitle);
    }
    // id still holds the lookup that broke out; for example, with only tv_msg absent, the first
    // three checks pass and the message ends in id/tv_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
