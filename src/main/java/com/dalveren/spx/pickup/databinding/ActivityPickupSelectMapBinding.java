/*
 * Inflates the pickup map-selection layout and exposes its task list, hints, selection box and
 * navigation text as typed fields. inflate builds the tree unattached, optionally adds it to the
 * parent, then calls bind. bind looks up fifteen children in order and throws on the first that is
 * missing. The field named container holds the root layout itself, while the view found under the
 * container id is only checked and passed to the constructor.
 */
package com.dalveren.spx.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.widget.CommonTitle;
import com.dalveren.spx.base.widget.TriStateCheckBox;
import com.dalveren.spx.pickup.PickupLayoutRes;
import com.dalveren.spx.pickup.ViewIdResources;

/**
 * Each field is final and set once in the constructor, so a binding always refers to the views it
 * was built with.
 */
public final class ActivityPickupSelectMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final TextView btnNavigate;

  @NonNull
  public final TriStateCheckBox checkBox;

  @NonNull
  public final LinearLayout clHint;

  @NonNull
  public final ConstraintLayout clSelectTask;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNoGeoHint;

  @NonNull
  public final TextView tvTotalTasks;

  /**
   * Of the seventeen parameters, thirteen are stored. flContainer, ivIconAlert, tvNoNetworkHint
   * and tvTotal are received without a field to hold them.
   */
  public ActivityPickupSelectMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull View background, @NonNull TextView btnNavigate, @NonNull TriStateCheckBox checkBox,
      @NonNull LinearLayout clHint, @NonNull ConstraintLayout clSelectTask,
      @NonNull CommonTitle commonTitle, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivIconAlert, @NonNull ImageView ivList,
      @NonNull RelativeLayout listContainer, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container, @NonNull TextView tvNoGeoHint,
      @NonNull TextView tvNoNetworkHint, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTasks) {
    this.rootView = rootView;
    this.background = background;
    this.btnNavigate = btnNavigate;
    this.checkBox = checkBox;
    this.clHint = clHint;
    this.clSelectTask = clSelectTask;
    this.commonTitle = commonTitle;
    this.ivList = ivList;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    // bind passes the root here, so after binding, container and rootView refer to the same
    // object.
    this.container = container;
    this.tvNoGeoHint = tvNoGeoHint;
    this.tvTotalTasks = tvTotalTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupSelectMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to the addView call below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(PickupLayoutRes.activity_pickup_select_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupSelectMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out with id naming that view. Only a full pass reaches the return
    // inside the block.
    missingId: {
      id = ViewIdResources.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = ViewIdResources.btn_navigate;
      TextView btnNavigate = rootView.findViewById(id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = ViewIdResources.checkBox;
      TriStateCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIdResources.cl_hint;
      // The element under cl_hint must be a LinearLayout, or the assignment throws
      // ClassCastException instead of the missing-view error.
      LinearLayout clHint = rootView.findViewById(id);
      if (clHint == null) {
        break missingId;
      }

      id = ViewIdResources.cl_select_task;
      ConstraintLayout clSelectTask = rootView.findViewById(id);
      if (clSelectTask == null) {
        break missingId;
      }

      id = ViewIdResources.common_title;
      CommonTitle commonTitle = rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIdResources.container;
      // The view under the container id is typed as FrameLayout and only has to exist. The
      // container field is filled from the root further down.
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = ViewIdResources.iv_icon_alert;
      ImageView ivIconAlert = rootView.findViewById(id);
      if (ivIconAlert == null) {
        break missingId;
      }

      id = ViewIdResources.iv_list;
      ImageView ivList = rootView.findViewById(id);
      if (ivList == null) {
        break missingId;
      }

      id = ViewIdResources.list_container;
      RelativeLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // The id used here is recyclerview, written as one word.
      id = ViewIdResources.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast needs no lookup and leaves id at recyclerview. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ViewIdResources.tv_no_geo_hint;
      TextView tvNoGeoHint = rootView.findViewById(id);
      if (tvNoGeoHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_no_network_hint;
      TextView tvNoNetworkHint = rootView.findViewById(id);
      if (tvNoNetworkHint == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = ViewIdResources.tv_total_tasks;
      TextView tvTotalTasks = rootView.findViewById(id);
      if (tvTotalTasks == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, where container sits between
      // recyclerView and tvNoGeoHint. Swapping two views of the same type would still compile but
      // would bind them to the wrong fields.
      return new ActivityPickupSelectMapBinding((ConstraintLayout) rootView, background, btnNavigate,
          checkBox, clHint, clSelectTask, commonTitle, flContainer, ivIconAlert, ivList,
          listContainer, recyclerView, container, tvNoGeoHint, tvNoNetworkHint, tvTotal,
          tvTotalTasks);
    }
    // For example, if tv_no_network_hint is missing while every earlier lookup succeeds, id holds
    // tv_no_network_hint and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
