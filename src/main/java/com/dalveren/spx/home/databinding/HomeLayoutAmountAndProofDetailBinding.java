/*
 * Binds an amount block that has an expandable proof-detail list. bind requires four views under
 * the root, in this order: the arrow checkbox, the proof RecyclerView, the amount text and the
 * title text. It wraps the ConstraintLayout root only once all four are found. inflate is the
 * usual entry point: it builds the layout from LayoutIds and routes it through bind.
 */
package com.dalveren.spx.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.home.HomeViewIds;
import com.dalveren.spx.home.LayoutIds;

public final class HomeLayoutAmountAndProofDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public HomeLayoutAmountAndProofDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbArrow, @NonNull RecyclerView rvProofDetail, @NonNull TextView tvAmount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutAmountAndProofDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent provides only layout params. The optional addView below
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.home_layout_amount_and_proof_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutAmountAndProofDetailBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so the exception can name the missing view.
    int id;
    // For example, if cb_arrow exists but rv_proof_detail does not, the break happens with id
    // equal to rv_proof_detail, and the two text views are never looked up.
    missingId: {
      id = HomeViewIds.cb_arrow;
      CheckBox cbArrow = rootView.findViewById(id);
      if (cbArrow == null) {
        break missingId;
      }

      id = HomeViewIds.rv_proof_detail;
      RecyclerView rvProofDetail = rootView.findViewById(id);
      if (rvProofDetail == null) {
        break missingId;
      }

      id = HomeViewIds.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = HomeViewIds.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HomeLayoutAmountAndProofDetailBinding((ConstraintLayout) rootView, cbArrow,
          rvProofDetail, tvAmount, tvTitle);
    }
    // Only a break reaches this line, so id is always the missing view's ID when the message is
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
