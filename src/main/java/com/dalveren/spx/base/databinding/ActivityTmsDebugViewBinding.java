/*
 * Binds the tms debug view layout, whose root is a ConstraintLayout, to typed fields so callers
 * can skip repeated id lookups. inflate builds the view tree from the layout resource and passes
 * it to bind. bind looks up each required child by id in a fixed order. It either constructs the
 * binding or throws, naming the first child it could not find. Callers then reach the tree through
 * getRoot and the public final fields, which the constructor sets once.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class ActivityTmsDebugViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnInit;

  @NonNull
  public final CheckBox cbFlash;

  @NonNull
  public final ConstraintLayout containerPhoneScan;

  @NonNull
  public final TextView tvFlashTip;

  public ActivityTmsDebugViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnInit, @NonNull CheckBox cbFlash,
      @NonNull ConstraintLayout containerPhoneScan, @NonNull ViewStub stubImportCameraView,
      @NonNull TextView tvFlashTip) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnInit = btnInit;
    this.cbFlash = cbFlash;
    this.containerPhoneScan = containerPhoneScan;
    this.tvFlashTip = tvFlashTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTmsDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the returned view is the layout root rather than the
    // parent. A non-null parent still supplies the root's layout params, and the root is added by
    // hand below when requested.
    View root = inflater.inflate(LayoutIds.activity_tms_debug_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTmsDebugViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_end;
      Button btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = ViewIds.btn_init;
      Button btnInit = rootView.findViewById(id);
      if (btnInit == null) {
        break missingId;
      }

      id = ViewIds.cbFlash;
      CheckBox cbFlash = rootView.findViewById(id);
      if (cbFlash == null) {
        break missingId;
      }

      id = ViewIds.containerPhoneScan;
      ConstraintLayout containerPhoneScan = rootView.findViewById(id);
      if (containerPhoneScan == null) {
        break missingId;
      }

      // The ViewStub is a required child too, so a layout without it fails binding even after the
      // earlier views were found.
      id = ViewIds.stub_import_camera_view;
      ViewStub stubImportCameraView = rootView.findViewById(id);
      if (stubImportCameraView == null) {
        break missingId;
      }

      id = ViewIds.tvFlashTip;
      TextView tvFlashTip = rootView.findViewById(id);
      if (tvFlashTip == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException after every lookup has succeeded.
      return new ActivityTmsDebugViewBinding((ConstraintLayout) rootView, btnEnd, btnInit, cbFlash,
          containerPhoneScan, stubImportCameraView, tvFlashTip);
    }
    // Reached only through a break, so id holds the lookup that returned null. For example, if
    // btn_init is absent, id is ViewIds.btn_init and the message ends with that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
