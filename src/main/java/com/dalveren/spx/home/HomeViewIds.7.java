package com.dalveren.spx.home;

// View identifier constants, assigned in the static initializer.
public final class HomeViewIds {

    /**
     * These fields are final but are not given a value where they are declared, so they are not
     * compile-time constants. They cannot be used as case labels in a switch, and other classes
     * read their values when the code runs instead of copying them in when it is compiled. Each
     * field declared here must be assigned exactly once in the static block below, or the class
     * will not compile.
     */
    public static final int app_bar_layout;

    /**
     * This is a different identifier from app_bar_layout above. The values are 2131361903 and
     * 2131361901, so they differ by 2. Looking up a view with one name does not find a view tagged
     * with the other.
     */
    public static final int appbar_layout;

    public static final int arrow_right;

    public static final int back;

    public static final int barrier_mark;

    public static final int bg_date_filter;

    public static final int bg_driver_function;

    public static final int bg_drop_down;

    public static final int bg_filter;

    public static final int bg_function_filter;

    public static final int bg_incentive_period;

    public static final int bg_incentive_point;

    public static final int bg_mark_chart;

    public static final int bg_month;

    public static final int bg_pure;

    public static final int bg_sequence_filter;

    public static final int bg_status_filter;

    public static final int bonus_target_list;

    public static final int bottom_line;

    public static final int btn_area;

    /**
     * btn_cancel (2131361992) and btn_confirm (2131361996) are 4 apart, while arrow_right and back
     * are 9 apart. The gaps between neighbouring ids are uneven, so no id can be worked out from
     * another by adding an offset. Always refer to each one by its field name.
     */
    public static final int btn_cancel;

    public static final int btn_confirm;

    public static final int btn_container;

    public static final int btn_delivered;

    public static final int btn_download;

    public static final int btn_on_rewrite;

    public static final int btn_reject;

    public static final int btn_sign;

    public static final int btn_submit;

    public static final int btn_tip;

    public static final int calendar_view;

    public static final int card_overview;

    public static final int card_stat;

    public static final int card_view_post_drive;

    public static final int card_view_pre_drive;

    public static final int cb_amount;

    public static final int cb_arrow;

    public static final int cb_content;

    public static final int cb_date_filter;

    public static final int cb_filter;

    public static final int cb_function_filter;

    public static final int cb_health_cough;

    public static final int cb_health_fever;

    public static final int cb_health_none;

    public static final int cb_incentive_function;

    public static final int cb_incentive_period;

    public static final int cb_sequence_filter;

    public static final int cb_station;

    public static final int cb_status_filter;

    public static final int cb_toggle_bottom_sheet;

    public static final int chv_points;

    public static final int civ_clock_in;

    public static final int civ_clock_out;

    public static final int civ_end;

    public static final int civ_start;

    /**
     * clAuto and the other camelCase names sit next to snake_case names with their own separate
     * values. A lookup must use the exact field name.
     */
    public static final int clAuto;

    public static final int clPostDriveReport;

    public static final int clPreDriveReport;

    public static final int cl_bank_info;

    public static final int cl_bottom_sheet;

    public static final int cl_buyer_info;

    public static final int cl_container;

    public static final int cl_content;

    public static final int cl_count;

    public static final int cl_deadline;

    public static final int cl_drop_down;

    public static final int cl_forgot_contact;

    public static final int cl_health_status_report;

    public static final int cl_health_status_result;

    public static final int cl_issue_ticket;

    public static final int cl_item_container;

    public static final int cl_key_metric;

    public static final int cl_no_station_warning;

    public static final int cl_order_info;

    public static final int cl_original_delivery_info;

    public static final int cl_parcel_received;

    public static final int cl_photo;

    public static final int cl_receiver_signature;

    public static final int cl_recent_search;

    public static final int cl_recipient_name;

    public static final int cl_recipient_type;

    public static final int cl_reject_reason;

    public static final int cl_scroll_container;

    public static final int cl_select_type;

    public static final int cl_sign_container;

    public static final int cl_status;

    public static final int cl_test_status_report;

    public static final int cl_test_status_result;

    public static final int cl_user_guide;

    public static final int cl_vaccination_status_report;

    public static final int cl_vaccination_status_result;

    public static final int clock_in_btn;

    public static final int clock_in_text;

    public static final int clock_in_time;

    public static final int common_title;

    public static final int compound_button;

    public static final int container;

    public static final int containerGradeInfo;

    public static final int container_barcode;

    public static final int container_cod_info;

    public static final int container_header;

    public static final int container_metrics;

    public static final int container_month;

    public static final int container_other_metric;

    public static final int container_photo;

