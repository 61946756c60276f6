/*
 * Holds 1005 named int constants, one per field, that other code reads by name instead of writing
 * the raw numbers; the class has no methods and no logic of its own. Every value lies between
 * 2131886080 and 2131887104, a span of exactly 1024, and the source lists the fields in an order
 * that often departs from their numeric order. Most names fall into prefix groups such as Base_,
 * Theme_, ThemeOverlay_, TextAppearance_ and Widget_, and within a group the values mostly climb
 * by one. All fields but CustomBottomDialog get their value from a literal in the declaration;
 * that one field is filled in by the static block at the end of the class.
 */
package com.dalveren.spx.home;

/**
 * Declared final, so no class can extend it. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry no state because every field is static. Callers use
 * it as a namespace, as in StyleIds.AppTheme, which evaluates to 2131886096.
 */
public final class StyleIds {
    /**
     * The lowest value in the class. Because this field is static, final and set from a literal,
     * it is a compile-time constant: a class that reads it gets 2131886080 copied into its own
     * bytecode when it is compiled. A changed value here therefore reaches other classes only when
     * they are recompiled, and it may be used as a switch case label or an annotation element
     * value.
     */
    public static final int AlertDialog_AppCompat = 2131886080;
    public static final int AlertDialog_AppCompat_Light = 2131886081;
    public static final int AndroidThemeColorAccentYellow = 2131886082;
    /**
     * The five AnimationFade fields hold 2131886090 through 2131886094, yet they are listed before
     * the Animation_ fields, which hold the lower 2131886083 through 2131886089. The values, not
     * the listing order, decide which field is smaller. Code that sorts these constants or
     * searches them by value must compare the numbers and cannot rely on their position in the
     * source.
     */
    public static final int AnimationFadeDownIn = 2131886090;
    public static final int AnimationFadeLeftIn = 2131886091;
    public static final int AnimationFadeRightIn = 2131886092;
    public static final int AnimationFadeRightLeft = 2131886093;
    public static final int AnimationFadeUpDown = 2131886094;
    /**
     * Animation_AppCompat_Dialog at 2131886083 directly follows AndroidThemeColorAccentYellow at
     * 2131886082 in value, even though five AnimationFade fields sit between them in the listing.
     */
    public static final int Animation_AppCompat_Dialog = 2131886083;
    public static final int Animation_AppCompat_DropDownUp = 2131886084;
    public static final int Animation_AppCompat_Tooltip = 2131886085;
    public static final int Animation_CustomDialog = 2131886086;
    public static final int Animation_CustomDialog_Bottom = 2131886087;
    public static final int Animation_Design_BottomSheetDialog = 2131886088;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886089;
    /**
     * AppBarOverlay (2131886095) and AppTheme (2131886096) continue the run upward from
     * AnimationFadeUpDown at 2131886094, which closes the fade group above.
     */
    public static final int AppBarOverlay = 2131886095;
    public static final int AppTheme = 2131886096;
    /**
     * These four fields, BaseCompoundButtonStyle through BottomDialog, hold 2131886317 to
     * 2131886320. That is far above the Base_ fields listed right after them, which start at
     * 2131886097. The Base_ group fills the range from 2131886097 to 2131886316, and numbering
     * resumes here at 2131886317. Moving these lines in the source changes no value.
     */
    public static final int BaseCompoundButtonStyle = 2131886317;
    public static final int BaseCompoundStartButtonStyle = 2131886318;
    public static final int BigCompoundButtonStyle = 2131886319;
    /**
     * BottomDialog is 2131886320. In value, the next field is CardView at 2131886321, far down the
     * listing, not Base_AlertDialog_AppCompat on the following line.
     */
    public static final int BottomDialog = 2131886320;
    /**
     * From here through Base_Widget_MaterialComponents_TextView the group holds 220 fields, and
     * its values span 2131886097 to 2131886316, which is also 220 numbers. Inside the group the
     * listing again departs from numeric order, most visibly where the Base_ThemeOverlay fields
     * come before the Base_Theme_ fields that carry lower values.
     */
    public static final int Base_AlertDialog_AppCompat = 2131886097;
    public static final int Base_AlertDialog_AppCompat_Light = 2131886098;
    public static final int Base_Animation_AppCompat_Dialog = 2131886099;
    public static final int Base_Animation_AppCompat_DropDownUp = 2131886100;
    public static final int Base_Animation_AppCompat_Tooltip = 2131886101;
    /**
     * Base_CardView takes 2131886102, straight after the five Base_Animation and Base_AlertDialog
     * fields at 2131886097 to 2131886101. The Base_DialogWindowTitle and Base_MaterialAlertDialog
     * fields below continue with 2131886103 to 2131886107.
     */
    public static final int Base_CardView = 2131886102;
    public static final int Base_DialogWindowTitle_AppCompat = 2131886103;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886104;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886105;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886106;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886107;
    /**
     * The Base_TextAppearance fields form an unbroken run: 52 fields whose values go from
     * 2131886108 to 2131886159. The plain, Inverse and Widget variants interleave in listing
     * order, and each step down the list adds one.
     */
    public static final int Base_TextAppearance_AppCompat = 2131886108;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2131886109;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2131886110;
    public static final int Base_TextAppearance_AppCompat_Button = 2131886111;
    public static final int Base_TextAppearance_AppCompat_Caption = 2131886112;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2131886113;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2131886114;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2131886115;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2131886116;
    public static final int Base_TextAppearance_AppCompat_Headline = 2131886117;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2131886118;
    public static final int Base_TextAppearance_AppCompat_Large = 2131886119;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886120;
    /**
     * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large (2131886121) sits between
     * Large_Inverse (2131886120) and Medium (2131886123). The Light fields are numbered where
     * their names fall in the listing, not next to the non-Light PopupMenu fields at 2131886149
     * and 2131886150.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886121;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886122;
    public static final int Base_TextAppearance_AppCompat_Medium = 2131886123;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886124;
    public static final int Base_TextAppearance_AppCompat_Menu = 2131886125;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886126;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886127;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886128;
    public static final int Base_TextAppearance_AppCompat_Small = 2131886129;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886130;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2131886131;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886132;
    public static final int Base_TextAppearance_AppCompat_Title = 2131886133;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886134;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886135;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886136;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886137;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886138;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886139;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886140;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886141;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886142;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886143;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886144;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886145;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886146;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886147;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886148;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886149;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886150;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886151;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886152;
    /**
     * The Base_TextAppearance_MaterialComponents fields take 2131886153 to 2131886156, after the
     * AppCompat widget text fields end at 2131886152. The three Widget_AppCompat entries that
     * follow close the run at 2131886159.
     */
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886153;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2131886154;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886155;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886156;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886157;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886158;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886159;
    /**
     * The Base_ThemeOverlay fields hold 2131886193 to 2131886204, but they are listed ahead of the
     * Base_Theme_ fields, which start lower at 2131886160. A maintainer looking for the value
     * after Base_TextAppearance_Widget_AppCompat_Toolbar_Title (2131886159) finds it in
     * Base_Theme_AppCompat below, not here.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2131886193;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886194;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886195;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886196;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886197;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886198;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2131886199;
    /**
     * Base_ThemeOverlay_MaterialComponents_Dialog through MaterialAlertDialog run 2131886200 to
     * 2131886204. The next value, 2131886205, belongs to Base_V14_Theme_MaterialComponents, which
     * the listing places after all the Base_Theme_ fields.
     */
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886200;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886201;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886202;
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886203;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886204;
    /**
     * The Base_Theme_ fields hold 2131886160 to 2131886192: 33 fields over 33 numbers. This sits
     * below the Base_ThemeOverlay values listed above them, so this group comes first numerically.
     */
    public static final int Base_Theme_AppCompat = 2131886160;
    public static final int Base_Theme_AppCompat_CompactMenu = 2131886161;
    public static final int Base_Theme_AppCompat_Dialog = 2131886162;
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 2131886166, yet it is listed before Dialog_Alert
     * (2131886163), Dialog_FixedSize (2131886164) and Dialog_MinWidth (2131886165). The Light copy
     * repeats the pattern: Light_DialogWhenLarge is 2131886173, one above Light_Dialog_MinWidth at
     * 2131886172, while the listing puts it before Light_Dialog_Alert at 2131886170.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886166;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886163;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886164;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886165;
    public static final int Base_Theme_AppCompat_Light = 2131886167;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886168;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2131886169;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886173;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886170;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886171;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886172;
    /**
     * Many Base_Theme_MaterialComponents names have a _Bridge twin one above them:
     * Base_Theme_MaterialComponents is 2131886174 and _Bridge is 2131886175, and
     * Light_DarkActionBar is 2131886185 with its Bridge at 2131886186. The pairing comes from the
     * numbers shown and holds only for the pairs listed.
     */
    public static final int Base_Theme_MaterialComponents = 2131886174;
    public static final int Base_Theme_MaterialComponents_Bridge = 2131886175;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886176;
    public static final int Base_Theme_MaterialComponents_Dialog = 2131886177;
    /**
     * As in the AppCompat group, DialogWhenLarge (2131886182) is listed before the Dialog_
     * variants it outnumbers. Those run from Dialog_Alert at 2131886178 to Dialog_MinWidth at
     * 2131886181, so DialogWhenLarge is the largest value of this Dialog cluster.
     */
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886182;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886178;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886179;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886180;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886181;
    public static final int Base_Theme_MaterialComponents_Light = 2131886183;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886184;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886185;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886186;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886187;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886192;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886188;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886189;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886190;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886191;
    /**
     * Within Base_V14 the ThemeOverlay fields, 2131886214 to 2131886217, are again listed ahead of
     * the Theme fields, 2131886205 to 2131886213. Numerically, Base_V14_Theme_MaterialComponents
     * is the lowest of the V14 fields and
     * Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog the highest.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886214;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886215;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886216;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886217;
    public static final int Base_V14_Theme_MaterialComponents = 2131886205;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886206;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886207;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886208;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2131886209;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886210;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886211;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886212;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886213;
    /**
     * Base_V21 follows the same shape. The two ThemeOverlay fields are 2131886226 and 2131886227,
     * and the eight Theme fields listed after them are 2131886218 to 2131886225, so the overlays
     * come last in value although first in the listing.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886226;
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886227;
    public static final int Base_V21_Theme_AppCompat = 2131886218;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2131886219;
    public static final int Base_V21_Theme_AppCompat_Light = 2131886220;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886221;
    public static final int Base_V21_Theme_MaterialComponents = 2131886222;
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886223;
    public static final int Base_V21_Theme_MaterialComponents_Light = 2131886224;
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886225;
    /**
     * The V22, V23, V26 and V28 groups each hold one AppCompat theme and its Light form on
     * consecutive values: 2131886228 and 2131886229, 2131886230 and 2131886231, 2131886232 and
     * 2131886233, 2131886235 and 2131886236. Base_V26_Widget_AppCompat_Toolbar takes 2131886234
     * between the V26 and V28 pairs.
     */
    public static final int Base_V22_Theme_AppCompat = 2131886228;
    public static final int Base_V22_Theme_AppCompat_Light = 2131886229;
    public static final int Base_V23_Theme_AppCompat = 2131886230;
    public static final int Base_V23_Theme_AppCompat_Light = 2131886231;
    public static final int Base_V26_Theme_AppCompat = 2131886232;
    public static final int Base_V26_Theme_AppCompat_Light = 2131886233;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886234;
    public static final int Base_V28_Theme_AppCompat = 2131886235;
    public static final int Base_V28_Theme_AppCompat_Light = 2131886236;
    /**
     * Base_V7_ThemeOverlay_AppCompat_Dialog is 2131886241, four above Base_V7_Theme_AppCompat at
     * 2131886237 on the next line. The V7 widget fields then carry on at 2131886242 to 2131886244,
     * directly after the overlay in value.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886241;
    public static final int Base_V7_Theme_AppCompat = 2131886237;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2131886238;
    public static final int Base_V7_Theme_AppCompat_Light = 2131886239;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886240;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886242;
    public static final int Base_V7_Widget_AppCompat_EditText = 2131886243;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886244;
    /**
     * The Base_Widget_AppCompat fields run from 2131886245 to 2131886302, picking up one above
     * Base_V7_Widget_AppCompat_Toolbar (2131886244). The Light entries are numbered among the
     * others where their names fall in the listing, from 2131886272 to 2131886279.
     */
    public static final int Base_Widget_AppCompat_ActionBar = 2131886245;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886246;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886247;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886248;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886249;
    public static final int Base_Widget_AppCompat_ActionButton = 2131886250;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886251;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886252;
    public static final int Base_Widget_AppCompat_ActionMode = 2131886253;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886254;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886255;
    public static final int Base_Widget_AppCompat_Button = 2131886256;
    /**
     * Base_Widget_AppCompat_ButtonBar (2131886262) and ButtonBar_AlertDialog (2131886263) are
     * listed before the Button_ variants, which hold the lower 2131886257 to 2131886261. In value,
     * Button_Small at 2131886261 is immediately followed by ButtonBar.
     */
    public static final int Base_Widget_AppCompat_ButtonBar = 2131886262;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886263;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2131886257;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886258;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886259;
    public static final int Base_Widget_AppCompat_Button_Colored = 2131886260;
    public static final int Base_Widget_AppCompat_Button_Small = 2131886261;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886264;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886265;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886266;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886267;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886268;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886269;
    public static final int Base_Widget_AppCompat_EditText = 2131886270;
    public static final int Base_Widget_AppCompat_ImageButton = 2131886271;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886272;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886273;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886274;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886275;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886276;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886277;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886278;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886279;
    public static final int Base_Widget_AppCompat_ListMenuView = 2131886280;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886281;
    public static final int Base_Widget_AppCompat_ListView = 2131886282;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886283;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2131886284;
    public static final int Base_Widget_AppCompat_PopupMenu = 2131886285;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886286;
    public static final int Base_Widget_AppCompat_PopupWindow = 2131886287;
    public static final int Base_Widget_AppCompat_ProgressBar = 2131886288;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886289;
    public static final int Base_Widget_AppCompat_RatingBar = 2131886290;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886291;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886292;
    public static final int Base_Widget_AppCompat_SearchView = 2131886293;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886294;
    public static final int Base_Widget_AppCompat_SeekBar = 2131886295;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886296;
    public static final int Base_Widget_AppCompat_Spinner = 2131886297;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886298;
    public static final int Base_Widget_AppCompat_TextView = 2131886299;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886300;
    public static final int Base_Widget_AppCompat_Toolbar = 2131886301;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886302;
    /**
     * Base_Widget_Design_TabLayout at 2131886303 bridges the AppCompat widgets, which end at
     * 2131886302, and the MaterialComponents widgets, which fill 2131886304 to 2131886316. That
     * last value ends the Base_ group, one below BaseCompoundButtonStyle at 2131886317.
     */
    public static final int Base_Widget_Design_TabLayout = 2131886303;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886304;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886305;
    public static final int Base_Widget_MaterialComponents_Chip = 2131886306;
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886307;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886308;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886309;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886310;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886311;
    public static final int Base_Widget_MaterialComponents_Slider = 2131886312;
    public static final int Base_Widget_MaterialComponents_Snackbar = 2131886313;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886314;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886315;
    public static final int Base_Widget_MaterialComponents_TextView = 2131886316;
    /**
     * CardView, CardView_Dark and CardView_Light take 2131886321 to 2131886323, resuming right
     * after BottomDialog (2131886320). No field here holds 2131886324;
     * CommonAnimation_CustomDialog picks up at 2131886325.
     */
    public static final int CardView = 2131886321;
    public static final int CardView_Dark = 2131886322;
    public static final int CardView_Light = 2131886323;
    public static final int CommonAnimation_CustomDialog = 2131886325;
    public static final int CommonAnimation_CustomDialog_Bottom = 2131886326;
    /**
     * CorrectAddressEditLayout is 2131886327. CustomBottomDialog on the next line has no literal,
     * but the static block gives it 2131886328, which keeps the run unbroken up to CustomCheckBox
     * at 2131886329.
     */
    public static final int CorrectAddressEditLayout = 2131886327;
    /**
     * A blank final: Java requires it to be definitely assigned exactly once in a static
     * initializer, which the block at the end of the class does. Because it has no initializer
     * expression, it is not a constant variable. So it cannot be used as a switch case label or an
     * annotation element value, and a read from another class fetches it from StyleIds at run
     * time, which first triggers initialization of StyleIds.
     */
    public static final int CustomBottomDialog;
    public static final int CustomCheckBox = 2131886329;
    public static final int CustomDialog = 2131886330;
    public static final int CustomDialog_BottomAnimation = 2131886331;
    public static final int CustomNoDimDialog = 2131886332;
    public static final int DashDividerLineStyle = 2131886333;
    public static final int DashDividerLineStyle_White = 2131886334;
    /**
     * DefaultAppTheme is 2131886335 and DefaultStepViewStyle 2131886337, so no field here takes
     * 2131886336. The next field, DetailPageLabelText, jumps to 2131886349, leaving 2131886338 to
     * 2131886348 unassigned. The values are not a dense sequence, so an index computed as value
     * minus 2131886080 would not line up with field order.
     */
    public static final int DefaultAppTheme = 2131886335;
    public static final int DefaultStepViewStyle = 2131886337;
    public static final int DetailPageLabelText = 2131886349;
    /**
     * The DividerLine fields take the seven consecutive values 2131886350 to 2131886356.
     * DividerLineStyle_2 (2131886354) falls after DividerLineStyleRed (2131886353) and before the
     * Vertical fields, matching its place in the listing.
     */
    public static final int DividerLineStyle = 2131886350;
    public static final int DividerLineStyleNew = 2131886351;
    public static final int DividerLineStyleNewHalf = 2131886352;
    public static final int DividerLineStyleRed = 2131886353;
    public static final int DividerLineStyle_2 = 2131886354;
    public static final int DividerLineVerticalStyle = 2131886355;
    public static final int DividerLineVerticalStyleLighter = 2131886356;
    public static final int DownloadProgressStyle = 2131886357;
    public static final int EmptyTheme = 2131886358;
    /**
     * The ExoMediaButton fields hold eight consecutive values, 2131886359 for the base name
     * through 2131886366 for ExoMediaButton_VR. The ExoStyledControls fields continue from
     * 2131886367.
     */
    public static final int ExoMediaButton = 2131886359;
    public static final int ExoMediaButton_FastForward = 2131886360;
    public static final int ExoMediaButton_Next = 2131886361;
    public static final int ExoMediaButton_Pause = 2131886362;
    public static final int ExoMediaButton_Play = 2131886363;
    public static final int ExoMediaButton_Previous = 2131886364;
    public static final int ExoMediaButton_Rewind = 2131886365;
    public static final int ExoMediaButton_VR = 2131886366;
    public static final int ExoStyledControls = 2131886367;
    public static final int ExoStyledControls_Button = 2131886368;
    /**
     * ExoStyledControls_ButtonText is 2131886386, listed before the Button_Bottom and
     * Button_Center fields it outnumbers. Those take 2131886369 to 2131886385, so in value
     * ButtonText follows Button_Center_RewWithAmount and precedes TimeBar at 2131886387.
     */
    public static final int ExoStyledControls_ButtonText = 2131886386;
    public static final int ExoStyledControls_Button_Bottom = 2131886369;
    public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2131886370;
    public static final int ExoStyledControls_Button_Bottom_CC = 2131886371;
    public static final int ExoStyledControls_Button_Bottom_FullScreen = 2131886372;
    public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2131886373;
    public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2131886374;
    public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131886375;
    public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2131886376;
    public static final int ExoStyledControls_Button_Bottom_Settings = 2131886377;
    public static final int ExoStyledControls_Button_Bottom_Shuffle = 2131886378;
    public static final int ExoStyledControls_Button_Bottom_VR = 2131886379;
    /**
     * ExoStyledControls_Button_Center is 2131886380, one above Button_Bottom_VR (2131886379). Its
     * five suffixed forms follow at 2131886381 to 2131886385 in the same order as they are listed.
     */
    public static final int ExoStyledControls_Button_Center = 2131886380;
    public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2131886381;
    public static final int ExoStyledControls_Button_Center_Next = 2131886382;
    public static final int ExoStyledControls_Button_Center_PlayPause = 2131886383;
    public static final int ExoStyledControls_Button_Center_Previous = 2131886384;
    public static final int ExoStyledControls_Button_Center_RewWithAmount = 2131886385;
    /**
     * TimeBar (2131886387) and the four TimeText fields (2131886388 to 2131886391) close the Exo
     * run. The next field, GeneralAnimation, is 2131886395, so 2131886392 to 2131886394 have no
     * field.
     */
    public static final int ExoStyledControls_TimeBar = 2131886387;
    public static final int ExoStyledControls_TimeText = 2131886388;
    public static final int ExoStyledControls_TimeText_Duration = 2131886389;
    public static final int ExoStyledControls_TimeText_Position = 2131886390;
    public static final int ExoStyledControls_TimeText_Separator = 2131886391;
    public static final int GeneralAnimation = 2131886395;
    /**
     * The IconPinC suffixes sort as text, not as numbers. C1 is 2131886397, C11 to C13 follow,
     * then C15 to C19, and only after C19 (2131886405) come C2 (2131886406) and C20 (2131886407).
     * The digits after C therefore give neither a field's position nor its value; C5 is
     * 2131886408, above C20.
     */
    public static final int IconPinBlue = 2131886396;
    public static final int IconPinC1 = 2131886397;
    public static final int IconPinC11 = 2131886398;
    public static final int IconPinC12 = 2131886399;
    public static final int IconPinC13 = 2131886400;
    public static final int IconPinC15 = 2131886401;
    public static final int IconPinC16 = 2131886402;
    public static final int IconPinC17 = 2131886403;
    public static final int IconPinC18 = 2131886404;
    public static final int IconPinC19 = 2131886405;
    public static final int IconPinC2 = 2131886406;
    public static final int IconPinC20 = 2131886407;
    /**
     * The numbered IconPinC fields shown use the suffixes 1, 2, 5, 6, 8, 11 to 13 and 15 to 20,
     * fourteen fields in all. Code that builds a field name from a number through reflection would
     * find no field for suffixes outside that set.
     */
    public static final int IconPinC5 = 2131886408;
    public static final int IconPinC6 = 2131886409;
    public static final int IconPinC8 = 2131886410;
    /**
     * The colour-named IconPin fields and IconPrimary fill 2131886411 to 2131886416, continuing
     * straight on from IconPinC8 at 2131886410.
     */
    public static final int IconPinGray = 2131886411;
    public static final int IconPinGreen = 2131886412;
    public static final int IconPinPink = 2131886413;
    public static final int IconPinPurple = 2131886414;
    public static final int IconPinYellow = 2131886415;
    public static final int IconPrimary = 2131886416;
    public static final int ItemChipStyle = 2131886417;
    public static final int ItemChipTextStyle = 2131886418;
    public static final int LabelText = 2131886419;
    /**
     * Each suffixed LeaveNewButtonStyle name is numbered one above the name it extends. The base
     * is 2131886420, _Large 2131886421 and _Large_Positive 2131886422, and the Inset8 and Margin4
     * forms of _Large_Positive take 2131886423 and 2131886424.
     */
    public static final int LeaveNewButtonStyle = 2131886420;
    public static final int LeaveNewButtonStyle_Large = 2131886421;
    public static final int LeaveNewButtonStyle_Large_Positive = 2131886422;
    public static final int LeaveNewButtonStyle_Large_Positive_Inset8 = 2131886423;
    public static final int LeaveNewButtonStyle_Large_Positive_Margin4 = 2131886424;
    public static final int LeaveRadioButtonStyle = 2131886425;
    /**
     * The five LeaveTagText fields take 2131886426 to 2131886430, base name first, then the four
     * suffixed forms in the order listed.
     */
    public static final int LeaveTagText = 2131886426;
    public static final int LeaveTagText_Approved = 2131886427;
    public static final int LeaveTagText_Pending = 2131886428;
    public static final int LeaveTagText_Rejected = 2131886429;
    public static final int LeaveTagText_Withdraw = 2131886430;
    public static final int LeaveWeekItemStyle = 2131886431;
    public static final int LegacyNegativeButtonStyle = 2131886432;
    public static final int LegacyPositiveButtonStyle = 2131886433;
    public static final int LoadingDialog = 2131886434;
    public static final int LoadingIndicatorView = 2131886435;
    public static final int MainAppTheme = 2131886436;
    public static final int MassDeliveryUploadProgressStyle = 2131886437;
    /**
     * The MaterialAlertDialog fields span 2131886438 to 2131886447. Each CenterStacked form sits
     * one above its plain form: Title_Icon 2131886442 and its CenterStacked form 2131886443,
     * Title_Panel 2131886444 and 2131886445, Title_Text 2131886446 and 2131886447.
     */
    public static final int MaterialAlertDialog_MaterialComponents = 2131886438;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886439;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886440;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886441;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886442;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886443;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886444;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886445;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886446;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886447;
    public static final int MaterialStyle = 2131886448;
    public static final int NarrowDividerLineStyle = 2131886449;
    /**
     * NewButtonStyle opens at 2131886450, and its suffixed forms run to
     * NewButtonStyle_Small_Positive at 2131886474. That is 24 fields over a range of 25 numbers,
     * because one value in the range has no field (see below).
     */
    public static final int NewButtonStyle = 2131886450;
    public static final int NewButtonStyle_Large = 2131886451;
    public static final int NewButtonStyle_Large_AcNegative = 2131886452;
    public static final int NewButtonStyle_Large_AcPositive = 2131886453;
    public static final int NewButtonStyle_Large_AcPositive_Inset8 = 2131886454;
    public static final int NewButtonStyle_Large_Negative = 2131886455;
    public static final int NewButtonStyle_Large_Negative_Inset8 = 2131886456;
    public static final int NewButtonStyle_Large_Negative_Margin4 = 2131886457;
    public static final int NewButtonStyle_Large_Positive = 2131886458;
    public static final int NewButtonStyle_Large_Positive_Floating = 2131886459;
    public static final int NewButtonStyle_Large_Positive_Inset8 = 2131886460;
    public static final int NewButtonStyle_Large_Positive_Margin4 = 2131886461;
    /**
     * NewButtonStyle_Large_Positive_NewFloating is 2131886463. Large_Positive_Margin4 above it is
     * 2131886461, so nothing in this class takes 2131886462. NewButtonStyle_Normal at 2131886464
     * resumes the steps of one.
     */
    public static final int NewButtonStyle_Large_Positive_NewFloating = 2131886463;
    public static final int NewButtonStyle_Normal = 2131886464;
    public static final int NewButtonStyle_Normal_AcNegative = 2131886465;
    public static final int NewButtonStyle_Normal_AcPositive = 2131886466;
    public static final int NewButtonStyle_Normal_Ghost = 2131886467;
    public static final int NewButtonStyle_Normal_Negative = 2131886468;
    public static final int NewButtonStyle_Normal_Positive = 2131886469;
    public static final int NewButtonStyle_Normal_Positive_Floating = 2131886470;
    public static final int NewButtonStyle_Small = 2131886471;
    public static final int NewButtonStyle_Small_Ghost = 2131886472;
    public static final int NewButtonStyle_Small_Negative = 2131886473;
    public static final int NewButtonStyle_Small_Positive = 2131886474;
    public static final int PdaButtonStyle = 2131886475;
    public static final int PdaButtonStyle_Negative = 2131886476;
    /**
     * The Platform_ fields take 2131886477 to 2131886490 in listing order, from Platform_AppCompat
     * to Platform_Widget_AppCompat_Spinner, with no value skipped.
     */
    public static final int Platform_AppCompat = 2131886477;
    public static final int Platform_AppCompat_Light = 2131886478;
    public static final int Platform_MaterialComponents = 2131886479;
    public static final int Platform_MaterialComponents_Dialog = 2131886480;
    public static final int Platform_MaterialComponents_Light = 2131886481;
    public static final int Platform_MaterialComponents_Light_Dialog = 2131886482;
    public static final int Platform_ThemeOverlay_AppCompat = 2131886483;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886484;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886485;
    public static final int Platform_V21_AppCompat = 2131886486;
    public static final int Platform_V21_AppCompat_Light = 2131886487;
    public static final int Platform_V25_AppCompat = 2131886488;
    public static final int Platform_V25_AppCompat_Light = 2131886489;
    public static final int Platform_Widget_AppCompat_Spinner = 2131886490;
    public static final int PopupOverlay = 2131886491;
    public static final int PositiveButtonStyle = 2131886492;
    public static final int PositiveButtonStyleForDriverProfile = 2131886493;
    /**
     * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 2131886508, yet it is listed before the
     * Search_DropDown fields, which hold 2131886503 to 2131886507. In value MagIcon is the last
     * RtlOverlay field, one below RtlUnderlay_Widget_AppCompat_ActionButton at 2131886509.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886494;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886495;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886496;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886497;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886498;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886499;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886500;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886501;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886502;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886508;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886503;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886504;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886505;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886506;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886507;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886509;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886510;
    public static final int SettingItemStyle = 2131886511;
    /**
     * The ShapeAppearanceOverlay fields take 2131886518 to 2131886532 but are listed before the
     * ShapeAppearance_MaterialComponents fields, which hold the lower 2131886512 to 2131886517. So
     * SettingItemStyle (2131886511) is followed in value by ShapeAppearance_MaterialComponents,
     * not by the field on the next line.
     */
    public static final int ShapeAppearanceOverlay = 2131886518;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886519;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886520;
    public static final int ShapeAppearanceOverlay_Cut = 2131886521;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886522;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886523;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886524;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886525;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886526;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886527;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886528;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886529;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886530;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886531;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886532;
    public static final int ShapeAppearance_MaterialComponents = 2131886512;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886513;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886514;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886515;
    public static final int ShapeAppearance_MaterialComponents_Test = 2131886516;
    public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886517;
    /**
     * SmallCompoundButtonStyle at 2131886533 follows
     * ShapeAppearanceOverlay_TopRightDifferentCornerSize (2131886532) in value, not
     * ShapeAppearance_MaterialComponents_Tooltip (2131886517), which is the line just above it.
     */
    public static final int SmallCompoundButtonStyle = 2131886533;
    public static final int SplashTheme = 2131886534;
    public static final int SwitchStyle = 2131886535;
    public static final int TabLayoutTextStyle = 2131886536;
    public static final int TabLayoutTextStyle16 = 2131886537;
    public static final int TabTextStyle = 2131886538;
    /**
     * The TagText fields are 20 fields over the 20 values 2131886539 to 2131886558. Nested names
     * follow their parents, as with TagText_RoundWarningNew at 2131886552 and
     * TagText_RoundWarningNew_MultiLine at 2131886553.
     */
    public static final int TagText = 2131886539;
    public static final int TagText_Error = 2131886540;
    public static final int TagText_GreenFilled = 2131886541;
    public static final int TagText_Grey = 2131886542;
    public static final int TagText_HalfRoundGradientOrange = 2131886543;
    public static final int TagText_HalfRoundSolidOrange = 2131886544;
    public static final int TagText_MultiLine = 2131886545;
    public static final int TagText_Normal = 2131886546;
    public static final int TagText_NormalNew = 2131886547;
    public static final int TagText_RoundBlue = 2131886548;
    public static final int TagText_RoundSolidBlue = 2131886549;
    public static final int TagText_RoundSolidRectBlue = 2131886550;
    public static final int TagText_RoundWarning = 2131886551;
    public static final int TagText_RoundWarningNew = 2131886552;
    public static final int TagText_RoundWarningNew_MultiLine = 2131886553;
    public static final int TagText_RoundWhite = 2131886554;
    public static final int TagText_SlateGrey = 2131886555;
    public static final int TagText_Warning = 2131886556;
    public static final int TagText_WarningFilled = 2131886557;
    public static final int TagText_WarningNew = 2131886558;
    /**
     * Here the underscore names come first both in the listing and in value. Test_ fields take
     * 2131886559 to 2131886563, and the TestStyle and TestTheme fields take 2131886564 to
     * 2131886569. That is the opposite of BaseCompoundButtonStyle and Base_, where the name listed
     * first carries the higher value.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886559;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886560;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886561;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886562;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886563;
    public static final int TestStyleWithLineHeight = 2131886564;
    public static final int TestStyleWithLineHeightAppearance = 2131886565;
    public static final int TestStyleWithThemeLineHeightAttribute = 2131886566;
    public static final int TestStyleWithoutLineHeight = 2131886567;
    public static final int TestThemeWithLineHeight = 2131886568;
    public static final int TestThemeWithLineHeightDisabled = 2131886569;
    /**
     * The TextAppearance_AppCompat fields run unbroken from 2131886570 to 2131886617. The Inverse
     * forms sit one above their plain forms, for example Large at 2131886581 and Large_Inverse at
     * 2131886582.
     */
    public static final int TextAppearance_AppCompat = 2131886570;
    public static final int TextAppearance_AppCompat_Body1 = 2131886571;
    public static final int TextAppearance_AppCompat_Body2 = 2131886572;
    public static final int TextAppearance_AppCompat_Button = 2131886573;
    public static final int TextAppearance_AppCompat_Caption = 2131886574;
    public static final int TextAppearance_AppCompat_Display1 = 2131886575;
    public static final int TextAppearance_AppCompat_Display2 = 2131886576;
    public static final int TextAppearance_AppCompat_Display3 = 2131886577;
    public static final int TextAppearance_AppCompat_Display4 = 2131886578;
    public static final int TextAppearance_AppCompat_Headline = 2131886579;
    public static final int TextAppearance_AppCompat_Inverse = 2131886580;
    public static final int TextAppearance_AppCompat_Large = 2131886581;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131886582;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886583;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886584;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886585;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886586;
    public static final int TextAppearance_AppCompat_Medium = 2131886587;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886588;
    public static final int TextAppearance_AppCompat_Menu = 2131886589;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886590;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886591;
    public static final int TextAppearance_AppCompat_Small = 2131886592;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131886593;
    public static final int TextAppearance_AppCompat_Subhead = 2131886594;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886595;
    public static final int TextAppearance_AppCompat_Title = 2131886596;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131886597;
    public static final int TextAppearance_AppCompat_Tooltip = 2131886598;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886599;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886600;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886601;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886602;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886603;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886604;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886605;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886606;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886607;
    public static final int TextAppearance_AppCompat_Widget_Button = 2131886608;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886609;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886610;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886611;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886612;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886613;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886614;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886615;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131886616;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886617;
    /**
     * In the Compat_Notification group, Info, Line2, Time and Title each have a _Media form one
     * above them, for example Time at 2131886624 and Time_Media at 2131886625. Notification_Media
     * itself is 2131886623, five above Notification at 2131886618, because the Info and Line2
     * pairs fall between them.
     */
    public static final int TextAppearance_Compat_Notification = 2131886618;
    public static final int TextAppearance_Compat_Notification_Info = 2131886619;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886620;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886621;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886622;
    public static final int TextAppearance_Compat_Notification_Media = 2131886623;
    public static final int TextAppearance_Compat_Notification_Time = 2131886624;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886625;
    public static final int TextAppearance_Compat_Notification_Title = 2131886626;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886627;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886628;
    public static final int TextAppearance_Design_Counter = 2131886629;
    public static final int TextAppearance_Design_Counter_Overflow = 2131886630;
    public static final int TextAppearance_Design_Error = 2131886631;
    public static final int TextAppearance_Design_HelperText = 2131886632;
    public static final int TextAppearance_Design_Hint = 2131886633;
    public static final int TextAppearance_Design_Placeholder = 2131886634;
    public static final int TextAppearance_Design_Prefix = 2131886635;
    public static final int TextAppearance_Design_Snackbar_Message = 2131886636;
    public static final int TextAppearance_Design_Suffix = 2131886637;
    public static final int TextAppearance_Design_Tab = 2131886638;
    /**
     * TextAppearance_MaterialComponents_HeadlineN equals 2131886644 plus N for N from 1 to 6:
     * Headline1 is 2131886645 and Headline6 is 2131886650. The relation holds only for these six
     * fields; it is not a formula the code computes.
     */
    public static final int TextAppearance_MaterialComponents_Badge = 2131886639;
    public static final int TextAppearance_MaterialComponents_Body1 = 2131886640;
    public static final int TextAppearance_MaterialComponents_Body2 = 2131886641;
    public static final int TextAppearance_MaterialComponents_Button = 2131886642;
    public static final int TextAppearance_MaterialComponents_Caption = 2131886643;
    public static final int TextAppearance_MaterialComponents_Chip = 2131886644;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2131886645;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2131886646;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2131886647;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2131886648;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2131886649;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2131886650;
    public static final int TextAppearance_MaterialComponents_Overline = 2131886651;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886652;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886653;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131886654;
    public static final int TextAppearance_MaterialComponents_Tooltip = 2131886655;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886656;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886657;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886658;
    /**
     * In TextStyle_Main, each size from 12 to 20 in steps of two has a Medium form one above it,
     * and Main_N is 2131886666 plus (N minus 12). Worked: Main_18 is 2131886666 + 6 = 2131886672,
     * and Main_18_Medium is 2131886673.
     */
    public static final int TextStyle = 2131886659;
    public static final int TextStyle_Brand = 2131886660;
    public static final int TextStyle_Brand_14 = 2131886661;
    public static final int TextStyle_Brand_14_Medium = 2131886662;
    public static final int TextStyle_Brand_16 = 2131886663;
    public static final int TextStyle_Brand_16_Medium = 2131886664;
    public static final int TextStyle_Main = 2131886665;
    public static final int TextStyle_Main_12 = 2131886666;
    public static final int TextStyle_Main_12_Medium = 2131886667;
    public static final int TextStyle_Main_14 = 2131886668;
    public static final int TextStyle_Main_14_Medium = 2131886669;
    public static final int TextStyle_Main_16 = 2131886670;
    public static final int TextStyle_Main_16_Medium = 2131886671;
    public static final int TextStyle_Main_18 = 2131886672;
    public static final int TextStyle_Main_18_Medium = 2131886673;
    public static final int TextStyle_Main_20 = 2131886674;
    public static final int TextStyle_Main_20_Medium = 2131886675;
    /**
     * TextStyle_Second breaks the Main pattern. There is no Second_12_Medium or Second_18_Medium,
     * so Second_14 is 2131886678, one above Second_12 at 2131886677 instead of two. The rule from
     * the Main fields gives wrong values if applied here.
     */
    public static final int TextStyle_Second = 2131886676;
    public static final int TextStyle_Second_12 = 2131886677;
    public static final int TextStyle_Second_14 = 2131886678;
    public static final int TextStyle_Second_14_Medium = 2131886679;
    public static final int TextStyle_Second_16 = 2131886680;
    public static final int TextStyle_Second_16_Medium = 2131886681;
    public static final int TextStyle_Second_18 = 2131886682;
    public static final int TextStyle_Title = 2131886683;
    public static final int TextStyle_Title_Light = 2131886684;
    public static final int TextStyle_Title_Medium = 2131886685;
    /**
     * The Theme_AppCompat fields hold 2131886686 to 2131886707, with the DayNight forms taking
     * 2131886688 to 2131886694 between CompactMenu (2131886687) and Dialog (2131886695).
     */
    public static final int Theme_AppCompat = 2131886686;
    public static final int Theme_AppCompat_CompactMenu = 2131886687;
    public static final int Theme_AppCompat_DayNight = 2131886688;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886689;
    public static final int Theme_AppCompat_DayNight_Dialog = 2131886690;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge is 2131886693, listed before Dialog_Alert
     * (2131886691) and Dialog_MinWidth (2131886692), repeating the DialogWhenLarge ordering of the
     * Base_ themes.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886693;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886691;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886692;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886694;
    public static final int Theme_AppCompat_Dialog = 2131886695;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131886698;
    public static final int Theme_AppCompat_Dialog_Alert = 2131886696;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2131886697;
    public static final int Theme_AppCompat_Empty = 2131886699;
    public static final int Theme_AppCompat_Light = 2131886700;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131886701;
    public static final int Theme_AppCompat_Light_Dialog = 2131886702;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886705;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886703;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886704;
    public static final int Theme_AppCompat_Light_NoActionBar = 2131886706;
    public static final int Theme_AppCompat_NoActionBar = 2131886707;
    public static final int Theme_Corelib = 2131886708;
    public static final int Theme_Design = 2131886709;
    public static final int Theme_Design_BottomSheetDialog = 2131886710;
    public static final int Theme_Design_Light = 2131886711;
    public static final int Theme_Design_Light_BottomSheetDialog = 2131886712;
    public static final int Theme_Design_Light_NoActionBar = 2131886713;
    public static final int Theme_Design_NoActionBar = 2131886714;
    /**
     * Theme_MaterialComponents spans 2131886715 to 2131886763. Each Bridge form listed here sits
     * one above its plain form, as with DayNight_Dialog_Alert at 2131886725 and
     * DayNight_Dialog_Alert_Bridge at 2131886726.
     */
    public static final int Theme_MaterialComponents = 2131886715;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886716;
    public static final int Theme_MaterialComponents_Bridge = 2131886717;
    public static final int Theme_MaterialComponents_CompactMenu = 2131886718;
    public static final int Theme_MaterialComponents_DayNight = 2131886719;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886720;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886721;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886722;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886723;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886724;
    /**
     * Theme_MaterialComponents_DayNight_DialogWhenLarge is 2131886732, above all eight
     * DayNight_Dialog fields listed after it (2131886724 to 2131886731). DayNight_NoActionBar
     * follows in value at 2131886733.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886732;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886725;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886726;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886727;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886728;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886729;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886730;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886731;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886733;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886734;
    public static final int Theme_MaterialComponents_Dialog = 2131886735;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886743;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2131886736;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886737;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886738;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886739;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886740;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886741;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886742;
    public static final int Theme_MaterialComponents_Light = 2131886744;
    public static final int Theme_MaterialComponents_Light_BarSize = 2131886745;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886746;
    public static final int Theme_MaterialComponents_Light_Bridge = 2131886747;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886748;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886749;
    public static final int Theme_MaterialComponents_Light_Dialog = 2131886750;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886758;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886751;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886752;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886753;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886754;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886755;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886756;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886757;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886759;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886760;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886761;
    public static final int Theme_MaterialComponents_NoActionBar = 2131886762;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886763;
    public static final int Theme_Transparent = 2131886764;
    public static final int Theme_TransparentDarkStatusBar = 2131886765;
    /**
     * ThemeOverlayColorAccentRed is listed first among the ThemeOverlay names, yet its value
     * 2131886814 is above every ThemeOverlay_ field (2131886766 to 2131886813). In value it falls
     * between ThemeOverlay_MaterialComponents_Toolbar_Surface and ThickDividerLineStyle at
     * 2131886815.
     */
    public static final int ThemeOverlayColorAccentRed = 2131886814;
    /**
     * The ThemeOverlay_ fields start at 2131886766, one above Theme_TransparentDarkStatusBar
     * (2131886765), not above ThemeOverlayColorAccentRed on the line before.
     */
    public static final int ThemeOverlay_AppCompat = 2131886766;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2131886767;
    public static final int ThemeOverlay_AppCompat_Dark = 2131886768;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886769;
    public static final int ThemeOverlay_AppCompat_DayNight = 2131886770;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886771;
    public static final int ThemeOverlay_AppCompat_Dialog = 2131886772;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886773;
    public static final int ThemeOverlay_AppCompat_Light = 2131886774;
    public static final int ThemeOverlay_Design_TextInputEditText = 2131886775;
    public static final int ThemeOverlay_MaterialComponents = 2131886776;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886777;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886778;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886779;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886780;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886781;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886782;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886783;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886784;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886785;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886786;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886787;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2131886788;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886789;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886790;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886791;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886792;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886793;
    public static final int ThemeOverlay_MaterialComponents_Light = 2131886794;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886795;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886796;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886797;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886798;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886799;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886800;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886801;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886802;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886803;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886804;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886805;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886806;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886807;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886808;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886809;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131886810;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131886811;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886812;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886813;
    /**
     * From the ThickDividerLine fields (2131886815 to 2131886817) through WeekItemStyle
     * (2131886835), every field steps up by one in listing order, covering the TitleStyle,
     * Transparent, UiLibrary, UpdateAppNumberProgressBar_Red, UpdateDialog and WalletFragment
     * names.
     */
    public static final int ThickDividerLineStyle = 2131886815;
    public static final int ThickDividerLineStyleWithWhiteBgColor = 2131886816;
    public static final int ThickDividerLineVerticalStyle = 2131886817;
    public static final int TitleStyle = 2131886818;
    public static final int TitleStyle_Old = 2131886819;
    public static final int ToolbarTitleStyle = 2131886820;
    public static final int TransparentActivityTheme = 2131886821;
    public static final int TransparentBottomSheetDialogStyle = 2131886822;
    public static final int UiLibraryAnimation_CustomDialog = 2131886823;
    public static final int UiLibraryAnimation_CustomDialog_Bottom = 2131886824;
    public static final int UiLibraryCustomDialog = 2131886825;
    public static final int UiLibraryCustomDialog_BottomAnimation = 2131886826;
    public static final int UiLibraryDividerLineStyle = 2131886827;
    public static final int UiLibrarySwitchStyle = 2131886828;
    public static final int UpdateAppNumberProgressBar_Red = 2131886829;
    public static final int UpdateDialog = 2131886830;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131886831;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131886832;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131886833;
    public static final int WalletFragmentDefaultStyle = 2131886834;
    public static final int WeekItemStyle = 2131886835;
    /**
     * The Widget_AppCompat fields cover 2131886836 to 2131886908. The Light forms, 2131886862 to
     * 2131886883, sit inside that span where their names fall in the listing.
     */
    public static final int Widget_AppCompat_ActionBar = 2131886836;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131886837;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131886838;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131886839;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131886840;
    public static final int Widget_AppCompat_ActionButton = 2131886841;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886842;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131886843;
    public static final int Widget_AppCompat_ActionMode = 2131886844;
    public static final int Widget_AppCompat_ActivityChooserView = 2131886845;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131886846;
    public static final int Widget_AppCompat_Button = 2131886847;
    /**
     * Widget_AppCompat_ButtonBar (2131886853) and ButtonBar_AlertDialog (2131886854) are listed
     * before the Button_ fields at 2131886848 to 2131886852, the same ordering as the
     * Base_Widget_AppCompat ButtonBar pair.
     */
    public static final int Widget_AppCompat_ButtonBar = 2131886853;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886854;
    public static final int Widget_AppCompat_Button_Borderless = 2131886848;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886849;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886850;
    public static final int Widget_AppCompat_Button_Colored = 2131886851;
    public static final int Widget_AppCompat_Button_Small = 2131886852;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886855;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886856;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2131886857;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2131886858;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886859;
    public static final int Widget_AppCompat_EditText = 2131886860;
    public static final int Widget_AppCompat_ImageButton = 2131886861;
    public static final int Widget_AppCompat_Light_ActionBar = 2131886862;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886863;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886864;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886865;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886866;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886867;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886868;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886869;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886870;
    public static final int Widget_AppCompat_Light_ActionButton = 2131886871;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886872;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886873;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886874;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886875;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886876;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886877;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886878;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886879;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131886880;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886881;
    public static final int Widget_AppCompat_Light_SearchView = 2131886882;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886883;
    public static final int Widget_AppCompat_ListMenuView = 2131886884;
    public static final int Widget_AppCompat_ListPopupWindow = 2131886885;
    public static final int Widget_AppCompat_ListView = 2131886886;
    public static final int Widget_AppCompat_ListView_DropDown = 2131886887;
    public static final int Widget_AppCompat_ListView_Menu = 2131886888;
    public static final int Widget_AppCompat_PopupMenu = 2131886889;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886890;
    public static final int Widget_AppCompat_PopupWindow = 2131886891;
    public static final int Widget_AppCompat_ProgressBar = 2131886892;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886893;
    public static final int Widget_AppCompat_RatingBar = 2131886894;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2131886895;
    public static final int Widget_AppCompat_RatingBar_Small = 2131886896;
    public static final int Widget_AppCompat_SearchView = 2131886897;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2131886898;
    public static final int Widget_AppCompat_SeekBar = 2131886899;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2131886900;
    public static final int Widget_AppCompat_Spinner = 2131886901;
    public static final int Widget_AppCompat_Spinner_DropDown = 2131886902;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886903;
    public static final int Widget_AppCompat_Spinner_Underlined = 2131886904;
    public static final int Widget_AppCompat_TextView = 2131886905;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886906;
    public static final int Widget_AppCompat_Toolbar = 2131886907;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886908;
    /**
     * The two Widget_Compat fields (2131886909, 2131886910) and the eleven Widget_Design fields
     * (2131886911 to 2131886921) continue without a gap from
     * Widget_AppCompat_Toolbar_Button_Navigation at 2131886908.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131886909;
    public static final int Widget_Compat_NotificationActionText = 2131886910;
    public static final int Widget_Design_AppBarLayout = 2131886911;
    public static final int Widget_Design_BottomNavigationView = 2131886912;
    public static final int Widget_Design_BottomSheet_Modal = 2131886913;
    public static final int Widget_Design_CollapsingToolbar = 2131886914;
    public static final int Widget_Design_FloatingActionButton = 2131886915;
    public static final int Widget_Design_NavigationView = 2131886916;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886917;
    public static final int Widget_Design_Snackbar = 2131886918;
    public static final int Widget_Design_TabLayout = 2131886919;
    public static final int Widget_Design_TextInputEditText = 2131886920;
    public static final int Widget_Design_TextInputLayout = 2131886921;
    /**
     * The Widget_MaterialComponents fields run from 2131886922 to 2131887040, the largest prefix
     * group in the class. Widget_Support_CoordinatorLayout at 2131887041 closes the capitalised
     * names.
     */
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886922;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886923;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886924;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886925;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886926;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886927;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886928;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886929;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886930;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886931;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886932;
    public static final int Widget_MaterialComponents_Badge = 2131886933;
    public static final int Widget_MaterialComponents_BottomAppBar = 2131886934;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886935;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886936;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2131886937;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886938;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886939;
    public static final int Widget_MaterialComponents_BottomSheet = 2131886940;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886941;
    public static final int Widget_MaterialComponents_Button = 2131886942;
    public static final int Widget_MaterialComponents_Button_Icon = 2131886943;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886944;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886945;
    public static final int Widget_MaterialComponents_Button_TextButton = 2131886946;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886947;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886948;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886949;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886950;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886951;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886952;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886953;
    public static final int Widget_MaterialComponents_CardView = 2131886954;
    public static final int Widget_MaterialComponents_CheckedTextView = 2131886955;
    public static final int Widget_MaterialComponents_Chip_Action = 2131886956;
    public static final int Widget_MaterialComponents_Chip_Choice = 2131886957;
    public static final int Widget_MaterialComponents_Chip_Entry = 2131886958;
    public static final int Widget_MaterialComponents_Chip_Filter = 2131886959;
    public static final int Widget_MaterialComponents_ChipGroup = 2131886960;
    public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131886961;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131886962;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131886963;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131886964;
    public static final int Widget_MaterialComponents_CollapsingToolbar = 2131886965;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886966;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886967;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886968;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886969;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886970;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2131886971;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886972;
    public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131886973;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886974;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2131886975;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131886976;
    /**
     * Widget_MaterialComponents_MaterialCalendar_DayTextView is 2131886980, but it is listed
     * before Day_Invalid, Day_Selected and Day_Today at 2131886977 to 2131886979. The Year fields
     * below repeat the shape: YearNavigationButton (2131886996) is listed before Year_Selected and
     * Year_Today (2131886994, 2131886995).
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886980;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886977;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886978;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886979;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886981;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131886982;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886983;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886984;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886985;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886986;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886987;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886988;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886989;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131886990;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131886991;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131886992;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131886993;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131886996;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886994;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886995;
    public static final int Widget_MaterialComponents_NavigationRailView = 2131886997;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131886998;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131886999;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131887000;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131887001;
    public static final int Widget_MaterialComponents_NavigationView = 2131887002;
    public static final int Widget_MaterialComponents_PopupMenu = 2131887003;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131887004;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131887005;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131887006;
    public static final int Widget_MaterialComponents_ProgressIndicator = 2131887007;
    public static final int Widget_MaterialComponents_ShapeableImageView = 2131887008;
    public static final int Widget_MaterialComponents_Slider = 2131887009;
    public static final int Widget_MaterialComponents_Snackbar = 2131887010;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131887011;
    public static final int Widget_MaterialComponents_Snackbar_TextView = 2131887012;
    public static final int Widget_MaterialComponents_TabLayout = 2131887013;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2131887014;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131887015;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131887016;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887017;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131887018;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887019;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131887020;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131887021;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887022;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887023;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131887024;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131887025;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887026;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887027;
    public static final int Widget_MaterialComponents_TextView = 2131887028;
    public static final int Widget_MaterialComponents_TimePicker = 2131887029;
    public static final int Widget_MaterialComponents_TimePicker_Button = 2131887030;
    public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887031;
    public static final int Widget_MaterialComponents_TimePicker_Display = 2131887032;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887033;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131887034;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131887035;
    public static final int Widget_MaterialComponents_Toolbar = 2131887036;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2131887037;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131887038;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2131887039;
    public static final int Widget_MaterialComponents_Tooltip = 2131887040;
    /**
     * Widget_Support_CoordinatorLayout is 2131887041, and the first lowercase name,
     * amu_Bubble_TextAppearance_Dark, is 2131887043, so 2131887042 has no field here.
     */
    public static final int Widget_Support_CoordinatorLayout = 2131887041;
    /**
     * Lowercase names come after all capitalised names in both listing and value, starting with
     * the three amu_ fields at 2131887043 to 2131887045.
     */
    public static final int amu_Bubble_TextAppearance_Dark = 2131887043;
    public static final int amu_Bubble_TextAppearance_Light = 2131887044;
    public static final int amu_ClusterIcon_TextAppearance = 2131887045;
    /**
     * back_arrow (2131887046) and back_arrow_white (2131887047) are followed by
     * common_top_back_style at 2131887050, so 2131887048 and 2131887049 have no field.
     */
    public static final int back_arrow = 2131887046;
    public static final int back_arrow_white = 2131887047;
    public static final int common_top_back_style = 2131887050;
    public static final int constant_typeface = 2131887051;
    public static final int default_detail_item = 2131887052;
    public static final int detail_title_typeface = 2131887053;
    public static final int footer_bar = 2131887054;
    public static final int layer_button_style = 2131887055;
    public static final int main_footer_bar_radio = 2131887056;
    /**
     * The txt_typeface fields fill 2131887057 to 2131887102 in text order of their suffixes. So
     * the suffix is not an offset from txt_typeface_0: txt_typeface_1 is 2131887058, but
     * txt_typeface_10 is 2131887059 and txt_typeface_19 is 2131887068.
     */
    public static final int txt_typeface_0 = 2131887057;
    public static final int txt_typeface_1 = 2131887058;
    public static final int txt_typeface_10 = 2131887059;
    public static final int txt_typeface_11 = 2131887060;
    public static final int txt_typeface_12 = 2131887061;
    public static final int txt_typeface_13 = 2131887062;
    public static final int txt_typeface_14 = 2131887063;
    public static final int txt_typeface_15 = 2131887064;
    public static final int txt_typeface_16 = 2131887065;
    public static final int txt_typeface_17 = 2131887066;
    public static final int txt_typeface_18 = 2131887067;
    public static final int txt_typeface_19 = 2131887068;
    /**
     * Worked example of the text ordering: txt_typeface_2 is 2131887069, twelve above
     * txt_typeface_0, because the ten fields txt_typeface_10 to txt_typeface_19 sort between 1 and
     * 2. Likewise txt_typeface_3 is 2131887080 and txt_typeface_9 is 2131887101.
     */
    public static final int txt_typeface_2 = 2131887069;
    public static final int txt_typeface_20 = 2131887070;
    public static final int txt_typeface_21 = 2131887071;
    public static final int txt_typeface_22 = 2131887072;
    public static final int txt_typeface_23 = 2131887073;
    public static final int txt_typeface_24 = 2131887074;
    public static final int txt_typeface_25 = 2131887075;
    public static final int txt_typeface_26 = 2131887076;
    public static final int txt_typeface_27 = 2131887077;
    public static final int txt_typeface_28 = 2131887078;
    public static final int txt_typeface_29 = 2131887079;
    public static final int txt_typeface_3 = 2131887080;
    public static final int txt_typeface_30 = 2131887081;
    public static final int txt_typeface_31 = 2131887082;
    public static final int txt_typeface_32 = 2131887083;
    public static final int txt_typeface_33 = 2131887084;
    public static final int txt_typeface_34 = 2131887085;
    public static final int txt_typeface_35 = 2131887086;
    public static final int txt_typeface_36 = 2131887087;
    public static final int txt_typeface_37 = 2131887088;
    public static final int txt_typeface_38 = 2131887089;
    public static final int txt_typeface_39 = 2131887090;
    public static final int txt_typeface_4 = 2131887091;
    public static final int txt_typeface_40 = 2131887092;
    public static final int txt_typeface_41 = 2131887093;
    public static final int txt_typeface_42 = 2131887094;
    public static final int txt_typeface_43 = 2131887095;
    public static final int txt_typeface_44 = 2131887096;
    public static final int txt_typeface_5 = 2131887097;
    public static final int txt_typeface_6 = 2131887098;
    public static final int txt_typeface_7 = 2131887099;
    public static final int txt_typeface_8 = 2131887100;
    public static final int txt_typeface_9 = 2131887101;
    /**
     * Its value 2131887102 follows txt_typeface_9 (2131887101), the last single-digit suffix,
     * since this name sorts after it in the listing.
     */
    public static final int txt_typeface_97A0AD_12 = 2131887102;
    public static final int variable_typeface = 2131887103;
    /**
     * The highest value in the class, 1024 above AlertDialog_AppCompat (2131886080). Like all the
     * others it is positive and 15,596,543 below Integer.MAX_VALUE (2147483647), so every value
     * here fits in an int.
     */
    public static final int x_arrow = 2131887104;

    static {
        // Runs once, when StyleIds is initialized, and is the only assignment CustomBottomDialog
        // gets. Deleting it, or adding a second assignment, makes compilation fail under Java's
        // definite-assignment rule for blank static finals. Reading any of the literal-initialized
        // fields from another class does not run this block, because those values are already
        // copied into the reading class; reading CustomBottomDialog does.
        CustomBottomDialog = 2131886328;
    }
}
