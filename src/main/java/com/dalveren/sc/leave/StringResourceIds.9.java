package com.dalveren.sc.leave;

/**
 * Public static final string resource identifier constants for tags, tasks, tickets,
 * text and titles.
 */
public final class StringResourceIds {
  /**
   * Every field here is a compile-time constant, so the Java compiler copies its value into each
   * class that reads it. A changed value reaches only classes that are recompiled. Ids rise by one
   * in name order, starting here at 2131824136 and ending at 2131824521. An entry added between
   * two neighbours has no free value unless a gap already exists there.
   */
  public static final int tag_collect_address_type_office = 2131824136;

  public static final int tag_dc_hub_return = 2131824137;

  public static final int tag_dc_return = 2131824138;

  public static final int tag_delivering_orders = 2131824139;

  public static final int tag_do_not_call = 2131824140;

  /**
   * Each value must be distinct. Two switch case labels with the same constant will not compile,
   * and a lookup by value could not tell the two names apart.
   */
  public static final int tag_door = 2131824141;

  public static final int tag_drop_off = 2131824142;

  public static final int tag_high_value = 2131824143;

  public static final int tag_hub_return = 2131824144;

  public static final int tag_id_mutual_check = 2131824145;

  public static final int tag_inactive = 2131824146;

  public static final int tag_lead = 2131824147;

  public static final int tag_locker = 2131824148;

  public static final int tag_member = 2131824149;

  public static final int tag_non_shopee = 2131824150;

  public static final int tag_normal = 2131824151;

  public static final int tag_not_collect = 2131824152;

  public static final int tag_on_hold_or_delivered = 2131824153;

  public static final int tag_ongoing = 2131824154;

  public static final int tag_paied = 2131824155;

  public static final int tag_pending_signature = 2131824156;

  public static final int tag_ph_mutual_check = 2131824157;

  public static final int tag_picking_up = 2131824158;

  /**
   * This entry is separate from tag_picking_up (2131824158). The two names resolve to different
   * ids, so swapping one for the other changes which string is shown.
   */
  public static final int tag_picking_up_no_translate = 2131824159;

  public static final int tag_prioritize = 2131824160;

  public static final int tag_receiver_pay = 2131824161;

  public static final int tag_receptionist = 2131824162;

  public static final int tag_reschedule = 2131824163;

  public static final int tag_return = 2131824164;

  public static final int tag_rsf = 2131824165;

  public static final int tag_same_buyer = 2131824166;

  public static final int tag_seller_return = 2131824167;

  public static final int tag_sender_pay = 2131824168;

  public static final int tag_shopee = 2131824169;

  public static final int tag_sp = 2131824170;

  public static final int tag_suspended = 2131824171;

  public static final int tag_terminated = 2131824172;

  public static final int tag_transfer = 2131824173;

  public static final int tag_tw_mutual_check = 2131824174;

  public static final int tag_urgent = 2131824175;

  public static final int tag_vn_mutual_check = 2131824176;

  /**
   * This entry comes after the tag_ run only because the names are sorted: "tagalog" sorts after
   * "tag_vn_mutual_check". Its id continues the same count at 2131824177.
   */
  public static final int tagalog = 2131824177;

  /**
   * The task_ block runs from 2131824178 to task_total at 2131824196, 19 consecutive values.
   */
  public static final int task = 2131824178;

  public static final int task_accept_success = 2131824179;

  public static final int task_detail = 2131824180;

  public static final int task_detail_order_list = 2131824181;

  public static final int task_details_below = 2131824182;

  public static final int task_disable_success = 2131824183;

  public static final int task_hand_over_success = 2131824184;

  public static final int task_has_been_assigned = 2131824185;

  public static final int task_id = 2131824186;

  public static final int task_info = 2131824187;

  public static final int task_no_order = 2131824188;

  public static final int task_not_accepted = 2131824189;

  public static final int task_on_hold = 2131824190;

  public static final int task_pending = 2131824191;

  /**
   * This entry and task_pickup_success (2131824193) are separate ids a step apart. Neither is an
   * alias of the other.
   */
  public static final int task_pick_up_success = 2131824192;

  public static final int task_pickup_success = 2131824193;

  public static final int task_reject_success = 2131824194;

  public static final int task_success = 2131824195;

