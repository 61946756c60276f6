/*
 * Shows a station on a map with a tip message and confirm/cancel buttons, and reports which button
 * was tapped to a listener. newInstance packs every setting into the arguments Bundle, and
 * onViewCreated reads them back before it requests the map. The map arrives later in onMapReady,
 * which adds the station marker and, when polygons are not supported, a range circle. When
 * polygons are supported, the activity-scoped view model fetches layer cells, and their LiveData
 * drives drawStationGeofence. The data and the map can arrive in either order, so both the
 * observer and onMapReady try to draw, and the mapReady flag gates camera moves.
 */
package com.dalveren.spx.transport.geofence

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.dalveren.apm.base.gson.JsonArrayUtils
import com.dalveren.sc.cdiff_api.CDiffManager
import com.dalveren.sc.common.util.AppContextHolder
import com.dalveren.sc.common.util.ViewUtils
import com.dalveren.sc.logger.api.Logger2
import com.dalveren.spx.base.diff.IAppDiff
import com.dalveren.spx.base.utils.LocationUtils
import com.dalveren.spx.base.widget.helper.LayoutViewHelper
import com.dalveren.spx.transport.ColorRes2
import com.dalveren.spx.transport.LayoutRes2
import com.dalveren.spx.transport.StringResourceIds
import com.dalveren.spx.transport.TransportAlertResIds
import com.dalveren.spx.transport.ViewIds
import com.dalveren.spx.transport.databinding.LhDialogGeofenceCheckBinding
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates

class GeofenceDialogFragment : DialogFragment(), OnMapReadyCallback {

    private lateinit var binding: LhDialogGeofenceCheckBinding

    /**
     * notNull delegates throw if read before readArguments assigns them, so every read must come
     * after onViewCreated starts; lat and lng feed only buildTipText here.
     */
    private var lat by Delegates.notNull<Double>()
    private var lng by Delegates.notNull<Double>()
    private var stationId by Delegates.notNull<Int>()
    private var stationName: String? = ""
    private var operationType by Delegates.notNull<Int>()
    private var blockOperation by Delegates.notNull<Boolean>()
    private var stationLat by Delegates.notNull<Double>()
    private var stationLng by Delegates.notNull<Double>()
    private var supportPolygon by Delegates.notNull<Boolean>()
    private var stationRange by Delegates.notNull<Double>()
    private var withoutZoneInfo by Delegates.notNull<Boolean>()

    /**
     * Kept only in memory via setOnclickListener, not in the arguments; with no listener set, both
     * buttons just dismiss.
     */
    private var listener: OnDialogActionListener? = null

    /**
     * Scoped to the host activity, so the fetched layer cells are shared with it and outlive this
     * dialog's view.
     */
    private val viewModel: GeofenceViewModel by activityViewModels()

    private var map: GoogleMap? = null
    private var mapFragmentView: View? = null
    /**
     * Handles of the polygons currently on the map, kept so the next draw can remove them before
     * adding new ones.
     */
    private val geofencePolygons = CopyOnWriteArrayList<Polygon>()
    /**
     * True from the end of onMapReady until onDestroyView; moveCameraToBounds does nothing while
     * it is false.
     */
    private val mapReady = AtomicBoolean(false)

