package com.dalveren.spx.delivery;

/**
 * View resource IDs.
 */
public final class ViewIds {
    /**
     * Each field holds an Android view ID for use with findViewById or as a view tag key. The ones
     * set here just copy the matching R.id entry. The build assigns these numbers, so they can
     * change between builds. Never persist them, send them off the device, or compare them with
     * values saved by an older build.
     */
    public static final int tv_pin_hint;
    public static final int tv_pod_status;
    /**
     * The IDs are not ordered or contiguous. Fields that sit next to each other here, or differ
     * only by a numeric suffix, have unrelated values, so never derive one ID from another by
     * arithmetic.
     */
    public static final int tv_points = R.id.tv_points;
    public static final int tv_points_hint = R.id.tv_points_hint;
    public static final int tv_portrait_desc = R.id.tv_portrait_desc;
    public static final int tv_portrait_desc_red_dot = R.id.tv_portrait_desc_red_dot;
    /**
     * A field with no initializer shares the same name space as the copied ones. Look up a view by
     * its field name, not by where it sits in this list.
     */
    public static final int tv_positive;
    public static final int tv_previous = R.id.tv_previous;
    public static final int tv_print = R.id.tv_print;
    public static final int tv_print_mode = R.id.tv_print_mode;
    public static final int tv_privacy_policy = R.id.tv_privacy_policy;
    public static final int tv_prompt = R.id.tv_prompt;
    public static final int tv_pup_name = R.id.tv_pup_name;
    public static final int tv_qrcode_hint;
    public static final int tv_quick_input = R.id.tv_quick_input;
    public static final int tv_ratio_desc = R.id.tv_ratio_desc;
    public static final int tv_ratio_title = R.id.tv_ratio_title;
    public static final int tv_receive;
    public static final int tv_receive_order_address;
    public static final int tv_receive_order_id;
    public static final int tv_receive_payment_amount;
    public static final int tv_receive_payment_unit;
    public static final int tv_receive_time;
    public static final int tv_receive_title;
    public static final int tv_receiver_address;
    public static final int tv_receiver_id = R.id.tv_receiver_id;
    public static final int tv_receiver_info_label = R.id.tv_receiver_info_label;
    public static final int tv_receiver_name;
    public static final int tv_receiver_phone = R.id.tv_receiver_phone;
    public static final int tv_receiver_remark;
    public static final int tv_receiver_remark_operation;
    public static final int tv_receiver_remark_tag = R.id.tv_receiver_remark_tag;
    public static final int tv_receiver_show_operation;
    public static final int tv_recent_results = R.id.tv_recent_results;
    public static final int tv_receptionist_tag = R.id.tv_receptionist_tag;
    public static final int tv_recipient_name = R.id.tv_recipient_name;
    public static final int tv_recipient_name_desc = R.id.tv_recipient_name_desc;
    public static final int tv_recipient_type = R.id.tv_recipient_type;
    public static final int tv_recipient_type_content = R.id.tv_recipient_type_content;
    public static final int tv_recipient_type_desc = R.id.tv_recipient_type_desc;
    public static final int tv_recipient_type_no_one = R.id.tv_recipient_type_no_one;
    /**
     * The reference is split across two lines before ".tv_recipient_type_required_mark". Java
     * allows whitespace between the tokens, so this is the same single field access as the
     * one-line form.
     */
    public static final int tv_recipient_type_required_mark = R.id
            .tv_recipient_type_required_mark;
    public static final int tv_recommend = R.id.tv_recommend;
    public static final int tv_recommend_address;
    public static final int tv_recommend_address_label = R.id.tv_recommend_address_label;
    public static final int tv_recommend_tips;
    public static final int tv_recorded_video_length;
    public static final int tv_recorded_video_shooting_time;
    public static final int tv_recorded_video_title;
    public static final int tv_red_dot = R.id.tv_red_dot;
    public static final int tv_redeliver = R.id.tv_redeliver;
    public static final int tv_refresh_fail_hint = R.id.tv_refresh_fail_hint;
    public static final int tv_region;
    public static final int tv_regroup;
    public static final int tv_reject = R.id.tv_reject;
    public static final int tv_reject_reason;
    public static final int tv_reject_time;
    public static final int tv_reload = R.id.tv_reload;
    public static final int tv_reload_hint = R.id.tv_reload_hint;
    public static final int tv_remark;
    public static final int tv_remark_count;
    public static final int tv_remark_country_language = R.id.tv_remark_country_language;
    public static final int tv_remark_en = R.id.tv_remark_en;
    public static final int tv_remark_hint = R.id.tv_remark_hint;
    public static final int tv_remark_point;
    public static final int tv_remark_required_mark = R.id.tv_remark_required_mark;
    public static final int tv_remark_tip = R.id.tv_remark_tip;
    public static final int tv_rename;
    public static final int tv_reply_count = R.id.tv_reply_count;
    public static final int tv_request_time;
    public static final int tv_request_time_desc;
    public static final int tv_requested_time;
    public static final int tv_reroute;
    public static final int tv_reroute_hint;
    public static final int tv_reschedule_tag = R.id.tv_reschedule_tag;
    public static final int tv_reschedule_time;
    public static final int tv_reschedule_time_hint;
    public static final int tv_reset;
    public static final int tv_reset_hint = R.id.tv_reset_hint;
    public static final int tv_reshoot = R.id.tv_reshoot;
    public static final int tv_reshoot_video;
    public static final int tv_result_header = R.id.tv_result_header;
    public static final int tv_retrieval_count;
    public static final int tv_retrieval_desc;
    public static final int tv_retrieval_title;
    public static final int tv_retry;
    public static final int tv_return_order;
    public static final int tv_return_order_hint = R.id.tv_return_order_hint;
    public static final int tv_return_proof_hint = R.id.tv_return_proof_hint;
    public static final int tv_return_tag;
    public static final int tv_return_to_hub;
    public static final int tv_right = R.id.tv_right;
    public static final int tv_role = R.id.tv_role;
    public static final int tv_route_action = R.id.tv_route_action;
    public static final int tv_route_generating = R.id.tv_route_generating;
    public static final int tv_router_id;
    public static final int tv_rsf_tag = R.id.tv_rsf_tag;
    public static final int tv_save_image = R.id.tv_save_image;
    public static final int tv_scan;
    public static final int tv_scan_count;
    public static final int tv_scan_desc;
    public static final int tv_scan_desc_with_appbar_stick_top = R.id
            .tv_scan_desc_with_appbar_stick_top;
    public static final int tv_scan_extra_info;
    public static final int tv_scan_hint = R.id.tv_scan_hint;
    public static final int tv_scan_info = R.id.tv_scan_info;
    public static final int tv_scan_result_flag = R.id.tv_scan_result_flag;
    public static final int tv_scan_time;
    public static final int tv_scan_tip;
    public static final int tv_scanned_count;
    public static final int tv_search_key = R.id.tv_search_key;
    public static final int tv_search_next;
    public static final int tv_search_result;
    public static final int tv_second_content;
    public static final int tv_second_title;
    public static final int tv_see_more = R.id.tv_see_more;
    public static final int tv_select = R.id.tv_select;
    public static final int tv_select_all = R.id.tv_select_all;
    public static final int tv_select_number = R.id.tv_select_number;
    public static final int tv_selected_date = R.id.tv_selected_date;
    public static final int tv_seller_address = R.id.tv_seller_address;
    public static final int tv_seller_distance = R.id.tv_seller_distance;
    public static final int tv_seller_info_label = R.id.tv_seller_info_label;
    public static final int tv_seller_name = R.id.tv_seller_name;
    public static final int tv_seller_name_tag = R.id.tv_seller_name_tag;
    public static final int tv_sender = R.id.tv_sender;
    public static final int tv_sender_name_required_mark = R.id.tv_sender_name_required_mark;
    public static final int tv_sender_name_tip = R.id.tv_sender_name_tip;
    public static final int tv_sequence;
    public static final int tv_set_current_hint = R.id.tv_set_current_hint;
    public static final int tv_set_pin = R.id.tv_set_pin;
    public static final int tv_set_scheduled_hint = R.id.tv_set_scheduled_hint;
    public static final int tv_settle_tip = R.id.tv_settle_tip;
    public static final int tv_settlement_method;
    public static final int tv_shift;
    public static final int tv_shift_hint = R.id.tv_shift_hint;
    public static final int tv_shoottime = R.id.tv_shoottime;
    public static final int tv_shop_preferred_pickup_time = R.id.tv_shop_preferred_pickup_time;
    /**
     * This and the next split field point at two distinct IDs that share the
     * "tv_shop_preferred_pickup_time" stem with the field just above. Each one addresses its own
     * view.
     */
    public static final int tv_shop_preferred_pickup_time_desc = R.id
            .tv_shop_preferred_pickup_time_desc;
    public static final int tv_shop_preferred_pickup_time_tip = R.id
            .tv_shop_preferred_pickup_time_tip;
    public static final int tv_shopeepay;
    public static final int tv_show_gms_tip = R.id.tv_show_gms_tip;
    public static final int tv_single_delivery;
    public static final int tv_single_order_id;
    public static final int tv_skip;
    public static final int tv_skip_retrieval;
    public static final int tv_sku_count;
    public static final int tv_sku_name;
    public static final int tv_sla_time;
    public static final int tv_snippet = R.id.tv_snippet;
    public static final int tv_sp_at_prompt;
    public static final int tv_sp_name_with_num = R.id.tv_sp_name_with_num;
    public static final int tv_sp_operating_hours;
    public static final int tv_sp_operating_hours_range = R.id.tv_sp_operating_hours_range;
    public static final int tv_sp_order_prompt;
    public static final int tv_sp_tag;
    public static final int tv_spx_tn = R.id.tv_spx_tn;
    public static final int tv_spx_tn_hint = R.id.tv_spx_tn_hint;
    public static final int tv_ss_scan_order;
    public static final int tv_ss_scan_sequence;
    public static final int tv_start_date = R.id.tv_start_date;
    public static final int tv_station_name;
    public static final int tv_station_name_label = R.id.tv_station_name_label;
    public static final int tv_station_sequence = R.id.tv_station_sequence;
    public static final int tv_status;
    /**
     * tv_status2 is its own ID, not a second slot of tv_status. A view tagged with one is not
     * found through the other.
     */
    public static final int tv_status2 = R.id.tv_status2;
    public static final int tv_status_confirm = R.id.tv_status_confirm;
    public static final int tv_status_header = R.id.tv_status_header;
    public static final int tv_status_hint = R.id.tv_status_hint;
    public static final int tv_status_message = R.id.tv_status_message;
    public static final int tv_status_tag = R.id.tv_status_tag;
    public static final int tv_status_tip;
    public static final int tv_status_title = R.id.tv_status_title;
    public static final int tv_sticky_group_title;
    public static final int tv_stop_name;
    public static final int tv_stop_sequence;
    public static final int tv_sub_title;
    public static final int tv_sub_type = R.id.tv_sub_type;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_submit_for_approval;
    public static final int tv_submit_time = R.id.tv_submit_time;
    /**
     * tv_subtitle1 and tv_subtitle2 are independent IDs. Swapping them swaps which view each
     * caller binds to.
     */
    public static final int tv_subtitle1 = R.id.tv_subtitle1;
    public static final int tv_subtitle2 = R.id.tv_subtitle2;
    public static final int tv_success_order_tip = R.id.tv_success_order_tip;
    public static final int tv_summary = R.id.tv_summary;
    public static final int tv_support_team_label = R.id.tv_support_team_label;
    public static final int tv_switch_to_shopee_pay;
    public static final int tv_tab_item = R.id.tv_tab_item;
    public static final int tv_tab_title = R.id.tv_tab_title;
    public static final int tv_tag;
    public static final int tv_tag_transfer;
    public static final int tv_take_photo_tip = R.id.tv_take_photo_tip;
    public static final int tv_take_video = R.id.tv_take_video;
    public static final int tv_target_group;
    public static final int tv_task_description = R.id.tv_task_description;
    public static final int tv_task_detail = R.id.tv_task_detail;
    public static final int tv_task_id;
    public static final int tv_task_id_tag = R.id.tv_task_id_tag;
    public static final int tv_task_name = R.id.tv_task_name;
    public static final int tv_task_number = R.id.tv_task_number;
    public static final int tv_task_order_id;
    public static final int tv_technical_info = R.id.tv_technical_info;
    public static final int tv_template_title;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_third_content;
    public static final int tv_third_text = R.id.tv_third_text;
    public static final int tv_third_title;
    public static final int tv_ticket_id = R.id.tv_ticket_id;
    public static final int tv_ticket_info = R.id.tv_ticket_info;
    public static final int tv_ticket_progress_date = R.id.tv_ticket_progress_date;
    public static final int tv_ticket_progress_desc = R.id.tv_ticket_progress_desc;
    public static final int tv_ticket_progress_hour = R.id.tv_ticket_progress_hour;
    public static final int tv_ticket_progress_title = R.id.tv_ticket_progress_title;
    public static final int tv_ticket_reply_message = R.id.tv_ticket_reply_message;
    public static final int tv_ticket_result = R.id.tv_ticket_result;
    public static final int tv_tier_describe = R.id.tv_tier_describe;
    public static final int tv_time;
    public static final int tv_time_prefix = R.id.tv_time_prefix;
    public static final int tv_time_selected;
    public static final int tv_tip = R.id.tv_tip;
    public static final int tv_tip_title = R.id.tv_tip_title;
    public static final int tv_tips = R.id.tv_tips;
    public static final int tv_title;
    /**
     * tv_title0 to tv_title3 are separate IDs with no numeric relation. The suffix is part of the
     * name only.
     */
    public static final int tv_title0;
    public static final int tv_title1;
    public static final int tv_title2;
    /**
     * Only tv_title3 of this run is copied from R.id here. The same rule holds for it as for the
     * other three: look it up by name.
     */
    public static final int tv_title3 = R.id.tv_title3;
    public static final int tv_title_cpf = R.id.tv_title_cpf;
    public static final int tv_title_mark = R.id.tv_title_mark;
    public static final int tv_title_recorded_video_shooting_time = R.id
            .tv_title_recorded_video_shooting_time;
    public static final int tv_title_red_dot = R.id.tv_title_red_dot;
    public static final int tv_to_desc = R.id.tv_to_desc;
    public static final int tv_to_destination = R.id.tv_to_destination;
    public static final int tv_to_destination_hint = R.id.tv_to_destination_hint;
    public static final int tv_to_load_hint = R.id.tv_to_load_hint;
    public static final int tv_to_number = R.id.tv_to_number;
    public static final int tv_to_order_count = R.id.tv_to_order_count;
    public static final int tv_to_order_count_hint = R.id.tv_to_order_count_hint;
    public static final int tv_total;
    public static final int tv_total_amount;
    public static final int tv_total_amount_hint = R.id.tv_total_amount_hint;
    public static final int tv_total_amount_tip = R.id.tv_total_amount_tip;
    public static final int tv_total_cod = R.id.tv_total_cod;
    public static final int tv_total_cod_amount = R.id.tv_total_cod_amount;
    public static final int tv_total_cod_amount_hint = R.id.tv_total_cod_amount_hint;
    public static final int tv_total_fee_amount = R.id.tv_total_fee_amount;
    public static final int tv_total_order_count;
    public static final int tv_total_orders;
    public static final int tv_total_orders_desc = R.id.tv_total_orders_desc;
    public static final int tv_total_pending_incentive = R.id.tv_total_pending_incentive;
    public static final int tv_total_pending_incentive_hint = R.id.tv_total_pending_incentive_hint;
    public static final int tv_total_prefix = R.id.tv_total_prefix;
    public static final int tv_total_search_amount;
    public static final int tv_total_ship;
    public static final int tv_total_ship_fee_later = R.id.tv_total_ship_fee_later;
    public static final int tv_total_ship_fee_pay;
    public static final int tv_total_ship_fee_pay_unit;
    public static final int tv_total_ship_orders = R.id.tv_total_ship_orders;
    public static final int tv_total_tasks;
    public static final int tv_tracking_number;
    public static final int tv_tracking_number_title;
    public static final int tv_transaction = R.id.tv_transaction;
    public static final int tv_transaction_hint;
    public static final int tv_transaction_id;
    public static final int tv_transaction_id_content = R.id.tv_transaction_id_content;
    public static final int tv_transaction_id_hint = R.id.tv_transaction_id_hint;
    public static final int tv_transaction_time;
    public static final int tv_transaction_time_content = R.id.tv_transaction_time_content;
    public static final int tv_transaction_time_hint = R.id.tv_transaction_time_hint;
    public static final int tv_transfer = R.id.tv_transfer;
    public static final int tv_transfer_info_desc;
    public static final int tv_transfer_list;
    public static final int tv_transfer_list_size;
    public static final int tv_transfer_order_address;
    public static final int tv_transfer_order_id;
    public static final int tv_transfer_order_num = R.id.tv_transfer_order_num;
    public static final int tv_transfer_order_status;
    public static final int tv_transfer_reason;
    public static final int tv_transfer_reason_desc;
    public static final int tv_transfer_receive_time;
    public static final int tv_transfer_receive_time_desc = R.id.tv_transfer_receive_time_desc;
    public static final int tv_transfer_receiver;
    public static final int tv_transfer_receiver_desc;
    public static final int tv_transfer_request_time = R.id.tv_transfer_request_time;
    public static final int tv_transfer_status;
    public static final int tv_transfer_to_another;
    public static final int tv_transferred_info;
    public static final int tv_transferring_order;
    public static final int tv_trip_earning = R.id.tv_trip_earning;
    public static final int tv_trip_earning_hint = R.id.tv_trip_earning_hint;
    public static final int tv_trip_id = R.id.tv_trip_id;
    public static final int tv_trip_id_hint = R.id.tv_trip_id_hint;
    public static final int tv_try_now = R.id.tv_try_now;
    public static final int tv_type = R.id.tv_type;
    public static final int tv_type_tag;
    public static final int tv_unread_msg = R.id.tv_unread_msg;
    public static final int tv_update = R.id.tv_update;
    public static final int tv_update_info = R.id.tv_update_info;
    public static final int tv_update_later = R.id.tv_update_later;
    public static final int tv_update_now = R.id.tv_update_now;
    public static final int tv_update_time = R.id.tv_update_time;
    public static final int tv_upload_progress = R.id.tv_upload_progress;
    public static final int tv_uploading;
    public static final int tv_urgent = R.id.tv_urgent;
    public static final int tv_urgent_left_time = R.id.tv_urgent_left_time;
    public static final int tv_url = R.id.tv_url;
    public static final int tv_url_link = R.id.tv_url_link;
    public static final int tv_version = R.id.tv_version;
    public static final int tv_version_size = R.id.tv_version_size;
    public static final int tv_view_all;
    public static final int tv_view_detail = R.id.tv_view_detail;
    public static final int tv_vn_mutual_check_tag = R.id.tv_vn_mutual_check_tag;
    public static final int tv_week_day = R.id.tv_week_day;
    public static final int tv_weight_info = R.id.tv_weight_info;
    public static final int tv_weight_label = R.id.tv_weight_label;
    public static final int tv_weight_unit = R.id.tv_weight_unit;
    public static final int tx_select_env_hint = R.id.tx_select_env_hint;
    public static final int txt_buyer_addr;
    public static final int txt_buyer_name;
    public static final int txt_buyer_phone;
    public static final int txt_message = R.id.txt_message;
    public static final int txt_order_id;
    public static final int txt_order_sequence;
    public static final int txt_order_sequence_delivery;
    public static final int txt_pay = R.id.txt_pay;
    public static final int txt_phone = R.id.txt_phone;
    public static final int txt_title = R.id.txt_title;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int unregister = R.id.unregister;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int use_height = R.id.use_height;
    public static final int use_padding_top = R.id.use_padding_top;
    public static final int v_divider;
    /**
     * v_divier is spelled as it is here. It is a different field from v_divider above, and
     * renaming either one breaks every reference to it.
     */
    public static final int v_divier;
    public static final int v_indicator = R.id.v_indicator;
    public static final int v_line1 = R.id.v_line1;
    public static final int v_stop_divider;
    public static final int vertical = R.id.vertical;
    public static final int vertical_divider;
    public static final int vertical_guideline;
    public static final int vertical_line;
    public static final int vertical_style = R.id.vertical_style;
    public static final int video = R.id.video;
    /**
     * This copies the R.id entry that a library's layout uses for its decoder surface. A view is
     * found by it only when that layout is part of the inflated hierarchy. Otherwise findViewById
     * returns null.
     */
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int video_divider = R.id.video_divider;
    public static final int viewFilterMask = R.id.viewFilterMask;
    public static final int view_bg;
    public static final int view_bottom_bg = R.id.view_bottom_bg;
    public static final int view_bubble = R.id.view_bubble;
    /**
     * view_buyer_dot and view_buyer_dot2 are two distinct IDs. The same goes for view_seller_dot
     * and view_seller_dot2 below.
     */
    public static final int view_buyer_dot = R.id.view_buyer_dot;
    public static final int view_buyer_dot2 = R.id.view_buyer_dot2;
    public static final int view_compare;
    public static final int view_divider = R.id.view_divider;
    public static final int view_divider_one;
    public static final int view_divider_two = R.id.view_divider_two;
    public static final int view_dot;
    public static final int view_dot_bg;
    public static final int view_finder = R.id.view_finder;
    public static final int view_header_bg = R.id.view_header_bg;
    public static final int view_index_dot = R.id.view_index_dot;
    public static final int view_input_mask = R.id.view_input_mask;
    public static final int view_list_header_bg = R.id.view_list_header_bg;
    public static final int view_mask;
    public static final int view_middle;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_order_bg = R.id.view_order_bg;
    public static final int view_pager;
    public static final int view_prefix_divider = R.id.view_prefix_divider;
    public static final int view_progress = R.id.view_progress;
    public static final int view_red_dot = R.id.view_red_dot;
    public static final int view_seller_dot = R.id.view_seller_dot;
    public static final int view_seller_dot2 = R.id.view_seller_dot2;
    public static final int view_shadow = R.id.view_shadow;
    public static final int view_sign = R.id.view_sign;
    /**
     * view_small_arrow1 to view_small_arrow4 are four independent IDs. Do not loop over them by
     * adding to the first value.
     */
    public static final int view_small_arrow1 = R.id.view_small_arrow1;
    public static final int view_small_arrow2 = R.id.view_small_arrow2;
    public static final int view_small_arrow3 = R.id.view_small_arrow3;
    public static final int view_small_arrow4 = R.id.view_small_arrow4;
    public static final int view_status_bg = R.id.view_status_bg;
    public static final int view_stub_account_group_page;
    public static final int view_stub_cod_tip;
    public static final int view_stub_common_dbn;
    public static final int view_stub_common_dbv;
    public static final int view_stub_dbn;
    public static final int view_stub_dbv;
    public static final int view_stub_function_button;
    public static final int view_stub_grouping_page;
    /**
     * These view_stub IDs name ViewStub placeholders. Once a stub is inflated, findViewById with
     * the stub's ID no longer finds the stub, so keep whatever reference the inflate call
     * returned.
     */
    public static final int view_stub_guide_accept_order = R.id.view_stub_guide_accept_order;
    public static final int view_stub_guide_best_route = R.id.view_stub_guide_best_route;
    public static final int view_stub_guide_route_sequence = R.id.view_stub_guide_route_sequence;
    /**
     * The reference wraps after "R.id". It is still one ordinary field access.
     */
    public static final int view_stub_p2p_stub_guide_heat_map_map = R.id
            .view_stub_p2p_stub_guide_heat_map_map;
    /**
     * This one wraps after "R", between "R" and ".id". Java treats it the same as the unwrapped
     * form.
     */
    public static final int view_stub_p2p_stub_guide_heat_map_order_density = R
            .id.view_stub_p2p_stub_guide_heat_map_order_density;
    public static final int view_stub_smart_sequence_page;
    public static final int view_stub_time_selector;
    public static final int view_tab_background;
    public static final int view_title_divider = R.id.view_title_divider;
    public static final int view_top_bg = R.id.view_top_bg;
    public static final int view_transparent;
    /**
     * These three copy the AndroidX IDs used as View tag keys for the view tree's lifecycle,
     * saved-state and view-model owners. They key tags on views rather than name layout views.
     * Writing a tag under one of them replaces the owner the library stored there.
     */
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int visible = R.id.visible;
    /**
     * This copies the ID the AndroidX fragment library uses as a view tag key. Like the owner keys
     * above, it is not meant to name a layout view.
     */
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int vp_cards;
    public static final int vp_express = R.id.vp_express;
    public static final int vp_month = R.id.vp_month;
    public static final int vp_week = R.id.vp_week;
    public static final int vs_smart_sequence_scan;
    /**
     * webView and webview differ only in letter case. Java treats them as two separate fields,
     * each copying its own R.id entry. A view declared under one is not found through the other.
     */
    public static final int webView = R.id.webView;
    public static final int webview = R.id.webview;
    public static final int wednesday = R.id.wednesday;
    public static final int when_playing = R.id.when_playing;
    public static final int wide = R.id.wide;
    public static final int window = R.id.window;
    public static final int withText = R.id.withText;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_reverse = R.id.wrap_reverse;
    /**
     * Each date and time wheel has its own ID, from year down to second. Binding code must pair
     * each wheel with its matching field, because the values give no order.
     */
    public static final int wv_day = R.id.wv_day;
    public static final int wv_hour = R.id.wv_hour;
    public static final int wv_min = R.id.wv_min;
    public static final int wv_month = R.id.wv_month;
    public static final int wv_second = R.id.wv_second;
    public static final int wv_year = R.id.wv_year;
    public static final int zero_corner_chip = R.id.zero_corner_chip;
    public static final int zoom = R.id.zoom;
    /**
     * zxingview has no initializer here. As with the other fields like it, callers refer to it
     * only by this name.
     */
    public static final int zxingview;
}
