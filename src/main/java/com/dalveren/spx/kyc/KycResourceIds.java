/*
 * Gathers array resource IDs from R.array into one class of static int constants, so code
 * elsewhere can name these arrays through KycResourceIds instead of R. The arrays serve unrelated
 * screens, from CNH and gender pickers to month and week names, festivals and order or tab titles.
 * The class only forwards IDs and holds no data of its own.
 */
package com.dalveren.spx.kyc;

/**
 * Each field takes the ID of the R.array entry with exactly the same name. Removing or renaming an
 * array resource therefore breaks compilation until the matching line here is changed.
 */
public final class KycResourceIds {
    public static final int cnh_observations = R.array.cnh_observations;
    public static final int cnh_type_keys = R.array.cnh_type_keys;
    public static final int cnh_type_values = R.array.cnh_type_values;
    public static final int datescroller_month_array = R.array.datescroller_month_array;
    public static final int exo_playback_speeds = R.array.exo_playback_speeds;
    public static final int exo_speed_multiplied_by_100 = R.array.exo_speed_multiplied_by_100;
    public static final int gender_keys = R.array.gender_keys;
    public static final int gender_values = R.array.gender_values;
    public static final int hand_over_list_title = R.array.hand_over_list_title;
    public static final int hand_over_order_list_title = R.array.hand_over_order_list_title;
    public static final int issue_ticket_title = R.array.issue_ticket_title;
    public static final int month_of_year = R.array.month_of_year;
    public static final int month_string_array = R.array.month_string_array;
    public static final int nationality_keys = R.array.nationality_keys;
    public static final int nationality_values = R.array.nationality_values;
    public static final int order_title = R.array.order_title;
    public static final int pickup_handover_direct_title = R.array.pickup_handover_direct_title;
    public static final int pickup_order_title = R.array.pickup_order_title;
    public static final int quick_pickup_order_title = R.array.quick_pickup_order_title;
    public static final int quick_pickup_tab_title = R.array.quick_pickup_tab_title;
    public static final int quick_pickup_title = R.array.quick_pickup_title;
    public static final int relationship_type = R.array.relationship_type;
    public static final int relationship_type_other = R.array.relationship_type_other;
    /**
     * This is its own array resource with its own ID, separate from relationship_type_other above,
     * despite the similar name.
     */
    public static final int relationship_type_other_array_redirect = R.array.relationship_type_other_array_redirect;
    public static final int solar_festival = R.array.solar_festival;
    public static final int special_festivals = R.array.special_festivals;
    public static final int transfer_title = R.array.transfer_title;
    public static final int uf_values = R.array.uf_values;
    public static final int upload_title = R.array.upload_title;
    public static final int van_order_title = R.array.van_order_title;
    public static final int van_order_trip_title = R.array.van_order_trip_title;
    public static final int week_string_array = R.array.week_string_array;
    public static final int year_view_week_string_array = R.array.year_view_week_string_array;
}