    interface OnDialogActionListener {
        fun onConfirm()
        fun onCancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LhDialogGeofenceCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that a late LiveData delivery cannot move the camera of a map whose view is
        // gone.
        mapReady.set(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the button setup, the tip text and the polygon fetch below all read
        // fields it assigns.
        readArguments()
        (childFragmentManager.findFragmentById(ViewIds.map_fragment) as SupportMapFragment?)?.apply {
            getMapAsync(this@GeofenceDialogFragment)
        }

        // Arrival (operationType 1) with blocking leaves a single button, relabeled as confirm but
        // still wired to onCancel.
        if (operationType == 1 && blockOperation) {
            binding.tvConfirm.visibility = View.GONE
            binding.tvCancel.text = AppContextHolder.getString(StringResourceIds.confirm)
        } else {
            binding.tvConfirm.visibility = View.VISIBLE
            binding.tvCancel.text = AppContextHolder.getString(StringResourceIds.cancel)
        }
        binding.tvConfirm.text = AppContextHolder.getString(StringResourceIds.confirm)

        binding.tvConfirmGeoMessage.text = buildTipText()

        // Dismissing with state loss allowed keeps a tap after the state is saved from throwing.
        binding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
        binding.tvCancel.setOnClickListener {
            listener?.onCancel()
            dismissAllowingStateLoss()
        }

        if (supportPolygon) {
            viewModel.fetchLayerCells(stationId)
        }

        // Registered in every case and bound to the view lifecycle; a value that is already
        // present is delivered at once, but the draw returns early while map is still null.
        viewModel.layerCellsLiveData.observe(viewLifecycleOwner) { jsonArray ->
            drawStationGeofence(jsonArray)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        // If the fragment is detached, nothing is drawn and map stays null.
        val context = context ?: return
        if (CDiffManager.getInstance().get(IAppDiff::class.java).supportHideWaterLabels()) {
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    TransportAlertResIds.hide_water_labels,
                ),
            )
        }
        map = googleMap
        val stationLatLng = LatLng(stationLat, stationLng)
        map?.run {
            val opt = MarkerOptions().apply {
                position(stationLatLng)
                title(stationName)
                icon(createMarkerIcon(context, stationName ?: ""))
            }
            addMarker(opt)
        }
        // Initial view at zoom 13 on the station; a later polygon draw may replace it with the
        // polygon's bounds.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(stationLatLng, 13f))
        mapFragmentView = childFragmentManager.findFragmentById(ViewIds.map_fragment)?.view
        if (!supportPolygon) {
            val or = CircleOptions().apply {
                center(stationLatLng)
                // A range of zero or less falls back to 1000 metres; for example, 0 gives a 1000 m
                // circle and 250 gives a 250 m one.
                radius(if (stationRange <= 0) 1000.0 else stationRange)
                fillColor(ContextCompat.getColor(context, ColorRes2.bg_btn_negative_pressed))
                strokeWidth(0f)
            }
            map?.addCircle(or)
        }

        // Either fine or coarse permission is enough to turn on the my-location layer, which is
        // why the lint warning is suppressed above.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            ) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            map?.isMyLocationEnabled = true
        }

