/*
 * Binds the debug settings screen: inflate builds LayoutIds.debug_main, and bind resolves
 * thirty-eight child views by id before any binding is built. The found views go straight into the
 * constructor, which copies twenty-eight of them plus the LinearLayout root into public final
 * fields. Callers then read switches, edit texts, radio groups and labels through those fields
 * after one bind call. A missing child stops the lookup at that point and surfaces as a
 * NullPointerException naming its resource id.
 */
package com.dalveren.spx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalveren.sc.common.widget.CusRadioButton;
import com.dalveren.spx.base.LayoutIds;
import com.dalveren.spx.base.ViewIds;
import com.dalveren.spx.ui.widget.ScCommonTitle;
import com.dalveren.spx.ui.widget.input.NewEditLayout;

public final class DebugMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it, and it is the only field
   * not found by an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each view field is final and marked non-null: it is set once in the constructor, and bind
   * calls the constructor only after every lookup has returned a view, so readers of a bound
   * instance need no null checks.
   */
  @NonNull
  public final TextView btnDebugView;

  @NonNull
  public final ConstraintLayout clGeo;

  @NonNull
  public final TextView envDescription;

  @NonNull
  public final EditText etFakeLatitude;

  @NonNull
  public final EditText etFakeLongitude;

  @NonNull
  public final EditText etFte;

  @NonNull
  public final TextView facialVerification;

  @NonNull
  public final LinearLayout llDebugIp;

  @NonNull
  public final LinearLayout llFte;

  @NonNull
  public final NewEditLayout nelDebugIp;

  @NonNull
  public final TextView offline;

  /**
   * The two radio groups are stored, but the five rb_env_* buttons that bind checks for are not;
   * code that needs one of those buttons must find it again from rootView by id.
   */
  @NonNull
  public final RadioGroup rgSelectEnvPartOne;

  @NonNull
  public final RadioGroup rgSelectEnvPartTwo;

  @NonNull
  public final Switch switchDeliveryOffline;

  @NonNull
  public final Switch switchFakeGeo;

  @NonNull
  public final Switch switchHideLogoutEntrance;

  @NonNull
  public final Switch switchIgnorePasswordRule;

  @NonNull
  public final Switch switchNewPodScheduler;

  @NonNull
  public final Switch switchNoTobHideWallet;

  @NonNull
  public final Switch switchPrettyNetworkLog;

  @NonNull
  public final Switch switchShowApmDebugView;

  @NonNull
  public final Switch switchShowP2pId;

  @NonNull
  public final Switch switchUseOldLogin;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPfbSetting;

  @NonNull
  public final TextView tvPrintMode;

  @NonNull
  public final TextView txSelectEnvHint;

  /**
   * Takes the root and all thirty-eight children in the order bind looks them up, but assigns only
   * twenty-nine arguments. commonTitle, the five rb_env_* buttons and the debug IP, FTE, latitude
   * and longitude hint texts are accepted and not kept, so bind requires them in the layout but no
   * field exposes them.
   */
  public DebugMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDebugView,
      @NonNull ConstraintLayout clGeo, @NonNull ScCommonTitle commonTitle,
      @NonNull TextView envDescription, @NonNull EditText etFakeLatitude,
      @NonNull EditText etFakeLongitude, @NonNull EditText etFte, @NonNull TextView facialVerification,
      @NonNull LinearLayout llDebugIp, @NonNull LinearLayout llFte,
      @NonNull NewEditLayout nelDebugIp, @NonNull TextView offline,
      @NonNull CusRadioButton rbEnvLive, @NonNull CusRadioButton rbEnvStable,
      @NonNull CusRadioButton rbEnvStaging, @NonNull CusRadioButton rbEnvTest,
      @NonNull CusRadioButton rbEnvUat, @NonNull RadioGroup rgSelectEnvPartOne,
      @NonNull RadioGroup rgSelectEnvPartTwo, @NonNull Switch switchDeliveryOffline,
      @NonNull Switch switchFakeGeo, @NonNull Switch switchHideLogoutEntrance,
      @NonNull Switch switchIgnorePasswordRule, @NonNull Switch switchNewPodScheduler,
      @NonNull Switch switchNoTobHideWallet, @NonNull Switch switchPrettyNetworkLog,
      @NonNull Switch switchShowApmDebugView, @NonNull Switch switchShowP2pId,
      @NonNull Switch switchUseOldLogin, @NonNull TextView tvChangeLanguage,
      @NonNull TextView tvConfirm, @NonNull TextView tvDebugIpHint, @NonNull TextView tvFteHint,
      @NonNull TextView tvLatHint, @NonNull TextView tvLngHint, @NonNull TextView tvPfbSetting,
      @NonNull TextView tvPrintMode, @NonNull TextView txSelectEnvHint) {
    this.rootView = rootView;
    this.btnDebugView = btnDebugView;
    this.clGeo = clGeo;
    this.envDescription = envDescription;
    this.etFakeLatitude = etFakeLatitude;
    this.etFakeLongitude = etFakeLongitude;
    this.etFte = etFte;
    this.facialVerification = facialVerification;
    this.llDebugIp = llDebugIp;
    this.llFte = llFte;
    this.nelDebugIp = nelDebugIp;
    this.offline = offline;
    this.rgSelectEnvPartOne = rgSelectEnvPartOne;
    this.rgSelectEnvPartTwo = rgSelectEnvPartTwo;
    this.switchDeliveryOffline = switchDeliveryOffline;
    this.switchFakeGeo = switchFakeGeo;
    this.switchHideLogoutEntrance = switchHideLogoutEntrance;
    this.switchIgnorePasswordRule = switchIgnorePasswordRule;
    this.switchNewPodScheduler = switchNewPodScheduler;
    this.switchNoTobHideWallet = switchNoTobHideWallet;
    this.switchPrettyNetworkLog = switchPrettyNetworkLog;
    this.switchShowApmDebugView = switchShowApmDebugView;
    this.switchShowP2pId = switchShowP2pId;
    this.switchUseOldLogin = switchUseOldLogin;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvConfirm = tvConfirm;
    this.tvPfbSetting = tvPfbSetting;
    this.tvPrintMode = tvPrintMode;
    this.txSelectEnvHint = txSelectEnvHint;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater apply parent's layout params
    // while still returning the inflated root; with true the call would return parent, and bind
    // would cast that to LinearLayout and search from it.
    View root = inflater.inflate(LayoutIds.debug_main, parent, false);
    // parent must be non-null whenever attachToParent is true; the root is attached before bind
    // runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each lookup so that a break leaves it on the view that failed. Each
    // lookup searches rootView and its descendants and casts the result, so a view with the right
    // id but another type throws ClassCastException rather than reaching the message below.
    missingId: {
      id = ViewIds.btn_debug_view;
      TextView btnDebugView = (TextView) rootView.findViewById(id);
      if (btnDebugView == null) {
        break missingId;
      }

      id = ViewIds.cl_geo;
      ConstraintLayout clGeo = (ConstraintLayout) rootView.findViewById(id);
      if (clGeo == null) {
        break missingId;
      }

      // ScCommonTitle must be present even though no field keeps it; removing it from the layout
      // makes bind fail at this step.
      id = ViewIds.common_title;
      ScCommonTitle commonTitle = (ScCommonTitle) rootView.findViewById(id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.env_description;
      TextView envDescription = (TextView) rootView.findViewById(id);
      if (envDescription == null) {
        break missingId;
      }

      id = ViewIds.et_fake_latitude;
      EditText etFakeLatitude = (EditText) rootView.findViewById(id);
      if (etFakeLatitude == null) {
        break missingId;
      }

      id = ViewIds.et_fake_longitude;
      EditText etFakeLongitude = (EditText) rootView.findViewById(id);
      if (etFakeLongitude == null) {
        break missingId;
      }

      id = ViewIds.et_fte;
      EditText etFte = (EditText) rootView.findViewById(id);
      if (etFte == null) {
        break missingId;
      }

      id = ViewIds.facialVerification;
      TextView facialVerification = (TextView) rootView.findViewById(id);
      if (facialVerification == null) {
        break missingId;
      }

      id = ViewIds.llDebugIp;
      LinearLayout llDebugIp = (LinearLayout) rootView.findViewById(id);
      if (llDebugIp == null) {
        break missingId;
      }

      id = ViewIds.ll_fte;
      LinearLayout llFte = (LinearLayout) rootView.findViewById(id);
      if (llFte == null) {
        break missingId;
      }

      id = ViewIds.nelDebugIp;
      NewEditLayout nelDebugIp = (NewEditLayout) rootView.findViewById(id);
      if (nelDebugIp == null) {
        break missingId;
      }

      id = ViewIds.offline;
      TextView offline = (TextView) rootView.findViewById(id);
      if (offline == null) {
        break missingId;
      }

      // The five radio buttons are checked in the order live, stable, staging, test, uat, and the
      // first absent one ends the block; for example, a layout missing both rb_env_test and
      // tv_confirm reports rb_env_test, since it is looked up earlier.
      id = ViewIds.rb_env_live;
      CusRadioButton rbEnvLive = (CusRadioButton) rootView.findViewById(id);
      if (rbEnvLive == null) {
        break missingId;
      }

      id = ViewIds.rb_env_stable;
      CusRadioButton rbEnvStable = (CusRadioButton) rootView.findViewById(id);
      if (rbEnvStable == null) {
        break missingId;
      }

      id = ViewIds.rb_env_staging;
      CusRadioButton rbEnvStaging = (CusRadioButton) rootView.findViewById(id);
      if (rbEnvStaging == null) {
        break missingId;
      }

      id = ViewIds.rb_env_test;
      CusRadioButton rbEnvTest = (CusRadioButton) rootView.findViewById(id);
      if (rbEnvTest == null) {
        break missingId;
      }

      id = ViewIds.rb_env_uat;
      CusRadioButton rbEnvUat = (CusRadioButton) rootView.findViewById(id);
      if (rbEnvUat == null) {
        break missingId;
      }

      id = ViewIds.rg_select_env_part_one;
      RadioGroup rgSelectEnvPartOne = (RadioGroup) rootView.findViewById(id);
      if (rgSelectEnvPartOne == null) {
        break missingId;
      }

      id = ViewIds.rg_select_env_part_two;
      RadioGroup rgSelectEnvPartTwo = (RadioGroup) rootView.findViewById(id);
      if (rgSelectEnvPartTwo == null) {
        break missingId;
      }

      // The ten switches are resolved from here on, and each must be an android.widget.Switch, or
      // its cast throws ClassCastException.
      id = ViewIds.switch_delivery_offline;
      Switch switchDeliveryOffline = (Switch) rootView.findViewById(id);
      if (switchDeliveryOffline == null) {
        break missingId;
      }

      id = ViewIds.switch_fake_geo;
      Switch switchFakeGeo = (Switch) rootView.findViewById(id);
      if (switchFakeGeo == null) {
        break missingId;
      }

      id = ViewIds.switch_hide_logout_entrance;
      Switch switchHideLogoutEntrance = (Switch) rootView.findViewById(id);
      if (switchHideLogoutEntrance == null) {
        break missingId;
      }

      id = ViewIds.switch_ignore_password_rule;
      Switch switchIgnorePasswordRule = (Switch) rootView.findViewById(id);
      if (switchIgnorePasswordRule == null) {
        break missingId;
      }

      id = ViewIds.switchNewPodScheduler;
      Switch switchNewPodScheduler = (Switch) rootView.findViewById(id);
      if (switchNewPodScheduler == null) {
        break missingId;
      }

      id = ViewIds.switch_no_tob_hide_wallet;
      Switch switchNoTobHideWallet = (Switch) rootView.findViewById(id);
      if (switchNoTobHideWallet == null) {
        break missingId;
      }

      id = ViewIds.switch_pretty_network_log;
      Switch switchPrettyNetworkLog = (Switch) rootView.findViewById(id);
      if (switchPrettyNetworkLog == null) {
        break missingId;
      }

      id = ViewIds.switch_show_apm_debug_view;
      Switch switchShowApmDebugView = (Switch) rootView.findViewById(id);
      if (switchShowApmDebugView == null) {
        break missingId;
      }

      id = ViewIds.switch_show_p2p_id;
      Switch switchShowP2pId = (Switch) rootView.findViewById(id);
      if (switchShowP2pId == null) {
        break missingId;
      }

      id = ViewIds.switch_use_old_login;
      Switch switchUseOldLogin = (Switch) rootView.findViewById(id);
      if (switchUseOldLogin == null) {
        break missingId;
      }

      id = ViewIds.tv_change_language;
      TextView tvChangeLanguage = (TextView) rootView.findViewById(id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // tvDebugIpHint and the three hint texts after it are looked up only to prove they exist;
      // the constructor does not store them.
      id = ViewIds.tvDebugIpHint;
      TextView tvDebugIpHint = (TextView) rootView.findViewById(id);
      if (tvDebugIpHint == null) {
        break missingId;
      }

      id = ViewIds.tv_fte_hint;
      TextView tvFteHint = (TextView) rootView.findViewById(id);
      if (tvFteHint == null) {
        break missingId;
      }

      id = ViewIds.tv_lat_hint;
      TextView tvLatHint = (TextView) rootView.findViewById(id);
      if (tvLatHint == null) {
        break missingId;
      }

      id = ViewIds.tv_lng_hint;
      TextView tvLngHint = (TextView) rootView.findViewById(id);
      if (tvLngHint == null) {
        break missingId;
      }

      id = ViewIds.tv_pfb_setting;
      TextView tvPfbSetting = (TextView) rootView.findViewById(id);
      if (tvPfbSetting == null) {
        break missingId;
      }

      id = ViewIds.tv_print_mode;
      TextView tvPrintMode = (TextView) rootView.findViewById(id);
      if (tvPrintMode == null) {
        break missingId;
      }

      id = ViewIds.tx_select_env_hint;
      TextView txSelectEnvHint = (TextView) rootView.findViewById(id);
      if (txSelectEnvHint == null) {
        break missingId;
      }

      // Runs only after all thirty-eight lookups succeed; the root cast means debug_main's top
      // view must be a LinearLayout, or ClassCastException is thrown even when every child is
      // present.
      return new DebugMainBinding((LinearLayout) rootView, btnDebugView, clGeo, commonTitle,
          envDescription, etFakeLatitude, etFakeLongitude, etFte, facialVerification, llDebugIp,
          llFte, nelDebugIp, offline, rbEnvLive, rbEnvStable, rbEnvStaging, rbEnvTest, rbEnvUat,
          rgSelectEnvPartOne, rgSelectEnvPartTwo, switchDeliveryOffline, switchFakeGeo,
          switchHideLogoutEntrance, switchIgnorePasswordRule, switchNewPodScheduler,
          switchNoTobHideWallet, switchPrettyNetworkLog, switchShowApmDebugView, switchShowP2pId,
          switchUseOldLogin, tvChangeLanguage, tvConfirm, tvDebugIpHint, tvFteHint, tvLatHint,
          tvLngHint, tvPfbSetting, tvPrintMode, txSelectEnvHint);
    }
    // Example: if switch_fake_geo is absent, id still holds ViewIds.switch_fake_geo from the step
    // that broke out, and getResourceName expands it to the package:id/switch_fake_geo form that
    // ends the message; later ids such as tv_confirm are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
