/*
 * Holds fixed int identifiers for named string and plural entries as compile-time constants,
 * listed by name with ascending values.
 */
package com.dalveren.spx.codticket;

public final class StringIds {
    /**
     * Values are copied into callers at compile time, so callers need rebuilding after a change.
     */
    public static final int exo_controls_fastforward_by_amount_description = 2131689472;
    public static final int exo_controls_rewind_by_amount_description = 2131689473;
    public static final int maximum_photo = 2131689476;
    public static final int mtrl_badge_content_description = 2131689477;
    public static final int order_count = 2131689478;
    public static final int plurals_pickup_onhold_order = 2131689479;
    public static final int plurals_unit_day = 2131689480;
    public static final int plurals_unit_format_shop = 2131689481;
    public static final int plurals_unit_format_shop_redirect = 2131689482;
    public static final int plurals_unit_hour = 2131689483;
    public static final int plurals_unit_minute = 2131689484;
}