  public static final int task_total = 2131824196;

  public static final int telephone_prefix = 2131824197;

  /**
   * The next entry skips one value. template_fractional is 2131824198, text_connect_network is
   * 2131824200, and no constant here holds 2131824199.
   */
  public static final int template_fractional = 2131824198;

  public static final int text_connect_network = 2131824200;

  public static final int text_delivery_grouping_create_group_dialog_hint = 2131824201;

  public static final int text_delivery_grouping_create_group_dialog_msg = 2131824202;

  public static final int text_delivery_grouping_create_group_dialog_title = 2131824203;

  public static final int text_delivery_move_orders_into_folder_tips = 2131824204;

  public static final int text_dialog_filter_urgent_sla = 2131824205;

  public static final int text_dialog_lm_work_flow_hint = 2131824206;

  public static final int text_dialog_pickup_work_flow_hint = 2131824207;

  public static final int text_dialog_scan_task = 2131824208;

  public static final int text_dialog_upload_photo_hint = 2131824209;

  public static final int text_divider = 2131824210;

  public static final int text_dot = 2131824211;

  public static final int text_dragon_pay = 2131824212;

  public static final int text_dragon_pay_bdo_account = 2131824213;

  public static final int text_dragon_pay_first_cod_amount_limit = 2131824214;

  public static final int text_dragon_pay_first_cod_amount_limit_hint = 2131824215;

  public static final int text_dragon_pay_first_cod_amount_unit = 2131824216;

  public static final int text_dragon_pay_max_ticket_tips = 2131824217;

  /**
   * The ids follow the spelling of the names, not the number each name spells. "one" is
   * 2131824218, "three" is 2131824219 and "two" is 2131824220, so "two" is one plus two, not one
   * plus one.
   */
  public static final int text_dragon_pay_max_ticket_tips_one = 2131824218;

  public static final int text_dragon_pay_max_ticket_tips_three = 2131824219;

  public static final int text_dragon_pay_max_ticket_tips_two = 2131824220;

  public static final int text_dragon_pay_metro_account = 2131824221;

  public static final int text_dragon_pay_others_account = 2131824222;

  public static final int text_dragon_pay_selet_payment_hint = 2131824223;

  public static final int text_dragon_pay_submit_fill_hint = 2131824224;

  public static final int text_dragon_pay_submit_limit_hint = 2131824225;

  public static final int text_dragon_pay_submit_ticket_limit = 2131824226;

  public static final int text_empty_status_disable = 2131824227;

  public static final int text_empty_status_handed_over = 2131824228;

  public static final int text_empty_status_pickup_no_order = 2131824229;

  public static final int text_grouping_accept_at_all_sp_order_success_tips = 2131824230;

  public static final int text_grouping_accept_at_not_all_sp_order_success_tips = 2131824231;

  public static final int text_grouping_accept_task_success_tips = 2131824232;

  /**
   * Here the name order and the step order agree: step1, step2 and step3 are 2131824233,
   * 2131824234 and 2131824235.
   */
  public static final int text_grouping_batch_move_step1_tips = 2131824233;

  public static final int text_grouping_batch_move_step2_tips = 2131824234;

  public static final int text_grouping_batch_move_step3_tips = 2131824235;

  public static final int text_grouping_batch_move_tips = 2131824236;

  public static final int text_grouping_create_folder_input_illeagal_tips = 2131824237;

  public static final int text_grouping_create_folder_max_limit_tips = 2131824238;

  public static final int text_grouping_create_folder_no_orders_second_tips = 2131824239;

  public static final int text_grouping_create_folder_no_orders_tips = 2131824240;

  public static final int text_grouping_create_folder_success_second_tips = 2131824241;

  public static final int text_grouping_create_folder_success_tips = 2131824242;

  public static final int text_grouping_create_folder_tips = 2131824243;

  public static final int text_grouping_create_no_orders_tips = 2131824244;

  /**
   * The plain, _redirect and _reverse_logistics forms are three separate ids. The caller picks
   * one, and nothing here links the three.
   */
  public static final int text_grouping_detail_page_batch_move_hint = 2131824245;

  public static final int text_grouping_detail_page_batch_move_hint_redirect = 2131824246;

  public static final int text_grouping_detail_page_batch_move_hint_reverse_logistics = 2131824247;

