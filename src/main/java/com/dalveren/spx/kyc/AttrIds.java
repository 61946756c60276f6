/*
 * Holds integer constants under attribute names, one public static final int per name, with no
 * methods and no other state. The names run in case-sensitive ASCII order and the values rise
 * along with them, so where a name falls in the list roughly shows where its number falls. Every
 * field is a compile-time constant set from a literal, so Java copies its value into each class
 * that reads it when that class is compiled. A changed number here therefore reaches other classes
 * only after they are recompiled as well.
 */
package com.dalveren.spx.kyc;

/** Attribute resource ids. */
public final class AttrIds {
  /**
   * The sequence starts here, and each next field is normally one higher than the one before it.
   * Adding a name in the middle of the list means renumbering every later field to keep that
   * pattern.
   */
  public static final int actionBarDivider = 0x7f040000;

  public static final int actionBarItemBackground = 0x7f040001;

  public static final int actionBarPopupTheme = 0x7f040002;

  public static final int actionBarSize = 0x7f040003;

  public static final int actionBarSplitStyle = 0x7f040004;

  public static final int actionBarStyle = 0x7f040005;

  public static final int actionBarTabBarStyle = 0x7f040006;

  public static final int actionBarTabStyle = 0x7f040007;

  public static final int actionBarTabTextStyle = 0x7f040008;

  public static final int actionBarTheme = 0x7f040009;

  public static final int actionBarWidgetTheme = 0x7f04000a;

  public static final int actionButtonStyle = 0x7f04000b;

  public static final int actionDropDownStyle = 0x7f04000c;

  public static final int actionLayout = 0x7f04000d;

  public static final int actionMenuTextAppearance = 0x7f04000e;

  public static final int actionMenuTextColor = 0x7f04000f;

  public static final int actionModeBackground = 0x7f040010;

  public static final int actionModeCloseButtonStyle = 0x7f040011;

  public static final int actionModeCloseContentDescription = 0x7f040012;

  public static final int actionModeCloseDrawable = 0x7f040013;

  public static final int actionModeCopyDrawable = 0x7f040014;

  public static final int actionModeCutDrawable = 0x7f040015;

  public static final int actionModeFindDrawable = 0x7f040016;

  public static final int actionModePasteDrawable = 0x7f040017;

  public static final int actionModePopupWindowStyle = 0x7f040018;

  public static final int actionModeSelectAllDrawable = 0x7f040019;

  public static final int actionModeShareDrawable = 0x7f04001a;

  public static final int actionModeSplitBackground = 0x7f04001b;

  public static final int actionModeStyle = 0x7f04001c;

  public static final int actionModeTheme = 0x7f04001d;

  public static final int actionModeWebSearchDrawable = 0x7f04001e;

  public static final int actionOverflowButtonStyle = 0x7f04001f;

  public static final int actionOverflowMenuStyle = 0x7f040020;

  public static final int actionProviderClass = 0x7f040021;

  public static final int actionTextColorAlpha = 0x7f040022;

  public static final int actionViewClass = 0x7f040023;

  public static final int activityChooserViewStyle = 0x7f040024;

  public static final int ad_marker_color = 0x7f040025;

  public static final int ad_marker_width = 0x7f040026;

  public static final int afterSelectedColor = 0x7f040027;

  public static final int alertDialogButtonGroupStyle = 0x7f040028;

  public static final int alertDialogCenterButtons = 0x7f040029;

  public static final int alertDialogStyle = 0x7f04002a;

  public static final int alertDialogTheme = 0x7f04002b;

  public static final int alignContent = 0x7f04002c;

  public static final int alignItems = 0x7f04002d;

  public static final int allowStacking = 0x7f04002e;

  public static final int alpha = 0x7f04002f;

  public static final int alphabeticModifiers = 0x7f040030;

  public static final int altSrc = 0x7f040031;

  public static final int ambientEnabled = 0x7f040032;

  public static final int animate_relativeTo = 0x7f040033;

  public static final int animationMode = 0x7f040034;

  public static final int animation_enabled = 0x7f040035;

  public static final int appBarLayoutStyle = 0x7f040036;

  public static final int appTheme = 0x7f040037;

  public static final int applyMotionScene = 0x7f040038;

  public static final int arcMode = 0x7f040039;

  public static final int arrowHeadLength = 0x7f04003a;

  public static final int arrowShaftLength = 0x7f04003b;

  public static final int attributeName = 0x7f04003c;

  public static final int autoCompleteTextViewStyle = 0x7f04003d;

  public static final int autoSizeMaxTextSize = 0x7f04003e;

  public static final int autoSizeMinTextSize = 0x7f04003f;

  public static final int autoSizePresetSizes = 0x7f040040;

  public static final int autoSizeStepGranularity = 0x7f040041;

  public static final int autoSizeTextType = 0x7f040042;

  public static final int autoTransition = 0x7f040043;

  public static final int auto_focus_mode = 0x7f040044;

  public static final int auto_show = 0x7f040045;

  public static final int background = 0x7f040046;

  public static final int backgroundColor = 0x7f040047;

  public static final int backgroundInsetBottom = 0x7f040048;

  public static final int backgroundInsetEnd = 0x7f040049;

  public static final int backgroundInsetStart = 0x7f04004a;

  public static final int backgroundInsetTop = 0x7f04004b;

  public static final int backgroundOverlayColorAlpha = 0x7f04004c;

  public static final int backgroundSplit = 0x7f04004d;

  public static final int backgroundStacked = 0x7f04004e;

  public static final int backgroundTint = 0x7f04004f;

  public static final int backgroundTintMode = 0x7f040050;

  public static final int badgeGravity = 0x7f040051;

  public static final int badgeStyle = 0x7f040052;

  public static final int badgeTextColor = 0x7f040053;

  public static final int barLength = 0x7f040054;

  public static final int bar_gravity = 0x7f040055;

  public static final int bar_height = 0x7f040056;

  public static final int barrierAllowsGoneWidgets = 0x7f040057;

  public static final int barrierDirection = 0x7f040058;

  public static final int barrierMargin = 0x7f040059;

  public static final int bb_arrowDirection = 0x7f04005a;

  public static final int bb_arrowHeight = 0x7f04005b;

  public static final int bb_arrowPosDelta = 0x7f04005c;

  public static final int bb_arrowPosPolicy = 0x7f04005d;

  public static final int bb_arrowTo = 0x7f04005e;

  public static final int bb_arrowWidth = 0x7f04005f;

  public static final int bb_cornerBottomLeftRadius = 0x7f040060;

  public static final int bb_cornerBottomRightRadius = 0x7f040061;

  public static final int bb_cornerRadius = 0x7f040062;

  public static final int bb_cornerTopLeftRadius = 0x7f040063;

  public static final int bb_cornerTopRightRadius = 0x7f040064;

  public static final int bb_elevation = 0x7f040065;

  public static final int bb_fillColor = 0x7f040066;

  public static final int bb_fillPadding = 0x7f040067;

  public static final int behavior_autoHide = 0x7f040068;

  public static final int behavior_autoShrink = 0x7f040069;

  public static final int behavior_draggable = 0x7f04006a;

  public static final int behavior_expandedOffset = 0x7f04006b;

  public static final int behavior_fitToContents = 0x7f04006c;

  public static final int behavior_halfExpandedRatio = 0x7f04006d;

  public static final int behavior_hideable = 0x7f04006e;

  public static final int behavior_overlapTop = 0x7f04006f;

  public static final int behavior_peekHeight = 0x7f040070;

  public static final int behavior_saveFlags = 0x7f040071;

  public static final int behavior_skipCollapsed = 0x7f040072;

  public static final int bga_iv_borderColor = 0x7f040073;

  public static final int bga_iv_borderWidth = 0x7f040074;

  public static final int bga_iv_circle = 0x7f040075;

  public static final int bga_iv_cornerRadius = 0x7f040076;

  public static final int bga_iv_disable_bg = 0x7f040077;

  public static final int bga_iv_imageHeight = 0x7f040078;

  public static final int bga_iv_imageWidth = 0x7f040079;

  public static final int bga_iv_square = 0x7f04007a;

  public static final int borderWidth = 0x7f04007b;

  public static final int borderlessButtonStyle = 0x7f04007c;

  public static final int bottomAppBarStyle = 0x7f04007d;

  public static final int bottomHintText = 0x7f04007e;

  public static final int bottomNavigationStyle = 0x7f04007f;

  public static final int bottomSheetDialogTheme = 0x7f040080;

  public static final int bottomSheetStyle = 0x7f040081;

  public static final int boxBackgroundColor = 0x7f040082;

  public static final int boxBackgroundMode = 0x7f040083;

  public static final int boxCollapsedPaddingTop = 0x7f040084;

  public static final int boxCornerRadiusBottomEnd = 0x7f040085;

  public static final int boxCornerRadiusBottomStart = 0x7f040086;

  public static final int boxCornerRadiusTopEnd = 0x7f040087;

  public static final int boxCornerRadiusTopStart = 0x7f040088;

  public static final int boxStrokeColor = 0x7f040089;

  public static final int boxStrokeErrorColor = 0x7f04008a;

  public static final int boxStrokeWidth = 0x7f04008b;

  public static final int boxStrokeWidthFocused = 0x7f04008c;

  public static final int brightness = 0x7f04008d;

  public static final int bubbleDrawable = 0x7f04008e;

  public static final int bubblePaddingBottom = 0x7f04008f;

  public static final int bubblePaddingLeft = 0x7f040090;

  public static final int bubblePaddingRight = 0x7f040091;

  public static final int bubblePaddingTop = 0x7f040092;

  public static final int bubbleTextSize = 0x7f040093;

  public static final int bubbleWidth = 0x7f040094;

  public static final int buffered_color = 0x7f040095;

  public static final int buttonBarButtonStyle = 0x7f040096;

  public static final int buttonBarNegativeButtonStyle = 0x7f040097;

  public static final int buttonBarNeutralButtonStyle = 0x7f040098;

  public static final int buttonBarPositiveButtonStyle = 0x7f040099;

  public static final int buttonBarStyle = 0x7f04009a;

  public static final int buttonCompat = 0x7f04009b;

  public static final int buttonGravity = 0x7f04009c;

  public static final int buttonIconDimen = 0x7f04009d;

  public static final int buttonPanelSideLayout = 0x7f04009e;

  public static final int buttonSize = 0x7f04009f;

  public static final int buttonStyle = 0x7f0400a0;

  public static final int buttonStyleSmall = 0x7f0400a1;

  public static final int buttonTint = 0x7f0400a2;

  public static final int buttonTintMode = 0x7f0400a3;

  public static final int buyButtonAppearance = 0x7f0400a4;

  public static final int buyButtonHeight = 0x7f0400a5;

  public static final int buyButtonText = 0x7f0400a6;

  public static final int buyButtonWidth = 0x7f0400a7;

  public static final int calendar_content_view_id = 0x7f0400a8;

  public static final int calendar_item_height = 0x7f0400a9;

  public static final int calendar_item_margin_horizontal = 0x7f0400aa;

  public static final int calendar_match_parent = 0x7f0400ab;

  public static final int calendar_show_mode = 0x7f0400ac;

  public static final int calendar_style = 0x7f0400ad;

  /**
   * The fields that share this prefix sit together because the list is sorted by name. Their
   * values therefore form one unbroken run.
   */
  public static final int cameraAudio = 0x7f0400ae;

  public static final int cameraAudioBitRate = 0x7f0400af;

  public static final int cameraAudioCodec = 0x7f0400b0;

  public static final int cameraAutoFocusMarker = 0x7f0400b1;

  public static final int cameraAutoFocusResetDelay = 0x7f0400b2;

