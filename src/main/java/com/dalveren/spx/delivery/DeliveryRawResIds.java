/*
 * Names int identifiers for this group's entries as public static final fields, with no instance
 * state. All but one are literal compile-time constants, inlined into any class that uses them;
 * hide_water_labels alone is assigned in the static block, so its value is fetched from this class
 * at run time.
 */
package com.dalveren.spx.delivery;

public final class DeliveryRawResIds {
  public static final int do_not_pickup_br = 2131755008;

  public static final int do_not_pickup_en = 2131755009;

  public static final int do_not_pickup_id = 2131755010;

  public static final int do_not_pickup_my = 2131755011;

  public static final int do_not_pickup_ph = 2131755012;

  public static final int do_not_pickup_th = 2131755013;

  public static final int do_not_pickup_vn = 2131755014;

  public static final int dock_notification_sound = 2131755015;

  public static final int firebase_common_keep = 2131755016;

  /**
   * Blank final, so it must be assigned exactly once in the static block; adding a second
   * assignment or removing the one there fails compilation.
   */
  public static final int hide_water_labels;

  public static final int mock_driver_update_result = 2131755018;

  public static final int mock_instation_update_result = 2131755019;

  public static final int mock_management_update_result = 2131755020;

  public static final int mock_servicepoint_update_result = 2131755021;

  public static final int notify_sound1 = 2131755022;

  public static final int notify_sound2 = 2131755023;

  public static final int notify_sound3 = 2131755024;

  public static final int scan_error = 2131755025;

  public static final int scan_success = 2131755026;

  // Assigned at class init, so this is not a compile-time constant
  static {
    hide_water_labels = 2131755017;
  }
}
