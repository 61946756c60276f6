/*
 * Binds the cod_tip_container layout, whose root is a LinearLayout, to a holder that keeps that
 * root. inflate creates the view tree, attaches it if asked, and calls bind. bind requires three
 * children, container_go_pin_tip, tv_go_pin and tv_hint_go_pin, and throws a NullPointerException
 * naming the first one it cannot find. tv_go_pin must be a PdaTextView.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.PdaTextView;

public final class CodTipContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CodTipContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout containerGoPinTip, @NonNull LinearLayout root,
      @NonNull PdaTextView tvGoPin, @NonNull TextView tvHintGoPin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodTipContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; only the attachToParent flag triggers addView.
    View root = inflater.inflate(LayoutIds.cod_tip_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodTipContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // container_go_pin_tip is checked before the root is cast, so its absence is reported even if
    // the root has the wrong type.
    missingId: {
      id = ViewIds.container_go_pin_tip;
      RelativeLayout containerGoPinTip = rootView.findViewById(id);
      if (containerGoPinTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the first lookup
      // and before the remaining two.
      LinearLayout root = (LinearLayout) rootView;

      id = ViewIds.tv_go_pin;
      // The found view is assigned to a PdaTextView, so a view with this ID of another type throws
      // ClassCastException instead of reaching the null check.
      PdaTextView tvGoPin = rootView.findViewById(id);
      if (tvGoPin == null) {
        break missingId;
      }

      id = ViewIds.tv_hint_go_pin;
      TextView tvHintGoPin = rootView.findViewById(id);
      if (tvHintGoPin == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as root.
      return new CodTipContainerBinding(root, containerGoPinTip, root, tvGoPin, tvHintGoPin);
    }
    // The message names the ID of the first child that could not be found; getResourceName throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