  public static final int cameraBearing = 0x7f0400b3;

  public static final int cameraDrawHardwareOverlays = 0x7f0400b4;

  public static final int cameraEngine = 0x7f0400b5;

  public static final int cameraExperimental = 0x7f0400b6;

  public static final int cameraFacing = 0x7f0400b7;

  public static final int cameraFilter = 0x7f0400b8;

  public static final int cameraFlash = 0x7f0400b9;

  public static final int cameraFrameProcessingExecutors = 0x7f0400ba;

  public static final int cameraFrameProcessingFormat = 0x7f0400bb;

  public static final int cameraFrameProcessingMaxHeight = 0x7f0400bc;

  public static final int cameraFrameProcessingMaxWidth = 0x7f0400bd;

  public static final int cameraFrameProcessingPoolSize = 0x7f0400be;

  public static final int cameraGestureLongTap = 0x7f0400bf;

  public static final int cameraGesturePinch = 0x7f0400c0;

  public static final int cameraGestureScrollHorizontal = 0x7f0400c1;

  public static final int cameraGestureScrollVertical = 0x7f0400c2;

  public static final int cameraGestureTap = 0x7f0400c3;

  public static final int cameraGrid = 0x7f0400c4;

  public static final int cameraGridColor = 0x7f0400c5;

  public static final int cameraHdr = 0x7f0400c6;

  public static final int cameraMaxZoomPreference = 0x7f0400c7;

  public static final int cameraMinZoomPreference = 0x7f0400c8;

  public static final int cameraMode = 0x7f0400c9;

  public static final int cameraPictureFormat = 0x7f0400ca;

  public static final int cameraPictureMetering = 0x7f0400cb;

  public static final int cameraPictureSizeAspectRatio = 0x7f0400cc;

  public static final int cameraPictureSizeBiggest = 0x7f0400cd;

  public static final int cameraPictureSizeMaxArea = 0x7f0400ce;

  public static final int cameraPictureSizeMaxHeight = 0x7f0400cf;

  public static final int cameraPictureSizeMaxWidth = 0x7f0400d0;

  public static final int cameraPictureSizeMinArea = 0x7f0400d1;

  public static final int cameraPictureSizeMinHeight = 0x7f0400d2;

  public static final int cameraPictureSizeMinWidth = 0x7f0400d3;

  public static final int cameraPictureSizeSmallest = 0x7f0400d4;

  public static final int cameraPictureSnapshotMetering = 0x7f0400d5;

  public static final int cameraPlaySounds = 0x7f0400d6;

  public static final int cameraPreview = 0x7f0400d7;

  public static final int cameraPreviewFrameRate = 0x7f0400d8;

  public static final int cameraPreviewFrameRateExact = 0x7f0400d9;

  public static final int cameraRequestPermissions = 0x7f0400da;

  public static final int cameraSnapshotMaxHeight = 0x7f0400db;

  public static final int cameraSnapshotMaxWidth = 0x7f0400dc;

  public static final int cameraTargetLat = 0x7f0400dd;

  public static final int cameraTargetLng = 0x7f0400de;

  public static final int cameraTilt = 0x7f0400df;

  public static final int cameraUseDeviceOrientation = 0x7f0400e0;

  public static final int cameraVideoBitRate = 0x7f0400e1;

  public static final int cameraVideoCodec = 0x7f0400e2;

  public static final int cameraVideoMaxDuration = 0x7f0400e3;

  public static final int cameraVideoMaxSize = 0x7f0400e4;

  public static final int cameraVideoSizeAspectRatio = 0x7f0400e5;

  public static final int cameraVideoSizeBiggest = 0x7f0400e6;

  public static final int cameraVideoSizeMaxArea = 0x7f0400e7;

  public static final int cameraVideoSizeMaxHeight = 0x7f0400e8;

  public static final int cameraVideoSizeMaxWidth = 0x7f0400e9;

  public static final int cameraVideoSizeMinArea = 0x7f0400ea;

  public static final int cameraVideoSizeMinHeight = 0x7f0400eb;

  public static final int cameraVideoSizeMinWidth = 0x7f0400ec;

  public static final int cameraVideoSizeSmallest = 0x7f0400ed;

  public static final int cameraWhiteBalance = 0x7f0400ee;

  public static final int cameraZoom = 0x7f0400ef;

  public static final int cancel_text = 0x7f0400f0;

  public static final int capability_level_picture_preview = 0x7f0400f1;

  public static final int captureType = 0x7f0400f2;

  public static final int cardBackgroundColor = 0x7f0400f3;

  public static final int cardCornerRadius = 0x7f0400f4;

  public static final int cardElevation = 0x7f0400f5;

  public static final int cardForegroundColor = 0x7f0400f6;

  public static final int cardMaxElevation = 0x7f0400f7;

  public static final int cardPreventCornerOverlap = 0x7f0400f8;

  public static final int cardUseCompatPadding = 0x7f0400f9;

  public static final int cardViewStyle = 0x7f0400fa;

  public static final int centerTitle = 0x7f0400fb;

  /**
   * Here and in centerTitle, two names differ only by an underscore and the case of one letter. In
   * ASCII the capital T sorts before the underscore, which puts centerTitle first. Each name still
   * has its own separate value, so the two cannot be used in place of each other.
   */
  public static final int center_title = 0x7f0400fc;

  public static final int cep = 0x7f0400fd;

  public static final int chainUseRtl = 0x7f0400fe;

  public static final int checkInStatus = 0x7f0400ff;

  public static final int checkInTitle = 0x7f040100;

  public static final int checkboxStyle = 0x7f040101;

  public static final int checkedButton = 0x7f040102;

  public static final int checkedChip = 0x7f040103;

  public static final int checkedIcon = 0x7f040104;

  public static final int checkedIconEnabled = 0x7f040105;

  public static final int checkedIconMargin = 0x7f040106;

  public static final int checkedIconSize = 0x7f040107;

  public static final int checkedIconTint = 0x7f040108;

  public static final int checkedIconVisible = 0x7f040109;

  public static final int checkedTextViewStyle = 0x7f04010a;

  public static final int checked_state = 0x7f04010b;

  public static final int chipBackgroundColor = 0x7f04010c;

  public static final int chipCornerRadius = 0x7f04010d;

  public static final int chipEndPadding = 0x7f04010e;

  public static final int chipGroupStyle = 0x7f04010f;

  public static final int chipIcon = 0x7f040110;

  public static final int chipIconEnabled = 0x7f040111;

  public static final int chipIconSize = 0x7f040112;

  public static final int chipIconTint = 0x7f040113;

  public static final int chipIconVisible = 0x7f040114;

  public static final int chipMinHeight = 0x7f040115;

  public static final int chipMinTouchTargetSize = 0x7f040116;

  public static final int chipSpacing = 0x7f040117;

  public static final int chipSpacingHorizontal = 0x7f040118;

  public static final int chipSpacingVertical = 0x7f040119;

  public static final int chipStandaloneStyle = 0x7f04011a;

  public static final int chipStartPadding = 0x7f04011b;

  public static final int chipStrokeColor = 0x7f04011c;

  public static final int chipStrokeWidth = 0x7f04011d;

  public static final int chipStyle = 0x7f04011e;

  public static final int chipSurfaceColor = 0x7f04011f;

  public static final int chosenIcon = 0x7f040120;

  public static final int chosenTextColor = 0x7f040121;

  /**
   * Because the list is in ASCII order, names that begin with ci_ come before circleCrop. The
   * underscore sorts below every lowercase letter.
   */
  public static final int ci_aspect_ratio_h = 0x7f040122;

  public static final int ci_aspect_ratio_w = 0x7f040123;

  public static final int ci_background_color = 0x7f040124;

  public static final int ci_border_color = 0x7f040125;

  public static final int ci_border_width = 0x7f040126;

  public static final int ci_corner_color = 0x7f040127;

  public static final int ci_corner_width = 0x7f040128;

  public static final int ci_crop_scale = 0x7f040129;

  public static final int ci_crop_shape = 0x7f04012a;

  public static final int ci_draw_grid = 0x7f04012b;

  public static final int ci_dynamic_aspect_ratio = 0x7f04012c;

  public static final int ci_grid_color = 0x7f04012d;

  public static final int ci_grid_width = 0x7f04012e;

  public static final int ci_initial_position = 0x7f04012f;

  public static final int ci_max_scale = 0x7f040130;

  public static final int ci_min_crop_height = 0x7f040131;

  public static final int ci_min_crop_width = 0x7f040132;

  public static final int ci_overlay_color = 0x7f040133;

  public static final int ci_scale_enabled = 0x7f040134;

  public static final int ci_translation_enabled = 0x7f040135;

  public static final int circleCrop = 0x7f040136;

  public static final int circleRadius = 0x7f040137;

  public static final int circularProgressIndicatorStyle = 0x7f040138;

  public static final int civ_border_color = 0x7f040139;

  public static final int civ_border_overlay = 0x7f04013a;

  public static final int civ_border_width = 0x7f04013b;

  public static final int civ_fill_color = 0x7f04013c;

  public static final int clear_icon = 0x7f04013d;

  public static final int clear_iv_paddingBottom = 0x7f04013e;

  public static final int clear_iv_paddingTop = 0x7f04013f;

  public static final int clickAction = 0x7f040140;

  public static final int clockFaceBackgroundColor = 0x7f040141;

  public static final int clockHandColor = 0x7f040142;

  public static final int clockIcon = 0x7f040143;

  public static final int clockNumberTextColor = 0x7f040144;

  public static final int closeIcon = 0x7f040145;

  public static final int closeIconEnabled = 0x7f040146;

  public static final int closeIconEndPadding = 0x7f040147;

  public static final int closeIconSize = 0x7f040148;

  public static final int closeIconStartPadding = 0x7f040149;

  public static final int closeIconTint = 0x7f04014a;

  public static final int closeIconVisible = 0x7f04014b;

  public static final int closeItemLayout = 0x7f04014c;

  public static final int collapseContentDescription = 0x7f04014d;

  public static final int collapseIcon = 0x7f04014e;

  public static final int collapsedSize = 0x7f04014f;

  public static final int collapsedTitleGravity = 0x7f040150;

  public static final int collapsedTitleTextAppearance = 0x7f040151;

  public static final int collapsingToolbarLayoutStyle = 0x7f040152;

  public static final int color = 0x7f040153;

  public static final int colorAccent = 0x7f040154;

  public static final int colorBackgroundFloating = 0x7f040155;

  public static final int colorButtonNormal = 0x7f040156;

  public static final int colorControlActivated = 0x7f040157;

  public static final int colorControlHighlight = 0x7f040158;

  public static final int colorControlNormal = 0x7f040159;

  public static final int colorError = 0x7f04015a;

  public static final int colorOnBackground = 0x7f04015b;

  public static final int colorOnError = 0x7f04015c;

  public static final int colorOnPrimary = 0x7f04015d;

  public static final int colorOnPrimarySurface = 0x7f04015e;

  public static final int colorOnSecondary = 0x7f04015f;

  public static final int colorOnSurface = 0x7f040160;

  public static final int colorPrimary = 0x7f040161;

  public static final int colorPrimaryDark = 0x7f040162;

  public static final int colorPrimarySurface = 0x7f040163;

  public static final int colorPrimaryVariant = 0x7f040164;

  public static final int colorScheme = 0x7f040165;

  public static final int colorSecondary = 0x7f040166;

  public static final int colorSecondaryVariant = 0x7f040167;

  public static final int colorSurface = 0x7f040168;

  public static final int colorSwitchThumbNormal = 0x7f040169;

  public static final int columnDrawable = 0x7f04016a;

  public static final int columnDrawable2 = 0x7f04016b;