  public static final int text_grouping_detail_page_move_from_list_hint = 2131824248;

  public static final int text_grouping_detail_page_move_from_list_hint_redirect = 2131824249;

  public static final int text_grouping_detail_page_move_from_list_hint_reverse_logistics = 2131824250;

  public static final int text_grouping_detail_page_negative_text = 2131824251;

  public static final int text_grouping_detail_page_positive_text = 2131824252;

  /**
   * The double underscore stands as written. '_' sorts before 'a', so this entry (2131824253)
   * comes before text_grouping_move_at_all_sp_order_success_tips (2131824254).
   */
  public static final int text_grouping_move__sp_order_success_tips = 2131824253;

  public static final int text_grouping_move_at_all_sp_order_success_tips = 2131824254;

  public static final int text_grouping_move_at_not_all_sp_order_success_tips = 2131824255;

  public static final int text_grouping_move_at_orders_bottom_tips = 2131824256;

  public static final int text_grouping_move_from_scan_tips = 2131824257;

  public static final int text_grouping_move_orders_bottom_tips = 2131824258;

  public static final int text_grouping_order_already_scanned_tips = 2131824259;

  public static final int text_grouping_order_exist_tips = 2131824260;

  public static final int text_grouping_scan_at_order_hint = 2131824261;

  public static final int text_grouping_scan_sp_order_hint = 2131824262;

  public static final int text_grouping_show_more_tips = 2131824263;

  public static final int text_grouping_sp_accept_order_success_tips = 2131824264;

  public static final int text_hide_entrance_when_login = 2131824265;

  public static final int text_lm_tour_center_guide = 2131824266;

  public static final int text_lm_tour_center_guide_title = 2131824267;

  public static final int text_lm_tour_guide_msg = 2131824268;

  public static final int text_lm_tour_guide_title = 2131824269;

  public static final int text_locker_tag = 2131824270;

  public static final int text_new_pod_scheduler = 2131824271;

  public static final int text_offline_mode_check_device_time = 2131824272;

  public static final int text_offline_mode_check_network = 2131824273;

  public static final int text_offline_mode_connect_network = 2131824274;

  public static final int text_offline_mode_guide_msg = 2131824275;

  public static final int text_pickup_tour_center_guide_title = 2131824276;

  public static final int text_pickup_tour_guide_msg = 2131824277;

  public static final int text_pickup_tour_guide_title = 2131824278;

  public static final int text_todo_grouping_user_guide_tips = 2131824279;

  public static final int text_update_time = 2131824280;

  /**
   * The entries from here to thu (2131824281 to 2131824284) belong to no prefix group. They sit
   * between the text_ and ticket_ runs only because of name order.
   */
  public static final int thailand = 2131824281;

  public static final int this_month = 2131824282;

  public static final int this_week = 2131824283;

  public static final int thu = 2131824284;

  public static final int ticket_add_reply_success = 2131824285;

  /**
   * The buyer address and name each come in three forms: plain, _redirect and _reverse_logistics.
   * For the address these are 2131824286, 2131824287 and 2131824288, and the name forms continue
   * at 2131824289.
   */
  public static final int ticket_buyer_address = 2131824286;

  public static final int ticket_buyer_address_redirect = 2131824287;

  public static final int ticket_buyer_address_reverse_logistics = 2131824288;

  public static final int ticket_buyer_name = 2131824289;

  public static final int ticket_buyer_name_redirect = 2131824290;

  public static final int ticket_buyer_name_reverse_logistics = 2131824291;

  public static final int ticket_has_cancelled = 2131824292;

  public static final int ticket_id = 2131824293;

  public static final int ticket_info = 2131824294;

  public static final int ticket_issue_type = 2131824295;

  public static final int ticket_order_sn = 2131824296;

  public static final int ticket_reopen_success = 2131824297;

  public static final int ticket_result_assign = 2131824298;

  public static final int ticket_result_assign_desc = 2131824299;

  public static final int ticket_result_driver_reply = 2131824300;

  public static final int ticket_result_driver_reply_message = 2131824301;

  public static final int ticket_result_operator_reopen_desc = 2131824302;

  public static final int ticket_result_operator_reply = 2131824303;

  public static final int ticket_result_operator_reply_message = 2131824304;

  public static final int ticket_result_reassign = 2131824305;

