package com.dalveren.spx.transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.ViewIds;

/** Binding for lh_item_search_result, one transport order (TO) found by the search. */
public final class LhItemSearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvToNumber;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final View extraInfo;

  public LhItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToNumber,
      @NonNull TextView tvAddress, @NonNull TextView tvStation, @NonNull View extraInfo) {
    this.rootView = rootView;
    this.tvToNumber = tvToNumber;
    this.tvAddress = tvAddress;
    this.tvStation = tvStation;
    this.extraInfo = extraInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LhItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.lh_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LhItemSearchResultBinding bind(@NonNull View rootView) {
    return new LhItemSearchResultBinding((LinearLayout) rootView,
        rootView.findViewById(ViewIds.tv_to_number), rootView.findViewById(ViewIds.tv_address),
        rootView.findViewById(ViewIds.tv_station), rootView.findViewById(ViewIds.extra_info));
  }
}
