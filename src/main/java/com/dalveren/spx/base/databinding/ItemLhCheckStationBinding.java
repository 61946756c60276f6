/*
 * Binds the item_lh_check_station row, whose CusLinearLayout root holds two CusCheckBox controls,
 * a RecyclerView, two ConstraintLayout containers and five text views. inflate builds the tree
 * from the layout resource, attaches it to the parent only on request, and delegates to bind. bind
 * looks up all ten children by id in a fixed order and throws NullPointerException naming the
 * first one that is absent. It constructs the binding only when every child is found, and getRoot
 * returns the root.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusCheckBox;
import com.dalveren.sc.common.widget.CusLinearLayout;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ItemLhCheckStationBinding implements ViewBinding {
  @NonNull
  public final CusLinearLayout rootView;

  public ItemLhCheckStationBinding(@NonNull CusLinearLayout rootView,
      @NonNull CusCheckBox compoundButtonStation, @NonNull CusCheckBox compoundButtonTo,
      @NonNull RecyclerView rvToList, @NonNull ConstraintLayout stationContainer,
      @NonNull ConstraintLayout toContainer, @NonNull TextView tvLoadNumber,
      @NonNull TextView tvSpNameWithNum, @NonNull TextView tvStationName,
      @NonNull TextView tvStationSequence, @NonNull TextView tvToLoadHint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLhCheckStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params.
    // The explicit addView then attaches it only when the caller asks.
    View root = inflater.inflate(LayoutIds.item_lh_check_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLhCheckStationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Ten lookups run in this order, and each sets id before searching, so a break leaves id on
    // the first view not found. If tv_station_name, the eighth lookup, is missing, the seven
    // earlier lookups succeed, the last two are never searched, and the error names
    // tv_station_name.
    missingId: {
      id = ViewIds.compound_button_station;
      CusCheckBox compoundButtonStation = rootView.findViewById(id);
      if (compoundButtonStation == null) {
        break missingId;
      }

      id = ViewIds.compound_button_to;
      CusCheckBox compoundButtonTo = rootView.findViewById(id);
      if (compoundButtonTo == null) {
        break missingId;
      }

      id = ViewIds.rvToList;
      RecyclerView rvToList = rootView.findViewById(id);
      if (rvToList == null) {
        break missingId;
      }

      id = ViewIds.stationContainer;
      ConstraintLayout stationContainer = rootView.findViewById(id);
      if (stationContainer == null) {
        break missingId;
      }

      id = ViewIds.toContainer;
      ConstraintLayout toContainer = rootView.findViewById(id);
      if (toContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_load_number;
      TextView tvLoadNumber = rootView.findViewById(id);
      if (tvLoadNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_sp_name_with_num;
      TextView tvSpNameWithNum = rootView.findViewById(id);
      if (tvSpNameWithNum == null) {
        break missingId;
      }

      id = ViewIds.tv_station_name;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = ViewIds.tv_station_sequence;
      TextView tvStationSequence = rootView.findViewById(id);
      if (tvStationSequence == null) {
        break missingId;
      }

      id = ViewIds.tv_to_load_hint;
      TextView tvToLoadHint = rootView.findViewById(id);
      if (tvToLoadHint == null) {
        break missingId;
      }

      // This line is reached after all ten children are found. A root that is not a
      // CusLinearLayout throws ClassCastException in the cast.
      return new ItemLhCheckStationBinding((CusLinearLayout) rootView, compoundButtonStation,
          compoundButtonTo, rvToList, stationContainer, toContainer, tvLoadNumber,
          tvSpNameWithNum, tvStationName, tvStationSequence, tvToLoadHint);
    }
    // The numeric id of the missing view becomes its resource name, so the message identifies the
    // layout child instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
