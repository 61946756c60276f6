/*
 * Gives each named entry of this group an int identifier as a public static final field, for other
 * code to reference by name. Fields initialised with a literal are compile-time constants, so
 * their values are copied into calling classes when those are compiled; the three assigned in the
 * static block are read from this class at run time instead. Only static members are declared, so
 * the class acts as a namespace and holds no per-instance state.
 */
package com.dalveren.spx.delivery;

public final class DeliveryArrayTitleIds {
  /**
   * Blank final: the language requires the static block to assign it exactly once before class
   * initialisation finishes.
   */
  public static final int datescroller_month_array;

  public static final int exo_playback_speeds = 2130903044;

  public static final int exo_speed_multiplied_by_100 = 2130903045;

  public static final int hand_over_list_title = 2130903048;

  public static final int hand_over_order_list_title = 2130903049;

  public static final int issue_ticket_title = 2130903050;

  public static final int month_of_year = 2130903051;

  public static final int month_string_array = 2130903052;

  public static final int order_title = 2130903055;

  public static final int pickup_handover_direct_title = 2130903056;

  public static final int pickup_order_title = 2130903057;

  public static final int quick_pickup_order_title = 2130903058;

  public static final int quick_pickup_tab_title = 2130903059;

  public static final int quick_pickup_title = 2130903060;

  public static final int relationship_type;

  public static final int relationship_type_other = 2130903062;

  public static final int relationship_type_other_array_redirect;

  public static final int solar_festival = 2130903064;

  public static final int special_festivals = 2130903065;

  public static final int transfer_title = 2130903066;

  public static final int upload_title = 2130903068;

  public static final int van_order_title = 2130903069;

  public static final int van_order_trip_title = 2130903070;

  public static final int week_string_array = 2130903071;

  public static final int year_view_week_string_array = 2130903072;

  // Assigned at class init, so these are not compile-time constants
  static {
    datescroller_month_array = 2130903043;
    relationship_type = 2130903061;
    relationship_type_other_array_redirect = 2130903063;
  }
}
