package com.dalveren.spx.delivery;

/**
 * A generated class to hold resource identifiers.
 */
public final class StyleIds {
	/**
	 * The {@code @style/AlertDialog.AppCompat} style ID.
	 */
	public static final int AlertDialog_AppCompat = 2131886080;

	/**
	 * The {@code @style/AlertDialog.AppCompat.Light} style ID.
	 */
	public static final int AlertDialog_AppCompat_Light = 2131886081;

	/**
	 * The {@code @style/AndroidThemeColorAccentYellow} style ID.
	 */
	public static final int AndroidThemeColorAccentYellow = 2131886082;

	/**
	 * The {@code @style/Animation.AppCompat.Dialog} style ID.
	 */
	public static final int Animation_AppCompat_Dialog = 2131886083;

	/**
	 * The {@code @style/Animation.AppCompat.DropDownUp} style ID.
	 */
	public static final int Animation_AppCompat_DropDownUp = 2131886084;

	/**
	 * The {@code @style/Animation.AppCompat.Tooltip} style ID.
	 */
	public static final int Animation_AppCompat_Tooltip = 2131886085;

	/**
	 * The {@code @style/Animation.CustomDialog} style ID.
	 */
	public static final int Animation_CustomDialog = 2131886086;

	/**
	 * The {@code @style/Animation.CustomDialog.Bottom} style ID.
	 */
	public static final int Animation_CustomDialog_Bottom = 2131886087;

	/**
	 * The {@code @style/Animation.Design.BottomSheetDialog} style ID.
	 */
	public static final int Animation_Design_BottomSheetDialog = 2131886088;

	/**
	 * The {@code @style/Animation.MaterialComponents.BottomSheetDialog} style ID.
	 */
	public static final int Animation_MaterialComponents_BottomSheetDialog = 2131886089;

	/**
	 * The {@code @style/AnimationFadeDownIn} style ID.
	 */
	public static final int AnimationFadeDownIn = 2131886090;

	/**
	 * The {@code @style/AnimationFadeLeftIn} style ID.
	 */
	public static final int AnimationFadeLeftIn = 2131886091;

	/**
	 * The {@code @style/AnimationFadeRightIn} style ID.
	 */
	public static final int AnimationFadeRightIn = 2131886092;

	/**
	 * The {@code @style/AnimationFadeRightLeft} style ID.
	 */
	public static final int AnimationFadeRightLeft = 2131886093;

	/**
	 * The {@code @style/AnimationFadeUpDown} style ID.
	 */
	public static final int AnimationFadeUpDown = 2131886094;

	/**
	 * The {@code @style/AppBarOverlay} style ID.
	 */
	public static final int AppBarOverlay = 2131886095;

	/**
	 * The {@code @style/AppTheme} style ID.
	 */
	public static final int AppTheme = 2131886096;

	/**
	 * The {@code @style/Base.AlertDialog.AppCompat} style ID.
	 */
	public static final int Base_AlertDialog_AppCompat = 2131886097;

	/**
	 * The {@code @style/Base.AlertDialog.AppCompat.Light} style ID.
	 */
	public static final int Base_AlertDialog_AppCompat_Light = 2131886098;

	/**
	 * The {@code @style/Base.Animation.AppCompat.Dialog} style ID.
	 */
	public static final int Base_Animation_AppCompat_Dialog = 2131886099;

	/**
	 * The {@code @style/Base.Animation.AppCompat.DropDownUp} style ID.
	 */
	public static final int Base_Animation_AppCompat_DropDownUp = 2131886100;

	/**
	 * The {@code @style/Base.Animation.AppCompat.Tooltip} style ID.
	 */
	public static final int Base_Animation_AppCompat_Tooltip = 2131886101;

	/**
	 * The {@code @style/Base.CardView} style ID.
	 */
	public static final int Base_CardView = 2131886102;

	/**
	 * The {@code @style/Base.DialogWindowTitle.AppCompat} style ID.
	 */
	public static final int Base_DialogWindowTitle_AppCompat = 2131886103;

	/**
	 * The {@code @style/Base.DialogWindowTitleBackground.AppCompat} style ID.
	 */
	public static final int Base_DialogWindowTitleBackground_AppCompat = 2131886104;

	/**
	 * The {@code @style/Base.MaterialAlertDialog.MaterialComponents.Title.Icon} style ID.
	 */
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886105;

	/**
	 * The {@code @style/Base.MaterialAlertDialog.MaterialComponents.Title.Panel} style ID.
	 */
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886106;

