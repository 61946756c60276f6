/*
 * Holds compile-time int constants named after array and title resources, so other code can refer
 * to these ids by name. They are constant literals, so Java inlines them into every caller at
 * compile time, and a changed value takes effect only after those callers are recompiled. The
 * values are not consecutive (nothing lies between 0x7F030005 and 0x7F030008), so none can be
 * derived from another's position.
 */
package com.dalveren.spx.rts;

/**
 * Only static constants, and the class is final, so nothing extends it.
 */
public final class RtsResourceIds {
    public static final int datescroller_month_array = 0x7F030003;

    public static final int exo_playback_speeds = 0x7F030004;

    public static final int exo_speed_multiplied_by_100 = 0x7F030005;

    public static final int hand_over_list_title = 0x7F030008;

    public static final int hand_over_order_list_title = 0x7F030009;

    public static final int issue_ticket_title = 0x7F03000A;

    public static final int month_of_year = 0x7F03000B;

    public static final int month_string_array = 0x7F03000C;

    public static final int order_title = 0x7F03000F;

    public static final int pickup_handover_direct_title = 0x7F030010;

    public static final int pickup_order_title = 0x7F030011;

    public static final int quick_pickup_order_title = 0x7F030012;

    public static final int quick_pickup_tab_title = 0x7F030013;

    public static final int quick_pickup_title = 0x7F030014;

    public static final int relationship_type = 0x7F030015;

    public static final int relationship_type_other = 0x7F030016;

    public static final int relationship_type_other_array_redirect = 0x7F030017;

    public static final int solar_festival = 0x7F030018;

    public static final int special_festivals = 0x7F030019;

    public static final int transfer_title = 0x7F03001A;

    public static final int upload_title = 0x7F03001C;

    public static final int van_order_title = 0x7F03001D;

    public static final int van_order_trip_title = 0x7F03001E;

    public static final int week_string_array = 0x7F03001F;

    public static final int year_view_week_string_array = 0x7F030020;
}