  public static final int columnDrawable3 = 0x7f04016c;

  public static final int columnNormalAlpha = 0x7f04016d;

  public static final int columnSpaceWidth = 0x7f04016e;

  public static final int commitIcon = 0x7f04016f;

  public static final int common_first_right_icon = 0x7f040170;

  public static final int common_second_right_icon = 0x7f040171;

  public static final int common_show_bottom_divider = 0x7f040172;

  public static final int common_third_right_icon = 0x7f040173;

  public static final int common_title_style = 0x7f040174;

  public static final int constraintSet = 0x7f040175;

  public static final int constraintSetEnd = 0x7f040176;

  public static final int constraintSetStart = 0x7f040177;

  public static final int constraint_referenced_ids = 0x7f040178;

  public static final int constraints = 0x7f040179;

  public static final int content = 0x7f04017a;

  public static final int contentDescription = 0x7f04017b;

  public static final int contentInsetEnd = 0x7f04017c;

  public static final int contentInsetEndWithActions = 0x7f04017d;

  public static final int contentInsetLeft = 0x7f04017e;

  public static final int contentInsetRight = 0x7f04017f;

  public static final int contentInsetStart = 0x7f040180;

  public static final int contentInsetStartWithNavigation = 0x7f040181;

  public static final int contentPadding = 0x7f040182;

  public static final int contentPaddingBottom = 0x7f040183;

  public static final int contentPaddingEnd = 0x7f040184;

  public static final int contentPaddingLeft = 0x7f040185;

  public static final int contentPaddingRight = 0x7f040186;

  public static final int contentPaddingStart = 0x7f040187;

  public static final int contentPaddingTop = 0x7f040188;

  public static final int contentScrim = 0x7f040189;

  public static final int content_icon_end = 0x7f04018a;

  public static final int contrast = 0x7f04018b;

  public static final int controlBackground = 0x7f04018c;

  public static final int controller_layout_id = 0x7f04018d;

  public static final int coordinatorLayoutStyle = 0x7f04018e;

  public static final int cornerFamily = 0x7f04018f;

  public static final int cornerFamilyBottomLeft = 0x7f040190;

  public static final int cornerFamilyBottomRight = 0x7f040191;

  public static final int cornerFamilyTopLeft = 0x7f040192;

  public static final int cornerFamilyTopRight = 0x7f040193;

  public static final int cornerRadius = 0x7f040194;

  public static final int cornerSize = 0x7f040195;

  public static final int cornerSizeBottomLeft = 0x7f040196;

  public static final int cornerSizeBottomRight = 0x7f040197;

  public static final int cornerSizeTopLeft = 0x7f040198;

  public static final int cornerSizeTopRight = 0x7f040199;

  public static final int counterEnabled = 0x7f04019a;

  public static final int counterMaxLength = 0x7f04019b;

  public static final int counterOverflowTextAppearance = 0x7f04019c;

  public static final int counterOverflowTextColor = 0x7f04019d;

  public static final int counterTextAppearance = 0x7f04019e;

  public static final int counterTextColor = 0x7f04019f;

  public static final int cpvProgress = 0x7f0401a0;

  public static final int cpvProgressColor = 0x7f0401a1;

  public static final int cpvProgressStartAngle = 0x7f0401a2;

  public static final int cpvProgressWidth = 0x7f0401a3;

  public static final int cpvRingColor = 0x7f0401a4;

  public static final int cpvRingWidth = 0x7f0401a5;

  public static final int crossfade = 0x7f0401a6;

  public static final int currentState = 0x7f0401a7;

  public static final int current_day_festival_text_color = 0x7f0401a8;

  public static final int current_day_text_color = 0x7f0401a9;

  public static final int current_month_festival_text_color = 0x7f0401aa;

  public static final int current_month_text_color = 0x7f0401ab;

  public static final int curveFit = 0x7f0401ac;

  public static final int customBoolean = 0x7f0401ad;

  public static final int customColorDrawableValue = 0x7f0401ae;

  public static final int customColorValue = 0x7f0401af;

  public static final int customDimension = 0x7f0401b0;

  public static final int customFloatValue = 0x7f0401b1;

  public static final int customIntegerValue = 0x7f0401b2;

  public static final int customNavigationLayout = 0x7f0401b3;

  public static final int customPixelDimension = 0x7f0401b4;

  public static final int customStringValue = 0x7f0401b5;

  public static final int customThemeStyle = 0x7f0401b6;

  public static final int custom_first_right_icon = 0x7f0401b7;

  public static final int custom_second_right_icon = 0x7f0401b8;

  public static final int custom_show_bottom_divider = 0x7f0401b9;

  public static final int custom_third_right_icon = 0x7f0401ba;

  public static final int custom_title_style = 0x7f0401bb;

  public static final int dayInvalidStyle = 0x7f0401bc;

  public static final int daySelectedStyle = 0x7f0401bd;

  public static final int dayStyle = 0x7f0401be;

  public static final int dayTodayStyle = 0x7f0401bf;

  public static final int day_text_size = 0x7f0401c0;

  public static final int defaultColor = 0x7f0401c1;

  public static final int defaultDuration = 0x7f0401c2;

  public static final int defaultQueryHint = 0x7f0401c3;

  public static final int defaultState = 0x7f0401c4;

  public static final int default_artwork = 0x7f0401c5;

  public static final int default_status = 0x7f0401c6;

  public static final int deltaPolarAngle = 0x7f0401c7;

  public static final int deltaPolarRadius = 0x7f0401c8;

  public static final int deriveConstraintsFrom = 0x7f0401c9;

  public static final int dialogCornerRadius = 0x7f0401ca;

  public static final int dialogPreferredPadding = 0x7f0401cb;

  public static final int dialogTheme = 0x7f0401cc;

  public static final int disableLayersColor = 0x7f0401cd;

  public static final int disabledBackgroundColor = 0x7f0401ce;

  public static final int disabledTextColor = 0x7f0401cf;

  public static final int displayMode = 0x7f0401d0;

  public static final int displayOptions = 0x7f0401d1;

  public static final int displayType = 0x7f0401d2;

  public static final int divider = 0x7f0401d3;

  public static final int dividerDrawable = 0x7f0401d4;

  public static final int dividerDrawableHorizontal = 0x7f0401d5;

  public static final int dividerDrawableVertical = 0x7f0401d6;

  public static final int dividerHorizontal = 0x7f0401d7;

  public static final int dividerPadding = 0x7f0401d8;

  public static final int dividerVertical = 0x7f0401d9;

  public static final int dragDirection = 0x7f0401da;

  public static final int dragScale = 0x7f0401db;

  public static final int dragThreshold = 0x7f0401dc;

  public static final int drawPath = 0x7f0401dd;

  public static final int drawableBottomCompat = 0x7f0401de;

  public static final int drawableEndCompat = 0x7f0401df;

  public static final int drawableLeftCompat = 0x7f0401e0;

  public static final int drawableRightCompat = 0x7f0401e1;

  public static final int drawableSize = 0x7f0401e2;

  public static final int drawableStartCompat = 0x7f0401e3;

  public static final int drawableStartSticky = 0x7f0401e4;

  public static final int drawableTint = 0x7f0401e5;

  public static final int drawableTintMode = 0x7f0401e6;

  public static final int drawableTopCompat = 0x7f0401e7;

  public static final int drawerArrowStyle = 0x7f0401e8;

  public static final int drawerLayoutStyle = 0x7f0401e9;

  public static final int dropDownListViewStyle = 0x7f0401ea;

  public static final int dropdownListPreferredItemHeight = 0x7f0401eb;

  public static final int duration = 0x7f0401ec;

  public static final int editTextBackground = 0x7f0401ed;

  public static final int editTextColor = 0x7f0401ee;

  public static final int editTextStyle = 0x7f0401ef;

  public static final int ehtIndicatorAnimation = 0x7f0401f0;

  public static final int ehtIndicatorBackgroundColor = 0x7f0401f1;

  public static final int ehtIndicatorColor = 0x7f0401f2;

  public static final int ehtIndicatorWidth = 0x7f0401f3;

  public static final int ehtShowIndicatorBottomDivider = 0x7f0401f4;

  public static final int ehtTextBold = 0x7f0401f5;

  public static final int ehtTextColorAnimation = 0x7f0401f6;

  public static final int ehtTextColorNormal = 0x7f0401f7;

  public static final int ehtTextColorSelected = 0x7f0401f8;

  public static final int ehtTextSize = 0x7f0401f9;

  public static final int elevation = 0x7f0401fa;

  public static final int elevationOverlayColor = 0x7f0401fb;

  public static final int elevationOverlayEnabled = 0x7f0401fc;

  public static final int enableClear = 0x7f0401fd;

  public static final int enableEdgeToEdge = 0x7f0401fe;

  public static final int enableEdit = 0x7f0401ff;

  public static final int endIconCheckable = 0x7f040200;

  public static final int endIconContentDescription = 0x7f040201;

  public static final int endIconDrawable = 0x7f040202;

  public static final int endIconMode = 0x7f040203;

  public static final int endIconTint = 0x7f040204;

  public static final int endIconTintMode = 0x7f040205;

  public static final int enforceMaterialTheme = 0x7f040206;

  public static final int enforceTextAppearance = 0x7f040207;

  public static final int ensureMinTouchTargetSize = 0x7f040208;

  public static final int environment = 0x7f040209;

  public static final int ep_contract_color = 0x7f04020a;

  public static final int ep_contract_text = 0x7f04020b;

  public static final int ep_end_color = 0x7f04020c;

  public static final int ep_expand_color = 0x7f04020d;

  public static final int ep_expand_text = 0x7f04020e;

  public static final int ep_link_color = 0x7f04020f;

  public static final int ep_link_res = 0x7f040210;

  public static final int ep_max_line = 0x7f040211;

  public static final int ep_mention_color = 0x7f040212;

  public static final int ep_need_always_showright = 0x7f040213;

  public static final int ep_need_animation = 0x7f040214;

  public static final int ep_need_contract = 0x7f040215;

  public static final int ep_need_convert_url = 0x7f040216;

  public static final int ep_need_expand = 0x7f040217;

  public static final int ep_need_link = 0x7f040218;

  public static final int ep_need_mention = 0x7f040219;

  public static final int ep_need_self = 0x7f04021a;

  public static final int ep_self_color = 0x7f04021b;

  public static final int errorContentDescription = 0x7f04021c;

  public static final int errorEnabled = 0x7f04021d;

  public static final int errorIconDrawable = 0x7f04021e;

  public static final int errorIconTint = 0x7f04021f;

  public static final int errorIconTintMode = 0x7f040220;

  public static final int errorTextAppearance = 0x7f040221;

  public static final int errorTextColor = 0x7f040222;

  public static final int error_hint = 0x7f040223;

  public static final int error_hint_visible = 0x7f040224;

  public static final int expandActivityOverflowButtonDrawable = 0x7f040225;

  public static final int expanded = 0x7f040226;

  public static final int expandedHintEnabled = 0x7f040227;

  public static final int expandedTitleGravity = 0x7f040228;

  public static final int expandedTitleMargin = 0x7f040229;

  public static final int expandedTitleMarginBottom = 0x7f04022a;

  public static final int expandedTitleMarginEnd = 0x7f04022b;

  public static final int expandedTitleMarginStart = 0x7f04022c;

  public static final int expandedTitleMarginTop = 0x7f04022d;

  public static final int expandedTitleTextAppearance = 0x7f04022e;

  public static final int extendMotionSpec = 0x7f04022f;

  public static final int extendedFloatingActionButtonStyle = 0x7f040230;

  public static final int extraMultilineHeightEnabled = 0x7f040231;