  public static final int ticket_result_reassign_desc = 2131824306;

  public static final int ticket_result_reopen = 2131824307;

  public static final int ticket_result_reopen_desc = 2131824308;

  public static final int ticket_result_resolve = 2131824309;

  public static final int ticket_result_resolve_desc = 2131824310;

  public static final int ticket_result_submit = 2131824311;

  public static final int ticket_result_submit_desc = 2131824312;

  public static final int ticket_result_title_assign = 2131824313;

  public static final int ticket_result_title_reassign = 2131824314;

  public static final int ticket_spx_tn = 2131824315;

  public static final int ticket_status = 2131824316;

  public static final int ticket_status_in_progress = 2131824317;

  public static final int ticket_submit_time = 2131824318;

  public static final int time = 2131824319;

  public static final int tip_freelancer_job_unavailable = 2131824320;

  public static final int tip_on_one_recipient_signature = 2131824321;

  public static final int tip_preferred_time_equal_closing_time = 2131824322;

  public static final int tip_preferred_time_not_equal_closing_time = 2131824323;

  /**
   * This name starts with an upper-case 'A', which sorts before every lower-case letter. That is
   * why it takes 2131824324, ahead of title_activity_login at 2131824325.
   */
  public static final int title_Amortization = 2131824324;

  public static final int title_activity_login = 2131824325;

  public static final int title_activity_test = 2131824326;

  /**
   * The add, add_new and edit entries share the back_account spelling. A search for "bank_account"
   * finds only title_bank_account and title_bank_account_info.
   */
  public static final int title_add_back_account = 2131824327;

  public static final int title_add_new_back_account = 2131824328;

  public static final int title_allow_allocation = 2131824329;

  public static final int title_allowance = 2131824330;

  public static final int title_attention = 2131824331;

  public static final int title_authorization_error = 2131824332;

  public static final int title_bank_account = 2131824333;

  public static final int title_bank_account_info = 2131824334;

  public static final int title_basic_pay = 2131824335;

  public static final int title_basic_pay_adjustment = 2131824336;

  public static final int title_basic_salary = 2131824337;

  public static final int title_change_pin = 2131824338;

  public static final int title_change_scanner = 2131824339;

  public static final int title_change_validation_method = 2131824340;

  public static final int title_change_wallet_pin = 2131824341;

  public static final int title_check_in_entry_exit_time = 2131824342;

  public static final int title_check_in_history = 2131824343;

  public static final int title_check_in_record = 2131824344;

  public static final int title_check_task_info = 2131824345;

  public static final int title_check_to_info = 2131824346;

  public static final int title_clock_in_success = 2131824347;

  public static final int title_clock_out_success = 2131824348;

  public static final int title_cod_ticket = 2131824349;

  public static final int title_cod_ticket_record = 2131824350;

  public static final int title_complete_driver_identification = 2131824351;

  public static final int title_completed = 2131824352;

  public static final int title_confirm_clock_out = 2131824353;

  public static final int title_connect_failed = 2131824354;

  public static final int title_connect_wifi = 2131824355;

  public static final int title_contactless_delivery = 2131824356;

  public static final int title_date = 2131824357;

  public static final int title_delete_video_msg = 2131824358;

  public static final int title_deposit = 2131824359;

  public static final int title_deposit_adjustment = 2131824360;

  public static final int title_deposit_deduction = 2131824361;

  public static final int title_driver_list = 2131824362;

  public static final int title_drop_off_task_info = 2131824363;

  public static final int title_earnings_made_detail = 2131824364;

  public static final int title_earnings_made_record = 2131824365;

  public static final int title_edit_back_account = 2131824366;

  /**
   * msg1 and msg2 follow digit order, at 2131824367 and 2131824368.
   */
  public static final int title_edit_video_msg1 = 2131824367;

  public static final int title_edit_video_msg2 = 2131824368;

  public static final int title_enter_pin_code = 2131824369;

  public static final int title_estimated_service_fee = 2131824370;

  public static final int title_failed = 2131824371;

  public static final int title_failed_print_awb_task = 2131824372;

  public static final int title_forgot_pin = 2131824373;

  public static final int title_freelance_salary = 2131824374;

  public static final int title_freelancer_job_accepted = 2131824375;

