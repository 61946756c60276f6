/*
 * Runs a map screen where a worker clocks in or out at a station whose geofence is drawn as
 * polygons. onCreate asks for the map, builds the presenter and wires the buttons. The presenter
 * then calls back into the view methods to fill in the station, its geofence, the function tabs,
 * the slots, the history and the result of each clock-in. While the screen is resumed, a 3-second
 * loop refreshes the clock, the GPS state and the location sent to the presenter; onPause stops
 * it. The fields hasGpsSignal and useFakeGpsLocation together decide the warning banner, the
 * my-location layer, polygon visibility and whether a clock-in tap goes ahead.
 */
package com.dalveren.spx.home.ui.activity.checkin

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.JsonObject
import com.dalveren.apm.base.gson.JsonArrayUtils
import com.dalveren.apm.core.activity.ActivityLifecycleManager
import com.dalveren.sc.android.business.locate.GeoLocator2
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.bean.user.DriverFunctionBean
import com.dalveren.spx.base.constant.AppEnvironment
import com.dalveren.spx.base.diff.IAppDiff
import com.dalveren.spx.base.event.FakeGpsFlagChangedEvent
import com.dalveren.spx.base.network.NetClient
import com.dalveren.spx.base.ui.activity.BaseViewBindingActivity
import com.dalveren.spx.base.update.greyscale.GreyScaleManager
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.base.utils.ToastUtils
import com.dalveren.spx.base.utils.FormatUtils
import com.dalveren.spx.home.R
import com.dalveren.spx.home.bean.checkin.StationDetailBean
import com.dalveren.spx.home.bean.checkin.workforcecheckin.SlotBean
import com.dalveren.spx.home.bean.checkin.workforcecheckin.WorkforceCheckInHistoryBean
import com.dalveren.spx.home.contract.ClockInView
import com.dalveren.spx.home.contract.WorkforceCheckInView
import com.dalveren.spx.home.contract.presenter.NewGeofenceCheckInPresenter
import com.dalveren.spx.home.databinding.ActivityNewGeofenceCheckInBinding
import com.dalveren.spx.home.ui.adapter.CheckInTabAdapter
import com.dalveren.spx.home.ui.adapter.checkin.WorkforceSlotAdapter
import com.dalveren.spx.home.ui.adapter.PositionSelectedListener
import com.dalveren.spx.home.ui.dialog.NewSearchStationDialog
import com.dalveren.spx.home.utils.LocationCheckInUtil
import com.dalveren.spx.ui.widget.dialog.FluentDialog
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view contract, the map-ready callback and the listener for
 * function-tab selection.
 */