        // Move the map's my-location button to the bottom right corner
        mapFragmentView?.let {
            // The button is found by the tag the Maps SDK gives it; if no view has that tag, the
            // layout is left unchanged.
            val locationBtn = it.findViewWithTag<ImageView>("GoogleMapMyLocationButton")
            locationBtn?.let { btn ->
                val layoutParams = btn.layoutParams as RelativeLayout.LayoutParams
                // Passing 0 removes the top rule so that the bottom rule can take effect; the
                // margins are in pixels.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                layoutParams.setMargins(0, 0, 30, 30)
            }
        }
        // Set before the draw below so that its camera move is not skipped.
        mapReady.set(true)
        if (supportPolygon) {
            // Draws cells that arrived before the map was ready, since the observer's earlier call
            // returned early without a map.
            viewModel.layerCellsLiveData.value?.let { drawStationGeofence(it) }
        }
        Logger2.info(TAG, "on map ready.")
    }

    fun setOnclickListener(listener: OnDialogActionListener) {
        this.listener = listener
    }

    private fun readArguments() {
        // Bundle getters return 0, false or null for missing keys, and the elvis fallbacks cover a
        // null arguments Bundle.
        lat = arguments?.getDouble(KEY_LAT) ?: 0.0
        lng = arguments?.getDouble(KEY_LNG) ?: 0.0
        stationId = arguments?.getInt(KEY_STATION_ID) ?: 0
        stationName = arguments?.getString(KEY_STATION_NAME) ?: ""
        operationType = arguments?.getInt(KEY_OPERATION_TYPE) ?: 0
        blockOperation = arguments?.getBoolean(KEY_BLOCK_OPERATION) ?: false
        stationLat = arguments?.getDouble(KEY_STATION_LAT) ?: 0.0
        stationLng = arguments?.getDouble(KEY_STATION_LNG) ?: 0.0
        supportPolygon = arguments?.getBoolean(KEY_SUPPORT_POLYGON) ?: false
        stationRange = arguments?.getDouble(KEY_STATION_RANGE) ?: 0.0
        withoutZoneInfo = arguments?.getBoolean(KEY_WITHOUT_ZONE_INFO) ?: false
    }

    /**
     * Builds the marker bitmap from a layout that shows the station name, with its background, dot
     * and line tinted the same colour.
     */
    private fun createMarkerIcon(context: Context, name: String): BitmapDescriptor? {
        return LayoutViewHelper.fromLayoutRes(
            context,
            LayoutRes2.lh_mid_journey_map_marker,
        )
            .setText(ViewIds.tv_check_point_name, name)
            .setBackgroundTint(ViewIds.view_bg, ColorRes2.common_font_EE4D2D)
            .setBackgroundTint(ViewIds.view_dot, ColorRes2.common_font_EE4D2D)
            .setBackgroundTint(ViewIds.vertical_line, ColorRes2.common_font_EE4D2D)
            .toBitmapDescriptor()
    }

    /**
     * The checks run in order: an invalid user coordinate wins, then missing zone info, then the
     * operation type. For example, with valid coordinates, zone info present and operationType 2,
     * the depart tip with the station name is returned whatever blockOperation is.
     */
    private fun buildTipText(): String {
        if (!LocationUtils.isValidCoordinate(lat, lng)) {
            return AppContextHolder.getString(StringResourceIds.lh_no_geo_tips)
        } else if (withoutZoneInfo) {
            return if (blockOperation) {
                AppContextHolder.getString(StringResourceIds.lh_no_zone_info_block_operation_tips)
            } else {
                AppContextHolder.getString(StringResourceIds.lh_no_zone_info_tips)
            }
        } else {
            if (operationType == 1) {
                return if (blockOperation) {
                    AppContextHolder.getString(StringResourceIds.lh_block_arrive_tips)
                } else {
                    AppContextHolder.formatString(StringResourceIds.lh_out_of_arrive_tips, stationName)
                }
            } else {
                return AppContextHolder.formatString(StringResourceIds.lh_out_of_depart_tips, stationName)
            }
        }
    }

    /**
     * The bounds come only from the first polygon in geofencePolygons, with 8 dp of padding; the
     * list passed in is checked only for emptiness.
     */
    private fun moveCameraToBounds(zoneId: CopyOnWriteArrayList<Polygon>, googleMap: GoogleMap) {
        if (!mapReady.get()) {
            Logger2.info(TAG, "map no ready, skip move camera.")
            return
        }
        if (zoneId.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            for (point in geofencePolygons[0].points) {
                builder.include(point)
            }
            // newLatLngBounds can throw before the map has been laid out, and build throws if no
            // points were included; either failure is logged and the camera stays where it is.
            try {
                val update = CameraUpdateFactory.newLatLngBounds(
                    builder.build(),
                    ViewUtils.dpToPx(8),
                )
                googleMap.moveCamera(update)
            } catch (e: Exception) {
                Logger2.info(TAG, "move camera failed.")
            }
        }
    }

    /**
     * Reads the item's "coordinates" array and uses only its first element as the list of points;
     * a missing key gives an empty list.
     */
    private fun parseCoordinates(item: JsonObject): List<LatLng> {
        var coordinates: JsonArray? = null
        val geometry = JsonArrayUtils.getJsonArrayOrDefault(item, "coordinates", null)
        if (geometry != null) {
            val first = geometry.get(0)
            coordinates = first?.asJsonArray
        }
        val points = ArrayList<LatLng>()
        coordinates?.let {
            for (i in 0 until it.size()) {
                // Each point is stored as [lng, lat]
                val array = it[i].asJsonArray
                // Each pair is swapped into LatLng order; for example, [103.8, 1.3] becomes
                // LatLng(1.3, 103.8).
                val lat = array[1].asDouble
                val lng = array[0].asDouble
                points.add(LatLng(lat, lng))
            }
        }
        return points
    }

    /**
     * Replaces rather than adds: the earlier polygons are removed first, so repeated LiveData
     * deliveries do not stack copies on the map.
     */
    private fun drawStationGeofence(jsonArray: List<JsonObject>) {
        val context = context ?: return
        // Returns early while the map has not arrived; onMapReady draws the current value later.
        val googleMap = map ?: return
        Logger2.info(TAG, "drawStationGeofence start.")
        geofencePolygons.forEach { it.remove() }
        geofencePolygons.clear()
        jsonArray.forEach { item ->
            val points = parseCoordinates(item)
            val polygonOptions = PolygonOptions().apply {
                addAll(points)
                fillColor(
                    ContextCompat.getColor(
                        context,
                        ColorRes2.geofence_check_in_invalid,
                    ),
                )
                strokeWidth(0f)
            }
            // addPolygon returns the handle that the next draw uses to remove this polygon.
            geofencePolygons.add(googleMap.addPolygon(polygonOptions))
        }
        moveCameraToBounds(geofencePolygons, googleMap)
        Logger2.info(TAG, "drawStationGeofence finished.")
    }

    /**
     * These keys link newInstance to readArguments, so each key must be written and read with the
     * same type.
     */
    companion object {
        private const val TAG = "GeofenceDialogFragment"
        private const val KEY_LAT = "key_lat"
        private const val KEY_LNG = "key_lng"
        private const val KEY_STATION_ID = "key_station_id"
        private const val KEY_STATION_NAME = "key_station_name"
        private const val KEY_OPERATION_TYPE = "key_operation_type"
        private const val KEY_BLOCK_OPERATION = "key_block_operation"
        private const val KEY_STATION_LAT = "key_station_lat"
        private const val KEY_STATION_LNG = "key_station_lng"
        private const val KEY_SUPPORT_POLYGON = "key_support_polygon"
        private const val KEY_STATION_RANGE = "key_station_range"
        private const val KEY_WITHOUT_ZONE_INFO = "key_without_zone_info"

        @JvmStatic
        fun newInstance(
            lat: Double,
            lng: Double,
            stationId: Int,
            stationName: String?,
            operationType: Int,
            blockOperation: Boolean,
            stationLat: Double,
            stationLng: Double,
            supportPolygon: Boolean,
            stationRange: Double,
            withoutZoneInfo: Boolean,
        ) =
            GeofenceDialogFragment().apply {
                arguments = Bundle().apply {
                    putDouble(KEY_LAT, lat)
                    putDouble(KEY_LNG, lng)
                    putInt(KEY_STATION_ID, stationId)
                    // A null name is stored as an empty string, and readArguments also maps a
                    // missing name to an empty string.
                    putString(KEY_STATION_NAME, stationName ?: "")
                    putInt(KEY_OPERATION_TYPE, operationType)
                    putBoolean(KEY_BLOCK_OPERATION, blockOperation)
                    putDouble(KEY_STATION_LAT, stationLat)
                    putDouble(KEY_STATION_LNG, stationLng)
                    putBoolean(KEY_SUPPORT_POLYGON, supportPolygon)
                    putDouble(KEY_STATION_RANGE, stationRange)
                    putBoolean(KEY_WITHOUT_ZONE_INFO, withoutZoneInfo)
                }
            }
    }
}