  public static final int fabAlignmentMode = 0x7f040232;

  public static final int fabAnimationMode = 0x7f040233;

  public static final int fabCradleMargin = 0x7f040234;

  public static final int fabCradleRoundedCornerRadius = 0x7f040235;

  public static final int fabCradleVerticalOffset = 0x7f040236;

  public static final int fabCustomSize = 0x7f040237;

  public static final int fabSize = 0x7f040238;

  public static final int fastScrollEnabled = 0x7f040239;

  public static final int fastScrollHorizontalThumbDrawable = 0x7f04023a;

  public static final int fastScrollHorizontalTrackDrawable = 0x7f04023b;

  public static final int fastScrollVerticalThumbDrawable = 0x7f04023c;

  public static final int fastScrollVerticalTrackDrawable = 0x7f04023d;

  public static final int festival_text_size = 0x7f04023e;

  public static final int fhtIndicatorBackgroundColor = 0x7f04023f;

  public static final int fhtIndicatorColor = 0x7f040240;

  public static final int fhtShowIndicatorBottomDivider = 0x7f040241;

  public static final int fhtTabPadding = 0x7f040242;

  public static final int fhtTextBold = 0x7f040243;

  public static final int fhtTextColorAnimation = 0x7f040244;

  public static final int fhtTextColorNormal = 0x7f040245;

  public static final int fhtTextColorSelected = 0x7f040246;

  public static final int fhtTextSize = 0x7f040247;

  public static final int firstBaselineToTopHeight = 0x7f040248;

  public static final int flexDirection = 0x7f040249;

  public static final int flexWrap = 0x7f04024a;

  public static final int floatingActionButtonStyle = 0x7f04024b;

  public static final int flow_firstHorizontalBias = 0x7f04024c;

  public static final int flow_firstHorizontalStyle = 0x7f04024d;

  public static final int flow_firstVerticalBias = 0x7f04024e;

  public static final int flow_firstVerticalStyle = 0x7f04024f;

  public static final int flow_horizontalAlign = 0x7f040250;

  public static final int flow_horizontalBias = 0x7f040251;

  public static final int flow_horizontalGap = 0x7f040252;

  public static final int flow_horizontalStyle = 0x7f040253;

  public static final int flow_lastHorizontalBias = 0x7f040254;

  public static final int flow_lastHorizontalStyle = 0x7f040255;

  public static final int flow_lastVerticalBias = 0x7f040256;

  public static final int flow_lastVerticalStyle = 0x7f040257;

  public static final int flow_maxElementsWrap = 0x7f040258;

  public static final int flow_padding = 0x7f040259;

  public static final int flow_verticalAlign = 0x7f04025a;

  public static final int flow_verticalBias = 0x7f04025b;

  public static final int flow_verticalGap = 0x7f04025c;

  public static final int flow_verticalStyle = 0x7f04025d;

  public static final int flow_wrapMode = 0x7f04025e;

  public static final int font = 0x7f04025f;

  public static final int fontFamily = 0x7f040260;

  public static final int fontProviderAuthority = 0x7f040261;

  public static final int fontProviderCerts = 0x7f040262;

  public static final int fontProviderFetchStrategy = 0x7f040263;

  public static final int fontProviderFetchTimeout = 0x7f040264;

  public static final int fontProviderPackage = 0x7f040265;

  public static final int fontProviderQuery = 0x7f040266;

  public static final int fontProviderSystemFontFamily = 0x7f040267;

  public static final int fontStyle = 0x7f040268;

  public static final int fontVariationSettings = 0x7f040269;

  public static final int fontWeight = 0x7f04026a;

  public static final int forceApplySystemWindowInsetTop = 0x7f04026b;

  public static final int foregroundInsidePadding = 0x7f04026c;

  public static final int fragmentMode = 0x7f04026d;

  public static final int fragmentStyle = 0x7f04026e;

  public static final int framePosition = 0x7f04026f;

  public static final int gapBetweenBars = 0x7f040270;

  public static final int gestureInsetBottomIgnored = 0x7f040271;

  public static final int gesture_mode = 0x7f040272;

  public static final int goIcon = 0x7f040273;

  public static final int haloColor = 0x7f040274;

  public static final int haloRadius = 0x7f040275;

  public static final int has_option = 0x7f040276;

  public static final int headerLayout = 0x7f040277;

  public static final int height = 0x7f040278;

  public static final int helperText = 0x7f040279;

  public static final int helperTextEnabled = 0x7f04027a;

  public static final int helperTextTextAppearance = 0x7f04027b;

  public static final int helperTextTextColor = 0x7f04027c;

  public static final int hideAnimationBehavior = 0x7f04027d;

  public static final int hideMotionSpec = 0x7f04027e;

  public static final int hideOnContentScroll = 0x7f04027f;

  public static final int hideOnScroll = 0x7f040280;

  public static final int hide_during_ads = 0x7f040281;

  public static final int hide_on_touch = 0x7f040282;

  public static final int hintAnimationEnabled = 0x7f040283;

  public static final int hintEnabled = 0x7f040284;

  public static final int hintTextAppearance = 0x7f040285;

  public static final int hintTextColor = 0x7f040286;

  public static final int homeAsUpIndicator = 0x7f040287;

  public static final int homeLayout = 0x7f040288;

  public static final int horizontalOffset = 0x7f040289;

  public static final int hoveredFocusedTranslationZ = 0x7f04028a;

  public static final int icon = 0x7f04028b;

  public static final int iconDark = 0x7f04028c;

  public static final int iconEndPadding = 0x7f04028d;

  public static final int iconGravity = 0x7f04028e;

  public static final int iconLight = 0x7f04028f;

  public static final int iconPadding = 0x7f040290;

  public static final int iconPrimary = 0x7f040291;

  public static final int iconSize = 0x7f040292;

  public static final int iconStartPadding = 0x7f040293;

  public static final int iconTint = 0x7f040294;

  public static final int iconTintMode = 0x7f040295;

  public static final int iconTransparent = 0x7f040296;

  public static final int iconifiedByDefault = 0x7f040297;

  public static final int imageAspectRatio = 0x7f040298;

  public static final int imageAspectRatioAdjust = 0x7f040299;

  public static final int imageButtonStyle = 0x7f04029a;

  public static final int implementationMode = 0x7f04029b;

  public static final int indeterminateAnimationType = 0x7f04029c;

  public static final int indeterminateProgressStyle = 0x7f04029d;

  public static final int indicatorColor = 0x7f04029e;

  public static final int indicatorDirectionCircular = 0x7f04029f;

  public static final int indicatorDirectionLinear = 0x7f0402a0;

  public static final int indicatorInset = 0x7f0402a1;

  public static final int indicatorName = 0x7f0402a2;

  public static final int indicatorRadius = 0x7f0402a3;

  public static final int indicatorSize = 0x7f0402a4;

  public static final int indicatorSpacing = 0x7f0402a5;

  public static final int initialActivityCount = 0x7f0402a6;

  public static final int inputHintText = 0x7f0402a7;

  public static final int insetForeground = 0x7f0402a8;

  public static final int isEnabled = 0x7f0402a9;

  public static final int isLightTheme = 0x7f0402aa;

  public static final int isMaterialTheme = 0x7f0402ab;

  public static final int is_edit_mode = 0x7f0402ac;

  public static final int itemBackground = 0x7f0402ad;

  public static final int itemFillColor = 0x7f0402ae;

  public static final int itemHorizontalPadding = 0x7f0402af;

  public static final int itemHorizontalTranslationEnabled = 0x7f0402b0;

  public static final int itemIconPadding = 0x7f0402b1;

  public static final int itemIconSize = 0x7f0402b2;

  public static final int itemIconTint = 0x7f0402b3;

  public static final int itemMaxLines = 0x7f0402b4;

  public static final int itemPadding = 0x7f0402b5;

  public static final int itemRippleColor = 0x7f0402b6;

  public static final int itemShapeAppearance = 0x7f0402b7;

  public static final int itemShapeAppearanceOverlay = 0x7f0402b8;

  public static final int itemShapeFillColor = 0x7f0402b9;

  public static final int itemShapeInsetBottom = 0x7f0402ba;

  public static final int itemShapeInsetEnd = 0x7f0402bb;

  public static final int itemShapeInsetStart = 0x7f0402bc;

  public static final int itemShapeInsetTop = 0x7f0402bd;

  public static final int itemSpacing = 0x7f0402be;

  public static final int itemStrokeColor = 0x7f0402bf;

  public static final int itemStrokeWidth = 0x7f0402c0;

  public static final int itemTextAppearance = 0x7f0402c1;

  public static final int itemTextAppearanceActive = 0x7f0402c2;

  public static final int itemTextAppearanceInactive = 0x7f0402c3;

  public static final int itemTextColor = 0x7f0402c4;

  public static final int item_abnormal_bg_color = 0x7f0402c5;

  public static final int item_abnormal_desc_color = 0x7f0402c6;

  public static final int item_abnormal_title_color = 0x7f0402c7;

  public static final int item_amount = 0x7f0402c8;

  public static final int item_default_bg = 0x7f0402c9;

  public static final int item_desc = 0x7f0402ca;

  public static final int item_desc_color = 0x7f0402cb;

  public static final int item_description = 0x7f0402cc;

  public static final int item_error_text = 0x7f0402cd;

  public static final int item_hint = 0x7f0402ce;

  public static final int item_max_length = 0x7f0402cf;

  public static final int item_normal_bg_color = 0x7f0402d0;

  public static final int item_normal_desc_color = 0x7f0402d1;

  public static final int item_normal_title_color = 0x7f0402d2;

  public static final int item_report_form_hint = 0x7f0402d3;

  public static final int item_report_form_max_length = 0x7f0402d4;

  public static final int item_show_end_icon = 0x7f0402d5;

  public static final int item_style = 0x7f0402d6;

  public static final int item_subtitle = 0x7f0402d7;

  public static final int item_subtitle_color = 0x7f0402d8;

  public static final int item_tile = 0x7f0402d9;

  public static final int item_time = 0x7f0402da;

  public static final int item_title = 0x7f0402db;

  public static final int item_transaction = 0x7f0402dc;

  public static final int justifyContent = 0x7f0402dd;

  public static final int keep_content_on_player_reset = 0x7f0402de;

  public static final int keyPositionType = 0x7f0402df;

  public static final int keyboardIcon = 0x7f0402e0;

  public static final int keylines = 0x7f0402e1;

  public static final int kyc_item_desc = 0x7f0402e2;

  public static final int kyc_item_status = 0x7f0402e3;

  public static final int kyc_item_title = 0x7f0402e4;

  public static final int labelBehavior = 0x7f0402e5;

  public static final int labelPadding = 0x7f0402e6;

  public static final int labelStyle = 0x7f0402e7;

  public static final int labelTextColor = 0x7f0402e8;

  public static final int labelTextColorSelected = 0x7f0402e9;

  public static final int labelTextSize = 0x7f0402ea;

  public static final int labelVisibilityMode = 0x7f0402eb;

  public static final int lastBaselineToBottomHeight = 0x7f0402ec;

  public static final int latLngBoundsNorthEastLatitude = 0x7f0402ed;

  public static final int latLngBoundsNorthEastLongitude = 0x7f0402ee;

  public static final int latLngBoundsSouthWestLatitude = 0x7f0402ef;

  public static final int latLngBoundsSouthWestLongitude = 0x7f0402f0;

  public static final int layersColor = 0x7f0402f1;

  public static final int layout = 0x7f0402f2;

  public static final int layoutDescription = 0x7f0402f3;

  public static final int layoutDuringTransition = 0x7f0402f4;

  public static final int layoutManager = 0x7f0402f5;

