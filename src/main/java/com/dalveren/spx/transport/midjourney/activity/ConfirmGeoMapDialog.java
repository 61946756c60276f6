/*
 * Shows a confirmation dialog with a message and a map centred on the given coordinates. Builder
 * collects the check bean, the point name, the coordinates and the check-in flag, logs them, and
 * passes them to the constructor. The constructor looks up an existing map fragment by id in the
 * supplied FragmentManager and asks for the map asynchronously, so the marker and circle are drawn
 * later in onMapReady. The message text is chosen from the bean's geo result and the check-in
 * flag. Closing the dialog, including through the cancel button, goes through dismiss, which also
 * removes the map fragment from the manager.
 */
package com.dalveren.spx.transport.midjourney.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dalveren.app.util.log.LogHelper;
import com.dalveren.spx.base.widget.helper.LayoutViewHelper;
import com.dalveren.spx.transport.ColorRes2;
import com.dalveren.spx.transport.LayoutRes2;
import com.dalveren.spx.transport.StringResourceIds;
import com.dalveren.spx.transport.ViewIds;
import com.dalveren.spx.transport.midjourney.bean.MidJourneyCheckBean;
import com.dalveren.spx.ui.widget.PdaTextView;
import com.dalveren.spx.ui.widget.dialog.FluentDialog;

public class ConfirmGeoMapDialog extends FluentDialog {

  /**
   * Every guarded method hands its arguments to PatchProxy.proxy with this static redirect; when
   * the returned result reports isSupported, the method returns that result and skips its own
   * body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Context context;
  @NonNull
  public final MidJourneyCheckBean checkBean;
  @NonNull
  public final String checkPointName;
  public final double latitude;
  public final double longitude;
  /**
   * Kept after construction so that dismiss can remove the map fragment from the same manager it
   * was found in.
   */
  public FragmentManager fragmentManager;
  /**
   * Null when no fragment with the map id exists in the manager; then no map is requested and
   * dismiss has nothing to remove.
   */
  public SupportMapFragment mapFragment;

  public static class Builder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final FragmentManager fragmentManager;
    public final MidJourneyCheckBean checkBean;
    /**
     * Stays null unless setCheckPointName is called; the setter itself turns null or empty input
     * into "-".
     */
    public String checkPointName;
    /**
     * Both coordinates default to 0, so a builder whose setters are never called centres the map
     * at latitude 0, longitude 0.
     */
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Matters only when the geo result is 2, where it picks between the check-in and check-out
     * wording.
     */
    public boolean isCheckin = true;

    public Builder(Context context, @NonNull FragmentManager fragmentManager,
        @NonNull MidJourneyCheckBean checkBean) {
      this.context = context;
      this.fragmentManager = fragmentManager;
      this.checkBean = checkBean;
    }

