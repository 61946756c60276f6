/*
 * Holds a flat table of public int constants, one per name, with no methods and no instance state.
 * Each value is a compile-time constant, so it is inlined into any class that reads it, and a
 * changed value reaches that class only when it is recompiled. The values rise strictly from top
 * to bottom, so no two names share a number. The smallest, 2131820546, is above the largest value
 * in ViewIds, 2131365989, so no number appears in both tables.
 */
package com.dalveren.sc.netdiagnosis;

/**
 * Declared final with no constructor, so it cannot be subclassed, and the implicit public
 * no-argument constructor gives an object with nothing in it; the constants are read through the
 * class name, as in StringIds.app_name.
 */
public final class StringIds {
    /**
     * First of 27 abc_ names whose values run with no gap from 2131820546 up to 2131820572 at
     * abc_toolbar_collapse_description, one step per line in the names' alphabetical order.
     */
    public static final int abc_action_bar_home_description = 2131820546;
    public static final int abc_action_bar_up_description = 2131820547;
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all = 2131820550;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label = 2131820554;
    public static final int abc_menu_ctrl_shortcut_label = 2131820555;
    public static final int abc_menu_delete_shortcut_label = 2131820556;
    public static final int abc_menu_enter_shortcut_label = 2131820557;
    public static final int abc_menu_function_shortcut_label = 2131820558;
    public static final int abc_menu_meta_shortcut_label = 2131820559;
    public static final int abc_menu_shift_shortcut_label = 2131820560;
    public static final int abc_menu_space_shortcut_label = 2131820561;
    public static final int abc_menu_sym_shortcut_label = 2131820562;
    public static final int abc_prepend_shortcut_label = 2131820563;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search = 2131820567;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * The numbering jumps here by 124, from 2131820572 to 2131820696, so the values are not dense
     * and a constant's number cannot be worked out from its neighbour's by adding one.
     */
    public static final int app_name = 2131820696;
    /**
     * The four brvah_ names take the consecutive values 2131820852 to 2131820855.
     */
    public static final int brvah_app_name = 2131820852;
    public static final int brvah_load_end = 2131820853;
    public static final int brvah_load_failed = 2131820854;
    public static final int brvah_loading = 2131820855;
    public static final int checking = 2131820967;
    /**
     * Start of the longest consecutive run in this table: the 64 diagnosis_ names go from
     * 2131821331 here to 2131821394 at diagnosis_yes, one per line with no gap.
     */
    public static final int diagnosis_address = 2131821331;
    public static final int diagnosis_avg_rtt = 2131821332;
    public static final int diagnosis_client_ip = 2131821333;
    public static final int diagnosis_close = 2131821334;
    public static final int diagnosis_conclusion = 2131821335;
    public static final int diagnosis_confirm = 2131821336;
    public static final int diagnosis_dns_server = 2131821337;
    public static final int diagnosis_download_size = 2131821338;
    public static final int diagnosis_explanation_dns = 2131821339;
    public static final int diagnosis_explanation_http = 2131821340;
    public static final int diagnosis_explanation_mtu = 2131821341;
    public static final int diagnosis_explanation_net = 2131821342;
    public static final int diagnosis_explanation_ping = 2131821343;
    public static final int diagnosis_explanation_trace = 2131821344;
    public static final int diagnosis_fail = 2131821345;
    public static final int diagnosis_header_server = 2131821346;
    public static final int diagnosis_history = 2131821347;
    public static final int diagnosis_input_hint = 2131821348;
    public static final int diagnosis_invalid_url = 2131821349;
    public static final int diagnosis_ip_colon = 2131821350;
    public static final int diagnosis_is_running = 2131821351;
    public static final int diagnosis_max_rtt = 2131821352;
    public static final int diagnosis_min_rtt = 2131821353;
    public static final int diagnosis_mobile_network_type = 2131821354;
    /**
     * Names that differ only by a suffix still get their own number: diagnosis_mobile_network_type
     * is 2131821354 and this one is 2131821355.
     */
    public static final int diagnosis_mobile_network_type_num = 2131821355;
    public static final int diagnosis_mobile_signal_intensity = 2131821356;
    public static final int diagnosis_mobile_signal_level = 2131821357;
    public static final int diagnosis_mtu = 2131821358;
    public static final int diagnosis_no = 2131821359;
    public static final int diagnosis_no_data = 2131821360;
    public static final int diagnosis_not_select = 2131821361;
    public static final int diagnosis_open = 2131821362;
    public static final int diagnosis_open_diagnosis = 2131821363;
    public static final int diagnosis_pack_loss_rate = 2131821364;
    public static final int diagnosis_port = 2131821365;
    public static final int diagnosis_progress = 2131821366;
    public static final int diagnosis_receive_pack = 2131821367;
    public static final int diagnosis_recent_results = 2131821368;
    public static final int diagnosis_redirect = 2131821369;
    public static final int diagnosis_response_code = 2131821370;
    public static final int diagnosis_response_header = 2131821371;
    public static final int diagnosis_result = 2131821372;
    public static final int diagnosis_result_colon = 2131821373;
    public static final int diagnosis_rtt_dev = 2131821374;
    public static final int diagnosis_select = 2131821375;
    public static final int diagnosis_select_all = 2131821376;
    public static final int diagnosis_send_pack = 2131821377;
    public static final int diagnosis_speed = 2131821378;
    public static final int diagnosis_strategy = 2131821379;
    public static final int diagnosis_success = 2131821380;
    public static final int diagnosis_time = 2131821381;
    public static final int diagnosis_ttl = 2131821382;
    public static final int diagnosis_upload_fail = 2131821383;
    public static final int diagnosis_upload_success = 2131821384;
    public static final int diagnosis_website = 2131821385;
    public static final int diagnosis_wifi = 2131821386;
    public static final int diagnosis_wifi_name = 2131821387;
    public static final int diagnosis_wifi_signal = 2131821388;
    /**
     * The five diagnosis_x_ names hold adjacent values 2131821389 to 2131821393, in the
     * alphabetical order of their suffixes.
     */
    public static final int diagnosis_x_asu = 2131821389;
    public static final int diagnosis_x_dbm = 2131821390;
    public static final int diagnosis_x_kb = 2131821391;
    public static final int diagnosis_x_kbs = 2131821392;
    public static final int diagnosis_x_ms = 2131821393;
    public static final int diagnosis_yes = 2131821394;
    /**
     * After diagnosis_yes at 2131821394 the next value is 2131821804, a jump of 410.
     */
    public static final int failed = 2131821804;
    public static final int help_notice = 2131822049;
    /**
     * Follows help_notice after the widest gap in this table, 1009 (from 2131822049 to
     * 2131823058), and opens a run of 14 net_diagnosis names with consecutive values ending at
     * 2131823071.
     */
    public static final int net_diagnosis = 2131823058;
    public static final int net_diagnosis_close = 2131823059;
    public static final int net_diagnosis_dns_server = 2131823060;
    public static final int net_diagnosis_ip_address_not_resolved = 2131823061;
    public static final int net_diagnosis_network_disconnect_detail = 2131823062;
    public static final int net_diagnosis_network_normally_detail = 2131823063;
    public static final int net_diagnosis_network_status = 2131823064;
    public static final int net_diagnosis_open = 2131823065;
    public static final int net_diagnosis_packet_loss = 2131823066;
    public static final int net_diagnosis_ping_business_server = 2131823067;
    public static final int net_diagnosis_ping_public_service = 2131823068;
    public static final int net_diagnosis_port = 2131823069;
    public static final int net_diagnosis_port_scan = 2131823070;
    public static final int net_diagnosis_trace_route = 2131823071;
    /**
     * The last three values are spread out: 2131823892, 2131824073 and 2131824120.
     */
    public static final int search_menu_title = 2131823892;
    public static final int status_bar_notification_info_overflow = 2131824073;
    /**
     * Closes the table with its largest value, 2131824120, which is 3574 above the first,
     * 2131820546, even though only 116 names are listed.
     */
    public static final int system_error = 2131824120;
}
