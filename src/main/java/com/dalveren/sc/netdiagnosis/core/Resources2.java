/*
 * Holds int constants named like Android string resources, split into ones set at their
 * declaration and ones set in the static block below. Both kinds are static final and are read the
 * same way, but only the first kind are compile-time constants, so only they can serve as switch
 * case labels or annotation values. Each value must equal the id the app's resources use for that
 * name; a mismatch would make a lookup such as Context.getString return other text or fail.
 */
package com.dalveren.sc.netdiagnosis.core;

public final class Resources2 {

  /**
   * Values in this run rise by one per field, but the jump before app_name and the later gaps show
   * the values are not one sequence, so a new field's id cannot be found by counting.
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
  public static final int app_name = 2131820696;
  /**
   * These are blank finals: each must be assigned exactly once in the static block, or the class
   * will not compile, and reading one first initialises Resources2.
   */
  public static final int diagnosis_address;
  public static final int diagnosis_avg_rtt;
  public static final int diagnosis_client_ip;
  public static final int diagnosis_close;
  public static final int diagnosis_conclusion;
  public static final int diagnosis_dns_server;
  public static final int diagnosis_download_size;
  /**
   * Fields with inline values are interleaved alphabetically with the blank finals, so a field's
   * position does not show where it is initialised.
   */
  public static final int diagnosis_fail = 2131821345;
  public static final int diagnosis_header_server = 2131821346;
  public static final int diagnosis_ip_colon;
  public static final int diagnosis_max_rtt = 2131821352;
  public static final int diagnosis_min_rtt = 2131821353;
  public static final int diagnosis_mobile_network_type;
  public static final int diagnosis_mobile_network_type_num;
  public static final int diagnosis_mobile_signal_intensity;
  public static final int diagnosis_mobile_signal_level;
  public static final int diagnosis_mtu;
  public static final int diagnosis_open;
  public static final int diagnosis_pack_loss_rate;
  public static final int diagnosis_port;
  public static final int diagnosis_receive_pack = 2131821367;
  public static final int diagnosis_redirect = 2131821369;
  public static final int diagnosis_response_code = 2131821370;
  public static final int diagnosis_response_header = 2131821371;
  public static final int diagnosis_result_colon;
  public static final int diagnosis_rtt_dev;
  public static final int diagnosis_send_pack = 2131821377;
  public static final int diagnosis_speed;
  public static final int diagnosis_strategy;
  public static final int diagnosis_success = 2131821380;
  public static final int diagnosis_time;
  public static final int diagnosis_ttl;
  public static final int diagnosis_website;
  public static final int diagnosis_wifi;
  public static final int diagnosis_wifi_name;
  public static final int diagnosis_wifi_signal;
  public static final int diagnosis_x_asu;
  public static final int diagnosis_x_dbm;
  public static final int diagnosis_x_kb;
  public static final int diagnosis_x_kbs;
  public static final int diagnosis_x_ms;
  /**
   * Like the abc_ group, these have inline values and stay usable where a constant expression is
   * required.
   */
  public static final int search_menu_title = 2131823892;
  public static final int status_bar_notification_info_overflow = 2131824073;

  static {
    // Assigns each blank final declared above, one statement per field; any new blank-final field
    // needs a matching line here.
    diagnosis_address = 2131821331;
    diagnosis_avg_rtt = 2131821332;
    diagnosis_client_ip = 2131821333;
    diagnosis_close = 2131821334;
    diagnosis_conclusion = 2131821335;
    diagnosis_dns_server = 2131821337;
    diagnosis_download_size = 2131821338;
    diagnosis_ip_colon = 2131821350;
    diagnosis_mobile_network_type = 2131821354;
    diagnosis_mobile_network_type_num = 2131821355;
    diagnosis_mobile_signal_intensity = 2131821356;
    diagnosis_mobile_signal_level = 2131821357;
    diagnosis_mtu = 2131821358;
    diagnosis_open = 2131821362;
    diagnosis_pack_loss_rate = 2131821364;
    diagnosis_port = 2131821365;
    diagnosis_result_colon = 2131821373;
    diagnosis_rtt_dev = 2131821374;
    diagnosis_speed = 2131821378;
    diagnosis_strategy = 2131821379;
    diagnosis_time = 2131821381;
    diagnosis_ttl = 2131821382;
    diagnosis_website = 2131821385;
    diagnosis_wifi = 2131821386;
    diagnosis_wifi_name = 2131821387;
    diagnosis_wifi_signal = 2131821388;
    diagnosis_x_asu = 2131821389;
    diagnosis_x_dbm = 2131821390;
    diagnosis_x_kb = 2131821391;
    diagnosis_x_kbs = 2131821392;
    diagnosis_x_ms = 2131821393;
  }

}