  public static final int title_freelancer_job_detail = 2131824376;

  public static final int title_freelancer_job_finished = 2131824377;

  public static final int title_freelancer_job_list = 2131824378;

  public static final int title_freelancer_job_pending = 2131824379;

  public static final int title_handed_over = 2131824380;

  public static final int title_handed_over_task = 2131824381;

  public static final int title_handover_failed = 2131824382;

  public static final int title_heat_map = 2131824383;

  public static final int title_heat_map_description = 2131824384;

  public static final int title_height = 2131824385;

  public static final int title_incentive = 2131824386;

  public static final int title_length = 2131824387;

  public static final int title_locker_delivered = 2131824388;

  public static final int title_locker_delivery_module = 2131824389;

  public static final int title_locker_delivery_update_order = 2131824390;

  public static final int title_locker_finish = 2131824391;

  public static final int title_locker_finish_task_module = 2131824392;

  public static final int title_locker_login_module = 2131824393;

  /**
   * The numbered locker modules are ordered by spelling: four is 2131824394, one is 2131824395,
   * three is 2131824396 and two is 2131824397. Module one is therefore not the lowest id of the
   * four.
   */
  public static final int title_locker_module_four = 2131824394;

  public static final int title_locker_module_one = 2131824395;

  public static final int title_locker_module_three = 2131824396;

  public static final int title_locker_module_two = 2131824397;

  public static final int title_locker_onhold = 2131824398;

  public static final int title_locker_pending = 2131824399;

  public static final int title_locker_retrieval_module = 2131824400;

  public static final int title_locker_retrieved_count = 2131824401;

  public static final int title_locker_scan_onbackpress = 2131824402;

  public static final int title_locker_scan_time = 2131824403;

  public static final int title_locker_update_order_count = 2131824404;

  public static final int title_locker_update_order_head = 2131824405;

  public static final int title_lsp_account = 2131824406;

  /**
   * copy_key and copy_key2 are adjacent ids, 2131824407 and 2131824408. The suffix alone tells
   * them apart.
   */
  public static final int title_lsp_copy_key = 2131824407;

  public static final int title_lsp_copy_key2 = 2131824408;

  public static final int title_lsp_delivery_all_orders = 2131824409;

  public static final int title_lsp_pending_order_dialog = 2131824410;

  public static final int title_lsp_pin_expired = 2131824411;

  public static final int title_lsp_reset_pin = 2131824412;

  public static final int title_lsp_scan_to_onhold = 2131824413;

  public static final int title_month = 2131824414;

  public static final int title_multiple_parcels_confirmation = 2131824415;

  public static final int title_my_balance = 2131824416;

  public static final int title_my_earnings = 2131824417;

  public static final int title_my_job = 2131824418;

  public static final int title_my_service_fee = 2131824419;

  public static final int title_no_clock_info = 2131824420;

  public static final int title_not_clocked = 2131824421;

  public static final int title_not_order = 2131824422;

  public static final int title_notification;

  public static final int title_notification_detail = 2131824424;

  public static final int title_notification_sound = 2131824425;

  public static final int title_offline_mode_guide = 2131824426;

  public static final int title_one_time_bonus = 2131824427;

  public static final int title_ops_rejection = 2131824428;

  public static final int title_order_list = 2131824429;

  public static final int title_order_payable = 2131824430;

  public static final int title_overpaid = 2131824431;

  public static final int title_p2p_done = 2131824432;

  public static final int title_p2p_to_do = 2131824433;

  public static final int title_paid = 2131824434;

  public static final int title_parcel_info = 2131824435;

  public static final int title_penalty = 2131824436;

  public static final int title_penalty_adjustment = 2131824437;

  /**
   * The title_pending_ group shares one prefix but holds separate ids: orders is 2131824439, scan
   * is 2131824440 and task is 2131824441.
   */
  public static final int title_pending = 2131824438;

  public static final int title_pending_orders = 2131824439;

  public static final int title_pending_scan = 2131824440;

  public static final int title_pending_task = 2131824441;

  public static final int title_photo_upload = 2131824442;

  public static final int title_picked_orders = 2131824443;

  public static final int title_picking_up = 2131824444;

  public static final int title_picking_up_completed = 2131824445;

  public static final int title_picking_up_incomplete = 2131824446;