	/**
	 * The {@code @style/Base.MaterialAlertDialog.MaterialComponents.Title.Text} style ID.
	 */
	public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2131886107;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat = 2131886108;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Body1} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Body1 = 2131886109;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Body2} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Body2 = 2131886110;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Button} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Button = 2131886111;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Caption} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Caption = 2131886112;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Display1} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Display1 = 2131886113;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Display2} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Display2 = 2131886114;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Display3} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Display3 = 2131886115;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Display4} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Display4 = 2131886116;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Headline} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Headline = 2131886117;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Inverse = 2131886118;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Large} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Large = 2131886119;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Large.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2131886120;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Large} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886121;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Light.Widget.PopupMenu.Small} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886122;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Medium} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Medium = 2131886123;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Medium.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2131886124;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Menu} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Menu = 2131886125;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.SearchResult} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_SearchResult = 2131886126;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.SearchResult.Subtitle} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2131886127;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.SearchResult.Title} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2131886128;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Small} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Small = 2131886129;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Small.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2131886130;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Subhead} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Subhead = 2131886131;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Subhead.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2131886132;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Title} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Title = 2131886133;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Title.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2131886134;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Tooltip} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Tooltip = 2131886135;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Menu} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886136;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886137;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886138;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886139;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886140;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Subtitle} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886141;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.ActionMode.Title} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886142;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.Button} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_Button = 2131886143;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.Button.Borderless.Colored} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886144;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.Button.Colored} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2131886145;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.Button.Inverse} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2131886146;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.DropDownItem} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2131886147;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Header} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886148;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Large} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886149;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.PopupMenu.Small} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886150;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.Switch} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2131886151;

	/**
	 * The {@code @style/Base.TextAppearance.AppCompat.Widget.TextView.SpinnerItem} style ID.
	 */
	public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886152;

	/**
	 * The {@code @style/Base.TextAppearance.MaterialComponents.Badge} style ID.
	 */
	public static final int Base_TextAppearance_MaterialComponents_Badge = 2131886153;

	/**
	 * The {@code @style/Base.TextAppearance.MaterialComponents.Button} style ID.
	 */
	public static final int Base_TextAppearance_MaterialComponents_Button = 2131886154;

	/**
	 * The {@code @style/Base.TextAppearance.MaterialComponents.Headline6} style ID.
	 */
	public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2131886155;

	/**
	 * The {@code @style/Base.TextAppearance.MaterialComponents.Subtitle2} style ID.
	 */
	public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2131886156;

	/**
	 * The {@code @style/Base.TextAppearance.Widget.AppCompat.ExpandedMenu.Item} style ID.
	 */
	public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886157;

	/**
	 * The {@code @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Subtitle} style ID.
	 */
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886158;

	/**
	 * The {@code @style/Base.TextAppearance.Widget.AppCompat.Toolbar.Title} style ID.
	 */
	public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886159;

	/**
	 * The {@code @style/Base.Theme.AppCompat} style ID.
	 */
	public static final int Base_Theme_AppCompat = 2131886160;

	/**
	 * The {@code @style/Base.Theme.AppCompat.CompactMenu} style ID.
	 */
	public static final int Base_Theme_AppCompat_CompactMenu = 2131886161;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Dialog} style ID.
	 */
	public static final int Base_Theme_AppCompat_Dialog = 2131886162;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Dialog.Alert} style ID.
	 */
	public static final int Base_Theme_AppCompat_Dialog_Alert = 2131886163;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Dialog.FixedSize} style ID.
	 */
	public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2131886164;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Dialog.MinWidth} style ID.
	 */
	public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2131886165;

	/**
	 * The {@code @style/Base.Theme.AppCompat.DialogWhenLarge} style ID.
	 */
	public static final int Base_Theme_AppCompat_DialogWhenLarge = 2131886166;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light = 2131886167;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.DarkActionBar} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2131886168;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.Dialog} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_Dialog = 2131886169;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.Dialog.Alert} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2131886170;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.Dialog.FixedSize} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2131886171;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.Dialog.MinWidth} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2131886172;

	/**
	 * The {@code @style/Base.Theme.AppCompat.Light.DialogWhenLarge} style ID.
	 */
	public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2131886173;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents} style ID.
	 */
	public static final int Base_Theme_MaterialComponents = 2131886174;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Bridge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Bridge = 2131886175;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.CompactMenu} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_CompactMenu = 2131886176;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Dialog} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Dialog = 2131886177;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Dialog.Alert} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2131886178;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Dialog.Bridge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2131886179;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Dialog.FixedSize} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2131886180;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Dialog.MinWidth} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2131886181;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.DialogWhenLarge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2131886182;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light = 2131886183;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Bridge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Bridge = 2131886184;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.DarkActionBar} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2131886185;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.DarkActionBar.Bridge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886186;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Dialog} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Dialog = 2131886187;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Dialog.Alert} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2131886188;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Dialog.Bridge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886189;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Dialog.FixedSize} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886190;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.Dialog.MinWidth} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886191;

	/**
	 * The {@code @style/Base.Theme.MaterialComponents.Light.DialogWhenLarge} style ID.
	 */
	public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2131886192;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat = 2131886193;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.ActionBar} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2131886194;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.Dark} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_Dark = 2131886195;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.Dark.ActionBar} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2131886196;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.Dialog} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_Dialog = 2131886197;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.Dialog.Alert} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2131886198;

	/**
	 * The {@code @style/Base.ThemeOverlay.AppCompat.Light} style ID.
	 */
	public static final int Base_ThemeOverlay_AppCompat_Light = 2131886199;

	/**
	 * The {@code @style/Base.ThemeOverlay.MaterialComponents.Dialog} style ID.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2131886200;

	/**
	 * The {@code @style/Base.ThemeOverlay.MaterialComponents.Dialog.Alert} style ID.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886201;

	/**
	 * The {@code @style/Base.ThemeOverlay.MaterialComponents.Dialog.Alert.Framework} style ID.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886202;

	/**
	 * The {@code @style/Base.ThemeOverlay.MaterialComponents.Light.Dialog.Alert.Framework} style ID.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886203;

	/**
	 * The {@code @style/Base.ThemeOverlay.MaterialComponents.MaterialAlertDialog} style ID.
	 */
	public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886204;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents = 2131886205;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Bridge} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Bridge = 2131886206;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Dialog} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Dialog = 2131886207;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Dialog.Bridge} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2131886208;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Light} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Light = 2131886209;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Light.Bridge} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2131886210;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Light.DarkActionBar.Bridge} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886211;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Light.Dialog} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2131886212;

	/**
	 * The {@code @style/Base.V14.Theme.MaterialComponents.Light.Dialog.Bridge} style ID.
	 */
	public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2131886213;

	/**
	 * The {@code @style/Base.V14.ThemeOverlay.MaterialComponents.BottomSheetDialog} style ID.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886214;

	/**
	 * The {@code @style/Base.V14.ThemeOverlay.MaterialComponents.Dialog} style ID.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2131886215;

	/**
	 * The {@code @style/Base.V14.ThemeOverlay.MaterialComponents.Dialog.Alert} style ID.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886216;

	/**
	 * The {@code @style/Base.V14.ThemeOverlay.MaterialComponents.MaterialAlertDialog} style ID.
	 */
	public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886217;

	/**
	 * The {@code @style/Base.V21.Theme.AppCompat} style ID.
	 */
	public static final int Base_V21_Theme_AppCompat = 2131886218;

	/**
	 * The {@code @style/Base.V21.Theme.AppCompat.Dialog} style ID.
	 */
	public static final int Base_V21_Theme_AppCompat_Dialog = 2131886219;

	/**
	 * The {@code @style/Base.V21.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V21_Theme_AppCompat_Light = 2131886220;

	/**
	 * The {@code @style/Base.V21.Theme.AppCompat.Light.Dialog} style ID.
	 */
	public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2131886221;

	/**
	 * The {@code @style/Base.V21.Theme.MaterialComponents} style ID.
	 */
	public static final int Base_V21_Theme_MaterialComponents = 2131886222;

	/**
	 * The {@code @style/Base.V21.Theme.MaterialComponents.Dialog} style ID.
	 */
	public static final int Base_V21_Theme_MaterialComponents_Dialog = 2131886223;

	/**
	 * The {@code @style/Base.V21.Theme.MaterialComponents.Light} style ID.
	 */
	public static final int Base_V21_Theme_MaterialComponents_Light = 2131886224;

	/**
	 * The {@code @style/Base.V21.Theme.MaterialComponents.Light.Dialog} style ID.
	 */
	public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2131886225;

	/**
	 * The {@code @style/Base.V21.ThemeOverlay.AppCompat.Dialog} style ID.
	 */
	public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2131886226;

	/**
	 * The {@code @style/Base.V21.ThemeOverlay.MaterialComponents.BottomSheetDialog} style ID.
	 */
	public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886227;

	/**
	 * The {@code @style/Base.V22.Theme.AppCompat} style ID.
	 */
	public static final int Base_V22_Theme_AppCompat = 2131886228;

	/**
	 * The {@code @style/Base.V22.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V22_Theme_AppCompat_Light = 2131886229;

	/**
	 * The {@code @style/Base.V23.Theme.AppCompat} style ID.
	 */
	public static final int Base_V23_Theme_AppCompat = 2131886230;

	/**
	 * The {@code @style/Base.V23.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V23_Theme_AppCompat_Light = 2131886231;

	/**
	 * The {@code @style/Base.V26.Theme.AppCompat} style ID.
	 */
	public static final int Base_V26_Theme_AppCompat = 2131886232;

	/**
	 * The {@code @style/Base.V26.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V26_Theme_AppCompat_Light = 2131886233;

	/**
	 * The {@code @style/Base.V26.Widget.AppCompat.Toolbar} style ID.
	 */
	public static final int Base_V26_Widget_AppCompat_Toolbar = 2131886234;

	/**
	 * The {@code @style/Base.V28.Theme.AppCompat} style ID.
	 */
	public static final int Base_V28_Theme_AppCompat = 2131886235;

	/**
	 * The {@code @style/Base.V28.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V28_Theme_AppCompat_Light = 2131886236;

	/**
	 * The {@code @style/Base.V7.Theme.AppCompat} style ID.
	 */
	public static final int Base_V7_Theme_AppCompat = 2131886237;

	/**
	 * The {@code @style/Base.V7.Theme.AppCompat.Dialog} style ID.
	 */
	public static final int Base_V7_Theme_AppCompat_Dialog = 2131886238;

	/**
	 * The {@code @style/Base.V7.Theme.AppCompat.Light} style ID.
	 */
	public static final int Base_V7_Theme_AppCompat_Light = 2131886239;

	/**
	 * The {@code @style/Base.V7.Theme.AppCompat.Light.Dialog} style ID.
	 */
	public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2131886240;

	/**
	 * The {@code @style/Base.V7.ThemeOverlay.AppCompat.Dialog} style ID.
	 */
	public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2131886241;

	/**
	 * The {@code @style/Base.V7.Widget.AppCompat.AutoCompleteTextView} style ID.
	 */
	public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2131886242;

	/**
	 * The {@code @style/Base.V7.Widget.AppCompat.EditText} style ID.
	 */
	public static final int Base_V7_Widget_AppCompat_EditText = 2131886243;

	/**
	 * The {@code @style/Base.V7.Widget.AppCompat.Toolbar} style ID.
	 */
	public static final int Base_V7_Widget_AppCompat_Toolbar = 2131886244;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionBar = 2131886245;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionBar.Solid} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionBar_Solid = 2131886246;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionBar.TabBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2131886247;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionBar.TabText} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionBar_TabText = 2131886248;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionBar.TabView} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionBar_TabView = 2131886249;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionButton} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionButton = 2131886250;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionButton.CloseMode} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2131886251;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionButton.Overflow} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2131886252;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActionMode} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActionMode = 2131886253;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ActivityChooserView} style ID.
	 */
	public static final int Base_Widget_AppCompat_ActivityChooserView = 2131886254;

	/**
	 * The {@code @style/Base.Widget.AppCompat.AutoCompleteTextView} style ID.
	 */
	public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2131886255;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button = 2131886256;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button.Borderless} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button_Borderless = 2131886257;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button.Borderless.Colored} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2131886258;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button.ButtonBar.AlertDialog} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886259;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button.Colored} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button_Colored = 2131886260;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Button.Small} style ID.
	 */
	public static final int Base_Widget_AppCompat_Button_Small = 2131886261;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ButtonBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar = 2131886262;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ButtonBar.AlertDialog} style ID.
	 */
	public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2131886263;

	/**
	 * The {@code @style/Base.Widget.AppCompat.CompoundButton.CheckBox} style ID.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2131886264;

	/**
	 * The {@code @style/Base.Widget.AppCompat.CompoundButton.RadioButton} style ID.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2131886265;

	/**
	 * The {@code @style/Base.Widget.AppCompat.CompoundButton.Switch} style ID.
	 */
	public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2131886266;

	/**
	 * The {@code @style/Base.Widget.AppCompat.DrawerArrowToggle} style ID.
	 */
	public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2131886267;

	/**
	 * The {@code @style/Base.Widget.AppCompat.DrawerArrowToggle.Common} style ID.
	 */
	public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2131886268;

	/**
	 * The {@code @style/Base.Widget.AppCompat.DropDownItem.Spinner} style ID.
	 */
	public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2131886269;

	/**
	 * The {@code @style/Base.Widget.AppCompat.EditText} style ID.
	 */
	public static final int Base_Widget_AppCompat_EditText = 2131886270;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ImageButton} style ID.
	 */
	public static final int Base_Widget_AppCompat_ImageButton = 2131886271;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar = 2131886272;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar.Solid} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2131886273;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar.TabBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2131886274;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar.TabText} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2131886275;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar.TabText.Inverse} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886276;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.ActionBar.TabView} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2131886277;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.PopupMenu} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_PopupMenu = 2131886278;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Light.PopupMenu.Overflow} style ID.
	 */
	public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2131886279;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ListMenuView} style ID.
	 */
	public static final int Base_Widget_AppCompat_ListMenuView = 2131886280;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ListPopupWindow} style ID.
	 */
	public static final int Base_Widget_AppCompat_ListPopupWindow = 2131886281;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ListView} style ID.
	 */
	public static final int Base_Widget_AppCompat_ListView = 2131886282;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ListView.DropDown} style ID.
	 */
	public static final int Base_Widget_AppCompat_ListView_DropDown = 2131886283;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ListView.Menu} style ID.
	 */
	public static final int Base_Widget_AppCompat_ListView_Menu = 2131886284;

	/**
	 * The {@code @style/Base.Widget.AppCompat.PopupMenu} style ID.
	 */
	public static final int Base_Widget_AppCompat_PopupMenu = 2131886285;

	/**
	 * The {@code @style/Base.Widget.AppCompat.PopupMenu.Overflow} style ID.
	 */
	public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131886286;

	/**
	 * The {@code @style/Base.Widget.AppCompat.PopupWindow} style ID.
	 */
	public static final int Base_Widget_AppCompat_PopupWindow = 2131886287;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ProgressBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_ProgressBar = 2131886288;

	/**
	 * The {@code @style/Base.Widget.AppCompat.ProgressBar.Horizontal} style ID.
	 */
	public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131886289;

	/**
	 * The {@code @style/Base.Widget.AppCompat.RatingBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_RatingBar = 2131886290;

	/**
	 * The {@code @style/Base.Widget.AppCompat.RatingBar.Indicator} style ID.
	 */
	public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131886291;

	/**
	 * The {@code @style/Base.Widget.AppCompat.RatingBar.Small} style ID.
	 */
	public static final int Base_Widget_AppCompat_RatingBar_Small = 2131886292;

	/**
	 * The {@code @style/Base.Widget.AppCompat.SearchView} style ID.
	 */
	public static final int Base_Widget_AppCompat_SearchView = 2131886293;

	/**
	 * The {@code @style/Base.Widget.AppCompat.SearchView.ActionBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131886294;

	/**
	 * The {@code @style/Base.Widget.AppCompat.SeekBar} style ID.
	 */
	public static final int Base_Widget_AppCompat_SeekBar = 2131886295;

	/**
	 * The {@code @style/Base.Widget.AppCompat.SeekBar.Discrete} style ID.
	 */
	public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131886296;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Spinner} style ID.
	 */
	public static final int Base_Widget_AppCompat_Spinner = 2131886297;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Spinner.Underlined} style ID.
	 */
	public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131886298;

	/**
	 * The {@code @style/Base.Widget.AppCompat.TextView} style ID.
	 */
	public static final int Base_Widget_AppCompat_TextView = 2131886299;

	/**
	 * The {@code @style/Base.Widget.AppCompat.TextView.SpinnerItem} style ID.
	 */
	public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131886300;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Toolbar} style ID.
	 */
	public static final int Base_Widget_AppCompat_Toolbar = 2131886301;

	/**
	 * The {@code @style/Base.Widget.AppCompat.Toolbar.Button.Navigation} style ID.
	 */
	public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131886302;

	/**
	 * The {@code @style/Base.Widget.Design.TabLayout} style ID.
	 */
	public static final int Base_Widget_Design_TabLayout = 2131886303;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.AutoCompleteTextView} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2131886304;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.CheckedTextView} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_CheckedTextView = 2131886305;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.Chip} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_Chip = 2131886306;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.MaterialCalendar.NavigationButton} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2131886307;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.PopupMenu} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_PopupMenu = 2131886308;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.PopupMenu.ContextMenu} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2131886309;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.PopupMenu.ListPopupWindow} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131886310;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.PopupMenu.Overflow} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2131886311;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.Slider} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_Slider = 2131886312;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.Snackbar} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_Snackbar = 2131886313;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.TextInputEditText} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_TextInputEditText = 2131886314;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.TextInputLayout} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_TextInputLayout = 2131886315;

	/**
	 * The {@code @style/Base.Widget.MaterialComponents.TextView} style ID.
	 */
	public static final int Base_Widget_MaterialComponents_TextView = 2131886316;

	/**
	 * The {@code @style/BaseCompoundButtonStyle} style ID.
	 */
	public static final int BaseCompoundButtonStyle = 2131886317;

	/**
	 * The {@code @style/BaseCompoundStartButtonStyle} style ID.
	 */
	public static final int BaseCompoundStartButtonStyle = 2131886318;

	/**
	 * The {@code @style/BigCompoundButtonStyle} style ID.
	 */
	public static final int BigCompoundButtonStyle = 2131886319;

	/**
	 * The {@code @style/BottomDialog} style ID.
	 */
	public static final int BottomDialog = 2131886320;

	/**
	 * The {@code @style/CardView} style ID.
	 */
	public static final int CardView = 2131886321;

	/**
	 * The {@code @style/CardView.Dark} style ID.
	 */
	public static final int CardView_Dark = 2131886322;

	/**
	 * The {@code @style/CardView.Light} style ID.
	 */
	public static final int CardView_Light = 2131886323;

	/**
	 * The {@code @style/CommonAnimation.CustomDialog} style ID.
	 */
	public static final int CommonAnimation_CustomDialog = 2131886325;

	/**
	 * The {@code @style/CommonAnimation.CustomDialog.Bottom} style ID.
	 */
	public static final int CommonAnimation_CustomDialog_Bottom = 2131886326;

	/**
	 * The {@code @style/CorrectAddressEditLayout} style ID.
	 */
	public static final int CorrectAddressEditLayout = 2131886327;

	/**
	 * The {@code @style/CustomBottomDialog} style ID.
	 */
	public static final int CustomBottomDialog = 2131886328;

	/**
	 * The {@code @style/CustomCheckBox} style ID.
	 */
	public static final int CustomCheckBox = 2131886329;

	/**
	 * The {@code @style/CustomDialog} style ID.
	 */
	public static final int CustomDialog = 2131886330;

	/**
	 * The {@code @style/CustomDialog.BottomAnimation} style ID.
	 */
	public static final int CustomDialog_BottomAnimation = 2131886331;

	/**
	 * The {@code @style/CustomNoDimDialog} style ID.
	 */
	public static final int CustomNoDimDialog = 2131886332;

	/**
	 * The {@code @style/DashDividerLineStyle} style ID.
	 */
	public static final int DashDividerLineStyle = 2131886333;

	/**
	 * The {@code @style/DashDividerLineStyle.White} style ID.
	 */
	public static final int DashDividerLineStyle_White = 2131886334;

	/**
	 * The {@code @style/DefaultAppTheme} style ID.
	 */
	public static final int DefaultAppTheme = 2131886335;

	/**
	 * The {@code @style/DefaultStepViewStyle} style ID.
	 */
	public static final int DefaultStepViewStyle = 2131886337;

	/**
	 * The {@code @style/DeliveryGrabTransferTagText} style ID.
	 */
	public static final int DeliveryGrabTransferTagText = 2131886344;

	/**
	 * The {@code @style/DeliveryGrabTransferTagText.Gray} style ID.
	 */
	public static final int DeliveryGrabTransferTagText_Gray = 2131886345;

	/**
	 * The {@code @style/DeliveryGrabTransferTagText.Green} style ID.
	 */
	public static final int DeliveryGrabTransferTagText_Green = 2131886346;

	/**
	 * The {@code @style/DeliveryGrabTransferTagText.Red} style ID.
	 */
	public static final int DeliveryGrabTransferTagText_Red = 2131886347;

	/**
	 * The {@code @style/DeliveryGrabTransferTagText.Yellow} style ID.
	 */
	public static final int DeliveryGrabTransferTagText_Yellow = 2131886348;

	/**
	 * The {@code @style/DetailPageLabelText} style ID.
	 */
	public static final int DetailPageLabelText = 2131886349;

	/**
	 * The {@code @style/DividerLineStyle} style ID.
	 */
	public static final int DividerLineStyle = 2131886350;

	/**
	 * The {@code @style/DividerLineStyleNew} style ID.
	 */
	public static final int DividerLineStyleNew = 2131886351;

	/**
	 * The {@code @style/DividerLineStyleNewHalf} style ID.
	 */
	public static final int DividerLineStyleNewHalf = 2131886352;

	/**
	 * The {@code @style/DividerLineStyleRed} style ID.
	 */
	public static final int DividerLineStyleRed = 2131886353;

	/**
	 * The {@code @style/DividerLineStyle_2} style ID.
	 */
	public static final int DividerLineStyle_2 = 2131886354;

	/**
	 * The {@code @style/DividerLineVerticalStyle} style ID.
	 */
	public static final int DividerLineVerticalStyle = 2131886355;

	/**
	 * The {@code @style/DividerLineVerticalStyleLighter} style ID.
	 */
	public static final int DividerLineVerticalStyleLighter = 2131886356;

	/**
	 * The {@code @style/DownloadProgressStyle} style ID.
	 */
	public static final int DownloadProgressStyle = 2131886357;

	/**
	 * The {@code @style/EmptyTheme} style ID.
	 */
	public static final int EmptyTheme = 2131886358;

	/**
	 * The {@code @style/ExoMediaButton} style ID.
	 */
	public static final int ExoMediaButton = 2131886359;

	/**
	 * The {@code @style/ExoMediaButton.FastForward} style ID.
	 */
	public static final int ExoMediaButton_FastForward = 2131886360;

	/**
	 * The {@code @style/ExoMediaButton.Next} style ID.
	 */
	public static final int ExoMediaButton_Next = 2131886361;

	/**
	 * The {@code @style/ExoMediaButton.Pause} style ID.
	 */
	public static final int ExoMediaButton_Pause = 2131886362;

	/**
	 * The {@code @style/ExoMediaButton.Play} style ID.
	 */
	public static final int ExoMediaButton_Play = 2131886363;

	/**
	 * The {@code @style/ExoMediaButton.Previous} style ID.
	 */
	public static final int ExoMediaButton_Previous = 2131886364;

	/**
	 * The {@code @style/ExoMediaButton.Rewind} style ID.
	 */
	public static final int ExoMediaButton_Rewind = 2131886365;

	/**
	 * The {@code @style/ExoMediaButton.VR} style ID.
	 */
	public static final int ExoMediaButton_VR = 2131886366;

	/**
	 * The {@code @style/ExoStyledControls} style ID.
	 */
	public static final int ExoStyledControls = 2131886367;

	/**
	 * The {@code @style/ExoStyledControls.Button} style ID.
	 */
	public static final int ExoStyledControls_Button = 2131886368;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom = 2131886369;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.AudioTrack} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2131886370;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.CC} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_CC = 2131886371;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.FullScreen} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_FullScreen = 2131886372;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.OverflowHide} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2131886373;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.OverflowShow} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2131886374;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.PlaybackSpeed} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131886375;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.RepeatToggle} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2131886376;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.Settings} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_Settings = 2131886377;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.Shuffle} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_Shuffle = 2131886378;

	/**
	 * The {@code @style/ExoStyledControls.Button.Bottom.VR} style ID.
	 */
	public static final int ExoStyledControls_Button_Bottom_VR = 2131886379;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center} style ID.
	 */
	public static final int ExoStyledControls_Button_Center = 2131886380;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center.FfwdWithAmount} style ID.
	 */
	public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2131886381;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center.Next} style ID.
	 */
	public static final int ExoStyledControls_Button_Center_Next = 2131886382;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center.PlayPause} style ID.
	 */
	public static final int ExoStyledControls_Button_Center_PlayPause = 2131886383;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center.Previous} style ID.
	 */
	public static final int ExoStyledControls_Button_Center_Previous = 2131886384;

	/**
	 * The {@code @style/ExoStyledControls.Button.Center.RewWithAmount} style ID.
	 */
	public static final int ExoStyledControls_Button_Center_RewWithAmount = 2131886385;

	/**
	 * The {@code @style/ExoStyledControls.ButtonText} style ID.
	 */
	public static final int ExoStyledControls_ButtonText = 2131886386;

	/**
	 * The {@code @style/ExoStyledControls.TimeBar} style ID.
	 */
	public static final int ExoStyledControls_TimeBar = 2131886387;

	/**
	 * The {@code @style/ExoStyledControls.TimeText} style ID.
	 */
	public static final int ExoStyledControls_TimeText = 2131886388;

	/**
	 * The {@code @style/ExoStyledControls.TimeText.Duration} style ID.
	 */
	public static final int ExoStyledControls_TimeText_Duration = 2131886389;

	/**
	 * The {@code @style/ExoStyledControls.TimeText.Position} style ID.
	 */
	public static final int ExoStyledControls_TimeText_Position = 2131886390;

	/**
	 * The {@code @style/ExoStyledControls.TimeText.Separator} style ID.
	 */
	public static final int ExoStyledControls_TimeText_Separator = 2131886391;

	/**
	 * The {@code @style/FeederTableHeaderColumn} style ID.
	 */
	public static final int FeederTableHeaderColumn = 2131886392;

	/**
	 * The {@code @style/FeederTableRow} style ID.
	 */
	public static final int FeederTableRow = 2131886393;

	/**
	 * The {@code @style/FeederTableTextColumn} style ID.
	 */
	public static final int FeederTableTextColumn = 2131886394;

	/**
	 * The {@code @style/GeneralAnimation} style ID.
	 */
	public static final int GeneralAnimation = 2131886395;

	/**
	 * The {@code @style/IconPinBlue} style ID.
	 */
	public static final int IconPinBlue = 2131886396;

	/**
	 * The {@code @style/IconPinC1} style ID.
	 */
	public static final int IconPinC1 = 2131886397;

	/**
	 * The {@code @style/IconPinC11} style ID.
	 */
	public static final int IconPinC11 = 2131886398;

	/**
	 * The {@code @style/IconPinC12} style ID.
	 */
	public static final int IconPinC12 = 2131886399;

	/**
	 * The {@code @style/IconPinC13} style ID.
	 */
	public static final int IconPinC13 = 2131886400;

	/**
	 * The {@code @style/IconPinC15} style ID.
	 */
	public static final int IconPinC15 = 2131886401;

	/**
	 * The {@code @style/IconPinC16} style ID.
	 */
	public static final int IconPinC16 = 2131886402;

	/**
	 * The {@code @style/IconPinC17} style ID.
	 */
	public static final int IconPinC17 = 2131886403;

	/**
	 * The {@code @style/IconPinC18} style ID.
	 */
	public static final int IconPinC18 = 2131886404;

	/**
	 * The {@code @style/IconPinC19} style ID.
	 */
	public static final int IconPinC19 = 2131886405;

	/**
	 * The {@code @style/IconPinC2} style ID.
	 */
	public static final int IconPinC2 = 2131886406;

	/**
	 * The {@code @style/IconPinC20} style ID.
	 */
	public static final int IconPinC20 = 2131886407;

	/**
	 * The {@code @style/IconPinC5} style ID.
	 */
	public static final int IconPinC5 = 2131886408;

	/**
	 * The {@code @style/IconPinC6} style ID.
	 */
	public static final int IconPinC6 = 2131886409;

	/**
	 * The {@code @style/IconPinC8} style ID.
	 */
	public static final int IconPinC8 = 2131886410;

	/**
	 * The {@code @style/IconPinGray} style ID.
	 */
	public static final int IconPinGray = 2131886411;

	/**
	 * The {@code @style/IconPinGreen} style ID.
	 */
	public static final int IconPinGreen = 2131886412;

	/**
	 * The {@code @style/IconPinPink} style ID.
	 */
	public static final int IconPinPink = 2131886413;

	/**
	 * The {@code @style/IconPinPurple} style ID.
	 */
	public static final int IconPinPurple = 2131886414;

	/**
	 * The {@code @style/IconPinYellow} style ID.
	 */
	public static final int IconPinYellow = 2131886415;

	/**
	 * The {@code @style/IconPrimary} style ID.
	 */
	public static final int IconPrimary = 2131886416;

	/**
	 * The {@code @style/ItemChipStyle} style ID.
	 */
	public static final int ItemChipStyle = 2131886417;

	/**
	 * The {@code @style/ItemChipTextStyle} style ID.
	 */
	public static final int ItemChipTextStyle = 2131886418;

	/**
	 * The {@code @style/LabelText} style ID.
	 */
	public static final int LabelText = 2131886419;

	/**
	 * The {@code @style/LegacyNegativeButtonStyle} style ID.
	 */
	public static final int LegacyNegativeButtonStyle = 2131886432;

	/**
	 * The {@code @style/LegacyPositiveButtonStyle} style ID.
	 */
	public static final int LegacyPositiveButtonStyle = 2131886433;

	/**
	 * The {@code @style/LoadingDialog} style ID.
	 */
	public static final int LoadingDialog = 2131886434;

	/**
	 * The {@code @style/LoadingIndicatorView} style ID.
	 */
	public static final int LoadingIndicatorView = 2131886435;

	/**
	 * The {@code @style/MainAppTheme} style ID.
	 */
	public static final int MainAppTheme = 2131886436;

	/**
	 * The {@code @style/MassDeliveryUploadProgressStyle} style ID.
	 */
	public static final int MassDeliveryUploadProgressStyle = 2131886437;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents = 2131886438;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Body.Text} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2131886439;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Picker.Date.Calendar} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2131886440;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Picker.Date.Spinner} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2131886441;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Icon} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2131886442;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Icon.CenterStacked} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2131886443;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Panel} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2131886444;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Panel.CenterStacked} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2131886445;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Text} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2131886446;

	/**
	 * The {@code @style/MaterialAlertDialog.MaterialComponents.Title.Text.CenterStacked} style ID.
	 */
	public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2131886447;

	/**
	 * The {@code @style/MaterialStyle} style ID.
	 */
	public static final int MaterialStyle = 2131886448;

	/**
	 * The {@code @style/NarrowDividerLineStyle} style ID.
	 */
	public static final int NarrowDividerLineStyle = 2131886449;

	/**
	 * The {@code @style/NewButtonStyle} style ID.
	 */
	public static final int NewButtonStyle = 2131886450;

	/**
	 * The {@code @style/NewButtonStyle.Large} style ID.
	 */
	public static final int NewButtonStyle_Large = 2131886451;

	/**
	 * The {@code @style/NewButtonStyle.Large.AcNegative} style ID.
	 */
	public static final int NewButtonStyle_Large_AcNegative = 2131886452;

	/**
	 * The {@code @style/NewButtonStyle.Large.AcPositive} style ID.
	 */
	public static final int NewButtonStyle_Large_AcPositive = 2131886453;

	/**
	 * The {@code @style/NewButtonStyle.Large.AcPositive.Inset8} style ID.
	 */
	public static final int NewButtonStyle_Large_AcPositive_Inset8 = 2131886454;

	/**
	 * The {@code @style/NewButtonStyle.Large.Negative} style ID.
	 */
	public static final int NewButtonStyle_Large_Negative = 2131886455;

	/**
	 * The {@code @style/NewButtonStyle.Large.Negative.Inset8} style ID.
	 */
	public static final int NewButtonStyle_Large_Negative_Inset8 = 2131886456;

	/**
	 * The {@code @style/NewButtonStyle.Large.Negative.Margin4} style ID.
	 */
	public static final int NewButtonStyle_Large_Negative_Margin4 = 2131886457;

	/**
	 * The {@code @style/NewButtonStyle.Large.Positive} style ID.
	 */
	public static final int NewButtonStyle_Large_Positive = 2131886458;

	/**
	 * The {@code @style/NewButtonStyle.Large.Positive.Floating} style ID.
	 */
	public static final int NewButtonStyle_Large_Positive_Floating = 2131886459;

	/**
	 * The {@code @style/NewButtonStyle.Large.Positive.Inset8} style ID.
	 */
	public static final int NewButtonStyle_Large_Positive_Inset8 = 2131886460;

	/**
	 * The {@code @style/NewButtonStyle.Large.Positive.Margin4} style ID.
	 */
	public static final int NewButtonStyle_Large_Positive_Margin4 = 2131886461;

	/**
	 * The {@code @style/NewButtonStyle.Large.Positive.NewFloating} style ID.
	 */
	public static final int NewButtonStyle_Large_Positive_NewFloating = 2131886463;

	/**
	 * The {@code @style/NewButtonStyle.Normal} style ID.
	 */
	public static final int NewButtonStyle_Normal = 2131886464;

	/**
	 * The {@code @style/NewButtonStyle.Normal.AcNegative} style ID.
	 */
	public static final int NewButtonStyle_Normal_AcNegative = 2131886465;

	/**
	 * The {@code @style/NewButtonStyle.Normal.AcPositive} style ID.
	 */
	public static final int NewButtonStyle_Normal_AcPositive = 2131886466;

	/**
	 * The {@code @style/NewButtonStyle.Normal.Ghost} style ID.
	 */
	public static final int NewButtonStyle_Normal_Ghost = 2131886467;

	/**
	 * The {@code @style/NewButtonStyle.Normal.Negative} style ID.
	 */
	public static final int NewButtonStyle_Normal_Negative = 2131886468;

	/**
	 * The {@code @style/NewButtonStyle.Normal.Positive} style ID.
	 */
	public static final int NewButtonStyle_Normal_Positive = 2131886469;

	/**
	 * The {@code @style/NewButtonStyle.Normal.Positive.Floating} style ID.
	 */
	public static final int NewButtonStyle_Normal_Positive_Floating = 2131886470;

	/**
	 * The {@code @style/NewButtonStyle.Small} style ID.
	 */
	public static final int NewButtonStyle_Small = 2131886471;

	/**
	 * The {@code @style/NewButtonStyle.Small.Ghost} style ID.
	 */
	public static final int NewButtonStyle_Small_Ghost = 2131886472;

	/**
	 * The {@code @style/NewButtonStyle.Small.Negative} style ID.
	 */
	public static final int NewButtonStyle_Small_Negative = 2131886473;

	/**
	 * The {@code @style/NewButtonStyle.Small.Positive} style ID.
	 */
	public static final int NewButtonStyle_Small_Positive = 2131886474;

	/**
	 * The {@code @style/PdaButtonStyle} style ID.
	 */
	public static final int PdaButtonStyle = 2131886475;

	/**
	 * The {@code @style/PdaButtonStyle.Negative} style ID.
	 */
	public static final int PdaButtonStyle_Negative = 2131886476;

	/**
	 * The {@code @style/Platform.AppCompat} style ID.
	 */
	public static final int Platform_AppCompat = 2131886477;

	/**
	 * The {@code @style/Platform.AppCompat.Light} style ID.
	 */
	public static final int Platform_AppCompat_Light = 2131886478;

	/**
	 * The {@code @style/Platform.MaterialComponents} style ID.
	 */
	public static final int Platform_MaterialComponents = 2131886479;

	/**
	 * The {@code @style/Platform.MaterialComponents.Dialog} style ID.
	 */
	public static final int Platform_MaterialComponents_Dialog = 2131886480;

	/**
	 * The {@code @style/Platform.MaterialComponents.Light} style ID.
	 */
	public static final int Platform_MaterialComponents_Light = 2131886481;

	/**
	 * The {@code @style/Platform.MaterialComponents.Light.Dialog} style ID.
	 */
	public static final int Platform_MaterialComponents_Light_Dialog = 2131886482;

	/**
	 * The {@code @style/Platform.ThemeOverlay.AppCompat} style ID.
	 */
	public static final int Platform_ThemeOverlay_AppCompat = 2131886483;

	/**
	 * The {@code @style/Platform.ThemeOverlay.AppCompat.Dark} style ID.
	 */
	public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131886484;

	/**
	 * The {@code @style/Platform.ThemeOverlay.AppCompat.Light} style ID.
	 */
	public static final int Platform_ThemeOverlay_AppCompat_Light = 2131886485;

	/**
	 * The {@code @style/Platform.V21.AppCompat} style ID.
	 */
	public static final int Platform_V21_AppCompat = 2131886486;

	/**
	 * The {@code @style/Platform.V21.AppCompat.Light} style ID.
	 */
	public static final int Platform_V21_AppCompat_Light = 2131886487;

	/**
	 * The {@code @style/Platform.V25.AppCompat} style ID.
	 */
	public static final int Platform_V25_AppCompat = 2131886488;

	/**
	 * The {@code @style/Platform.V25.AppCompat.Light} style ID.
	 */
	public static final int Platform_V25_AppCompat_Light = 2131886489;

	/**
	 * The {@code @style/Platform.Widget.AppCompat.Spinner} style ID.
	 */
	public static final int Platform_Widget_AppCompat_Spinner = 2131886490;

	/**
	 * The {@code @style/PopupOverlay} style ID.
	 */
	public static final int PopupOverlay = 2131886491;

	/**
	 * The {@code @style/PositiveButtonStyle} style ID.
	 */
	public static final int PositiveButtonStyle = 2131886492;

	/**
	 * The {@code @style/PositiveButtonStyleForDriverProfile} style ID.
	 */
	public static final int PositiveButtonStyleForDriverProfile = 2131886493;

	/**
	 * The {@code @style/RtlOverlay.DialogWindowTitle.AppCompat} style ID.
	 */
	public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131886494;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.ActionBar.TitleItem} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131886495;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.DialogTitle.Icon} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131886496;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131886497;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.InternalGroup} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131886498;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.Shortcut} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2131886499;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.SubmenuArrow} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2131886500;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.Text} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131886501;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.PopupMenuItem.Title} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2131886502;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.Search.DropDown} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131886503;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon1} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131886504;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Icon2} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131886505;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Query} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131886506;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.Search.DropDown.Text} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131886507;

	/**
	 * The {@code @style/RtlOverlay.Widget.AppCompat.SearchView.MagIcon} style ID.
	 */
	public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131886508;

	/**
	 * The {@code @style/RtlUnderlay.Widget.AppCompat.ActionButton} style ID.
	 */
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131886509;

	/**
	 * The {@code @style/RtlUnderlay.Widget.AppCompat.ActionButton.Overflow} style ID.
	 */
	public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131886510;

	/**
	 * The {@code @style/SettingItemStyle} style ID.
	 */
	public static final int SettingItemStyle = 2131886511;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents = 2131886512;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents.LargeComponent} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2131886513;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents.MediumComponent} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2131886514;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents.SmallComponent} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2131886515;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents.Test} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents_Test = 2131886516;

	/**
	 * The {@code @style/ShapeAppearance.MaterialComponents.Tooltip} style ID.
	 */
	public static final int ShapeAppearance_MaterialComponents_Tooltip = 2131886517;

	/**
	 * The {@code @style/ShapeAppearanceOverlay} style ID.
	 */
	public static final int ShapeAppearanceOverlay = 2131886518;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.BottomLeftDifferentCornerSize} style ID.
	 */
	public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2131886519;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.BottomRightCut} style ID.
	 */
	public static final int ShapeAppearanceOverlay_BottomRightCut = 2131886520;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.Cut} style ID.
	 */
	public static final int ShapeAppearanceOverlay_Cut = 2131886521;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.DifferentCornerSize} style ID.
	 */
	public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2131886522;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.BottomSheet} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2131886523;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.Chip} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2131886524;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.ExtendedFloatingActionButton} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2131886525;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.FloatingActionButton} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2131886526;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.MaterialCalendar.Day} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886527;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.MaterialCalendar.Window.Fullscreen} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2131886528;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.MaterialCalendar.Year} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2131886529;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.MaterialComponents.TextInputLayout.FilledBox} style ID.
	 */
	public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2131886530;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.TopLeftCut} style ID.
	 */
	public static final int ShapeAppearanceOverlay_TopLeftCut = 2131886531;

	/**
	 * The {@code @style/ShapeAppearanceOverlay.TopRightDifferentCornerSize} style ID.
	 */
	public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2131886532;

	/**
	 * The {@code @style/SmallCompoundButtonStyle} style ID.
	 */
	public static final int SmallCompoundButtonStyle = 2131886533;

	/**
	 * The {@code @style/SplashTheme} style ID.
	 */
	public static final int SplashTheme = 2131886534;

	/**
	 * The {@code @style/SwitchStyle} style ID.
	 */
	public static final int SwitchStyle = 2131886535;

	/**
	 * The {@code @style/TabLayoutTextStyle} style ID.
	 */
	public static final int TabLayoutTextStyle = 2131886536;

	/**
	 * The {@code @style/TabLayoutTextStyle16} style ID.
	 */
	public static final int TabLayoutTextStyle16 = 2131886537;

	/**
	 * The {@code @style/TagText} style ID.
	 */
	public static final int TagText = 2131886539;

	/**
	 * The {@code @style/TagText.Error} style ID.
	 */
	public static final int TagText_Error = 2131886540;

	/**
	 * The {@code @style/TagText.GreenFilled} style ID.
	 */
	public static final int TagText_GreenFilled = 2131886541;

	/**
	 * The {@code @style/TagText.Grey} style ID.
	 */
	public static final int TagText_Grey = 2131886542;

	/**
	 * The {@code @style/TagText.HalfRoundGradientOrange} style ID.
	 */
	public static final int TagText_HalfRoundGradientOrange = 2131886543;

	/**
	 * The {@code @style/TagText.HalfRoundSolidOrange} style ID.
	 */
	public static final int TagText_HalfRoundSolidOrange = 2131886544;

	/**
	 * The {@code @style/TagText.MultiLine} style ID.
	 */
	public static final int TagText_MultiLine = 2131886545;

	/**
	 * The {@code @style/TagText.Normal} style ID.
	 */
	public static final int TagText_Normal = 2131886546;

	/**
	 * The {@code @style/TagText.NormalNew} style ID.
	 */
	public static final int TagText_NormalNew = 2131886547;

	/**
	 * The {@code @style/TagText.RoundBlue} style ID.
	 */
	public static final int TagText_RoundBlue = 2131886548;

	/**
	 * The {@code @style/TagText.RoundSolidBlue} style ID.
	 */
	public static final int TagText_RoundSolidBlue = 2131886549;

	/**
	 * The {@code @style/TagText.RoundSolidRectBlue} style ID.
	 */
	public static final int TagText_RoundSolidRectBlue = 2131886550;

	/**
	 * The {@code @style/TagText.RoundWarning} style ID.
	 */
	public static final int TagText_RoundWarning = 2131886551;

	/**
	 * The {@code @style/TagText.RoundWarningNew} style ID.
	 */
	public static final int TagText_RoundWarningNew = 2131886552;

	/**
	 * The {@code @style/TagText.RoundWarningNew.MultiLine} style ID.
	 */
	public static final int TagText_RoundWarningNew_MultiLine = 2131886553;

	/**
	 * The {@code @style/TagText.RoundWhite} style ID.
	 */
	public static final int TagText_RoundWhite = 2131886554;

	/**
	 * The {@code @style/TagText.SlateGrey} style ID.
	 */
	public static final int TagText_SlateGrey = 2131886555;

	/**
	 * The {@code @style/TagText.Warning} style ID.
	 */
	public static final int TagText_Warning = 2131886556;

	/**
	 * The {@code @style/TagText.WarningFilled} style ID.
	 */
	public static final int TagText_WarningFilled = 2131886557;

	/**
	 * The {@code @style/TagText.WarningNew} style ID.
	 */
	public static final int TagText_WarningNew = 2131886558;

	/**
	 * The {@code @style/Test.ShapeAppearanceOverlay.MaterialComponents.MaterialCalendar.Day} style ID.
	 */
	public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2131886559;

	/**
	 * The {@code @style/Test.Theme.MaterialComponents.MaterialCalendar} style ID.
	 */
	public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2131886560;

	/**
	 * The {@code @style/Test.Widget.MaterialComponents.MaterialCalendar} style ID.
	 */
	public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2131886561;

	/**
	 * The {@code @style/Test.Widget.MaterialComponents.MaterialCalendar.Day} style ID.
	 */
	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2131886562;

	/**
	 * The {@code @style/Test.Widget.MaterialComponents.MaterialCalendar.Day.Selected} style ID.
	 */
	public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886563;

	/**
	 * The {@code @style/TestStyleWithLineHeight} style ID.
	 */
	public static final int TestStyleWithLineHeight = 2131886564;

	/**
	 * The {@code @style/TestStyleWithLineHeightAppearance} style ID.
	 */
	public static final int TestStyleWithLineHeightAppearance = 2131886565;

	/**
	 * The {@code @style/TestStyleWithThemeLineHeightAttribute} style ID.
	 */
	public static final int TestStyleWithThemeLineHeightAttribute = 2131886566;

	/**
	 * The {@code @style/TestStyleWithoutLineHeight} style ID.
	 */
	public static final int TestStyleWithoutLineHeight = 2131886567;

	/**
	 * The {@code @style/TestThemeWithLineHeight} style ID.
	 */
	public static final int TestThemeWithLineHeight = 2131886568;

	/**
	 * The {@code @style/TestThemeWithLineHeightDisabled} style ID.
	 */
	public static final int TestThemeWithLineHeightDisabled = 2131886569;

	/**
	 * The {@code @style/TextAppearance.AppCompat} style ID.
	 */
	public static final int TextAppearance_AppCompat = 2131886570;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Body1} style ID.
	 */
	public static final int TextAppearance_AppCompat_Body1 = 2131886571;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Body2} style ID.
	 */
	public static final int TextAppearance_AppCompat_Body2 = 2131886572;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Button} style ID.
	 */
	public static final int TextAppearance_AppCompat_Button = 2131886573;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Caption} style ID.
	 */
	public static final int TextAppearance_AppCompat_Caption = 2131886574;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Display1} style ID.
	 */
	public static final int TextAppearance_AppCompat_Display1 = 2131886575;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Display2} style ID.
	 */
	public static final int TextAppearance_AppCompat_Display2 = 2131886576;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Display3} style ID.
	 */
	public static final int TextAppearance_AppCompat_Display3 = 2131886577;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Display4} style ID.
	 */
	public static final int TextAppearance_AppCompat_Display4 = 2131886578;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Headline} style ID.
	 */
	public static final int TextAppearance_AppCompat_Headline = 2131886579;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Inverse = 2131886580;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Large} style ID.
	 */
	public static final int TextAppearance_AppCompat_Large = 2131886581;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Large.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Large_Inverse = 2131886582;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Light.SearchResult.Subtitle} style ID.
	 */
	public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131886583;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Light.SearchResult.Title} style ID.
	 */
	public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131886584;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Large} style ID.
	 */
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131886585;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Light.Widget.PopupMenu.Small} style ID.
	 */
	public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131886586;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Medium} style ID.
	 */
	public static final int TextAppearance_AppCompat_Medium = 2131886587;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Medium.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Medium_Inverse = 2131886588;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Menu} style ID.
	 */
	public static final int TextAppearance_AppCompat_Menu = 2131886589;

	/**
	 * The {@code @style/TextAppearance.AppCompat.SearchResult.Subtitle} style ID.
	 */
	public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131886590;

	/**
	 * The {@code @style/TextAppearance.AppCompat.SearchResult.Title} style ID.
	 */
	public static final int TextAppearance_AppCompat_SearchResult_Title = 2131886591;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Small} style ID.
	 */
	public static final int TextAppearance_AppCompat_Small = 2131886592;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Small.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Small_Inverse = 2131886593;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Subhead} style ID.
	 */
	public static final int TextAppearance_AppCompat_Subhead = 2131886594;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Subhead.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131886595;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Title} style ID.
	 */
	public static final int TextAppearance_AppCompat_Title = 2131886596;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Title.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Title_Inverse = 2131886597;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Tooltip} style ID.
	 */
	public static final int TextAppearance_AppCompat_Tooltip = 2131886598;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionBar.Menu} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131886599;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131886600;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionBar.Subtitle.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131886601;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionBar.Title} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131886602;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionBar.Title.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131886603;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131886604;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionMode.Subtitle.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131886605;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionMode.Title} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131886606;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.ActionMode.Title.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131886607;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.Button} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_Button = 2131886608;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.Button.Borderless.Colored} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2131886609;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.Button.Colored} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2131886610;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.Button.Inverse} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131886611;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.DropDownItem} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131886612;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.PopupMenu.Header} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131886613;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.PopupMenu.Large} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131886614;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.PopupMenu.Small} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131886615;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.Switch} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_Switch = 2131886616;

	/**
	 * The {@code @style/TextAppearance.AppCompat.Widget.TextView.SpinnerItem} style ID.
	 */
	public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131886617;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification} style ID.
	 */
	public static final int TextAppearance_Compat_Notification = 2131886618;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Info} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Info = 2131886619;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Info.Media} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Info_Media = 2131886620;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Line2} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Line2 = 2131886621;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Line2.Media} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886622;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Media} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Media = 2131886623;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Time} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Time = 2131886624;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Time.Media} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Time_Media = 2131886625;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Title} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Title = 2131886626;

	/**
	 * The {@code @style/TextAppearance.Compat.Notification.Title.Media} style ID.
	 */
	public static final int TextAppearance_Compat_Notification_Title_Media = 2131886627;

	/**
	 * The {@code @style/TextAppearance.Design.CollapsingToolbar.Expanded} style ID.
	 */
	public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131886628;

	/**
	 * The {@code @style/TextAppearance.Design.Counter} style ID.
	 */
	public static final int TextAppearance_Design_Counter = 2131886629;

	/**
	 * The {@code @style/TextAppearance.Design.Counter.Overflow} style ID.
	 */
	public static final int TextAppearance_Design_Counter_Overflow = 2131886630;

	/**
	 * The {@code @style/TextAppearance.Design.Error} style ID.
	 */
	public static final int TextAppearance_Design_Error = 2131886631;

	/**
	 * The {@code @style/TextAppearance.Design.HelperText} style ID.
	 */
	public static final int TextAppearance_Design_HelperText = 2131886632;

	/**
	 * The {@code @style/TextAppearance.Design.Hint} style ID.
	 */
	public static final int TextAppearance_Design_Hint = 2131886633;

	/**
	 * The {@code @style/TextAppearance.Design.Placeholder} style ID.
	 */
	public static final int TextAppearance_Design_Placeholder = 2131886634;

	/**
	 * The {@code @style/TextAppearance.Design.Prefix} style ID.
	 */
	public static final int TextAppearance_Design_Prefix = 2131886635;

	/**
	 * The {@code @style/TextAppearance.Design.Snackbar.Message} style ID.
	 */
	public static final int TextAppearance_Design_Snackbar_Message = 2131886636;

	/**
	 * The {@code @style/TextAppearance.Design.Suffix} style ID.
	 */
	public static final int TextAppearance_Design_Suffix = 2131886637;

	/**
	 * The {@code @style/TextAppearance.Design.Tab} style ID.
	 */
	public static final int TextAppearance_Design_Tab = 2131886638;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Badge} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Badge = 2131886639;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Body1} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Body1 = 2131886640;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Body2} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Body2 = 2131886641;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Button} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Button = 2131886642;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Caption} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Caption = 2131886643;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Chip} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Chip = 2131886644;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline1} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline1 = 2131886645;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline2} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline2 = 2131886646;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline3} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline3 = 2131886647;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline4} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline4 = 2131886648;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline5} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline5 = 2131886649;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Headline6} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Headline6 = 2131886650;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Overline} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Overline = 2131886651;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Subtitle1} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131886652;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Subtitle2} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Subtitle2 = 2131886653;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.TimePicker.Title} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2131886654;

	/**
	 * The {@code @style/TextAppearance.MaterialComponents.Tooltip} style ID.
	 */
	public static final int TextAppearance_MaterialComponents_Tooltip = 2131886655;

	/**
	 * The {@code @style/TextAppearance.Widget.AppCompat.ExpandedMenu.Item} style ID.
	 */
	public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131886656;

	/**
	 * The {@code @style/TextAppearance.Widget.AppCompat.Toolbar.Subtitle} style ID.
	 */
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131886657;

	/**
	 * The {@code @style/TextAppearance.Widget.AppCompat.Toolbar.Title} style ID.
	 */
	public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131886658;

	/**
	 * The {@code @style/TextStyle} style ID.
	 */
	public static final int TextStyle = 2131886659;

	/**
	 * The {@code @style/TextStyle.Brand} style ID.
	 */
	public static final int TextStyle_Brand = 2131886660;

	/**
	 * The {@code @style/TextStyle.Brand.14} style ID.
	 */
	public static final int TextStyle_Brand_14 = 2131886661;

	/**
	 * The {@code @style/TextStyle.Brand.14.Medium} style ID.
	 */
	public static final int TextStyle_Brand_14_Medium = 2131886662;

	/**
	 * The {@code @style/TextStyle.Brand.16} style ID.
	 */
	public static final int TextStyle_Brand_16 = 2131886663;

	/**
	 * The {@code @style/TextStyle.Brand.16.Medium} style ID.
	 */
	public static final int TextStyle_Brand_16_Medium = 2131886664;

	/**
	 * The {@code @style/TextStyle.Main} style ID.
	 */
	public static final int TextStyle_Main = 2131886665;

	/**
	 * The {@code @style/TextStyle.Main.12} style ID.
	 */
	public static final int TextStyle_Main_12 = 2131886666;

	/**
	 * The {@code @style/TextStyle.Main.12.Medium} style ID.
	 */
	public static final int TextStyle_Main_12_Medium = 2131886667;

	/**
	 * The {@code @style/TextStyle.Main.14} style ID.
	 */
	public static final int TextStyle_Main_14 = 2131886668;

	/**
	 * The {@code @style/TextStyle.Main.14.Medium} style ID.
	 */
	public static final int TextStyle_Main_14_Medium = 2131886669;

	/**
	 * The {@code @style/TextStyle.Main.16} style ID.
	 */
	public static final int TextStyle_Main_16 = 2131886670;

	/**
	 * The {@code @style/TextStyle.Main.16.Medium} style ID.
	 */
	public static final int TextStyle_Main_16_Medium = 2131886671;

	/**
	 * The {@code @style/TextStyle.Main.18} style ID.
	 */
	public static final int TextStyle_Main_18 = 2131886672;

	/**
	 * The {@code @style/TextStyle.Main.18.Medium} style ID.
	 */
	public static final int TextStyle_Main_18_Medium = 2131886673;

	/**
	 * The {@code @style/TextStyle.Main.20} style ID.
	 */
	public static final int TextStyle_Main_20 = 2131886674;

	/**
	 * The {@code @style/TextStyle.Main.20.Medium} style ID.
	 */
	public static final int TextStyle_Main_20_Medium = 2131886675;

	/**
	 * The {@code @style/TextStyle.Second} style ID.
	 */
	public static final int TextStyle_Second = 2131886676;

	/**
	 * The {@code @style/TextStyle.Second.12} style ID.
	 */
	public static final int TextStyle_Second_12 = 2131886677;

	/**
	 * The {@code @style/TextStyle.Second.14} style ID.
	 */
	public static final int TextStyle_Second_14 = 2131886678;

	/**
	 * The {@code @style/TextStyle.Second.14.Medium} style ID.
	 */
	public static final int TextStyle_Second_14_Medium = 2131886679;

	/**
	 * The {@code @style/TextStyle.Second.16} style ID.
	 */
	public static final int TextStyle_Second_16 = 2131886680;

	/**
	 * The {@code @style/TextStyle.Second.16.Medium} style ID.
	 */
	public static final int TextStyle_Second_16_Medium = 2131886681;

	/**
	 * The {@code @style/TextStyle.Second.18} style ID.
	 */
	public static final int TextStyle_Second_18 = 2131886682;

	/**
	 * The {@code @style/TextStyle.Title} style ID.
	 */
	public static final int TextStyle_Title = 2131886683;

	/**
	 * The {@code @style/TextStyle.Title.Light} style ID.
	 */
	public static final int TextStyle_Title_Light = 2131886684;

	/**
	 * The {@code @style/TextStyle.Title.Medium} style ID.
	 */
	public static final int TextStyle_Title_Medium = 2131886685;

	/**
	 * The {@code @style/Theme.AppCompat} style ID.
	 */
	public static final int Theme_AppCompat = 2131886686;

	/**
	 * The {@code @style/Theme.AppCompat.CompactMenu} style ID.
	 */
	public static final int Theme_AppCompat_CompactMenu = 2131886687;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight} style ID.
	 */
	public static final int Theme_AppCompat_DayNight = 2131886688;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.DarkActionBar} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131886689;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.Dialog} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_Dialog = 2131886690;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.Dialog.Alert} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131886691;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131886692;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.DialogWhenLarge} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131886693;

	/**
	 * The {@code @style/Theme.AppCompat.DayNight.NoActionBar} style ID.
	 */
	public static final int Theme_AppCompat_DayNight_NoActionBar = 2131886694;

	/**
	 * The {@code @style/Theme.AppCompat.Dialog} style ID.
	 */
	public static final int Theme_AppCompat_Dialog = 2131886695;

	/**
	 * The {@code @style/Theme.AppCompat.Dialog.Alert} style ID.
	 */
	public static final int Theme_AppCompat_Dialog_Alert = 2131886696;

	/**
	 * The {@code @style/Theme.AppCompat.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_AppCompat_Dialog_MinWidth = 2131886697;

	/**
	 * The {@code @style/Theme.AppCompat.DialogWhenLarge} style ID.
	 */
	public static final int Theme_AppCompat_DialogWhenLarge = 2131886698;

	/**
	 * The {@code @style/Theme.AppCompat.Empty} style ID.
	 */
	public static final int Theme_AppCompat_Empty = 2131886699;

	/**
	 * The {@code @style/Theme.AppCompat.Light} style ID.
	 */
	public static final int Theme_AppCompat_Light = 2131886700;

	/**
	 * The {@code @style/Theme.AppCompat.Light.DarkActionBar} style ID.
	 */
	public static final int Theme_AppCompat_Light_DarkActionBar = 2131886701;

	/**
	 * The {@code @style/Theme.AppCompat.Light.Dialog} style ID.
	 */
	public static final int Theme_AppCompat_Light_Dialog = 2131886702;

	/**
	 * The {@code @style/Theme.AppCompat.Light.Dialog.Alert} style ID.
	 */
	public static final int Theme_AppCompat_Light_Dialog_Alert = 2131886703;

	/**
	 * The {@code @style/Theme.AppCompat.Light.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131886704;

	/**
	 * The {@code @style/Theme.AppCompat.Light.DialogWhenLarge} style ID.
	 */
	public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131886705;

	/**
	 * The {@code @style/Theme.AppCompat.Light.NoActionBar} style ID.
	 */
	public static final int Theme_AppCompat_Light_NoActionBar = 2131886706;

	/**
	 * The {@code @style/Theme.AppCompat.NoActionBar} style ID.
	 */
	public static final int Theme_AppCompat_NoActionBar = 2131886707;

	/**
	 * The {@code @style/Theme.Corelib} style ID.
	 */
	public static final int Theme_Corelib = 2131886708;

	/**
	 * The {@code @style/Theme.Design} style ID.
	 */
	public static final int Theme_Design = 2131886709;

	/**
	 * The {@code @style/Theme.Design.BottomSheetDialog} style ID.
	 */
	public static final int Theme_Design_BottomSheetDialog = 2131886710;

	/**
	 * The {@code @style/Theme.Design.Light} style ID.
	 */
	public static final int Theme_Design_Light = 2131886711;

	/**
	 * The {@code @style/Theme.Design.Light.BottomSheetDialog} style ID.
	 */
	public static final int Theme_Design_Light_BottomSheetDialog = 2131886712;

	/**
	 * The {@code @style/Theme.Design.Light.NoActionBar} style ID.
	 */
	public static final int Theme_Design_Light_NoActionBar = 2131886713;

	/**
	 * The {@code @style/Theme.Design.NoActionBar} style ID.
	 */
	public static final int Theme_Design_NoActionBar = 2131886714;

	/**
	 * The {@code @style/Theme.MaterialComponents} style ID.
	 */
	public static final int Theme_MaterialComponents = 2131886715;

	/**
	 * The {@code @style/Theme.MaterialComponents.BottomSheetDialog} style ID.
	 */
	public static final int Theme_MaterialComponents_BottomSheetDialog = 2131886716;

	/**
	 * The {@code @style/Theme.MaterialComponents.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Bridge = 2131886717;

	/**
	 * The {@code @style/Theme.MaterialComponents.CompactMenu} style ID.
	 */
	public static final int Theme_MaterialComponents_CompactMenu = 2131886718;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight = 2131886719;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.BottomSheetDialog} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2131886720;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Bridge = 2131886721;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.DarkActionBar} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2131886722;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.DarkActionBar.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2131886723;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog = 2131886724;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.Alert} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2131886725;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.Alert.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2131886726;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2131886727;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.FixedSize} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2131886728;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.FixedSize.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2131886729;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2131886730;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.Dialog.MinWidth.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2131886731;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.DialogWhenLarge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2131886732;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.NoActionBar} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2131886733;

	/**
	 * The {@code @style/Theme.MaterialComponents.DayNight.NoActionBar.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2131886734;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog = 2131886735;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.Alert} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_Alert = 2131886736;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.Alert.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2131886737;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_Bridge = 2131886738;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.FixedSize} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_FixedSize = 2131886739;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.FixedSize.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2131886740;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_MinWidth = 2131886741;

	/**
	 * The {@code @style/Theme.MaterialComponents.Dialog.MinWidth.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2131886742;

	/**
	 * The {@code @style/Theme.MaterialComponents.DialogWhenLarge} style ID.
	 */
	public static final int Theme_MaterialComponents_DialogWhenLarge = 2131886743;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light} style ID.
	 */
	public static final int Theme_MaterialComponents_Light = 2131886744;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.BarSize} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_BarSize = 2131886745;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.BottomSheetDialog} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2131886746;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Bridge = 2131886747;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.DarkActionBar} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_DarkActionBar = 2131886748;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.DarkActionBar.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2131886749;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog = 2131886750;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.Alert} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2131886751;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.Alert.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2131886752;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2131886753;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.FixedSize} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2131886754;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.FixedSize.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2131886755;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.MinWidth} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2131886756;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.Dialog.MinWidth.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2131886757;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.DialogWhenLarge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2131886758;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.LargeTouch} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_LargeTouch = 2131886759;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.NoActionBar} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_NoActionBar = 2131886760;

	/**
	 * The {@code @style/Theme.MaterialComponents.Light.NoActionBar.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2131886761;

	/**
	 * The {@code @style/Theme.MaterialComponents.NoActionBar} style ID.
	 */
	public static final int Theme_MaterialComponents_NoActionBar = 2131886762;

	/**
	 * The {@code @style/Theme.MaterialComponents.NoActionBar.Bridge} style ID.
	 */
	public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2131886763;

	/**
	 * The {@code @style/Theme.Transparent} style ID.
	 */
	public static final int Theme_Transparent = 2131886764;

	/**
	 * The {@code @style/Theme.TransparentDarkStatusBar} style ID.
	 */
	public static final int Theme_TransparentDarkStatusBar = 2131886765;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat} style ID.
	 */
	public static final int ThemeOverlay_AppCompat = 2131886766;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.ActionBar} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_ActionBar = 2131886767;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.Dark} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_Dark = 2131886768;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.Dark.ActionBar} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131886769;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.DayNight} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_DayNight = 2131886770;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.DayNight.ActionBar} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2131886771;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.Dialog} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_Dialog = 2131886772;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.Dialog.Alert} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131886773;

	/**
	 * The {@code @style/ThemeOverlay.AppCompat.Light} style ID.
	 */
	public static final int ThemeOverlay_AppCompat_Light = 2131886774;

	/**
	 * The {@code @style/ThemeOverlay.Design.TextInputEditText} style ID.
	 */
	public static final int ThemeOverlay_Design_TextInputEditText = 2131886775;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents = 2131886776;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.ActionBar} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_ActionBar = 2131886777;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.ActionBar.Primary} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2131886778;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.ActionBar.Surface} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2131886779;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.AutoCompleteTextView} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2131886780;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.AutoCompleteTextView.FilledBox} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886781;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.AutoCompleteTextView.FilledBox.Dense} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886782;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.AutoCompleteTextView.OutlinedBox} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886783;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.AutoCompleteTextView.OutlinedBox.Dense} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886784;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.BottomAppBar.Primary} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2131886785;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.BottomAppBar.Surface} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2131886786;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.BottomSheetDialog} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2131886787;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Dark} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Dark = 2131886788;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Dark.ActionBar} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2131886789;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.DayNight.BottomSheetDialog} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2131886790;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Dialog} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Dialog = 2131886791;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Dialog.Alert} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2131886792;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Dialog.Alert.Framework} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2131886793;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Light} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Light = 2131886794;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Light.Dialog.Alert.Framework} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2131886795;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2131886796;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Centered} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131886797;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Picker.Date} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2131886798;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Picker.Date.Calendar} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2131886799;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Picker.Date.Header.Text} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2131886800;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Picker.Date.Header.Text.Day} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2131886801;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialAlertDialog.Picker.Date.Spinner} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2131886802;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialCalendar} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2131886803;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.MaterialCalendar.Fullscreen} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2131886804;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TextInputEditText} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2131886805;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TextInputEditText.FilledBox} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2131886806;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TextInputEditText.FilledBox.Dense} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131886807;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TextInputEditText.OutlinedBox} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2131886808;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TextInputEditText.OutlinedBox.Dense} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131886809;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TimePicker} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TimePicker = 2131886810;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.TimePicker.Display} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2131886811;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Toolbar.Primary} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2131886812;

	/**
	 * The {@code @style/ThemeOverlay.MaterialComponents.Toolbar.Surface} style ID.
	 */
	public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2131886813;

	/**
	 * The {@code @style/ThemeOverlayColorAccentRed} style ID.
	 */
	public static final int ThemeOverlayColorAccentRed = 2131886814;

	/**
	 * The {@code @style/ThickDividerLineStyle} style ID.
	 */
	public static final int ThickDividerLineStyle = 2131886815;

	/**
	 * The {@code @style/ThickDividerLineStyleWithWhiteBgColor} style ID.
	 */
	public static final int ThickDividerLineStyleWithWhiteBgColor = 2131886816;

	/**
	 * The {@code @style/ThickDividerLineVerticalStyle} style ID.
	 */
	public static final int ThickDividerLineVerticalStyle = 2131886817;

	/**
	 * The {@code @style/TitleStyle} style ID.
	 */
	public static final int TitleStyle = 2131886818;

	/**
	 * The {@code @style/TitleStyle_Old} style ID.
	 */
	public static final int TitleStyle_Old = 2131886819;

	/**
	 * The {@code @style/ToolbarTitleStyle} style ID.
	 */
	public static final int ToolbarTitleStyle = 2131886820;

	/**
	 * The {@code @style/TransparentActivityTheme} style ID.
	 */
	public static final int TransparentActivityTheme = 2131886821;

	/**
	 * The {@code @style/TransparentBottomSheetDialogStyle} style ID.
	 */
	public static final int TransparentBottomSheetDialogStyle = 2131886822;

	/**
	 * The {@code @style/UiLibraryAnimation_CustomDialog} style ID.
	 */
	public static final int UiLibraryAnimation_CustomDialog = 2131886823;

	/**
	 * The {@code @style/UiLibraryAnimation_CustomDialog_Bottom} style ID.
	 */
	public static final int UiLibraryAnimation_CustomDialog_Bottom = 2131886824;

	/**
	 * The {@code @style/UiLibraryCustomDialog} style ID.
	 */
	public static final int UiLibraryCustomDialog = 2131886825;

	/**
	 * The {@code @style/UiLibraryCustomDialog.BottomAnimation} style ID.
	 */
	public static final int UiLibraryCustomDialog_BottomAnimation = 2131886826;

	/**
	 * The {@code @style/UiLibraryDividerLineStyle} style ID.
	 */
	public static final int UiLibraryDividerLineStyle = 2131886827;

	/**
	 * The {@code @style/UiLibrarySwitchStyle} style ID.
	 */
	public static final int UiLibrarySwitchStyle = 2131886828;

	/**
	 * The {@code @style/UpdateAppNumberProgressBar_Red} style ID.
	 */
	public static final int UpdateAppNumberProgressBar_Red = 2131886829;

	/**
	 * The {@code @style/UpdateDialog} style ID.
	 */
	public static final int UpdateDialog = 2131886830;

	/**
	 * The {@code @style/WalletFragmentDefaultButtonTextAppearance} style ID.
	 */
	public static final int WalletFragmentDefaultButtonTextAppearance = 2131886831;

	/**
	 * The {@code @style/WalletFragmentDefaultDetailsHeaderTextAppearance} style ID.
	 */
	public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131886832;

	/**
	 * The {@code @style/WalletFragmentDefaultDetailsTextAppearance} style ID.
	 */
	public static final int WalletFragmentDefaultDetailsTextAppearance = 2131886833;

	/**
	 * The {@code @style/WalletFragmentDefaultStyle} style ID.
	 */
	public static final int WalletFragmentDefaultStyle = 2131886834;

	/**
	 * The {@code @style/WeekItemStyle} style ID.
	 */
	public static final int WeekItemStyle = 2131886835;

	/**
	 * The {@code @style/Widget.AppCompat.ActionBar} style ID.
	 */
	public static final int Widget_AppCompat_ActionBar = 2131886836;

	/**
	 * The {@code @style/Widget.AppCompat.ActionBar.Solid} style ID.
	 */
	public static final int Widget_AppCompat_ActionBar_Solid = 2131886837;

	/**
	 * The {@code @style/Widget.AppCompat.ActionBar.TabBar} style ID.
	 */
	public static final int Widget_AppCompat_ActionBar_TabBar = 2131886838;

	/**
	 * The {@code @style/Widget.AppCompat.ActionBar.TabText} style ID.
	 */
	public static final int Widget_AppCompat_ActionBar_TabText = 2131886839;

	/**
	 * The {@code @style/Widget.AppCompat.ActionBar.TabView} style ID.
	 */
	public static final int Widget_AppCompat_ActionBar_TabView = 2131886840;

	/**
	 * The {@code @style/Widget.AppCompat.ActionButton} style ID.
	 */
	public static final int Widget_AppCompat_ActionButton = 2131886841;

	/**
	 * The {@code @style/Widget.AppCompat.ActionButton.CloseMode} style ID.
	 */
	public static final int Widget_AppCompat_ActionButton_CloseMode = 2131886842;

	/**
	 * The {@code @style/Widget.AppCompat.ActionButton.Overflow} style ID.
	 */
	public static final int Widget_AppCompat_ActionButton_Overflow = 2131886843;

	/**
	 * The {@code @style/Widget.AppCompat.ActionMode} style ID.
	 */
	public static final int Widget_AppCompat_ActionMode = 2131886844;

	/**
	 * The {@code @style/Widget.AppCompat.ActivityChooserView} style ID.
	 */
	public static final int Widget_AppCompat_ActivityChooserView = 2131886845;

	/**
	 * The {@code @style/Widget.AppCompat.AutoCompleteTextView} style ID.
	 */
	public static final int Widget_AppCompat_AutoCompleteTextView = 2131886846;

	/**
	 * The {@code @style/Widget.AppCompat.Button} style ID.
	 */
	public static final int Widget_AppCompat_Button = 2131886847;

	/**
	 * The {@code @style/Widget.AppCompat.Button.Borderless} style ID.
	 */
	public static final int Widget_AppCompat_Button_Borderless = 2131886848;

	/**
	 * The {@code @style/Widget.AppCompat.Button.Borderless.Colored} style ID.
	 */
	public static final int Widget_AppCompat_Button_Borderless_Colored = 2131886849;

	/**
	 * The {@code @style/Widget.AppCompat.Button.ButtonBar.AlertDialog} style ID.
	 */
	public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131886850;

	/**
	 * The {@code @style/Widget.AppCompat.Button.Colored} style ID.
	 */
	public static final int Widget_AppCompat_Button_Colored = 2131886851;

	/**
	 * The {@code @style/Widget.AppCompat.Button.Small} style ID.
	 */
	public static final int Widget_AppCompat_Button_Small = 2131886852;

	/**
	 * The {@code @style/Widget.AppCompat.ButtonBar} style ID.
	 */
	public static final int Widget_AppCompat_ButtonBar = 2131886853;

	/**
	 * The {@code @style/Widget.AppCompat.ButtonBar.AlertDialog} style ID.
	 */
	public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131886854;

	/**
	 * The {@code @style/Widget.AppCompat.CompoundButton.CheckBox} style ID.
	 */
	public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131886855;

	/**
	 * The {@code @style/Widget.AppCompat.CompoundButton.RadioButton} style ID.
	 */
	public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131886856;

	/**
	 * The {@code @style/Widget.AppCompat.CompoundButton.Switch} style ID.
	 */
	public static final int Widget_AppCompat_CompoundButton_Switch = 2131886857;

	/**
	 * The {@code @style/Widget.AppCompat.DrawerArrowToggle} style ID.
	 */
	public static final int Widget_AppCompat_DrawerArrowToggle = 2131886858;

	/**
	 * The {@code @style/Widget.AppCompat.DropDownItem.Spinner} style ID.
	 */
	public static final int Widget_AppCompat_DropDownItem_Spinner = 2131886859;

	/**
	 * The {@code @style/Widget.AppCompat.EditText} style ID.
	 */
	public static final int Widget_AppCompat_EditText = 2131886860;

	/**
	 * The {@code @style/Widget.AppCompat.ImageButton} style ID.
	 */
	public static final int Widget_AppCompat_ImageButton = 2131886861;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar = 2131886862;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.Solid} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131886863;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.Solid.Inverse} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131886864;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabBar} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131886865;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabBar.Inverse} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131886866;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabText} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131886867;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabText.Inverse} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131886868;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabView} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131886869;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionBar.TabView.Inverse} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131886870;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionButton} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionButton = 2131886871;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionButton.CloseMode} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131886872;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionButton.Overflow} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131886873;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActionMode.Inverse} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131886874;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ActivityChooserView} style ID.
	 */
	public static final int Widget_AppCompat_Light_ActivityChooserView = 2131886875;

	/**
	 * The {@code @style/Widget.AppCompat.Light.AutoCompleteTextView} style ID.
	 */
	public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131886876;

	/**
	 * The {@code @style/Widget.AppCompat.Light.DropDownItem.Spinner} style ID.
	 */
	public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131886877;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ListPopupWindow} style ID.
	 */
	public static final int Widget_AppCompat_Light_ListPopupWindow = 2131886878;

	/**
	 * The {@code @style/Widget.AppCompat.Light.ListView.DropDown} style ID.
	 */
	public static final int Widget_AppCompat_Light_ListView_DropDown = 2131886879;

	/**
	 * The {@code @style/Widget.AppCompat.Light.PopupMenu} style ID.
	 */
	public static final int Widget_AppCompat_Light_PopupMenu = 2131886880;

	/**
	 * The {@code @style/Widget.AppCompat.Light.PopupMenu.Overflow} style ID.
	 */
	public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131886881;

	/**
	 * The {@code @style/Widget.AppCompat.Light.SearchView} style ID.
	 */
	public static final int Widget_AppCompat_Light_SearchView = 2131886882;

	/**
	 * The {@code @style/Widget.AppCompat.Light.Spinner.DropDown.ActionBar} style ID.
	 */
	public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131886883;

	/**
	 * The {@code @style/Widget.AppCompat.ListMenuView} style ID.
	 */
	public static final int Widget_AppCompat_ListMenuView = 2131886884;

	/**
	 * The {@code @style/Widget.AppCompat.ListPopupWindow} style ID.
	 */
	public static final int Widget_AppCompat_ListPopupWindow = 2131886885;

	/**
	 * The {@code @style/Widget.AppCompat.ListView} style ID.
	 */
	public static final int Widget_AppCompat_ListView = 2131886886;

	/**
	 * The {@code @style/Widget.AppCompat.ListView.DropDown} style ID.
	 */
	public static final int Widget_AppCompat_ListView_DropDown = 2131886887;

	/**
	 * The {@code @style/Widget.AppCompat.ListView.Menu} style ID.
	 */
	public static final int Widget_AppCompat_ListView_Menu = 2131886888;

	/**
	 * The {@code @style/Widget.AppCompat.PopupMenu} style ID.
	 */
	public static final int Widget_AppCompat_PopupMenu = 2131886889;

	/**
	 * The {@code @style/Widget.AppCompat.PopupMenu.Overflow} style ID.
	 */
	public static final int Widget_AppCompat_PopupMenu_Overflow = 2131886890;

	/**
	 * The {@code @style/Widget.AppCompat.PopupWindow} style ID.
	 */
	public static final int Widget_AppCompat_PopupWindow = 2131886891;

	/**
	 * The {@code @style/Widget.AppCompat.ProgressBar} style ID.
	 */
	public static final int Widget_AppCompat_ProgressBar = 2131886892;

	/**
	 * The {@code @style/Widget.AppCompat.ProgressBar.Horizontal} style ID.
	 */
	public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131886893;

	/**
	 * The {@code @style/Widget.AppCompat.RatingBar} style ID.
	 */
	public static final int Widget_AppCompat_RatingBar = 2131886894;

	/**
	 * The {@code @style/Widget.AppCompat.RatingBar.Indicator} style ID.
	 */
	public static final int Widget_AppCompat_RatingBar_Indicator = 2131886895;

	/**
	 * The {@code @style/Widget.AppCompat.RatingBar.Small} style ID.
	 */
	public static final int Widget_AppCompat_RatingBar_Small = 2131886896;

	/**
	 * The {@code @style/Widget.AppCompat.SearchView} style ID.
	 */
	public static final int Widget_AppCompat_SearchView = 2131886897;

	/**
	 * The {@code @style/Widget.AppCompat.SearchView.ActionBar} style ID.
	 */
	public static final int Widget_AppCompat_SearchView_ActionBar = 2131886898;

	/**
	 * The {@code @style/Widget.AppCompat.SeekBar} style ID.
	 */
	public static final int Widget_AppCompat_SeekBar = 2131886899;

	/**
	 * The {@code @style/Widget.AppCompat.SeekBar.Discrete} style ID.
	 */
	public static final int Widget_AppCompat_SeekBar_Discrete = 2131886900;

	/**
	 * The {@code @style/Widget.AppCompat.Spinner} style ID.
	 */
	public static final int Widget_AppCompat_Spinner = 2131886901;

	/**
	 * The {@code @style/Widget.AppCompat.Spinner.DropDown} style ID.
	 */
	public static final int Widget_AppCompat_Spinner_DropDown = 2131886902;

	/**
	 * The {@code @style/Widget.AppCompat.Spinner.DropDown.ActionBar} style ID.
	 */
	public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131886903;

	/**
	 * The {@code @style/Widget.AppCompat.Spinner.Underlined} style ID.
	 */
	public static final int Widget_AppCompat_Spinner_Underlined = 2131886904;

	/**
	 * The {@code @style/Widget.AppCompat.TextView} style ID.
	 */
	public static final int Widget_AppCompat_TextView = 2131886905;

	/**
	 * The {@code @style/Widget.AppCompat.TextView.SpinnerItem} style ID.
	 */
	public static final int Widget_AppCompat_TextView_SpinnerItem = 2131886906;

	/**
	 * The {@code @style/Widget.AppCompat.Toolbar} style ID.
	 */
	public static final int Widget_AppCompat_Toolbar = 2131886907;

	/**
	 * The {@code @style/Widget.AppCompat.Toolbar.Button.Navigation} style ID.
	 */
	public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131886908;

	/**
	 * The {@code @style/Widget.Compat.NotificationActionContainer} style ID.
	 */
	public static final int Widget_Compat_NotificationActionContainer = 2131886909;

	/**
	 * The {@code @style/Widget.Compat.NotificationActionText} style ID.
	 */
	public static final int Widget_Compat_NotificationActionText = 2131886910;

	/**
	 * The {@code @style/Widget.Design.AppBarLayout} style ID.
	 */
	public static final int Widget_Design_AppBarLayout = 2131886911;

	/**
	 * The {@code @style/Widget.Design.BottomNavigationView} style ID.
	 */
	public static final int Widget_Design_BottomNavigationView = 2131886912;

	/**
	 * The {@code @style/Widget.Design.BottomSheet.Modal} style ID.
	 */
	public static final int Widget_Design_BottomSheet_Modal = 2131886913;

	/**
	 * The {@code @style/Widget.Design.CollapsingToolbar} style ID.
	 */
	public static final int Widget_Design_CollapsingToolbar = 2131886914;

	/**
	 * The {@code @style/Widget.Design.FloatingActionButton} style ID.
	 */
	public static final int Widget_Design_FloatingActionButton = 2131886915;

	/**
	 * The {@code @style/Widget.Design.NavigationView} style ID.
	 */
	public static final int Widget_Design_NavigationView = 2131886916;

	/**
	 * The {@code @style/Widget.Design.ScrimInsetsFrameLayout} style ID.
	 */
	public static final int Widget_Design_ScrimInsetsFrameLayout = 2131886917;

	/**
	 * The {@code @style/Widget.Design.Snackbar} style ID.
	 */
	public static final int Widget_Design_Snackbar = 2131886918;

	/**
	 * The {@code @style/Widget.Design.TabLayout} style ID.
	 */
	public static final int Widget_Design_TabLayout = 2131886919;

	/**
	 * The {@code @style/Widget.Design.TextInputEditText} style ID.
	 */
	public static final int Widget_Design_TextInputEditText = 2131886920;

	/**
	 * The {@code @style/Widget.Design.TextInputLayout} style ID.
	 */
	public static final int Widget_Design_TextInputLayout = 2131886921;

	/**
	 * The {@code @style/Widget.MaterialComponents.ActionBar.Primary} style ID.
	 */
	public static final int Widget_MaterialComponents_ActionBar_Primary = 2131886922;

	/**
	 * The {@code @style/Widget.MaterialComponents.ActionBar.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2131886923;

	/**
	 * The {@code @style/Widget.MaterialComponents.ActionBar.Solid} style ID.
	 */
	public static final int Widget_MaterialComponents_ActionBar_Solid = 2131886924;

	/**
	 * The {@code @style/Widget.MaterialComponents.ActionBar.Surface} style ID.
	 */
	public static final int Widget_MaterialComponents_ActionBar_Surface = 2131886925;

	/**
	 * The {@code @style/Widget.MaterialComponents.AppBarLayout.Primary} style ID.
	 */
	public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2131886926;

	/**
	 * The {@code @style/Widget.MaterialComponents.AppBarLayout.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2131886927;

	/**
	 * The {@code @style/Widget.MaterialComponents.AppBarLayout.Surface} style ID.
	 */
	public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2131886928;

	/**
	 * The {@code @style/Widget.MaterialComponents.AutoCompleteTextView.FilledBox} style ID.
	 */
	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2131886929;

	/**
	 * The {@code @style/Widget.MaterialComponents.AutoCompleteTextView.FilledBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2131886930;

	/**
	 * The {@code @style/Widget.MaterialComponents.AutoCompleteTextView.OutlinedBox} style ID.
	 */
	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2131886931;

	/**
	 * The {@code @style/Widget.MaterialComponents.AutoCompleteTextView.OutlinedBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2131886932;

	/**
	 * The {@code @style/Widget.MaterialComponents.Badge} style ID.
	 */
	public static final int Widget_MaterialComponents_Badge = 2131886933;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomAppBar} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomAppBar = 2131886934;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomAppBar.Colored} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2131886935;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomAppBar.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2131886936;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomNavigationView} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomNavigationView = 2131886937;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomNavigationView.Colored} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2131886938;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomNavigationView.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2131886939;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomSheet} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomSheet = 2131886940;

	/**
	 * The {@code @style/Widget.MaterialComponents.BottomSheet.Modal} style ID.
	 */
	public static final int Widget_MaterialComponents_BottomSheet_Modal = 2131886941;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button} style ID.
	 */
	public static final int Widget_MaterialComponents_Button = 2131886942;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_Icon = 2131886943;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.OutlinedButton} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_OutlinedButton = 2131886944;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.OutlinedButton.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2131886945;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton = 2131886946;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton.Dialog} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2131886947;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton.Dialog.Flush} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2131886948;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton.Dialog.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2131886949;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2131886950;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.TextButton.Snackbar} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2131886951;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.UnelevatedButton} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2131886952;

	/**
	 * The {@code @style/Widget.MaterialComponents.Button.UnelevatedButton.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2131886953;

	/**
	 * The {@code @style/Widget.MaterialComponents.CardView} style ID.
	 */
	public static final int Widget_MaterialComponents_CardView = 2131886954;

	/**
	 * The {@code @style/Widget.MaterialComponents.CheckedTextView} style ID.
	 */
	public static final int Widget_MaterialComponents_CheckedTextView = 2131886955;

	/**
	 * The {@code @style/Widget.MaterialComponents.Chip.Action} style ID.
	 */
	public static final int Widget_MaterialComponents_Chip_Action = 2131886956;

	/**
	 * The {@code @style/Widget.MaterialComponents.Chip.Choice} style ID.
	 */
	public static final int Widget_MaterialComponents_Chip_Choice = 2131886957;

	/**
	 * The {@code @style/Widget.MaterialComponents.Chip.Entry} style ID.
	 */
	public static final int Widget_MaterialComponents_Chip_Entry = 2131886958;

	/**
	 * The {@code @style/Widget.MaterialComponents.Chip.Filter} style ID.
	 */
	public static final int Widget_MaterialComponents_Chip_Filter = 2131886959;

	/**
	 * The {@code @style/Widget.MaterialComponents.ChipGroup} style ID.
	 */
	public static final int Widget_MaterialComponents_ChipGroup = 2131886960;

	/**
	 * The {@code @style/Widget.MaterialComponents.CircularProgressIndicator} style ID.
	 */
	public static final int Widget_MaterialComponents_CircularProgressIndicator = 2131886961;

	/**
	 * The {@code @style/Widget.MaterialComponents.CircularProgressIndicator.ExtraSmall} style ID.
	 */
	public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2131886962;

	/**
	 * The {@code @style/Widget.MaterialComponents.CircularProgressIndicator.Medium} style ID.
	 */
	public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2131886963;

	/**
	 * The {@code @style/Widget.MaterialComponents.CircularProgressIndicator.Small} style ID.
	 */
	public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2131886964;

	/**
	 * The {@code @style/Widget.MaterialComponents.CollapsingToolbar} style ID.
	 */
	public static final int Widget_MaterialComponents_CollapsingToolbar = 2131886965;

	/**
	 * The {@code @style/Widget.MaterialComponents.CompoundButton.CheckBox} style ID.
	 */
	public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2131886966;

	/**
	 * The {@code @style/Widget.MaterialComponents.CompoundButton.RadioButton} style ID.
	 */
	public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2131886967;

	/**
	 * The {@code @style/Widget.MaterialComponents.CompoundButton.Switch} style ID.
	 */
	public static final int Widget_MaterialComponents_CompoundButton_Switch = 2131886968;

	/**
	 * The {@code @style/Widget.MaterialComponents.ExtendedFloatingActionButton} style ID.
	 */
	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2131886969;

	/**
	 * The {@code @style/Widget.MaterialComponents.ExtendedFloatingActionButton.Icon} style ID.
	 */
	public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2131886970;

	/**
	 * The {@code @style/Widget.MaterialComponents.FloatingActionButton} style ID.
	 */
	public static final int Widget_MaterialComponents_FloatingActionButton = 2131886971;

	/**
	 * The {@code @style/Widget.MaterialComponents.Light.ActionBar.Solid} style ID.
	 */
	public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2131886972;

	/**
	 * The {@code @style/Widget.MaterialComponents.LinearProgressIndicator} style ID.
	 */
	public static final int Widget_MaterialComponents_LinearProgressIndicator = 2131886973;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialButtonToggleGroup} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2131886974;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar = 2131886975;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Day} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2131886976;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Day.Invalid} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2131886977;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Day.Selected} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2131886978;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Day.Today} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2131886979;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.DayTextView} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2131886980;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Fullscreen} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2131886981;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderCancelButton} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2131886982;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderConfirmButton} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2131886983;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderDivider} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2131886984;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderLayout} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2131886985;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderSelection} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2131886986;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderSelection.Fullscreen} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2131886987;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderTitle} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2131886988;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.HeaderToggleButton} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2131886989;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Item} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2131886990;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.MonthNavigationButton} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2131886991;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.MonthTextView} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2131886992;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Year} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2131886993;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Year.Selected} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2131886994;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.Year.Today} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2131886995;

	/**
	 * The {@code @style/Widget.MaterialComponents.MaterialCalendar.YearNavigationButton} style ID.
	 */
	public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2131886996;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationRailView} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationRailView = 2131886997;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationRailView.Colored} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2131886998;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationRailView.Colored.Compact} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2131886999;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationRailView.Compact} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2131887000;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationRailView.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2131887001;

	/**
	 * The {@code @style/Widget.MaterialComponents.NavigationView} style ID.
	 */
	public static final int Widget_MaterialComponents_NavigationView = 2131887002;

	/**
	 * The {@code @style/Widget.MaterialComponents.PopupMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_PopupMenu = 2131887003;

	/**
	 * The {@code @style/Widget.MaterialComponents.PopupMenu.ContextMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2131887004;

	/**
	 * The {@code @style/Widget.MaterialComponents.PopupMenu.ListPopupWindow} style ID.
	 */
	public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2131887005;

	/**
	 * The {@code @style/Widget.MaterialComponents.PopupMenu.Overflow} style ID.
	 */
	public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2131887006;

	/**
	 * The {@code @style/Widget.MaterialComponents.ProgressIndicator} style ID.
	 */
	public static final int Widget_MaterialComponents_ProgressIndicator = 2131887007;

	/**
	 * The {@code @style/Widget.MaterialComponents.ShapeableImageView} style ID.
	 */
	public static final int Widget_MaterialComponents_ShapeableImageView = 2131887008;

	/**
	 * The {@code @style/Widget.MaterialComponents.Slider} style ID.
	 */
	public static final int Widget_MaterialComponents_Slider = 2131887009;

	/**
	 * The {@code @style/Widget.MaterialComponents.Snackbar} style ID.
	 */
	public static final int Widget_MaterialComponents_Snackbar = 2131887010;

	/**
	 * The {@code @style/Widget.MaterialComponents.Snackbar.FullWidth} style ID.
	 */
	public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2131887011;

	/**
	 * The {@code @style/Widget.MaterialComponents.Snackbar.TextView} style ID.
	 */
	public static final int Widget_MaterialComponents_Snackbar_TextView = 2131887012;

	/**
	 * The {@code @style/Widget.MaterialComponents.TabLayout} style ID.
	 */
	public static final int Widget_MaterialComponents_TabLayout = 2131887013;

	/**
	 * The {@code @style/Widget.MaterialComponents.TabLayout.Colored} style ID.
	 */
	public static final int Widget_MaterialComponents_TabLayout_Colored = 2131887014;

	/**
	 * The {@code @style/Widget.MaterialComponents.TabLayout.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2131887015;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputEditText.FilledBox} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2131887016;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputEditText.FilledBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2131887017;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputEditText.OutlinedBox} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2131887018;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputEditText.OutlinedBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2131887019;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.FilledBox} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2131887020;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.FilledBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2131887021;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.FilledBox.Dense.ExposedDropdownMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2131887022;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.FilledBox.ExposedDropdownMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2131887023;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.OutlinedBox} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2131887024;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.OutlinedBox.Dense} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2131887025;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.OutlinedBox.Dense.ExposedDropdownMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2131887026;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextInputLayout.OutlinedBox.ExposedDropdownMenu} style ID.
	 */
	public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2131887027;

	/**
	 * The {@code @style/Widget.MaterialComponents.TextView} style ID.
	 */
	public static final int Widget_MaterialComponents_TextView = 2131887028;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker = 2131887029;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.Button} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_Button = 2131887030;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.Clock} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_Clock = 2131887031;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.Display} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_Display = 2131887032;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.Display.TextInputEditText} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2131887033;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.ImageButton} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2131887034;

	/**
	 * The {@code @style/Widget.MaterialComponents.TimePicker.ImageButton.ShapeAppearance} style ID.
	 */
	public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2131887035;

	/**
	 * The {@code @style/Widget.MaterialComponents.Toolbar} style ID.
	 */
	public static final int Widget_MaterialComponents_Toolbar = 2131887036;

	/**
	 * The {@code @style/Widget.MaterialComponents.Toolbar.Primary} style ID.
	 */
	public static final int Widget_MaterialComponents_Toolbar_Primary = 2131887037;

	/**
	 * The {@code @style/Widget.MaterialComponents.Toolbar.PrimarySurface} style ID.
	 */
	public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2131887038;

	/**
	 * The {@code @style/Widget.MaterialComponents.Toolbar.Surface} style ID.
	 */
	public static final int Widget_MaterialComponents_Toolbar_Surface = 2131887039;

	/**
	 * The {@code @style/Widget.MaterialComponents.Tooltip} style ID.
	 */
	public static final int Widget_MaterialComponents_Tooltip = 2131887040;

	/**
	 * The {@code @style/Widget.Support.CoordinatorLayout} style ID.
	 */
	public static final int Widget_Support_CoordinatorLayout = 2131887041;

	/**
	 * The {@code @style/amu_Bubble_TextAppearance_Dark} style ID.
	 */
	public static final int amu_Bubble_TextAppearance_Dark = 2131887043;

	/**
	 * The {@code @style/amu_Bubble_TextAppearance_Light} style ID.
	 */
	public static final int amu_Bubble_TextAppearance_Light = 2131887044;

	/**
	 * The {@code @style/amu_ClusterIcon_TextAppearance} style ID.
	 */
	public static final int amu_ClusterIcon_TextAppearance = 2131887045;

	/**
	 * The {@code @style/back_arrow} style ID.
	 */
	public static final int back_arrow = 2131887046;

	/**
	 * The {@code @style/back_arrow_white} style ID.
	 */
	public static final int back_arrow_white = 2131887047;

	/**
	 * The {@code @style/common_top_back_style} style ID.
	 */
	public static final int common_top_back_style = 2131887050;

	/**
	 * The {@code @style/constant_typeface} style ID.
	 */
	public static final int constant_typeface = 2131887051;

	/**
	 * The {@code @style/default_detail_item} style ID.
	 */
	public static final int default_detail_item = 2131887052;

	/**
	 * The {@code @style/detail_title_typeface} style ID.
	 */
	public static final int detail_title_typeface = 2131887053;

	/**
	 * The {@code @style/footer_bar} style ID.
	 */
	public static final int footer_bar = 2131887054;

	/**
	 * The {@code @style/layer_button_style} style ID.
	 */
	public static final int layer_button_style = 2131887055;

	/**
	 * The {@code @style/main_footer_bar_radio} style ID.
	 */
	public static final int main_footer_bar_radio = 2131887056;

	/**
	 * The {@code @style/txt_typeface_0} style ID.
	 */
	public static final int txt_typeface_0 = 2131887057;

	/**
	 * The {@code @style/txt_typeface_1} style ID.
	 */
	public static final int txt_typeface_1 = 2131887058;

	/**
	 * The {@code @style/txt_typeface_10} style ID.
	 */
	public static final int txt_typeface_10 = 2131887059;

	/**
	 * The {@code @style/txt_typeface_11} style ID.
	 */
	public static final int txt_typeface_11 = 2131887060;

	/**
	 * The {@code @style/txt_typeface_12} style ID.
	 */
	public static final int txt_typeface_12 = 2131887061;

	/**
	 * The {@code @style/txt_typeface_13} style ID.
	 */
	public static final int txt_typeface_13 = 2131887062;

	/**
	 * The {@code @style/txt_typeface_14} style ID.
	 */
	public static final int txt_typeface_14 = 2131887063;

	/**
	 * The {@code @style/txt_typeface_15} style ID.
	 */
	public static final int txt_typeface_15 = 2131887064;

	/**
	 * The {@code @style/txt_typeface_16} style ID.
	 */
	public static final int txt_typeface_16 = 2131887065;

	/**
	 * The {@code @style/txt_typeface_17} style ID.
	 */
	public static final int txt_typeface_17 = 2131887066;

	/**
	 * The {@code @style/txt_typeface_18} style ID.
	 */
	public static final int txt_typeface_18 = 2131887067;

	/**
	 * The {@code @style/txt_typeface_19} style ID.
	 */
	public static final int txt_typeface_19 = 2131887068;

	/**
	 * The {@code @style/txt_typeface_2} style ID.
	 */
	public static final int txt_typeface_2 = 2131887069;

	/**
	 * The {@code @style/txt_typeface_20} style ID.
	 */
	public static final int txt_typeface_20 = 2131887070;

	/**
	 * The {@code @style/txt_typeface_21} style ID.
	 */
	public static final int txt_typeface_21 = 2131887071;

	/**
	 * The {@code @style/txt_typeface_22} style ID.
	 */
	public static final int txt_typeface_22 = 2131887072;

	/**
	 * The {@code @style/txt_typeface_23} style ID.
	 */
	public static final int txt_typeface_23 = 2131887073;

	/**
	 * The {@code @style/txt_typeface_24} style ID.
	 */
	public static final int txt_typeface_24 = 2131887074;

	/**
	 * The {@code @style/txt_typeface_25} style ID.
	 */
	public static final int txt_typeface_25 = 2131887075;

	/**
	 * The {@code @style/txt_typeface_26} style ID.
	 */
	public static final int txt_typeface_26 = 2131887076;

	/**
	 * The {@code @style/txt_typeface_27} style ID.
	 */
	public static final int txt_typeface_27 = 2131887077;

	/**
	 * The {@code @style/txt_typeface_28} style ID.
	 */
	public static final int txt_typeface_28 = 2131887078;

	/**
	 * The {@code @style/txt_typeface_29} style ID.
	 */
	public static final int txt_typeface_29 = 2131887079;

	/**
	 * The {@code @style/txt_typeface_3} style ID.
	 */
	public static final int txt_typeface_3 = 2131887080;

	/**
	 * The {@code @style/txt_typeface_30} style ID.
	 */
	public static final int txt_typeface_30 = 2131887081;

	/**
	 * The {@code @style/txt_typeface_31} style ID.
	 */
	public static final int txt_typeface_31 = 2131887082;

	/**
	 * The {@code @style/txt_typeface_32} style ID.
	 */
	public static final int txt_typeface_32 = 2131887083;

	/**
	 * The {@code @style/txt_typeface_33} style ID.
	 */
	public static final int txt_typeface_33 = 2131887084;

	/**
	 * The {@code @style/txt_typeface_34} style ID.
	 */
	public static final int txt_typeface_34 = 2131887085;

	/**
	 * The {@code @style/txt_typeface_35} style ID.
	 */
	public static final int txt_typeface_35 = 2131887086;

	/**
	 * The {@code @style/txt_typeface_36} style ID.
	 */
	public static final int txt_typeface_36 = 2131887087;

	/**
	 * The {@code @style/txt_typeface_37} style ID.
	 */
	public static final int txt_typeface_37 = 2131887088;

	/**
	 * The {@code @style/txt_typeface_38} style ID.
	 */
	public static final int txt_typeface_38 = 2131887089;

	/**
	 * The {@code @style/txt_typeface_39} style ID.
	 */
	public static final int txt_typeface_39 = 2131887090;

	/**
	 * The {@code @style/txt_typeface_4} style ID.
	 */
	public static final int txt_typeface_4 = 2131887091;

	/**
	 * The {@code @style/txt_typeface_40} style ID.
	 */
	public static final int txt_typeface_40 = 2131887092;

	/**
	 * The {@code @style/txt_typeface_41} style ID.
	 */
	public static final int txt_typeface_41 = 2131887093;

	/**
	 * The {@code @style/txt_typeface_42} style ID.
	 */
	public static final int txt_typeface_42 = 2131887094;

	/**
	 * The {@code @style/txt_typeface_43} style ID.
	 */
	public static final int txt_typeface_43 = 2131887095;

	/**
	 * The {@code @style/txt_typeface_44} style ID.
	 */
	public static final int txt_typeface_44 = 2131887096;

	/**
	 * The {@code @style/txt_typeface_5} style ID.
	 */
	public static final int txt_typeface_5 = 2131887097;

	/**
	 * The {@code @style/txt_typeface_6} style ID.
	 */
	public static final int txt_typeface_6 = 2131887098;

	/**
	 * The {@code @style/txt_typeface_7} style ID.
	 */
	public static final int txt_typeface_7 = 2131887099;

	/**
	 * The {@code @style/txt_typeface_8} style ID.
	 */
	public static final int txt_typeface_8 = 2131887100;

	/**
	 * The {@code @style/txt_typeface_9} style ID.
	 */
	public static final int txt_typeface_9 = 2131887101;

	/**
	 * The {@code @style/txt_typeface_97A0AD_12} style ID.
	 */
	public static final int txt_typeface_97A0AD_12 = 2131887102;

	/**
	 * The {@code @style/variable_typeface} style ID.
	 */
	public static final int variable_typeface = 2131887103;

	/**
	 * The {@code @style/x_arrow} style ID.
	 */
	public static final int x_arrow = 2131887104;
}
