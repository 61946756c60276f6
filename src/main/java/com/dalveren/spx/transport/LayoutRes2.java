// Resource ids read from R; written by src/build/gen-res.py --classes.
package com.dalveren.spx.transport;

public final class LayoutRes2 {
    public static final int item_single_config_small_radio_with_input = R.layout.item_single_config_small_radio_with_input;
    public static final int item_vehicle_type_radio = R.layout.item_vehicle_type_radio;
    public static final int lh_activity_handover_detail = R.layout.lh_activity_handover_detail;
    public static final int lh_activity_handover_result = R.layout.lh_activity_handover_result;
    public static final int lh_activity_mid_journey_add_remark = R.layout.lh_activity_mid_journey_add_remark;
    public static final int lh_activity_photo_preview = R.layout.lh_activity_photo_preview;
    public static final int lh_activity_rfid_load_and_remove_detail = R.layout.lh_activity_rfid_load_and_remove_detail;
    public static final int lh_activity_rfid_scan = R.layout.lh_activity_rfid_scan;
    public static final int lh_activity_to_scan = R.layout.lh_activity_to_scan;
    public static final int lh_activity_to_signature = R.layout.lh_activity_to_signature;
    public static final int lh_activity_transport_trip_order_detail = R.layout.lh_activity_transport_trip_order_detail;
    public static final int lh_activity_trip_load_unload_detail = R.layout.lh_activity_trip_load_unload_detail;
    public static final int lh_activity_trip_seal = R.layout.lh_activity_trip_seal;
    public static final int lh_activity_vehicle_information = R.layout.lh_activity_vehicle_information;
    public static final int lh_dialog_arrive_or_depart_confirm = R.layout.lh_dialog_arrive_or_depart_confirm;
    public static final int lh_dialog_confirm_geo = R.layout.lh_dialog_confirm_geo;
    public static final int lh_dialog_driver_barcode = R.layout.lh_dialog_driver_barcode;
    public static final int lh_dialog_geofence_check = R.layout.lh_dialog_geofence_check;
    public static final int lh_dialog_select_vehicle_type = R.layout.lh_dialog_select_vehicle_type;
    public static final int lh_dialog_trip_arrive_barcode = R.layout.lh_dialog_trip_arrive_barcode;
    public static final int lh_fragment_check_station = R.layout.lh_fragment_check_station;
    public static final int lh_fragment_general_transport_trip = R.layout.lh_fragment_general_transport_trip;
    public static final int lh_fragment_handover_detail = R.layout.lh_fragment_handover_detail;
    public static final int lh_fragment_rfid_scan_result = R.layout.lh_fragment_rfid_scan_result;
    public static final int lh_fragment_scan_to = R.layout.lh_fragment_scan_to;
    public static final int lh_item_lh_task_trip_list_header = R.layout.lh_item_lh_task_trip_list_header;
    public static final int lh_item_linehaul_red_label = R.layout.lh_item_linehaul_red_label;
    public static final int lh_item_load_unload_detail = R.layout.lh_item_load_unload_detail;
    public static final int lh_item_single_config_orange = R.layout.lh_item_single_config_orange;
    public static final int lh_item_single_radio_late_reason = R.layout.lh_item_single_radio_late_reason;
    public static final int lh_item_to_scan_success = R.layout.lh_item_to_scan_success;
    public static final int lh_item_trip_task_detail = R.layout.lh_item_trip_task_detail;
    public static final int lh_item_trip_task_list = R.layout.lh_item_trip_task_list;
    public static final int lh_item_trip_task_station = R.layout.lh_item_trip_task_station;
    public static final int lh_item_trip_task_station_new = R.layout.lh_item_trip_task_station_new;
    public static final int lh_item_trip_task_store_point = R.layout.lh_item_trip_task_store_point;
    public static final int lh_mid_journey_map_marker = R.layout.lh_mid_journey_map_marker;
    public static final int lh_stub_to_scan_camera_scan_view = R.layout.lh_stub_to_scan_camera_scan_view;
    public static final int lh_stub_to_scan_zxing_view = R.layout.lh_stub_to_scan_zxing_view;
}