  public static final int layout_alignSelf = 0x7f0402f6;

  public static final int layout_anchor = 0x7f0402f7;

  public static final int layout_anchorGravity = 0x7f0402f8;

  public static final int layout_behavior = 0x7f0402f9;

  public static final int layout_collapseMode = 0x7f0402fa;

  public static final int layout_collapseParallaxMultiplier = 0x7f0402fb;

  public static final int layout_constrainedHeight = 0x7f0402fc;

  public static final int layout_constrainedWidth = 0x7f0402fd;

  public static final int layout_constraintBaseline_creator = 0x7f0402fe;

  public static final int layout_constraintBaseline_toBaselineOf = 0x7f0402ff;

  public static final int layout_constraintBottom_creator = 0x7f040300;

  public static final int layout_constraintBottom_toBottomOf = 0x7f040301;

  public static final int layout_constraintBottom_toTopOf = 0x7f040302;

  public static final int layout_constraintCircle = 0x7f040303;

  public static final int layout_constraintCircleAngle = 0x7f040304;

  public static final int layout_constraintCircleRadius = 0x7f040305;

  public static final int layout_constraintDimensionRatio = 0x7f040306;

  public static final int layout_constraintEnd_toEndOf = 0x7f040307;

  public static final int layout_constraintEnd_toStartOf = 0x7f040308;

  public static final int layout_constraintGuide_begin = 0x7f040309;

  public static final int layout_constraintGuide_end = 0x7f04030a;

  public static final int layout_constraintGuide_percent = 0x7f04030b;

  public static final int layout_constraintHeight_default = 0x7f04030c;

  public static final int layout_constraintHeight_max = 0x7f04030d;

  public static final int layout_constraintHeight_min = 0x7f04030e;

  public static final int layout_constraintHeight_percent = 0x7f04030f;

  public static final int layout_constraintHorizontal_bias = 0x7f040310;

  public static final int layout_constraintHorizontal_chainStyle = 0x7f040311;

  public static final int layout_constraintHorizontal_weight = 0x7f040312;

  public static final int layout_constraintLeft_creator = 0x7f040313;

  public static final int layout_constraintLeft_toLeftOf = 0x7f040314;

  public static final int layout_constraintLeft_toRightOf = 0x7f040315;

  public static final int layout_constraintRight_creator = 0x7f040316;

  public static final int layout_constraintRight_toLeftOf = 0x7f040317;

  public static final int layout_constraintRight_toRightOf = 0x7f040318;

  public static final int layout_constraintStart_toEndOf = 0x7f040319;

  public static final int layout_constraintStart_toStartOf = 0x7f04031a;

  public static final int layout_constraintTag = 0x7f04031b;

  public static final int layout_constraintTop_creator = 0x7f04031c;

  public static final int layout_constraintTop_toBottomOf = 0x7f04031d;

  public static final int layout_constraintTop_toTopOf = 0x7f04031e;

  public static final int layout_constraintVertical_bias = 0x7f04031f;

  public static final int layout_constraintVertical_chainStyle = 0x7f040320;

  public static final int layout_constraintVertical_weight = 0x7f040321;

  public static final int layout_constraintWidth_default = 0x7f040322;

  public static final int layout_constraintWidth_max = 0x7f040323;

  public static final int layout_constraintWidth_min = 0x7f040324;

  public static final int layout_constraintWidth_percent = 0x7f040325;

  public static final int layout_dodgeInsetEdges = 0x7f040326;

  public static final int layout_drawOnPictureSnapshot = 0x7f040327;

  public static final int layout_drawOnPreview = 0x7f040328;

  public static final int layout_drawOnVideoSnapshot = 0x7f040329;

  public static final int layout_editor_absoluteX = 0x7f04032a;

  public static final int layout_editor_absoluteY = 0x7f04032b;

  public static final int layout_flexBasisPercent = 0x7f04032c;

  public static final int layout_flexGrow = 0x7f04032d;

  public static final int layout_flexShrink = 0x7f04032e;

  public static final int layout_goneMarginBottom = 0x7f04032f;

  public static final int layout_goneMarginEnd = 0x7f040330;

  public static final int layout_goneMarginLeft = 0x7f040331;

  public static final int layout_goneMarginRight = 0x7f040332;

  public static final int layout_goneMarginStart = 0x7f040333;

  public static final int layout_goneMarginTop = 0x7f040334;

  public static final int layout_insetEdge = 0x7f040335;

  public static final int layout_keyline = 0x7f040336;

  public static final int layout_maxHeight = 0x7f040337;

  public static final int layout_maxWidth = 0x7f040338;

  public static final int layout_minHeight = 0x7f040339;

  public static final int layout_minWidth = 0x7f04033a;

  public static final int layout_optimizationLevel = 0x7f04033b;

  public static final int layout_order = 0x7f04033c;

  public static final int layout_scrollFlags = 0x7f04033d;

  public static final int layout_scrollInterpolator = 0x7f04033e;

  public static final int layout_wrapBefore = 0x7f04033f;

  /**
   * The step from layout_wrapBefore to this field is two, not one. No field in this class holds
   * the number in between.
   */
  public static final int liftOnScroll = 0x7f040341;

  public static final int liftOnScrollTargetViewId = 0x7f040342;

  public static final int limitBoundsTo = 0x7f040343;

  public static final int limit_maxHeight = 0x7f040344;

  public static final int limit_maxWidth = 0x7f040345;

  public static final int lineHeight = 0x7f040346;

  public static final int lineSpacing = 0x7f040347;

  public static final int linearProgressIndicatorStyle = 0x7f040348;

  public static final int listChoiceBackgroundIndicator = 0x7f040349;

  public static final int listChoiceIndicatorMultipleAnimated = 0x7f04034a;

  public static final int listChoiceIndicatorSingleAnimated = 0x7f04034b;

  public static final int listDividerAlertDialog = 0x7f04034c;

  public static final int listItemLayout = 0x7f04034d;

  public static final int listLayout = 0x7f04034e;

  public static final int listMenuViewStyle = 0x7f04034f;

  public static final int listPopupWindowStyle = 0x7f040350;

  public static final int listPreferredItemHeight = 0x7f040351;

  public static final int listPreferredItemHeightLarge = 0x7f040352;

  public static final int listPreferredItemHeightSmall = 0x7f040353;

  public static final int listPreferredItemPaddingEnd = 0x7f040354;

  public static final int listPreferredItemPaddingLeft = 0x7f040355;

  public static final int listPreferredItemPaddingRight = 0x7f040356;

  public static final int listPreferredItemPaddingStart = 0x7f040357;

  public static final int listType = 0x7f040358;

  public static final int liteMode = 0x7f040359;

  public static final int loading_button_enable = 0x7f04035a;

  public static final int loading_button_txt = 0x7f04035b;

  public static final int logo = 0x7f04035c;

  public static final int logoDescription = 0x7f04035d;

  public static final int mapType = 0x7f04035e;

  public static final int maskedWalletDetailsBackground = 0x7f04035f;

  public static final int maskedWalletDetailsButtonBackground = 0x7f040360;

  public static final int maskedWalletDetailsButtonTextAppearance = 0x7f040361;

  public static final int maskedWalletDetailsHeaderTextAppearance = 0x7f040362;

  public static final int maskedWalletDetailsLogoImageType = 0x7f040363;

  public static final int maskedWalletDetailsLogoTextColor = 0x7f040364;

  public static final int maskedWalletDetailsTextAppearance = 0x7f040365;

  public static final int materialAlertDialogBodyTextStyle = 0x7f040366;

  public static final int materialAlertDialogTheme = 0x7f040367;

  public static final int materialAlertDialogTitleIconStyle = 0x7f040368;

  public static final int materialAlertDialogTitlePanelStyle = 0x7f040369;

  public static final int materialAlertDialogTitleTextStyle = 0x7f04036a;

  public static final int materialButtonOutlinedStyle = 0x7f04036b;

  public static final int materialButtonStyle = 0x7f04036c;

  public static final int materialButtonToggleGroupStyle = 0x7f04036d;

  public static final int materialCalendarDay = 0x7f04036e;

  public static final int materialCalendarFullscreenTheme = 0x7f04036f;

  public static final int materialCalendarHeaderCancelButton = 0x7f040370;

  public static final int materialCalendarHeaderConfirmButton = 0x7f040371;

  public static final int materialCalendarHeaderDivider = 0x7f040372;

  public static final int materialCalendarHeaderLayout = 0x7f040373;

  public static final int materialCalendarHeaderSelection = 0x7f040374;

  public static final int materialCalendarHeaderTitle = 0x7f040375;

  public static final int materialCalendarHeaderToggleButton = 0x7f040376;

  public static final int materialCalendarMonth = 0x7f040377;

  public static final int materialCalendarMonthNavigationButton = 0x7f040378;

  public static final int materialCalendarStyle = 0x7f040379;

  public static final int materialCalendarTheme = 0x7f04037a;

  public static final int materialCalendarYearNavigationButton = 0x7f04037b;

  public static final int materialCardViewStyle = 0x7f04037c;

  public static final int materialCircleRadius = 0x7f04037d;

  public static final int materialClockStyle = 0x7f04037e;

  public static final int materialThemeOverlay = 0x7f04037f;

  public static final int materialTimePickerStyle = 0x7f040380;

  public static final int materialTimePickerTheme = 0x7f040381;

  public static final int maxAbsValue = 0x7f040382;

  public static final int maxAcceleration = 0x7f040383;

  public static final int maxActionInlineWidth = 0x7f040384;

  public static final int maxButtonHeight = 0x7f040385;

  public static final int maxCharacterCount = 0x7f040386;

  public static final int maxColumn = 0x7f040387;

  public static final int maxHeight = 0x7f040388;

  public static final int maxImageSize = 0x7f040389;

  public static final int maxInputLength = 0x7f04038a;

  /**
   * maxLine and maxLines on the next line are separate constants with adjacent values, so picking
   * the wrong one gives a different id.
   */
  public static final int maxLine = 0x7f04038b;

  public static final int maxLines = 0x7f04038c;

  public static final int maxRate = 0x7f04038d;

  public static final int maxVelocity = 0x7f04038e;

  public static final int maxWidth = 0x7f04038f;

  public static final int max_date = 0x7f040390;

  public static final int max_select = 0x7f040391;

  public static final int measureWithLargestChild = 0x7f040392;

  public static final int menu = 0x7f040393;

  public static final int menuGravity = 0x7f040394;

  public static final int minHeight = 0x7f040395;

  public static final int minHideDelay = 0x7f040396;

  public static final int minSeparation = 0x7f040397;

  public static final int minTouchTargetSize = 0x7f040398;

  public static final int minWidth = 0x7f040399;

  public static final int min_date = 0x7f04039a;

  public static final int mock_diagonalsColor = 0x7f04039b;

  public static final int mock_label = 0x7f04039c;

  public static final int mock_labelBackgroundColor = 0x7f04039d;

  public static final int mock_labelColor = 0x7f04039e;

  public static final int mock_showDiagonals = 0x7f04039f;

  public static final int mock_showLabel = 0x7f0403a0;

  public static final int month_view_scrollable = 0x7f0403a1;

  public static final int month_view_show_mode = 0x7f0403a2;

  public static final int month_week_padding_bottom = 0x7f0403a3;

  public static final int month_week_padding_end = 0x7f0403a4;

  public static final int month_week_padding_start = 0x7f0403a5;

  public static final int month_week_padding_top = 0x7f0403a6;

  public static final int month_week_painter = 0x7f0403a7;

  public static final int motionDebug = 0x7f0403a8;

  public static final int motionDurationLong1 = 0x7f0403a9;