    public static final int container_pre_metric;

    public static final int content;

    public static final int content_container;

    public static final int content_header_container;

    public static final int contract_signing_banner;

    public static final int coordinator_layout;

    public static final int count_arrow;

    public static final int csl_share;

    public static final int cstl_sign_container;

    public static final int custom_progress_bar;

    public static final int custom_reason_num_edit_text;

    public static final int cv_code;

    public static final int cv_faq_categories;

    public static final int cv_get_support;

    public static final int cv_health_status;

    public static final int cv_notice;

    public static final int cv_test_status;

    public static final int cv_user_guide;

    public static final int cv_vaccination_status;

    public static final int dash_divider;

    public static final int date_divider;

    public static final int date_picker;

    public static final int date_picker_container;

    public static final int delivered_orders;

    public static final int delivery_assigned_orders;

    public static final int delivery_cl_orders;

    public static final int delivery_cl_rate;

    public static final int delivery_on_hold_orders;

    /**
     * This identifier is separate from delivery_on_hold_orders above. The values are 2131362515
     * and 2131362514, so the two names are not interchangeable.
     */
    public static final int delivery_onhold_orders;

    public static final int delivery_success_rate;

    public static final int delivery_vertical_guideline;

    /**
     * The trailing 2 makes this a separate identifier from delivery_vertical_guideline, one apart
     * (2131362519 against 2131362518). It is not an index into a series.
     */
    public static final int delivery_vertical_guideline2;

    public static final int divider;

    /**
     * divider1 and divider2 are separate identifiers from divider. They have their own values,
     * 2131362547 and 2131362548, and neither is derived from divider's value.
     */
    public static final int divider1;

    public static final int divider2;

    public static final int divider_bank_info;

    public static final int divider_button;

    public static final int divider_drop_down;

    public static final int divider_error;

    public static final int divider_forgot;

    public static final int divider_incentive_point;

    public static final int divider_issue_ticket;

    public static final int divider_one;