  public static final int title_picking_up_task = 2131824447;

  public static final int title_pickup_disabled = 2131824448;

  public static final int title_pickup_done = 2131824449;

  public static final int title_pickup_done_task = 2131824450;

  public static final int title_pickup_ended = 2131824451;

  public static final int title_pickup_ended_task = 2131824452;

  public static final int title_pickup_fail_reason = 2131824453;

  public static final int title_pickup_failed = 2131824454;

  public static final int title_pickup_no_order = 2131824455;

  public static final int title_pickup_order_handed_over = 2131824456;

  public static final int title_pickup_order_inbounded = 2131824457;

  public static final int title_pickup_order_list = 2131824458;

  public static final int title_pickup_order_on_hold = 2131824459;

  public static final int title_pickup_order_pending = 2131824460;

  public static final int title_pickup_order_pick_up = 2131824461;

  public static final int title_pin_at_map = 2131824462;

  public static final int title_print_awb = 2131824463;

  public static final int title_print_mode = 2131824464;

  public static final int title_proof_of_handover = 2131824465;

  public static final int title_proof_of_pickup = 2131824466;

  public static final int title_proof_of_pickup_failed = 2131824467;

  public static final int title_proof_of_return = 2131824468;

  public static final int title_proof_of_return_on_hold = 2131824469;

  public static final int title_receiving = 2131824470;

  public static final int title_recipient_info = 2131824471;

  public static final int title_reject = 2131824472;

  public static final int title_reject_task = 2131824473;

  public static final int title_reminder = 2131824474;

  public static final int title_required_contactless_delivery = 2131824475;

  public static final int title_return = 2131824476;

  public static final int title_returned_orders = 2131824477;

  public static final int title_returned_result = 2131824478;

  public static final int title_route_loading = 2131824479;

  public static final int title_scan_by_external_device = 2131824480;

  public static final int title_scan_by_phone_camera = 2131824481;

  public static final int title_scan_failed = 2131824482;

  public static final int title_scan_history_list = 2131824483;

  public static final int title_scan_results = 2131824484;

  public static final int title_scanning_setting = 2131824485;

  public static final int title_security_bond = 2131824486;

  public static final int title_select_bank = 2131824487;

  public static final int title_select_bank_account = 2131824488;

  public static final int title_select_multiple_parcels = 2131824489;

  public static final int title_select_order = 2131824490;

  public static final int title_service_fee = 2131824491;

  public static final int title_set_wallet_pin = 2131824492;

  public static final int title_shopee_pay_processing = 2131824493;

  public static final int title_show_lsp_account = 2131824494;

  public static final int title_status = 2131824495;

  public static final int title_submitted_for_verification = 2131824496;

  public static final int title_success = 2131824497;

  public static final int title_take_unbox_video = 2131824498;

  public static final int title_terms_and_agreement = 2131824499;

  public static final int title_ticket_center = 2131824500;

  public static final int title_ticket_record = 2131824501;

  public static final int title_tips = 2131824502;

  public static final int title_to_do = 2131824503;

  public static final int title_to_do_task = 2131824504;

  public static final int title_today_estimate = 2131824505;

  public static final int title_top_up_offline = 2131824506;

  public static final int title_top_up_offline_adjustment = 2131824507;

  public static final int title_total_collection = 2131824508;

  public static final int title_total_picked_up = 2131824509;

  public static final int title_total_print_awb_task = 2131824510;

  public static final int title_transaction = 2131824511;

  public static final int title_transaction_details = 2131824512;

  /**
   * The transfer entries run accpet, approved, assign, cancel, reject, matching the spelling of
   * each name. They occupy 2131824513 to 2131824517.
   */
  public static final int title_transfer_accpet = 2131824513;

  public static final int title_transfer_approved = 2131824514;

  public static final int title_transfer_assign = 2131824515;

  public static final int title_transfer_cancel = 2131824516;

  public static final int title_transfer_reject = 2131824517;

  public static final int title_type = 2131824518;

  public static final int title_unbox_video = 2131824519;

  public static final int title_unbox_video_shooting_time = 2131824520;

  /**
   * This is the highest id in the class, 2131824521. It is 385 above the first entry,
   * tag_collect_address_type_office at 2131824136.
   */
  public static final int title_underpaid = 2131824521;


}
