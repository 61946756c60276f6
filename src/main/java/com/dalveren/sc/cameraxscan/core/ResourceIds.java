/*
 * Keeps fixed integer resource ids in one final class that cannot be instantiated. CameraXScanView
 * uses camerax_camera_preview as the id of its PreviewView and as the anchor for the ScanBoxView
 * alignment rules.
 */
package com.dalveren.sc.cameraxscan.core;

/*
* stop-res-proguard
* (resource optimization in the build can make R values share the same value)
* */
public final class ResourceIds {
  /**
   * Because it is assigned in the static block rather than inline, this is not a constant variable
   * in the Java sense. Other classes therefore read its value from this class at run time; it is
   * not folded into them when they are compiled.
   */
  public static final int camerax_camera_preview;
  /**
   * Each field from here on has an inline constant initializer, so any class that reads one has
   * the value fixed when that class is compiled.
   */
  public static final int accessibility_action_clickable_span = 2131361825;
  public static final int accessibility_custom_action_0 = 2131361826;
  public static final int accessibility_custom_action_1 = 2131361827;
  public static final int accessibility_custom_action_10 = 2131361828;
  public static final int accessibility_custom_action_11 = 2131361829;
  public static final int accessibility_custom_action_12 = 2131361830;
  public static final int accessibility_custom_action_13 = 2131361831;
  public static final int accessibility_custom_action_14 = 2131361832;
  public static final int accessibility_custom_action_15 = 2131361833;
  public static final int accessibility_custom_action_16 = 2131361834;
  public static final int accessibility_custom_action_17 = 2131361835;
  public static final int accessibility_custom_action_18 = 2131361836;
  public static final int accessibility_custom_action_19 = 2131361837;
  public static final int accessibility_custom_action_2 = 2131361838;
  public static final int accessibility_custom_action_20 = 2131361839;
  public static final int accessibility_custom_action_21 = 2131361840;
  public static final int accessibility_custom_action_22 = 2131361841;
  public static final int accessibility_custom_action_23 = 2131361842;
  public static final int accessibility_custom_action_24 = 2131361843;
  public static final int accessibility_custom_action_25 = 2131361844;
  public static final int accessibility_custom_action_26 = 2131361845;
  public static final int accessibility_custom_action_27 = 2131361846;
  public static final int accessibility_custom_action_28 = 2131361847;
  public static final int accessibility_custom_action_29 = 2131361848;
  public static final int accessibility_custom_action_3 = 2131361849;
  public static final int accessibility_custom_action_30 = 2131361850;
  public static final int accessibility_custom_action_31 = 2131361851;
  public static final int accessibility_custom_action_4 = 2131361852;
  public static final int accessibility_custom_action_5 = 2131361853;
  public static final int accessibility_custom_action_6 = 2131361854;
  public static final int accessibility_custom_action_7 = 2131361855;
  public static final int accessibility_custom_action_8 = 2131361856;
  public static final int accessibility_custom_action_9 = 2131361857;
  public static final int action_container = 2131361870;
  public static final int action_divider = 2131361872;
  public static final int action_image = 2131361873;
  public static final int action_text = 2131361879;
  public static final int actions = 2131361880;
  public static final int adjust_height = 2131361885;
  public static final int adjust_width = 2131361886;
  public static final int async = 2131361908;
  public static final int auto = 2131361909;
  public static final int bgaqrcode_camera_preview = 2131361972;
  public static final int blocking = 2131361973;
  public static final int compatible = 2131362342;
  public static final int dark = 2131362485;
  public static final int dialog_button = 2131362532;
  public static final int fillCenter = 2131362793;
  public static final int fillEnd = 2131362794;
  public static final int fillStart = 2131362795;
  public static final int fitCenter = 2131362815;
  public static final int fitEnd = 2131362816;
  public static final int fitStart = 2131362817;
  public static final int forever = 2131362842;
  public static final int icon = 2131362940;
  public static final int icon_group = 2131362943;
  public static final int icon_only = 2131362944;
  public static final int info = 2131362959;
  public static final int italic = 2131362968;
  public static final int light = 2131363366;
  public static final int line1 = 2131363368;
  public static final int line3 = 2131363369;
  public static final int none = 2131363650;
  public static final int normal = 2131363651;
  public static final int notification_background = 2131363653;
  public static final int notification_main_column = 2131363654;
  public static final int notification_main_column_container = 2131363655;
  public static final int performance = 2131363703;
  public static final int chronometer = 2131362138;
  public static final int right_icon = 2131363840;
  public static final int right_side = 2131363841;
  public static final int standard = 2131364125;
  public static final int tag_accessibility_actions = 2131364187;
  public static final int tag_accessibility_clickable_spans = 2131364188;
  public static final int tag_accessibility_heading = 2131364189;
  public static final int tag_accessibility_pane_title = 2131364190;
  public static final int tag_screen_reader_focusable = 2131364200;
  public static final int tag_transition_group = 2131364204;
  public static final int tag_unhandled_key_event_manager = 2131364205;
  public static final int tag_unhandled_key_listeners = 2131364206;
  public static final int text = 2131364221;
  public static final int text2 = 2131364222;
  public static final int time = 2131364250;
  public static final int title = 2131364255;
  public static final int wide = 2131365984;

  /**
   * The private constructor prevents instances; the class only holds static fields.
   */
  private ResourceIds() {
  }

  static {
    // Runs on first use of the class, before CameraXScanView.initViews reads the id.
    camerax_camera_preview = 2131362049;
  }
}
