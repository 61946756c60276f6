/*
 * Maps each name in this group to an int identifier through public static final fields.
 * Literal-initialised fields are compile-time constants inlined into callers, while the four
 * fields set in the static block are read from this class when code runs.
 */
package com.dalveren.spx.delivery;

public final class DeliveryQuantityStringIds {
  public static final int exo_controls_fastforward_by_amount_description = 2131689472;

  public static final int exo_controls_rewind_by_amount_description = 2131689473;

  public static final int feeder_scan_count;

  public static final int feeder_scan_orders;

  public static final int maximum_photo = 2131689476;

  public static final int mtrl_badge_content_description = 2131689477;

  public static final int order_count;

  public static final int plurals_pickup_onhold_order = 2131689479;

  public static final int plurals_unit_day = 2131689480;

  public static final int plurals_unit_format_shop = 2131689481;

  public static final int plurals_unit_format_shop_redirect = 2131689482;

  public static final int plurals_unit_hour = 2131689483;

  public static final int plurals_unit_minute = 2131689484;

  /**
   * Like the other blank finals here, the first read of it from outside triggers this class's
   * initialisation, which runs the static block.
   */
  public static final int ss_order_count;

  // Assigned at class init, so these are not compile-time constants
  static {
    feeder_scan_count = 2131689474;
    feeder_scan_orders = 2131689475;
    order_count = 2131689478;
    ss_order_count = 2131689485;
  }
}