  public static final int motionDurationLong2 = 0x7f0403aa;

  public static final int motionDurationMedium1 = 0x7f0403ab;

  public static final int motionDurationMedium2 = 0x7f0403ac;

  public static final int motionDurationShort1 = 0x7f0403ad;

  public static final int motionDurationShort2 = 0x7f0403ae;

  public static final int motionEasingAccelerated = 0x7f0403af;

  public static final int motionEasingDecelerated = 0x7f0403b0;

  public static final int motionEasingEmphasized = 0x7f0403b1;

  public static final int motionEasingLinear = 0x7f0403b2;

  public static final int motionEasingStandard = 0x7f0403b3;

  public static final int motionInterpolator = 0x7f0403b4;

  public static final int motionPath = 0x7f0403b5;

  public static final int motionPathRotate = 0x7f0403b6;

  public static final int motionProgress = 0x7f0403b7;

  public static final int motionStagger = 0x7f0403b8;

  public static final int motionTarget = 0x7f0403b9;

  public static final int motion_postLayoutCollision = 0x7f0403ba;

  public static final int motion_triggerOnCollision = 0x7f0403bb;

  public static final int moveWhenScrollAtTop = 0x7f0403bc;

  public static final int multiChoiceItemLayout = 0x7f0403bd;

  public static final int multi_select_max_size = 0x7f0403be;

  public static final int mybutton_border_color = 0x7f0403bf;

  public static final int mybutton_border_width = 0x7f0403c0;

  public static final int mybutton_second_text = 0x7f0403c1;

  public static final int mybutton_second_text_color = 0x7f0403c2;

  public static final int mybutton_second_text_size = 0x7f0403c3;

  public static final int navigationContentDescription = 0x7f0403c4;

  public static final int navigationIcon = 0x7f0403c5;

  public static final int navigationIconTint = 0x7f0403c6;

  public static final int navigationMode = 0x7f0403c7;

  public static final int navigationRailStyle = 0x7f0403c8;

  public static final int navigationViewStyle = 0x7f0403c9;

  public static final int nelHelperText = 0x7f0403ca;

  public static final int nelInputDefaultColor = 0x7f0403cb;

  public static final int nelInputErrorColor = 0x7f0403cc;

  public static final int nelInputFocusColor = 0x7f0403cd;

  public static final int nelInputHintColor = 0x7f0403ce;

  public static final int nestedScrollFlags = 0x7f0403cf;

  public static final int nestedScrollViewStyle = 0x7f0403d0;

  public static final int nestedScrollable = 0x7f0403d1;

  public static final int normalBackgroundColor = 0x7f0403d2;

  public static final int normalTextColor = 0x7f0403d3;

  public static final int number = 0x7f0403d4;

  public static final int numericModifiers = 0x7f0403d5;

  public static final int onCross = 0x7f0403d6;

  public static final int onHide = 0x7f0403d7;

  public static final int onNegativeCross = 0x7f0403d8;

  public static final int onPositiveCross = 0x7f0403d9;

  public static final int onShow = 0x7f0403da;

  public static final int onTouchUp = 0x7f0403db;

  public static final int option_content = 0x7f0403dc;

  public static final int other_month_festival_text_color = 0x7f0403dd;

  public static final int other_month_text_color = 0x7f0403de;

  public static final int overlapAnchor = 0x7f0403df;

  public static final int overlay = 0x7f0403e0;

  public static final int paddingBottomNoButtons = 0x7f0403e1;

  public static final int paddingBottomSystemWindowInsets = 0x7f0403e2;

  public static final int paddingEnd = 0x7f0403e3;

  public static final int paddingLeftSystemWindowInsets = 0x7f0403e4;

  public static final int paddingRightSystemWindowInsets = 0x7f0403e5;

  public static final int paddingStart = 0x7f0403e6;

  public static final int paddingTopNoTitle = 0x7f0403e7;

  public static final int paddingTopSystemWindowInsets = 0x7f0403e8;

  public static final int panelBackground = 0x7f0403e9;

  public static final int panelMenuListTheme = 0x7f0403ea;

  public static final int panelMenuListWidth = 0x7f0403eb;

  public static final int passwordToggleContentDescription = 0x7f0403ec;

  public static final int passwordToggleDrawable = 0x7f0403ed;

  public static final int passwordToggleEnabled = 0x7f0403ee;

  public static final int passwordToggleTint = 0x7f0403ef;

  public static final int passwordToggleTintMode = 0x7f0403f0;

  public static final int pathMotionArc = 0x7f0403f1;

  public static final int path_percent = 0x7f0403f2;

  public static final int percentHeight = 0x7f0403f3;

  public static final int percentWidth = 0x7f0403f4;

  public static final int percentX = 0x7f0403f5;

  public static final int percentY = 0x7f0403f6;

  public static final int perpendicularPath_percent = 0x7f0403f7;

  public static final int pickupCheckInContent = 0x7f0403f8;

  public static final int picturePickerChildAddDrawable = 0x7f0403f9;

  public static final int picturePickerChildBackground = 0x7f0403fa;

  public static final int picturePickerItemHeight = 0x7f0403fb;

  public static final int picturePickerItemOrientation = 0x7f0403fc;

  public static final int picturePickerItemSpace = 0x7f0403fd;

  public static final int picturePickerItemSpanCount = 0x7f0403fe;

  public static final int picturePickerItemWidth = 0x7f0403ff;

  public static final int picturePickerMaxItem = 0x7f040400;

  public static final int picturePickerShowMode = 0x7f040401;

  public static final int picturePickerTransferFile = 0x7f040402;

  public static final int picturePickerType = 0x7f040403;

  public static final int pivotAnchor = 0x7f040404;

  public static final int placeholderText = 0x7f040405;

  public static final int placeholderTextAppearance = 0x7f040406;

  public static final int placeholderTextColor = 0x7f040407;

  public static final int placeholder_emptyVisibility = 0x7f040408;

  public static final int played_ad_marker_color = 0x7f040409;

  public static final int played_color = 0x7f04040a;

  public static final int player_layout_id = 0x7f04040b;

  public static final int popupMenuBackground = 0x7f04040c;

  public static final int popupMenuStyle = 0x7f04040d;

  public static final int popupTheme = 0x7f04040e;

  public static final int popupWindowStyle = 0x7f04040f;

  public static final int popup_x_offset = 0x7f040410;

  public static final int popup_y_offset = 0x7f040411;

  public static final int portrait_desc = 0x7f040412;

  public static final int portrait_icon = 0x7f040413;

  public static final int portrait_status_icon = 0x7f040414;

  public static final int prefixText = 0x7f040415;

  public static final int prefixTextAppearance = 0x7f040416;

  public static final int prefixTextColor = 0x7f040417;

  public static final int preserveIconSpacing = 0x7f040418;

  public static final int pressedTranslationZ = 0x7f040419;

  public static final int progressBarPadding = 0x7f04041a;

  public static final int progressBarStyle = 0x7f04041b;

  public static final int progress_current = 0x7f04041c;

  public static final int progress_max = 0x7f04041d;

  public static final int progress_reached_bar_height = 0x7f04041e;

  public static final int progress_reached_color = 0x7f04041f;

  public static final int progress_text_color = 0x7f040420;

  public static final int progress_text_offset = 0x7f040421;

  public static final int progress_text_size = 0x7f040422;

  public static final int progress_text_visibility = 0x7f040423;

  public static final int progress_unreached_bar_height = 0x7f040424;

  public static final int progress_unreached_color = 0x7f040425;

  public static final int qrcv_animTime = 0x7f040426;

  public static final int qrcv_barCodeTipText = 0x7f040427;

  public static final int qrcv_barcodeRectHeight = 0x7f040428;

  public static final int qrcv_borderColor = 0x7f040429;

  public static final int qrcv_borderSize = 0x7f04042a;

  public static final int qrcv_cornerColor = 0x7f04042b;

  public static final int qrcv_cornerDisplayType = 0x7f04042c;

  public static final int qrcv_cornerLength = 0x7f04042d;

  public static final int qrcv_cornerSize = 0x7f04042e;

  public static final int qrcv_customGridScanLineDrawable = 0x7f04042f;

  public static final int qrcv_customScanLineDrawable = 0x7f040430;

  public static final int qrcv_isAutoZoom = 0x7f040431;

  public static final int qrcv_isBarcode = 0x7f040432;

  public static final int qrcv_isCenterVertical = 0x7f040433;

  public static final int qrcv_isOnlyDecodeScanBoxArea = 0x7f040434;

  public static final int qrcv_isScanLineReverse = 0x7f040435;

  public static final int qrcv_isShowDefaultGridScanLineDrawable = 0x7f040436;

  public static final int qrcv_isShowDefaultScanLineDrawable = 0x7f040437;

  public static final int qrcv_isShowLocationPoint = 0x7f040438;

  public static final int qrcv_isShowTipBackground = 0x7f040439;

  public static final int qrcv_isShowTipTextAsSingleLine = 0x7f04043a;

  public static final int qrcv_isTipTextBelowRect = 0x7f04043b;

  public static final int qrcv_maskColor = 0x7f04043c;

  public static final int qrcv_qrCodeTipText = 0x7f04043d;

  public static final int qrcv_rectWidth = 0x7f04043e;

  public static final int qrcv_scanLineColor = 0x7f04043f;

  public static final int qrcv_scanLineMargin = 0x7f040440;

  public static final int qrcv_scanLineSize = 0x7f040441;

  public static final int qrcv_tipBackgroundColor = 0x7f040442;

  public static final int qrcv_tipTextColor = 0x7f040443;

  public static final int qrcv_tipTextMargin = 0x7f040444;

  public static final int qrcv_tipTextSize = 0x7f040445;

  public static final int qrcv_toolbarHeight = 0x7f040446;

  public static final int qrcv_topOffset = 0x7f040447;

  public static final int qrcv_verticalBias = 0x7f040448;

  public static final int queryBackground = 0x7f040449;

  public static final int queryHint = 0x7f04044a;

  public static final int queryPatterns = 0x7f04044b;

  public static final int radioButtonStyle = 0x7f04044c;

  public static final int radius = 0x7f04044d;

  public static final int rangeFillColor = 0x7f04044e;

  public static final int range_select_max_size = 0x7f04044f;

  public static final int range_select_min_size = 0x7f040450;

  public static final int rate = 0x7f040451;

  public static final int ratingBarStyle = 0x7f040452;

  public static final int ratingBarStyleIndicator = 0x7f040453;

  public static final int ratingBarStyleSmall = 0x7f040454;

  public static final int recyclerViewStyle = 0x7f040455;

  public static final int refreshBackgroundColor = 0x7f040456;

  public static final int refreshDrawableSize = 0x7f040457;

  public static final int refreshDuration = 0x7f040458;

  public static final int refreshForegroundColor = 0x7f040459;

  public static final int refreshPosition = 0x7f04045a;

  public static final int refreshRadius = 0x7f04045b;

  public static final int refreshStrokeWidth = 0x7f04045c;

  public static final int refreshSwipeAngel = 0x7f04045d;

  public static final int refreshing = 0x7f04045e;

  public static final int region_heightLessThan = 0x7f04045f;

  public static final int region_heightMoreThan = 0x7f040460;

  public static final int region_widthLessThan = 0x7f040461;

  public static final int region_widthMoreThan = 0x7f040462;

  public static final int repeat_toggle_modes = 0x7f040463;

  public static final int resize_mode = 0x7f040464;

  public static final int reverseLayout = 0x7f040465;

  public static final int rightIcon = 0x7f040466;

  public static final int rightIconSecond = 0x7f040467;