    static {
        // The JVM runs this block once, when the class is initialized. A read of any field from
        // another class triggers that initialization first, so callers never see the default value
        // 0. Inside this block, reading a field by its simple name before its assignment line is a
        // compile error, so the order of the lines only matters if one value is ever built from
        // another. Every value is positive and non-zero, so an int left at its default 0 never
        // matches any of these ids.
        app_bar_layout = 2131361901;
        // The values rise strictly from line to line, in the same order as the names. If a value
        // is not larger than the one before it, that shows either a duplicate or a line out of
        // place. A duplicate would make two names refer to the same view.
        appbar_layout = 2131361903;
        arrow_right = 2131361906;
        back = 2131361915;
        barrier_mark = 2131361922;
        bg_date_filter = 2131361940;
        bg_driver_function = 2131361941;
        bg_drop_down = 2131361942;
        bg_filter = 2131361944;
        bg_function_filter = 2131361945;
        bg_incentive_period = 2131361948;
        bg_incentive_point = 2131361949;
        bg_mark_chart = 2131361953;
        bg_month = 2131361954;
        bg_pure = 2131361960;
        bg_sequence_filter = 2131361964;
        bg_status_filter = 2131361967;
        bonus_target_list = 2131361974;
        bottom_line = 2131361980;
        btn_area = 2131361991;
        btn_cancel = 2131361992;
        btn_confirm = 2131361996;
        btn_container = 2131361997;
        btn_delivered = 2131362000;
        btn_download = 2131362002;
        btn_on_rewrite = 2131362015;
        btn_reject = 2131362019;
        btn_sign = 2131362026;
        btn_submit = 2131362029;
        btn_tip = 2131362031;
        calendar_view = 2131362038;
        card_overview = 2131362052;
        card_stat = 2131362053;
        card_view_post_drive = 2131362055;
        card_view_pre_drive = 2131362056;
        cb_amount = 2131362065;
        cb_arrow = 2131362066;
        cb_content = 2131362069;
        cb_date_filter = 2131362071;
        cb_filter = 2131362074;
        cb_function_filter = 2131362077;
        cb_health_cough = 2131362079;
        cb_health_fever = 2131362080;
        cb_health_none = 2131362081;
        cb_incentive_function = 2131362082;
        cb_incentive_period = 2131362083;
        cb_sequence_filter = 2131362100;
        cb_station = 2131362103;
        cb_status_filter = 2131362105;
        cb_toggle_bottom_sheet = 2131362111;
        chv_points = 2131362139;
        civ_clock_in = 2131362141;
        civ_clock_out = 2131362142;
        civ_end = 2131362143;
        civ_start = 2131362145;
        clAuto = 2131362149;
        clPostDriveReport = 2131362154;
        clPreDriveReport = 2131362155;
        cl_bank_info = 2131362166;
        cl_bottom_sheet = 2131362168;
        cl_buyer_info = 2131362171;
        cl_container = 2131362181;
        cl_content = 2131362182;
        cl_count = 2131362185;
        cl_deadline = 2131362186;
        cl_drop_down = 2131362192;
        cl_forgot_contact = 2131362196;
        cl_health_status_report = 2131362204;
        cl_health_status_result = 2131362205;
        cl_issue_ticket = 2131362210;
        cl_item_container = 2131362212;
        cl_key_metric = 2131362213;
        cl_no_station_warning = 2131362225;
        cl_order_info = 2131362232;
        cl_original_delivery_info = 2131362234;
        cl_parcel_received = 2131362235;
        cl_photo = 2131362239;
        cl_receiver_signature = 2131362245;
        cl_recent_search = 2131362246;
        cl_recipient_name = 2131362248;
        cl_recipient_type = 2131362250;
        cl_reject_reason = 2131362252;
        cl_scroll_container = 2131362264;
        cl_select_type = 2131362269;
        cl_sign_container = 2131362273;
        cl_status = 2131362283;
        cl_test_status_report = 2131362285;
        cl_test_status_result = 2131362286;
        cl_user_guide = 2131362308;
        cl_vaccination_status_report = 2131362309;
        cl_vaccination_status_result = 2131362310;
        clock_in_btn = 2131362319;
        clock_in_text = 2131362320;
        clock_in_time = 2131362321;
        common_title = 2131362341;
        compound_button = 2131362344;
        container = 2131362350;
        containerGradeInfo = 2131362356;
        container_barcode = 2131362372;
        container_cod_info = 2131362373;
        container_header = 2131362384;
        container_metrics = 2131362394;
        container_month = 2131362395;
        container_other_metric = 2131362402;
        container_photo = 2131362407;
        container_pre_metric = 2131362412;
        content = 2131362437;
        content_container = 2131362439;
        content_header_container = 2131362440;
        contract_signing_banner = 2131362442;
        coordinator_layout = 2131362444;
        count_arrow = 2131362448;
        csl_share = 2131362461;
        cstl_sign_container = 2131362463;
        custom_progress_bar = 2131362472;
        custom_reason_num_edit_text = 2131362473;
        cv_code = 2131362476;
        cv_faq_categories = 2131362477;
        cv_get_support = 2131362478;
        cv_health_status = 2131362479;
        cv_notice = 2131362480;
        cv_test_status = 2131362481;
        cv_user_guide = 2131362483;
        cv_vaccination_status = 2131362484;
        dash_divider = 2131362486;
        date_divider = 2131362492;
        date_picker = 2131362494;
        date_picker_container = 2131362496;
        delivered_orders = 2131362507;
        delivery_assigned_orders = 2131362508;
        delivery_cl_orders = 2131362509;
        delivery_cl_rate = 2131362510;
        // This value, 2131362514, is next to delivery_onhold_orders at 2131362515. The two names
        // look alike but are distinct identifiers.
        delivery_on_hold_orders = 2131362514;
        delivery_onhold_orders = 2131362515;
        delivery_success_rate = 2131362517;
        delivery_vertical_guideline = 2131362518;
        delivery_vertical_guideline2 = 2131362519;
        divider = 2131362545;
        divider1 = 2131362547;
        divider2 = 2131362548;
        divider_bank_info = 2131362563;
        divider_button = 2131362565;
        divider_drop_down = 2131362572;
        divider_error = 2131362573;
        divider_forgot = 2131362575;
        divider_incentive_point = 2131362577;
        divider_issue_ticket = 2131362581;
        divider_one = 2131362586;
        divider_question = 2131362591;
        divider_title_reason = 2131362602;
        divider_under_account_number = 2131362606;
        divider_under_bank_name = 2131362607;
        divider_under_confirm = 2131362608;
        divider_under_edit_bank_info = 2131362609;
        divider_under_name = 2131362610;
        divider_under_photo = 2131362611;
        divider_under_report_history = 2131362612;
        divider_user_guide = 2131362614;
        divider_vertical = 2131362615;
        document_type_container = 2131362621;
        drive_report_form_limited_input_view = 2131362636;
        driver_function_filter_container = 2131362637;
        driver_info_container = 2131362638;
        driver_info_view = 2131362639;
        driver_profile_text_input_view_account_name = 2131362640;
        driver_profile_text_input_view_account_number = 2131362641;
        driver_profile_text_input_view_bank_name = 2131362642;
        dropdown_date_picker_container = 2131362643;
        dropdown_function_filter_container = 2131362644;
        dropdown_sequence_filter_container = 2131362646;
        dropdown_status_filter_container = 2131362647;
        dropdown_week_picker_container = 2131362648;
        easy_tab = 2131362652;
        empty_data_view = 2131362662;
        estimated_incentive = 2131362675;
        etDocumentNumber = 2131362678;
        et_content = 2131362689;
        et_input = 2131362697;
        et_name = 2131362704;
        et_reject_reason = 2131362717;
        et_search_input = 2131362721;
        expand_icon = 2131362782;
        filter_btn_container = 2131362802;
        filter_divider = 2131362803;
        filter_order_type_tier = 2131362804;
        filter_seller_tier = 2131362805;
        filter_ward = 2131362806;
        filter_weight_range = 2131362807;
        first_guideline = 2131362812;
        first_horizontal_divider = 2131362813;
        fl_check_in_slots = 2131362825;
        grid_view = 2131362870;
        groups = 2131362885;
        guideline = 2131362897;
        header = 2131362902;
        header_end = 2131362906;
        header_title = 2131362907;
        header_unit = 2131362908;
        header_value = 2131362909;
        horizontal_divider = 2131362919;
        ic_invalid_pin = 2131362937;
        icon_background = 2131362942;
        image_area_picker_layout = 2131362950;
        image_picker_layout = 2131362952;
        inner_guideline = 2131362961;
        input_view_amount = 2131362963;
        input_view_remark = 2131362964;
        ivAutoHint = 2131362979;
        iv_add = 2131363013;
        iv_answer = 2131363020;
        iv_arrow = 2131363021;
        iv_arrow_report_history = 2131363022;
        iv_back = 2131363025;
        iv_barcode = 2131363032;
        iv_cancel = 2131363039;
        iv_check_mark = 2131363042;
        iv_check_order_list = 2131363043;
        iv_clear = 2131363045;
        iv_clear_input = 2131363046;
        iv_close = 2131363049;
        iv_close_warning = 2131363053;
        iv_contract_sign_logo = 2131363060;
        iv_count_icon = 2131363064;
        iv_delete = 2131363066;
        iv_driver_image = 2131363082;
        iv_edit = 2131363084;
        iv_empty = 2131363085;
        iv_file_icon = 2131363097;
        iv_health_status = 2131363114;
        iv_history = 2131363115;
        iv_icon = 2131363116;
        iv_image = 2131363124;
        iv_incentive = 2131363127;
        iv_issue_ticket = 2131363132;
        iv_left_arrow = 2131363134;
        iv_logo = 2131363138;
        iv_lsp_web_close = 2131363139;
        iv_msg = 2131363149;
        iv_navigate = 2131363152;
        iv_overview_hint = 2131363172;
        iv_performance = 2131363176;
        iv_performance_tag = 2131363177;
        iv_personal_image = 2131363178;
        iv_personal_status = 2131363179;
        iv_phone = 2131363180;
        iv_qrcode = 2131363196;
        iv_question = 2131363199;
        iv_rating_tip = 2131363202;
        iv_reject_report_tip = 2131363212;
        iv_report_type = 2131363213;
        iv_report_type_post = 2131363214;
        iv_report_type_pre = 2131363215;
        iv_right_arrow = 2131363219;
        iv_right_icon = 2131363220;
        iv_signature = 2131363246;
        iv_status = 2131363254;
        iv_tag = 2131363259;
        iv_test_status = 2131363263;
        iv_time_label = 2131363274;
        iv_tip = 2131363275;
        iv_tool_tips = 2131363282;
        iv_user_guide = 2131363296;
        iv_vaccination_status = 2131363297;
        label_container = 2131363306;
        label_selected = 2131363307;
        last_record = 2131363312;
        layout_header = 2131363339;
        layout_slots = 2131363355;
        ll_add = 2131363386;
        ll_amount = 2131363390;
        ll_btn_group = 2131363396;
        ll_cod_info = 2131363404;
        ll_contract_view = 2131363409;
        ll_delivery_group = 2131363414;
        ll_download_container = 2131363416;
        ll_file_container = 2131363423;
        ll_image_picker = 2131363435;
        ll_invalid_pin = 2131363438;
        ll_metric = 2131363448;
        ll_mixed_rate = 2131363449;
        ll_no_data = 2131363452;
        ll_other_metric_no_data = 2131363462;
        ll_pickup_group = 2131363470;
        ll_pre_metric_no_data = 2131363476;
        ll_qrcode = 2131363477;
        ll_reject_container = 2131363485;
        ll_right = 2131363488;
        ll_title = 2131363510;
        lv_daily_details_list = 2131363538;
        lv_uat_apk_list = 2131363539;
        main_layout = 2131363542;
        map = 2131363543;
        margin_space = 2131363546;
        mixed_success_rate = 2131363579;
        multi_func_title = 2131363622;
        nel_confirm_password = 2131363636;
        nel_new_password = 2131363638;
        nel_origin_password = 2131363639;
        nested_scroll_view = 2131363644;
        order_list = 2131363674;
        order_list_header = 2131363675;
        order_stat = 2131363676;
        order_stat_container = 2131363677;
        order_statistic_title = 2131363678;
        page_title = 2131363684;
        pb_loading_lsp_qrcode = 2131363693;
        pdf_view = 2131363699;
        period_filter_container = 2131363704;
        pickup_assigned_orders = 2131363705;
        pickup_cl_orders = 2131363707;
        pickup_cl_rate = 2131363708;
        // pickup_on_hold_orders (2131363709) and pickup_onhold_orders (2131363710) are distinct
        // identifiers, just like the delivery pair.
        pickup_on_hold_orders = 2131363709;
        pickup_onhold_orders = 2131363710;
        pickup_success_rate = 2131363711;
        pickup_vertical_guideline = 2131363712;
        // pickup_vertical_guideline2 is one above pickup_vertical_guideline. It is still its own
        // identifier, not an offset to be computed.
        pickup_vertical_guideline2 = 2131363713;
        pickuped_orders = 2131363714;
        popup_bubble = 2131363720;
        progress_bar = 2131363728;
        radio_google = 2131363736;
        radio_group = 2131363737;
        radio_waze = 2131363739;
        rating_container = 2131363741;
        rating_view = 2131363742;
        rbAuto = 2131363744;
        rb_data_type_wlan = 2131363748;
        rb_data_type_wlan_and_cellular = 2131363749;
        rb_incentive = 2131363757;
        rb_no = 2131363758;
        rb_notify_sound1 = 2131363760;
        rb_notify_sound2 = 2131363761;
        rb_notify_sound3 = 2131363762;
        rb_point = 2131363763;
        rb_scanner_external_device = 2131363767;
        rb_scanner_phone_camera = 2131363768;
        rb_set_pin = 2131363781;
        rb_set_skip_pin = 2131363784;
        rb_test_negative = 2131363791;
        rb_test_positive = 2131363792;
        rb_validation_batch = 2131363794;
        rb_validation_real_time = 2131363795;
        rb_yes = 2131363796;
        record_info = 2131363799;
        // recyclerView (2131363802) and recycler_view (2131363803) are different identifiers. Code
        // that looks up one does not find a view tagged with the other.
        recyclerView = 2131363802;
        recycler_view = 2131363803;
        red_dot_issue_ticket = 2131363806;
        red_dot_user_guide = 2131363807;
        rg_incentive_point = 2131363821;
        rg_parcel_received = 2131363822;
        rg_select_data_type = 2131363824;
        rg_select_notify_sound = 2131363829;
        rg_select_pin_choice = 2131363830;
        rg_select_scanner = 2131363834;
        rg_select_validation_method = 2131363835;
        rg_test_status = 2131363837;
        rl_download_view = 2131363866;
        rl_empty_layout = 2131363868;
        rl_title = 2131363910;
        root = 2131363919;
        rvDocumentType = 2131363930;
        rvOrderInfoList = 2131363936;
        rv_category = 2131363948;
        rv_check_in_history = 2131363949;
        rv_content = 2131363950;
        rv_daily_details_list = 2131363951;
        rv_driver_function = 2131363954;
        rv_driver_profile = 2131363955;
        rv_faq = 2131363956;
        rv_functions = 2131363959;
        rv_metric = 2131363967;
        rv_options = 2131363968;
        rv_other_metric = 2131363970;
        rv_period = 2131363971;
        rv_pre_metric = 2131363972;
        rv_proof = 2131363974;
        rv_proof_detail = 2131363975;
        rv_recent_search = 2131363978;
        rv_report_history = 2131363982;
        rv_search_result = 2131363986;
        rv_selected_or_searched_result = 2131363988;
        rv_slots = 2131363989;
        rv_suggestion_hub = 2131363993;
        rv_weekdays = 2131364000;
        // scrollView (2131364015) and scroll_view (2131364018) are different identifiers, 3 apart,
        // and cannot be swapped for each other.
        scrollView = 2131364015;
        scroll_view = 2131364018;
        second_guideline = 2131364038;
        second_horizontal_divider = 2131364039;
        seller_tier_container = 2131364052;
        sign_view = 2131364062;
        single_func_title = 2131364067;
        space = 2131364083;
        spaceGroupOne = 2131364085;
        spaceGroupTwo = 2131364086;
        space_below_divider = 2131364090;
        spacer = 2131364108;
        spacer_bottom = 2131364109;
        split_line = 2131364114;
        subtitle = 2131364153;
        suffix = 2131364154;
        sv_content = 2131364161;
        swipe_refresh_layout = 2131364164;
        switch_item = 2131364172;
        tab = 2131364180;
        tab_title = 2131364185;
        tabs = 2131364186;
        target_name = 2131364210;
        target_progress_indicator = 2131364211;
        test_image_picker = 2131364218;
        thick_divider = 2131364244;
        third_guideline = 2131364246;
        third_horizontal_divider = 2131364247;
        title = 2131364255;
        tvAttributeName = 2131364294;
        tvAuto = 2131364295;
        tvDocumentNumber = 2131364313;
        tvDocumentNumberError = 2131364314;
        tvDocumentNumberMark = 2131364315;
        tvDocumentType = 2131364316;
        tvDocumentTypeMark = 2131364317;
        tvSingleIncentiveMode = 2131364386;
        tv_account_name = 2131364414;
        tv_account_name_mark = 2131364415;
        tv_account_name_title = 2131364416;
        tv_account_number = 2131364417;
        tv_account_number_mark = 2131364418;
        tv_account_number_title = 2131364419;
        tv_add = 2131364425;
        tv_address = 2131364429;
        tv_allowance_mark = 2131364438;
        tv_amount = 2131364442;
        tv_amount_tip = 2131364444;
        tv_amount_title = 2131364445;
        tv_amount_unit = 2131364446;
        tv_answer = 2131364449;
        tv_approval_status_remark = 2131364455;
        tv_assignment_task = 2131364470;
        tv_assignment_task_title = 2131364471;
        tv_auto_accept_pn = 2131364481;
        tv_bank_info_title = 2131364495;
        tv_bank_name = 2131364496;
        tv_bank_name_mark = 2131364498;
        tv_bank_name_title = 2131364499;
        tv_bonus_mark = 2131364513;
        tv_buyer_address = 2131364520;
        tv_buyer_info = 2131364522;
        tv_buyer_name = 2131364524;
        tv_buyer_phone = 2131364526;
        tv_cancel = 2131364532;
        tv_check_in_time = 2131364546;
        tv_check_in_type = 2131364548;
        tv_clock_in = 2131364558;
        tv_clock_out = 2131364559;
        tv_close = 2131364560;
        tv_cod_amount = 2131364567;
        tv_cod_orders = 2131364575;
        tv_condition_tip = 2131364599;
        tv_condition_value = 2131364600;
        tv_confirm = 2131364601;
        tv_contact_number = 2131364611;
        tv_contact_number_title = 2131364612;
        tv_contact_us = 2131364614;
        tv_content = 2131364616;
        tv_contract_status_tag = 2131364636;
        tv_contract_tips = 2131364637;
        tv_contract_title = 2131364638;
        tv_cool_down_time = 2131364639;
        tv_count = 2131364640;
        tv_count_hint = 2131364641;
        tv_count_remaining = 2131364643;
        tv_created_time = 2131364655;
        tv_created_time_title = 2131364656;
        tv_current_date = 2131364659;
        tv_current_time = 2131364662;
        tv_dash = 2131364671;
        tv_data = 2131364672;
        tv_date = 2131364675;
        tv_date_selected = 2131364677;
        tv_date_selector = 2131364678;
        tv_day_number = 2131364681;
        tv_deadline = 2131364682;
        tv_deadline_title = 2131364683;
        tv_delivered_time = 2131364697;
        tv_delivered_time_title = 2131364698;
        tv_delivery = 2131364699;
        tv_delivery_proof_hint = 2131364707;
        tv_desc = 2131364713;
        tv_disclaimer = 2131364722;
        tv_dot_count = 2131364738;
        tv_download_process = 2131364741;
        tv_driver_function = 2131364745;
        tv_driver_id = 2131364746;
        tv_driver_name = 2131364749;
        tv_driver_tag = 2131364751;
        tv_dummy = 2131364757;
        tv_edit = 2131364761;
        tv_edit_bank_info = 2131364763;
        tv_empty = 2131364771;
        tv_empty_check_in_history = 2131364772;
        tv_empty_view = 2131364775;
        tv_error = 2131364781;
        tv_error_msg = 2131364783;
        tv_error_refresh = 2131364784;
        tv_faq_categories = 2131364803;
        tv_file_name = 2131364811;
        tv_file_size = 2131364812;
        tv_forgot_pwd = 2131364831;
        tv_geo_range = 2131364841;
        tv_get_support = 2131364843;
        tv_guide = 2131364857;
        tv_guide_content = 2131364858;
        tv_header_title = 2131364880;
        tv_health_confirm = 2131364881;
        tv_health_cough = 2131364882;
        tv_health_fever = 2131364883;
        tv_health_status = 2131364884;
        tv_health_status_hint = 2131364885;
        tv_help_hint = 2131364887;
        tv_helpful = 2131364888;
        tv_hint = 2131364891;
        tv_incentive_mark = 2131364909;
        tv_incentive_type = 2131364911;
        tv_incentives = 2131364912;
        tv_invalid_pin = 2131364931;
        tv_invalid_pin_hint = 2131364932;
        tv_invalid_pin_title = 2131364933;
        tv_issue_ticket = 2131364935;
        tv_issue_ticket_arrow = 2131364936;
        tv_issue_ticket_hint = 2131364937;
        tv_item = 2131364942;
        tv_key_metric = 2131364944;
        tv_label_reject_reason = 2131364946;
        tv_label_validation_method = 2131364947;
        tv_last_update_time = 2131364951;
        tv_last_update_tip = 2131364952;
        tv_lh_trip_desc = 2131364976;
        tv_locker_number = 2131364996;
        tv_message = 2131365004;
        tv_metric_name = 2131365007;
        tv_metric_result = 2131365008;
        tv_metric_tag = 2131365009;
        tv_metric_title = 2131365010;
        tv_metric_value = 2131365011;
        tv_month = 2131365016;
        tv_month_amount = 2131365017;
        tv_msg = 2131365025;
        tv_multiple = 2131365028;
        tv_must_answer = 2131365030;
        tv_name = 2131365032;
        tv_name_required_mark = 2131365034;
        tv_name_tip = 2131365035;
        tv_name_title = 2131365036;
        tv_next = 2131365045;
        tv_next_tag = 2131365046;
        tv_no_app_available = 2131365049;
        tv_no_station_warning = 2131365055;
        tv_normal_pn = 2131365058;
        tv_notice = 2131365060;
        tv_order_id = 2131365111;
        tv_order_id_title = 2131365112;
        tv_order_info = 2131365113;
        tv_order_num = 2131365117;
        tv_order_num_hint = 2131365118;
        tv_order_value = 2131365140;
        tv_order_value_title = 2131365141;
        tv_original_delivery_info = 2131365142;
        tv_other_metric_desc = 2131365144;
        tv_other_metric_title = 2131365145;
        tv_overview = 2131365151;
        tv_parcel_received = 2131365156;
        tv_parcel_received_mark = 2131365157;
        tv_parcel_received_title = 2131365158;
        tv_pending_amount = 2131365177;
        tv_pending_review_tag = 2131365187;
        tv_performance_msg = 2131365189;
        tv_performance_period = 2131365190;
        tv_personal_name = 2131365191;
        tv_personal_name_and_id = 2131365192;
        tv_phone = 2131365196;
        tv_photo = 2131365198;
        tv_photo_count = 2131365200;
        tv_photo_required_mark = 2131365205;
        tv_photo_title = 2131365207;
        tv_pickup = 2131365220;
        tv_plate_number_hint = 2131365240;
        tv_plate_number_value = 2131365241;
        tv_pnr_pending_tickets = 2131365242;
        tv_points = 2131365244;
        tv_post_drive_report = 2131365249;
        tv_pre_drive_report = 2131365250;
        tv_pre_metric_desc = 2131365251;
        tv_pre_metric_title = 2131365252;
        tv_prev_tag = 2131365255;
        tv_product_detail = 2131365261;
        tv_product_detail_title = 2131365262;
        tv_profile_context = 2131365263;
        tv_profile_title = 2131365264;
        tv_progress = 2131365265;
        tv_proof_count = 2131365267;
        tv_question = 2131365274;
        tv_rating = 2131365276;
        tv_receiver_signature = 2131365299;
        tv_recent_search = 2131365302;
        tv_recipient_document = 2131365304;
        tv_recipient_document_title = 2131365305;
        tv_recipient_name = 2131365306;
        tv_recipient_name_title = 2131365308;
        tv_recipient_type = 2131365309;
        tv_recipient_type_desc = 2131365311;
        tv_recipient_type_required_mark = 2131365313;
        tv_recipient_type_title = 2131365314;
        tv_reject_reason_count = 2131365334;
        tv_reject_time = 2131365335;
        tv_rejected_reason = 2131365336;
        tv_remaining_count = 2131365340;
        tv_remaining_hint = 2131365341;
        tv_remark = 2131365342;
        tv_reminder = 2131365350;
        tv_report_history = 2131365354;
        tv_report_link = 2131365355;
        tv_report_type_value = 2131365356;
        tv_reset = 2131365367;
        tv_result = 2131365373;
        tv_review_contract_tips = 2131365393;
        tv_right_hint = 2131365397;
        tv_scanner_label = 2131365428;
        tv_selected = 2131365446;
        tv_sequence = 2131365459;
        tv_set_pin = 2131365465;
        tv_share = 2131365473;
        tv_slot_end_time = 2131365510;
        tv_slot_hint = 2131365511;
        tv_slot_start_time = 2131365512;
        tv_slot_title = 2131365513;
        tv_station = 2131365531;
        tv_status = 2131365539;
        tv_status_hint = 2131365544;
        tv_status_tag = 2131365550;
        tv_submit = 2131365561;
        tv_submit_time = 2131365564;
        tv_suggestion_hub = 2131365569;
        tv_summary = 2131365570;
        tv_summary_tip = 2131365571;
        tv_suspend_hint = 2131365573;
        tv_take_photo_tip = 2131365581;
        tv_target_progress = 2131365584;
        tv_test_confirm = 2131365604;
        tv_test_status = 2131365605;
        tv_test_status_hint = 2131365606;
        tv_ticket_id = 2131365612;
        tv_ticket_id_title = 2131365613;
        tv_tier_describe = 2131365622;
        tv_time = 2131365623;
        tv_time_label = 2131365624;
        tv_tips = 2131365629;
        tv_tips_title = 2131365630;
        tv_title = 2131365631;
        tv_title_amount = 2131365647;
        tv_title_proof = 2131365652;
        tv_title_reason = 2131365653;
        tv_title_remark = 2131365656;
        tv_total = 2131365672;
        tv_total_amount = 2131365673;
        tv_total_amount_title = 2131365676;
        tv_total_tip = 2131365707;
        tv_trip_assigned_date = 2131365746;
        tv_trip_detail = 2131365752;
        tv_trip_number = 2131365761;
        tv_trip_type_tag = 2131365767;
        tv_unhelpful = 2131365772;
        tv_unit = 2131365773;
        tv_update_time = 2131365781;
        tv_user_guide = 2131365794;
        tv_user_guide_arrow = 2131365795;
        tv_user_guide_label = 2131365796;
        tv_vaccination_confirm = 2131365797;
        tv_vaccination_status = 2131365798;
        tv_vaccination_status_hint = 2131365799;
        tv_value = 2131365800;
        tv_version = 2131365808;
        tv_view_all = 2131365811;
        tv_view_details = 2131365813;
        tv_warning = 2131365818;
        tv_week_day_name = 2131365820;
        tv_within_range = 2131365837;
        unit = 2131365853;
        vaccination_first_picker = 2131365866;
        vaccination_second_picker = 2131365867;
        value = 2131365868;
        vertical_divider = 2131365872;
        vertical_guideline = 2131365873;
        // view_allowance_mark, view_bonus_mark and view_incentive_mark have separate ids from
        // their tv_ counterparts, such as tv_allowance_mark at 2131364438. The view_ and tv_ forms
        // of a name never share a value.
        view_allowance_mark = 2131365883;
        view_bg = 2131365884;
        view_bonus_mark = 2131365887;
        view_dot = 2131365896;
        view_driver_function = 2131365901;
        view_incentive_mark = 2131365904;
        view_mask = 2131365908;
        view_pager = 2131365912;
        view_post = 2131365914;
        view_pre = 2131365915;
        view_progress = 2131365917;
        view_red_dot = 2131365918;
        view_space = 2131365928;
        // The three view_stub_cod_info_ ids are consecutive (2131365935, 2131365936, 2131365937).
        // The rest of the table has uneven gaps, so this run is no reason to compute ids by offset
        // elsewhere.
        view_stub_cod_info_big = 2131365935;
        view_stub_cod_info_small = 2131365936;
        view_stub_cod_info_suspend = 2131365937;
        ward_container = 2131365975;
        webView = 2131365976;
        week_picker = 2131365980;
        weight_container = 2131365982;
        wv_month = 2131365994;
        wv_week = 2131365996;
        // This is the largest value assigned here, and it leaves 2147483647 - 2131365997 =
        // 16117650 before Integer.MAX_VALUE. Adding more than that to any id overflows int and
        // wraps to a negative number. Because of this, sums or offsets of ids cannot be used as
        // keys.
        wv_year = 2131365997;
    }
}