    public Builder setCheckPointName(@Nullable String checkPointName) {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[]{checkPointName},
          this,
          changeQuickRedirect,
          false,
          2632,
          new Class[]{String.class},
          Builder.class
      );
      // A supported redirect supplies the builder to return and the name is not stored.
      if (result.isSupported) {
        return (Builder) result.result;
      }
      // For example, null or "" is stored as "-", while "Depot A" is kept as is.
      this.checkPointName = TextUtils.isEmpty(checkPointName) ? "-" : checkPointName;
      return this;
    }

    public Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    public Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    public Builder setCheckin(boolean checkin) {
      isCheckin = checkin;
      return this;
    }

    public ConfirmGeoMapDialog build() {
      PatchProxyResult result = PatchProxy.proxy(
          new Object[0],
          this,
          changeQuickRedirect,
          false,
          2633,
          new Class[0],
          ConfirmGeoMapDialog.class
      );
      if (result.isSupported) {
        return (ConfirmGeoMapDialog) result.result;
      }
      // Every value is logged just before the dialog is constructed, which records exactly what
      // the map and message will be built from.
      LogHelper.logInfo("ConfirmGeoMapDialog",
          "mCheckBean= " + checkBean + " checkPointName=" + checkPointName + " lat= " + latitude
              + " lng=" + longitude + " isCheckin=" + isCheckin);
      return new ConfirmGeoMapDialog(context, fragmentManager, checkBean, checkPointName, latitude,
          longitude, isCheckin);
    }
  }

  public ConfirmGeoMapDialog(Context context, @NonNull FragmentManager fragmentManager,
      @NonNull MidJourneyCheckBean checkBean, @NonNull String checkPointName, double latitude,
      double longitude, boolean isCheckin) {
    super(context, LayoutRes2.lh_dialog_confirm_geo);
    this.context = context;
    this.checkBean = checkBean;
    this.checkPointName = checkPointName;
    this.latitude = latitude;
    this.longitude = longitude;

    this.fragmentManager = fragmentManager;
    // The fragment is not created here; it must already be registered under this id. getMapAsync
    // calls onMapReady later, once the map is available.
    mapFragment = (SupportMapFragment) fragmentManager
        .findFragmentById(ViewIds.map_fragment);
    if (mapFragment != null) {
      mapFragment.getMapAsync(this::onMapReady);
    } else {
      LogHelper.logError("ConfirmGeoMapDialog", "mapFragment == null");
    }

    ((TextView) findViewById(ViewIds.tv_confirm_geo_message)).setText(
        getConfirmMessage(this.checkBean.getCheckGeoResult(), isCheckin));

    PdaTextView tvCancel = findViewById(ViewIds.tv_cancel);
    // Cancel only dismisses, and the overridden dismiss also removes the map fragment.
    tvCancel.setOnClickListener(v -> {
      if (PatchProxy.proxy(
          new Object[]{v},
          this,
          changeQuickRedirect,
          false,
          2637, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
      }
      dismiss();
    });
  }

  /**
   * Inflates the marker layout, fills in the point name, tints the background, dot and vertical
   * line with one colour, and renders the whole view into a bitmap for the map marker.
   */
  public final BitmapDescriptor createMarkerIcon(String checkPointName) {
    PatchProxyResult result = PatchProxy.proxy(
        new Object[]{checkPointName},
        this,
        changeQuickRedirect,
        false,
        2636,
        new Class[]{String.class},
        BitmapDescriptor.class
    );
    if (result.isSupported) {
      return (BitmapDescriptor) result.result;
    }
    LayoutViewHelper layoutViewHelper = LayoutViewHelper.fromLayoutRes(context,
        LayoutRes2.lh_mid_journey_map_marker);
    layoutViewHelper.setText(ViewIds.tv_check_point_name, checkPointName);
    layoutViewHelper.setBackgroundTint(ViewIds.view_bg, ColorRes2.common_font_EE4D2D);
    layoutViewHelper.setBackgroundTint(ViewIds.view_dot, ColorRes2.common_font_EE4D2D);
    layoutViewHelper.setBackgroundTint(ViewIds.vertical_line, ColorRes2.common_font_EE4D2D);
    return layoutViewHelper.toBitmapDescriptor();
  }

  /**
   * Example: result 2 with isCheckin false gives the check-out message; result 0 gives the
   * unknown-location message; any other value, such as 1, gives the check-in message whatever
   * isCheckin is.
   */
  @StringRes
  public final int getConfirmMessage(int checkGeoResult, boolean isCheckin) {
    switch (checkGeoResult) {
      case 2:
        return isCheckin
            ? StringResourceIds.lh_mid_journey_confirm_geo_message
            : StringResourceIds.lh_mid_journey_confirm_geo_message_check_out;
      case 0:
        return StringResourceIds.lh_mid_journey_geo_unknown;
      default:
        return StringResourceIds.lh_mid_journey_confirm_geo_message;
    }
  }

  /**
   * Called through getMapAsync; it places a titled marker with the custom icon at the stored
   * coordinates and moves the camera there at zoom 13 at once, without animation.
   */
  public final void onMapReady(@NonNull GoogleMap googleMap) {
    if (PatchProxy.proxy(
        new Object[]{googleMap},
        this,
        changeQuickRedirect,
        false,
        2635,
        new Class[]{GoogleMap.class},
        Void.TYPE).isSupported) {
      return;
    }
    LogHelper.logVerbose("ConfirmGeoMapDialog", "onMapReady");
    LatLng latLng = new LatLng(latitude, longitude);
    MarkerOptions markerOptions = new MarkerOptions();
    markerOptions.position(latLng);
    markerOptions.title(checkPointName);
    markerOptions.icon(createMarkerIcon(checkPointName));
    googleMap.addMarker(markerOptions);
    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13.0f));

    // A filled circle around the same point shows the check-in area.
    CircleOptions circleOptions = new CircleOptions();
    circleOptions.center(latLng);
    // CircleOptions takes the radius in metres; with no bean the circle falls back to 1000 m.
    circleOptions.radius(checkBean != null ? checkBean.getCheckinRadius() : 1000);
    int color = ContextCompat.getColor(context, ColorRes2.bg_btn_negative_pressed);
    circleOptions.fillColor(color);
    // Width 0 draws the fill alone, with no outline.
    circleOptions.strokeWidth(0);
    googleMap.addCircle(circleOptions);
  }

  @Override
  public void dismiss() {
    if (PatchProxy.proxy(
        new Object[0], this, changeQuickRedirect, false, 2634, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The dialog closes first; the fragment removal is then committed with commit, which runs
    // asynchronously rather than immediately.
    super.dismiss();
    if (mapFragment != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(mapFragment);
      transaction.commit();
    }
  }
}