  /**
   * right_icon, rightIcon and rightIconSecond each have a distinct value. Code has to use the
   * exact name it means.
   */
  public static final int right_icon = 0x7f040468;

  public static final int ringSpaceRatio = 0x7f040469;

  public static final int ringWidth = 0x7f04046a;

  public static final int ringWidthRatio = 0x7f04046b;

  public static final int rippleColor = 0x7f04046c;

  public static final int round = 0x7f04046d;

  public static final int roundPercent = 0x7f04046e;

  public static final int saturation = 0x7f04046f;

  public static final int scaleType = 0x7f040470;

  public static final int scheme_festival_text_color = 0x7f040471;

  public static final int scheme_text = 0x7f040472;

  public static final int scheme_text_color = 0x7f040473;

  public static final int scheme_theme_color = 0x7f040474;

  public static final int scopeUris = 0x7f040475;

  public static final int scrimAnimationDuration = 0x7f040476;

  public static final int scrimBackground = 0x7f040477;

  public static final int scrimVisibleHeightTrigger = 0x7f040478;

  public static final int scrollViewMaxHeight = 0x7f040479;

  public static final int scrollViewMaxWidth = 0x7f04047a;

  public static final int scrubber_color = 0x7f04047b;

  public static final int scrubber_disabled_size = 0x7f04047c;

  public static final int scrubber_dragged_size = 0x7f04047d;

  public static final int scrubber_drawable = 0x7f04047e;

  public static final int scrubber_enabled_size = 0x7f04047f;

  public static final int searchHintIcon = 0x7f040480;

  public static final int searchIcon = 0x7f040481;

  public static final int searchViewStyle = 0x7f040482;

  public static final int search_hint = 0x7f040483;

  public static final int search_icon = 0x7f040484;

  public static final int search_show_bottom_divider = 0x7f040485;

  public static final int seekBarStyle = 0x7f040486;

  public static final int select_mode = 0x7f040487;

  public static final int selectableItemBackground = 0x7f040488;

  public static final int selectableItemBackgroundBorderless = 0x7f040489;

  public static final int selectedIcon = 0x7f04048a;

  public static final int selected_festival_text_color = 0x7f04048b;

  public static final int selected_text_color = 0x7f04048c;

  public static final int selected_theme_color = 0x7f04048d;

  public static final int selectionRequired = 0x7f04048e;

  public static final int selectorSize = 0x7f04048f;

  public static final int shapeAppearance = 0x7f040490;

  public static final int shapeAppearanceLargeComponent = 0x7f040491;

  public static final int shapeAppearanceMediumComponent = 0x7f040492;

  public static final int shapeAppearanceOverlay = 0x7f040493;

  public static final int shapeAppearanceSmallComponent = 0x7f040494;

  public static final int shortcutMatchRequired = 0x7f040495;

  public static final int showAnimationBehavior = 0x7f040496;

  public static final int showAsAction = 0x7f040497;

  public static final int showBottomDivider = 0x7f040498;

  public static final int showBottomHintWhenFocus = 0x7f040499;

  public static final int showDelay = 0x7f04049a;

  public static final int showDivider = 0x7f04049b;

  public static final int showDividerHorizontal = 0x7f04049c;

  public static final int showDividerVertical = 0x7f04049d;

  public static final int showDividers = 0x7f04049e;

  public static final int showInputProgressWhenFocus = 0x7f04049f;

  public static final int showMotionSpec = 0x7f0404a0;

  public static final int showPaths = 0x7f0404a1;

  public static final int showText = 0x7f0404a2;

  public static final int showTitle = 0x7f0404a3;

  public static final int show_buffering = 0x7f0404a4;

  public static final int show_drop_down = 0x7f0404a5;

  public static final int show_fastforward_button = 0x7f0404a6;

  public static final int show_next_button = 0x7f0404a7;

  public static final int show_previous_button = 0x7f0404a8;

  public static final int show_rewind_button = 0x7f0404a9;

  public static final int show_shuffle_button = 0x7f0404aa;

  public static final int show_subtitle_button = 0x7f0404ab;

  public static final int show_timeout = 0x7f0404ac;

  public static final int show_vr_button = 0x7f0404ad;

  public static final int shrinkMotionSpec = 0x7f0404ae;

  public static final int shutter_background_color = 0x7f0404af;

  public static final int singleChoiceItemLayout = 0x7f0404b0;

  public static final int singleLine = 0x7f0404b1;

  public static final int singleSelection = 0x7f0404b2;

  public static final int sizePercent = 0x7f0404b3;

  public static final int sliderStyle = 0x7f0404b4;

  public static final int snackbarButtonStyle = 0x7f0404b5;

  public static final int snackbarStyle = 0x7f0404b6;

  public static final int snackbarTextViewStyle = 0x7f0404b7;

  public static final int spanCount = 0x7f0404b8;

  public static final int spinBars = 0x7f0404b9;

  public static final int spinnerDropDownItemStyle = 0x7f0404ba;

  public static final int spinnerStyle = 0x7f0404bb;

  public static final int splitTrack = 0x7f0404bc;

  public static final int srcCompat = 0x7f0404bd;

  public static final int stackFromEnd = 0x7f0404be;

  public static final int staggered = 0x7f0404bf;

  public static final int starNum = 0x7f0404c0;

  public static final int starSize = 0x7f0404c1;

  public static final int startIconCheckable = 0x7f0404c2;

  public static final int startIconContentDescription = 0x7f0404c3;

  public static final int startIconDrawable = 0x7f0404c4;

  public static final int startIconTint = 0x7f0404c5;

  public static final int startIconTintMode = 0x7f0404c6;

  public static final int state_above_anchor = 0x7f0404c7;

  public static final int state_collapsed = 0x7f0404c8;

  public static final int state_collapsible = 0x7f0404c9;

  public static final int state_dragged = 0x7f0404ca;

  public static final int state_error = 0x7f0404cb;

  public static final int state_indeterminate = 0x7f0404cc;

  public static final int state_liftable = 0x7f0404cd;

  public static final int state_lifted = 0x7f0404ce;

  public static final int state_warning = 0x7f0404cf;

  public static final int statusBarBackground = 0x7f0404d0;

  public static final int statusBarForeground = 0x7f0404d1;

  public static final int statusBarScrim = 0x7f0404d2;

  public static final int strokeColor = 0x7f0404d3;

  public static final int strokeWidth = 0x7f0404d4;

  public static final int subMenuArrow = 0x7f0404d5;

  public static final int submitBackground = 0x7f0404d6;

  public static final int subtitle = 0x7f0404d7;

  public static final int subtitleCentered = 0x7f0404d8;

  public static final int subtitleTextAppearance = 0x7f0404d9;

  public static final int subtitleTextColor = 0x7f0404da;

  public static final int subtitleTextStyle = 0x7f0404db;

  public static final int suffixText = 0x7f0404dc;

  public static final int suffixTextAppearance = 0x7f0404dd;

  public static final int suffixTextColor = 0x7f0404de;

  public static final int suggestionRowLayout = 0x7f0404df;

  public static final int supportDismiss = 0x7f0404e0;

  public static final int surface_type = 0x7f0404e1;

  public static final int sv_animationDuration = 0x7f0404e2;

  public static final int sv_animationType = 0x7f0404e3;

  public static final int sv_background = 0x7f0404e4;

  public static final int sv_doneCircleRadius = 0x7f0404e5;

  public static final int sv_doneStepLineColor = 0x7f0404e6;

  public static final int sv_doneTextColor = 0x7f0404e7;

  public static final int sv_nextStepLineColor = 0x7f0404e8;

  public static final int sv_nextTextColor = 0x7f0404e9;

  public static final int sv_selectedCircleRadius = 0x7f0404ea;

  public static final int sv_selectedTextColor = 0x7f0404eb;

  public static final int sv_stepHorizontalPadding = 0x7f0404ec;

  public static final int sv_stepLineWidth = 0x7f0404ed;

  public static final int sv_stepViewStyle = 0x7f0404ee;

  public static final int sv_textPaddingTop = 0x7f0404ef;

  public static final int sv_textSize = 0x7f0404f0;

  public static final int sv_typeface = 0x7f0404f1;

  public static final int switchMinWidth = 0x7f0404f2;

  public static final int switchPadding = 0x7f0404f3;

  public static final int switchStyle = 0x7f0404f4;

  public static final int switchTextAppearance = 0x7f0404f5;

  public static final int tabBackground = 0x7f0404f6;

  public static final int tabContentStart = 0x7f0404f7;

  public static final int tabGravity = 0x7f0404f8;

  public static final int tabIconTint = 0x7f0404f9;

  public static final int tabIconTintMode = 0x7f0404fa;

  public static final int tabIndicator = 0x7f0404fb;

  public static final int tabIndicatorAnimationDuration = 0x7f0404fc;

  public static final int tabIndicatorAnimationMode = 0x7f0404fd;

  public static final int tabIndicatorColor = 0x7f0404fe;

  public static final int tabIndicatorFullWidth = 0x7f0404ff;

  public static final int tabIndicatorGravity = 0x7f040500;

  public static final int tabIndicatorHeight = 0x7f040501;

  public static final int tabInlineLabel = 0x7f040502;

  public static final int tabMaxWidth = 0x7f040503;

  public static final int tabMinWidth = 0x7f040504;

  public static final int tabMode = 0x7f040505;

  public static final int tabPadding = 0x7f040506;

  public static final int tabPaddingBottom = 0x7f040507;

  public static final int tabPaddingEnd = 0x7f040508;

  public static final int tabPaddingStart = 0x7f040509;

  public static final int tabPaddingTop = 0x7f04050a;

  public static final int tabRippleColor = 0x7f04050b;

  public static final int tabSelectedTextColor = 0x7f04050c;

  public static final int tabStyle = 0x7f04050d;

  public static final int tabTextAppearance = 0x7f04050e;

  public static final int tabTextColor = 0x7f04050f;

  public static final int tabUnboundedRipple = 0x7f040510;

  public static final int tag_gravity = 0x7f040511;

  public static final int targetDrawableSize = 0x7f040512;

  public static final int targetId = 0x7f040513;

  public static final int telltales_tailColor = 0x7f040514;

  public static final int telltales_tailScale = 0x7f040515;

  public static final int telltales_velocityMode = 0x7f040516;

  public static final int text = 0x7f040517;

  public static final int textAllCaps = 0x7f040518;

  public static final int textAppearanceBody1 = 0x7f040519;

  public static final int textAppearanceBody2 = 0x7f04051a;

  public static final int textAppearanceButton = 0x7f04051b;

  public static final int textAppearanceCaption = 0x7f04051c;

  public static final int textAppearanceHeadline1 = 0x7f04051d;

  public static final int textAppearanceHeadline2 = 0x7f04051e;

  public static final int textAppearanceHeadline3 = 0x7f04051f;

  public static final int textAppearanceHeadline4 = 0x7f040520;

  public static final int textAppearanceHeadline5 = 0x7f040521;

  public static final int textAppearanceHeadline6 = 0x7f040522;

  public static final int textAppearanceLargePopupMenu = 0x7f040523;

  public static final int textAppearanceLineHeightEnabled = 0x7f040524;

  public static final int textAppearanceListItem = 0x7f040525;

  public static final int textAppearanceListItemSecondary = 0x7f040526;

  public static final int textAppearanceListItemSmall = 0x7f040527;

  public static final int textAppearanceOverline = 0x7f040528;

  public static final int textAppearancePopupMenuHeader = 0x7f040529;

  public static final int textAppearanceSearchResultSubtitle = 0x7f04052a;

  public static final int textAppearanceSearchResultTitle = 0x7f04052b;

  public static final int textAppearanceSmallPopupMenu = 0x7f04052c;