class NewGeofenceCheckInActivity :
    BaseViewBindingActivity<ActivityNewGeofenceCheckInBinding>(), WorkforceCheckInView, OnMapReadyCallback,
    PositionSelectedListener {

    /**
     * Written only from a sticky FakeGpsFlagChangedEvent, and only when the grey-scale feature is
     * on. When true, a clock-in tap shows the error dialog instead, and the my-location layer and
     * polygons are hidden.
     */
    private var useFakeGpsLocation = false

    /**
     * Picks the polygon fill color; it is written only by setLoading.
     */
    private var geofenceValid = true

    /**
     * Holds the value last applied to the map, so refreshMyLocationEnabled touches the map only
     * when the wanted state changes. It starts true to match onMapReady turning the layer on.
     */
    private var myLocationEnabled = true

    /**
     * Declared as ClockInView but built as NewGeofenceCheckInPresenter in onCreate. Any presenter
     * call before onCreate throws an uninitialized-property exception.
     */
    private lateinit var mPresenter: ClockInView

    /**
     * Set by showStationDetail. moveCameraToStation must not run before it is set.
     */
    private lateinit var stationCenter: LatLng

    /**
     * Built once and then reused. Its confirm listener reads reconfirmCallback when clicked, so
     * each showConfirmDialog call can supply a new action.
     */
    private var reconfirmDialog: FluentDialog? = null

    private var reconfirmCallback: (() -> Unit)? = null

    /**
     * Same reuse pattern as reconfirmDialog: the confirm listener reads locationUnavailableLat and
     * locationUnavailableLng when clicked, not when the dialog is built.
     */
    private var locationUnavailableDialog: FluentDialog? = null

    private var locationUnavailableLat = 0.0

    private var locationUnavailableLng = 0.0

    private var tabAdapter: CheckInTabAdapter? = null

    /**
     * Flipped by toggleSearchPanel and mirrored in the station checkbox. Dismissing the search
     * dialog flips it back.
     */
    private var searchPanelExpanded = false

    private var googleMap: GoogleMap? = null

    private var mapView: View? = null

    /**
     * One options object reused for every station marker: onMapReady sets its icon and
     * moveCameraToStation sets its position.
     */
    private var stationMarkerOptions = MarkerOptions()

    /**
     * Refreshed from LocationUtils.isGpsEnabled on every periodic tick.
     */
    private var hasGpsSignal = true

    private val slotAdapter = WorkforceSlotAdapter(true)

    /**
     * Holds the polygons drawn by showJsonList so that setLoading can recolor them and
     * refreshMyLocationEnabled can show or hide them.
     */
    private val geofencePolygons = CopyOnWriteArrayList<Polygon>()

    /**
     * Created on each onResume by startPeriodicCheck and disposed in onPause.
     */
    private var periodicCheckDisposable: Disposable? = null
    /**
     * Holds the latest clock-in location request; it is disposed in onDestroy.
     */
    private var clockInDisposable: Disposable? = null

    /**
     * Applies the water-label style when the diff allows it, keeps the map and its fragment view,
     * and sets the marker icon. It then either requests location permission or turns on the
     * my-location layer, and moves that layer's button.
     */
    override fun onMapReady(map: GoogleMap) {
        if (map == null) return
        if (CDiffManager.getInstance().getDiff(IAppDiff::class.java)
            .supportHideWaterLabels()
        ) {
            map.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    this,
                    R.raw.hide_water_labels
                )
            )
        }
        googleMap = map

        // The fragment's view is needed so the built-in my-location button can be found by its
        // tag.
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map)
        mapView = mapFragment?.view

        // Map marker options.
        stationMarkerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.geofence_map_marker
                )
            )
        )

        // Ask for location permissions.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 100 is the value onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                100
            )
        } else {
            // Reached only when at least one of the two location permissions is already granted.
            googleMap?.setMyLocationEnabled(true)
        }

        // Move my-location button to bottom-right.
        mapView
            ?.findViewWithTag<ImageView>("GoogleMapMyLocationButton")
            ?.let { button ->
                val layoutParams = button.layoutParams

                // The cast assumes the button's parent is a RelativeLayout. The top rule is
                // cleared before the bottom rule is added so the two alignments do not both apply;
                // the margins are in pixels.
                val rlp = layoutParams as RelativeLayout.LayoutParams
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                rlp.setMargins(0, 0, 30, 30)
            }

        Logger2.info(TAG, "onMapReady.")
    }

    /**
     * A null or empty list shows the no-slot title and hides both the list and the hint. Otherwise
     * the list is shown and filled, and the hint is made visible only on variant L.
     */
    override fun showSlots(slots: List<SlotBean>?) {
        if (slots.isNullOrEmpty()) {
            viewBinding.layoutSlots.tvSlotTitle.text = getString(R.string.home_workforce_no_slot)
            viewBinding.layoutSlots.rvSlots.visibility = View.GONE
            viewBinding.layoutSlots.tvSlotHint.visibility = View.GONE
        } else {
            viewBinding.layoutSlots.tvSlotTitle.text = getString(R.string.home_workforce_slot)
            viewBinding.layoutSlots.rvSlots.visibility = View.VISIBLE
            if (AppEnvironment.isVariantL()) {
                viewBinding.layoutSlots.tvSlotHint.visibility = View.VISIBLE
            }
            slotAdapter.replaceData(slots)
        }
    }

    /**
     * Formats the out-of-range message with the station name and stores the callback before
     * building or reusing the dialog. The bracketed station name is highlighted in bold black on
     * each call.
     */
    override fun showConfirmDialog(
        stationName: String,
        callback: () -> Unit
    ) {
        Logger2.info(TAG, "showReconfirmDialog.")

        val content = String.format(
            getString(
                R.string.geofence_check_in_out_of_range
            ),
            stationName
        )
        reconfirmCallback = callback
        if (reconfirmDialog == null) {
            reconfirmDialog = (FluentDialog(this, R.layout.dialog_driver_profile_confirm)
                .setViewVisibility(R.id.tv_title, View.GONE)
                .setTextRes(R.id.tv_confirm, R.string.confirm)
                .setText(R.id.tv_content, content)
                .setTextGravity(R.id.tv_content, Gravity.CENTER)
                .setOnClickListener(R.id.tv_confirm) {
                    // Reads the field when clicked, so the most recently stored callback runs, not
                    // the one present when the dialog was built.
                    reconfirmCallback?.invoke()
                } as FluentDialog)
                .setClickListener(R.id.tv_cancel, null, true) as FluentDialog
        }
        reconfirmDialog?.let {
            ViewUtils.highlightText(it.findViewById<TextView>(R.id.tv_content), content, "[$stationName]", ContextCompat.getColor(this, R.color.black), Typeface.BOLD)
            it.show()
        }
    }

    /**
     * Redraws every tab so the selection state updates, then passes the received value to the
     * presenter as the clock-in type.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onPositionSelected(position: Int) {
        tabAdapter?.notifyDataSetChanged()
        mPresenter.setClockInType(position)
    }

    /**
     * The adapter is created only on the first call, so later calls keep the first function list
     * and selection. The layout manager and adapter are still reattached every time.
     */
    override fun showFunctions(
        functions: List<DriverFunctionBean>,
        position: Int
    ) {
        Logger2.info(TAG, "showMultiFunctionTitle: ${functions.map { it.functionType }}")
        if (tabAdapter == null) {
            tabAdapter = CheckInTabAdapter(this, functions, this)
            // Selects the first function whose type equals position; types [1, 2] with position 2
            // select index 1, and no match gives -1.
            tabAdapter?.setSelectedPosition(functions.indexOfFirst { it.functionType == position })
        }
        viewBinding.tabs.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.tabs.adapter = tabAdapter

        viewBinding.back.setOnClickListener { onBackPressed() }
        // Shows the multi-function header; onRefreshDone switches back to the single-function
        // header.
        viewBinding.multiFuncTitle.visibility = View.VISIBLE
        viewBinding.singleFuncTitle.visibility = View.GONE
    }

    /**
     * Describes only the last history entry. clockType 1 means entered, 2 means exited, anything
     * else gets the combined text. isWithinRange 1 gives a green dot, 2 a red dot, and anything
     * else gray. For example, an entry with clockType 2 and isWithinRange 1 shows its HH:mm:ss
     * time, "exited" and a green dot.
     */
    @SuppressLint("SetTextI18n")
    override fun showHistory(history: List<WorkforceCheckInHistoryBean>?) {
        if (history.isNullOrEmpty()) {
            viewBinding.viewDot.visibility = View.GONE
            viewBinding.recordInfo.text = getString(R.string.title_no_clock_info)
        } else {
            viewBinding.viewDot.visibility = View.VISIBLE
            val clockTime = FormatUtils.formatUnixTime(history.last().clockTime, "HH:mm:ss")
            val clockDesc = when (history.last().clockType) {
                1 -> getString(R.string.home_workforce_entered)
                2 -> getString(R.string.home_workforce_exited)
                else -> getString(R.string.home_workforce_entered_or_exited)
            }
            val clockDrawable = when (history.last().isWithinRange) {
                1 -> R.drawable.ic_dot_green_6
                2 -> R.drawable.ic_dot_red_6
                else -> R.drawable.ic_dot_gray_6
            }

            viewBinding.viewDot.background = AppCompatResources.getDrawable(this, clockDrawable)
            viewBinding.recordInfo.text = "$clockTime   $clockDesc"
        }
    }

    /**
     * Moving the camera clears the whole map. Polygons from an earlier showJsonList are therefore
     * removed, so the geofence must be drawn after this call to stay on screen.
     */
    override fun showStationDetail(station: StationDetailBean) {
        viewBinding.cbStation.text = station.stationName
        stationCenter = LatLng(station.latitude, station.longitude)
        moveCameraToStation()
    }

    /**
     * Does nothing until the map is ready. It empties the polygon list but not the map, then adds
     * one borderless polygon per JSON object, filled according to geofenceValid.
     */
    override fun showJsonList(geoJson: MutableList<JsonObject>) {
        googleMap?.let { gMap ->
            geofencePolygons.clear()
            geoJson.forEach { json ->
                val points = parseGeofencePolygon(json)
                geofencePolygons.add(
                    gMap.addPolygon(
                        PolygonOptions()
                            .addAll(points)
                            .fillColor(
                                ContextCompat.getColor(
                                    this,
                                    if (geofenceValid) {
                                        R.color.geofence_check_in_valid
                                    } else {
                                        R.color.geofence_check_in_invalid
                                    }
                                )
                            )
                            .strokeWidth(0F)
                    )
                )
            }

            // Fits the camera to the first polygon only, with 8 dp of padding, which replaces the
            // zoom-15 view set by moveCameraToStation.
            if (geofencePolygons.isNotEmpty()) {
                val builder = LatLngBounds.Builder()
                geofencePolygons[0].points.forEach { builder.include(it) }

                gMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), ViewUtils.dp2px(8F)))
            }
            Logger2.info(TAG, "drawStationGeofence finished.")
        }
    }

    /**
     * Stores the argument as geofenceValid and recolors every polygon already drawn: true gives
     * the valid color, false the invalid one.
     */
    override fun setLoading(loading: Boolean) {
        geofenceValid = loading
        geofencePolygons.forEach {
            it.setFillColor(
                ContextCompat.getColor(
                    this,
                    if (geofenceValid) {
                        R.color.geofence_check_in_valid
                    } else {
                        R.color.geofence_check_in_invalid
                    }
                )
            )
        }
    }

    /**
     * Delegates to the base activity's loading indicator.
     */
    override fun setRefreshing(refreshing: Boolean) {
        setLoadingVisible(refreshing)
    }

    override fun onRefreshDone() {
        viewBinding.multiFuncTitle.visibility = View.GONE
        viewBinding.singleFuncTitle.visibility = View.VISIBLE
    }

    /**
     * Type 1 shows the entered label and check-in message, type 2 the exited label and check-out
     * message, and any other type the take-attendance label. The success message is formatted with
     * the presenter's current station name.
     */
    override fun setTabState(success: Boolean, type: Int) {
        val toastMsgRes: Int
        when (type) {
            1 -> {
                viewBinding.clockInText.text = getString(R.string.home_workforce_clock_in_entered)
                toastMsgRes = R.string.geofence_check_in_station
            }

            2 -> {
                viewBinding.clockInText.text = getString(R.string.home_workforce_clock_in_exited)
                toastMsgRes = R.string.geofence_check_out_station
            }

            else -> {
                viewBinding.clockInText.text = getString(R.string.home_workforce_take_attendance_new)
                toastMsgRes = R.string.geofence_check_unknown_station
            }
        }

        val msgSuccess = String.format(
            getString(toastMsgRes),
            mPresenter.getStationDetail().stationName
        )
        val msgFailed = getString(R.string.geofence_check_station_failed)

        if (success) {
            ToastUtils.showIconToast(R.drawable.ic_success_white, msgSuccess)
            // updateTimeDisplay reassigns isEnabled on the next 3-second tick from the presenter's
            // last clock-in time. The button stays off only while that time is recent enough.
            viewBinding.clockInBtn.isEnabled = false
        } else {
            ToastUtils.showIconToast(R.drawable.ic_failed_white, msgFailed)
        }
    }

    /**
     * Reads only the first ring of a GeoJSON-style "coordinates" array, where each point is [lng,
     * lat], and swaps the order for LatLng. For example, [103.8, 1.3] becomes LatLng(1.3, 103.8).
     * A missing array gives an empty list, and any later rings are ignored.
     */
    private fun parseGeofencePolygon(geoJson: JsonObject): List<LatLng> {
        val coordinatesArray =
            JsonArrayUtils.getJsonArrayOrDefault(geoJson, "coordinates", null)
        val coordinates = coordinatesArray?.get(0)?.asJsonArray
        val points = mutableListOf<LatLng>()
        coordinates?.let {
            for (i in 0 until it.size()) {
                val point = it[i].asJsonArray
                points.add(LatLng(point[1].asDouble, point[0].asDouble))
            }
        }
        return points
    }

    /**
     * Reads the location cached by GeoLocator2; no new fix is requested.
     */
    private fun getCurrentLat(): Double {
        return GeoLocator2.getCachedGeo().lat
    }

    private fun getCurrentLng(): Double {
        return GeoLocator2.getCachedGeo().lng
    }

    /**
     * The layer should be on only when GPS is on and the fake-GPS flag is clear, and the map is
     * touched only when that differs from the last applied value. The permission check is there
     * because setMyLocationEnabled throws a SecurityException without a location permission.
     * Polygon visibility follows the same flag even without permission.
     */
    private fun refreshMyLocationEnabled() {
        val enabled = !useFakeGpsLocation && hasGpsSignal
        if (myLocationEnabled != enabled) {
            myLocationEnabled = enabled

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                googleMap?.setMyLocationEnabled(myLocationEnabled)
            }

            geofencePolygons.forEach {
                it.setVisible(myLocationEnabled)
            }
        }
    }

    // Clears the map, centers it on the station and puts the station marker there.
    private fun moveCameraToStation() {
        googleMap?.clear()
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(stationCenter, 15F))
        stationMarkerOptions.position(stationCenter)
        googleMap?.addMarker(stationMarkerOptions)
    }

    /**
     * The no-GPS warning takes priority over the fake-GPS warning; the banner is hidden only when
     * neither applies.
     */
    private fun updateFakeGpsWarning() {
        if (!hasGpsSignal) {
            viewBinding.tvWarning.text = getString(R.string.home_workforce_check_in_warning_no_gps)
            viewBinding.tvWarning.visibility = View.VISIBLE
        } else if (useFakeGpsLocation) {
            viewBinding.tvWarning.text = getString(R.string.home_workforce_check_in_warning_fake_gps)
            viewBinding.tvWarning.visibility = View.VISIBLE
        } else {
            viewBinding.tvWarning.visibility = View.GONE
        }
    }

    /**
     * Updates the flag first, so both the banner and the map layer see the new value.
     */
    private fun refreshGpsStatus() {
        hasGpsSignal = LocationUtils.isGpsEnabled(this)
        updateFakeGpsWarning()
        refreshMyLocationEnabled()
    }

    /**
     * Uses the same priority as the banner: no GPS first, then fake GPS. A new dialog with a
     * single OK button is built on each call.
     */
    private fun showErrorClockInDialog() {
        Logger2.info(TAG, "showErrorClockInDialog: hasGPSSignal->$hasGpsSignal, useFakeGPSLocation->$useFakeGpsLocation")
        val title = if (!hasGpsSignal) {
            getString(R.string.home_workforce_check_in_no_gps_title)
        } else {
            getString(R.string.home_workforce_check_in_fake_gps_title)
        }
        val content = if (!hasGpsSignal) {
            getString(R.string.home_workforce_check_in_no_gps_content)
        } else {
            getString(R.string.home_workforce_check_in_fake_gps_content)
        }

        (FluentDialog(this, R.layout.dialog_home_check_confirm)
            .setText(R.id.tv_title, title)
            .setTextRes(R.id.tv_confirm, R.string.ok)
            .setText(R.id.tv_content, content)
            .setViewVisibility(R.id.tv_cancel, View.GONE)
            .setViewVisibility(R.id.divider_under_confirm, View.GONE)
            .setTextGravity(R.id.tv_content, Gravity.CENTER)
            .setClickListener(R.id.tv_confirm, null, true) as FluentDialog)
            .show()
    }

    /**
     * Runs one update straight away, because Flowable.interval first emits only after 3 seconds.
     * Each later tick on the main thread refreshes the time and GPS state and pushes the cached
     * location to the presenter. An error ends the stream, so after a logged error no further
     * ticks arrive until the next onResume.
     */
    @SuppressLint("AutoDispose")
    private fun startPeriodicCheck() {
        updateTimeDisplay()
        refreshGpsStatus()
        periodicCheckDisposable = Flowable.interval(3, 3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateTimeDisplay()
                refreshGpsStatus()
                mPresenter.updateLocation(getCurrentLat(), getCurrentLng())
            }) { e ->
                Logger2.warn(TAG, "periodic check exception: ", e)
            }
    }

    /**
     * Opens the station search for the current clock-in type. Confirming passes the chosen station
     * to the presenter, and any dismissal collapses the panel again through toggleSearchPanel.
     */
    private fun showSearchStationDialog() {
        Logger2.info(TAG, "showSearchStationDialog.")
        val clockInType = mPresenter.getClockInType()
        NewSearchStationDialog(this, clockInType)
            .apply {
                setOnDialogConfirmListener {
                    mPresenter.showStationDetail(it)
                }
                setOnDismissListener {
                    toggleSearchPanel()
                }
            }
            .show()
    }

    /**
     * Opening shows the dialog; the dismiss listener calls this again, which sets the flag back to
     * false and does not reopen the dialog.
     */
    private fun toggleSearchPanel() {
        searchPanelExpanded = !searchPanelExpanded
        viewBinding.cbStation.isChecked = searchPanelExpanded
        if (searchPanelExpanded) {
            showSearchStationDialog()
        }
    }

    /**
     * Enables clock-in only when more than 300000 has passed since the presenter's last clock-in
     * time, in the units getServerTime returns. For example, a last time of 1,000,000 and a
     * current time of 1,300,001 enables the button. When enabled, the label goes back to
     * take-attendance, replacing the text set by setTabState.
     */
    private fun updateTimeDisplay() {
        val timeNow = NetClient.getServerTime()
        viewBinding.clockInTime.text = FormatUtils.formatDate(timeNow, "HH:mm")

        viewBinding.clockInBtn.isEnabled = timeNow - mPresenter.getLastClockInTime() > 300000L
        if (viewBinding.clockInBtn.isEnabled) {
            viewBinding.clockInText.text = getString(R.string.home_workforce_take_attendance_new)
        }
    }

    /**
     * Stores the coordinates in fields before showing the dialog, because its confirm listener is
     * created only once. Confirming clocks in with those coordinates, type 2 and a fixed reason
     * text.
     */
    private fun showLocationUnavailableDialog(lat: Double, lng: Double) {
        Logger2.info(TAG, "showLocationUnavailableReconfirmDialog.")

        val content = getString(R.string.geofence_check_in_location_unavailable)
        locationUnavailableLat = lat
        locationUnavailableLng = lng
        if (locationUnavailableDialog == null) {
            locationUnavailableDialog = (FluentDialog(this, R.layout.dialog_driver_profile_confirm)
                .setViewVisibility(R.id.tv_title, View.GONE)
                .setTextRes(R.id.tv_confirm, R.string.confirm)
                .setText(R.id.tv_content, content)
                .setTextGravity(R.id.tv_content, Gravity.CENTER)
                .setOnClickListener(R.id.tv_confirm) {
                    mPresenter.clockInWithLatLng(locationUnavailableLat, locationUnavailableLng, 2, "App Cannot Get Location")
                } as FluentDialog)
                .setClickListener(R.id.tv_cancel, null, true) as FluentDialog
        }
        locationUnavailableDialog?.show()
    }

    /**
     * The lifecycle manager brackets the whole method, with createBegin before super and createEnd
     * last. The map is requested asynchronously, so onMapReady may run after the presenter and
     * listeners are set up here.
     */
    @SuppressLint("AutoDispose")
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleManager.createBegin(this)
        super.onCreate(savedInstanceState)

        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        // Calls onClockInCancel on the presenter as soon as it is built.
        mPresenter = NewGeofenceCheckInPresenter(this).apply {
            onClockInCancel()
        }

        viewBinding.layoutSlots.rvSlots.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        viewBinding.layoutSlots.rvSlots.adapter = slotAdapter

        viewBinding.lastRecord.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    WorkforceCheckInHistoryActivity::class.java
                ).apply {
                    // Gives the history screen the current function type and station id so it can
                    // open with the same context.
                    putExtra("use_new_rv_layout", true)
                    putExtra("current_function_type", mPresenter.getClockInType())
                    putExtra("current_station_id", mPresenter.getStationDetail().stationId)
                })
        }
        viewBinding.cbStation.setOnClickListener {
            toggleSearchPanel()
        }
        viewBinding.clockInBtn.setOnClickListener {
            // GPS and fake-GPS problems block the request first. Then a station id of 0 is treated
            // as station data not yet loaded, which shows a network error.
            if (!hasGpsSignal || useFakeGpsLocation) {
                showErrorClockInDialog()
            } else {
                if (mPresenter.getStationDetail().stationId == 0) {
                    Logger2.info(TAG, "station info is not available.")
                    ToastUtils.showShortToast(getString(R.string.home_workforce_check_in_error_network))
                    return@setOnClickListener
                }

                // Shows the loading indicator while the check-in location is fetched; the
                // subscriber hides it again.
                setRefreshing(true)
                clockInDisposable = LocationCheckInUtil.getCheckInGeoInfo()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { geoInfo ->
                        setRefreshing(false)
                        // A valid fix goes to the presenter's distance check, which can lead to
                        // showConfirmDialog. An invalid fix offers the location-unavailable dialog
                        // with the coordinates it returned.
                        if (geoInfo.isValid()) {
                            mPresenter.checkDistance(geoInfo.lat, geoInfo.lng)
                        } else {
                            showLocationUnavailableDialog(geoInfo.lat, geoInfo.lng)
                        }
                    }
            }
        }
        // Because the subscriber is sticky, the last posted FakeGpsFlagChangedEvent is delivered
        // during registration, after the views and listeners above are ready.
        EventBus.getDefault().register(this)

        // Start fetching the check-in location right away.
        LocationCheckInUtil.getCheckInGeoInfo().subscribe()

        // Closes the lifecycle bracket opened by createBegin at the start of onCreate.
        ActivityLifecycleManager.createEnd(this)
    }

    /**
     * Calls the presenter's showClockInResult, disposes any pending clock-in location request and
     * stops receiving events.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.showClockInResult()
        clockInDisposable?.dispose()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. The flag is applied only when the
     * "support_fake_gps_location_check" grey-scale feature is on, which defaults to off; a flag
     * value of 1 means fake GPS.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FakeGpsFlagChangedEvent) {
        if (GreyScaleManager.getInstance().isFunctionSupportedOrDefault(
                "support_fake_gps_location_check",
                false
            )
        ) {
            useFakeGpsLocation = event.fakeGpsFlag == 1
            updateFakeGpsWarning()
            refreshMyLocationEnabled()
        }
    }

    /**
     * Stops the periodic loop, so ticks run only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        periodicCheckDisposable?.dispose()
    }

    /**
     * Request 100 turns on the my-location layer if any result is granted. An empty results array,
     * as when the request is interrupted, counts as denied and is only logged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            100 -> {
                var isAnyGranted = false
                for (grantResult in grantResults) {
                    if (!isAnyGranted && grantResult == PackageManager.PERMISSION_GRANTED) {
                        isAnyGranted = true
                    }
                }
                if (isAnyGranted) {
                    googleMap?.setMyLocationEnabled(true)
                } else {
                    Logger2.warn(TAG, "User deny to grant ops app the location permission.")
                }
            }
        }
    }

    /**
     * Restarts the periodic loop on every resume, paired with the disposal in onPause.
     */
    override fun onResume() {
        ActivityLifecycleManager.resumeBegin(this)
        super.onResume()
        startPeriodicCheck()
        ActivityLifecycleManager.resumeEnd(this)
    }

    override fun onRestart() {
        ActivityLifecycleManager.restartBegin(this)
        super.onRestart()
        ActivityLifecycleManager.restartEnd(this)
    }

    override fun onStart() {
        ActivityLifecycleManager.startBegin(this)
        super.onStart()
        ActivityLifecycleManager.startEnd(this)
    }

    /**
     * TAG is the log tag used by every Logger2 call in this class.
     */
    companion object {
        private const val TAG = "NewGeofenceCheckInActivity"
    }
}
