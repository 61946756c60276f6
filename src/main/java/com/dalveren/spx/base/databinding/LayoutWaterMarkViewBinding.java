/*
 * Gives typed access to the watermark layout, a RelativeLayout with five info text views, two
 * spacer views and a background view. inflate creates the tree detached, adds it to parent only on
 * request, and passes it to bind. bind casts the root first, then checks the eight children in
 * order and throws NullPointerException naming the first absent one.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;

public final class LayoutWaterMarkViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutWaterMarkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout root, @NonNull View spaceBetweenGeoDriver,
      @NonNull View spaceBetweenTimeDistrict, @NonNull TextView tvCityinfo,
      @NonNull TextView tvDistrictinfo, @NonNull TextView tvDriverinfo,
      @NonNull TextView tvGeoinfo, @NonNull TextView tvShoottime, @NonNull View viewBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not parent, which is
    // what bind must search from.
    View root = inflater.inflate(LayoutIds.layout_water_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterMarkViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first view not found.
    missingId: {
      // Here the root cast comes before any lookup, so a non-RelativeLayout root throws
      // ClassCastException before any child is searched; the same object is later passed as both
      // rootView and root.
      RelativeLayout root = (RelativeLayout) rootView;

      // The two spacer views are checked only for presence, as plain Views of any type.
      id = ViewIds.space_between_geo_driver;
      View spaceBetweenGeoDriver = rootView.findViewById(id);
      if (spaceBetweenGeoDriver == null) {
        break missingId;
      }

      id = ViewIds.space_between_time_district;
      View spaceBetweenTimeDistrict = rootView.findViewById(id);
      if (spaceBetweenTimeDistrict == null) {
        break missingId;
      }

      id = ViewIds.tv_cityinfo;
      TextView tvCityinfo = rootView.findViewById(id);
      if (tvCityinfo == null) {
        break missingId;
      }

      id = ViewIds.tv_districtinfo;
      TextView tvDistrictinfo = rootView.findViewById(id);
      if (tvDistrictinfo == null) {
        break missingId;
      }

      id = ViewIds.tv_driverinfo;
      TextView tvDriverinfo = rootView.findViewById(id);
      if (tvDriverinfo == null) {
        break missingId;
      }

      id = ViewIds.tv_geoinfo;
      TextView tvGeoinfo = rootView.findViewById(id);
      if (tvGeoinfo == null) {
        break missingId;
      }

      // tv_shoottime must resolve to a TextView; a view of another class there throws
      // ClassCastException from the implicit cast.
      id = ViewIds.tv_shoottime;
      TextView tvShoottime = rootView.findViewById(id);
      if (tvShoottime == null) {
        break missingId;
      }

      // view_bg is last in the order, so it is reported missing only when all seven earlier
      // children were found.
      id = ViewIds.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new LayoutWaterMarkViewBinding((RelativeLayout) rootView, root, spaceBetweenGeoDriver,
          spaceBetweenTimeDistrict, tvCityinfo, tvDistrictinfo, tvDriverinfo, tvGeoinfo,
          tvShoottime, viewBg);
    }
    // getResourceName needs an id known to these resources; for one it does not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