  public static final int textAppearanceSubtitle1 = 0x7f04052d;

  public static final int textAppearanceSubtitle2 = 0x7f04052e;

  public static final int textColorAlertDialogListItem = 0x7f04052f;

  public static final int textColorSearchUrl = 0x7f040530;

  public static final int textEndPadding = 0x7f040531;

  public static final int textInputLayoutFocusedRectEnabled = 0x7f040532;

  public static final int textInputStyle = 0x7f040533;

  public static final int textLocale = 0x7f040534;

  public static final int textSize = 0x7f040535;

  public static final int textStartPadding = 0x7f040536;

  public static final int text_field_content_style = 0x7f040537;

  public static final int text_field_hint_style = 0x7f040538;

  public static final int text_field_option_style = 0x7f040539;

  public static final int text_field_state = 0x7f04053a;

  public static final int text_field_title_icon_style = 0x7f04053b;

  public static final int text_field_title_style = 0x7f04053c;

  public static final int theme = 0x7f04053d;

  public static final int themeLineHeight = 0x7f04053e;

  public static final int thickness = 0x7f04053f;

  public static final int thumbColor = 0x7f040540;

  public static final int thumbElevation = 0x7f040541;

  public static final int thumbRadius = 0x7f040542;

  public static final int thumbStrokeColor = 0x7f040543;

  public static final int thumbStrokeWidth = 0x7f040544;

  public static final int thumbTextPadding = 0x7f040545;

  public static final int thumbTint = 0x7f040546;

  public static final int thumbTintMode = 0x7f040547;

  public static final int tickColor = 0x7f040548;

  public static final int tickColorActive = 0x7f040549;

  public static final int tickColorInactive = 0x7f04054a;

  public static final int tickMark = 0x7f04054b;

  public static final int tickMarkTint = 0x7f04054c;

  public static final int tickMarkTintMode = 0x7f04054d;

  public static final int tickVisible = 0x7f04054e;

  public static final int time_bar_min_update_interval = 0x7f04054f;

  public static final int tint = 0x7f040550;

  public static final int tintMode = 0x7f040551;

  public static final int title = 0x7f040552;

  public static final int titleCentered = 0x7f040553;

  public static final int titleCollapseMode = 0x7f040554;

  public static final int titleEnabled = 0x7f040555;

  public static final int titleMargin = 0x7f040556;

  public static final int titleMarginBottom = 0x7f040557;

  public static final int titleMarginEnd = 0x7f040558;

  public static final int titleMarginStart = 0x7f040559;

  public static final int titleMarginTop = 0x7f04055a;

  public static final int titleMargins = 0x7f04055b;

  public static final int titleStyle = 0x7f04055c;

  public static final int titleTextAppearance = 0x7f04055d;

  public static final int titleTextColor = 0x7f04055e;

  public static final int titleTextStyle = 0x7f04055f;

  public static final int title_icon = 0x7f040560;

  public static final int title_icon_visible = 0x7f040561;

  public static final int tl_divider_visible = 0x7f040562;

  public static final int tl_indicator_color = 0x7f040563;

  public static final int tl_indicator_height = 0x7f040564;

  public static final int tl_padding_between_tab_page = 0x7f040565;

  public static final int tl_padding_between_tabs = 0x7f040566;

  public static final int tl_tab_min_width = 0x7f040567;

  public static final int tl_textMedium = 0x7f040568;

  public static final int tl_text_select_color = 0x7f040569;

  public static final int tl_text_size = 0x7f04056a;

  public static final int tl_text_unselect_color = 0x7f04056b;

  public static final int toolbarId = 0x7f04056c;

  public static final int toolbarNavigationButtonStyle = 0x7f04056d;

  public static final int toolbarStyle = 0x7f04056e;

  public static final int toolbarTextColorStyle = 0x7f04056f;

  public static final int tooltipForegroundColor = 0x7f040570;

  public static final int tooltipFrameBackground = 0x7f040571;

  public static final int tooltipStyle = 0x7f040572;

  public static final int tooltipText = 0x7f040573;

  public static final int touchAnchorId = 0x7f040574;

  public static final int touchAnchorSide = 0x7f040575;

  public static final int touchRegionId = 0x7f040576;

  public static final int touch_target_height = 0x7f040577;

  public static final int track = 0x7f040578;

  public static final int trackColor = 0x7f040579;

  public static final int trackColorActive = 0x7f04057a;

  public static final int trackColorInactive = 0x7f04057b;

  public static final int trackCornerRadius = 0x7f04057c;

  public static final int trackHeight = 0x7f04057d;

  public static final int trackThickness = 0x7f04057e;

  public static final int trackTint = 0x7f04057f;

  public static final int trackTintMode = 0x7f040580;

  public static final int transitionDisable = 0x7f040581;

  public static final int transitionEasing = 0x7f040582;

  public static final int transitionFlags = 0x7f040583;

  public static final int transitionPathRotate = 0x7f040584;

  public static final int transitionShapeAppearance = 0x7f040585;

  public static final int triggerId = 0x7f040586;

  public static final int triggerReceiver = 0x7f040587;

  public static final int triggerSlack = 0x7f040588;

  public static final int ttcIndex = 0x7f040589;

  public static final int uiCompass = 0x7f04058a;

  public static final int uiMapToolbar = 0x7f04058b;

  public static final int uiRotateGestures = 0x7f04058c;

  public static final int uiScrollGestures = 0x7f04058d;

  public static final int uiScrollGesturesDuringRotateOrZoom = 0x7f04058e;

  public static final int uiTiltGestures = 0x7f04058f;

  public static final int uiZoomControls = 0x7f040590;

  public static final int uiZoomGestures = 0x7f040591;

  public static final int unplayed_color = 0x7f040592;

  public static final int unselectedIcon = 0x7f040593;

  public static final int useCompatPadding = 0x7f040594;

  public static final int useMaterialThemeColors = 0x7f040595;

  public static final int useViewLifecycle = 0x7f040596;

  public static final int use_artwork = 0x7f040597;

  public static final int use_controller = 0x7f040598;

  public static final int use_type = 0x7f040599;

  public static final int values = 0x7f04059a;

  public static final int vcDividerColor = 0x7f04059b;

  public static final int vcDividerWidth = 0x7f04059c;

  public static final int vcInputBackground = 0x7f04059d;

  public static final int vcInputBoxCount = 0x7f04059e;

  public static final int vcInputBoxDefaultColor = 0x7f04059f;

  public static final int vcInputBoxErrorColor = 0x7f0405a0;

  public static final int vcInputBoxFocusColor = 0x7f0405a1;

  public static final int vcInputBoxMinHeight = 0x7f0405a2;

  public static final int vcInputBoxMinWidth = 0x7f0405a3;

  public static final int vcInputBoxSpace = 0x7f0405a4;

  public static final int vcInputCursorColor = 0x7f0405a5;

  public static final int vcInputTextColor = 0x7f0405a6;

  public static final int vcInputTextSize = 0x7f0405a7;

  public static final int vcInputUnderlineHeight = 0x7f0405a8;

  public static final int vcInputUnderlineMarginTop = 0x7f0405a9;

  public static final int vcInputUnderlineWidth = 0x7f0405aa;

  public static final int verticalOffset = 0x7f0405ab;

  public static final int vertical_padding = 0x7f0405ac;

  public static final int vertical_style_month_name_background = 0x7f0405ad;

  public static final int vertical_style_month_name_format = 0x7f0405ae;

  public static final int vertical_style_month_name_height = 0x7f0405af;

  public static final int vertical_style_month_name_padding_horizontal = 0x7f0405b0;

  public static final int vertical_style_month_name_padding_vertical = 0x7f0405b1;

  public static final int vertical_style_month_name_text_color = 0x7f0405b2;

  public static final int vertical_style_month_name_text_size = 0x7f0405b3;

  public static final int viewInflaterClass = 0x7f0405b4;

  public static final int visibilityMode = 0x7f0405b5;

  public static final int voiceIcon = 0x7f0405b6;

  public static final int warmth = 0x7f0405b7;

  public static final int waveDecay = 0x7f0405b8;

  public static final int waveOffset = 0x7f0405b9;

  public static final int wavePeriod = 0x7f0405ba;

  public static final int waveShape = 0x7f0405bb;

  public static final int waveVariesBy = 0x7f0405bc;

  public static final int week_background = 0x7f0405bd;

  public static final int week_bar_height = 0x7f0405be;

  public static final int week_bar_view = 0x7f0405bf;

  public static final int week_line_background = 0x7f0405c0;

  public static final int week_line_margin = 0x7f0405c1;

  public static final int week_start_with = 0x7f0405c2;

  public static final int week_text_color = 0x7f0405c3;

  public static final int week_text_size = 0x7f0405c4;

  public static final int week_view_scrollable = 0x7f0405c5;

  public static final int windowActionBar = 0x7f0405c6;

  public static final int windowActionBarOverlay = 0x7f0405c7;

  public static final int windowActionModeOverlay = 0x7f0405c8;

  public static final int windowFixedHeightMajor = 0x7f0405c9;

  public static final int windowFixedHeightMinor = 0x7f0405ca;

  public static final int windowFixedWidthMajor = 0x7f0405cb;

  public static final int windowFixedWidthMinor = 0x7f0405cc;

  public static final int windowMinWidthMajor = 0x7f0405cd;

  public static final int windowMinWidthMinor = 0x7f0405ce;

  public static final int windowNoTitle = 0x7f0405cf;

  public static final int windowTransitionStyle = 0x7f0405d0;

  public static final int wv_dividerColor = 0x7f0405d1;

  public static final int wv_dividerPaddingEnd = 0x7f0405d2;

  public static final int wv_dividerPaddingStart = 0x7f0405d3;

  public static final int wv_isCyclic = 0x7f0405d4;

  public static final int wv_itemHeight = 0x7f0405d5;

  public static final int wv_maxItems = 0x7f0405d6;

  public static final int wv_textAlignEnd = 0x7f0405d7;

  public static final int wv_textColorCenter = 0x7f0405d8;

  public static final int wv_textColorOut = 0x7f0405d9;

  public static final int wv_textSizeCenter = 0x7f0405da;

  public static final int wv_textSizeOut = 0x7f0405db;

  public static final int yearSelectedStyle = 0x7f0405dc;

  public static final int yearStyle = 0x7f0405dd;

  public static final int yearTodayStyle = 0x7f0405de;

  public static final int year_view_background = 0x7f0405df;

  public static final int year_view_current_day_text_color = 0x7f0405e0;

  public static final int year_view_day_text_color = 0x7f0405e1;

  public static final int year_view_day_text_size = 0x7f0405e2;

  public static final int year_view_month_height = 0x7f0405e3;

  public static final int year_view_month_margin_bottom = 0x7f0405e4;

  public static final int year_view_month_margin_top = 0x7f0405e5;

  public static final int year_view_month_text_color = 0x7f0405e6;

  public static final int year_view_month_text_size = 0x7f0405e7;

  public static final int year_view_padding = 0x7f0405e8;

  public static final int year_view_painter = 0x7f0405e9;

  public static final int year_view_scheme_color = 0x7f0405ea;

  public static final int year_view_scrollable = 0x7f0405eb;

  public static final int year_view_select_text_color = 0x7f0405ec;

  public static final int year_view_week_height = 0x7f0405ed;

  public static final int year_view_week_text_color = 0x7f0405ee;

  public static final int year_view_week_text_size = 0x7f0405ef;

  public static final int zOrderOnTop = 0x7f0405f0;

  /**
   * This is the last and highest constant in the class. A name that sorts after it would take the
   * next value in the sequence.
   */
  public static final int zeroColumnHeight = 0x7f0405f1;
}
